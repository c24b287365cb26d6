/*
 * Shows the user's manufacturers in a list they can reorder and swipe, and saves the new order.
 * Each time the fragment resumes, it reads the list from manufacturer_info joined with
 * user_manufacturer_selection. It then builds a fresh adapter and attaches a new ItemTouchHelper
 * around it. On pause, the adapter's current order is written back as sortOrder. onPause depends
 * on the database and adapter fields that onResume sets, so a resume has to happen first. The sort
 * menu item opens a list dialog whose picks go to DialogClickListener with code 6.
 */
package app.ui;

import android.os.Bundle;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.manufacturer.ManufacturerSelectionAdapter;
import app.manufacturer.ManufacturerSelectionListener;
import app.model.Manufacturer;
import app.touch.ItemTouchCallback;
import com.braretix.paintrack.R;
import com.braretix.paintrack.activities.ManufacturerSelectionActivity;
import com.braretix.paintrack.data.PaintRepository;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ManufacturerSelectionFragment extends Fragment implements ManufacturerSelectionListener {
    public RecyclerView recyclerView;
    public ItemTouchHelper itemTouchHelper;
    /**
     * Set in onResume and used again in onPause to get a writable database.
     */
    public PaintRepository database;
    /**
     * Holds the list that the touch helper reorders and that onPause saves. It is replaced on
     * every resume.
     */
    public ManufacturerSelectionAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_manufacturer_selection, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.manufacturer_recycler_view);
        FragmentActivity activity = getActivity();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Without this call, onCreateOptionsMenu is never invoked and the sort action does not
        // appear.
        setHasOptionsMenu(true);

        return rootView;
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.manufacturer_selection, menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        final FragmentActivity activity = getActivity();

        if (id == R.id.action_sort) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, 4);
            builder
                    .setTitle("Sort by...")
                    .setItems(R.array.manufacturer_sort_options, new DialogClickListener(this, 6))
                    .show();
            return true;
        }
        // Returning false leaves any other menu items to the activity or other fragments.
        return false;
    }

    @Override
    public final void onResume() {
        super.onResume();

        final FragmentActivity activity = getActivity();
        // The repository is kept in a field because onPause writes through it later.
        database = PaintRepository.getInstance(activity);

        // The toolbar is tinted only when the host is ManufacturerSelectionActivity. In any other
        // host it keeps its own colour.
        if (activity instanceof ManufacturerSelectionActivity) {
            ActionBar ab = ((ManufacturerSelectionActivity) activity).getSupportActionBar();
            if (ab != null) {
                int manufacturerSelectionToolbarColor = ContextCompat.getColor(activity, R.color.toolColor_else);
                ab.setBackgroundDrawable(new ColorDrawable(manufacturerSelectionToolbarColor));
            }
        }

        // Query database for manufacturers
        SQLiteDatabase db = PaintRepository.getInstance(getActivity()).getReadableDatabase();

        // The inner join drops manufacturers that have no selection row. A null sortOrder counts
        // as 9999, so never-saved rows come after saved ones. Ties are broken by defaultSortOrder
        // and then by name. Example: a row with sortOrder 3 comes before a null row, which ranks
        // as 9999.
        Cursor c = db.rawQuery("SELECT * FROM manufacturer_info JOIN user_manufacturer_selection"
                + " ON manufacturer_info.manufacturerId = user_manufacturer_selection.manufacturerId"
                + " ORDER BY IFNULL(user_manufacturer_selection.sortOrder, 9999),"
                + " manufacturer_info.defaultSortOrder, manufacturer_info.manufacturerName ASC", null);

        // Get manufacturer from database then add to list
        c.moveToFirst();
        LinkedList<Manufacturer> manufacturers = new LinkedList<>();

        while (!c.isAfterLast()) {
            int manufacturerId = c.getInt(c.getColumnIndex("manufacturerId"));
            int isDisabled = c.getInt(c.getColumnIndex("isManufacturerDisabled"));
            // This flips the stored flag. A stored 0 becomes 1, which passes true to Manufacturer.
            // Any stored value of 1 or more becomes 0, which passes false.
            isDisabled = isDisabled < 1 ? 1 : 0;
            String manufacturerName = c.getString(c.getColumnIndex("manufacturerName"));
            String manufacturerParent = c.getString(c.getColumnIndex("manufacturerParentName"));
            int sortOrder = c.getInt(c.getColumnIndex("sortOrder"));

            manufacturers.add(new Manufacturer(manufacturerId, manufacturerName, manufacturerParent, isDisabled > 0));
            c.moveToNext();
        }

        c.close();

        // Create and set the adapter for the RecyclerView.
        adapter = new ManufacturerSelectionAdapter(getActivity(), manufacturers, this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLongClickable(false);

        // Setup touch listeners for swiping and moving list items around
        ItemTouchCallback touchCallback = new ItemTouchCallback(adapter);
        // The helper is attached after the adapter is set so that swipes and drags act on the
        // current list; the helper of an earlier resume is detached first.
        if (itemTouchHelper != null) itemTouchHelper.attachToRecyclerView(null);
        // A new callback and helper are made each time so they point at the adapter built in this
        // resume.
        itemTouchHelper = new ItemTouchHelper(touchCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public final void onPause() {
        // Store the current list position of each manufacturer as its sort order
        SQLiteDatabase db = database.getWritableDatabase();
        List manufacturers = adapter.manufacturers;
        Iterator iterator = manufacturers.iterator();
        int sortOrder = 0;
        while (iterator.hasNext()) {
            Manufacturer manufacturer = (Manufacturer) iterator.next();
            ContentValues values = new ContentValues();
            values.put("sortOrder", Integer.valueOf(sortOrder));
            // Each row is a separate update, matched by manufacturerId. Rows that are not in the
            // adapter list keep their old sortOrder.
            db.update("user_manufacturer_selection", values, "manufacturerId = ?",
                    new String[]{String.valueOf(manufacturer.id)});
            sortOrder++;
        }
        // super.onPause is called only after all the rows have been written.
        super.onPause();
    }
}
