/*
 * Click handler for a paint's bottle counter: mode 0 adds one bottle and any other mode removes
 * one. Both paths update the fragment's count, refresh its display and store the new count under
 * the PaintID read from the activity's intent.
 */
package handlers;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.braretix.paintrack.activities.PaintViewActivity;

public final class PaintCountClickListener implements android.view.View.OnClickListener {

	public final int mode;
	public final PaintViewActivity.PaintViewFragment owner;
	
	public PaintCountClickListener(PaintViewActivity.PaintViewFragment paintviewfragment, int i)
	{
		mode = i;
		owner = paintviewfragment;
	}

	@Override
	public final void onClick(View view)
	{
		switch (mode) {
		default:
	        // The decrement stops at 0, so a click at a count of 0 changes nothing.
	        if(owner.bottleCount > 0)
	        {
	            Activity activity = owner.getActivity();
	            // A null activity means the fragment is detached, and the click then leaves even
	            // the in-memory count alone.
	            if(activity != null)
	            {
	            	Bundle bundle = activity.getIntent().getExtras();
	                if(bundle != null)
	                {
	                	String s = String.valueOf(bundle.getLong("PaintID"));
	                    // The field is set first, then the display, then the database, so the
	                    // stored value matches what is shown.
	                    owner.bottleCount--;
	                    owner.updateBottleCount();
	                    owner.paintDatabase.setPaintCount(owner.bottleCount, s);
	                }
	            }
	        }
	        return;

		case 0: 
	    	// The count is capped at 99: a click at 98 gives 99, and any further click is ignored.
	    	if(owner.bottleCount < 99)
	        {
	            PaintViewActivity paintViewActivity = (PaintViewActivity)owner.getActivity();
	            if(paintViewActivity != null)
	            {
	                Bundle bundle = paintViewActivity.getIntent().getExtras();
	                if(bundle != null)
	                {
	                    String s = String.valueOf(bundle.getLong("PaintID"));
	                    ++owner.bottleCount;
	                    owner.updateBottleCount();
	                    owner.paintDatabase.setPaintCount(owner.bottleCount, s);
	                    // A fresh bundle carries the paint id as item_id for both analytics
	                    // events, so only additions are logged.
	                    bundle = new Bundle();
	                    bundle.putString("item_id", s);
	                    paintViewActivity.analytics.logEvent("paint_add_manual", bundle);
	                    paintViewActivity.analytics.logEvent("select_content", bundle);
	                }
	            }
	        }

			break;
		}
	}
}
