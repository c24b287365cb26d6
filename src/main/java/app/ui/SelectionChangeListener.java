package app.ui;

/**
 * Marks the colour tools screen, whose saved-state flag the navigation drawer sets while it is
 * open.
 */
public interface SelectionChangeListener {
}
