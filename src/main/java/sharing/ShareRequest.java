package sharing;

import android.content.Context;

/**
 * What a share starts from: the context whose activity opens the share chooser.
 */
public final class ShareRequest {

	public final Context context;

	public ShareRequest(Context context) {
		this.context = context;
	}
}
