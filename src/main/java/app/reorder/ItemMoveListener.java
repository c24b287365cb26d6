package app.reorder;

/**
 * A list that moves one of its rows when the row is dragged to another position.
 */
public interface ItemMoveListener {
    /**
     * Both are adapter positions, with the header row counted.
     */
    void onItemMove(int fromPosition, int toPosition);
}
