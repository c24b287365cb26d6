package m9;

/**
 * A continuation that waits on a task (GoogleSignInListener's other modes): resumeWith hands it
 * the task's result, or a failure wrapped by d7.o_2.l; f(null) resumes it after a cancelled task.
 */
public interface j_2 {

	void f(Object value);

	void resumeWith(Object result);
}
