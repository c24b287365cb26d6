/*
 * Picks a colour from the live camera preview and hands it back to the caller as a formatted
 * string. onCreate binds the views and shows opaque black. A StartupTask starts on the container's
 * first layout, and again in onResume once a pause has released the camera. A click whose view is
 * previewCallback copies touchColor into color and updates the text, swatch and pointer. The pick
 * button returns color under "PaintColor" with RESULT_OK and finishes. onPause cancels the task,
 * releases the camera and detaches the overlay.
 */
package com.braretix.paintrack.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.braretix.paintrack.R;

import color.ColorFormatter;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import androidx.core.content.ContextCompat;

import preview.ColorListener;
import preview.PreviewOverlay;

import handlers.StartupTask;

public class CameraColorPickerActivity extends AppCompatActivity implements ColorListener, View.OnClickListener, View.OnLayoutChangeListener {
	public static final int INITIAL_FLAG = 0;
	/**
	 * color is what the pick button returns. touchColor is only read on a click of
	 * previewCallback, where it is copied into color.
	 */
	public int color, touchColor;
	public PreviewOverlay previewCallback;
	public FrameLayout previewContainer;
	public Camera camera;
	public TextView colorText;
	public View previewBackground, pointerRing, pointer;
	public ImageView handImage;
	public boolean flashOn;
	public StartupTask layoutTask;
	public boolean portrait;

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_color_picker);

		portrait = getResources().getBoolean(R.bool.is_portrait);
		previewContainer = findViewById(R.id.activity_color_picker_preview_container);
		previewContainer.addOnLayoutChangeListener(this);
		previewBackground = findViewById(R.id.activity_color_picker_color_preview_text_background);
		colorText = findViewById(R.id.activity_color_picker_color_preview_text);
		handImage = findViewById(R.id.activity_color_picker_hand_image);
		pointerRing = findViewById(R.id.activity_color_picker_pointer_ring);
		pointer = findViewById(R.id.activity_main_pointer);
		findViewById(R.id.activity_color_picker_pick_button).setOnClickListener(this);

		// As an ARGB int, -0x1000000 is 0xFF000000, opaque black, so the text and swatch start out
		// matching.
		color = -0x1000000;
		colorText.setText(ColorFormatter.format(-0x1000000));
		previewBackground.setBackgroundColor(color);
	}

	@Override
	public final void onClick(final View v) {
		// The overlay is recognised by identity; the pick button below is recognised by its id.
		if(v == previewCallback) {
			color = touchColor;
			colorText.setText(ColorFormatter.format(color));
			previewBackground.setBackgroundColor(touchColor);
			// The ring and dot appear, and the hand hint goes away, after the first pick on the
			// preview.
			pointerRing.setVisibility(View.VISIBLE);
			pointer.setVisibility(View.VISIBLE);
			handImage.setVisibility(View.INVISIBLE);
		}
		else if(v.getId() == R.id.activity_color_picker_pick_button) {
			// The result carries the formatted string, not the int colour.
			Intent picked = new Intent();
			picked.putExtra("PaintColor", ColorFormatter.format(color));
			setResult(RESULT_OK, picked);
			finish();
		}
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		// On a device without a camera flash no menu is inflated, so the flash action never
		// appears.
		if(getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
			getMenuInflater().inflate(R.menu.menu_color_picker, menu);
			// The icon shows what the next tap will do: "light off" while the torch is on.
			menu.findItem(R.id.menu_color_picker_action_flash).setIcon(flashOn ? R.drawable.ic_action_light_off : R.drawable.ic_action_light_on);
		}
		return true;
	}

	@Override
	public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		// All-zero old bounds mean this is the container's first layout, so later resizes don't
		// start another task.
		if(oldLeft == 0 && oldTop == 0 && oldRight == 0 && oldBottom == 0) {
			(layoutTask = new StartupTask(this, 0)).execute();
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public final boolean onOptionsItemSelected(final MenuItem item) {
		boolean result = true;
		switch(item.getItemId()) {
		// Flash toggles the torch based on flashOn. The preview callback is detached and the
		// preview stopped before setParameters, then both are restored.
		case R.id.menu_color_picker_action_flash:
			Camera c = camera;
			// With no open camera the tap does nothing, and flashOn stays as it was.
			if(c != null) {
				final Camera.Parameters p = c.getParameters();
				final String flashMode = flashOn ? Camera.Parameters.FLASH_MODE_OFF : Camera.Parameters.FLASH_MODE_TORCH;
				p.setFlashMode(flashMode);
				c.setPreviewCallback(null);
				c.stopPreview();
				c.setParameters(p);
				c.setPreviewCallback(previewCallback);
				c.startPreview();
				// flashOn flips only after the new parameters are applied. invalidateOptionsMenu
				// then rebuilds the menu so the icon follows the new state.
				flashOn = !flashOn;
				invalidateOptionsMenu();
			}
			break;
		case android.R.id.home:
			finish();
			break;
		default:
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	@Override
	public final void onPause() {
		super.onPause();
		// Any pending startup task is cancelled before the camera is let go.
		if(layoutTask != null) {
			layoutTask.cancel(true);
		}
		if(camera != null) {
			// The preview is stopped and the callback cleared before release. Nulling the field is
			// what lets onResume see that the task must run again.
			camera.stopPreview();
			camera.setPreviewCallback(null);
			camera.release();
			camera = null;
		}
		if(previewCallback != null) {
			// Only the overlay view leaves the container; the previewCallback field keeps its
			// reference.
			previewContainer.removeView(previewCallback);
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		final ActionBar actionBar = getSupportActionBar();
		if(actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.toolColor_colorTools)));
		}
		// The camera released in onPause opens again once the container has its size; on the
		// first start onLayoutChange does that.
		if(camera == null && previewContainer.isLaidOut()) {
			(layoutTask = new StartupTask(this, 0)).execute();
		}
	}
}
