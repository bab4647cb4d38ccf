package androidx.appcompat.widget;

import menu.MenuEntry;

/**
 * Stand-in for the library's expanded action view presenter: the expanded item.
 */
public final class ExpandedActionViewMenuPresenter {

    public MenuEntry currentExpandedItem;
}
