package app.ui;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.braretix.paintrack.R;

import app.manufacturer.SectionPagerAdapter;

import compat.ActionBarHost;

import f.a1_2;

import x.k_2;

public class HelpFragment extends androidx.fragment.app.t_2 {
    public SectionPagerAdapter pagerAdapter;

    @Override
    public final void F(Bundle savedInstanceBundle) {
        super.F(savedInstanceBundle);

        androidx.fragment.app.w_2 activity = this.s();

        if (activity != null) {
            pagerAdapter = new SectionPagerAdapter(activity.u.p());
        }
    }

    @Override
    public final View H(LayoutInflater inflater, ViewGroup container) {
        int res = R.layout.fragment_help;
        View view = inflater.inflate(res, container, false);
        int pagerId = R.id.pager;
        ((ViewPager) view.findViewById(pagerId)).setAdapter(pagerAdapter);
        return view;
    }

    @Override
    public final void Q() {
        this.J = true;

        Activity activity = this.s();
        if (activity != null) {

            if (activity instanceof ActionBarHost) {
                ActionBarHost host = (ActionBarHost) activity;
                a1_2 toolbar = host.getSupportActionBar();

                if (toolbar != null) {
                    int colorId = R.color.toolColor_else;
                    Drawable bgDrawable = new ColorDrawable(k_2.getColor(activity, colorId));
                    toolbar.S(bgDrawable);
                }

            }
            activity.setTitle(R.string.drawer_help);
        }
    }
}
