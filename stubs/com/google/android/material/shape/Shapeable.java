package com.google.android.material.shape;

/**
 * Stand-in for Material's shapeable: something that takes a shape model.
 */
public interface Shapeable {
    /**
     * Material's Shapeable also declares getShapeAppearanceModel, but this stub has no getter.
     */
    void setShapeAppearanceModel(ShapeAppearanceModel model);
}
