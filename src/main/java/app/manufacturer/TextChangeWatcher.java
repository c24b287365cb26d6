/*
 * Relays edits from a text field to one of two targets chosen by index: the paint-set notes held
 * by PaintSetsAdapter, or the channels of a ColorPicker. Only onTextChanged does any work.
 */
package app.manufacturer;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.braretix.paintrack.R;

import colorpicker.ColorPicker;

public final class TextChangeWatcher implements TextWatcher {
    public final int index;
    /**
     * Cast to PaintSetsAdapter or ColorPicker depending on index, so a mismatched pair throws
     * ClassCastException on the first edit.
     */
    public final Object target;

    // index 0 watches the sets notes field, any other value the color picker's hex field
    public TextChangeWatcher(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int index, int before, int end) {}

    @Override
    public final void onTextChanged(CharSequence text, int startOffset, int before, int count) {
        switch (this.index) {
            case 0:
                PaintSetsAdapter paintSetsAdapter = (PaintSetsAdapter) this.target;
                paintSetsAdapter.notes = text.toString();
                return;
            default:
                // Only a complete six-digit hex value is applied
                if (text.length() == 6) {
                    ColorPicker colorPicker = (ColorPicker) this.target;
                    // updatingFromHex is true while the seek bars are moved below, and it is reset
                    // to false on both the success and the error path.
                    colorPicker.updatingFromHex = true;
                    String hex;

                    int colorInt;
                    hex = text.toString();
                    try {
                        // A six-digit value parses with alpha 255; for example FF8000 gives red
                        // 255, green 128 and blue 0. Text with non-hex characters throws
                        // IllegalArgumentException.
                        colorInt = android.graphics.Color.parseColor("#" + hex);
                        colorPicker.alpha = android.graphics.Color.alpha(colorInt);
                        colorPicker.red   = android.graphics.Color.red(colorInt);
                        colorPicker.green = android.graphics.Color.green(colorInt);
                        colorPicker.blue  = android.graphics.Color.blue(colorInt);
                        // The preview ignores alpha and shows only red, green and blue.
                        colorPicker.colorView.setBackgroundColor(Color.rgb(colorPicker.red, colorPicker.green, colorPicker.blue));
                        colorPicker.alphaSeekBar.setProgress(colorPicker.alpha);
                        colorPicker.redSeekBar.setProgress(colorPicker.red);
                        colorPicker.greenSeekBar.setProgress(colorPicker.green);
                        colorPicker.blueSeekBar.setProgress(colorPicker.blue);
                        colorPicker.updatingFromHex = false;
                    } catch (IllegalArgumentException e) {
                        // The channels and seek bars keep their previous values; only the error
                        // mark on the hex field changes.
                        colorPicker.hexInput.setError(colorPicker.context.getResources().getText(R.string.materialcolorpickerErrHex));
                        colorPicker.updatingFromHex = false;
                        return;
                    }
                }
                return;
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {}
}
