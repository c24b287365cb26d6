package d7;

/**
 * A failed result handed to a waiting continuation in place of a value.
 */
public final class o_2 {

	public final Throwable exception;

	private o_2(Throwable exception) {
		this.exception = exception;
	}

	public static Object l(Throwable exception) {
		return new o_2(exception);
	}
}
