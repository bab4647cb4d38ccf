package app.battery;

/**
 * Stand-in for the library's dismiss animation of an action mode host.
 */
public final class DismissTarget {

    public final PopupTarget host;

    public DismissTarget(PopupTarget host) {
        this.host = host;
    }
}
