/*
 * Inflates one help page, chosen by the integer section_number in the fragment's arguments.
 * Sections 1 to 9 each map to their own layout, and any other number falls back to the main help
 * layout.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braretix.paintrack.R;

public class HelpPageFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments bundle must be set before the view is created. A missing section_number
        // key reads as 0 and so shows the main page.
        View view;
        // the section number picks the help page layout to show
        switch (getArguments().getInt("section_number")) {
            case 1:
                view = inflater.inflate(R.layout.fragment_help_main, container, false);
                break;
            case 2:
                view = inflater.inflate(R.layout.fragment_help_unlock, container, false);
                break;
            case 3:
                view = inflater.inflate(R.layout.fragment_help_library, container, false);
                break;
            case 4:
                view = inflater.inflate(R.layout.fragment_help_mega_filter, container, false);
                break;
            case 5:
                view = inflater.inflate(R.layout.fragment_help_sets, container, false);
                break;
            case 6:
                view = inflater.inflate(R.layout.fragment_help_wish_list, container, false);
                break;
            case 7:
                view = inflater.inflate(R.layout.fragment_help_colortools, container, false);
                break;
            case 8:
                view = inflater.inflate(R.layout.fragment_help_rapidscan, container, false);
                break;
            case 9:
                view = inflater.inflate(R.layout.fragment_help_settings, container, false);
                break;
            default:
                // For example, section 0 or 10 lands here and shows the same page as section 1.
                view = inflater.inflate(R.layout.fragment_help_main, container, false);
                break;
        }
        return view;
    }
}
