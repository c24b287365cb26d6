package sharing;

import android.content.Context;
import android.content.Intent;

/**
 * Opens a share intent from a context.
 */
public final class ShareLauncher {

	public static void launch(Context context, Intent intent) {
		context.startActivity(intent);
	}
}
