/*
 * Handles dialog confirmations for two kinds of delete, chosen by actionId. Action 0 treats target
 * as a PaintSetsFragment and payload as an array of Integer list positions. It deletes the paint
 * set behind each position, together with that set's subsets, then refreshes the list. Any other
 * action treats target as a PaintSubsetFragment and payload as an Activity. It deletes that subset
 * and finishes the activity. A payload or target of the wrong type for the action fails its cast.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.braretix.paintrack.data.PaintRepository;

public final class DialogActionListener implements android.content.DialogInterface.OnClickListener
{
	public final int actionId;
	public final androidx.fragment.app.Fragment target;
	public final Object payload;
	
	public DialogActionListener(androidx.fragment.app.Fragment target, Object payload, int actionId)
	{
		this.actionId = actionId;
		this.target = target;
		this.payload = payload;
	}
	
	@Override
	public final void onClick(DialogInterface dialoginterface, int i)
	{
		switch(actionId)
		{
			default:
			{
				PaintSubsetFragment subsetFragment = (PaintSubsetFragment)target;
				Activity activity = (Activity)payload;
				PaintRepository.getInstance(subsetFragment.getActivity()).deletePaintSubset(subsetFragment.subsetId);
				activity.finish();
				break;
			}

			case 0:
			{
				// Deletes the chosen paint sets together with their subsets
				PaintSetsFragment setsFragment = (PaintSetsFragment)target;
				Object[] positions = (Object[])payload;
				for (Object position : positions)
				{
					int row = (Integer)position;
					// The set id comes from the tag of a row view that the adapter builds fresh
					// for that position. Rows tagged -1 have no set and are skipped.
					int setId = (Integer)setsFragment.setAdapter.getView(row, null, setsFragment.listView).getTag();
					if (setId != -1)
					{
						PaintRepository repository = setsFragment.database;
						SQLiteDatabase writableDatabase = repository.getWritableDatabase();
						Cursor cursor = writableDatabase.rawQuery("SELECT * FROM paint_subsets WHERE paintset_id = "
								+ setId, null);
						cursor.moveToFirst();
						int count = cursor.getCount();
						// Every subset of the set is removed through the repository before the set
						// row itself is deleted.
						for (int j = 0; j < count; j++)
						{
							repository.deletePaintSubset(cursor.getInt(cursor.getColumnIndex("_id")));
							cursor.moveToNext();
						}
						writableDatabase.execSQL("DELETE FROM paint_sets WHERE _id = " + setId);
						cursor.close();
					}
				}
				setsFragment.updateList();
				break;
			}
		}
	}

}
