package app.ui;

import android.app.AlertDialog;
import android.app.Activity;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.manufacturer.PaintSubsetsAdapter;
import app.manufacturer.PaintSubsetCallback;
import paintlist.FilterPaint;
import app.touch.ItemTouchCallback;
import com.braretix.paintrack.R;
import com.braretix.paintrack.data.PaintRepository;

/**
 * Displays the individual subsets as a set of RecyclerView rows (1 paint per row)
 */
public class PaintSubsetFragment extends Fragment
        implements PaintSubsetCallback {
	
	/**
	 * Always zero; read only by the cancel button's IndexedNoOpClickListener case, which does
	 * nothing with it.
	 */
	public static final int DEFAULT_FLAG;
	
	static {
		DEFAULT_FLAG = 0;
	}
	
	// View holders
	public RecyclerView subsetList;
	public TextView subsetNameView;
	// Required used objects
	public int subsetId;
	public PaintSubsetsAdapter subsetAdapter;
	public boolean showSku = false;
	public boolean showBottleCounts = false;
	
	public ItemTouchHelper touchHelper;
	
	public EditSubsetDialog editFragment;
	
	@NonNull
	@Override
	public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View fragment, subsetView;
		
		fragment = inflater.inflate(R.layout.fragment_paint_subset, container, false);
		if (getActivity() != null) {
			// Collect intent extras
			Bundle b = getActivity().getIntent().getExtras();
			if (b != null) {
				// Without a "SubsetID" extra the id stays -1, which matches no row, so refresh
				// finds no notes row to read.
				subsetId = b.getInt("SubsetID", -1);
			}
			
			// Collect key view holders
			subsetList = fragment.findViewById(R.id.recycler_view);
			// Rows stack vertically, one paint per row, in adapter order; that order is what
			// saveChanges writes back.
			subsetList.setLayoutManager(new LinearLayoutManager(getActivity()));
			subsetList.setLongClickable(false);
			subsetView = fragment.findViewById(R.id.subsetName);
			subsetNameView = (TextView) subsetView;
			
			// Register the options menu
			setHasOptionsMenu(true);
		}
		return fragment;
	}
	
	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
			case R.id.action_edit:
				// Edit this subset
				// Show the subset edit view
				editFragment = new EditSubsetDialog();
				
				Bundle b = new Bundle();
				// Save current changes
				saveChanges();
				String oldSubsetName = PaintRepository.getInstance(getActivity()).getPaintSubsetName(subsetId);
				b.putInt("SubsetID", subsetId);
				b.putString("SubsetName", oldSubsetName);
				editFragment.setArguments(b);
				
				if (getActivity() != null) { // Important fragment safety check to avoid NPE
					// Make sure you pass in the parent Activity's FragmentManager
					editFragment.show(getActivity().getSupportFragmentManager(), "edit set");
				}
				// and then go back to normal
				refresh();
				return true;
			
			case R.id.action_delete:
				// Prompt to delete this subset
				// Show the delete subset dialog
				FragmentActivity activity = getActivity();
				if (activity != null) {
					
					AlertDialog.Builder builder = new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_DARK);
					builder.setTitle("Delete subset?")
							.setMessage("This action is permanent and cannot be undone. Are you sure you wish to proceed?")
							.setIcon(R.drawable.ic_action_warning)
							.setPositiveButton(R.string.confirmation_string, new DialogActionListener(this, activity, 1))
							.setNegativeButton(R.string.cancel_string, new IndexedNoOpClickListener(3));
					
					AlertDialog alert = builder.create();
					alert.show();
				}
				return true;
			
			case R.id.action_duplicate:
				// Duplicate this subset
				// Show the subset addition view
				AddSubsetDialogFragment addFragment = new AddSubsetDialogFragment();
				addFragment.subsetSelected = true;
				// The id of the subset being copied is passed as the selected index, so the dialog
				// copies this subset.
				addFragment.selectedIndex = subsetId;
				
				if (getActivity() != null) { // Important fragment safety check to avoid NPE
					// Make sure you pass in the parent Activity's FragmentManager
					addFragment.show(getActivity().getSupportFragmentManager(), "duplicate subset");
				}
				return true;
			
			// Intercept all unused icons
			default:
				return false;
		}
	}
	
	@Override
	public final void onPause() {
		if (editFragment != null) {
			// Dismissing the dialog on pause keeps it from outliving the fragment it reports back
			// to.
			editFragment.dismiss();
		}
		// Pausing is the only automatic save point; leaving the screen by any path writes notes
		// and order.
		saveChanges();
		
		super.onPause();
	}
	
	@Override
	public final void onResume() {
		super.onResume();
		
		Activity a = getActivity();
		if (a instanceof AppCompatActivity) {
			// Apply a color filter to the action bar
			ActionBar aBar;
			
			aBar = ((AppCompatActivity) a).getSupportActionBar();
			if (aBar != null) {
				aBar.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(a, R.color.toolColor_sets)));
			}
			
			a.setTitle(R.string.title_activity_paint_subset);
			
			// Collect & set preferences
			SharedPreferences myPrefs = a.getApplicationContext().getSharedPreferences("OptionalManufacturers", 0);
			// SKU display defaults to on and bottle counts default to off when the preference has
			// never been set.
			showSku = myPrefs.getBoolean("ShowSku", true);
			showBottleCounts = myPrefs.getBoolean("ShowBottleCounts", false);
		}
		// Rebuilding on every resume picks up changes made in the edit or duplicate dialogs.
		refresh();
	}
	
	/**
	 * Refresh the contents of this list view
	 */
	public final void refresh() {
		
		PaintRepository paintRepository = PaintRepository.getInstance(getActivity());
		
		// Collect subset name
		String currentSubsetName = paintRepository.getPaintSubsetName(subsetId);
		subsetNameView.setText(currentSubsetName);
		
		// Load saved paints into array
		ArrayList<FilterPaint> subsetPaints = paintRepository.getSubsetPaints(subsetId);
		
		// Load saved notes for this paintsubset
		String savedNotes;
		Cursor cursor;
		// Assumes the subset row exists; with no row, moveToFirst fails and the getString that
		// follows throws.
		cursor = paintRepository.getReadableDatabase().rawQuery("SELECT * FROM paint_subsets WHERE _id = '" + subsetId + "' LIMIT 1", null);
		cursor.moveToFirst();
		savedNotes = cursor.getString(cursor.getColumnIndex("SubSetNotes"));
		cursor.close();
		
		// Dynamically load user paints into the view
		subsetAdapter = new PaintSubsetsAdapter(getActivity(),
		                                        subsetPaints,
		                                        savedNotes,
		                                        this,
		                                        subsetId,
		                                        showSku,
		                                        showBottleCounts);
		subsetList.setAdapter(subsetAdapter);
		
		ItemTouchCallback fragment1 = new ItemTouchCallback(subsetAdapter);
		// A new touch helper is attached on every refresh, so drag reordering always acts on the
		// current adapter's list; the earlier one is detached first.
		if (touchHelper != null) touchHelper.attachToRecyclerView(null);
		touchHelper = new ItemTouchHelper(fragment1);
		touchHelper.attachToRecyclerView(subsetList);
	}
	
	/**
	 * Starts dragging the row whose handle was touched
	 */
	@Override
	public final void onStartDrag(RecyclerView.ViewHolder holder) {
		touchHelper.startDrag(holder);
	}
	
	/**
	 * Writes the adapter's notes and its current paint order back to the database; needs refresh
	 * to have created subsetAdapter first.
	 */
	public final void saveChanges() {
		// Save notes
		String userNotes = subsetAdapter.notes;
		PaintRepository paintRepository = PaintRepository.getInstance(getActivity());
		paintRepository.getWritableDatabase().execSQL("UPDATE paint_subsets SET SubSetNotes = " +
		                                              DatabaseUtils.sqlEscapeString(userNotes == null ? "" : userNotes) +
		                                              " WHERE _id = " + subsetId);
		
		// Save paint order
		List<FilterPaint> paints = subsetAdapter.paints;
		SQLiteDatabase db = paintRepository.getWritableDatabase();
		// sortOrder is the list position, so rows are renumbered from zero, for example 0, 1, 2
		// for three paints.
		for (int i = 0; i < paints.size(); i++) {
			ContentValues values = new ContentValues();
			values.put("sortOrder", i);
			FilterPaint paint = paints.get(i);
			// Matching on rowid as well as paint id keeps the same paint added twice to one subset
			// as two separate rows.
			db.update("paint_set_paints", values, "paintsubset_id = ? AND paint_id = ? AND rowid = ?",
			          new String[]{String.valueOf(subsetId), String.valueOf(paint.paintId), String.valueOf(paint.rowId)});
		}
	}
}
