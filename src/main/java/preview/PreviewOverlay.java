package preview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;
import android.view.TextureView;

import com.braretix.paintrack.activities.CameraColorPickerActivity;

import java.io.IOException;

/**
 * The camera preview of the colour picker. Once its surface is ready it starts the camera's
 * preview into it, and from every preview frame (NV21) it takes the mean colour of a small square
 * at the centre, under the pointer, and gives it to the picker screen.
 */
@SuppressWarnings("deprecation")
public class PreviewOverlay extends TextureView implements TextureView.SurfaceTextureListener, Camera.PreviewCallback {
	// Half the side of the sampled square, in preview pixels.
	public static final int POINTER_RADIUS = 5;

	/**
	 * Must be set before the surface is ready, because it is used there with no null check.
	 */
	public Camera camera;
	public Camera.Size previewSize;
	/**
	 * Needs three slots holding the red, green and blue sums, which are reset for each frame.
	 */
	public int[] colorComponents;
	public ColorListener listener;

	public PreviewOverlay(Context context) {
		super(context);
	}

	public void setOnColorSelectedListener(ColorListener listener) {
		this.listener = listener;
	}

	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
		try {
			camera.setPreviewTexture(surface);
			camera.setPreviewCallback(this);
			camera.startPreview();
		} catch (IOException e) {
			Log.e("PreviewOverlay", "Cannot start the camera preview", e);
		}
	}

	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
	}

	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
		return true;
	}

	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture surface) {
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		if (listener == null) {
			return;
		}
		int width = previewSize.width;
		int height = previewSize.height;
		int count = 0;
		colorComponents[0] = 0;
		colorComponents[1] = 0;
		colorComponents[2] = 0;
		// The square is 2 * POINTER_RADIUS + 1 = 11 pixels a side, 121 in all; a 640x480 preview
		// samples rows 235 to 245.
		for (int y = height / 2 - POINTER_RADIUS; y <= height / 2 + POINTER_RADIUS; y++) {
			for (int x = width / 2 - POINTER_RADIUS; x <= width / 2 + POINTER_RADIUS; x++) {
				addColor(data, x, y, width, height);
				count++;
			}
		}
		// count is always 121, never zero.
		int color = Color.rgb(colorComponents[0] / count, colorComponents[1] / count, colorComponents[2] / count);

		// Any listener other than the picker activity makes this cast throw.
		CameraColorPickerActivity picker = (CameraColorPickerActivity) listener;
		picker.touchColor = color;
		picker.pointerRing.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
	}

	/**
	 * Adds the RGB of pixel (x, y) of an NV21 frame to colorComponents: the luma plane comes first,
	 * then one V,U pair for every 2x2 block.
	 */
	public final void addColor(byte[] data, int x, int y, int width, int height) {
		int luma = data[y * width + x] & 0xff;
		// For pixel (320, 240) of a 640x480 frame, luma is at 153920 and V at 384320, with U right
		// after it.
		int chroma = width * height + (y / 2) * width + (x / 2) * 2;
		float v = (data[chroma] & 0xff) - 128f;
		float u = (data[chroma + 1] & 0xff) - 128f;
		float yf = 1.164f * (luma - 16);
		colorComponents[0] += clamp(yf + 1.596f * v);
		colorComponents[1] += clamp(yf - 0.813f * v - 0.391f * u);
		colorComponents[2] += clamp(yf + 2.018f * u);
	}

	private static int clamp(float value) {
		// The conversion can overshoot: luma 255 with neutral chroma gives 278, which is clamped
		// to 255.
		return Math.max(0, Math.min(255, Math.round(value)));
	}
}
