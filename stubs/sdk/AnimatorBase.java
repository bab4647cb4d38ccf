package sdk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Stand-in for a library's animator listener base: subclasses act when a real Animator starts and
 * when it ends. The library's kind number is taken and not needed here.
 */
public abstract class AnimatorBase extends AnimatorListenerAdapter {

    public AnimatorBase(int kind) {
    }

    public abstract void startAnimation();

    public abstract void finishAnimation();

    @Override
    public void onAnimationStart(Animator animation) {
        startAnimation();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        finishAnimation();
    }
}
