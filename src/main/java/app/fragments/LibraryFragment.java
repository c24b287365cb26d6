/*
 * Base for the paint library screens: builds the search menu, runs the menu actions (scan, sort,
 * grid or list view, manufacturer choice, CSV export) and passes search and view-mode changes on
 * to the ManufacturerLibraryFragment pages held in its child fragment manager. Barcode scanning
 * runs in steps: the camera permission check, a first-time help dialog, the scanner launch, then
 * onActivityResult looks the barcode up and opens the paint. Subclasses call beforeCreateView and
 * afterCreateView around building their view, and must set viewPager and adapter before onResume.
 * The search text is static, so every library screen shares it.
 */
package app.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.braretix.paintrack.R;
import com.braretix.paintrack.activities.CaptureActionBarActivity;
import com.braretix.paintrack.activities.MainActivity;
import com.braretix.paintrack.activities.ManufacturerSelectionActivity;
import com.braretix.paintrack.activities.PaintPickerActivity;
import com.braretix.paintrack.activities.PaintViewActivity;
import com.braretix.paintrack.data.PaintQueryStrings;
import com.braretix.paintrack.data.PaintRepository;
import com.braretix.paintrack.standardComponents.PaintRackSearchView;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.opencsv.CSVWriter;

import settings.AppSettings;
import util.PremiumManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.manufacturer.ManufacturerPagerAdapter;

import app.ui.BarcodeScannerDialogFragment;
import app.ui.DialogChoiceListener;
import app.ui.ManufacturerLibraryFragment;

import paintutil.PaintAttributeMapper;

import androidx.core.content.ContextCompat;

import listeners.SearchViewCollapsedListener;

import paintmodel.PaintInfo;
import barcode.ScanIntentBuilder;

import handlers.ClickHandler;
import listeners.ColorSelectionListener;

public abstract class LibraryFragment extends AdFragment implements SearchView.OnQueryTextListener,
		ClickHandler, SearchViewCollapsedListener, ColorSelectionListener {
	/**
	 * Kept across menu rebuilds; onCreateOptionsMenu re-expands the search box whenever this is
	 * non-empty.
	 */
	public static String searchQuery = "";

	public PaintRepository database;
	public ViewPager viewPager;
	public ManufacturerPagerAdapter adapter;
	public AlertDialog dialog;
	public boolean cameraGranted = false;
	public boolean cameraDenied = false;
	/**
	 * Picks the action bar colour in onResume and travels to the scanner as the ScanMode extra.
	 */
	public int toolMode = 0;


	/**
	 * Hook for subclasses, called after the library menu is inflated and before the search view is
	 * configured.
	 */
	public void addMenuItems(Menu menu) {
	}

	@Override
	public final boolean onQueryTextSubmit(String query) {
		// Filtering already happens as the text changes, so submit is left to the SearchView's
		// default handling.
		return false;
	}

	@Override
	public final boolean onQueryTextChange(String newText) {
		// Apostrophes are stripped, e.g. "Artist's" becomes "Artists"; clearing the text does not
		// reload, that happens when the search view collapses.
		searchQuery = newText.replaceAll("'", "");
		if (!searchQuery.equals("")) {
			refresh();
		}
		return true;
	}

	@Override
	public final void onSearchViewCollapsed() {
		// Collapsing always reloads, covering the empty-text case that onQueryTextChange skips.
		searchQuery = "";
		refresh();
	}


	@Override
	public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

		inflater.inflate(R.menu.library, menu);
		addMenuItems(menu);
		MenuItem searchItem = menu.findItem(R.id.action_search);
		PaintRackSearchView searchView = (PaintRackSearchView) searchItem.getActionView();
		searchView.setActionViewCollapsedListener(this);
		FragmentActivity context = getActivity();

		searchView.setOnQueryTextListener(this);

		Drawable searchSML = ContextCompat.getDrawable(context, R.drawable.ic_action_search);
		Drawable searchIconSM = ContextCompat.getDrawable(context, R.drawable.ic_action_search_small);

		ImageView searchView1 = searchView.findViewById(R.id.search_button);
		searchView1.setImageDrawable(searchSML);

		SearchView.SearchAutoComplete searchAutoComplete = searchView.findViewById(R.id.search_src_text);
		// Three spaces give room for the icon: the span over index 1 to 2 replaces the middle
		// space, so the hint reads space, icon, space, then the hint text.
		SpannableStringBuilder ssb = new SpannableStringBuilder("   ");
		String hint = getSearchHint(getActivity());
		ssb.append(hint);
		int textsize = (int) searchAutoComplete.getTextSize();
		// Square bounds equal to the text size in pixels keep the icon the height of the typed
		// text.
		searchIconSM.setBounds(0, 0, textsize, textsize);
		ImageSpan imageSpan = new ImageSpan(searchIconSM);
		ssb.setSpan(imageSpan, 1, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		searchAutoComplete.setHint(ssb);
		searchAutoComplete.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		ImageView imageViewClose = searchView.findViewById(R.id.search_close_btn);
		imageViewClose.setImageResource(R.drawable.ic_cancel_small);
		// 192 of 255 leaves the close icon about three quarters opaque.
		imageViewClose.setImageAlpha(192);
		searchAutoComplete.setTextColor(ContextCompat.getColor(context, R.color.dark_font_color));

		// Leave search pane expanded if search text is not empty
		if (!searchQuery.isEmpty()) {
			searchItem.expandActionView();
		}
	}

	public String getSearchHint(FragmentActivity activity) {
		return activity.getString(R.string.search_hint);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		FragmentActivity activity = this.getActivity();

		if (activity == null) {
			// While detached the item is still reported as handled, but nothing happens.
			return true;
		}

		if (itemId == R.id.action_scan) {
			// When permission is not yet held no scan starts here; onRequestPermissionsResult
			// records the answer and onResume acts on it.
			if (PaintAttributeMapper.checkCameraPermission(getActivity(), this)) {
				startScan();
			}
			return true;
		} else {
			if (itemId == R.id.action_sort) {

				AlertDialog.Builder builder1 = new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_DARK);
				builder1.setTitle("Sort by...");
				DialogChoiceListener clickListener = new DialogChoiceListener(this, activity, 4);
				builder1.setItems(R.array.sort_objects, clickListener);
				builder1.show();

				return true;
			} else {
				if (itemId == R.id.action_grid) {
					SharedPreferences defaultSharedPreferences = activity.getSharedPreferences("GlobalLibraryPrefs", 0);
					SharedPreferences.Editor editor = defaultSharedPreferences.edit();
					// Stores 0 for grid (1 for list below); refreshViewMode applies the mode to
					// the pages and invalidateOptionsMenu makes onPrepareOptionsMenu swap the
					// toggle items.
					editor.putInt("GlobalLibraryViewMode", 0);
					editor.apply();
					refreshViewMode();
					activity.invalidateOptionsMenu();
					return true;
				} else {
					if (itemId == R.id.action_list) {
						SharedPreferences defaultSharedPreferences1 = getActivity().getSharedPreferences("GlobalLibraryPrefs", 0);
						SharedPreferences.Editor editor1 = defaultSharedPreferences1.edit();
						editor1.putInt("GlobalLibraryViewMode", 1);
						editor1.apply();
						refreshViewMode();
						activity.invalidateOptionsMenu();
						return true;
					} else {
						if (itemId == R.id.action_select_manufacturers) {
							Intent intent = new Intent(getActivity(), ManufacturerSelectionActivity.class);
							startActivity(intent);
							return true;
						} else if (itemId == R.id.action_export_library) {
							// Without the unlock a non-cancelable dialog offers "no thanks" (code
							// 0) or the unlock screen (code 1); it is kept in dialog so onPause
							// can dismiss it.
							if (!PremiumManager.isUnlocked(getActivity().getApplicationContext())) {

								AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_DARK);
								builder.setTitle(R.string.libray_export_unlock_title);
								builder.setCancelable(false);
								builder.setMessage(R.string.library_backup_unlock_warning);
								builder.setIcon(R.drawable.ic_unlocked);
								builder.setNegativeButton(R.string.unlock_nothanks, new ButtonClickListener(this, 0));
								builder.setPositiveButton(R.string.unlock_string, new ButtonClickListener(this, 1));
								dialog = builder.create();
								dialog.show();

								return true;

							}

							List<PaintQueryStrings> list = new LinkedList<>();
							// Only paints with a count above zero are exported, joined to their
							// catalogue rows and sorted so the file groups by manufacturer, then
							// SKU and name.
							Cursor cursor = database.getReadableDatabase()
									.rawQuery("SELECT * FROM user_paints INNER JOIN paint_info ON (user_paints.paintId = paint_info._id) WHERE user_paints.count > 0 ORDER BY Manufacturer, CorporateID, PaintName, paintClass, BottleSize",
											null);
							// On an empty result isAfterLast is already true, so the loop is
							// skipped and the file holds only the header.
							cursor.moveToFirst();
							while (!cursor.isAfterLast()) {
								String brand = cursor.getString(cursor.getColumnIndex("Manufacturer"));
								String sku = cursor.getString(cursor.getColumnIndex("CorporateID"));
								String paintName = cursor.getString(cursor.getColumnIndex("PaintName"));
								String paintType = cursor.getString(cursor.getColumnIndex("paintClass"));
								String bottleSize = cursor.getString(cursor.getColumnIndex("BottleSize"));
								// The count is read as an int and turned into text so the CSV gets
								// plain digits.
								String count = String.valueOf(cursor.getInt(cursor.getColumnIndex("count")));
								PaintQueryStrings paintStrings = new PaintQueryStrings();
								paintStrings.brand = brand;
								paintStrings.sku = sku;
								paintStrings.paintName = paintName;
								paintStrings.paintClass = paintType;
								paintStrings.bottleSize = bottleSize;
								paintStrings.count = count;
								list.add(paintStrings);
								cursor.moveToNext();
							}
							cursor.close();

							// Seconds in the name keep exports made at different times from
							// overwriting each other.
							String timestamp = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").format(new Date());
							String fileName = String.join("",
									"paintRack_export_",
									timestamp,
									".csv");
							// Written to the app's private files directory; the share URI below is
							// built from the same directory and name.
							File mediaFile = new File(activity.getFilesDir(), fileName);

							try {
								FileWriter fileWriter = new FileWriter(mediaFile);
								CSVWriter writer = new CSVWriter(fileWriter);
								String[] headerLine = {"Brand", "SKU", "Paint Name", "Paint Class", "Size", "Count"};

								writer.writeNext(headerLine);

								for (int i = 0; i < list.size(); i++) {

									PaintQueryStrings paint = list.get(i);

									String[] data = {paint.brand, paint.sku, paint.paintName, paint.paintClass,
											paint.bottleSize, paint.count};

									writer.writeNext(data);
								}

								// Closing the CSVWriter flushes it and closes the FileWriter
								// beneath it.
								writer.close();
							} catch (IOException e) {
								// A write failure becomes an unchecked exception, so nothing is
								// shared.
								throw new RuntimeException(e);
							}

							File file = new File(activity.getFilesDir(), "");
							File newFile = new File(file, fileName);
							// The authority string must match a FileProvider declared for the app,
							// or getUriForFile throws.
							Uri uri = FileProvider.getUriForFile(activity, "com.braretix.provider", newFile);

							// Create an intent to share the file
							Intent shareIntent = new Intent(Intent.ACTION_SEND);
							shareIntent.setType("text/csv");
							// Lets whichever app the user picks read the file through the URI.
							shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
							shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
							startActivity(Intent.createChooser(shareIntent, "Export library as CSV"));

							return true;
						} else {
							// Unknown items return false so other handlers can process them.
							return false;
						}

					}
				}
			}
		}
	}

	/**
	 * Hook for subclasses to add extras to the paint detail intent after a scan; PaintID is put
	 * after this call, so it overrides any PaintID set here.
	 */
	public void configureScanIntent(Intent intent) {
	}

	@Override
	public final void refresh() {

		// getChildFragmentManager throws when the fragment is not attached, hence the isAdded
		// check.
		if (this.isAdded()) {
			FragmentManager childFragmentManager = getChildFragmentManager();
			List<Fragment> list = childFragmentManager.getFragments();
			// Only ManufacturerLibraryFragment pages reload; other child fragments are skipped.
			for (int i = 0; i < list.size(); i++) {
				Fragment fragment = list.get(i);
				if (fragment instanceof ManufacturerLibraryFragment)
					((ManufacturerLibraryFragment) fragment).reloadPaints();
			}
		}
	}

	@Override
	public final void onPrepareOptionsMenu(Menu menu) {

		FragmentActivity activity = getActivity();

		// While any drawer is open the toggle items are left as they are.
		if (activity instanceof MainActivity) {
			MainActivity activity1 = (MainActivity) getActivity();
			if (activity1.navigationDrawer.isDrawerOpen() || activity1.filterDrawer.isDrawerOpen())
				return;
		} else {
			if (activity instanceof PaintPickerActivity) {
				PaintPickerActivity activity1 = (PaintPickerActivity) getActivity();
				if (activity1.filterDrawer.isDrawerOpen())
					return;
			}
		}

		MenuItem gridItem = menu.findItem(R.id.action_grid);
		MenuItem listItem = menu.findItem(R.id.action_list);

		if (gridItem == null || listItem == null)
			return;

		// Only the item for the other mode is shown: in grid mode the list toggle is visible, and
		// vice versa.
		if (AppSettings.isGridMode(activity)) {
			gridItem.setVisible(false);
			listItem.setVisible(true);
		} else {
			gridItem.setVisible(true);
			listItem.setVisible(false);
		}
	}

	@Override
	public void onPause() {
		// Closes whichever dialog was last shown here, the export unlock or the permission-denied
		// one.
		if (dialog != null) {
			dialog.dismiss();
		}
		super.onPause();
	}

	public final void refreshViewMode() {
		boolean showGrid = AppSettings.isGridMode(this.getActivity());
		FragmentManager fm = getChildFragmentManager();
		List<Fragment> list = fm.getFragments();
		for (int i = 0; i < list.size(); i++) {
			Fragment fragment = list.get(i);
			if (fragment instanceof ManufacturerLibraryFragment) {
				ManufacturerLibraryFragment fr = (ManufacturerLibraryFragment) fragment;
				// The static flag is set only when at least one page is present, and gets the same
				// value each time through the loop.
				ManufacturerLibraryFragment.showGrid = showGrid;
				if (showGrid) {
					fr.listView.setVisibility(View.GONE);
					fr.gridView.setVisibility(View.VISIBLE);
				} else {
					fr.listView.setVisibility(View.VISIBLE);
					fr.gridView.setVisibility(View.GONE);
				}
			}
		}
	}

	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// 80 is the camera permission request code; the result is only recorded here and acted on
		// in onResume().
		if (requestCode == 80) {
			if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
				cameraGranted = true;
			} else {
				cameraDenied = true;
			}
		}
	}

	@Override
	public void onResume() {
		Context context = getActivity();

		int color = 0;
		SharedPreferences sharedPreferences = context.getSharedPreferences("OptionalManufacturers", 0);
		// A new adapter makes the pager rebuild its pages after the manufacturer choice changes;
		// toolMode and wishlistOnly carry over from the old adapter, which must already exist, and
		// the flag is cleared so this runs once per change.
		if (sharedPreferences.getBoolean("UserChangedManufacturers", false)) {
			ManufacturerPagerAdapter oldAdapter = adapter;
			FragmentManager fm = getChildFragmentManager();
			FragmentActivity activity = getActivity();
			adapter = new ManufacturerPagerAdapter(fm);
			adapter.context = activity;
			adapter.toolMode = oldAdapter.toolMode;
			adapter.wishlistOnly = oldAdapter.wishlistOnly;
			viewPager.setAdapter(adapter);
			sharedPreferences.edit().putBoolean("UserChangedManufacturers", false).apply();
		}

		if (context instanceof AppCompatActivity) {

			ActionBar actionBar = ((AppCompatActivity) context).getSupportActionBar();

			// Modes 1 and 6 share the colour-tools colour, 2 and 3 the sets colour, 4 is wish
			// list, 5 is scan, and any other value uses the library colour.
			switch (toolMode) {
				case 1:
					color = R.color.toolColor_colorTools;
					break;
				case 6:
					color = R.color.toolColor_colorTools;
					break;
				case 2:
					color = R.color.toolColor_sets;
					break;
				case 3:
					color = R.color.toolColor_sets;
					break;
				case 4:
					color = R.color.toolColor_wish_list;
					break;
				case 5:
					color = R.color.toolColor_scan;
					break;
				default:
					color = R.color.toolColor_library;
			}

			if (actionBar != null) {
				actionBar.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, color)));
			}
		}

		// Fetched on every resume, so it is set before the pages refresh and before
		// onActivityResult uses it.
		database = PaintRepository.getInstance(context);
		refreshViewMode();

		super.onResume();

		// Acted on after super.onResume() so a granted scan or the denial dialog follows the permission
		// reply, then both flags reset so it runs once.
		if (cameraGranted) {
			startScan();
		} else if (cameraDenied) {
			dialog = PaintAttributeMapper.createPermissionDeniedDialog(getActivity());
			dialog.show();
		}

		cameraGranted = false;
		cameraDenied = false;
	}

	public final void startScan() {

		SharedPreferences prefs = getActivity().getApplicationContext().getSharedPreferences("BarcodeDialog", 0);
		boolean isFirstScan = prefs.getBoolean("IsFirstScan", true);

		// The help dialog only appears until it is dismissed via handle(), which clears IsFirstScan.
		if (isFirstScan) {
			BarcodeScannerDialogFragment dialog = new BarcodeScannerDialogFragment();
			// Request code 5 targets this fragment; launching waits for handle() while the help
			// dialog is shown.
			dialog.setTargetFragment(this, 5);
			FragmentManager fm = getActivity().getSupportFragmentManager();
			dialog.show(fm, "bar code scanner helper");
		} else {
			launchScanner();
		}
	}

	@Override
	public final void handle() {
		Context context = this.getActivity();
		if (context != null) {
			// IsFirstScan is cleared before the scanner starts, so the help dialog does not appear
			// on later scans.
			SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("BarcodeDialog", 0);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("IsFirstScan", false);
			editor.apply();
			launchScanner();
		}
	}

	/**
	 * Before a library view is built: the screen has its options menu.
	 */
	public final void beforeCreateView() {
		setHasOptionsMenu(true);
	}

	/**
	 * After a library view is built: its banner is set up.
	 */
	public final void afterCreateView(View view) {
		setupAdView(view);
	}

	public final void launchScanner() {
		// ScanIntentBuilder holds the extras, formats, capture activity and request code that are
		// copied into the intent below.
		ScanIntentBuilder integrator = new ScanIntentBuilder(this);
		integrator.captureActivity = CaptureActionBarActivity.class;
		HashMap extras = integrator.extras;
		// Width and height of the scan area, in the capture activity's units.
		extras.put("SCAN_WIDTH", 640);
		extras.put("SCAN_HEIGHT", 480);
		extras.put("SCAN_MODE", "PRODUCT_MODE");
		extras.put("PROMPT_MESSAGE", "Scan paint bottle barcode");
		extras.put("ScanMode", toolMode);

		integrator.barcodeFormats = IntentIntegrator.PRODUCT_CODE_TYPES;
		if (integrator.captureActivity == null) {
			integrator.captureActivity = CaptureActivity.class;
		}
		Intent intent = new Intent(integrator.activity, integrator.captureActivity);
		intent.setAction("com.google.zxing.client.android.SCAN");
		if (integrator.barcodeFormats != null) {
			// Formats are passed as one comma-separated list
			StringBuilder joinedFormats = new StringBuilder();
			// Formats are joined with commas, e.g. A, B and C become "A,B,C" with no trailing
			// comma.
			for (String format : (Collection<String>) integrator.barcodeFormats) {
				if (joinedFormats.length() > 0) {
					joinedFormats.append(',');
				}
				joinedFormats.append(format);
			}
			intent.putExtra("SCAN_FORMATS", joinedFormats.toString());
		}
		// Clears any capture activity already above this one in the task, so each scan starts
		// fresh.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		// Each extra keeps its runtime type; any type not listed, such as the String values here,
		// is sent as its toString text.
		for (Map.Entry entry : (Set<Map.Entry>) extras.entrySet()) {
			String key = (String) entry.getKey();
			Object value = entry.getValue();
			if (value instanceof Integer) {
				intent.putExtra(key, (Integer) value);
				continue;
			}
			if (value instanceof Long) {
				intent.putExtra(key, (Long) value);
				continue;
			}
			if (value instanceof Boolean) {
				intent.putExtra(key, (Boolean) value);
				continue;
			}
			if (value instanceof Double) {
				intent.putExtra(key, (Double) value);
				continue;
			}
			if (value instanceof Float) {
				intent.putExtra(key, (Float) value);
				continue;
			}
			if (value instanceof Bundle) {
				intent.putExtra(key, (Bundle) value);
				continue;
			}
			intent.putExtra(key, value.toString());
		}
		// Started from the fragment, so the result returns to this fragment's onActivityResult.
		integrator.fragment.startActivityForResult(intent, integrator.requestCode);
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent intent) {

		IntentResult scanResult = null;

		// Only results with the scanner request code are parsed; anything else, or a result with
		// no intent, goes to the superclass.
		if (requestCode == IntentIntegrator.REQUEST_CODE) {

			if (resultCode == Activity.RESULT_OK) {

				String contents = intent.getStringExtra("SCAN_RESULT");
				String formatName = intent.getStringExtra("SCAN_RESULT_FORMAT");
				byte[] rawBytes = intent.getByteArrayExtra("SCAN_RESULT_BYTES");
				int intentOrientation = intent.getIntExtra("SCAN_RESULT_ORIENTATION", Integer.MIN_VALUE);
				Integer orientation = (intentOrientation == Integer.MIN_VALUE) ? null : intentOrientation;
				String errorCorrectionLevel = intent.getStringExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL");
				String barcodeImagePath = intent.getStringExtra("SCAN_RESULT_IMAGE_PATH");
				scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);

			} else {
				// Cancelled results are parsed too; a lookup happens only when parsing returns a
				// result and the intent is present.
				scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
			}

		}

		if (scanResult != null && intent != null) {
			FragmentActivity activity = getActivity();
			String barcode = intent.getStringExtra("SCAN_RESULT");
			// An unknown barcode gives a short toast rather than opening a detail screen.
			PaintInfo paint = database.findPaintByBarcode(barcode);
			if (paint == null) {
				Toast.makeText(activity, "No matching barcode found", Toast.LENGTH_SHORT).show();
			} else {
				long paintID = paint.id;

				Intent detailIntent = new Intent(activity, PaintViewActivity.class);
				// The subclass adds its extras before PaintID, then the detail screen opens for
				// the matched paint.
				configureScanIntent(detailIntent);
				detailIntent.putExtra("PaintID", paintID);
				startActivity(detailIntent);
			}

		} else {
			super.onActivityResult(requestCode, resultCode, intent);
		}
	}
}
