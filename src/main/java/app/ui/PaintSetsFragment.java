/*
 * Lists saved paint sets from the paint_sets table, filtered by a substring search typed in the
 * action bar, and lets the user add, edit, share, duplicate or delete them. onResume fetches the
 * repository, colours the action bar and calls updateList, which runs the query and either creates
 * the list adapter or swaps its cursor. Selection uses the list's multi-choice mode. Checked
 * positions are kept in selectedIds, onPrepareActionMode shows the single-item actions only when
 * one row is checked, and onActionItemClicked reads the chosen row's id from its view tag before
 * opening a dialog, a share chooser or a delete confirmation. Adding and duplicating are gated by
 * a row count unless PremiumManager reports the app unlocked.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.cursoradapter.widget.CursorAdapter;
import androidx.fragment.app.FragmentActivity;

import app.fragments.AdFragment;
import app.manufacturer.PaintSetListAdapter;
import listeners.SearchViewCollapsedListener;
import util.PremiumManager;

import com.braretix.paintrack.R;
import com.braretix.paintrack.data.PaintRepository;
import com.braretix.paintrack.standardComponents.PaintRackSearchView;

import java.util.HashSet;

public class PaintSetsFragment extends AdFragment implements SearchView.OnQueryTextListener, AbsListView.MultiChoiceModeListener, SearchViewCollapsedListener {

    public static final int NO_ACTION_FLAG = 0;
    public PaintRepository database;
    public ListView listView;
    public PaintSetListAdapter setAdapter;
    public TextView noMatchView;
    /**
     * Holds list positions, not database ids; onItemCheckedStateChanged adds and removes them and
     * onDestroyActionMode empties the set.
     */
    public final HashSet selectedIds = new HashSet();
    public EditSetDialog editDialog;
    public AddSetDialogFragment setDialog;
    /**
     * Empty means no filter; updateList reads it on every refresh, so it must never be null.
     */
    public String searchQuery = "";
    public final PaintSetClickListener itemClickListener = new PaintSetClickListener(this);

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        //Inflate the options menu
        inflater.inflate(R.menu.paint_sets, menu);

        // The action view is cast to PaintRackSearchView, so the menu resource must declare that
        // class for this item.
        MenuItem searchItem = menu.findItem(R.id.action_search);

        Context actionBarContext = getActivity();

        PaintRackSearchView searchView = (PaintRackSearchView)searchItem.getActionView();
        if(searchView != null && actionBarContext != null) {

            searchView.setActionViewCollapsedListener(this);
            searchView.setOnQueryTextListener(this);

            Drawable searchButtonImage = ContextCompat.getDrawable(actionBarContext, R.drawable.ic_action_search);
            Drawable searchIcon = ContextCompat.getDrawable(actionBarContext, R.drawable.ic_action_search_small);
            ImageView v = (ImageView)searchView.findViewById(R.id.search_button);
            v.setImageDrawable(searchButtonImage);

            // The search field inside SearchView is restyled directly, so its hint, text colour
            // and IME options take effect.
            TextView searchTextView = (SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);

            // Hint with a search icon placed before the text
            SpannableStringBuilder stopHint = new SpannableStringBuilder("   "); // for icon space
            stopHint.append(actionBarContext.getString(R.string.search_hint_sets));
            int textSize = (int) searchTextView.getTextSize();
            if (searchIcon != null) {
                // The icon is scaled to a square the size of the text, for example 42 by 42 pixels
                // for a 42-pixel font, so it lines up with the hint.
                searchIcon.setBounds(0, 0, textSize, textSize);
                ImageSpan imageSpan = new ImageSpan(searchIcon);
                stopHint.setSpan(imageSpan, 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            searchTextView.setHint(stopHint);

            // Stops the keyboard from opening its full-screen extract editor in landscape, so the
            // list stays visible while typing.
            searchTextView.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);

            ImageView closeButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
            closeButton.setImageResource(R.drawable.ic_cancel_small);
            closeButton.setAlpha(1.0F);

            int textColor = ContextCompat.getColor(actionBarContext, R.color.dark_font_color);

            searchTextView.setTextColor(textColor);

            // When a query survives from an earlier menu, the search box is reopened, so the
            // visible filter matches the filtered list.
            if(!searchQuery.isEmpty()) {
                searchItem.expandActionView();
            }

        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        this.setHasOptionsMenu(true);

        //Inflate the fragment view
        View fragView = inflater.inflate(R.layout.fragment_paint_sets, container, false);

        //Get reference to the ListView
        this.listView = (ListView) fragView.findViewById(R.id.paintset_list);

        this.listView.setOnItemClickListener(this.itemClickListener);
        this.listView.setMultiChoiceModeListener(this);

        //Used when there are no matching searches
        noMatchView = (TextView) fragView.findViewById(R.id.no_match_text_view);


        //Return the fragment view
        this.setupAdView(fragView);
        return fragView;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        //Handle option item selection
        switch (item.getItemId()) {
            case R.id.action_add:

                if(getActivity() != null){

                    // Without the unlock, the number of rows is counted before the dialog opens:
                    // with 2 or more sets the unlock dialog shows instead, while 0 or 1 set lets
                    // the add dialog open.
                    if(!PremiumManager.isUnlocked(getActivity().getApplicationContext())) {
                        String paintSetCountQuery = "SELECT * FROM paint_sets";
                        Cursor counterCursor = this.database.getWritableDatabase().rawQuery(paintSetCountQuery, null);
                        counterCursor.moveToFirst();
                        int paintSetCount = counterCursor.getCount();
                        counterCursor.close();

                        if(paintSetCount >= 2){
                            showUnlockDialog();
                            return true;
                        }
                    }

                    this.setDialog = new AddSetDialogFragment();
                    // The same target request code, 3, is used for the add, edit and duplicate
                    // dialogs.
                    this.setDialog.setTargetFragment(this, 3);
                    this.setDialog.show(getActivity().getSupportFragmentManager(), "add set");

                }

                return true;
        }
        return false;
    }

    @Override
    public final void onPause()
    {
        // Open dialogs are dismissed when the fragment pauses.
        if(this.setDialog != null) this.setDialog.dismiss();
        if(this.editDialog != null) this.editDialog.dismiss();
        super.onPause();
    }

    @Override
    public final void onResume()
    {
        super.onResume();

        // database is first assigned here, so updateList, the add action and the selection actions
        // all rely on onResume having run.
        this.database = PaintRepository.getInstance(getActivity());

        //Color ActionBar
        Activity activity = this.getActivity();

        if(activity != null) {
            if(activity instanceof AppCompatActivity){
                ActionBar ab = ((AppCompatActivity)activity).getSupportActionBar();
                if(ab != null){
                    Drawable colorDrawable = new ColorDrawable(ContextCompat.getColor(activity, R.color.toolColor_sets));
                    ab.setBackgroundDrawable(colorDrawable);
                }
            }

            activity.setTitle(R.string.drawer_sets);
        }

        // Refreshes the list each time the fragment returns, so sets added or changed elsewhere
        // show up.
        this.updateList();
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        // updateList binds this text as the LIKE argument, so quotes are searched for as typed.
        this.searchQuery = newText;
        updateList();
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {

        return false;
    }

    @Override
    public final void onSearchViewCollapsed() {
        this.searchQuery = "";
        this.updateList();
    }

    /**
     * Runs one of two queries and hands the cursor to the adapter, which keeps it open while the
     * list shows it.
     */
    public final void updateList(){
        //Refresh the listView of sets, filtered by the current search text
        PaintRepository dbHelper = this.database;
        String searchText = this.searchQuery;
        String query;
        if (!searchText.isEmpty()) {
            // Both queries sort by name ignoring case, so "alpha" and "Beta" sort as a, b.
            query = "SELECT * FROM paint_sets WHERE paintset_name LIKE ? ORDER BY paintset_name COLLATE NOCASE asc";
        } else {
            query = "SELECT * FROM paint_sets ORDER BY paintset_name COLLATE NOCASE asc";
        }
        // The placeholder gets the text wrapped in %, so "red" becomes "%red%" and matches any
        // name containing it; the query without a placeholder gets null arguments.
        Cursor cursor = dbHelper.getReadableDatabase().rawQuery(query, searchText.isEmpty() ? null : new String[]{"%" + searchText + "%"});
        cursor.moveToFirst();

        CursorAdapter listAdapter = this.setAdapter;
        // The first refresh creates the adapter and attaches it; later ones call changeCursor,
        // which closes the previous cursor, so no old cursor is left open.
        if (listAdapter == null) {
            Context context = this.getActivity();
            PaintSetListAdapter newAdapter = new PaintSetListAdapter(context, cursor);
            // The adapter's inflater field is set right after construction, before the list first
            // asks it for rows.
            newAdapter.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.setAdapter = newAdapter;
            ListView pslv = this.listView;
            pslv.setAdapter(newAdapter);
        } else {
            listAdapter.changeCursor(cursor);
        }

        // The empty-state text shows for any zero-row result, whether the search matched nothing
        // or the table is empty.
        if (cursor.getCount() == 0) {
            noMatchView.setVisibility(View.VISIBLE);
        } else {
            noMatchView.setVisibility(View.GONE);
        }
    }

    public final void showUnlockDialog(){
        AlertDialog.Builder alert = new AlertDialog.Builder(this.getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_DARK);
        alert.setTitle(R.string.paint_sets_unlock_title);
        alert.setMessage(R.string.paint_sets_unlock_warning);

        alert.setIcon(R.drawable.ic_unlocked);
        alert.setNegativeButton(R.string.cancel_string, new IndexedNoOpClickListener(2));
        alert.setPositiveButton(R.string.unlock_string, new DialogClickHandler(this, 1));

        alert.create().show();
    }


    /**
     * With the edit, share and duplicate actions visible only when exactly one row is checked, the
     * first element of selectedIds is the single checked position.
     */
    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_edit:

                //Create an EditSetDialog
                this.editDialog = new EditSetDialog();
                Bundle args = new Bundle();

                // Capture selected id
                Object[] selectedIdArray = selectedIds.toArray();
                int selectedPosition = (int) selectedIdArray[0];

                // A fresh row view is built for that position just to read its tag, which is then
                // used as the set's _id in queries.
                View currentCircle = this.setAdapter.getView(selectedPosition, null, this.listView);
                int selectedId = (int) currentCircle.getTag();
                // selectedId is an int, so the concatenated text can only be a number.
                String query = ("SELECT * FROM paint_sets WHERE _id = " + selectedId + " LIMIT 1");
                Cursor cursor = this.database.getWritableDatabase().rawQuery(query, null);
                cursor.moveToFirst();
                String setName = cursor.getString(cursor.getColumnIndex("paintset_name"));
                int setImage = cursor.getInt(cursor.getColumnIndex("icon_number"));
                cursor.close();

                //Use the Bundle to pass the set image ID and set name
                args.putInt("SetID", selectedId);
                args.putInt("SetImage", setImage);
                args.putString("SetName", setName);

                // Request code 3 matches the one used by the add and duplicate dialogs.
                this.editDialog.setTargetFragment(this, 3);

                //Pass the arguments to the editDialog fragment
                this.editDialog.setArguments(args);

                if(getActivity() != null){
                    this.editDialog.show(getActivity().getSupportFragmentManager(), "edit set"); //Pass the name of the fragment into the edit dialog
                }

                // Close CAB
                mode.finish();
                return true;
            case R.id.action_share:

                // Capture selected id
                Object[] selectedIdArray2 = selectedIds.toArray();
                int selectedPosition2 = (int) selectedIdArray2[0];

                View currentCircle2 = this.setAdapter.getView(selectedPosition2, null, this.listView);
                int selectedId2 = (int) currentCircle2.getTag();

                // The repository turns the set into plain text, which is sent through the system
                // share chooser.
                String textExport = this.database.exportPaintSet(selectedId2);

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, textExport);
                sendIntent.setType("text/plain");

                String chooserStr = "Share set via";
                this.startActivity(Intent.createChooser(sendIntent, chooserStr));

                mode.finish();
                return true;
            case R.id.action_duplicate:

                // Capture selected id
                Object[] selectedIdArray3 = selectedIds.toArray();
                int selectedPosition3 = (int) selectedIdArray3[0];

                View currentCircle3 = this.setAdapter.getView(selectedPosition3, null, this.listView);
                int selectedId3 = (int) currentCircle3.getTag();
                // A tag of -1 skips the dialog but still closes the action mode below.
                if (selectedId3 != -1) {
                    Context context = getActivity();
                    if (context != null) {

                        if(!PremiumManager.isUnlocked(context.getApplicationContext())) {
                            String paintSetCountQuery = "SELECT * FROM paint_sets";
                            Cursor counterCursor = this.database.getWritableDatabase().rawQuery(paintSetCountQuery, null);
                            counterCursor.moveToFirst();
                            int paintSetCount = counterCursor.getCount();
                            counterCursor.close();

                            // Without the unlock, the duplicate dialog opens only when the table
                            // has no rows; otherwise the unlock dialog shows and the action mode
                            // closes.
                            if(paintSetCount != 0){
                                showUnlockDialog();
                                mode.finish();
                                return true;
                            }
                        }

                        this.setDialog = new AddSetDialogFragment();
                        // The add dialog is reused in editing mode with the selected set's id, and
                        // opened under the "duplicate set" tag.
                        this.setDialog.isEditing = true;
                        this.setDialog.editingSetId = selectedId3;
                        this.setDialog.setTargetFragment(this, 3);
                        this.setDialog.show(getActivity().getSupportFragmentManager(), "duplicate set");
                    }
                }

                mode.finish();
                return true;
            case R.id.action_delete:

                // The positions are copied into an array before mode.finish() clears selectedIds,
                // so the confirm listener still has them when it runs.
                Object[] rowsToDelete = selectedIds.toArray();

                //Create a new Dialog Alert to confirm deleting the selected sets
                AlertDialog.Builder alert = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_DARK);
                alert.setTitle("Delete set?");
                alert.setMessage("This action is permanent and cannot be undone. Are you sure you wish to proceed?");
                alert.setIcon(R.drawable.ic_action_warning).setPositiveButton(R.string.confirmation_string, new DialogActionListener(this, rowsToDelete, 0));
                alert.setNegativeButton(R.string.cancel_string, new IndexedNoOpClickListener(1));

                alert.create().show();

                mode.finish();
                return true;
        }

        return false;
    }



    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        MenuInflater inflater = mode.getMenuInflater();

        inflater.inflate(R.menu.paint_sets_contextual, menu);
        return true;
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        // Clearing here keeps positions from one selection out of the next.
        selectedIds.clear();
    }

    @Override
    public final void onItemCheckedStateChanged(ActionMode mode, int position,
                                          long id, boolean checked) {

        // The title uses the list's own checked count, for example "3 selected", rather than the
        // size of selectedIds.
        int checkedCount = this.listView.getCheckedItemCount();
        if (checked) {
            // position is boxed to an Integer, so add and remove work on the same values that the
            // actions later unbox with (int).
            selectedIds.add(position);
        } else {
            selectedIds.remove(position);
        }

        if (mode != null) {
            mode.setTitle(checkedCount + " selected");
            // invalidate makes the mode call onPrepareActionMode again, so the single-item actions
            // appear or disappear as rows are checked or unchecked.
            mode.invalidate();
        }
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {

        int checkedCount = this.listView.getCheckedItemCount();
        // Edit, share and duplicate each act on one set, so they are shown only when exactly one
        // row is checked; delete stays as the menu declares it.
        if (checkedCount == 1) {//exactly one item is selected
            menu.findItem(R.id.action_edit).setVisible(true);
            menu.findItem(R.id.action_share).setVisible(true);
            menu.findItem(R.id.action_duplicate).setVisible(true);
        } else {
            menu.findItem(R.id.action_edit).setVisible(false);
            menu.findItem(R.id.action_share).setVisible(false);
            menu.findItem(R.id.action_duplicate).setVisible(false);
        }

        return true;
    }
}
