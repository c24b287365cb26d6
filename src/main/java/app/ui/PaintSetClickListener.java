package app.ui;

import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import app.manufacturer.PaintSetListAdapter;

import com.braretix.paintrack.activities.PaintSubsetsActivity;

/**
 * @brief Listener for a click on a paint set
 */
public final class PaintSetClickListener implements AdapterView.OnItemClickListener {
	/** @brief Fragment to which this listener is bound. */
	public final PaintSetsFragment fragment;

	/**
	 * @brief Construct the listener and bind to paint sets fragment.
	 *
	 * @param fragment
	 *            Fragment to which this listener is bound.
	 */
	public PaintSetClickListener(final PaintSetsFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * @see AdapterView.OnItemClickListener#onItemClick(AdapterView, View, int,
	 *      long)
	 */
	@Override
	public void onItemClick(final AdapterView<?> list, final View view,
			final int position, final long id) {
		// Without a host activity there is no context to build the intent from, so the click is
		// ignored.
		ContextWrapper context = fragment.getActivity();
		if (context == null) {
			return;
		}

		// The list's adapter is assumed to be a PaintSetListAdapter; any other adapter type throws
		// ClassCastException here.
		final PaintSetListAdapter adapter = (PaintSetListAdapter) list.getAdapter();
		final Cursor cursor = adapter.getCursor();
		// A position the cursor cannot reach, such as after a requery, starts nothing.
		if (cursor.moveToPosition(position)) {
			long setId = cursor.getLong(cursor.getColumnIndex("_id"));
			String setName = cursor.getString(cursor.getColumnIndex("paintset_name"));

			Intent i = new Intent(context.getBaseContext(), PaintSubsetsActivity.class);
			i.putExtra("Subset Name", setName);
			i.putExtra("SetID", setId);
			// Started through the fragment with request code 5 so the result comes back to the
			// fragment, not only the activity.
			fragment.startActivityForResult(i, 5);
		}
	}
}
