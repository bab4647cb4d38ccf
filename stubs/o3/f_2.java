package o3;

import android.content.res.ColorStateList;

/**
 * Stand-in for Material's shape drawable state: the shape model (a), stroke colours (d) and
 * stroke width (k).
 */
public final class f_2 {

    public k_2 a;
    public ColorStateList d;
    public float k;

    public f_2(k_2 model) {
        a = model;
    }
}
