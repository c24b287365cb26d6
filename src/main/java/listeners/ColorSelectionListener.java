package listeners;

/**
 * Told to reload when the colour or filter selection changes.
 */
public interface ColorSelectionListener {
	/**
	 * Called after the selection has changed, so the listener reads the new state.
	 */
	void refresh();
}
