/*
 * Supplies a spinner with 50 set icons, one per position, each shown as an inflated
 * spinner_set_images layout whose image is the drawable at that index of iconResIds. The closed
 * spinner view and each drop-down row are both built by inflateIconView, which inflates a new view
 * on every call and ignores convertView. The array order matches the cases in
 * PaintSetListAdapter.bindView, so index 0 is ic_seticon01 and index 49 is ic_seticon50.
 */
package app.manufacturer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.braretix.paintrack.R;

/**
 * Spinner of the set icons; the position chosen here is the icon number that PaintSetListAdapter
 * turns back into a drawable.
 */
public final class IconSpinnerAdapter extends BaseAdapter {

    /**
     * Used only to look up the layout inflater service in inflateIconView.
     */
    public final Context context;

    public IconSpinnerAdapter(androidx.fragment.app.FragmentActivity context) {
        this.context = context;
    }

    /**
     * Inflates with attachToRoot false so the spinner, not the inflater, adds the view to parent;
     * position must be 0 to 49 or the array lookup throws ArrayIndexOutOfBoundsException.
     */
    public final View inflateIconView(int position, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View spinnerView = inflater.inflate(R.layout.spinner_set_images, parent, false);
        ImageView image = (ImageView) spinnerView.findViewById(R.id.set_image_view);
        image.setImageResource(iconResIds[position]);
        return spinnerView;
    }

    /**
     * The count is fixed at 50 and has to equal iconResIds.length, because every position indexes
     * that array directly; a larger count would let the spinner ask for a missing index.
     */
    @Override public final int getCount() { return 50; }

    @Override public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        return inflateIconView(position, parent);
    }

    /**
     * The item and its ID are both the drawable resource ID for that position, so they are the
     * same int.
     */
    @Override public final Object getItem(int position) { return iconResIds[position]; }

    @Override public final long getItemId(int position) { return iconResIds[position]; }

    @Override public final View getView(int position, View convertView, ViewGroup parent) {
        return inflateIconView(position, parent);
    }

    /**
     * Order is significant: a stored icon number is an index into this list, so inserting or
     * reordering entries would change which icon every saved set shows.
     */
    public static final int[] iconResIds = new int[] {
            R.drawable.ic_seticon01,
            R.drawable.ic_seticon02,
            R.drawable.ic_seticon03,
            R.drawable.ic_seticon04,
            R.drawable.ic_seticon05,
            R.drawable.ic_seticon06,
            R.drawable.ic_seticon07,
            R.drawable.ic_seticon08,
            R.drawable.ic_seticon09,
            R.drawable.ic_seticon10,
            R.drawable.ic_seticon11,
            R.drawable.ic_seticon12,
            R.drawable.ic_seticon13,
            R.drawable.ic_seticon14,
            R.drawable.ic_seticon15,
            R.drawable.ic_seticon16,
            R.drawable.ic_seticon17,
            R.drawable.ic_seticon18,
            R.drawable.ic_seticon19,
            R.drawable.ic_seticon20,
            R.drawable.ic_seticon21,
            R.drawable.ic_seticon22,
            R.drawable.ic_seticon23,
            R.drawable.ic_seticon24,
            R.drawable.ic_seticon25,
            R.drawable.ic_seticon26,
            R.drawable.ic_seticon27,
            R.drawable.ic_seticon28,
            R.drawable.ic_seticon29,
            R.drawable.ic_seticon30,
            R.drawable.ic_seticon31,
            R.drawable.ic_seticon32,
            R.drawable.ic_seticon33,
            R.drawable.ic_seticon34,
            R.drawable.ic_seticon35,
            R.drawable.ic_seticon36,
            R.drawable.ic_seticon37,
            R.drawable.ic_seticon38,
            R.drawable.ic_seticon39,
            R.drawable.ic_seticon40,
            R.drawable.ic_seticon41,
            R.drawable.ic_seticon42,
            R.drawable.ic_seticon43,
            R.drawable.ic_seticon44,
            R.drawable.ic_seticon45,
            R.drawable.ic_seticon46,
            R.drawable.ic_seticon47,
            R.drawable.ic_seticon48,
            R.drawable.ic_seticon49,
            R.drawable.ic_seticon50
    };
}
