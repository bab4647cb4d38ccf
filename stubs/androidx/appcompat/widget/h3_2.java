package androidx.appcompat.widget;

import menu.MenuEntry;

/**
 * Stand-in for the library's expanded action view presenter: d is the expanded item.
 */
public final class h3_2 {

    public MenuEntry d;
}
