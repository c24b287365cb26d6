package scheduling;

import events.EventContext;
import events.EventPayload;

/**
 * A prepared event to store for its backend, run in a store transaction.
 */
public final class StoreAction {

	public final SchedulerRuntime runtime;
	public final EventContext context;
	public final EventPayload payload;
	public final int kind;

	/**
	 * All four values are fixed here, and the action only carries them into the transaction.
	 */
	public StoreAction(SchedulerRuntime runtime, EventContext context, EventPayload payload, int kind) {
		this.runtime = runtime;
		this.context = context;
		this.payload = payload;
		this.kind = kind;
	}
}
