package promo;

/**
 * A list that can load its rows again (DialogClickListener kind 8 asks it to).
 */
public interface ListRefresher {
    /**
     * Reloads the rows; how it does so depends on the implementing list.
     */
    void refresh();
}
