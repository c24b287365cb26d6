/*
 * Opens the colour tools of an unlocked MainActivity and drives the camera and image colour
 * pickers they start. Each picker is built from the intent the tools started and fed a known frame
 * or image. Its result is handed back through ColorToolsFragmentTest.answer so the tools show the
 * picked colour. The camera test registers a back camera, grants the permission and polls until
 * the picker's background task has opened the camera. The image test serves a PNG through a
 * registered content provider and a stream on the content resolver, and purchases are cleared
 * after each test.
 */
package com.braretix.paintrack.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import app.ui.ColorToolsFragment;
import app.ui.ColorToolsFragmentTest;

import com.android.billingclient.api.BillingClient;
import com.braretix.paintrack.R;
import com.braretix.paintrack.data.PaintRepository;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import java.time.Duration;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;

import preview.PreviewOverlay;

/** The camera and image colour pickers, opened from the colour tools. */
@RunWith(RobolectricTestRunner.class)
public class ColorPickerActivitiesTest {
	/**
	 * Kept so picker results can be handed back to the main activity.
	 */
	ActivityController<MainActivity> controller;
	MainActivity main;
	ColorToolsFragment tools;

	@Before
	public void openTheColourTools() {
		PaintRepository.instance = null;
		ColorToolsFragmentTest.unlock();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		main = controller.get();
		main.getWindow().getDecorView().findViewWithTag("ColorTools").performClick();
		idle();
		// Drops the activities started while opening the tools, so click() returns the one its
		// button starts.
		shadowOf(main).clearNextStartedActivities();
		tools = (ColorToolsFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
	}

	@After
	public void forgetPurchases() {
		BillingClient.clearRecordedPurchases();
	}

	static void idle() {
		// Advances the clock three seconds, so delayed tasks run too.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
	}

	/**
	 * Returns the activity the button started, or null if it started none.
	 */
	Intent click(int button) {
		tools.getView().findViewById(button).performClick();
		idle();
		return shadowOf(main).getNextStartedActivity();
	}

	/** The gallery an image is picked from: its images are read as streams (see registerInputStream). */
	public static class Gallery extends ContentProvider {
		/**
		 * Every operation returns an empty result; only the stream registered for a URI supplies
		 * data.
		 */
		@Override public boolean onCreate() { return true; }
		@Override public String getType(Uri uri) { return null; }
		@Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { return null; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String selection, String[] args) { return 0; }
		@Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	@Test
	public void theColourOfTheCameraPreviewIsTheTarget() throws Exception {
		Camera.CameraInfo info = new Camera.CameraInfo();
		info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
		info.orientation = 90;
		// Registers camera 0 as back-facing, turned by 90 degrees, so the picker has a camera to
		// open; the granted permission avoids a prompt.
		ShadowCamera.addCameraInfo(0, info);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		Intent request = click(R.id.action_button_camera);
		ActivityController<CameraColorPickerActivity> pickerController = Robolectric.buildActivity(CameraColorPickerActivity.class, request).setup();
		CameraColorPickerActivity picker = pickerController.get();

		// The first layout starts the task that opens the camera and adds its preview; leaving the
		// screen releases the camera, and coming back opens it again
		for (int round = 0; round < 2; round++) {
			if (round == 1) {
				pickerController.pause().resume();
			}
			// Waits up to 300 rounds of 10 ms, three seconds of real time, for the camera to be
			// set, running the main looper each round to deliver the background task's posted
			// work.
			for (int i = 0; i < 300 && picker.camera == null; i++) {
				Thread.sleep(10);
				shadowOf(Looper.getMainLooper()).idle();
			}
		}
		// Read after the loop, once the preview has been added.
		PreviewOverlay preview = picker.previewCallback;
		assertNotNull(picker.camera);
		// The preview's surface is ready: the camera starts its preview into it
		preview.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 480);
		// A red frame (NV21: Y 81, then V 240 / U 90 pairs)
		int size = preview.previewSize.width * preview.previewSize.height;
		byte[] frame = new byte[size * 3 / 2];
		Arrays.fill(frame, 0, size, (byte) 81);
		for (int i = size; i < frame.length; i += 2) {
			frame[i] = (byte) 240;
			frame[i + 1] = (byte) 90;
		}
		// Delivers the frame as the camera's preview data; tapping the preview then takes its
		// colour, and the pick button returns it.
		shadowOf(picker.camera).invokePreviewCallback(frame);
		preview.performClick();
		picker.findViewById(R.id.activity_color_picker_pick_button).performClick();

		Intent result = shadowOf(picker).getResultIntent();
		// The frame comes back as this hex colour under the PaintColor extra.
		assertEquals("#FE0000", result.getStringExtra("PaintColor"));
		ColorToolsFragmentTest.answer(controller, request, result);
		// The tools label the colour by its source and show its hex code.
		assertEquals("Camera Selection", tools.colorNameView.getText().toString());
		assertEquals("#FE0000", tools.secondaryLineView.getText().toString());
	}

	@Test
	public void theColourOfATouchedPointOfAPickedImageIsTheTarget() throws Exception {
		Intent chooser = click(R.id.action_button_image_selection);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// A 40x30 image, blue but for an orange point at (30, 20)
		BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 40; x++) {
			for (int y = 0; y < 30; y++) {
				image.setRGB(x, y, x == 30 && y == 20 ? 0xFF8000 : 0x336699);
			}
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(image, "png", png);
		Uri uri = Uri.parse("content://media/picked/1");
		// Registers the provider for the media authority so the content URI resolves, while the
		// registered stream supplies the PNG bytes.
		Robolectric.setupContentProvider(Gallery.class, "media");
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
		// Answering the chooser with the image URI makes the tools start the image picker, which
		// is read next.
		ColorToolsFragmentTest.answer(controller, chooser, new Intent().setData(uri));

		Intent request = shadowOf(main).getNextStartedActivity();
		ImageColorPickerActivity picker = Robolectric.buildActivity(ImageColorPickerActivity.class, request).setup().get();
		idle();
		// A tap on the orange point of the image as the view shows it
		float[] at = {30.5f, 20.5f};
		picker.imageView.getImageMatrix().mapPoints(at);
		long now = SystemClock.uptimeMillis();
		// A down and an up at the same point 50 ms apart form a tap.
		picker.imageView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
		picker.imageView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0], at[1], 0));
		idle();
		picker.findViewById(R.id.activity_color_picker_pick_button).performClick();

		Intent result = shadowOf(picker).getResultIntent();
		// The exact colour of the touched pixel is returned.
		assertEquals("#FF8000", result.getStringExtra("PaintColor"));
		ColorToolsFragmentTest.answer(controller, request, result);
		assertEquals("Image Selection", tools.colorNameView.getText().toString());
		assertEquals("#FF8000", tools.secondaryLineView.getText().toString());
	}
}
