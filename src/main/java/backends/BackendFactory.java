package backends;

import events.EventPayload;
import registry.BackendHolder;

/**
 * A registered backend that prepares an event for sending.
 */
public interface BackendFactory extends BackendHolder {

	/**
	 * Gets the event's payload and returns the one to send.
	 */
	EventPayload create(EventPayload payload);
}
