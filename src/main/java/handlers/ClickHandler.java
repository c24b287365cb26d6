package handlers;

/**
 * Told when the barcode scanner help dialog is confirmed.
 */
public interface ClickHandler {
	/**
	 * Called once the dialog's button is pressed; nothing is passed back.
	 */
	void handle();
}
