package paintutil;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.database.Cursor;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import paintmodel.PaintType;

/**
 * Maps a paint_info row's effect flags to the way the paint is drawn.
 */
public final class PaintAttributeMapper {

	public static PaintType readPaintType(Cursor cursor) {
		// The order sets priority when several flags are 1: sealer, then metallic, wash, air,
		// pigment. Paints with only IsPrimer, IsTexture, IsContrast or IsAuxiliary, or with no
		// flag, are drawn as Paint.
		if (flag(cursor, "IsSealer")) {
			return PaintType.Sealer;
		} else if (flag(cursor, "IsMetallic")) {
			return PaintType.Metallic;
		} else if (flag(cursor, "IsWash")) {
			return PaintType.Wash;
		} else if (flag(cursor, "IsAir")) {
			return PaintType.Air;
		} else if (flag(cursor, "IsPigment")) {
			return PaintType.Pigment;
		}
		return PaintType.Paint;
	}

	/**
	 * readPaintType under the names the paint view and the library adapters call it by.
	 */
	public static PaintType getPaintType(Cursor cursor) {
		return readPaintType(cursor);
	}

	public static PaintType getPaintVisualization(Cursor cursor) {
		return readPaintType(cursor);
	}

	private static boolean flag(Cursor cursor, String column) {
		// A NULL value reads as 0, which counts as false. A missing column gives index -1, and
		// getInt then throws.
		return cursor.getInt(cursor.getColumnIndex(column)) == 1;
	}

	/**
	 * True when the camera may be used; otherwise the fragment asks for it with request code 80
	 * and its onRequestPermissionsResult gets the answer.
	 */
	public static boolean checkCameraPermission(Activity activity, Fragment fragment) {
		// When the permission is already granted, no request is made.
		if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
			return true;
		}
		// The answer comes only to this fragment's onRequestPermissionsResult, which must check
		// request code 80.
		fragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, 80);
		return false;
	}

	/**
	 * Tells that scanning needs the camera permission, which was refused.
	 */
	public static AlertDialog createPermissionDeniedDialog(Activity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_DARK);
		builder.setTitle("Camera permission needed");
		builder.setMessage("Scanning uses the camera. Allow the camera permission in the app settings to scan.");
		// A null listener means the button only dismisses the dialog.
		builder.setPositiveButton(android.R.string.ok, null);
		return builder.create();
	}
}
