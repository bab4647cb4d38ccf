package menu;

/**
 * Stand-in for the library's menu item, whose action view is expanded or collapsed.
 */
public final class MenuEntry {

    public boolean expanded;

    public boolean collapseActionView() {
        boolean wasExpanded = expanded;
        expanded = false;
        return wasExpanded;
    }
}
