package listeners;

/**
 * Told to reload when the colour or filter selection changes.
 */
public interface ColorSelectionListener {
	void refresh();

	/**
	 * The short name the library screens reload under; the same reload.
	 */
	default void a() {
		refresh();
	}
}
