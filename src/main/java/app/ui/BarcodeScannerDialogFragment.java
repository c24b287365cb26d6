package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;

import com.braretix.paintrack.R;

/**
 * Info dialog with a single confirm button, handled by DialogClickListener with code 3.
 */
public class BarcodeScannerDialogFragment extends DialogFragment {
    @Override
    public final Dialog g0() {

        AlertDialog.Builder builder = new AlertDialog.Builder(s(), 4);

        LayoutInflater inflater = s().getLayoutInflater();

        builder.setView(inflater.inflate(R.layout.fragment_barcodescanner_dialog, null))
                .setPositiveButton(R.string.barcodescanner_confirm, new DialogClickListener(this, 3));
        return builder.create();
    }

}
