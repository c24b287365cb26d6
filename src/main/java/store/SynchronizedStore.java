package store;

import executors.TaskExecutor;
import scheduling.StoreAction;

/**
 * An executor that runs each action inside a store transaction.
 */
public interface SynchronizedStore extends TaskExecutor {

	void runInTransaction(StoreAction action);
}
