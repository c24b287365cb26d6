/*
 * Builds one color-tools page per company for a pager and pushes the current paint selection to
 * the swatch pages already created. getItem picks a dual-layer or single-layer fragment by mode,
 * copies mode and the stored bottle-count preference into it, and writes the selection into static
 * fields on ColorSwatchFragment, so all swatch pages read the same values. setSelection and
 * setShowCounts walk the fragment manager's current fragments and update each ColorSwatchFragment
 * in place, so they reach only pages that already exist. Pages created later pick the selection up
 * from selectedPaintId and selectedColor in getItem.
 */
package app.manufacturer;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.fragments.ColorSwatchFragment;
import app.ui.ColorToolsDualLayerFragment;
import app.ui.ColorToolsSingleLayerFragment;

import com.braretix.paintrack.activities.MainActivity;

import settings.AppSettings;

import java.util.List;

public final class CompanyPagerAdapter extends FragmentStatePagerAdapter {
    public final int mode;
    /**
     * Starts at 0, not -1, until setSelection runs; -1 later stands for no paint and becomes null
     * in the static field.
     */
    public long selectedPaintId;
    public int selectedColor;
    public final Activity activity;
    public final FragmentManager fragmentManager;

    public CompanyPagerAdapter(FragmentManager fm, MainActivity activity, int mode) {
        super(fm);
        this.activity = activity;
        this.mode = mode;
        this.fragmentManager = fm;
    }

    /**
     * Count and titles both come from AppSettings with the same index and false flag as getItem,
     * so a tab's title matches its page.
     */
    @Override public int getCount() { return AppSettings.getCompanyCount(activity); }
    @Override public String getPageTitle(int item) {
        return AppSettings.getCompanyName(activity, item, false).toUpperCase();
    }

    @Override
    public Fragment getItem(int index) {
        Context context = activity;
        String companyName = AppSettings.getCompanyName(context, index, false);

        // The bottle-count flag defaults to false when the preference was never written.
        SharedPreferences optionalData = context.getSharedPreferences("OptionalManufacturers", Context.MODE_PRIVATE);
        boolean showCounts = optionalData.getBoolean("ShowBottleCounts", false);

        Fragment fragment;
        // Modes 0 and 3 get the dual-layer page, every other mode the plain one
        if (mode == 3 || mode == 0) {
            ColorToolsDualLayerFragment dualFrag = new ColorToolsDualLayerFragment();
            ColorSwatchFragment.selectedPaintId = selectedPaintId == -1 ? null : selectedPaintId;
            ColorSwatchFragment.backgroundColor = selectedColor;
            dualFrag.displayMode = mode;
            dualFrag.showBottleCounts = showCounts;
            fragment = dualFrag;
        } else {
            ColorToolsSingleLayerFragment toolFrag = new ColorToolsSingleLayerFragment();
            ColorSwatchFragment.backgroundColor = selectedColor;
            toolFrag.displayMode = mode;
            toolFrag.showBottleCounts = showCounts;
            ColorSwatchFragment.selectedPaintId = selectedPaintId == -1 ? null : selectedPaintId;
            fragment = toolFrag;
        }

        // The company name travels in the arguments bundle, which the fragment framework keeps
        // when it recreates the page, unlike the plain fields set above.
        Bundle args = new Bundle();
        args.putString("company_name", companyName);
        fragment.setArguments(args);
        return fragment;
    }

    public void setSelection(long id, int color, boolean shouldUpdate) {
        selectedPaintId = id;
        selectedColor = color;

        List<Fragment> activeFragments = fragmentManager.getFragments();
        for (Fragment f : activeFragments) {
            if (f instanceof ColorSwatchFragment) {
                ColorSwatchFragment swatch = (ColorSwatchFragment) f;
                // An id of -1 means no paint is selected
                if (id == -1) {
                    ColorSwatchFragment.selectedPaintId = null;
                } else {
                    ColorSwatchFragment.selectedPaintId = id;
                }
                ColorSwatchFragment.backgroundColor = color;
                if (shouldUpdate) {
                    // When shouldUpdate is false the static values still change, but the visible
                    // strip is not redrawn here.
                    swatch.updateColorStrip();
                }
            }
        }
    }

    public void setShowCounts(boolean show) {
        List<Fragment> activeFragments = fragmentManager.getFragments();
        for (Fragment f : activeFragments) {
            if (f instanceof ColorSwatchFragment) {
                ColorSwatchFragment swatch = (ColorSwatchFragment) f;
                swatch.showDistances = show;
                swatch.loadDistances();
            }
        }
    }
}
