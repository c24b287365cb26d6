package com.braretix.paintrack.standardComponents;

import android.content.Context;

import androidx.appcompat.widget.SearchView;

import listeners.SearchViewCollapsedListener;

/**
 * This class is an extension of the standard Android SearchView. It adds a listener which is
 * invoked any time the search view's action view collapses.
 */

public class PaintRackSearchView extends SearchView {
    private SearchViewCollapsedListener searchViewCollapsedListener;

    public PaintRackSearchView(Context context) {
        super(context);
    }

    @Override
    public void onActionViewCollapsed() {
        super.onActionViewCollapsed();
        // The listener is optional; with none set, collapsing behaves like a plain SearchView.
        if(searchViewCollapsedListener!=null){
            searchViewCollapsedListener.onSearchViewCollapsed();
        }
    }

    /**
     * Replaces any earlier listener; passing null turns the callback off.
     */
    public void setActionViewCollapsedListener(SearchViewCollapsedListener searchViewCollapsedListener) {
        this.searchViewCollapsedListener = searchViewCollapsedListener;
    }
}
