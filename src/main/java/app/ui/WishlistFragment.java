/*
 * Turns LibraryFragment into the wish list. It keeps the library's pager, ad view and menu
 * handling, but uses 4 wherever a mode number is set: in the pager adapter, in toolMode and in
 * scan intents. The filters action is hidden and replaced by a share action. That action builds a
 * plain-text list of every wish-listed paint and hands it to the system share chooser. The toolbar
 * colour and title are set on every resume.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import app.fragments.LibraryFragment;
import app.manufacturer.ManufacturerPagerAdapter;
import com.braretix.paintrack.R;
import com.braretix.paintrack.activities.MainActivity;

public class WishlistFragment extends LibraryFragment {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The adapter is created before super.onCreate, since the superclass setup may use it.
        adapter = new ManufacturerPagerAdapter(getChildFragmentManager(), getActivity(), 4, true);
        super.onCreate(savedInstanceState);
        // Set after super.onCreate so the superclass does not overwrite it.
        toolMode = 4;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The wish-list layout is used instead of the library's, but the inherited viewPager field
        // is filled from it the same way.
        final View rootView = inflater.inflate(R.layout.fragment_wishlist, container, false);

        setHasOptionsMenu(true);

        // Set up the ViewPager with the sections adapter.
        viewPager = (ViewPager) rootView.findViewById(R.id.pager);
        viewPager.setAdapter(adapter);

        setupAdView(rootView);

        return rootView;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_share_wishlist) {
            // database is inherited from LibraryFragment.
            SQLiteDatabase db = database.getReadableDatabase();
            // Only paints whose wishlist value is above zero are selected, sorted by manufacturer
            // and then by paint name.
            Cursor c = db.rawQuery(
                    "SELECT * from paint_info join user_paints ON paint_info._id = user_paints.paintid"
                            + " WHERE user_paints.wishlist > 0 order by paint_info.Manufacturer, paint_info.PaintName",
                    null);
            c.moveToFirst();
            StringBuilder list = new StringBuilder("WISH LIST PAINTS: \n\n");
            while (!c.isAfterLast()) {
                String manufacturer = c.getString(c.getColumnIndex("Manufacturer"));
                String paintName = c.getString(c.getColumnIndex("PaintName"));
                String corporateID = c.getString(c.getColumnIndex("CorporateID"));

                // Each paint takes one line. Example: manufacturer A, paint Red and an empty
                // CorporateID give "A - Red". A CorporateID of X1 gives "A - Red - X1".
                list.append(manufacturer).append(" - ").append(paintName);
                if (!corporateID.isEmpty()) {
                    list.append(" - ").append(corporateID);
                }
                list.append("\n");
                c.moveToNext();
            }
            c.close();
            // A fixed footer follows the list after a blank line.
            list.append("\nPowered by paintRack 1.58.0.67 for Android by Example Studio!").append("\n").append("Get it now on Google Play at https://play.google.com/store/apps/details?id=" +
                    "com.example.paintrack");
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, list.toString());
            sendIntent.setType("text/plain");
            // createChooser makes the system show the app picker on every share instead of using a
            // default app.
            startActivity(Intent.createChooser(sendIntent, "Share wish list as text via"));
            return true;
        }
        // Any other item is handled by LibraryFragment.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();

        Activity activity = getActivity();
        // The title is set for any host activity. The toolbar is tinted only inside MainActivity.
        if (activity != null) {
            if (activity instanceof MainActivity) {
                androidx.appcompat.app.ActionBar ab = ((androidx.appcompat.app.AppCompatActivity) activity).getSupportActionBar();
                if (ab != null) {
                    int libraryToolbarColor = androidx.core.content.ContextCompat.getColor(activity, R.color.toolColor_wish_list);
                    ab.setBackgroundDrawable(new ColorDrawable(libraryToolbarColor));
                }
            }
            activity.setTitle(R.string.drawer_wishlist);
        }
    }

    @Override
    public final void configureScanIntent(Intent intent) {
        // Scans started from this screen carry the same mode 4 that is used for toolMode and the
        // pager adapter.
        intent.putExtra("SelectionMode", 4);
    }

    @Override
    public final String getSearchHint(FragmentActivity activity) {
        return activity.getString(R.string.search_hint_wishlist);
    }

    @Override
    public final void addMenuItems(Menu menu) {
        // The share item is shown and the filters item is hidden, so this screen offers sharing
        // instead of filtering.
        menu.findItem(R.id.action_share_wishlist).setVisible(true);
        menu.findItem(R.id.action_filters).setVisible(false);
    }
}
