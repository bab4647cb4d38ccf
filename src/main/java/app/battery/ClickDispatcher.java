package app.battery;

import android.os.Message;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ExpandedActionViewMenuPresenter;

import com.google.android.material.datepicker.MaterialCalendar;

import menu.MenuEntry;

/**
 * kind selects the target's type: 0 is DialogHost, 1 is Toolbar, and any other value is
 * MaterialCalendar. A mismatched target fails with ClassCastException.
 */
public final class ClickDispatcher implements View.OnClickListener {

    public final Object target;

    public final int kind;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                DialogHost dialogHost = (DialogHost) target;
                Button positive = dialogHost.positive;
                Button negative = dialogHost.negative;
                Button neutral = dialogHost.neutral;
                // A copy of the clicked button's own message is sent first, if it has one.
                Message clicked = null;
                if (view == positive) {
                    clicked = dialogHost.positiveMessage;
                } else if (view == negative) {
                    clicked = dialogHost.negativeMessage;
                } else if (view == neutral) {
                    clicked = dialogHost.neutralMessage;
                }
                if (clicked != null) {
                    Message.obtain(clicked).sendToTarget();
                }
                // Then sends a message with what set to 1 and the dialog as obj to the dialog's
                // handler, which runs it on that handler's thread.
                Message m = dialogHost.handler.obtainMessage(1, dialogHost.dialog);
                m.sendToTarget();
                break;
            case 1:
                MenuEntry item = null;
                ExpandedActionViewMenuPresenter presenter = ((Toolbar) target).expandedMenuPresenter;
                // Nothing collapses if either the presenter or its entry is null.
                if (presenter != null) {
                    item = presenter.currentExpandedItem;
                }
                if (item != null) {
                    item.collapseActionView();
                }
                break;
            default:
                MaterialCalendar datePickerHost = (MaterialCalendar) target;
                int selector = datePickerHost.selector;
                // The selector toggles between 2 and 1. Any other value leads to no call.
                if (selector == 2) {
                    datePickerHost.setSelector(1);
                } else if (selector == 1) {
                    datePickerHost.setSelector(2);
                }
                break;
        }
    }
}
