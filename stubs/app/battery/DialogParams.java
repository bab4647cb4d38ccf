package app.battery;

import android.content.DialogInterface;

/**
 * Stand-in for the library's alert dialog parameters of a list dialog.
 */
public final class DialogParams {

    public DialogInterface.OnClickListener listener;
    public boolean dismissOnClick;
}
