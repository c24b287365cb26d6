package handlers;

import android.app.Activity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.t_2;

import com.braretix.paintrack.R;
import com.braretix.paintrack.activities.MainActivity;
import com.braretix.paintrack.activities.PaintPickerActivity;
import com.braretix.paintrack.fragment.FilterDrawerFragment;

import f.a1_2;
import f.g_2;
import f.s_2;

import app.ui.ColorToolsCallback;
import app.ui.ColorToolsFragment;
import app.ui.SelectionChangeListener;

import x.k_2;

/**
 * Drawer toggle shared by two hosts: mode 0 for MainActivity with its filter and navigation
 * drawers, any other mode for PaintPickerActivity.
 */
public final class FilterDrawerToggle extends g_2 {

    public final int mode;
    public final s_2 host;

    public FilterDrawerToggle(s_2 supportactionbarhost, Activity activity, DrawerLayout drawerlayout, int i) {
        super(activity, drawerlayout);
        host = supportactionbarhost;
        mode = i;
    }

    /**
     * Close callback: sets the indicator to its closed position, relocks the filter drawer with
     * mode 1, restores the title and refreshes the options menu.
     */
    public final void c(View view) {
        int i = f;
        f.c_2 delegate = a;
        switch (mode) {
            default:
                a(0.0F);
                if (e)
                    delegate.i(i);
                PaintPickerActivity paintPickerActivity = (PaintPickerActivity) host;
                FilterDrawerFragment pickerFilterDrawer = paintPickerActivity.filterDrawer;
                pickerFilterDrawer.drawerLayout.r(pickerFilterDrawer.drawerView, 1);
                paintPickerActivity.drawerOpen = false;
                a1_2 actionBar = paintPickerActivity.u();
                if (actionBar != null) actionBar.X("paint picker");
                (paintPickerActivity.t()).b();
                break;

            case 0:
                a(0.0F);
                if (e)
                    delegate.i(i);
                MainActivity mainActivity = (MainActivity) host;
                mainActivity.searchOpen = false;
                FilterDrawerFragment filterDrawerFragment = mainActivity.filterDrawer;
                if (filterDrawerFragment != null)
                    filterDrawerFragment.drawerLayout.r(filterDrawerFragment.drawerView, 1);
                mainActivity.setTitle(mainActivity.currentTitle);
                t_2 current = mainActivity.u.p().B(R.id.container);
                if (current instanceof ColorToolsCallback)
                    ((ColorToolsFragment) (ColorToolsCallback) current).skipMenuUpdate = false;
                if (current instanceof SelectionChangeListener)
                    ((ColorToolsFragment) (SelectionChangeListener) current).stateSaved = false;
                // The menu is refreshed unless the closed view was the filter list while that
                // drawer is still open, and only when the navigation drawer reports true from z.
                if ((!view.getTag().equals("filterList") || mainActivity.filterDrawer.z()) && mainActivity.navigationDrawer.z()) {
                    mainActivity.t().b();
                }
                break;
        }
    }

    /**
     * Open callback: sets the indicator fully open and unlocks the filter drawer with mode 0. It
     * stops early if the drawer reported by z is not open.
     */
    public final void d(View view) {
        int i = g;
        f.c_2 delegate = a;
        switch (mode) {
            case 0:
                a(1.0F);
                if (e)
                    delegate.i(i);
                // The view tag tells the filter drawer ("filterList") apart from the navigation
                // drawer, each with its own title and fragment flag.
                if (view.getTag().equals("filterList")) {
                    MainActivity mainActivity = (MainActivity) host;
                    if (!mainActivity.filterDrawer.z()) {
                        break;
                    }
                    a1_2 actionBar = mainActivity.u();
                    if (actionBar != null)
                        actionBar.X(mainActivity.searchText);
                    mainActivity.searchOpen = true;
                    FilterDrawerFragment filterDrawerFragment = mainActivity.filterDrawer;
                    if (filterDrawerFragment != null)
                        filterDrawerFragment.drawerLayout.r(filterDrawerFragment.drawerView, 0);
                    t_2 current = mainActivity.u.p().B(R.id.container);
                    if (current instanceof ColorToolsCallback)
                        ((ColorToolsFragment) (ColorToolsCallback) current).skipMenuUpdate = true;
                } else {
                    MainActivity mainActivity = (MainActivity) host;
                    if (!mainActivity.navigationDrawer.z()) {
                        break;
                    }
                    k_2.getDrawable(mainActivity.drawerLayout.getContext(), R.drawable.drawer_shadow);
                    a1_2 actionBar = mainActivity.u();
                    if (actionBar != null)
                        actionBar.X(mainActivity.defaultTitle);
                    t_2 current = mainActivity.u.p().B(R.id.container);
                    if (current instanceof SelectionChangeListener)
                        ((ColorToolsFragment) (SelectionChangeListener) current).stateSaved = true;
                }

                ((MainActivity) host).t().b();
                break;

            default:
                a(1.0F);
                if (e)
                    delegate.i(i);
                PaintPickerActivity paintPickerActivity = (PaintPickerActivity) host;
                if (!paintPickerActivity.filterDrawer.z()) {
                    break;
                }
                k_2.getDrawable(paintPickerActivity.drawerLayout.getContext(), R.drawable.drawer_shadow);
                a1_2 actionBar = paintPickerActivity.u();
                if (actionBar != null)
                    actionBar.X(paintPickerActivity.filterTag);
                paintPickerActivity.drawerOpen = true;
                FilterDrawerFragment filterDrawerFragment = paintPickerActivity.filterDrawer;
                filterDrawerFragment.drawerLayout.r(filterDrawerFragment.drawerView, 0);
                actionBar = paintPickerActivity.u();
                if (actionBar != null)
                    actionBar.X(paintPickerActivity.filterTag);
                paintPickerActivity.drawerOpen = true;
                filterDrawerFragment = paintPickerActivity.filterDrawer;
                filterDrawerFragment.drawerLayout.r(filterDrawerFragment.drawerView, 0);
                paintPickerActivity.t().b();
                break;
        }
    }
}
