package adview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import adclient.RemoteService;

/**
 * Stand-in for the ad SDK's banner view: a plain placeholder that shows, whose client's service
 * pauses, resumes and destroys it.
 */
public final class AdHolder extends TextView {

    public final Client client = new Client();

    public AdHolder(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(0xFFFFF59D);
        setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        client.service = new RemoteService(this);
    }

    /** The banner's connection to the ad service. */
    public static final class Client {
        public RemoteService service;
    }
}
