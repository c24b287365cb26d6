/*
 * One dialog-button listener shared by many screens. kind selects the action, and target is the
 * object it acts on, cast to the type that kind expects. Kind 0 does nothing, and kinds 1, 2, 4
 * and 5 cancel the target fragment's dialog. Kind 3 notifies the barcode dialog's target fragment,
 * 6 sorts the manufacturer list, 7 records the chosen index, 8 refreshes a list, 9 opens a help
 * page, and any other value runs a DialogAction. A target whose type does not match its kind fails
 * with a ClassCastException.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import app.manufacturer.ManufacturerSelectionAdapter;

import sorting.ManufacturerComparator;

import handlers.DialogAction;

import handlers.ClickHandler;

import components.AppComponents;

import promo.IntentLauncher;
import promo.ListRefresher;
import promo.PromoHolder;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        Object target = this.target;

        switch (kind) {
            case 0:
                return;
            case 1:
                ((AddSetDialogFragment) target).getDialog().cancel();
                return;
            case 2:
                ((AddSubsetDialogFragment) target).getDialog().cancel();
                return;
            case 3:
                BarcodeScannerDialogFragment fragment = (BarcodeScannerDialogFragment) target;
                ClickHandler listener = (ClickHandler) fragment.getTargetFragment();
                // The barcode dialog may have no target fragment, in which case the click is
                // ignored.
                if (listener != null) {
                    listener.handle();
                }
                return;
            case 4:
                ((EditSetDialog) target).getDialog().cancel();
                return;
            case 5:
                ((EditSubsetDialog) target).getDialog().cancel();
                return;
            case 6:
                ManufacturerComparator comparator = ManufacturerSelectionAdapter.NAME_ORDER;

                // which is the index of the chosen option. 0 sorts by name ascending, 1 sorts and
                // then reverses for descending order, and any other index leaves the list as it
                // is.
                if (which == 0) {
                    ManufacturerSelectionAdapter adapter =
                            ((ManufacturerSelectionFragment) target).adapter;
                    List manufacturers = adapter.manufacturers;
                    Collections.sort(manufacturers, comparator);
                    int count = manufacturers.size();
                    // The range starts at adapter position 1, so with 5 manufacturers, positions 1
                    // to 5 are redrawn.
                    adapter.notifyItemRangeChanged(1, count);
                    ManufacturerSelectionAdapter.resetSavedPositions(adapter.activity);
                } else if (which == 1) {
                    ManufacturerSelectionAdapter adapter =
                            ((ManufacturerSelectionFragment) target).adapter;
                    List manufacturers = adapter.manufacturers;
                    Collections.sort(manufacturers, comparator);
                    Collections.reverse(manufacturers);
                    int count = manufacturers.size();
                    adapter.notifyItemRangeChanged(1, count);
                    ManufacturerSelectionAdapter.resetSavedPositions(adapter.activity);
                }
                return;
            // which, the index of the tapped button or item, is stored for whoever holds this
            // AtomicInteger to read later.
            case 7:
                ((AtomicInteger) target).set(which);
                return;
            case 8:
                ((ListRefresher) target).refresh();
                return;
            case 9:
                AppComponents components = AppComponents.INSTANCE;
                IntentLauncher launcher = components.launcher;

                PromoHolder promoHolder = (PromoHolder) target;
                Uri uri = Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push");

                Context context = promoHolder.context;
                IntentLauncher.launchUri(context, uri);
                return;
            default:
                ((DialogAction) target).run();
        }
    }
}
