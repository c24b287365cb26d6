package handlers;

/**
 * An action run from a dialog button (DialogClickListener's remaining kinds run it).
 */
public interface DialogAction {
    /**
     * Takes and returns nothing; any state it needs comes from the implementation.
     */
    void run();
}
