package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.braretix.paintrack.R;
import com.braretix.paintrack.activities.RapidScanActivity;
import com.braretix.paintrack.activities.ScanResultsActivity;

import com.braretix.paintrack.data.PaintRepository;
import handlers.ClickHandler;
import util.PremiumManager;
import paintutil.PaintAttributeMapper;
import androidx.core.content.ContextCompat;

/**
 * Pass-through fragment for activation of the paint scanner
 */
public class RapidScanFragment extends Fragment
		implements View.OnClickListener, // Button click
		           ClickHandler {   // Barcode popup dialog messages
	
	public AlertDialog dialog;
	public boolean cameraPermissionGranted = false;
	public boolean cameraPermissionDenied = false;
	
	public Button buttonImages;
	
	@NonNull
	@Override
	public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		
		View fragment, paint_image;
		
		fragment = inflater.inflate(R.layout.fragment_rapid_scan, container, false);
		paint_image = fragment.findViewById(R.id.rapid_scan_button);
		paint_image.setTag("scanner");
		paint_image.setOnClickListener(this);
		
		buttonImages = fragment.findViewById(R.id.view_scan_results_button);
		buttonImages.setTag("results");
		buttonImages.setOnClickListener(this);
		
		return fragment;
	}
	
	@Override
	public final void onPause() {
		// The dialog may not have been created for this fragment
		if (dialog != null) {
			dialog.dismiss();
		}
		super.onPause();
	}
	
	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Must match the request code used when the camera permission was requested; other codes
		// are ignored.
		final int CAMERA_ID = 80;
		if (requestCode == CAMERA_ID) {
			// An empty result array means the request was interrupted and is treated as denied.
			if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
				cameraPermissionGranted = true;
			} else {
				cameraPermissionDenied = true;
			}
		}
	}
	
	/**
	 * Return the layout components to focus on
	 */
	@Override
	public final void onResume() {
		
		super.onResume();

		// Assumes the fragment is attached; with a null activity the setTitle call throws.
		final Activity activity = getActivity();
		
		PaintRepository paintDatabase = PaintRepository.getInstance(activity);
		
		if (activity instanceof AppCompatActivity) {
			((AppCompatActivity) activity).getSupportActionBar()
			                                     .setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, R.color.toolColor_scan)));
		}
		// Always set the title
		activity.setTitle(R.string.drawer_scan);
		
		Cursor cursor = paintDatabase.getWritableDatabase().rawQuery("SELECT * FROM user_paints WHERE scanlist = 1", null);
		cursor.moveToFirst();
		// Counts the paints still waiting in the scan list; moveToFirst has no effect on the
		// count.
		int leftoverPaints = cursor.getCount();
		cursor.close();
		
		buttonImages.setText("view scanned paints (" + leftoverPaints + ")");
		
		// A permission result is only recorded in onRequestPermissionsResult; the dialog is shown here on resume, when the
		// fragment can display it.
		if (cameraPermissionGranted) {
			// Immediately show the dialog
			showScanPrompt();
		}
		else if (cameraPermissionDenied) {
			dialog = PaintAttributeMapper.createPermissionDeniedDialog(getActivity());
			dialog.show();
		}
		// Flags are cleared so a later resume does not repeat the prompt or the denial dialog.
		cameraPermissionGranted = false;
		cameraPermissionDenied = false;
	}
	
	@Override
	public final void handle() {
		Context c = getActivity();
		if (c != null) {
			// Permanently set value to not be first scan
			SharedPreferences myPrefs = c.getApplicationContext().getSharedPreferences("BarcodeDialog", 0);
			SharedPreferences.Editor prefsEditor = myPrefs.edit();
			// The helper dialog is shown once; after it is accepted, later scans open the scanner
			// directly.
			prefsEditor.putBoolean("IsFirstScan", false);
			prefsEditor.apply();
			// Satisfied. Initialize the QR scanner
			startActivity(new Intent(getActivity(), RapidScanActivity.class));
		}
	}
	
	/**
	 * Start a camera view for the user to scan a photo or barcode
	 */
	public final void showScanPrompt() {
		
		Context c = getActivity();
		if (c != null) {
			// Check if the user should be shown the barcodeScannerDialog or if they've already seen it
			SharedPreferences myPrefs = c.getApplicationContext().getSharedPreferences("BarcodeDialog", 0);
			if (myPrefs.getBoolean("IsFirstScan", true)) {
				BarcodeScannerDialogFragment barcodeScannerDialog = new BarcodeScannerDialogFragment();
				final int dialogCode = 5;
				// Code 5 identifies this dialog to the callback, which is handle.
				barcodeScannerDialog.setTargetFragment(this, dialogCode);
				barcodeScannerDialog.show(getActivity().getSupportFragmentManager(), "bar code scanner helper");
			} else {
				// Valid prompt. Initialize the QR scanner
				startActivity(new Intent(getActivity(), RapidScanActivity.class));
			}
		}
	}
	
	@Override
	public final void onClick(View view) {
		// Views are told apart by the tag set in onCreateView.
		if (view.getTag().equals("scanner")) {
			if (!PremiumManager.isUnlocked(getActivity().getApplicationContext())) {
				// Inform user about this being a premium app feature
				// User needs to upgrade to access this feature
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_DARK);
				builder.setTitle(R.string.rapid_scan_unlock_title);
				// Not cancelable, so the user has to pick one of the two buttons.
				builder.setCancelable(false);
				builder.setMessage(R.string.rapid_scan_unlock_warning);
				builder.setIcon(R.drawable.ic_action_rapid_scan_light);
				builder.setNegativeButton(R.string.unlock_nothanks, new ScanDialogClickListener(this, 0));
				builder.setPositiveButton(R.string.unlock_string, new ScanDialogClickListener(this, 1));
				// Show the alert
				dialog = builder.create();
				dialog.show();
			} else {
				// Scanning starts right away only if checkCameraPermission returns true; otherwise
				// the result arrives in onRequestPermissionsResult and is acted on in onResume.
				if (PaintAttributeMapper.checkCameraPermission(getActivity(), this)) {
					// Camera access enabled. Perform scanning
					showScanPrompt();
				}
			}
		} else if (view.getTag().equals("results")) {
			// Open the results activity without closing the current one
			startActivity(new Intent(getActivity(), ScanResultsActivity.class));
		}
	}
}
