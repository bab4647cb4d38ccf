package o3;

/**
 * Stand-in for Material's shapeable: something that takes a shape model.
 */
public interface v_2 {
    void setShapeAppearanceModel(k_2 model);
}
