package o3;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for Material's shape drawable: fills its bounds with its tint and strokes them with
 * the stroke colour (c.d) and width (c.k) of its state.
 */
public final class g_2 extends Drawable implements v_2 {

    public final f_2 c;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ColorStateList fill;
    private int alpha = 255;

    public g_2(k_2 model) {
        c = new f_2(model);
    }

    /** Material's elevation overlay, which the stand-in does not draw. */
    public void h(Context context) {
    }

    public void i(int alpha) {
        setAlpha(alpha);
    }

    @Override
    public void setShapeAppearanceModel(k_2 model) {
        c.a = model;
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
        return fill != null && fill.isStateful() || c.d != null && c.d.isStateful();
    }

    @Override
    public void draw(Canvas canvas) {
        if (fill != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fill.getColorForState(getState(), fill.getDefaultColor()));
            paint.setAlpha(paint.getAlpha() * alpha / 255);
            canvas.drawRect(getBounds(), paint);
        }
        if (c.d != null && c.k > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(c.k);
            paint.setColor(c.d.getColorForState(getState(), c.d.getDefaultColor()));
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
