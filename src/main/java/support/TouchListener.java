/*
 * Both main-screen entries share this listener and are told apart by kind. On ACTION_UP it starts
 * an explicit intent for AbbPhone or OtgusbAbb from the main screen, and every event is consumed.
 */
package support;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.valrolio.usbotginspector.AbbPhone;
import com.valrolio.usbotginspector.OtgusbAbb;
import com.valrolio.usbotginspector.USBOTGInspector;

/**
 * Main screen entries: kind 0 opens the phone information, kind 1 the about screen. Acts when the
 * finger is lifted.
 */
public final class TouchListener implements View.OnTouchListener {

    public final int kind;
    public final USBOTGInspector activity;

    public TouchListener(int kind, USBOTGInspector activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Every kind other than 0 opens OtgusbAbb. The main screen is not finished, so back
            // returns to it.
            activity.startActivity(new Intent(activity, kind == 0 ? AbbPhone.class : OtgusbAbb.class));
        }
        // The touch is consumed so that the ACTION_UP of the gesture reaches this listener.
        return true;
    }
}
