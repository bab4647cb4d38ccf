package m3;

import o3.g_2;

/**
 * Stand-in for Material's compat ripple state: the shape the ripple draws in.
 */
public final class a_2 {

    public final g_2 shape;

    public a_2(g_2 shape) {
        this.shape = shape;
    }
}
