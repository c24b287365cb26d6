package app.manufacturer;

/**
 * The screen a PaintSetsAdapter shows its subsets for; the drag handles reach its touch helper.
 */
public interface PaintSetCallback {
}
