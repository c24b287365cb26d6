/*
 * Shows the paints whose user_paints row has scanlist = 1 and lets the user add or drop them in
 * bulk. reloadScanList queries the database and swaps in a new PaintRowAdapter, and every database
 * write in this activity is followed by a reload so the list matches the table. Multi-select
 * through the contextual action mode records checked positions in selectedPositions. The add and
 * delete actions turn those positions into paint ids by reading each row view's tag. Adding goes
 * through a confirmation dialog whose buttons are handled by listeners given this activity, while
 * deleting and clearing write straight to user_paints.
 */
package com.braretix.paintrack.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import app.manufacturer.PaintRowAdapter;

import com.braretix.paintrack.R;
import com.braretix.paintrack.data.PaintRepository;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.HashSet;

import handlers.ScanConfirmClickListener;
import handlers.ScanDialogClickListener;
import handlers.ScanResultItemClickListener;

import androidx.core.content.ContextCompat;

public class ScanResultsActivity extends AppCompatActivity implements
 AbsListView.MultiChoiceModeListener {

    /**
     * Holds list positions (boxed Integers) of checked rows; onItemCheckedStateChanged fills it,
     * the action handlers read it, and it is emptied when the action mode ends.
     */
    public final HashSet selectedPositions = new HashSet();
    /**
     * Rebuilt by every reloadScanList; setScanListState and the delete action also use it to build
     * row views for reading paint ids.
     */
    public PaintRowAdapter adapter;
    /**
     * Shared repository instance from getInstance; every query and update in this activity opens
     * its writable database.
     */
    public PaintRepository dbHelper;
    public ListView listView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setContentView(R.layout.activity_scan_results);

        listView = findViewById(R.id.scanned_paints_list);
        // Registers this activity for the multi-choice action mode callbacks; the checked-item
        // count drives the contextual menu and its title.
        listView.setMultiChoiceModeListener(this);

        dbHelper = PaintRepository.getInstance(this);
    }

    @Override
    public final void onResume() {
        super.onResume();

        //change colour based on current tool colour
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.toolColor_scan)));

        // Reloading on every resume picks up scan list changes made while another screen was in
        // front.
        reloadScanList();
    }

    //click listener for the scan results list
    public final ScanResultItemClickListener itemClickListener = new ScanResultItemClickListener(this, 0);

    /**
     * Both buttons use ScanConfirmClickListener on this activity and differ only by the flag, 1
     * for the positive button and 0 for the negative one.
     */
    public final void showAddAllDialog() {

        DialogInterface.OnClickListener clearListener = new ScanConfirmClickListener(this, 1);

        ScanConfirmClickListener keepListener = new ScanConfirmClickListener(this, 0);

        AlertDialog.Builder builder = new AlertDialog.Builder(ScanResultsActivity.this, AlertDialog.THEME_DEVICE_DEFAULT_DARK);

        builder.setTitle("Add paints then clear list?")
                .setMessage("After adding paints to your collection, clear the scan list?")
                .setIcon(R.drawable.ic_action_rapid_scan_light)
                .setPositiveButton(R.string.confirmation_string, clearListener)
                .setNegativeButton(R.string.unlock_nothanks, keepListener);

        AlertDialog dialog = builder.create();

        dialog.show();
    }

    /**
     * Because the WHERE tests scanlist from the joined user_paints table, paints with no
     * user_paints row get NULL there and drop out, so only flagged paints appear, sorted by
     * manufacturer then paint name.
     */
    public final void reloadScanList() {

        //try to access our writable database
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        String sql = "SELECT * " +
                "FROM paint_info " +
                "LEFT OUTER JOIN user_paints " +
                "ON (user_paints.paintid=paint_info._id)" +
                " WHERE scanlist = 1" +
                " ORDER BY Manufacturer ASC, PaintName ASC";

        Cursor cursor = db.rawQuery(sql, null);
        // moveToFirst returns false when no paint is on the scan list; that result is not checked
        // here.
        cursor.moveToFirst();

        // The previous adapter's cursor is closed before the new adapter replaces it.
        if (adapter != null) adapter.getCursor().close();
        adapter = new PaintRowAdapter(this, cursor, true);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_scan_results, menu);
        return true;
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {

        MenuInflater inflater = mode.getMenuInflater();
        // Loads the add and delete contextual items; onPrepareActionMode then hides them while
        // nothing is checked.
        inflater.inflate(R.menu.menu_scan_results_contextual, menu);
        return true;
    }

    /**
     * Takes a View only to fit a click-handler signature and behaves the same as the add-all menu
     * item.
     */
    public void AddAll(View view) {
        showAddAllDialog();
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // show the contextual actions only while items are selected
        MenuItem itemAdd = menu.findItem(R.id.action_add);
        MenuItem itemDelete = menu.findItem(R.id.action_delete);

        // Example: checking one row makes the count 1, so both actions show; unchecking it drops
        // the count to 0 and both hide. Returning true in either case tells the framework the menu
        // changed.
        if (listView.getCheckedItemCount() > 0) {
            itemAdd.setVisible(true);
            itemDelete.setVisible(true);
            return true;
        }
        itemAdd.setVisible(false);
        itemDelete.setVisible(false);

        return true;
    }

    /**
     * Turns list positions into paint ids, then updates those ids' user_paints rows; an UPDATE
     * only touches rows that already exist. Example: positions {2, 5} whose row views carry tags
     * 14 and 30 produce updates for paintid 14 and 30, then the list is reloaded.
     */
    public static void setScanListState(ScanResultsActivity pActivity, Object[] selected, boolean state) {

        int[] paintIds = new int[selected.length];

        //ids of records to add
        for (int i = 0; i < selected.length; i++) {
            // Passing null as the convert view makes the adapter build a fresh view for that
            // position, whose tag is read as the paint id; the cast fails if the tag is not an
            // Integer.
            View v = pActivity.adapter.getView(((Integer) selected[i]), null, pActivity.listView);

            paintIds[i] = (Integer) v.getTag();
        }

        //write results to database
        // A true state writes scanlist 0, taking the paints off the scan list; count is forced to
        // 1 in both cases.
        int stateInt = state ? 0 : 1;
        SQLiteDatabase db = pActivity.dbHelper.getWritableDatabase();
        for (int i : paintIds)
            db.execSQL("UPDATE user_paints SET count = 1, scanlist = " + stateInt + " WHERE paintid = " + i);

        //update list
        pActivity.reloadScanList();
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add:

                //positions of the selected records
                Object[] selected = selectedPositions.toArray();

                // Positive and negative buttons share ScanDialogClickListener with the same
                // selection and differ only by the flag, 1 or 0, as in the add-all dialog.
                DialogInterface.OnClickListener clearListener = new ScanDialogClickListener(this, selected, 1);

                ScanDialogClickListener keepListener = new ScanDialogClickListener(this, selected, 0);

                AlertDialog.Builder builder = new AlertDialog.Builder(ScanResultsActivity.this, AlertDialog.THEME_DEVICE_DEFAULT_DARK);

                builder.setTitle("Add paints then clear list?")
                        .setMessage("After adding paints to your collection, clear the scan list?")
                        .setIcon(R.drawable.ic_action_rapid_scan_light)
                        .setPositiveButton(R.string.confirmation_string, clearListener)
                        .setNegativeButton(R.string.unlock_nothanks, keepListener);

                AlertDialog dialog = builder.create();
                dialog.show();
                // Ending the action mode runs onDestroyActionMode, which clears selectedPositions;
                // the dialog listeners already hold their own array from toArray, so the selection
                // survives for them.
                mode.finish();

                return true;
            case R.id.action_delete:

                //positions of the selected records
                selected = selectedPositions.toArray();

                //ids of records to remove from the scan list
                int[] paintIds = new int[selected.length];
                // Same position-to-id lookup as setScanListState, building a fresh row view per
                // position to read its tag.
                for (int i = 0; i < selected.length; i++) {
                    View v = adapter.getView(((Integer) selected[i]), null, listView);

                    paintIds[i] = (Integer) v.getTag();
                }

                //write results to database
                for (int i : paintIds) {
                    if (i != ListView.INVALID_POSITION) {

                        // INSERT OR REPLACE writes a whole row, so count and wishlist are read
                        // back from the current row by the subqueries and only scanlist changes to
                        // 0.
                        dbHelper.getWritableDatabase().
                                execSQL("INSERT OR REPLACE INTO user_paints (paintid, count, wishlist, scanlist) " +
                                        "VALUES (" + i + ", " +
                                        "(SELECT count FROM user_paints WHERE paintid = " + i + "), " +
                                        "(SELECT wishlist FROM user_paints WHERE paintid = " + i + "), " +
                                        "0)");
                    }
                }

                //update list
                reloadScanList();
                mode.finish();

                return true;
            default:
                return false;
        }
    }

    @Override
    public final void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {

        // Here you can do something when items are selected/de-selected,
        // such as update the title in the CAB
        final int checkedCount = listView.getCheckedItemCount();

        if (checked) {
            // position is boxed to Integer here and in remove below, so remove(Object) matches the
            // value stored on add.
            selectedPositions.add(position);
        } else {
            selectedPositions.remove(position);
        }

        if (mode != null) {
            mode.setTitle(checkedCount + " selected");
            // invalidate makes the framework call onPrepareActionMode again, which shows or hides
            // the actions for the new count; the title reads, for example, "3 selected".
            mode.invalidate();
        }
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        // Clearing here means the next action mode starts with no stale positions.
        selectedPositions.clear();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Add-all opens the same confirmation dialog as AddAll; clear-all turns off every scan
        // list flag in one UPDATE and reloads, with no confirmation.
        int id = item.getItemId();

        // Up navigation closes the activity, and since this branch does not return it still
        // reaches the super call at the end.
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.action_add_all) {

            showAddAllDialog();

            return true;
        } else if (id == R.id.action_clear_all) {

            //write results to database
            dbHelper.getWritableDatabase().execSQL("UPDATE user_paints SET scanlist = 0 WHERE scanlist = 1");

            //update list
            reloadScanList();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
