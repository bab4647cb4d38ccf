package app.battery;

import android.view.View;
import android.widget.PopupWindow;

import core.ViewStore;

import sdk.AnimatorBase;

/**
 * kind selects the target's type: 0 is FadeTarget, 1 is PopupTarget, and any other value is
 * DismissTarget. A target of another type fails with ClassCastException.
 */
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
        // There is no default branch, so dismiss animations do nothing when they start.
        switch (this.kind) {
            case 0:
                ((FadeTarget) this.target).host.view.setVisibility(View.VISIBLE);
                break;
            case 1:
                PopupTarget popupAnimator1 = (PopupTarget) this.target;
                popupAnimator1.view.setVisibility(View.VISIBLE);
                // The root view's parent is not a View, so the refresh is skipped there.
                if (popupAnimator1.view.getParent() instanceof View) {
                    View view = (View) popupAnimator1.view.getParent();
                    ViewStore.refresh(view);
                }
                break;
        }
    }

    @Override
    public final void finishAnimation() {
        switch (this.kind) {
            case 0:
                FadeTarget fadeAnimator = (FadeTarget) this.target;
                // Alpha is restored to fully opaque before the listener is cleared and the
                // animator reference dropped.
                fadeAnimator.host.view.setAlpha(1);
                fadeAnimator.host.animator.setListener(null);
                fadeAnimator.host.animator = null;
                break;
            case 1:
                PopupTarget animator = (PopupTarget) this.target;
                animator.view.setAlpha(1);
                animator.animator.setListener(null);
                animator.animator = null;
                break;
            default:
                DismissTarget dismissAnimator = (DismissTarget) this.target;
                dismissAnimator.host.view.setVisibility(View.GONE);
                PopupWindow popupWindow = dismissAnimator.host.popupWindow;
                // With a popup window, dismissing it takes the view away. Otherwise only the
                // parent is refreshed.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                } else if (dismissAnimator.host.view.getParent() instanceof View) {
                    View view = (View) dismissAnimator.host.view.getParent();
                    ViewStore.refresh(view);
                }
                // The view is reset only after it is hidden, so the reset is never visible.
                dismissAnimator.host.view.reset();
                dismissAnimator.host.animator.setListener(null);
                dismissAnimator.host.animator = null;
                // The container is refreshed whether or not a popup window was dismissed.
                ViewStore.refresh(dismissAnimator.host.container);
                break;
        }
    }
}
