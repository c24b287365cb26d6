package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import paintutil.PaintAttributeMapper;
import app.manufacturer.CompanyPagerAdapter;
import paintmodel.PaintInfo;
import paintmodel.PaintType;
import colorpicker.ColorPicker;
import colorpicker.HexColorCallback;
import listeners.ColorSelectionListener;
import settings.AppSettings;
import util.PremiumManager;

import com.braretix.paintrack.R;
import com.braretix.paintrack.activities.CameraColorPickerActivity;
import com.braretix.paintrack.activities.ImageColorPickerActivity;
import com.braretix.paintrack.activities.MainActivity;
import com.braretix.paintrack.activities.PaintPickerActivity;
import com.braretix.paintrack.data.PaintRepository;

/**
 * @brief Color tools for the selected paint
 *
 * We have tools to show matches, tools to show complementary colors,
 * tools to show analogous colors and tools to show triads.  Standard
 * color theory stuff.
 */
public class ColorToolsFragment
		extends Fragment
		implements View.OnClickListener, ColorSelectionListener,
		ColorToolsCallback, SelectionChangeListener,
		HexColorCallback {
	/** @brief Should the camera picker be opened on resume? */
	public boolean cameraPickRequested;

	/** @brief Should the fallback dialog be shown on resume? */
	public boolean colorPickerRequested;

	/** @brief Main activity, associated with this tabbed activity */
	public MainActivity mainActivity;

	/** @brief The panel holding the selected color */
	public RelativeLayout colorPanel;

	/** @brief The view showing some swatches of color */
	public ImageView colorToolsImageView;

	/** @brief Background shown for pigment paints */
	public LinearLayout pigmentBackgroundView;

	/** @brief The name of the selected paint */
	public TextView colorNameView;

	/** @brief The manufacturer color name (and product ID) of the selected paint */
	public TextView secondaryLineView;

	/** @brief The view pager holding the complementary color manufacturers */
	public ViewPager complementaryPager;

	/** @brief The view pager holding the analogous color manufacturers */
	public ViewPager analogousPager;

	/** @brief The view pager holding the triad color manufacturers */
	public ViewPager triadPager;

	/** @brief The view pager holding the match color manufacturers */
	public ViewPager matchPager;

	/** @brief The currently displayed and almost modal dialog */
	public Dialog dialog;

	/** @brief Pager adapters that builds sub-fragments */
	public CompanyPagerAdapter complementaryAdapter;

	/** @brief Pager adapter that builds sub-fragments */
	public CompanyPagerAdapter triadAdapter;

	/** @brief Pager adapter that builds sub-fragments */
	public CompanyPagerAdapter analogousAdapter;

	/** @brief Pager adapter that builds sub-fragments */
	public CompanyPagerAdapter matchAdapter;

	/** @brief Flag setting for when we're in lifecycle and shouldn't change the menu */
	public boolean skipMenuUpdate;

	/** @brief Fragment lifecycle is in the middle of save state */
	public boolean stateSaved;

	/**
	 * Constructor
	 */
	public ColorToolsFragment() {
		cameraPickRequested = false;
		colorPickerRequested = false;
		skipMenuUpdate = false;
		stateSaved = false;
	}

	/**
	 * @see Fragment#onAttach(Context)
	 */
	@Override
	public void onAttach(final Context context) {
		super.onAttach(context);
		if (context instanceof MainActivity) {
			mainActivity = (MainActivity) context;
		}
	}

	/**
	 * Creates the pager adapters.
	 */
	@Override
	public void onCreate(final Bundle savedState) {
		// The adapters are built here, before the view exists, because the inflating method hands
		// them straight to the pagers. The final numbers passed to the adapters (1, 0, 3, 5)
		// differ from the page-listener indices (0 to 3) given to the same pagers later.
		super.onCreate(savedState);

		final MainActivity activity = mainActivity;
		final FragmentManager fm = getChildFragmentManager();

		complementaryAdapter = new CompanyPagerAdapter(fm, activity, 1);
		analogousAdapter = new CompanyPagerAdapter(fm, activity, 0);
		triadAdapter = new CompanyPagerAdapter(fm, activity, 3);
		matchAdapter = new CompanyPagerAdapter(fm, activity, 5);
	}

	/**
	 * @see Fragment#onCreateOptionsMenu(Menu, MenuInflater)
	 */
	@Override
	public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
		inflater.inflate(R.menu.menu_color_tools, menu);
	}

	/**
	 * Inflates the layout and binds the buttons and pagers.
	 */
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		// Runs before inflation so the options menu setup happens before any view is bound.
		setHasOptionsMenu(true);

		final View view = inflater.inflate(R.layout.fragment_color_tools, container, false);
		colorPanel = view.findViewById(R.id.ColorPanel);
		colorToolsImageView = view.findViewById(R.id.colorToolsImage);

		final ImageButton actionButton = view.findViewById(R.id.action_button);
		actionButton.setOnClickListener(this);
		final ImageButton actionButtonCamera = view.findViewById(R.id.action_button_camera);
		actionButtonCamera.setOnClickListener(this);
		final ImageButton actionButtonHexSelect = view.findViewById(R.id.action_button_hex_selection);
		actionButtonHexSelect.setOnClickListener(this);
		final ImageButton actionButtonImageSelect = view.findViewById(R.id.action_button_image_selection);
		actionButtonImageSelect.setOnClickListener(this);

		complementaryPager = view.findViewById(R.id.complementary_pager);
		complementaryPager.setAdapter(complementaryAdapter);
		// Listener indices are complementary 0, analogous 1, triad 2 and match 3.
		complementaryPager.addOnPageChangeListener(new PagerPageListener(this, 0));

		analogousPager = view.findViewById(R.id.analogous_pager);
		analogousPager.setAdapter(analogousAdapter);
		analogousPager.addOnPageChangeListener(new PagerPageListener(this, 1));

		triadPager = view.findViewById(R.id.triad_pager);
		triadPager.setAdapter(triadAdapter);
		triadPager.addOnPageChangeListener(new PagerPageListener(this, 2));

		matchPager = view.findViewById(R.id.match_pager);
		matchPager.setAdapter(matchAdapter);
		matchPager.addOnPageChangeListener(new PagerPageListener(this, 3));

		colorNameView = view.findViewById(R.id.ColorName);
		secondaryLineView = view.findViewById(R.id.SecondaryLine);
		pigmentBackgroundView = view.findViewById(R.id.pigmentBackground);

		return view;
	}

	/**
	 * Dismisses the open dialog, if any.
	 */
	@Override
	public void onPause() {
		// Dismissing here keeps a shown dialog from outliving the fragment's view.
		if (dialog != null) {
			dialog.dismiss();
		}
		super.onPause();
	}

	/**
	 * Handles the filter and distance menu items.
	 */
	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		final int itemId = item.getItemId();
		Fragment fragment = this;

		final FragmentActivity activity = fragment.getActivity();
		if (itemId == R.id.action_filters) {
			FragmentActivity fragmentActivity = fragment.getActivity();
			if (fragmentActivity instanceof MainActivity) {
				MainActivity mainActivity = (MainActivity) fragmentActivity;
				mainActivity.onShow();
			}
		} else if (itemId == R.id.action_show_distances) {
			// The preference is written before the adapters are told, so the menu rebuild
			// triggered above reads the new value.
			if (activity != null) {
				activity.invalidateOptionsMenu();
				final SharedPreferences prefs = activity.getSharedPreferences("GlobalColorToolsPrefs", Context.MODE_PRIVATE);
				final SharedPreferences.Editor editor = prefs.edit();

				/*
				 * When the user has selected that they want distances
				 * on paint labels to be shown, we save that in
				 * preferences.
				 */
				editor.putBoolean("GlobalColorToolsShowDistances", true);
				editor.apply();

				// All four adapters are switched together so every pager shows or hides distances
				// the same way.
				complementaryAdapter.setShowCounts(true);
				analogousAdapter.setShowCounts(true);
				triadAdapter.setShowCounts(true);
				matchAdapter.setShowCounts(true);

				return true;
			}
		} else if (itemId == R.id.action_hide_distances) {
			if (activity != null) {
				activity.invalidateOptionsMenu();
				final SharedPreferences prefs = activity.getSharedPreferences("GlobalColorToolsPrefs", Context.MODE_PRIVATE);
				final SharedPreferences.Editor editor = prefs.edit();

				/*
				 * When the user has selected that they don't want distances
				 * on paint labels to be shown, we save that in
				 * preferences.
				 */
				editor.putBoolean("GlobalColorToolsShowDistances", false);
				editor.apply();

				complementaryAdapter.setShowCounts(false);
				analogousAdapter.setShowCounts(false);
				triadAdapter.setShowCounts(false);
				matchAdapter.setShowCounts(false);

				return true;
			}
		}
		// Returns false for the filter item too, even after the filter panel is shown.
		return false;
	}

	/**
	 * Shows either the "show distances" or the "hide distances" menu item.
	 */
	@Override
	public void onPrepareOptionsMenu(final Menu menu) {
		final Context context = getActivity();
		// The menu is left untouched while detached, during a lifecycle pass, or after state is
		// saved.
		if (context == null || skipMenuUpdate || stateSaved) {
			return;
		}

		final MenuItem itemShow = menu.findItem(R.id.action_show_distances);
		final MenuItem itemHide = menu.findItem(R.id.action_hide_distances);
		if (itemShow != null && itemHide != null) {
			final SharedPreferences prefs = context.getSharedPreferences("GlobalColorToolsPrefs", Context.MODE_PRIVATE);
			// Distances are hidden by default when the preference has never been written.
			final boolean showDistances = prefs.getBoolean("GlobalColorToolsShowDistances", false);

			if (showDistances) {
				itemShow.setVisible(false);
				itemHide.setVisible(true);
			} else {
				itemShow.setVisible(true);
				itemHide.setVisible(false);
			}
		}
	}

	/**
	 * @see Fragment#onRequestPermissionsResult(int, String[], int[])
	 */
	@Override
	public void onRequestPermissionsResult(
			final int requestCode,
			final String[] permissions,
			final int[] grantResults
	) {
		switch (requestCode) {
			case 80:
				// Camera permission results only set flags. The resume method acts on them, so the
				// camera activity or the denied dialog opens once the fragment is back in the
				// foreground.
				if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
					cameraPickRequested = true;
				} else {
					colorPickerRequested = true;
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Restores the action bar, the pager positions and the selection.
	 */
	@Override
	public void onResume() {
		super.onResume();

		if (mainActivity != null) {
			final androidx.appcompat.app.ActionBar ab = mainActivity.getSupportActionBar();
			if (ab != null) {
				final Context context = mainActivity;
				final ColorDrawable colorDrawable = new ColorDrawable(androidx.core.content.ContextCompat.getColor(context, R.color.toolColor_colorTools));
				ab.setBackgroundDrawable(colorDrawable);
			}

			mainActivity.setTitle(R.string.drawer_tools);

			final SharedPreferences prefs = mainActivity.getSharedPreferences("OptionalManufacturers", Context.MODE_PRIVATE);
			int selectionPosition;
			// Stored pager positions default to the first page when missing.
			selectionPosition = prefs.getInt("MatchPosition", 0);
			int analogousPosition = prefs.getInt("AnalogousPosition", 0);
			int complementaryPosition = prefs.getInt("ComplementaryPosition", 0);
			int triadsPosition = prefs.getInt("TriadsPosition", 0);

			matchPager.setCurrentItem(selectionPosition);
			analogousPager.setCurrentItem(analogousPosition);
			complementaryPager.setCurrentItem(complementaryPosition);
			triadPager.setCurrentItem(triadsPosition);
		}

		// The selection is refreshed on every resume, even without an attached MainActivity, in
		// which case the preference read dereferences a null.
		refresh();

		/* Handle anything that has been requested by our actions */
		if (cameraPickRequested) {
			final Intent cameraIntent = new Intent(getActivity(), CameraColorPickerActivity.class);
			startActivityForResult(cameraIntent, 9);
		} else if (colorPickerRequested) {
			dialog = PaintAttributeMapper.createPermissionDeniedDialog(getActivity());
			dialog.show();
		}
		// Both flags are cleared whether or not they were acted on, so a request fires at most
		// once per permission result.
		cameraPickRequested = false;
		colorPickerRequested = false;
	}

	/**
	 * @see Fragment#onActivityResult(int, int, Intent)
	 */
	@Override
	public void onActivityResult(
			final int requestCode,
			int resultCode,
			Intent data
	) {
		// A cancelled or empty result leaves the current selection unchanged.
		if (resultCode != Activity.RESULT_OK || data == null) {
			return;
		}

		// -1 marks a selection that does not come from the paint database.
		final long paintId = data.getLongExtra("PaintID", -1);
		final String paintColor = data.getStringExtra("PaintColor");

		switch (requestCode) {
			case 2: {
				if (paintId == -1) {
					Log.i("ScanResultBad", "Got a bad result for scan result (-1)");
				} else {
					final SharedPreferences.Editor editor = mainActivity.getPreferences(Context.MODE_PRIVATE).edit();

					editor.putLong("PaintID", paintId);
					editor.putString("PaintColor", paintColor);
					editor.putBoolean("IsHexSelection", false);
					editor.putBoolean("IsImageSelection", false);
					editor.apply();

					showPaintSelection(paintId, paintColor, false, false, false);
				}

				break;
			}
			case 21: {
				final Uri uri = data.getData();
				if (uri != null) {
					final Intent imageIntent = new Intent(getActivity().getBaseContext(), ImageColorPickerActivity.class);
					imageIntent.putExtra("ImageUri", uri);
					// The chosen image is passed to the image picker, whose result comes back
					// under code 22.
					startActivityForResult(imageIntent, 22);
				}
				break;
			}
			case 22: {
				// An empty or missing color is skipped. A missing color would throw
				// NullPointerException here.
				if (!paintColor.isEmpty()) {
					final SharedPreferences.Editor editor = mainActivity.getPreferences(Context.MODE_PRIVATE).edit();

					// -1 is stored so that on resume the selection is shown from the color alone
					// instead of a database paint.
					editor.putLong("PaintID", -1);
					editor.putString("PaintColor", paintColor);
					editor.putBoolean("IsHexSelection", false);
					editor.putBoolean("IsImageSelection", true);
					editor.apply();
					showPaintSelection(paintId, paintColor, false, false, true);
				}
				break;
			}
			case 9: {
				if (!paintColor.isEmpty()) {
					final SharedPreferences.Editor editor = mainActivity.getPreferences(Context.MODE_PRIVATE).edit();

					editor.putLong("PaintID", -1);
					editor.putString("PaintColor", paintColor);
					editor.putBoolean("IsHexSelection", false);
					editor.putBoolean("IsImageSelection", false);
					editor.apply();
					showPaintSelection(paintId, paintColor, false, false, false);
				}
				break;
			}
			default:
				break;
		}
	}

	/**
	 * Method used to update all UI components with the selected color
	 */
	@Override
	public void refresh() {
		final SharedPreferences prefs = mainActivity.getPreferences(Context.MODE_PRIVATE);
		// Until a selection has been saved, it falls back to paint 645 and opaque white.
		final long paintId = prefs.getLong("PaintID", 645);
		final String paintColor = prefs.getString("PaintColor", "#FFFFFFFF");
		final boolean isHex = prefs.getBoolean("IsHexSelection", false);
		final boolean isImage = prefs.getBoolean("IsImageSelection", false);

		// reselect is true because this only replays the stored selection.
		showPaintSelection(paintId, paintColor, true, isHex, isImage);
	}

	/**
	 * @return True if the fragment is unlocked and allowed interactions, else false
	 */
	public final boolean ensureUnlocked() {
		final Context context = getActivity().getApplicationContext();

		if (!PremiumManager.isUnlocked(context)) {
			final AlertDialog.Builder builder = new AlertDialog.Builder(
					getActivity(),
					4
			);
			builder.setTitle(R.string.color_tools_unlock_title);
			builder.setCancelable(false);
			builder.setMessage(R.string.color_tools_unlock_warning);
			builder.setIcon(R.drawable.ic_tools_color);
			builder.setNegativeButton(R.string.unlock_nothanks, new AddFragmentClickListener(this, 0));
			builder.setPositiveButton(R.string.unlock_string, new AddFragmentClickListener(this, 1));
			dialog = builder.create();
			dialog.show();
			// Callers must stop whenever this returns false. The dialog's buttons handle
			// unlocking.
			return false;
		}

		return true;
	}

	/**
	 * @brief Update the color tools UI with some paint's data
	 *
	 * If a paint is selected, we'll look it up in the database and fill the UI
	 * with its information.
	 *
	 * Otherwise, we'll set some "values" (yuck) using some other passed
	 * parameters, e.g. picked from a hex number or an Android camera frame.
	 *
	 * In all cases, we will update the adapters for the color tools matches
	 * using the same selected color.
	 *
	 * @param paintId
	 *            ID of a paint, or -1 if the paint does not come from the app
	 *            DB itself.
	 * @param paintColor
	 *            Color of the paint to match
	 * @param reselect
	 *            Whether this is just a read of the preferences.
	 * @param isHex
	 *            Whether the user entered RGB hex values to select the paint.
	 * @param isImage
	 *            Whether the user selected the paint from his photo library.
	 */
	public final void showPaintSelection(final long paintId, String paintColor, final boolean reselect, final boolean isHex, final boolean isImage) {
		final int selectedColor;
		String productionLine;
		String productionPaintId;
		PaintInfo paint;
		String name;
		String attributes;
		boolean output;

		// Hidden first, so only a pigment paint shows the pigment background.
		pigmentBackgroundView.setVisibility(View.GONE);

		if (paintId != -1L) {
			final PaintRepository paintRepo = PaintRepository.getInstance(getActivity());
			// This assumes the repository returns a paint for every id other than -1.
			paint = paintRepo.getPaint(paintId);

			/* Build a string containing all paint attributes. */
			name = paint.name;

			/*
			 * Only prefix an attribute with ', ' if another attribute
			 * has already been added.
			 */
			attributes = "";
			// output stays true until the first attribute is written, so the separator goes only
			// between names. For example, metallic and wash give "Metallic, Wash".
			output = true;
			if (paint.isMetallic) {
				attributes = "Metallic";
				output = false;
			}

			if (paint.isWash) {
				if (!output) {
					attributes += ", ";
				}
				attributes += "Wash";
				output = false;
			}

			if (paint.isContrast) {
				if (!output) {
					attributes += ", ";
				}
				attributes += "Contrast";
				output = false;
			}

			if (paint.isAir) {
				if (!output) {
					attributes += ", ";
				}
				attributes += "Air";
				output = false;
			}

			if (paint.isPrimer) {
				if (!output) {
					attributes += ", ";
				}
				attributes += "Primer";
				output = false;
			}

			if (paint.isTexture) {
				if (!output) {
					attributes += ", ";
				}
				attributes += "Texture";
				output = false;
			}

			if (paint.isSealer) {
				if (!output) {
					attributes += ", ";
				}
				attributes += "Sealer";
				output = false;
			}

			if (paint.isPigment) {
				if (!output) {
					attributes += ", ";
				}
				attributes += "Pigment";
				output = false;
			}

			if (paint.isAuxiliary) {
				if (!output) {
					attributes += ", ";
				}
				attributes += "Auxiliary";
				output = false;
			}

			if (!attributes.equals("")) {
				name += " (" + attributes + ")";
			}
			colorNameView.setText(name);

			productionLine = paint.manufacturer;
			productionPaintId = paint.paintClass;
			// The product code is appended only when present, giving "Line - Code" or just "Line".
			if (productionPaintId.length() > 0) {
				productionLine += " - " + productionPaintId;
			}
			secondaryLineView.setText(productionLine);

			// The stored color string must be something Color.parseColor accepts, such as
			// "#RRGGBB" or "#AARRGGBB". Any other string throws IllegalArgumentException.
			selectedColor = Color.parseColor(paint.color);
			colorPanel.setBackgroundColor(selectedColor);
			colorToolsImageView.setImageResource(R.drawable.ic_color_tools_library_lrg);

			final PaintType paintType = AppSettings.getPaintType(paint);

			if (paintType == PaintType.Metallic) {
				final int coo = selectedColor;
				// A white band in the middle of the diagonal gradient gives a sheen effect. The
				// gradient replaces the plain background set above.
				int[] colors = new int[]{coo, coo, Color.WHITE, coo, coo};
				GradientDrawable newGradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colors);
				colorPanel.setBackground(newGradient);
			} else if (paintType == PaintType.Wash) {
				// White at the top fading into the color down the panel.
				int[] colors = new int[]{Color.WHITE, selectedColor, selectedColor};
				GradientDrawable newGradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
				colorPanel.setBackground(newGradient);
			} else if (paintType == PaintType.Pigment) {
				pigmentBackgroundView.setVisibility(View.VISIBLE);
			}
		} else {  // paintId == -1
			// A color not picked from the database has no name, so the label shows the source and
			// the second line shows the color string.
			selectedColor = Color.parseColor(paintColor);
			colorPanel.setBackgroundColor(selectedColor);
			if (isHex) {
				colorNameView.setText("Hex Selection");
				colorToolsImageView.setImageResource(R.drawable.ic_color_tools_hex_lrg);
			} else if (isImage) {
				colorNameView.setText("Image Selection");
				colorToolsImageView.setImageResource(R.drawable.ic_color_tools_img_lrg);
			} else {
				colorNameView.setText("Camera Selection");
				colorToolsImageView.setImageResource(R.drawable.ic_color_tools_camera_lrg);
			}
			secondaryLineView.setText(paintColor);
		}

		/*
		 * Pass the selection on to every adapter, along with the
		 * "reselect" flag.
		 */
		complementaryAdapter.setSelection(paintId, selectedColor, reselect);
		analogousAdapter.setSelection(paintId, selectedColor, reselect);
		triadAdapter.setSelection(paintId, selectedColor, reselect);
		matchAdapter.setSelection(paintId, selectedColor, reselect);
	}

	/**
	 * @brief onClick handler for a Button in the fragment
	 *
	 * @param view
	 * 		The button view that was pushed
	 */
	@Override
	public void onClick(View view) {
		/*
		 * All the buttons here either launch sub-activities or open
		 * dialogs.  Both these things require that we're unlocked.
		 * Return as early as possible.
		 */
		int id = view.getId();
		if (id == R.id.action_button) {
			if (!ensureUnlocked()) {
				return;
			}

			Intent paintPicker = new Intent(getActivity(), PaintPickerActivity.class);
			startActivityForResult(paintPicker, 2);
		} else if (id == R.id.action_button_camera) {
			if (!ensureUnlocked()) {
				return;
			}

			/*
			 * This launches an activity for a camera scan only if we've
			 * already got permission to open the camera.
			 */
			boolean permitted = PaintAttributeMapper.checkCameraPermission(getActivity(), this);
			if (permitted) {
				final Intent cameraIntent = new Intent(getActivity(), CameraColorPickerActivity.class);
				startActivityForResult(cameraIntent, 9);
			}
		} else if (id == R.id.action_button_hex_selection) {
			if (!ensureUnlocked()) {
				return;
			}

			if (mainActivity != null) {
				final SharedPreferences prefs = mainActivity.getPreferences(Context.MODE_PRIVATE);
				// Seeds the picker with the last stored color, or with the fixed default when none
				// is saved.
				final String hexColorString = prefs.getString("PaintColor", "#FFF58846");
				final int hexRgb = Color.parseColor(hexColorString);
				final int red = Color.red(hexRgb);
				final int green = Color.green(hexRgb);
				final int blue = Color.blue(hexRgb);

				dialog = new ColorPicker(mainActivity, red, green, blue);
				ColorPicker picker = (ColorPicker) dialog;
				picker.listener = this;
				picker.hexSelection = true;
				dialog.show();
			}
		} else if (id == R.id.action_button_image_selection) {
			if (!ensureUnlocked()) {
				return;
			}

			Intent imageIntent = new Intent();
			imageIntent.setType("image/*");
			imageIntent.setAction(Intent.ACTION_GET_CONTENT);

			// The extra limits the chooser to these types on platforms that honor
			// EXTRA_MIME_TYPES. The setType wildcard still allows any image.
			final String[] mimeTypes = {"image/png", "image/jpg", "image/jpeg", "image/tiff"};
			imageIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);

			startActivityForResult(Intent.createChooser(imageIntent, "Select Picture"), 21);
		}
	}
}
