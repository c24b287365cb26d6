/*
 * Lets the user pick a colour from the image named by the "ImageUri" extra, shown in a zoomable
 * TouchImageView, and returns it to the caller. The activity is both the click listener and the
 * touch-coordinates listener of that view. A click on the image copies touchColor into color and
 * updates the text, swatch and pointer. The pick button returns color, formatted, under
 * "PaintColor" with RESULT_OK and finishes.
 */
package com.braretix.paintrack.activities;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.braretix.paintrack.R;
import com.ortiz.touchview.TouchImageView;

import color.ColorFormatter;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import androidx.core.content.ContextCompat;

import com.ortiz.touchview.OnTouchCoordinatesListener;

public class ImageColorPickerActivity extends AppCompatActivity implements View.OnClickListener, OnTouchCoordinatesListener {
	/**
	 * Colour the pick button returns; onCreate sets it to opaque black.
	 */
	public int color;
	/**
	 * Latest sampled colour, which a click on the image adopts.
	 */
	public int touchColor;
	public TouchImageView imageView;
	public TextView colorText;
	public View previewBackground, pointerRing, pointer;
	public FrameLayout previewContainer, pointerFrame;
	public ImageView handImage;

	public ImageColorPickerActivity() {
		// Starts at the same opaque black as color, so a click before any update keeps black on
		// screen.
		touchColor = -0x1000000;
	}

	@Override
	public final void onClick(final View v) {
		// A tap on the image adopts touchColor, so the shown colour only changes when
		// touchColor has been updated.
		if(v == imageView) {
			color = touchColor;
			colorText.setText(ColorFormatter.format(color));
			previewBackground.setBackgroundColor(touchColor);
			// The pointer frame appears only after the first click on the image.
			pointerFrame.setVisibility(View.VISIBLE);
			// The hand hint stays hidden for the rest of this activity's life.
			handImage.setVisibility(View.INVISIBLE);
		}
		else if(v.getId() == R.id.activity_color_picker_pick_button) {
			Intent picked = new Intent();
			picked.putExtra("PaintColor", ColorFormatter.format(color));
			setResult(RESULT_OK, picked);
			finish();
		}
	}

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_image_color_picker);

		previewBackground = findViewById(R.id.activity_color_picker_color_preview_text_background);
		colorText = findViewById(R.id.activity_color_picker_color_preview_text);
		handImage = findViewById(R.id.activity_color_picker_hand_image);
		previewContainer = findViewById(R.id.activity_color_picker_preview_container);

		imageView = findViewById(R.id.imageSingle);
		// Zoom is capped at ten times the base scale.
		imageView.setMaxZoom(10f);
		// A missing extra yields a null Uri, which goes straight to setImageURI.
		Uri uri = getIntent().getParcelableExtra("ImageUri");
		imageView.setImageURI(uri);
		// onClick tells the image and the pick button apart: by identity for the image, by id for
		// the button.
		imageView.setOnClickListener(this);
		imageView.setOnTouchCoordinatesListener(this);

		pointerFrame = findViewById(R.id.activity_color_picker_pointer);
		pointerRing = findViewById(R.id.activity_color_picker_pointer_ring);
		pointer = findViewById(R.id.activity_main_pointer);
		findViewById(R.id.activity_color_picker_pick_button).setOnClickListener(this);

		color = -0x1000000;
		colorText.setText(ColorFormatter.format(color));
		previewBackground.setBackgroundColor(color);
	}

	@Override
	public final boolean onOptionsItemSelected(final MenuItem item) {
		boolean result;
		if(item.getItemId() == android.R.id.home) {
			finish();
			result = true;
		}
		else {
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	@Override
	public final void onResume() {
		super.onResume();
		final ActionBar actionBar = getSupportActionBar();
		if(actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.toolColor_colorTools)));
		}
	}
}
