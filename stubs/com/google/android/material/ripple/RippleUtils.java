package com.google.android.material.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;

/**
 * Stand-in for Material's ripple helper: a ripple needs a colour, so none becomes transparent.
 */
public final class RippleUtils {

    public static ColorStateList sanitizeRippleDrawableColor(ColorStateList rippleColor) {
        return rippleColor != null ? rippleColor : ColorStateList.valueOf(Color.TRANSPARENT);
    }
}
