package logging;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Logs a failed background task; the screen that started it carries on without its result.
 */
public final class ErrorLogger implements OnFailureListener {

    @Override
    public final void onFailure(Exception exception) {
        // Logs at warning level with the stack trace. There is no retry and no message to the
        // user.
        Log.w("paintRack", "Background task failed", exception);
    }
}
