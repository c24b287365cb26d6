package app.drag;

/**
 * A row that is highlighted while it is being dragged.
 */
public interface HighlightableRow {
    /**
     * Called when a drag of this row starts; clearHighlight undoes it.
     */
    void highlight();

    void clearHighlight();
}
