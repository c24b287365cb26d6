package app.manufacturer;

/**
 * The screen that starts drags for the manufacturer selection list (a ManufacturerSelectionFragment).
 */
public interface ManufacturerSelectionListener {
}
