package handlers;

/**
 * Told when the barcode scanner help dialog is confirmed.
 */
public interface ClickHandler {
	void handle();

	/**
	 * The short name the library screens take the confirmation under; the same work.
	 */
	default void b() {
		handle();
	}
}
