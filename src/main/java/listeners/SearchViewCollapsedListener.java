package listeners;

/**
 * Told when a PaintRackSearchView's action view collapses.
 */
public interface SearchViewCollapsedListener {
	/**
	 * Called each time the search action view collapses; no arguments are given.
	 */
	void onSearchViewCollapsed();
}
