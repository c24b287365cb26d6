package colorpicker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.SeekBar;

import com.braretix.paintrack.R;

import app.manufacturer.TextChangeWatcher;
import app.ui.ColorToolsFragment;

/**
 * Dialog picking a colour with alpha, red, green and blue seek bars or a six-digit hex code. The
 * select button makes the colour the colour tools' selection (a hex selection when hexSelection is
 * set).
 */
public class ColorPicker extends Dialog implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
	public final Activity context;
	public HexColorCallback listener;
	public boolean hexSelection;
	// True while the hex field moves the seek bars, so they do not write the field back.
	public boolean updatingFromHex;
	public int alpha;
	public int red;
	public int green;
	public int blue;
	public View colorView;
	public SeekBar alphaSeekBar;
	public SeekBar redSeekBar;
	public SeekBar greenSeekBar;
	public SeekBar blueSeekBar;
	public EditText hexInput;

	public ColorPicker(Activity activity, int red, int green, int blue) {
		super(activity);
		this.context = activity;
		// Starts opaque, since the constructor takes no alpha.
		this.alpha = 255;
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_color_picker);

		colorView = findViewById(R.id.colorView);
		hexInput = findViewById(R.id.hexCode);
		alphaSeekBar = findViewById(R.id.alphaSeekBar);
		redSeekBar = findViewById(R.id.redSeekBar);
		greenSeekBar = findViewById(R.id.greenSeekBar);
		blueSeekBar = findViewById(R.id.blueSeekBar);
		alphaSeekBar.setOnSeekBarChangeListener(this);
		redSeekBar.setOnSeekBarChangeListener(this);
		greenSeekBar.setOnSeekBarChangeListener(this);
		blueSeekBar.setOnSeekBarChangeListener(this);
		hexInput.addTextChangedListener(new TextChangeWatcher(this, 1));
		findViewById(R.id.okColorButton).setOnClickListener(this);

		// The listeners are already attached, so each setProgress can run onProgressChanged. That
		// uses colorView and hexInput, which must be found first.
		alphaSeekBar.setProgress(alpha);
		redSeekBar.setProgress(red);
		greenSeekBar.setProgress(green);
		blueSeekBar.setProgress(blue);
		colorView.setBackgroundColor(Color.rgb(red, green, blue));
		// The hex field holds six digits with no '#', e.g. 255, 128, 0 gives "FF8000".
		hexInput.setText(String.format("%02X%02X%02X", red, green, blue));
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (seekBar == alphaSeekBar) {
			alpha = progress;
		} else if (seekBar == redSeekBar) {
			red = progress;
		} else if (seekBar == greenSeekBar) {
			green = progress;
		} else if (seekBar == blueSeekBar) {
			blue = progress;
		}
		// The preview is built with Color.rgb, so the alpha bar does not change it.
		colorView.setBackgroundColor(Color.rgb(red, green, blue));
		// Skipped while the hex field drives the bars. Otherwise each bar would rewrite the text
		// being typed.
		if (!updatingFromHex) {
			hexInput.setText(String.format("%02X%02X%02X", red, green, blue));
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	/**
	 * The select button: the colour is stored as the colour tools' selection, without a paint id,
	 * and the tools replay it, so every live page redraws for it.
	 */
	@Override
	public void onClick(View view) {
		// Same "#RRGGBB" form as ColorFormatter, e.g. 255, 128, 0 gives "#FF8000".
		String paintColor = String.format("#%02X%02X%02X", red, green, blue);
		// The listener must be a ColorToolsFragment. Another type fails the cast, and a null
		// listener fails on the next line.
		ColorToolsFragment owner = (ColorToolsFragment) listener;
		SharedPreferences.Editor editor = owner.mainActivity.getPreferences(Context.MODE_PRIVATE).edit();
		// -1 stands for "no paint", since the colour came from the picker.
		editor.putLong("PaintID", -1);
		editor.putString("PaintColor", paintColor);
		editor.putBoolean("IsHexSelection", hexSelection);
		// Cleared so the tools do not read the selection as taken from an image.
		editor.putBoolean("IsImageSelection", false);
		editor.apply();
		// apply changes the in-memory preferences at once, so refresh already reads the new
		// selection.
		owner.refresh();
		dismiss();
	}
}
