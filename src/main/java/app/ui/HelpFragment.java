/*
 * Shows the help screen as a swipeable pager of sections. The SectionPagerAdapter is built in
 * onCreate on the child fragment manager and attached to the ViewPager in onCreateView, so
 * onCreate must run first. onResume recolors the host's action bar and sets the help title.
 */
package app.ui;

import androidx.fragment.app.Fragment;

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

import androidx.appcompat.app.AppCompatActivity;

import androidx.appcompat.app.ActionBar;

import androidx.core.content.ContextCompat;

public class HelpFragment extends Fragment {
    public SectionPagerAdapter pagerAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceBundle) {
        super.onCreate(savedInstanceBundle);

        androidx.fragment.app.FragmentActivity activity = this.getActivity();

        if (activity != null) {
            // The child fragment manager is used because the pages are nested fragments owned by
            // this fragment, not by the activity.
            pagerAdapter = new SectionPagerAdapter(getChildFragmentManager());
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int res = R.layout.fragment_help;
        View view = inflater.inflate(res, container, false);
        // If no activity was attached in onCreate, pagerAdapter is still null here, and the pager
        // gets no adapter.
        int pagerId = R.id.pager;
        ((ViewPager) view.findViewById(pagerId)).setAdapter(pagerAdapter);
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();

        Activity activity = this.getActivity();
        if (activity != null) {

            if (activity instanceof AppCompatActivity) {
                AppCompatActivity host = (AppCompatActivity) activity;
                ActionBar toolbar = host.getSupportActionBar();

                if (toolbar != null) {
                    int colorId = R.color.toolColor_else;
                    // ContextCompat.getColor resolves the color resource against the activity's
                    // theme on every platform version.
                    Drawable bgDrawable = new ColorDrawable(ContextCompat.getColor(activity, colorId));
                    toolbar.setBackgroundDrawable(bgDrawable);
                }

            }
            activity.setTitle(R.string.drawer_help);
        }
    }
}
