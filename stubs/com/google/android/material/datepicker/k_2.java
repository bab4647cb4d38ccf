package com.google.android.material.datepicker;

/**
 * Stand-in for Material's calendar: Z is its selector (1 or 2, day or year), I switches it.
 */
public final class k_2 {

    public int Z = 1;

    public void I(int selector) {
        Z = selector;
    }
}
