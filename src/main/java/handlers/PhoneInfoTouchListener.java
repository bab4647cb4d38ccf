/*
 * Each instance serves one of AbbPhone's buttons, chosen by kind, and acts only on ACTION_UP. It
 * reads the text the screen keeps for the picked row: copyText for the clipboard and shareText for
 * sharing. It holds no state of its own, so what it copies or shares is whatever AbbPhone last
 * stored when a row was picked. The back button simply finishes the activity.
 */
package handlers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.valrolio.usbotginspector.AbbPhone;

/**
 * Phone information buttons, acting when the finger is lifted: 0 copies the picked row, 1 shares
 * it, 2 goes back.
 */
public final class PhoneInfoTouchListener implements View.OnTouchListener {

    public final AbbPhone activity;
    public final int kind;

    public PhoneInfoTouchListener(AbbPhone activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        switch (kind) {
            case 0:
                // copyText stays null until a row is picked.
                if (activity.copyText == null) {
                    Toast.makeText(activity, "Pick a row first", Toast.LENGTH_SHORT).show();
                    // break leaves the switch before the clipboard is touched, so the clipboard
                    // still has no primary clip, as InfoScreensTest checks.
                    break;
                }
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // "info" is only the clip's label; the copied text is copyText as it was when the
                // row was picked.
                clipboard.setPrimaryClip(ClipData.newPlainText("info", activity.copyText));
                Toast.makeText(activity, "Copied", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                // There is no null check here. InfoScreensTest shows share disabled before a row
                // is picked, and a disabled view does not pass touches to its OnTouchListener.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, activity.shareText);
                // createChooser wraps the send intent, so the started intent has action
                // ACTION_CHOOSER and carries the ACTION_SEND intent under EXTRA_INTENT.
                activity.startActivity(Intent.createChooser(share, "Share"));
                break;
            // Every kind other than 0 and 1 closes the screen.
            default:
                activity.finish();
                break;
        }
        return true;
    }
}
