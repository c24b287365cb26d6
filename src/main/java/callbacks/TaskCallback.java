package callbacks;

/**
 * Told once a scheduled event has been handed on: null, or the exception that stopped it.
 */
public interface TaskCallback {

	/**
	 * A null argument means the event was handed on without error.
	 */
	void complete(Exception exception);
}
