package com.google.android.material.color;

import android.util.TypedValue;
import android.view.View;

/**
 * Stand-in for Material's colour helper: the theme colour lookup.
 */
public final class MaterialColors {

    /** The colour that the view's theme gives the attribute. */
    public static int getColor(View view, int attr) {
        TypedValue value = new TypedValue();
        // A missing attribute is not reported: whatever the fresh TypedValue holds is returned,
        // whereas Material's getColor throws an IllegalArgumentException.
        view.getContext().getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }
}
