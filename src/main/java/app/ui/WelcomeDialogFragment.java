/*
 * Shows a dark welcome dialog whose confirm and cancel buttons hand codes 1 and 0 to
 * FragmentSwapClickListener.
 */
package app.ui;

import android.os.Bundle;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;


import com.braretix.paintrack.R;

public class WelcomeDialogFragment extends DialogFragment {
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_DARK);

        LayoutInflater inflater = getActivity().getLayoutInflater();

        // Confirm passes 1 and cancel passes 0. The same listener class tells the two buttons
        // apart by this code.
        builder.setView(inflater.inflate(R.layout.fragment_welcome_dialog, null))
                .setPositiveButton(R.string.welcome_confirm, new FragmentSwapClickListener(this, 1))
                .setNegativeButton(R.string.welcome_cancel, new FragmentSwapClickListener(this, 0));
        return builder.create();
    }

}
