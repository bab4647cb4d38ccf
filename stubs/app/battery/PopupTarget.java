package app.battery;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.PopupWindow;

/**
 * Stand-in for the library's action mode host: the mode bar, its running animator, the popup
 * window that may hold it and the content container.
 */
public final class PopupTarget {

    public ModeView view;
    public ViewPropertyAnimator animator;
    public PopupWindow popupWindow;
    public View container;
}
