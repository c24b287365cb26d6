/*
 * Handles the buttons of NewManufacturersDialogFragment. Code 0 does nothing. Any other code reads
 * the fragment's checkedStates map of manufacturer id to checked flag. Every id in the map is
 * marked as acknowledged, and unchecked ids are also passed to setManufacturerDisabled. After
 * that, the container is replaced with LibraryFragment.
 */
package app.ui;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.braretix.paintrack.data.PaintRepository;

import java.util.Map;
import java.util.Set;

public final class SaveAcknowledgementsClickListener implements DialogInterface.OnClickListener {
    public final int which;
    public final NewManufacturersDialogFragment owner;

    public SaveAcknowledgementsClickListener(NewManufacturersDialogFragment dialogFragment, int which) {
        this.which = which;
        this.owner = dialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        switch (this.which) {
            // Code 0 leaves the database and the current screen unchanged.
            case 0:
                break;
            default:
                NewManufacturersDialogFragment dialogFragment = this.owner;
                FragmentActivity activity = dialogFragment.getActivity();
                // With no activity nothing is saved, but the code still goes to the home screen
                // and calls getActivity() again.
                if (activity != null) {
                    PaintRepository db = PaintRepository.getInstance(activity);
                    // The raw map is cast entry by entry: keys are read as Integer manufacturer
                    // ids and values as Boolean checked states.
                    for (Map.Entry kVPair : (Set<Map.Entry>) dialogFragment.checkedStates.entrySet()) {
                        Integer k = (Integer) kVPair.getKey();
                        Boolean v = (Boolean) kVPair.getValue();

                        // acknowledge change in newly added manufacturer for user
                        db.getWritableDatabase().execSQL(
                                "UPDATE user_manufacturer_selection SET acknowledged = 1 WHERE manufacturerId = "
                                        + k.intValue());

                        // if user unchecked box, then disable new manufacturer
                        if (!v) {
                            // Only unchecked entries reach this call, and it is passed false
                            // together with the id.
                            db.setManufacturerDisabled(k, false);
                        }
                    }
                }
                // The screen switches to the library even when checkedStates is empty.
                LibraryFragment homeFragment = new LibraryFragment();
                androidx.fragment.app.FragmentManager fragmentManager = dialogFragment.getActivity().getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction fragTransaction = fragmentManager.beginTransaction();
                fragTransaction.replace(com.braretix.paintrack.R.id.container, homeFragment);
                fragTransaction.commit();
                break;
        }
    }
}
