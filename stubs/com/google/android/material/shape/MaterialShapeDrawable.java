package com.google.android.material.shape;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for Material's shape drawable: fills its bounds with its tint and strokes them with
 * the stroke colour and width of its state.
 */
public final class MaterialShapeDrawable extends Drawable implements Shapeable {

    public final MaterialShapeDrawableState drawableState;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ColorStateList fill;
    private int alpha = 255;

    public MaterialShapeDrawable(ShapeAppearanceModel model) {
        drawableState = new MaterialShapeDrawableState(model);
    }

    /** Material's elevation overlay, which the stand-in does not draw. */
    public void initializeElevationOverlay(Context context) {
    }

    @Override
    public void setShapeAppearanceModel(ShapeAppearanceModel model) {
        drawableState.shapeAppearanceModel = model;
        invalidateSelf();
    }

    @Override
    public void setTintList(ColorStateList tint) {
        fill = tint;
        invalidateSelf();
    }

    @Override
    public boolean onStateChange(int[] state) {
        invalidateSelf();
        return fill != null && fill.isStateful() || drawableState.strokeColor != null && drawableState.strokeColor.isStateful();
    }

    /**
     * Fill and stroke are both plain rectangles over the bounds: the shape appearance model is
     * stored but never drawn, unlike Material, which paints the model's corners and edges.
     */
    @Override
    public void draw(Canvas canvas) {
        if (fill != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fill.getColorForState(getState(), fill.getDefaultColor()));
            paint.setAlpha(paint.getAlpha() * alpha / 255);
            canvas.drawRect(getBounds(), paint);
        }
        if (drawableState.strokeColor != null && drawableState.strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(drawableState.strokeWidth);
            paint.setColor(drawableState.strokeColor.getColorForState(getState(), drawableState.strokeColor.getDefaultColor()));
            paint.setAlpha(paint.getAlpha() * alpha / 255);
            canvas.drawRect(getBounds(), paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
