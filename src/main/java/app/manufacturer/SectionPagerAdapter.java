/*
 * Supplies the nine help pages for a pager, each a HelpPageFragment told its section by number.
 * FragmentPagerAdapter keeps pages it has created in the fragment manager instead of rebuilding
 * them.
 */
package app.manufacturer;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ui.HelpPageFragment;

public final class SectionPagerAdapter extends FragmentPagerAdapter {
    public SectionPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // Matches the nine titled cases in getPageTitle, which cover positions 0 through 8.
        return 9;
    }

    @Override
    public String getPageTitle(int position) {
        switch (position) {
            case 0:
                return "INTRO";
            case 1:
                return "UNLOCK FULL APP";
            case 2:
                return "LIBRARY";
            case 3:
                return "MEGAFILTER";
            case 4:
                return "SETS";
            case 5:
                return "WISH LIST";
            case 6:
                return "COLOR TOOLS";
            case 7:
                return "RAPID SCAN";
            case 8:
                return "SETTINGS";
            default:
                // Positions outside 0 to 8 have no title.
                return null;
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Every position gets the same fragment class; only section_number, here 1 to 9, tells
        // pages apart.
        Fragment fragment = new HelpPageFragment();
        Bundle args = new Bundle();
        // Section numbers are 1-based
        args.putInt("section_number", position + 1);
        fragment.setArguments(args);
        return fragment;
    }
}
