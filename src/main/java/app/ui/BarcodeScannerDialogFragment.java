/*
 * Shows a dark dialog with the barcode scanner layout and one confirm button, whose press goes to
 * DialogClickListener with code 3.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;

import com.braretix.paintrack.R;

public class BarcodeScannerDialogFragment extends DialogFragment {
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_DARK);
        LayoutInflater inflater = getActivity().getLayoutInflater();


        // No negative button is added, so confirm is the only button the dialog shows.
        builder.setView(inflater.inflate(R.layout.fragment_barcodescanner_dialog, null))
                .setPositiveButton(R.string.barcodescanner_confirm, new DialogClickListener(this, 3));
        return builder.create();
    }

}
