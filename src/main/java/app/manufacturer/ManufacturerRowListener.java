package app.manufacturer;

/**
 * The filter drawer row a check adapter reports to (a ManufacturerViewHolder).
 */
public interface ManufacturerRowListener {
}
