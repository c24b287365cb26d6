package events;

/**
 * Where an event goes: the name of the transport backend that sends it.
 */
public class EventContext {

	/**
	 * Stays null until set; nothing here checks the name.
	 */
	public String backendName;
}
