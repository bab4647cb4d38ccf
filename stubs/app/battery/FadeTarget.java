package app.battery;

/**
 * Stand-in for the library's fade animation of an action mode host.
 */
public final class FadeTarget {

    public final PopupTarget host;

    public FadeTarget(PopupTarget host) {
        this.host = host;
    }
}
