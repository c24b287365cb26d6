package app.ui;

import android.content.ContentValues;
import android.content.Context;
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

import com.braretix.paintrack.R;
import com.braretix.paintrack.activities.PaintSubsetsActivity;

import java.util.ArrayList;
import java.util.List;

import app.manufacturer.PaintSetsAdapter;
import app.manufacturer.PaintSetCallback;
import paintlist.FilterClassGroup;
import paintlist.FilterPaint;
import app.touch.ItemTouchCallback;
import com.braretix.paintrack.data.PaintRepository;

/**
 * Shows one paint set as a list of its subsets, each with its paints, and saves notes and subset
 * order back.
 */
public class PaintSetFragment extends Fragment
		implements PaintSetCallback {
	
	public RecyclerView setList;
	public TextView setNameView;
	public PaintSetsAdapter setAdapter;
	public long      setId;
	public boolean showBottleCounts = false;
	
	public AddSubsetDialogFragment addDialog;
	
	public ItemTouchHelper touchHelper;
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// Register the options menu
		setHasOptionsMenu(true);
		// The options menu is registered before super.onCreate runs.
		super.onCreate(savedInstanceState);
	}
	
	@NonNull
	@Override
	public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		
		// Inflate the layout for this fragment
		View fragment = inflater.inflate(R.layout.fragment_paint_subsets, container, false);
		
		// Collect necessary intent extras
		if (getActivity() != null) {
			Bundle b = getActivity().getIntent().getExtras();
			if (b != null) {
				// Save the paint set
				setId = b.getLong("SetID");
			}
			// Collect key view holders (adapter components)
			setList = fragment.findViewById(R.id.recycler_view);
			setList.setLayoutManager(new LinearLayoutManager(getActivity()));
			setList.setLongClickable(false);
			setNameView = fragment.findViewById(R.id.setName);
		}
		
		return fragment;
	}
	
	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
			case R.id.action_add:
				// Add a subset
				// Show the subset addition view
				saveNotes();
				saveOrder();
				addDialog = new AddSubsetDialogFragment();
				if (getActivity() != null) { // Important fragment safety check to avoid NPE
					// Make sure you pass in the parent Activity's FragmentManager
					addDialog.show(getActivity().getSupportFragmentManager(), "add subset");
				}
				return true;
			
			// Intercept all unused icons
			default:
				return false;
		}
	}
	
	@Override
	public final void onPause() {
		if (addDialog != null) {
			// Dismissing the add dialog on pause keeps it from outliving this fragment.
			addDialog.dismiss();
		}
		saveNotes();
		saveOrder();
		
		super.onPause();
	}
	
	@Override
	public final void onResume() {
		super.onResume();
		
		final Context c = getActivity();
		if (c instanceof AppCompatActivity) {
			
			// Apply a color filter to the action bar
			ActionBar aBar = null;
			
			// Casts to PaintSubsetsActivity after only an AppCompatActivity check, so another such host would
			// throw ClassCastException here.
			aBar = ((PaintSubsetsActivity) c).getSupportActionBar();
			if (aBar != null) {
				aBar.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getActivity(), R.color.toolColor_sets)));
			}
			
			// Collect & set preferences
			SharedPreferences myPrefs = c.getApplicationContext().getSharedPreferences("OptionalManufacturers", 0);
			showBottleCounts = myPrefs.getBoolean("ShowBottleCounts", false);
		}
		// Reloads on every resume so a newly added subset appears.
		loadSets();
	}
	
	/**
	 * Load and display sets and their paints
	 */
	public final void loadSets() {
		// Load current paintset name
		PaintRepository paintRepository = PaintRepository.getInstance(getActivity());
		String currentSetName;
		Cursor cursor;
		cursor = paintRepository.getWritableDatabase().rawQuery("SELECT * FROM paint_sets WHERE _id = " + setId + " LIMIT 1", null);
		// Assumes the set row exists; when it does not, the getString that follows throws.
		cursor.moveToFirst();
		currentSetName = cursor.getString(cursor.getColumnIndex("paintset_name"));
		cursor.close();
		setNameView.setText(currentSetName);
		
		// Collect required items
		ArrayList<FilterClassGroup> setList = new ArrayList<>();
		
		String subsetName;
		ArrayList<FilterPaint> subsetPaints;
		
		// Subsets with equal sortOrder, such as new ones, fall back to case-insensitive name
		// order.
		cursor = paintRepository.getReadableDatabase().rawQuery("SELECT * FROM paint_subsets WHERE paintset_id = ?" +
		                                                        " " +
		                                                        "ORDER BY " +
		                                                        "sortOrder ASC, " +
		                                                        "paintsubset_name COLLATE NOCASE ASC", new String[]{String.valueOf(setId)});
		if (cursor.moveToFirst()) {
			
			// Loop through all paint subsets
			while (!cursor.isAfterLast()) {
				
				int subId = cursor.getInt(cursor.getColumnIndex("_id"));
				subsetName = cursor.getString(cursor.getColumnIndex("paintsubset_name"));
				// Sort order not needed in objects (already sorted)
				cursor.getInt(cursor.getColumnIndex("sortOrder"));
				
				// Collect a list of all of this subset's paints
				subsetPaints = paintRepository.getSubsetPaints(subId);
				
				FilterClassGroup subset = new FilterClassGroup();
				subset.id = subId;
				subset.name = subsetName;
				subset.paints = subsetPaints;
				setList.add(subset);
				
				cursor.moveToNext();
			}
		}
		cursor.close();
		
		// Load saved notes for this paintset
		String savedNotes;
		cursor = paintRepository.getReadableDatabase().rawQuery("SELECT * FROM paint_sets WHERE _id = '" + setId + "' LIMIT 1", null);
		cursor.moveToFirst();
		savedNotes = cursor.getString(cursor.getColumnIndex("SetNotes"));
		cursor.close();
		
		// Dynamically load user paints into the view
		setAdapter = new PaintSetsAdapter(getActivity(),
		                                  setList,
		                                  savedNotes,
		                                  this,
		                                  setId,
				showBottleCounts);
		this.setList.setAdapter(setAdapter);
		ItemTouchCallback fragment = new ItemTouchCallback(setAdapter);
		// The helper of the previous load is detached, so only the current adapter handles drags.
		if (touchHelper != null) touchHelper.attachToRecyclerView(null);
		touchHelper = new ItemTouchHelper(fragment);
		// Attaches drag reordering; the new order is kept only when saveOrder runs.
		touchHelper.attachToRecyclerView(this.setList);
	}
	
	/**
	 * Save the user notes for this set
	 */
	public final void saveNotes() {
		// Save notes in database
		String notes = setAdapter.notes;
		PaintRepository.getInstance(getActivity()).getWritableDatabase().execSQL("UPDATE paint_sets SET SetNotes = " +
		                                                               DatabaseUtils.sqlEscapeString(notes == null ? "" : notes) +
		                                                               " WHERE _id = " + setId);
	}
	
	/**
	 * Save the current order of the subsets in this set
	 */
	public final void saveOrder() {
		PaintRepository paintRepository = PaintRepository.getInstance(getActivity());
		List<FilterClassGroup> subsets = setAdapter.items;
		SQLiteDatabase db = paintRepository.getWritableDatabase();
		// Each subset's sortOrder becomes its position, for example 0, 1, 2; the paintset_id match
		// keeps updates inside this set.
		for (int i = 0; i < subsets.size(); i++) {
			ContentValues values = new ContentValues();
			values.put("sortOrder", i);
			db.update("paint_subsets", values, "_id = ? AND paintset_id = ? ",
			          new String[]{String.valueOf(subsets.get(i).id), String.valueOf(setId)});
		}
	}
}
