/*
 * Reacts to the filter drawer header's check boxes by saving each change and then telling the host
 * to refresh. Each paint-type box writes its checked state through PaintRepository under a fixed
 * type number. The show-only-my-paint box stores 1 or 0 as GlobalLibraryShowMode. Every branch
 * ends by calling onHide on the context, which therefore has to implement ActionCallbacks.
 * FilterDrawerAdapter fills in context and the box fields before attaching this holder as
 * listener.
 */
package app.manufacturer;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.braretix.paintrack.R;
import com.braretix.paintrack.data.PaintRepository;

import app.ui.ActionCallbacks;

import recycler.ItemViewHolder;

public final class FilterHeaderViewHolder extends ItemViewHolder implements CompoundButton.OnCheckedChangeListener {
    /**
     * Set by FilterDrawerAdapter after construction; every branch casts it to ActionCallbacks, so
     * a context that does not implement it throws ClassCastException on the first change.
     */
    public Context context;
    public CheckBox showOnlyMyPaint;
    public CheckBox showPaint;
    public CheckBox showMetallic;
    public CheckBox showWash;
    public CheckBox showAir;
    public CheckBox showContrast;
    public CheckBox showSealer;
    public CheckBox showTexture;
    public CheckBox showPrimer;
    public CheckBox showAuxiliary;
    public CheckBox showPigment;

    public FilterHeaderViewHolder(View view) {
        super(view);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // A checked box means the type is shown; numbers run 1 paint, 2 metallic, 3 wash, 4
        // primer, 5 texture, 6 sealer, 7 auxiliary, 8 pigment, 9 contrast, 10 air, and must match
        // the reads in FilterDrawerAdapter.
        switch (compoundButton.getId()) {
            // The box's checked state is passed as-is to setPaintTypeDisabled, and
            // FilterDrawerAdapter reads it back through isPaintTypeEnabled to set the box when the
            // header is next created.
            case R.id.showAirCheckbox: {
                boolean disabledAir = compoundButton.isChecked();
                PaintRepository.getInstance(context).setPaintTypeDisabled(10, disabledAir);
                ((ActionCallbacks) context).onHide();
                break;
            }

            case R.id.showAuxiliaryCheckbox: {
                boolean disabledAux = compoundButton.isChecked();
                PaintRepository.getInstance(context).setPaintTypeDisabled(7, disabledAux);
                ((ActionCallbacks) context).onHide();
                break;
            }

            case R.id.showContrastCheckbox: {
                boolean disabledContrast = compoundButton.isChecked();
                PaintRepository.getInstance(context).setPaintTypeDisabled(9, disabledContrast);
                ((ActionCallbacks) context).onHide();
                break;
            }

            case R.id.showMetallicCheckbox: {
                boolean disabledMet = compoundButton.isChecked();
                PaintRepository.getInstance(context).setPaintTypeDisabled(2, disabledMet);
                ((ActionCallbacks) context).onHide();
                break;
            }

            case R.id.showOnlyMyPaint: {
                // Stored as 1 when checked and 0 otherwise; the adapter treats only 1 as checked,
                // with -1 meaning never saved.
                int f1 = compoundButton.isChecked() ? 1 : 0;
                SharedPreferences prefs = context.getSharedPreferences("GlobalLibraryPrefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("GlobalLibraryShowMode", f1);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the onHide refresh below already sees the new show mode.
                editor.apply();
                ((ActionCallbacks) context).onHide();
                break;
            }

            case R.id.showPaintCheckbox: {
                boolean disabledPaint = compoundButton.isChecked();
                PaintRepository.getInstance(context).setPaintTypeDisabled(1, disabledPaint);
                ((ActionCallbacks) context).onHide();
                break;
            }

            case R.id.showPigmentCheckbox: {
                boolean disabledPigment = compoundButton.isChecked();
                PaintRepository.getInstance(context).setPaintTypeDisabled(8, disabledPigment);
                ((ActionCallbacks) context).onHide();
                break;
            }

            case R.id.showPrimerCheckbox: {
                boolean disabledPrimer = compoundButton.isChecked();
                PaintRepository.getInstance(context).setPaintTypeDisabled(4, disabledPrimer);
                ((ActionCallbacks) context).onHide();
                break;
            }

            case R.id.showSealerCheckbox: {
                boolean disabledSealer = compoundButton.isChecked();
                PaintRepository.getInstance(context).setPaintTypeDisabled(6, disabledSealer);
                ((ActionCallbacks) context).onHide();
                break;
            }

            case R.id.showTextureCheckbox: {
                boolean disabledTexture = compoundButton.isChecked();
                PaintRepository.getInstance(context).setPaintTypeDisabled(5, disabledTexture);
                ((ActionCallbacks) context).onHide();
                break;
            }

            case R.id.showWashCheckbox: {
                boolean disabledWash = compoundButton.isChecked();
                PaintRepository.getInstance(context).setPaintTypeDisabled(3, disabledWash);
                ((ActionCallbacks) context).onHide();
                break;
            }
        }
    }
}
