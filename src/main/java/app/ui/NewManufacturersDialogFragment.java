/*
 * Builds a dialog that lists manufacturers the user has not yet acknowledged, each with a checkbox
 * that starts checked. checkedStates records every box's state, keyed by manufacturer id, and
 * onCheckedChanged keeps it current as boxes are toggled. Both dialog buttons pass this fragment
 * to a SaveAcknowledgementsClickListener: action 1 for confirm and action 0 for later. That
 * listener can then read the map.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import app.model.Manufacturer;
import com.braretix.paintrack.R;
import com.braretix.paintrack.data.PaintRepository;

import java.util.HashMap;
import java.util.LinkedList;

public class NewManufacturersDialogFragment extends DialogFragment implements CompoundButton.OnCheckedChangeListener
{
	public static final int defaultValue;
	/**
	 * Maps Integer manufacturer id to Boolean checked state. Every listed id is put in as true
	 * when its box is created.
	 */
	public final HashMap checkedStates = new HashMap();

	static
	{
		defaultValue = 0;
	}

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_DARK);
		LayoutInflater layoutinflater = getActivity().getLayoutInflater();
		View view = layoutinflater.inflate(R.layout.fragment_new_manufacturers_dialog, null);
		ViewGroup manufacturersLayout = (LinearLayout)view.findViewById(R.id.manufacturers);
		LinkedList manufacturerList = new LinkedList();
		androidx.fragment.app.FragmentActivity activity = getActivity();
		// With no activity, no query runs and the dialog opens with an empty list.
		if (activity != null)
        {
			// Manufacturers the user has not acknowledged yet
			Cursor cursor = PaintRepository.getInstance(activity).getReadableDatabase()
					.rawQuery("SELECT mi.manufacturerId, mi.manufacturerName, mi.manufacturerParentName, ums.sortOrder FROM manufacturer_info mi INNER JOIN user_manufacturer_selection ums ON mi.manufacturerId = ums.manufacturerId WHERE acknowledged IS NULL OR acknowledged != 1 ORDER BY manufacturerName", null);
			// isAfterLast is tested before any column is read, so an empty result adds no
			// manufacturers and reads no row.
			cursor.moveToFirst();
			LinkedList linkedlist1 = new LinkedList();
			do
			{
				if (cursor.isAfterLast())
					break;
				int i = cursor.getInt(cursor.getColumnIndex("manufacturerId"));
				String name = cursor.getString(cursor.getColumnIndex("manufacturerName"));
			    String parentName = cursor.getString(cursor.getColumnIndex("manufacturerParentName"));
			    cursor.getInt(cursor.getColumnIndex("sortOrder"));
		    	linkedlist1.add(new Manufacturer(i, name, parentName, true));
				cursor.moveToNext();
            } while (true);
			cursor.close();
			manufacturerList.addAll(linkedlist1);
        }
		for(int i = 0; i < manufacturerList.size(); i++)
        { 
            // Each row layout is inflated only to take out its CheckBox, and that CheckBox is
            // added straight to the manufacturers container.
            View checkbox_layout = layoutinflater.inflate(R.layout.new_manufacturerer_dialog_row, null);
            CheckBox checkbox = (CheckBox)checkbox_layout.findViewById(R.id.manufacturer_checkbox);
            Manufacturer manufacturer = (Manufacturer)manufacturerList.get(i);
            // The Integer id tag is how onCheckedChanged finds which map entry to update.
            checkbox.setTag(Integer.valueOf(manufacturer.id));
            checkbox.setText(manufacturer.name);
            checkbox.setChecked(true);
            checkbox.setOnCheckedChangeListener(this);
            checkedStates.put(Integer.valueOf(manufacturer.id), Boolean.valueOf(true));
            manufacturersLayout.addView(checkbox);
        }
		builder.setView(view).setPositiveButton(R.string.new_manufacturers_confirm, new SaveAcknowledgementsClickListener(this, 1)).setNegativeButton(R.string.new_manufacturers_later, new SaveAcknowledgementsClickListener(this, 0));
		return builder.create();
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
	{
		// Boxes made in onCreateDialog always carry an Integer tag, so the cast holds. Toggling a
		// box again overwrites its earlier entry.
		int i = ((Integer)compoundbutton.getTag()).intValue();
		checkedStates.put(Integer.valueOf(i), Boolean.valueOf(flag));
	}

}
