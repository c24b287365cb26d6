/*
 * Builds a filter drawer that lists each enabled manufacturer with its paint classes and sizes and
 * their disabled flags, and holds a checkbox for a global filter mode. The views are found in
 * onCreateView. onResume then reads the database again each time, builds FilterManufacturer
 * objects and gives them to a new FilterDrawerAdapter in the RecyclerView. The host activity must
 * implement ActionCallbacks and must set drawerLayout and drawerView, which this class never
 * assigns itself. Toggling the checkbox saves the mode to shared preferences, redraws the adapter
 * and calls the host's onHide.
 */
package com.braretix.paintrack.fragment;

import android.os.Bundle;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ActionCallbacks;

import com.braretix.paintrack.R;
import com.braretix.paintrack.data.PaintRepository;

import settings.AppSettings;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.LinkedList;

import androidx.recyclerview.widget.RecyclerView.Adapter;

import app.manufacturer.FilterDrawerAdapter;

import app.model.FilterManufacturer;
import app.model.FilterPaintClass;
import app.model.FilterSize;

public class FilterDrawerFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {

    /**
     * Set by the host activity; while drawerLayout is null, isDrawerOpen returns false and the
     * action-bar change is skipped.
     */
    public DrawerLayout drawerLayout;
    public View drawerView;
    /**
     * Null until the first onResume and replaced on every later one; onCheckedChanged checks it
     * for null because the checkbox can fire before any adapter exists.
     */
    public FilterDrawerAdapter filterAdapter;
    public CheckBox globalFilterCheckBox;

    public RecyclerView filterRecyclerView;

    public FilterDrawerFragment() {
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // Attachment fails at once with a ClassCastException if the host does not implement
        // ActionCallbacks, which onCheckedChanged later needs for its cast.
        try {
            ActionCallbacks callbacks = (ActionCallbacks) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement FilterDrawerCallbacks.");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_filter_drawer, container, false);

        globalFilterCheckBox = rootView.findViewById(R.id.global_filter_enable_checkbox);
        filterRecyclerView = rootView.findViewById(R.id.filter_recycler_view);
        filterRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The stored state is applied before the listener is attached, so this initial setChecked
        // does not run onCheckedChanged, which would rewrite the preference and call onHide.
        boolean globalFilterEnabled = AppSettings.isGlobalFilterEnabled(getActivity());
        globalFilterCheckBox.setChecked(globalFilterEnabled);
        globalFilterCheckBox.setOnCheckedChangeListener(this);

        return rootView;
    }

    public final boolean isDrawerOpen() {
        return drawerLayout != null && drawerLayout.isDrawerOpen(drawerView);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // While the drawer is open, the action bar shows its title in standard navigation mode.
        if (drawerLayout != null && isDrawerOpen()) {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            // Set the show-title display option
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        FragmentActivity activity = getActivity();
        // The list is rebuilt on every resume, so changes to manufacturer, paint-class or size
        // selections made elsewhere show up when the fragment returns.
        SQLiteDatabase database = PaintRepository.getInstance(activity).getReadableDatabase();

        // The inner join keeps only manufacturers that have a selection row, and of those only the
        // ones whose isManufacturerDisabled is NULL, sorted by name.
        String manufacturersQuery = "SELECT * FROM manufacturer_info"
                + " INNER JOIN user_manufacturer_selection ON manufacturer_info.manufacturerId = user_manufacturer_selection.manufacturerId"
                + " WHERE user_manufacturer_selection.isManufacturerDisabled IS NULL ORDER BY manufacturerName";

        Cursor libraryCursor = database.rawQuery(manufacturersQuery, null);

        // On an empty result moveToFirst leaves the cursor after the last row, so the loop is
        // skipped and the adapter gets an empty list.
        libraryCursor.moveToFirst();

        LinkedList<FilterManufacturer> manufacturerList = new LinkedList<>();

        while (!libraryCursor.isAfterLast()) {

            String manufacturerName = libraryCursor.getString(libraryCursor.getColumnIndex("manufacturerName"));
            int manufacturerId = libraryCursor.getInt(libraryCursor.getColumnIndex("manufacturerId"));

            // The left outer join keeps paint classes that have no user row. For those rows the
            // user-side columns come back NULL.
            Cursor paintClassCursor = database.rawQuery("SELECT * FROM manufacturer_paintclass_info"
                            + " LEFT OUTER JOIN user_manufacturer_paintclasses ON manufacturer_paintclass_info.manufacturerPaintClassId = user_manufacturer_paintclasses.paintClassId"
                            + " WHERE manufacturer_paintclass_info.manufacturerId = " + manufacturerId + " ORDER BY manufacturer_paintclass_info.manufacturerPaintClass"
                    , null);

            LinkedList<FilterPaintClass> paintClassList = new LinkedList<>();

            paintClassCursor.moveToFirst();
            while (!paintClassCursor.isAfterLast()) {

                String paintClassName = paintClassCursor.getString(paintClassCursor.getColumnIndex("manufacturerPaintClass"));
                // A paint class with an empty name is shown as "Unlabeled" so its row still has
                // text.
                if (paintClassName.isEmpty()) {
                    paintClassName = "Unlabeled";
                }
                boolean paintClassDisabled = paintClassCursor.getInt(paintClassCursor.getColumnIndex("isPaintClassDisabled")) > 0;
                int manufacturerPaintClassId = paintClassCursor.getInt(paintClassCursor.getColumnIndex("manufacturerPaintClassId"));
                FilterPaintClass paintClassItem = new FilterPaintClass();
                paintClassItem.id = manufacturerPaintClassId;
                paintClassItem.name = paintClassName;
                paintClassItem.disabled = paintClassDisabled;
                paintClassList.add(paintClassItem);

                paintClassCursor.moveToNext();
            }
            paintClassCursor.close();

            // Both tables have a sizeId column, so the manufacturer's one is aliased as
            // manufacturerSizeId. That way the id is read from the manufacturer side even when no
            // user row matched and the joined sizeId is NULL.
            Cursor sizeCursor = database.rawQuery("SELECT manufacturer_size_info.sizeId as manufacturerSizeId, * FROM manufacturer_size_info"
                            + " LEFT OUTER JOIN user_manufacturer_sizes ON manufacturer_size_info.sizeId = user_manufacturer_sizes.sizeId"
                            + " WHERE manufacturer_size_info.manufacturerId = " + manufacturerId + " ORDER BY sizeName"
                    , null);

            LinkedList<FilterSize> sizeList = new LinkedList<>();

            sizeCursor.moveToFirst();
            while (!sizeCursor.isAfterLast()) {

                String sizeName = sizeCursor.getString(sizeCursor.getColumnIndex("sizeName"));
                if (sizeName.isEmpty()) {
                    sizeName = "Unlabeled";
                }
                boolean sizeDisabled = sizeCursor.getInt(sizeCursor.getColumnIndex("isSizeDisabled")) > 0;
                int manufacturerSizeId = sizeCursor.getInt(sizeCursor.getColumnIndex("manufacturerSizeId"));
                FilterSize sizeItem = new FilterSize();
                sizeItem.id = manufacturerSizeId;
                sizeItem.name = sizeName;
                sizeItem.disabled = sizeDisabled;
                sizeList.add(sizeItem);

                sizeCursor.moveToNext();
            }
            sizeCursor.close();

            // We don't fill the list if a manufacturer only has one paint class and one size group, because the filter
            // section is not useful anyway then
            if (paintClassList.size() > 1 || sizeList.size() > 1) {
                FilterManufacturer filterManufacturer = new FilterManufacturer();
                filterManufacturer.name = manufacturerName;
                filterManufacturer.paintClasses = paintClassList;
                filterManufacturer.sizes = sizeList;
                manufacturerList.add(filterManufacturer);
            }

            libraryCursor.moveToNext();
        }

        libraryCursor.close();

        // Set up our adapter
        filterAdapter = new FilterDrawerAdapter(activity, manufacturerList);
        // A fresh adapter replaces the one from the previous resume, so no stale list survives.
        filterRecyclerView.setAdapter(filterAdapter);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Context context = getActivity();
        // Returns early when the fragment is detached, because the preferences and the callback
        // both need the activity.
        if (context == null) {
            return;
        }
        int buttonId = buttonView.getId();
        if (buttonId == R.id.global_filter_enable_checkbox) {
            boolean useGlobalFilter = buttonView.isChecked();
            // apply() writes in the background, so the new mode is in memory at once even if the
            // write to disk has not finished.
            SharedPreferences preferences = context.getSharedPreferences("GlobalLibraryPrefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("GlobalLibraryFilterMode", useGlobalFilter);
            editor.apply();

            Adapter adapter = filterAdapter;
            if (adapter != null) {
                // The adapter is redrawn so its rows can reflect the new global mode.
                adapter.notifyDataSetChanged();
            }
            // The cast relies on the check in onAttach.
            ActionCallbacks callbacks = (ActionCallbacks) context;
            callbacks.onHide();
        }
    }

}
