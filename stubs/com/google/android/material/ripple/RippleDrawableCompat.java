package com.google.android.material.ripple;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

/**
 * Stand-in for Material's compat ripple: draws its state's shape in the tint it is given.
 */
public final class RippleDrawableCompat extends LayerDrawable {

    public RippleDrawableCompat(RippleDrawableCompatState state) {
        super(new Drawable[] {state.shape});
    }
}
