/*
 * Saves the selected pager page under a key chosen by pageKind in the OptionalManufacturers
 * preferences. The keys are: 0 ComplementaryPosition, 1 AnalogousPosition, 2 TriadsPosition, and
 * any other value MatchPosition. apply() writes in the background, so page changes are not held
 * up.
 */
package app.ui;

import android.content.SharedPreferences;

public final class PagerPageListener extends androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener
{
	public final int pageKind;
    public final ColorToolsFragment fragment;
	
	/**
	 * The fragment's mainActivity must be set before a page is selected, because every case reads
	 * its preferences through it.
	 */
	public PagerPageListener(ColorToolsFragment fragment, int pageKind)
	{
		this.pageKind = pageKind;
        this.fragment = fragment;
	}
	
	@Override
	public final void onPageSelected(int i)
	{
        switch (pageKind) {
            default:
            {
                // Mode 0 is Context.MODE_PRIVATE. Each case opens the same file and changes only
                // its own key, so positions saved by different pagers do not overwrite each other.
                SharedPreferences prefs = fragment.mainActivity.getSharedPreferences("OptionalManufacturers", 0);
                prefs.edit().putInt("MatchPosition", i).apply();
                break;
            }

            case 0:
            {
                SharedPreferences prefs = fragment.mainActivity.getSharedPreferences("OptionalManufacturers", 0);
                prefs.edit().putInt("ComplementaryPosition", i).apply();
                break;
            }

            case 1:
            {
                SharedPreferences prefs = fragment.mainActivity.getSharedPreferences("OptionalManufacturers", 0);
                prefs.edit().putInt("AnalogousPosition", i).apply();
                break;
            }

            case 2:
            {
                SharedPreferences prefs = fragment.mainActivity.getSharedPreferences("OptionalManufacturers", 0);
                prefs.edit().putInt("TriadsPosition", i).apply();
                break;
            }
        }
	}

}
