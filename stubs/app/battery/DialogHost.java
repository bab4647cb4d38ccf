package app.battery;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Button;

/**
 * Stand-in for the library's alert dialog controller: its buttons, the message each button sends,
 * its dialog, and a handler on which message 1 closes the dialog sent with it.
 */
public final class DialogHost {

    public Button positive, negative, neutral;
    public Message positiveMessage, negativeMessage, neutralMessage;
    public final HostDialog dialog;
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == 1) {
            ((HostDialog) message.obj).close();
        }
        return true;
    });

    public DialogHost(Context context) {
        dialog = new HostDialog(context);
    }

    /** The library's dialog: close dismisses it. */
    public static final class HostDialog extends Dialog {

        public HostDialog(Context context) {
            super(context);
        }

        public void close() {
            dismiss();
        }
    }
}
