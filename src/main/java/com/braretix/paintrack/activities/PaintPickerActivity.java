/*
 * Hosts the paint list in a LibraryFragment beside a filter drawer, and acts as a picker that
 * hands a chosen paint back to the activity that started it. onCreate reads the SubsetID and
 * SelectionMode extras, wires the drawer fragment to its DrawerLayout and locks the drawer shut,
 * so it opens only through onShow from the filters menu action. onHide asks each listening
 * fragment to refresh. onActivityResult turns a returned barcode into a PaintID, adds the subset
 * ID, sets the result and finishes.
 */
package com.braretix.paintrack.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.braretix.paintrack.R;
import com.braretix.paintrack.data.PaintRepository;
import com.braretix.paintrack.fragment.FilterDrawerFragment;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import handlers.FilterDrawerToggle;

import app.ui.ActionCallbacks;
import app.ui.LibraryFragment;

import listeners.ColorSelectionListener;

import paintmodel.PaintInfo;

public class PaintPickerActivity extends AppCompatActivity
    implements ActionCallbacks
{

    public PaintRepository database;
    /**
     * Subset being filled when this picker was launched; -1 when the intent carried no SubsetID,
     * and then it is not copied into returned results.
     */
    public int subsetId;
    public FilterDrawerFragment filterDrawer;
    public DrawerLayout drawerLayout;
    public final String filterTag = "filter";
    public boolean drawerOpen = false;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        database = PaintRepository.getInstance(this);

        // Enable Up button
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        subsetId = getIntent().getIntExtra("SubsetID", -1);

        // This is the mode the app is in when opened (browsing, or adding to a set, for example)
        int selectionMode = getIntent().getIntExtra("SelectionMode", 1);

        setContentView(R.layout.activity_paint_picker);

        // Set up the filter drawer
        FilterDrawerFragment filterDrawerFragment = (FilterDrawerFragment)getSupportFragmentManager().findFragmentById(R.id.paint_picker_filter_drawer);
        DrawerLayout drawerLayout = (DrawerLayout)findViewById(R.id.paint_picker_drawer_layout);
        // The drawer fragment needs both the drawer view and its layout, because the later open,
        // close and lock calls go through filterDrawer.drawerLayout with filterDrawer.drawerView.
        filterDrawerFragment.drawerView = filterDrawerFragment.getActivity().findViewById(R.id.paint_picker_filter_drawer);
        filterDrawerFragment.drawerLayout = drawerLayout;
        this.filterDrawer = filterDrawerFragment;
        this.drawerLayout = drawerLayout;
        // Locked closed, the drawer cannot be swiped open; onShow is the only place here that
        // unlocks it.
        filterDrawer.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, filterDrawer.drawerView);

        FilterDrawerToggle drawerToggle = new FilterDrawerToggle(this, this, drawerLayout, 1);

        // On recreation the FragmentManager restores the LibraryFragment itself, so adding one
        // again would put a second list in the container.
        if (savedInstanceState == null) {
            // Create the fragment that will show the list of paints
            FragmentManager fm = getSupportFragmentManager();
            // The new list gets the SelectionMode extra as its toolMode; it defaults to 1, and
            // PaintSubsetActivity passes 2 when adding paints to a subset.
            Fragment fragment = new LibraryFragment();
            ((LibraryFragment)fragment).toolMode = selectionMode;
            FragmentTransaction ft = fm.beginTransaction();

            ft.add(R.id.container, fragment);
            ft.commit();
        }

        drawerLayout.addDrawerListener(drawerToggle);
    }

    @Override
    public final void onShow()
    {
        // Only acts when the drawer is closed, so a second call while it is open changes nothing.
        if (!filterDrawer.isDrawerOpen()) {
            // Open the drawer and unlock it
            filterDrawer.drawerLayout.openDrawer(filterDrawer.drawerView);
            filterDrawer.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, filterDrawer.drawerView);
        }
    }

    @Override
    public final void onHide()
    {
        // Tell the listening fragments to refresh
        List<Fragment> activeFragments = getSupportFragmentManager().getFragments();
        // Only fragments implementing ColorSelectionListener are told to refresh; the others in
        // the manager are skipped.
        for (int i = 0; i < activeFragments.size(); i++)
        {
            Fragment fragment = activeFragments.get(i);
            if (fragment instanceof ColorSelectionListener)
            {
                ((ColorSelectionListener)fragment).refresh();
            }
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Pass the subset ID back to the caller, if we have one
        if (subsetId != -1 && data != null)
        {
            // Copying the subset ID onto the returned intent tells the caller which subset the
            // paint is for; PaintSubsetActivity reads it back with -1 as its default.
            data.putExtra("SubsetID", subsetId);
        }

        if (data != null)
        {
            // We have a barcode!
            String barcode = data.getStringExtra("SCAN_RESULT");
            // A SCAN_RESULT extra marks a barcode scan; without it the intent is passed on as a
            // change notice instead.
            if (barcode != null)
            {
                PaintInfo paint = database.findPaintByBarcode(barcode);
                if (paint != null)
                {
                    // Stored as a long because the caller reads it with getLongExtra; an int extra
                    // would come back as the -1 default.
                    data.putExtra("PaintID", (long)paint.id);
                    setResult(resultCode, data); // Tell the caller that a paint was chosen
                }
                else
                {
                    // With no match no result is set, yet finish below still runs, so the caller
                    // receives the activity's default result.
                    Toast.makeText(this, "No matching barcode found", Toast.LENGTH_SHORT).show();
                }
            }
            else
            {
                // Tell the caller that things have been changed
                if (resultCode == 100)
                {
                    // A result code of 100 is forwarded unchanged; every other code becomes
                    // RESULT_OK.
                    setResult(resultCode, data);
                }
                else
                {
                    setResult(RESULT_OK, data);
                }

            }

            // Any non-null result ends the picker, whether or not a paint was found; a null intent
            // leaves it open.
            finish();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {

        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // drawerOpen decides whether Up closes the drawer or leaves the activity.
                if (drawerOpen) {
                    filterDrawer.drawerLayout.closeDrawer(filterDrawer.drawerView);
                } else {
                    finish();
                }
                break;

            case R.id.action_filters:
                onShow();
                break;
        }

        // Handled items still reach the superclass, and its return value is what the framework
        // gets.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onPreparePanel(int featureId, View view, Menu menu) {
        // Hide the manufacturer selection item

        MenuItem item = menu.findItem(R.id.action_select_manufacturers);
        // The manufacturer item is hidden every time, whatever the drawer state.
        item.setVisible(false);

        // Hide menu if the drawer is open
        if (filterDrawer.isDrawerOpen()) {
            // While the drawer is open every item in the menu is hidden as well.
            for (int i = 0; i < menu.size(); i++) {
                menu.getItem(i).setVisible(false);
            }
        }

        super.onPreparePanel(featureId, view, menu);
        // Returning true regardless of the superclass result keeps the panel shown.
        return true;
    }

}
