/*
 * Supplies library pages for a pager, one per index up to the company count plus one. getItem sets
 * the static grid flag on ManufacturerLibraryFragment from AppSettings before creating each page,
 * then passes the company name from AppSettings as the company_name argument.
 */
package app.manufacturer;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.ui.ManufacturerLibraryFragment;

import settings.AppSettings;

/**
 * Pager of library pages; each page copies toolMode and wishlistOnly when created.
 */
public final class ManufacturerPagerAdapter extends FragmentStatePagerAdapter {
    public int toolMode;
    public boolean wishlistOnly;
    public Context context;

    public ManufacturerPagerAdapter(FragmentManager fm, FragmentActivity activity, int toolMode, boolean wishlistOnly) {
        super(fm);
        this.context = activity;
        this.toolMode = toolMode;
        this.wishlistOnly = wishlistOnly;
    }

    /**
     * Leaves context null, toolMode 0 and wishlistOnly false; context stays null until assigned,
     * and getCount, getPageTitle and getItem all hand it to AppSettings.
     */
    public ManufacturerPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    // One extra page beyond the companies
    @Override public int getCount() { return AppSettings.getCompanyCount(context) + 1; }

    @Override
    public String getPageTitle(int item) {
        // Uses the same index and true flag as getItem, so a title matches its page.
        return AppSettings.getCompanyName(context, item, true).toUpperCase();
    }

    @Override
    public Fragment getItem(int index) {
        Context context = this.context;
        boolean isGridMode = AppSettings.isGridMode(context);
        String title = AppSettings.getCompanyName(context, index, true);

        // The flag is static, so it is shared by all library fragments rather than stored per
        // page.
        ManufacturerLibraryFragment.showGrid = isGridMode;

        ManufacturerLibraryFragment libFragment = new ManufacturerLibraryFragment();
        libFragment.stateIndex = toolMode;
        libFragment.wishlistOnly = wishlistOnly;

        Bundle args = new Bundle();
        args.putString("company_name", title);
        libFragment.setArguments(args);
        return libFragment;
    }
}
