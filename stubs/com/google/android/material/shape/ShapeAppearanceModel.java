package com.google.android.material.shape;

/**
 * Stand-in for Material's shape appearance model; the stand-in's shapes are plain rectangles.
 */
public final class ShapeAppearanceModel {
}
