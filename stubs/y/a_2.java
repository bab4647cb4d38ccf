package y;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the library's drawable tint helper: tint colour (g), tint list (h), tint mode (i).
 */
public final class a_2 {

    public static void g(Drawable drawable, int color) {
        drawable.setTint(color);
    }

    public static void h(Drawable drawable, ColorStateList tint) {
        drawable.setTintList(tint);
    }

    public static void i(Drawable drawable, PorterDuff.Mode mode) {
        drawable.setTintMode(mode);
    }
}
