/*
 * Unlike Material's state, which also keeps fill and tint, this stub holds only three fields.
 */
package com.google.android.material.shape;

import android.content.res.ColorStateList;

/**
 * Stand-in for Material's shape drawable state: the shape model, stroke colours and stroke width.
 */
public final class MaterialShapeDrawableState {

    public ShapeAppearanceModel shapeAppearanceModel;
    public ColorStateList strokeColor;
    public float strokeWidth;

    public MaterialShapeDrawableState(ShapeAppearanceModel model) {
        shapeAppearanceModel = model;
    }
}
