package m3;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

/**
 * Stand-in for Material's compat ripple: draws its state's shape in the tint it is given.
 */
public final class b_2 extends LayerDrawable {

    public b_2(a_2 state) {
        super(new Drawable[] {state.shape});
    }
}
