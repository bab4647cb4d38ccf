package adclient;

import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the ad SDK's banner service: pauses and resumes the banner, and takes it off the
 * screen when destroyed.
 */
public final class RemoteService {

    public final View banner;
    public boolean paused;

    public RemoteService(View banner) {
        this.banner = banner;
    }

    public void pause() throws RemoteException {
        paused = true;
    }

    public void resume() throws RemoteException {
        paused = false;
    }

    public void destroy() throws RemoteException {
        if (banner.getParent() != null) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
    }
}
