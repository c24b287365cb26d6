/*
 * Wraps an int so that equal values compare equal and hash to the value itself.
 */
package pattern;

public final class Position {
	public final int value;

	public Position(final int value) {
		this.value = value;
	}

	@Override
	public final boolean equals(final Object o) {
		return o instanceof Position && ((Position) o).value == value;
	}

	@Override
	public final int hashCode() {
		return value;
	}
}
