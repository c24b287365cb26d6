package settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.os.Trace;

import com.braretix.paintrack.data.PaintRepository;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;

import paintmodel.PaintInfo;
import paintmodel.PaintType;
import paintmodel.TargetColor;

import util.PremiumManager;

/**
 * The app's settings readers and small helpers. Each setting is read from the preference file and
 * key that the settings screen and the library write.
 */
public final class AppSettings {

	// Amazon stores in the order of the amazon_stores array; APP_SELECTED_STORE indexes it.
	public static final String[] AMAZON_DOMAINS = {"www.amazon.com", "www.amazon.co.uk", "www.amazon.ca", "www.amazon.de", "www.amazon.fr", "www.amazon.com.au"};

	private AppSettings() {
	}

	// Library view mode: 0 is the grid, 1 the list.
	public static boolean isGridMode(Context context) {
		// The default of 1 means the list shows until a mode is stored.
		return context.getSharedPreferences("GlobalLibraryPrefs", Context.MODE_PRIVATE).getInt("GlobalLibraryViewMode", 1) == 0;
	}

	// The filter drawer's global filter, on unless turned off. The library and the colour tools
	// build their type, class and size filters only while it is on.
	public static boolean isGlobalFilterEnabled(Context context) {
		return context.getSharedPreferences("GlobalLibraryPrefs", Context.MODE_PRIVATE).getBoolean("GlobalLibraryFilterMode", true);
	}

	// The drawer's "only my paints" mode, stored as 1 by its header: unowned paints are left out
	// while the filters apply.
	public static boolean isOwnedOnlyMode(Context context) {
		// Unset reads as -1, so the mode stays off until the header stores 1.
		return context.getSharedPreferences("GlobalLibraryPrefs", Context.MODE_PRIVATE).getInt("GlobalLibraryShowMode", -1) == 1;
	}

	public static boolean isUnlocked(Context context) {
		return PremiumManager.isUnlocked(context);
	}

	public static boolean isTraceEnabled() {
		return Trace.isEnabled();
	}

	// The manufacturers the user has not disabled.
	public static int getCompanyCount(Context context) {
		// Uses the same filter as getCompanyName, so with withAll there are this count plus one
		// pages.
		return (int) DatabaseUtils.longForQuery(PaintRepository.getInstance(context).getReadableDatabase(),
				"SELECT COUNT(*) FROM user_manufacturer_selection WHERE isManufacturerDisabled IS NULL", null);
	}

	// With withAll, page 0 is every manufacturer ("ALL") and the companies follow.
	public static String getCompanyName(Context context, int index, boolean withAll) {
		if (withAll) {
			if (index == 0) {
				return "ALL";
			}
			// Page 1 becomes offset 0, the first enabled company.
			index--;
		}
		// Companies with a user sortOrder come first. Unset ones sort as 9999, then by default
		// order and then by name.
		Cursor cursor = PaintRepository.getInstance(context).getReadableDatabase().rawQuery("SELECT manufacturerName FROM manufacturer_info INNER JOIN user_manufacturer_selection ON manufacturer_info.manufacturerId = user_manufacturer_selection.manufacturerId WHERE isManufacturerDisabled IS NULL ORDER BY IFNULL(user_manufacturer_selection.sortOrder, 9999), manufacturer_info.defaultSortOrder, manufacturerName LIMIT 1 OFFSET ?", new String[]{String.valueOf(index)});
		try {
			// An offset past the last company gives an empty name rather than null.
			return cursor.moveToFirst() ? cursor.getString(0) : "";
		} finally {
			cursor.close();
		}
	}

	public static PaintType getPaintType(PaintInfo paint) {
		// The flags are checked in this order, so a paint flagged both sealer and metallic counts
		// as Sealer.
		if (paint.isSealer) {
			return PaintType.Sealer;
		} else if (paint.isMetallic) {
			return PaintType.Metallic;
		} else if (paint.isWash) {
			return PaintType.Wash;
		} else if (paint.isAir) {
			return PaintType.Air;
		} else if (paint.isPigment) {
			return PaintType.Pigment;
		}
		return PaintType.Paint;
	}

	// The colour with its hue turned by degrees, e.g. 120 for a triad.
	public static TargetColor offsetHue(int color, int degrees) {
		float[] hsv = new float[3];
		Color.colorToHSV(color, hsv);
		// Java's % keeps the sign, hence the +360. From 60 with -120, -60 becomes 300; 350 with
		// +30 gives 20.
		hsv[0] = ((hsv[0] + degrees) % 360 + 360) % 360;
		// The colour's own alpha is kept.
		return new TargetColor(Color.HSVToColor(Color.alpha(color), hsv));
	}

	// Search page of the Amazon store the user picked.
	public static String storeUrl(Context context, String query) {
		int store = context.getSharedPreferences("APP_STORE_PREFERENCES", Context.MODE_PRIVATE).getInt("APP_SELECTED_STORE", 0);
		// A stored index outside the array falls back to the first store.
		if (store < 0 || store >= AMAZON_DOMAINS.length) {
			store = 0;
		}
		return "https://" + AMAZON_DOMAINS[store] + "/s?k=" + query;
	}

	// Starts Google sign-in; its result comes back to the activity under requestCode.
	public static void launchSignIn(Activity activity, int requestCode) {
		GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken("paintrack").requestEmail().build();
		activity.startActivityForResult(GoogleSignIn.getClient(activity, options).getSignInIntent(), requestCode);
	}

	public static Task<GoogleSignInAccount> accountFromIntent(Intent data) {
		return GoogleSignIn.getSignedInAccountFromIntent(data);
	}
}
