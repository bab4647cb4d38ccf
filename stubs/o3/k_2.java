package o3;

/**
 * Stand-in for Material's shape appearance model; the stand-in's shapes are plain rectangles.
 */
public final class k_2 {
}
