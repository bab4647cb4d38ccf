package m3;

import android.content.res.ColorStateList;
import android.graphics.Color;

/**
 * Stand-in for Material's ripple helper: a ripple needs a colour, so none becomes transparent.
 */
public final class d_2 {

    public static ColorStateList a(ColorStateList rippleColor) {
        return rippleColor != null ? rippleColor : ColorStateList.valueOf(Color.TRANSPARENT);
    }
}
