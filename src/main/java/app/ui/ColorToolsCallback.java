package app.ui;

/**
 * Marks the colour tools screen, whose menu updates the filter drawer pauses while it is open.
 */
public interface ColorToolsCallback {
}
