/*
 * Shows the detail screen for one paint, whose row id arrives in the launching intent's extras as
 * "PaintID". The activity hosts a single PaintViewFragment, which builds the view in onCreateView
 * from one joined database query and keeps the paint's id, color, name and wish-list flag in
 * fields. The buttons, menu actions and onResume then read those fields. The value of
 * "SelectionMode" in the extras picks the action button's label, what onClick does and the action
 * bar color. Results go back to the caller through setResult and finish, carrying the paint id and
 * color.
 */
package com.braretix.paintrack.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.braretix.paintrack.R;
import com.braretix.paintrack.data.PaintRepository;
import com.braretix.paintrack.views.AirGradientView;
import com.braretix.paintrack.views.SealerGradientView;
import com.google.firebase.analytics.FirebaseAnalytics;

import settings.AppSettings;
import util.PremiumManager;

import androidx.appcompat.app.AppCompatActivity;

import handlers.PaintCountClickListener;

import androidx.core.content.ContextCompat;

import dbhelper.PaintDatabase;

import app.ui.DialogChoiceListener;

import app.fragments.AdFragment;

import paintutil.PaintAttributeMapper;

import paintmodel.PaintType;

/**
 * Hosts PaintViewFragment in R.id.container and preloads an interstitial ad for users without the
 * premium unlock.
 */
public class PaintViewActivity extends AppCompatActivity {

    /**
     * Static, so one count is shared by every detail screen opened while the process lives;
     * onCreateView advances it and shows an ad when it reaches 10.
     */
    public static int adCounter = 5;

    public FirebaseAnalytics analytics;

    /**
     * The action bar must already exist when onCreate asks for it, since getSupportActionBar() is
     * dereferenced without a null check.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setContentView(R.layout.activity_paint_view);

        // On recreation the fragment manager restores the existing fragment itself, so adding one
        // again here would stack a second copy in the container.
        if (savedInstanceState == null) {

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.container, new PaintViewFragment());
            fragmentTransaction.commit();

        }

        Context context = getApplicationContext();

        // An ad is loaded only when none is already held in PremiumManager.interstitialAd, so
        // reopening the screen does not start a new load while one is pending or ready.
        if (!PremiumManager.isUnlocked(context) && PremiumManager.interstitialAd == null) {
            PremiumManager.loadInterstitialAd(this);
        }

        analytics = FirebaseAnalytics.getInstance(this);
    }

    /**
     * Loads the paint row, fills the color panel, name lines and bottle image, and handles the
     * action button, the wish-list menu items and the shop link. Wish-list writes go through
     * paintDatabase, which is assigned in onResume, so they work only once the fragment has
     * resumed.
     */
    public static class PaintViewFragment extends AdFragment implements View.OnClickListener
    {
        /**
         * Value used for "SelectionMode" when the extra is absent; it hides the action row and
         * shows the library color in the action bar.
         */
        public static final int NO_OPTION = 0;

        /**
         * Fields set in onCreateView and read later by onClick, the menu handlers,
         * buildSearchQuery and getStoreUrl; they stay at defaults if the intent had no extras.
         */
        public long paintId;
        public int selectionMode, subsetId;
        public boolean inWishList;
        public String paintColor, paintName, manufacturer;

        /**
         * Saved by onPrepareOptionsMenu; until then it is null and updateWishListMenu does
         * nothing.
         */
        public Menu menu;
        /**
         * Bottle count shown under the bottle image; updateBottleCount picks the empty or full
         * drawable from whether it is zero.
         */
        public int bottleCount = 0;
        public TextView bottleCountText;
        public ImageView bottleImage;
        public Button actionButton;
        public PaintRepository paintDatabase;

        @Override
        public final void onCreate(Bundle savedInstanceState)
        {
            // Declares before super.onCreate that this fragment contributes menu items, so
            // onCreateOptionsMenu and onPrepareOptionsMenu get called for it.
            setHasOptionsMenu(true);
            super.onCreate(savedInstanceState);
        }

        @Override
        public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
            inflater.inflate(R.menu.paint_view, menu);
        }

        /**
         * Steps run in order: advance the ad counter, read the extras, wire the buttons, query the
         * paint, build the effects text, style the color panel, fill the text lines, then set up
         * the bottle and wish-list state. It returns the bare layout early if the activity is gone
         * or the intent has no extras.
         */
        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
        {
            View rootView = inflater.inflate(R.layout.fragment_paint_view, container, false);

            PaintViewActivity activity = (PaintViewActivity) getActivity();

            if (activity == null) {
                return rootView;
            }

            Context context = activity.getApplicationContext();

            // Periodically show an interstitial ad to users without the unlock
            if (!PremiumManager.isUnlocked(context) && PremiumManager.interstitialAd != null) {

                // Starting from 5, the counter reaches 10 on the sixth view and the ad shows. It
                // then becomes 11 and wraps through 14 to 0 and back up to 10, so later ads come
                // every 15 views. It only moves while an ad is loaded and there is no unlock.
                if (adCounter == 10) {

                    PremiumManager.interstitialAd.show(activity);
                    // The shown ad is dropped and a fresh one requested, so the next show uses a
                    // new ad.
                    PremiumManager.interstitialAd = null;
                    PremiumManager.loadInterstitialAd(activity);

                    adCounter++;

                } else {

                    adCounter = ( (adCounter+1) % 15);
                }
            }

            // The same extras are read again in onClick when "SelectionMode" is 4.
            Bundle bundleAux = activity.getIntent().getExtras();

            if (bundleAux == null)
            {
                return rootView;
            }

            paintId = bundleAux.getLong("PaintID");
            selectionMode = bundleAux.getInt("SelectionMode", NO_OPTION);
            subsetId = bundleAux.getInt("SubsetID", -1);


            int count, isSealer, isMetallic, isWash, isContrast, isAir, isPigment, isAux, isPrimer, isTexture;
            // Defaults to true, so the SKU line is shown unless the preference has been turned
            // off.
            final boolean showSKU = activity.getSharedPreferences("OptionalManufacturers", Context.MODE_PRIVATE).getBoolean("ShowSku", true);

            TextView textColorName = (TextView) rootView.findViewById(R.id.ColorName);
            TextView textSecondLine = (TextView) rootView.findViewById(R.id.SecondaryLine);

            bottleImage = (ImageView) rootView.findViewById(R.id.BottleImage);
            ViewGroup colorPanel = (ViewGroup) rootView.findViewById(R.id.ColorPanel);
            LinearLayout pigmentLayout = (LinearLayout)rootView.findViewById(R.id.pigmentBackground);

            actionButton = (Button) rootView.findViewById(R.id.action_button);
            actionButton.setOnClickListener(this);

            final LinearLayout startFadedLayout = (LinearLayout)rootView.findViewById(R.id.layout_to_hide);

            // Both icons share one listener class, told apart by the second argument, 0 for add
            // and 1 for remove.
            ImageView addBottleButton = (ImageView)rootView.findViewById(R.id.add_bottle_image);
            addBottleButton.setOnClickListener(new PaintCountClickListener(this, 0));

            ImageView removeBottleButton = (ImageView)rootView.findViewById(R.id.remove_bottle_image);
            removeBottleButton.setOnClickListener(new PaintCountClickListener(this, 1));

            bottleCountText = (TextView)rootView.findViewById(R.id.bottle_count_text);

            // The action row starts visible and only the default branch of the switch below hides
            // it. Modes 1 to 4 each give the button its own label; any other mode, including
            // NO_OPTION, hides the row.
            startFadedLayout.setVisibility(View.VISIBLE);

            switch (selectionMode) {

                case 1:

                    actionButton.setText(R.string.button_use_for_color_tools);
                    break;

                case 2:

                    actionButton.setText(R.string.button_add_to_subset);
                    break;

                case 3:

                    actionButton.setText(R.string.button_remove_from_subset);
                    break;

                case 4:

                    actionButton.setText(R.string.button_add_to_wishlist);
                    break;

                default:
                    startFadedLayout.setVisibility(View.GONE);

            }

            setupAdView(rootView);

            // One query joins the paint with the user's row (count, wish list) and its bottle
            // info. Because the joins are LEFT OUTER, a paint the user has never touched still
            // returns one row, with the user columns empty.
            PaintDatabase daoController = PaintRepository.getInstance(activity);

            Cursor aCursor = daoController.getReadableDatabase()
                    .rawQuery("SELECT * FROM paint_info paints LEFT OUTER JOIN user_paints userpaints ON (userpaints.paintid=paints._id) LEFT OUTER JOIN bottle_info bottleInfo ON (paints.BottleID=bottleInfo.BottleID) WHERE _id = "
                    + paintId, null);

            // The result of moveToFirst is not checked; the reads below assume the id matched a
            // row.
            aCursor.moveToFirst();

            String nameCol = aCursor.getString(aCursor.getColumnIndex("PaintName"));
            // The stored color has no leading '#', which Color.parseColor needs, so it is added
            // here; the same string is returned to callers as "PaintColor".
            paintColor = "#" + aCursor.getString(aCursor.getColumnIndex("Color"));
            int color = Color.parseColor(paintColor);
            String manufacturerCol = aCursor.getString(aCursor.getColumnIndex("Manufacturer"));
            String paintClass = aCursor.getString(aCursor.getColumnIndex("paintClass"));
            String bottleType = aCursor.getString(aCursor.getColumnIndex("BottleSize"));
            String corporateId = aCursor.getString(aCursor.getColumnIndex("CorporateID"));
            String imageFileName = aCursor.getString(aCursor.getColumnIndex("FileName"));

            // Any wishlist value above zero counts as on the list.
            inWishList = aCursor.getInt(aCursor.getColumnIndex("wishlist")) > 0;
            count = aCursor.getInt(aCursor.getColumnIndex("count"));
            // Negative counts are clamped to 0, so the count text and the empty-bottle image never
            // show less than none.
            count = Math.max(count, 0);

            // The display type from PaintAttributeMapper picks the panel style further down; the
            // separate flags read below only build the name suffix, so a paint can list several
            // effects but is drawn in one style.
            PaintType type = PaintAttributeMapper.getPaintType(aCursor);
            // Each flag is normalised to 1 only when the column equals exactly 1; any other value
            // counts as off.
            isSealer = aCursor.getInt(aCursor.getColumnIndex("IsSealer")) == 1 ? 1 : 0;
            isMetallic = aCursor.getInt(aCursor.getColumnIndex("IsMetallic")) == 1 ? 1 : 0;
            isWash = aCursor.getInt(aCursor.getColumnIndex("IsWash")) == 1 ? 1 : 0;
            isContrast = aCursor.getInt(aCursor.getColumnIndex("IsContrast")) == 1 ? 1 : 0;
            isPigment = aCursor.getInt(aCursor.getColumnIndex("IsPigment")) == 1 ? 1 : 0;
            isAir = aCursor.getInt(aCursor.getColumnIndex("IsAir")) == 1 ? 1 : 0;
            isAux = aCursor.getInt(aCursor.getColumnIndex("IsAuxiliary")) == 1 ? 1 : 0;
            isPrimer = aCursor.getInt(aCursor.getColumnIndex("IsPrimer")) == 1 ? 1 : 0;
            isTexture = aCursor.getInt(aCursor.getColumnIndex("IsTexture")) == 1 ? 1 : 0;


            // Stays true until the first effect is added, so the first name is written without a
            // leading separator and each later one gets ", ". For example, Metallic and Wash both
            // set give "Metallic, Wash".
            boolean isPaint = true;
            String effects = "";


            // Metallic is always the first possible entry, so it assigns the string directly
            // instead of checking for a separator.
            if (isMetallic != 0) {
                effects = "Metallic";
                isPaint = false;
            }

            if (isWash != 0) {

                if (isPaint) {

                    isPaint = false;

                } else {

                    effects += ", ";
                }

                effects += "Wash";
            }

            if (isContrast != 0) {

                if (isPaint) {

                    isPaint = false;

                } else {

                    effects += ", ";
                }

                effects += "Contrast";
            }



            if (isAir != 0) {

                if (isPaint) {

                    isPaint = false;

                } else {

                    effects += ", ";
                }

                effects += "Air";
            }

            if (isPrimer != 0) {

                if (isPaint) {

                    isPaint = false;

                } else {

                    effects += ", ";
                }

                effects += "Primer";
            }

            if (isTexture != 0) {

                if (isPaint) {

                    isPaint = false;

                } else {

                    effects += ", ";
                }

                effects += "Texture";
            }

            if (isSealer != 0) {

                if (isPaint) {

                    isPaint = false;

                } else {

                    effects += ", ";
                }

                effects += "Sealer";
            }

            if (isPigment != 0) {

                if (isPaint) {

                    isPaint = false;

                } else {

                    effects += ", ";
                }

                effects += "Pigment";
            }

            if (isAux != 0) {

                if (isPaint) {

                    isPaint = false;

                } else {

                    effects += ", ";
                }

                effects += "Auxiliary";
            }

            // The cursor is closed once every column has been read; nothing after this line reads
            // from it.
            aCursor.close();

            colorPanel.setBackgroundColor(color);


            GradientDrawable metallicGradient;
            int [] colorList;

            // The plain fill set just above stays for any type not listed here; Pigment keeps it
            // and only reveals the pigment background layout.
            if (type == PaintType.Sealer) {

                colorPanel.setBackgroundColor(Color.GRAY);

                SealerGradientView gradientView = (SealerGradientView)rootView.findViewById(R.id.sealer_gradient);
                gradientView.setVisibility(View.VISIBLE);

            } else if (type == PaintType.Metallic) {

                // Five stops from top-left to bottom-right put a white highlight band in the
                // middle of the paint color to suggest sheen.
                colorList = new int[]{color, color, Color.WHITE, color, color};

                metallicGradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colorList);

                colorPanel.setBackground(metallicGradient);


            } else if (type == PaintType.Wash) {

                // White fades into the full color from top to bottom, with the lower two thirds
                // solid.
                colorList = new int[]{Color.WHITE, color, color};

                metallicGradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colorList);

                colorPanel.setBackground(metallicGradient);

            } else if (type == PaintType.Air) {

                // Air paints get a gray panel; the custom view drawn over it is given the paint
                // color.
                colorPanel.setBackgroundColor(Color.GRAY);

                AirGradientView airGradientView = (AirGradientView)rootView.findViewById(R.id.air_gradient);
                airGradientView.setColor(color);
                airGradientView.setVisibility(View.VISIBLE);

            } else if (type == PaintType.Pigment) {

                pigmentLayout.setVisibility(View.VISIBLE);
            }

            // The name is built up as name, then the effects in parentheses, then the bottle size.
            // For example, Wash with size "S" gives "Name (Wash) - S"; this full string is what
            // buildSearchQuery later splits.
            paintName = nameCol;

            if (!effects.equals("")) {

                paintName += " (" + effects + ")";
            }

            manufacturer = manufacturerCol;

            String bottleSizeLine, skuLine;

            // An empty BottleSize adds nothing, so no trailing dash appears.
            if (bottleType.isEmpty()) {

                bottleSizeLine = "";

            } else {

                bottleSizeLine = " - " + bottleType;
            }

            if (!bottleSizeLine.equals("")) {

                paintName += bottleSizeLine;
            }

            // The SKU goes on its own line only when the preference allows it and CorporateID is
            // non-empty.
            if (showSKU && !corporateId.isEmpty()) {

                skuLine = '\n' + "SKU: " + corporateId;

            } else {

                skuLine = "";
            }

            textColorName.setText(paintName);

            // An empty paint class drops its " - " part, giving "Manufacturer" or "Manufacturer -
            // Class", with the SKU line after either.
            if (paintClass.length() > 0) {

                textSecondLine.setText(manufacturerCol + " - " + paintClass + skuLine);

            } else {

                textSecondLine.setText(manufacturerCol + skuLine);
            }


            // Bottle drawables are named from the bottle's FileName with "ic_" in front and
            // "_empty" or "_full" after, and are looked up by name at runtime; an unknown name
            // makes getIdentifier return 0.
            String nameEmpty = "ic_" + imageFileName + "_empty";
            String nameFull = "ic_" + imageFileName + "_full";

            Resources resources = activity.getResources();
            final String packageName = activity.getPackageName();

            int idEmpty = resources.getIdentifier(nameEmpty, "drawable", packageName);
            int idFull = resources.getIdentifier(nameFull, "drawable", packageName);

            // The empty id goes under the paint_add_resource key and the full id under
            // paint_remove_resource; updateBottleCount reads them back from these tags, so they
            // must be set before it runs.
            bottleImage.setTag(R.id.paint_add_resource, idEmpty);
            bottleImage.setTag(R.id.paint_remove_resource, idFull);

            bottleCount = count;
            updateBottleCount();

            // Usually a no-op here, since the menu is not yet prepared; onPrepareOptionsMenu
            // repeats the call once it is.
            updateWishListMenu();

            // This runs after inWishList has been read, so in wish-list mode a paint already on
            // the list shows the remove label instead of the add label set earlier.
            if (selectionMode == 4 && inWishList) {

                actionButton.setText(R.string.button_remove_from_wishlist);
            }


            return rootView;
        }

        /**
         * In mode 4 the button toggles wish-list membership and the screen stays open. In every
         * other mode it hands the paint back to the caller with RESULT_OK, and the result includes
         * SubsetID, unlike returnResult.
         */
        @Override
        public final void onClick(View view) {

            if (selectionMode == 4) {

                Activity activity = getActivity();

                if (activity != null) {

                    Intent intent = activity.getIntent();
                    Bundle bundleAux = intent.getExtras();

                    if (bundleAux != null) {

                        // The id is read from the intent again rather than from the paintId field,
                        // and turned into text for the SQL.
                        String paintCode = String.valueOf(bundleAux.getLong("PaintID"));

                        if (!inWishList) {

                            addToWishList(paintCode);

                        } else {

                            removeFromWishList(paintCode);
                        }
                    }
                }
                
                return;
            }

            Activity activity = getActivity();

            Intent paintIdIntent = new Intent();

            paintIdIntent.putExtra("PaintID", paintId);
            paintIdIntent.putExtra("PaintColor", paintColor);
            paintIdIntent.putExtra("SubsetID", subsetId);

            activity.setResult(Activity.RESULT_OK, paintIdIntent);

            activity.finish();
        }

        /**
         * Menu items exist only from this point on, so the menu is stored and the wish-list add
         * and remove items are switched to match inWishList.
         */
        @Override
        public final void onPrepareOptionsMenu(Menu menu) {

            this.menu = menu;
            updateWishListMenu();
        }

        /**
         * Returns true only for the cart action; the other handled items do their work and still
         * return false.
         */
        @Override
        public final boolean onOptionsItemSelected(MenuItem item) {
            // Handle item selection
            switch (item.getItemId()) {

                case R.id.action_wish_list:

                    // Without the unlock, a non-cancelable dialog is shown instead; its positive
                    // button's listener gets this fragment.
                    if (PremiumManager.isUnlocked(getActivity().getApplicationContext())) {

                        addToWishList(Long.toString(paintId));

                    } else {

                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_DARK);

                        alertDialogBuilder.setTitle(R.string.wish_list_unlock_title);
                        alertDialogBuilder.setCancelable(false);
                        alertDialogBuilder.setMessage(R.string.wish_list_unlock_warning)
                                .setIcon(R.drawable.ic_wish_list)
                                .setNegativeButton(R.string.unlock_nothanks, new DismissDialogClickListener())
                                .setPositiveButton(R.string.unlock_string, new PaintViewConfirmClickListener(this));

                        // create alert dialog
                        AlertDialog alertDialog = alertDialogBuilder.create();

                        // show it
                        alertDialog.show();
                    }

                    return false;

                case R.id.action_wish_list_minus:

                    removeFromWishList(Long.toString(paintId));
                    return false;

                // The first word of the manufacturer decides the shop. Three literal prefixes open
                // their own site search from getStoreUrl. Any other manufacturer uses a general
                // store, which the user is asked to pick once before a link is opened.
                case R.id.action_cart:

                    String paintManufacturer = manufacturer.split(" ")[0];

                    switch (paintManufacturer) {

                        case "AK": {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(getStoreUrl()));
                            startActivity(intent);
                            break;
                        }
                        case "Abteilung": {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(getStoreUrl()));
                            startActivity(intent);
                            break;
                        }
                        case "Warcolours": {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(getStoreUrl()));
                            startActivity(intent);
                            break;
                        }
                        // HAS_USER_PICKED_STORE defaults to false. Until it is set, a store list
                        // is offered and the query with the manufacturer included is handed to the
                        // dialog listener, together with 5 and the activity.
                        default:
                            FragmentActivity activity = getActivity();
                            SharedPreferences storePreference = activity.getSharedPreferences("APP_STORE_PREFERENCES", Context.MODE_PRIVATE);

                            boolean userPickedStore = storePreference.getBoolean("HAS_USER_PICKED_STORE", false);
                            final String amazonBasedQuery = buildSearchQuery(true);

                            if (!userPickedStore) {

                                AlertDialog.Builder builder = new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_DARK);
                                builder.setTitle("Select Amazon Store")
                                        .setItems(R.array.amazon_stores, new DialogChoiceListener(amazonBasedQuery, 5, activity));

                                AlertDialog dialog = builder.create();

                                dialog.show();

                            } else {

                                // Once a store has been chosen, getStoreUrl builds the link
                                // through AppSettings.storeUrl.
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(getStoreUrl()));
                                startActivity(intent);
                            }

                            break;
                    }

                    return true;

                // With the unlock, the screen finishes with result code 100 and the paint id and
                // color. Without it, a non-cancelable dialog is shown whose positive listener gets
                // this fragment.
                case R.id.action_open_in_color_tools:

                    if (PremiumManager.isUnlocked(getActivity().getApplicationContext())) {

                        returnResult(100);

                    } else {

                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_DARK);

                        alertDialogBuilder.setTitle(R.string.color_tools_unlock_title);
                        alertDialogBuilder.setCancelable(false);
                        alertDialogBuilder.setMessage(R.string.color_tools_unlock_warning)
                                .setIcon(R.drawable.ic_tools_color)
                                .setNegativeButton(R.string.unlock_nothanks, new EmptyDialogClickListener())
                                .setPositiveButton(R.string.unlock_string, new PaintViewCancelClickListener(this));

                        // create alert dialog
                        AlertDialog alertDialog = alertDialogBuilder.create();

                        // show it
                        alertDialog.show();
                    }

                    return false;

                // The Up arrow just finishes the activity, with no result set.
                case android.R.id.home:

                    Activity activity = getActivity();

                    activity.finish();

                    return false;

                default:
                    return false;
            }
        }

        /**
         * Rewrites the user's row with wishlist set to 1. The count and scanlist values are copied
         * from the existing row by sub-selects, so they survive the replace; if no row exists yet,
         * both sub-selects give NULL. It needs paintDatabase from onResume, then updates the menu,
         * a toast and, in mode 4, the button label.
         */
        public final void addToWishList(String paintCode) {

            String sql = "INSERT OR REPLACE INTO user_paints (paintid, count, wishlist, scanlist) VALUES ("
                            +paintCode
                            +", (SELECT count FROM user_paints WHERE paintid = " + paintCode
                            +"), 1, (SELECT scanlist FROM user_paints WHERE paintid = " + paintCode
                        +"))";

            paintDatabase.getWritableDatabase().execSQL(sql);

            inWishList = true;
            updateWishListMenu();

            Toast toast = Toast.makeText(getActivity(), paintName + " added to wish list", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

            if (selectionMode == 4) {

                actionButton.setText(R.string.button_remove_from_wishlist);
            }
        }

        /**
         * Mirror of addToWishList with wishlist set to 0; the row is kept rather than deleted, so
         * count and scanlist are kept too.
         */
        public final void removeFromWishList(String paintCode) {


            String sql = "INSERT OR REPLACE INTO user_paints (paintid, count, wishlist, scanlist) VALUES ("
                            +paintCode
                            +", (SELECT count FROM user_paints WHERE paintid = " + paintCode
                            +"), 0, (SELECT scanlist FROM user_paints WHERE paintid = " + paintCode
                        +"))";

            paintDatabase.getWritableDatabase().execSQL(sql);

            inWishList = false;
            updateWishListMenu();

            Toast toast = Toast.makeText(getActivity(), paintName + " removed from wish list", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

            if (selectionMode == 4) {

                actionButton.setText(R.string.button_add_to_wishlist);
            }
        }

        /**
         * Joins the words of the manufacturer and then the words of paintName with '+'. For
         * example, manufacturer "A B" and paint name "C (Wash)" give "A+B+C+(Wash)". Since
         * paintName already carries the effects and bottle size, those words end up in the query
         * too.
         */
        public final String buildSearchQuery(boolean includeManufacturer) {

            String[] manufacturerName = manufacturer.split(" ");
            String[] paintNameSplit = paintName.split(" ");

            boolean firstTerm = true;

            String query = "";

            if (includeManufacturer) {

                for (String aManufacturerName : manufacturerName) {

                    if (firstTerm) {

                        query += aManufacturerName;
                        firstTerm = false;

                    } else {

                        query += "+" + aManufacturerName;
                    }
                }
            }

            // firstTerm is still true here only when the manufacturer was left out, so the first
            // paint word then gets no leading '+'.
            for (String aPaintNameSplit : paintNameSplit) {

                if (firstTerm) {

                    query += aPaintNameSplit;
                    firstTerm = false;

                } else {

                    query += "+" + aPaintNameSplit;
                }
            }

            return query;
        }

        /**
         * Picks the shop link from the first word of the manufacturer, using the same three
         * prefixes as the cart menu. Those three append the query without the manufacturer; any
         * other leaves the link to AppSettings.storeUrl with the manufacturer included.
         */
        public final String getStoreUrl() {

            String[] manufacturerName = manufacturer.split(" ");

            String storeUrl;

            switch (manufacturerName[0]) {

                case "AK":

                    storeUrl = "http://ak-interactive.com/?s=" + buildSearchQuery(false);

                    break;
                case "Abteilung":

                    storeUrl = "http://abteilung502.com/?s=" + buildSearchQuery(false);

                    break;
                    case "Warcolours":

                        storeUrl = "http://www.warcolours.com/index.php?route=product/category&path=59&tracking=TRACKING_ID" + buildSearchQuery(false);
                        break;
                default:
                    String amazonBasedQuery = buildSearchQuery(true);

                    storeUrl = AppSettings.storeUrl(getActivity(), amazonBasedQuery);

                    break;
            }

            return storeUrl;
        }

        /**
         * The count text is set even if the fragment is detached; the drawables need the activity,
         * so the method stops there when there is none.
         */
        public final void updateBottleCount() {

            bottleCountText.setText(String.valueOf(bottleCount));

            FragmentActivity activity = getActivity();

            if (activity == null) {

                return;
            }

            // Zero hides the number and shows the empty-bottle drawable; any positive count shows
            // the number over the full-bottle drawable. Both drawable ids come from the tags set
            // in onCreateView.
            if (bottleCount == 0) {

                bottleCountText.setVisibility(View.GONE);

                Drawable bottleEmpty = ContextCompat.getDrawable(activity, (int) bottleImage.getTag(R.id.paint_add_resource));

                bottleImage.setImageDrawable(bottleEmpty);

            } else {

                bottleCountText.setVisibility(View.VISIBLE);

                Drawable bottleFull = ContextCompat.getDrawable(activity, (int) bottleImage.getTag(R.id.paint_remove_resource));

                bottleImage.setImageDrawable(bottleFull);
            }
        }

        /**
         * Like the non-wish-list path of onClick, but the caller picks the result code and
         * SubsetID is not included.
         */
        public final void returnResult(int resultCode) {

            Activity activity = getActivity();

            Intent paintIdIntent = new Intent();

            paintIdIntent.putExtra("PaintID", paintId);
            paintIdIntent.putExtra("PaintColor", paintColor);

            activity.setResult(resultCode, paintIdIntent);

            activity.finish();
        }

        /**
         * Exactly one of the two wish-list items is visible at a time: remove when the paint is on
         * the list, add when it is not.
         */
        public final void updateWishListMenu() {

            if (menu != null) {

                MenuItem wishListMenuItem = menu.findItem(R.id.action_wish_list);
                MenuItem wishListDeleteMenuItem = menu.findItem(R.id.action_wish_list_minus);

                if (inWishList) {

                    wishListDeleteMenuItem.setVisible(true);
                    wishListMenuItem.setVisible(false);

                } else {

                    wishListDeleteMenuItem.setVisible(false);
                    wishListMenuItem.setVisible(true);
                }
            }
        }

        @Override
        public final void onResume() {

            super.onResume();

            FragmentActivity activity = getActivity();
            // The repository is fetched on every resume, and the wish-list writes depend on this
            // assignment.
            paintDatabase = PaintRepository.getInstance(activity);

            if (activity instanceof AppCompatActivity) {

                ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();

                if (actionBar != null) {

                    int toolColor;

                    // Each selection mode gets a color: 1 and 6 share the color-tools color, 2 and
                    // 3 the sets color, 4 the wish-list color and 5 the scan color. Any other
                    // mode, including NO_OPTION, gets the library color.
                    switch (selectionMode) {
                        case 1:
                        case 6:
                            toolColor = R.color.toolColor_colorTools;
                            break;
                        case 2:
                        case 3:
                            toolColor = R.color.toolColor_sets;
                            break;
                        case 4:
                            toolColor = R.color.toolColor_wish_list;
                            break;
                        case 5:
                            toolColor = R.color.toolColor_scan;
                            break;
                        default:
                            toolColor = R.color.toolColor_library;
                            break;
                    }

                    actionBar.setBackgroundDrawable(
                        new ColorDrawable(ContextCompat.getColor(activity, toolColor)));
                }
            }
        }
    }
}
