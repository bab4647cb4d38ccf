package com.google.android.material.datepicker;

/**
 * Stand-in for Material's calendar: selector is 1 or 2, day or year; setSelector switches it.
 */
public final class MaterialCalendar {

    public int selector = 1;

    public void setSelector(int selector) {
        this.selector = selector;
    }
}
