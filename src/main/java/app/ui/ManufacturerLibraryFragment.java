/*
 * Displays the paint catalogue, either for the one manufacturer passed in the "company_name"
 * argument or for every enabled manufacturer, in a list and a grid fed the same cursor. onResume
 * fetches the repository, calls reloadPaints and then reapplies the scroll positions that
 * onSaveInstanceState captured and onActivityCreated read back. reloadPaints combines the shared
 * search text, the saved sort order, the wishlist flag and the owned-only and type-filter settings
 * into one of four UNION queries: one half matches names, codes or classes and the other matches
 * barcodes. It then toggles the empty-state view and picks list or grid from the static showGrid
 * flag; the empty-state button calls the host activity's ActionCallbacks.onShow.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import app.fragments.LibraryFragment;
import handlers.ScanResultItemClickListener;
import app.manufacturer.PaintGridAdapter;
import app.manufacturer.PaintRowAdapter;
import settings.AppSettings;
import com.braretix.paintrack.data.PaintRepository;

import java.util.LinkedList;
import java.util.List;

public class ManufacturerLibraryFragment extends Fragment implements View.OnClickListener {
    /**
     * Assigned on every onResume; reloadPaints dereferences it, so it must not run before the
     * first resume.
     */
    public PaintRepository paintDatabase;

    public ListView listView;
    public GridView gridView;
    public PaintRowAdapter listAdapter;
    public PaintGridAdapter gridAdapter;
    /**
     * When true, both query halves keep only rows with wishlist > 0, the type filter and
     * owned-only restriction are skipped, and an empty result shows the text view instead of the
     * button.
     */
    public boolean wishlistOnly;
    /**
     * Scroll states carried from a saved bundle, or from the last save on this instance, until
     * onResume applies and clears them.
     */
    public Parcelable listState = null;
    public Parcelable gridState = null;
    public int stateIndex = 0;
    public Button noMatchButton;
    public TextView noMatchTextView;
    /**
     * Static, so every instance shares it; each reload shows the grid when true and the list
     * otherwise.
     */
    public static boolean showGrid = true;

    /**
     * One listener serves both the list and the grid, so a tap resolves the same way in either
     * layout.
     */
    public final ScanResultItemClickListener
            itemClickListener = new ScanResultItemClickListener(this, 1);

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scroll states are only held here until onResume() has applied them after the first reload.
        if (savedInstanceState != null) {
            // Keys must match those written in onSaveInstanceState.
            this.gridState = savedInstanceState.getParcelable("gridState");
            this.listState = savedInstanceState.getParcelable("listState");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        /* Inflate the view */
        View view = inflater.inflate(com.braretix.paintrack.R.layout.fragment_manufacturer_library, container, false);

        /* Instantiate views so we can use them throughout the fragment */
        this.listView = (ListView) view.findViewById(com.braretix.paintrack.R.id.library_list);
        this.gridView = (GridView) view.findViewById(com.braretix.paintrack.R.id.library_grid);
        this.noMatchTextView = (TextView) view.findViewById(com.braretix.paintrack.R.id.no_match_text_view_wishlist);
        this.noMatchButton = (Button) view.findViewById(com.braretix.paintrack.R.id.no_match_button);
        // The fragment itself handles this button; see onClick.
        this.noMatchButton.setOnClickListener(this);

        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Fetched on each resume before reloading, as reloadPaints reads it directly.
        this.paintDatabase = PaintRepository.getInstance(this.getActivity());
        // Reloading first gives both views their adapters and rows before the saved scroll
        // positions are applied to them.
        reloadPaints();
        if (this.listState != null) {
            this.listView.onRestoreInstanceState(this.listState);
        }
        if (this.gridState != null) {
            this.gridView.onRestoreInstanceState(this.gridState);
        }
        // Cleared so a later resume without a fresh save does not reapply these old positions.
        this.gridState = null;
        this.listState = null;
    }
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Kept in the fields too, so a later onResume on this same instance restores these
        // positions after reloading.
        this.listState = this.listView.onSaveInstanceState();
        this.gridState = this.gridView.onSaveInstanceState();
        outState.putParcelable("listState", this.listState);
        outState.putParcelable("gridState", this.gridState);
    }

    /**
     * Requires arguments to be set, since getArguments() is dereferenced directly. A missing or
     * "ALL" manufacturer becomes the empty string, which selects the all-manufacturers branch
     * below.
     */
    public final void reloadPaints() {
        String manufacturer = this.getArguments().getString("company_name");
        if (manufacturer == null) {
            manufacturer = "ALL";
        }
        if (manufacturer.equals("ALL")) {
            manufacturer = "";
        }
        String manNameQuery = "";
        androidx.fragment.app.FragmentActivity activity = this.getActivity();
        // Returns before any query when the fragment is detached, because the preferences and
        // settings below need the activity.
        if (activity == null)
            return;


        // Search text is shared statically with LibraryFragment; an empty string means no text
        // filtering and no bind arguments for it.
        String searchText = LibraryFragment.searchQuery;

        // Get current sort type
        int order = activity
                .getSharedPreferences("GlobalLibraryPrefs",
                        Context.MODE_PRIVATE)
                .getInt("GlobalLibrarySort", -1);

        // Get ignored and wishlist
        boolean ownedOnly = AppSettings.isOwnedOnlyMode(activity);
        // The filters' global switch never applies to the wishlist view.
        boolean filterByType = (!this.wishlistOnly) && AppSettings.isGlobalFilterEnabled(activity);

        SQLiteDatabase db = this.paintDatabase.getReadableDatabase();
        Cursor newCursor;
        String queryEnd = "";
        String orderString = "";
        String filter = "";
        String barcodeFilter = "";
        String statusFilter = "";

        // The name half gets three LIKE placeholders and the barcode half one, four in all,
        // matching the bind arrays below. The term is wrapped for substring matching: "red"
        // becomes "%red%", which matches "Blood Red" or any code or class containing red.
        if (!searchText.isEmpty()) {
            queryEnd += " AND (PaintName LIKE ? OR CorporateID LIKE ? OR paintClass LIKE ?)";
            barcodeFilter += " AND paint_info_barcodes.barcode like ?";
            searchText = "%" + searchText + "%";
        }
        // The same condition goes into both halves: queryEnd feeds the name half and statusFilter
        // the barcode half.
        if (this.wishlistOnly) {
            queryEnd += " AND wishlist > 0";
            statusFilter += " AND wishlist > 0";
        }
        // Owned-only is honoured only together with the global filter switch, so it never applies
        // in the wishlist view.
        if (filterByType && ownedOnly) {
            queryEnd += " AND count > 0";
            statusFilter += " AND count > 0";
        }

        // The ORDER BY is appended after the closing parenthesis of the wrapped UNION, so it sorts
        // the combined result.
        switch (order) {
            case 0:
                // Untyped paints come first, then metallics, washes, contrasts, air, primers,
                // pigments, textures, sealers and auxiliaries; inside each group rows go by Hue
                // descending, then Saturation and Value ascending. A paint with two flags set
                // falls in the earliest of its groups in this order.
                orderString = " ORDER BY (IsMetallic = 0 AND IsWash = 0 AND IsContrast = 0 AND IsAir = 0 AND IsPrimer = 0 AND IsPigment = 0 AND IsTexture = 0 AND IsSealer = 0 AND IsAuxiliary = 0) DESC, IsMetallic = 1 DESC, IsWash = 1 DESC, IsContrast = 1 DESC, IsAir = 1 DESC,IsPrimer = 1 DESC, IsPigment = 1 DESC, IsTexture = 1 DESC, IsSealer = 1 DESC, IsAuxiliary = 1 DESC, Hue DESC, Saturation ASC, Value ASC";
                break;
            case 1:
                orderString = " ORDER BY PaintName ASC";
                break;
            case 2:
                orderString = " ORDER BY PaintName DESC";
                break;
            case 3:
                orderString = " ORDER BY CorporateId ASC";
                break;
            case 4:
                orderString = " ORDER BY CorporateId DESC";
                break;
        }


        // A null filter means no real query is built: the LIMIT 0 select yields a cursor with
        // paint_info's columns but no rows, which brings up the empty state. In the type-filtered
        // queries a non-null filter is spliced straight after the manufacturer clause, so it must
        // be empty or begin with a connective such as AND.
        filter = this.paintDatabase.buildTypeFilter(filterByType);

        if (filter == null)
            newCursor = db.rawQuery("SELECT * FROM paint_info LIMIT 0", null);
        else {
            // All-manufacturers branch: only names joined to a user_manufacturer_selection row
            // whose isManufacturerDisabled is null are read, so a manufacturer with no selection
            // row is left out.
            if (manufacturer == null || manufacturer.isEmpty()) {
                Cursor mNameCursor = this.paintDatabase.getReadableDatabase().rawQuery("SELECT * FROM manufacturer_info INNER JOIN user_manufacturer_selection ON manufacturer_info.manufacturerId = user_manufacturer_selection.manufacturerId WHERE isManufacturerDisabled ISNULL",null);
                // On an empty cursor moveToFirst leaves it after the last row, so the loop adds
                // nothing and mNames stays empty.
                mNameCursor.moveToFirst();
                List<String> mNames = new LinkedList<>();
                final int mNameIndex = mNameCursor.getColumnIndex("manufacturerName");
                // isFirst suppresses the OR before the first group; whichever branch runs uses it
                // once.
                boolean isFirst = true;
                while(!mNameCursor.isAfterLast()) {
                    mNames.add(mNameCursor.getString(mNameIndex));
                    mNameCursor.moveToNext();
                }
                mNameCursor.close();
                if(filterByType) {
                    // Builds one OR-ed group per manufacturer, each with its own restriction from
                    // getManufacturerFilter. For example, names A and B give "(Manufacturer =
                    // 'A'<A's filter>) OR (Manufacturer = 'B'<B's filter>)". sqlEscapeString
                    // quotes each name and doubles any apostrophe in it, so the name stays a
                    // single literal.
                    for (int i = 0; i < mNames.size(); i++) {
                        if (!isFirst) {
                            manNameQuery += " OR ";
                        }
                        isFirst = false;
                        manNameQuery += "(Manufacturer = " + android.database.DatabaseUtils.sqlEscapeString(mNames.get(i));
                        String dre = this.paintDatabase.getManufacturerFilter(mNames.get(i));
                        if (!dre.isEmpty())
                            manNameQuery += dre;
                        manNameQuery += ")";
                    }

                    // When there are no enabled manufacturers the clause is "(0)", which matches
                    // nothing.
                    if (mNames.isEmpty()) manNameQuery = "0";
                    // The two SELECTs list the same nineteen columns so they can be UNIONed; UNION
                    // drops identical rows, so a paint hit by both its name and a barcode, or by
                    // several barcodes, appears once. The outer SELECT * wraps the union so the
                    // ORDER BY applies to the whole. Left joins keep paints with no user_paints,
                    // class or size rows; their count and disable flags come back null, so such
                    // paints pass the is-null checks.
                    String query = "SELECT * FROM (SELECT paint_info._id, paint_info.PaintName, paint_info.paintClass, " +
                            "paint_info.Manufacturer, paint_info.Color, paint_info.CorporateID, " +
                            "paint_info.Hue, paint_info.Saturation, paint_info.Value, user_paints.count, " +
                            "paint_info.IsMetallic, paint_info.IsWash, paint_info.IsPrimer, " +
                            "paint_info.IsTexture, paint_info.IsSealer, paint_info.IsAir, " +
                            "paint_info.IsPigment, paint_info.IsContrast, paint_info.IsAuxiliary " +
                            "FROM paint_info " +
                            "LEFT OUTER JOIN user_paints ON (user_paints.paintid=paint_info._id) " +
                            "LEFT OUTER JOIN manufacturer_info ON (manufacturer_info.manufacturerName=paint_info.Manufacturer) " +
                            "LEFT OUTER JOIN manufacturer_paintclass_info ON (manufacturer_info.manufacturerId=manufacturer_paintclass_info.manufacturerId AND manufacturer_paintclass_info.manufacturerPaintClass=paint_info.paintClass) " +
                            "LEFT OUTER JOIN user_manufacturer_paintclasses ON (user_manufacturer_paintclasses.paintClassId=manufacturer_paintclass_info.manufacturerPaintClassId) " +
                            "LEFT OUTER JOIN manufacturer_size_info ON (manufacturer_info.manufacturerId=manufacturer_size_info.manufacturerId AND manufacturer_size_info.sizeName=paint_info.BottleSize) " +
                            "LEFT OUTER JOIN user_manufacturer_sizes ON (user_manufacturer_sizes.sizeId=manufacturer_size_info.sizeId) " +
                            "WHERE Disabled is null AND isPaintClassDisabled is null AND isSizeDisabled is null AND (" + manNameQuery + ")" + filter + queryEnd + " UNION " +
                            "SELECT paint_info._id, paint_info.PaintName, paint_info.paintClass, " +
                            "paint_info.Manufacturer, paint_info.Color, paint_info.CorporateID, " +
                            "paint_info.Hue, paint_info.Saturation, paint_info.Value, user_paints.count, " +
                            "paint_info.IsMetallic, paint_info.IsWash, paint_info.IsPrimer, " +
                            "paint_info.IsTexture, paint_info.IsSealer, paint_info.IsAir, " +
                            "paint_info.IsPigment, paint_info.IsContrast, paint_info.IsAuxiliary " +
                            "FROM paint_info_barcodes " +
                            "INNER JOIN paint_info ON (paint_info_barcodes.paint_id = paint_info._id) " +
                            "LEFT OUTER JOIN user_paints ON (user_paints.paintId = paint_info._id) " +
                            "LEFT OUTER JOIN manufacturer_info ON (manufacturer_info.manufacturerName=paint_info.Manufacturer) " +
                            "LEFT OUTER JOIN manufacturer_paintclass_info ON (manufacturer_info.manufacturerId=manufacturer_paintclass_info.manufacturerId AND manufacturer_paintclass_info.manufacturerPaintClass=paint_info.paintClass) " +
                            "LEFT OUTER JOIN user_manufacturer_paintclasses ON (user_manufacturer_paintclasses.paintClassId=manufacturer_paintclass_info.manufacturerPaintClassId) " +
                            "LEFT OUTER JOIN manufacturer_size_info ON (manufacturer_info.manufacturerId=manufacturer_size_info.manufacturerId AND manufacturer_size_info.sizeName=paint_info.BottleSize) " +
                            "LEFT OUTER JOIN user_manufacturer_sizes ON (user_manufacturer_sizes.sizeId=manufacturer_size_info.sizeId) " +
                            "WHERE Disabled is null AND isPaintClassDisabled is null AND isSizeDisabled is null AND (" + manNameQuery + ")" + filter + barcodeFilter + statusFilter +") " + orderString;
                    // The four copies fill the three LIKE slots of the name half and then the
                    // single barcode slot, in that order; without a search the query built here
                    // has no placeholders of its own.
                    if (!searchText.isEmpty()) {
                        newCursor = db.rawQuery(query,
                            new String[]{searchText, searchText, searchText, searchText});
                    } else {
                        newCursor = db.rawQuery(query, null);
                    }
                } else {
                    // Unfiltered variant: plain equality per manufacturer, with no
                    // per-manufacturer restriction and no class or size joins, so only the paint's
                    // own Disabled column can hide it.
                    for (int i = 0; i < mNames.size(); i++) {
                        if (!isFirst) {
                            manNameQuery += " OR ";
                        }
                        isFirst = false;
                        manNameQuery += "(Manufacturer = " + android.database.DatabaseUtils.sqlEscapeString(mNames.get(i));
                        manNameQuery += ")";
                    }
                    if (mNames.isEmpty()) manNameQuery = "0";

                    // Same UNION shape as above without the class and size joins; the type filter
                    // string is not used here.
                    String query = "SELECT * FROM (SELECT paint_info._id, paint_info.PaintName, paint_info.paintClass, " +
                            "paint_info.Manufacturer, paint_info.Color, paint_info.CorporateID, " +
                            "paint_info.Hue, paint_info.Saturation, paint_info.Value, user_paints.count, " +
                            "paint_info.IsMetallic, paint_info.IsWash, paint_info.IsPrimer, " +
                            "paint_info.IsTexture, paint_info.IsSealer, paint_info.IsAir, " +
                            "paint_info.IsPigment, paint_info.IsContrast, paint_info.IsAuxiliary " +
                            "FROM paint_info " +
                            "LEFT OUTER JOIN user_paints ON (user_paints.paintid=paint_info._id) " +
                            "WHERE Disabled is null AND (" + manNameQuery + ")" + queryEnd + " UNION " +
                            "SELECT paint_info._id, paint_info.PaintName, paint_info.paintClass, " +
                            "paint_info.Manufacturer, paint_info.Color, paint_info.CorporateID, " +
                            "paint_info.Hue, paint_info.Saturation, paint_info.Value, user_paints.count, " +
                            "paint_info.IsMetallic, paint_info.IsWash, paint_info.IsPrimer, " +
                            "paint_info.IsTexture, paint_info.IsSealer, paint_info.IsAir, " +
                            "paint_info.IsPigment, paint_info.IsContrast, paint_info.IsAuxiliary " +
                            "FROM paint_info_barcodes INNER JOIN paint_info ON (paint_info_barcodes.paint_id = paint_info._id) " +
                            "LEFT OUTER JOIN user_paints ON (user_paints.paintid=paint_info._id) " +
                            "WHERE Disabled is null AND (" + manNameQuery + ")" + barcodeFilter + statusFilter +") " + orderString;
                    if (!searchText.isEmpty()) {
                        newCursor = db.rawQuery(query,
                            new String[]{searchText, searchText, searchText, searchText});
                    } else {
                        newCursor = db.rawQuery(query, null);
                    }
                }
            }
            else {
                // Single manufacturer with type filtering: the name is bound as a parameter in
                // each half, and manNameQuery now holds only that manufacturer's own restriction,
                // appended after the equality.
                if(filterByType) {
                    manNameQuery = this.paintDatabase.getManufacturerFilter(manufacturer);

                    String query = "SELECT * FROM (SELECT paint_info._id, paint_info.PaintName, paint_info.paintClass, " +
                            "paint_info.Manufacturer, paint_info.Color, paint_info.CorporateID, " +
                            "paint_info.Hue, paint_info.Saturation, paint_info.Value, user_paints.count, " +
                            "paint_info.IsMetallic, paint_info.IsWash, paint_info.IsPrimer, " +
                            "paint_info.IsTexture, paint_info.IsSealer, paint_info.IsAir, " +
                            "paint_info.IsPigment, paint_info.IsContrast, paint_info.IsAuxiliary " +
                            "FROM paint_info " +
                            "LEFT OUTER JOIN user_paints ON (user_paints.paintid=paint_info._id) " +
                            "LEFT OUTER JOIN manufacturer_info ON (manufacturer_info.manufacturerName=paint_info.Manufacturer) " +
                            "LEFT OUTER JOIN manufacturer_paintclass_info ON (manufacturer_info.manufacturerId=manufacturer_paintclass_info.manufacturerId AND manufacturer_paintclass_info.manufacturerPaintClass=paint_info.paintClass) " +
                            "LEFT OUTER JOIN user_manufacturer_paintclasses ON (user_manufacturer_paintclasses.paintClassId=manufacturer_paintclass_info.manufacturerPaintClassId) " +
                            "LEFT OUTER JOIN manufacturer_size_info ON (manufacturer_info.manufacturerId=manufacturer_size_info.manufacturerId AND manufacturer_size_info.sizeName=paint_info.BottleSize) " +
                            "LEFT OUTER JOIN user_manufacturer_sizes ON (user_manufacturer_sizes.sizeId=manufacturer_size_info.sizeId) " +
                            "WHERE Disabled is null AND isPaintClassDisabled is null AND isSizeDisabled is null AND Manufacturer = ?" +
                            manNameQuery +filter + queryEnd +" UNION " +
                            "SELECT paint_info._id, paint_info.PaintName, paint_info.paintClass, " +
                            "paint_info.Manufacturer, paint_info.Color, paint_info.CorporateID, " +
                            "paint_info.Hue, paint_info.Saturation, paint_info.Value, user_paints.count, " +
                            "paint_info.IsMetallic, paint_info.IsWash, paint_info.IsPrimer, " +
                            "paint_info.IsTexture, paint_info.IsSealer, paint_info.IsAir, " +
                            "paint_info.IsPigment, paint_info.IsContrast, paint_info.IsAuxiliary " +
                            "FROM paint_info_barcodes " +
                            "INNER JOIN paint_info ON (paint_info_barcodes.paint_id = paint_info._id) " +
                            "LEFT OUTER JOIN user_paints ON (user_paints.paintId = paint_info._id) " +
                            "LEFT OUTER JOIN manufacturer_info ON (manufacturer_info.manufacturerName=paint_info.Manufacturer) " +
                            "LEFT OUTER JOIN manufacturer_paintclass_info ON (manufacturer_info.manufacturerId=manufacturer_paintclass_info.manufacturerId AND manufacturer_paintclass_info.manufacturerPaintClass=paint_info.paintClass) " +
                            "LEFT OUTER JOIN user_manufacturer_paintclasses ON (user_manufacturer_paintclasses.paintClassId=manufacturer_paintclass_info.manufacturerPaintClassId) " +
                            "LEFT OUTER JOIN manufacturer_size_info ON (manufacturer_info.manufacturerId=manufacturer_size_info.manufacturerId AND manufacturer_size_info.sizeName=paint_info.BottleSize) " +
                            "LEFT OUTER JOIN user_manufacturer_sizes ON (user_manufacturer_sizes.sizeId=manufacturer_size_info.sizeId) " +
                            "WHERE Disabled is null AND isPaintClassDisabled is null AND isSizeDisabled is null AND Manufacturer = ?" +
                            filter + barcodeFilter +manNameQuery + statusFilter +") " + orderString;
                    // With a search, the six arguments follow the placeholders in order: the
                    // manufacturer and three LIKE terms in the name half, then the manufacturer
                    // and the barcode term.
                    if (!searchText.isEmpty())
                        newCursor = db.rawQuery(query, new String[]{manufacturer, searchText, searchText,
                                searchText, manufacturer, searchText});
                    else
                        newCursor = db.rawQuery(query,
                                new String[]{manufacturer});
                } else {
                    // Single manufacturer without type filtering: only the Disabled column and the
                    // manufacturer equality limit rows before the search and status conditions.
                    String query = "SELECT * FROM (SELECT paint_info._id, paint_info.PaintName, paint_info.paintClass, " +
                            "paint_info.Manufacturer, paint_info.Color, paint_info.CorporateID, " +
                            "paint_info.Hue, paint_info.Saturation, paint_info.Value, user_paints.count, " +
                            "paint_info.IsMetallic, paint_info.IsWash, paint_info.IsPrimer, " +
                            "paint_info.IsTexture, paint_info.IsSealer, paint_info.IsAir, " +
                            "paint_info.IsPigment, paint_info.IsContrast, paint_info.IsAuxiliary " +
                            "FROM paint_info " +
                            "LEFT OUTER JOIN user_paints ON (user_paints.paintid=paint_info._id) " +
                            "WHERE Disabled is null AND Manufacturer = ?" +
                            queryEnd +
                            " UNION " +
                            "SELECT paint_info._id, paint_info.PaintName, paint_info.paintClass, " +
                            "paint_info.Manufacturer, paint_info.Color, paint_info.CorporateID, " +
                            "paint_info.Hue, paint_info.Saturation, paint_info.Value, user_paints.count, " +
                            "paint_info.IsMetallic, paint_info.IsWash, paint_info.IsPrimer, " +
                            "paint_info.IsTexture, paint_info.IsSealer, paint_info.IsAir, " +
                            "paint_info.IsPigment, paint_info.IsContrast, paint_info.IsAuxiliary " +
                            "FROM paint_info_barcodes " +
                            "INNER JOIN paint_info ON (paint_info_barcodes.paint_id = paint_info._id) " +
                            "LEFT OUTER JOIN user_paints ON (user_paints.paintid=paint_info._id) " +
                            "WHERE Disabled is null AND Manufacturer = ?" +
                            barcodeFilter + statusFilter +") " + orderString;
                    if (!searchText.isEmpty())
                        newCursor = db.rawQuery(query,
                                new String[]{manufacturer, searchText, searchText,
                                        searchText, manufacturer, searchText});
                    else
                        newCursor = db.rawQuery(query,
                                new String[]{manufacturer});
                }
            }
            newCursor.moveToFirst();
        }

        // Only the view for the current mode is toggled; the other one keeps whatever visibility
        // the layout gave it.
        if (newCursor.getCount() == 0) {
            if (this.wishlistOnly)
                this.noMatchTextView.setVisibility(View.VISIBLE);
            else
                this.noMatchButton.setVisibility(View.VISIBLE);
        }
        else {
            if (this.wishlistOnly)
                this.noMatchTextView.setVisibility(View.GONE);
            else
                this.noMatchButton.setVisibility(View.GONE);
        }

        // showall is passed only when the row adapter is first built; later reloads reuse the
        // adapter and do not change it.
        boolean showall = false;
        if(manufacturer == null || manufacturer.isEmpty())  {
            showall = true;
        }

        // Adapters are created on the first reload and after that only have their cursor replaced,
        // so the list and grid always read the same cursor.
        if (this.listAdapter == null) {
            /* Initial load */
            this.listAdapter = new PaintRowAdapter(this.getActivity(), newCursor, showall);
            this.listView.setAdapter(this.listAdapter);
            this.listView.setOnItemClickListener(this.itemClickListener);
        }
        else
            this.listAdapter.updateCursor(newCursor);

        if (this.gridAdapter == null) {
            Context context = this.getActivity();
            this.gridAdapter = new PaintGridAdapter(context, newCursor);
            // The grid adapter is configured through its public fields. The bottle-count setting
            // is read from the "OptionalManufacturers" preferences only here, so a change takes
            // effect only for a newly created adapter.
            this.gridAdapter.position = -1;
            this.gridAdapter.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.gridAdapter.showBottleCountCircle = context.getApplicationContext()
                    .getSharedPreferences("OptionalManufacturers", Context.MODE_PRIVATE)
                    .getBoolean("ShowBottleCounts", false);
            this.gridView.setAdapter(this.gridAdapter);
            this.gridView.setOnItemClickListener(this.itemClickListener);
        }
        else {
            this.gridAdapter.updateCursor(newCursor);
        }

        // Visibility is reapplied on every reload, so a change to the static showGrid shows up on
        // the next reload.
        if (showGrid) {
            this.listView.setVisibility(View.GONE);
            this.gridView.setVisibility(View.VISIBLE);
        }
        else {
            this.listView.setVisibility(View.VISIBLE);
            this.gridView.setVisibility(View.GONE);
        }
    }
    @Override
    public final void onClick(View v) {
        // Only the no-match button registers this listener; the click is forwarded when the host
        // activity implements ActionCallbacks and ignored otherwise.
        if (v instanceof Button) {
            androidx.fragment.app.FragmentActivity owner = this.getActivity();
            if (owner instanceof ActionCallbacks)
                ((ActionCallbacks) owner).onShow();
        }
    }
}
