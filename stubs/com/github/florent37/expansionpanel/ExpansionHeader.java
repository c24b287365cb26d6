// Stand-in for florent37's ExpansionPanel ExpansionHeader (com.github.florent37:expansionpanel, not served here):
// a small working replacement. A FrameLayout header that toggles the ExpansionLayout named by its
// app:expansion_layout attribute (a sibling in the same parent) when it is clicked.
package com.github.florent37.expansionpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ExpansionHeader extends FrameLayout implements View.OnClickListener {
	private final int expansionLayoutId;

	public ExpansionHeader(Context context) {
		this(context, null);
	}

	public ExpansionHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		expansionLayoutId = attrs == null ? 0
				: attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "expansion_layout", 0);
		setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		View expansionLayout = ((ViewGroup) getParent()).findViewById(expansionLayoutId);
		if (expansionLayout instanceof ExpansionLayout) {
			((ExpansionLayout) expansionLayout).toggle(true);
		}
	}
}
