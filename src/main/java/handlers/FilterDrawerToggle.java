/*
 * Keeps activity state in step with a DrawerLayout's open and close callbacks for two hosts,
 * chosen by the mode given at construction: mode 0 casts the host to MainActivity, and any other
 * value casts it to PaintPickerActivity. Opening a drawer unlocks the filter drawer, changes the
 * action bar title and sets flags on the hosted fragment. Closing locks the filter drawer shut,
 * restores the title and clears those same flags. Each path normally ends by invalidating the
 * options menu, so the menu is rebuilt for the new drawer state.
 */
package handlers;

import android.app.Activity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.braretix.paintrack.R;
import com.braretix.paintrack.activities.MainActivity;
import com.braretix.paintrack.activities.PaintPickerActivity;
import com.braretix.paintrack.fragment.FilterDrawerFragment;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.ColorToolsCallback;
import app.ui.ColorToolsFragment;
import app.ui.SelectionChangeListener;

import androidx.core.content.ContextCompat;

public final class FilterDrawerToggle extends ActionBarDrawerToggle {

    /**
     * Picks the branch in both callbacks. The host passed in must match it, because each branch
     * casts the host without checking.
     */
    public final int mode;
    /**
     * The activity whose fields and action bar are updated. It is kept apart from the Activity
     * handed to the superclass.
     */
    public final AppCompatActivity host;

    public FilterDrawerToggle(AppCompatActivity supportactionbarhost, Activity activity, DrawerLayout drawerlayout, int i) {
        super(activity, drawerlayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        host = supportactionbarhost;
        mode = i;
    }

    @Override
    public final void onDrawerClosed(View view) {
        // Mode 0 means MainActivity; every other value takes the PaintPickerActivity branch.
        switch (mode) {
            default:
                super.onDrawerClosed(view);
                PaintPickerActivity paintPickerActivity = (PaintPickerActivity) host;
                FilterDrawerFragment pickerFilterDrawer = paintPickerActivity.filterDrawer;
                // Lock mode 1 is DrawerLayout.LOCK_MODE_LOCKED_CLOSED, so the filter drawer cannot
                // be swiped open after closing. onDrawerOpened unlocks it again with mode 0.
                pickerFilterDrawer.drawerLayout.setDrawerLockMode(1, pickerFilterDrawer.drawerView);
                // Cleared here and set true in onDrawerOpened, so it tracks whether the picker's
                // filter drawer is showing.
                paintPickerActivity.drawerOpen = false;
                ActionBar actionBar = paintPickerActivity.getSupportActionBar();
                if (actionBar != null) actionBar.setTitle("paint picker");
                paintPickerActivity.invalidateOptionsMenu();
                break;

            case 0:
                super.onDrawerClosed(view);
                MainActivity mainActivity = (MainActivity) host;
                // Undoes the searchOpen flag set when the filter list opened, whichever drawer has
                // just closed.
                mainActivity.searchOpen = false;
                FilterDrawerFragment filterDrawerFragment = mainActivity.filterDrawer;
                if (filterDrawerFragment != null)
                    filterDrawerFragment.drawerLayout.setDrawerLockMode(1, filterDrawerFragment.drawerView);
                // Restores the page title that opening replaced with the search text or the
                // default title.
                mainActivity.setTitle(mainActivity.currentTitle);
                Fragment current = mainActivity.getSupportFragmentManager().findFragmentById(R.id.container);
                // Clears the flags that onDrawerOpened set on the container fragment. The casts
                // expect any fragment implementing these interfaces to be a ColorToolsFragment.
                if (current instanceof ColorToolsCallback)
                    ((ColorToolsFragment) (ColorToolsCallback) current).skipMenuUpdate = false;
                if (current instanceof SelectionChangeListener)
                    ((ColorToolsFragment) (SelectionChangeListener) current).stateSaved = false;
                // The menu is refreshed unless the closed view was the filter list while that
                // drawer is still added, and only while the navigation drawer is added.
                if ((!view.getTag().equals("filterList") || mainActivity.filterDrawer.isAdded()) && mainActivity.navigationDrawer.isAdded()) {
                    mainActivity.invalidateOptionsMenu();
                }
                break;
        }
    }

    /**
     * Open callback: sets the indicator fully open and unlocks the filter drawer with mode 0. It
     * stops early if the opened drawer's fragment is not added.
     */
    @Override
    public final void onDrawerOpened(View view) {
        // Uses the same mode split as onDrawerClosed. An early break when the relevant fragment is
        // not added also skips the final menu invalidation.
        switch (mode) {
            case 0:
                super.onDrawerOpened(view);
                // The view tag tells the filter list apart from the other drawer; any tag other
                // than "filterList" takes the navigation branch.
                if (view.getTag().equals("filterList")) {
                    MainActivity mainActivity = (MainActivity) host;
                    if (!mainActivity.filterDrawer.isAdded()) {
                        break;
                    }
                    ActionBar actionBar = mainActivity.getSupportActionBar();
                    if (actionBar != null)
                        actionBar.setTitle(mainActivity.searchText);
                    // Stays true while the filter list is open and is reset by onDrawerClosed.
                    mainActivity.searchOpen = true;
                    FilterDrawerFragment filterDrawerFragment = mainActivity.filterDrawer;
                    if (filterDrawerFragment != null)
                        filterDrawerFragment.drawerLayout.setDrawerLockMode(0, filterDrawerFragment.drawerView);
                    Fragment current = mainActivity.getSupportFragmentManager().findFragmentById(R.id.container);
                    if (current instanceof ColorToolsCallback)
                        ((ColorToolsFragment) (ColorToolsCallback) current).skipMenuUpdate = true;
                } else {
                    MainActivity mainActivity = (MainActivity) host;
                    if (!mainActivity.navigationDrawer.isAdded()) {
                        break;
                    }
                    ContextCompat.getDrawable(mainActivity.drawerLayout.getContext(), R.drawable.drawer_shadow);
                    ActionBar actionBar = mainActivity.getSupportActionBar();
                    if (actionBar != null)
                        actionBar.setTitle(mainActivity.defaultTitle);
                    Fragment current = mainActivity.getSupportFragmentManager().findFragmentById(R.id.container);
                    if (current instanceof SelectionChangeListener)
                        ((ColorToolsFragment) (SelectionChangeListener) current).stateSaved = true;
                }

                ((MainActivity) host).invalidateOptionsMenu();
                break;

            default:
                // For the picker, a filter drawer fragment that is not added stops the callback
                // before any state changes.
                super.onDrawerOpened(view);
                PaintPickerActivity paintPickerActivity = (PaintPickerActivity) host;
                if (!paintPickerActivity.filterDrawer.isAdded()) {
                    break;
                }
                ContextCompat.getDrawable(paintPickerActivity.drawerLayout.getContext(), R.drawable.drawer_shadow);
                ActionBar actionBar = paintPickerActivity.getSupportActionBar();
                // While the drawer is open the title is the picker's filterTag; closing sets the
                // fixed "paint picker" title.
                if (actionBar != null)
                    actionBar.setTitle(paintPickerActivity.filterTag);
                paintPickerActivity.drawerOpen = true;
                FilterDrawerFragment filterDrawerFragment = paintPickerActivity.filterDrawer;
                filterDrawerFragment.drawerLayout.setDrawerLockMode(0, filterDrawerFragment.drawerView);
                actionBar = paintPickerActivity.getSupportActionBar();
                if (actionBar != null)
                    actionBar.setTitle(paintPickerActivity.filterTag);
                paintPickerActivity.drawerOpen = true;
                filterDrawerFragment = paintPickerActivity.filterDrawer;
                filterDrawerFragment.drawerLayout.setDrawerLockMode(0, filterDrawerFragment.drawerView);
                paintPickerActivity.invalidateOptionsMenu();
                break;
        }
    }
}
