package com.google.android.material.ripple;

import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * Stand-in for Material's compat ripple state: the shape the ripple draws in.
 */
public final class RippleDrawableCompatState {

    public final MaterialShapeDrawable shape;

    public RippleDrawableCompatState(MaterialShapeDrawable shape) {
        this.shape = shape;
    }
}
