/*
 * Robolectric tests that build three custom views directly with attribute sets made by
 * Robolectric, then read their internal Paint fields or callbacks. They cover PaintCircle's
 * shaders and colour for each PaintType, the colour picker seek bar's styled text paint and the
 * text it draws, and PaintRackSearchView's collapse listener.
 */
package com.braretix.paintrack.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;

import com.braretix.paintrack.R;
import com.braretix.paintrack.hexColorPicker.MaterialColorPickerTextSeekBar;
import com.braretix.paintrack.standardComponents.PaintRackSearchView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import paintmodel.PaintType;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
	/**
	 * JUnit makes a new test instance for each test method, so each test gets its own freshly
	 * set-up activity.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void paintCircleShowsEachTypesVisualizationInItsColour() {
		// The fillColor attribute sets the stroke colour at construction; #00ff00 parses with full
		// alpha and equals Color.GREEN.
		PaintCircle circle = new PaintCircle(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.fillColor, "#00ff00").build());
		assertEquals(Color.GREEN, circle.strokePaint.getColor());
		circle.setFillColor(Color.BLUE);
		circle.setPaintVisualization(PaintType.AIR_DRIED);
		assertTrue(circle.strokePaint.getShader() instanceof LinearGradient);
		circle.setPaintVisualization(PaintType.SPRAY_PAINT);
		assertTrue(circle.strokePaint.getShader() instanceof RadialGradient);
		// BRUSHED takes the shader off strokePaint and puts a bitmap pattern on patternPaint
		// instead.
		circle.setPaintVisualization(PaintType.BRUSHED);
		assertNull(circle.strokePaint.getShader());
		assertTrue(circle.patternPaint.getShader() instanceof BitmapShader);
		// ENAMEL_SOLVENT clears both shaders and leaves the plain stroke colour, the blue set by
		// setFillColor above.
		circle.setPaintVisualization(PaintType.ENAMEL_SOLVENT);
		assertNull(circle.patternPaint.getShader());
		assertNull(circle.strokePaint.getShader());
		assertEquals(Color.BLUE, circle.strokePaint.getColor());
	}

	@Test
	public void textSeekBarDrawsItsValueInTheStyledSizeAndColour() {
		// A px dimension is taken as-is with no density scaling, so the text size reads back as
		// exactly 30.
		MaterialColorPickerTextSeekBar seekBar = new MaterialColorPickerTextSeekBar(activity, Robolectric.buildAttributeSet()
				.addAttribute(R.attr.seekBarTextSize, "30px").addAttribute(R.attr.seekBarTextColor, "#ff0000").build());
		assertEquals(30f, seekBar.textPaint.getTextSize(), 0f);
		assertEquals(Color.RED, seekBar.textPaint.getColor());
		seekBar.setProgress(42);
		final List<String> drawn = new ArrayList<>();
		// This Canvas records the strings passed to the four-argument drawText instead of drawing
		// them; other drawText overloads would go unrecorded.
		seekBar.onDraw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) {
			@Override public void drawText(String text, float x, float y, Paint paint) { drawn.add(text); }
		});
		// The progress value is drawn exactly once, as its decimal text.
		assertEquals(List.of("42"), drawn);
	}

	@Test
	public void searchViewTellsItsListenerWhenItCollapses() {
		PaintRackSearchView searchView = new PaintRackSearchView(activity);
		// A one-element array lets the lambda change the count, since captured locals must be
		// effectively final.
		final int[] collapsed = {0};
		searchView.setActionViewCollapsedListener(() -> collapsed[0]++);
		// Expanding first and then collapsing must call the listener exactly once.
		searchView.onActionViewExpanded();
		searchView.onActionViewCollapsed();
		assertEquals(1, collapsed[0]);
	}
}
