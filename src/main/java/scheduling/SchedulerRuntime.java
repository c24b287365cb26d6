package scheduling;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import executors.TaskExecutor;
import registry.BackendHolder;

/**
 * Schedules events to transport backends: the backends registered by name, and the executor
 * that stores the events.
 */
public class SchedulerRuntime {

	public static final Logger LOGGER = Logger.getLogger("SchedulerRuntime");

	/**
	 * Keyed by backend name; putting a name again replaces its backend.
	 */
	public final Map<String, BackendHolder> backendRegistry = new HashMap<>();
	/**
	 * Null until assigned.
	 */
	public TaskExecutor executor;
}
