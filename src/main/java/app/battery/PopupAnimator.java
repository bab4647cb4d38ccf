/*
 * Runs the start and finish steps of a view animation for one of three targets chosen by kind.
 * Kind 0 works on a FadeTarget, 1 on a PopupTarget, and any other value on a DismissTarget, which
 * has no start step. Finishing restores full alpha for the first two, or hides and resets the view
 * for the last, and in each case detaches the animator's listener and clears the stored animator.
 */
package app.battery;

import android.view.View;
import android.widget.PopupWindow;

import core.ViewStore;

import sdk.AnimatorBase;

public final class PopupAnimator extends AnimatorBase {
    public final int kind;

    public final Object target;

    public PopupAnimator(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.target = owner;
    }

    @Override
    public final void startAnimation() {
        switch (this.kind) {
            case 0:
                ((FadeTarget) this.target).host.view.setVisibility(View.VISIBLE);
                break;
            case 1:
                PopupTarget popupTarget = (PopupTarget) this.target;
                popupTarget.view.setVisibility(View.VISIBLE);
                // Only a parent that is itself a View is passed to ViewStore.refresh; any other
                // parent is left alone.
                if (popupTarget.view.getParent() instanceof View) {
                    View view = (View) popupTarget.view.getParent();
                    ViewStore.refresh(view);
                }
                break;
        }
    }

    @Override
    public final void finishAnimation() {
        switch (this.kind) {
            case 0:
                FadeTarget fadeTarget = (FadeTarget) this.target;
                fadeTarget.host.view.setAlpha(1);
                fadeTarget.host.animator.setListener(null);
                fadeTarget.host.animator = null;
                break;
            case 1:
                PopupTarget popupTarget = (PopupTarget) this.target;
                popupTarget.view.setAlpha(1);
                popupTarget.animator.setListener(null);
                popupTarget.animator = null;
                break;
            default:
                DismissTarget dismissTarget = (DismissTarget) this.target;
                dismissTarget.host.view.setVisibility(View.GONE);
                PopupWindow popupWindow = dismissTarget.host.popupWindow;
                // A view shown in a popup window goes away by dismissing the window. Without a
                // window, its parent is refreshed instead, but only if that parent is a View.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                } else if (dismissTarget.host.view.getParent() instanceof View) {
                    View view = (View) dismissTarget.host.view.getParent();
                    ViewStore.refresh(view);
                }
                dismissTarget.host.view.reset();
                dismissTarget.host.animator.setListener(null);
                dismissTarget.host.animator = null;
                // The host's container is refreshed last, after the view has been hidden, reset
                // and freed of its animator.
                ViewStore.refresh(dismissTarget.host.container);
                break;
        }
    }
}
