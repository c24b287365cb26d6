/*
 * Runnable whose kind selects one of two jobs, with owner and the three object slots cast to what
 * that job needs. Kind 0 shows a non-cancelable dialog for an UnlockFragment, and its confirm
 * button restarts the app through AppRestartListener. Any other kind schedules an event on a
 * SchedulerRuntime. It finds the transport backend named by the event context, converts the
 * payload, stores it inside a transaction and reports the outcome to the TaskCallback.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import com.braretix.paintrack.R;

import callbacks.TaskCallback;

import backends.BackendFactory;

import events.EventContext;
import events.EventPayload;

import registry.BackendHolder;

import scheduling.SchedulerRuntime;
import scheduling.StoreAction;

import store.SynchronizedStore;

import executors.TaskExecutor;

import java.util.logging.Logger;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskRunnable(Object owner, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        Object owner = this.owner;

        switch (kind) {
            case 0:
                UnlockFragment fragment = (UnlockFragment) owner;

                Activity activity = (Activity) first;
                String title = (String) second;
                String message = (String) third;

                int defState = UnlockFragment.DEFAULT_STATE;

                fragment.getClass();

                // setCancelable(false) means the dialog can only be left through the confirm
                // button, so leaving it always runs the restart listener.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, 4);
                builder.setTitle(title)
                        .setCancelable(false)
                        .setMessage(message)
                        .setIcon(R.drawable.ic_unlocked)
                        .setPositiveButton(R.string.confirmation_string, new AppRestartListener(fragment, activity, 1));
                Dialog dialog = builder.create();
                dialog.show();
                return;
            default:
                SchedulerRuntime runtime = (SchedulerRuntime) owner;

                EventContext eventContext = (EventContext) first;
                TaskCallback callback = (TaskCallback) second;
                EventPayload eventPayload = (EventPayload) third;

                Logger logger = SchedulerRuntime.LOGGER;

                runtime.getClass();

                Logger warningLogger = SchedulerRuntime.LOGGER;

                try {
                    String backendName = eventContext.backendName;
                    BackendHolder holder = runtime.backendRegistry.get(backendName);

                    // An unknown backend name is passed to the callback as an
                    // IllegalArgumentException instead of being thrown, so the caller hears back
                    // in this case too.
                    if (holder == null) {
                        String formatString = String.format("Transport backend '%s' is not registered", backendName);
                        warningLogger.warning(formatString);

                        IllegalArgumentException exception = new IllegalArgumentException(formatString);
                        callback.complete(exception);
                    } else {

                        // The registered holder is used as a factory that turns the incoming
                        // payload into the payload that gets stored.
                        EventPayload newEventPayload = ((BackendFactory) holder).create(eventPayload);

                        TaskExecutor executor = runtime.executor;

                        SynchronizedStore loggingStore = (SynchronizedStore) executor;

                        StoreAction action = new StoreAction(runtime, eventContext, newEventPayload, 0);

                        // The StoreAction runs inside the store's transaction, and the callback
                        // gets null only after that call returns without throwing.
                        loggingStore.runInTransaction(action);

                        callback.complete(null);
                    }
                } catch (Exception exception) {
                    // Any exception from the lookup, the conversion or the storage is logged and
                    // handed to the callback instead of escaping the runnable.
                    String message1 = exception.getMessage();
                    warningLogger.warning("Error scheduling event " + message1);

                    callback.complete(exception);
                }
                return;
        }
    }
}
