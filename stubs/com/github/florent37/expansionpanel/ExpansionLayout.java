// Stand-in for florent37's ExpansionPanel ExpansionLayout (com.github.florent37:expansionpanel, not served here):
// a small working replacement with the members the app calls. A FrameLayout whose child shows only while
// it is expanded; it starts collapsed and tells its listeners of each change.
package com.github.florent37.expansionpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class ExpansionLayout extends FrameLayout {

	public interface Listener {
		void onExpansionChanged(ExpansionLayout expansionLayout, boolean expanded);
	}

	/** When set, expansionListeners keeps only the last listener added (a recycled row). */
	public boolean singleListener;
	public final ArrayList<Listener> expansionListeners = new ArrayList<>();
	public final ArrayList<Listener> listeners = new ArrayList<>();
	private boolean expanded;

	public ExpansionLayout(Context context) {
		super(context);
	}

	public ExpansionLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		showChildren();
	}

	public boolean isExpanded() {
		return expanded;
	}

	/**
	 * Ignores animated and changes at once; the library animates the height when it is true.
	 */
	public void expand(boolean animated) {
		setExpanded(true);
	}

	public void collapse(boolean animated) {
		setExpanded(false);
	}

	public void toggle(boolean animated) {
		setExpanded(!expanded);
	}

	private void setExpanded(boolean expand) {
		if (expanded == expand) {
			return;
		}
		expanded = expand;
		showChildren();
		for (Listener listener : new ArrayList<>(expansionListeners)) {
			listener.onExpansionChanged(this, expand);
		}
		for (Listener listener : new ArrayList<>(listeners)) {
			listener.onExpansionChanged(this, expand);
		}
	}

	private void showChildren() {
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setVisibility(expanded ? View.VISIBLE : View.GONE);
		}
	}
}
