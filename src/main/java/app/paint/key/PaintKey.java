/*
 * Key made of two ItemSet values and a Position. equals and hashCode both use all three fields,
 * and a null field matches only null, so the key works in hash maps and sets.
 */
package app.paint.key;

import pattern.ItemSet;
import pattern.Position;

public final class PaintKey {

	public final ItemSet first, second;
	public final Position position;

	public PaintKey(final ItemSet first, final ItemSet second, final Position position) {
		this.first = first;
		this.second = second;
		this.position = position;
	}

	@Override
	@SuppressWarnings({ "null", "boxing" })
	public final boolean equals(final Object o) {
		if (!(o instanceof PaintKey))
			return false;
		PaintKey k = (PaintKey) o;
		return (first == null ? k.first == null : first.equals(k.first)) && (second == null ? k.second == null : second.equals(k.second)) && (position == null ? k.position == null : position.equals(k.position));
	}

	@Override
	public final int hashCode() {
		// XOR gives keys with first and second swapped the same hash. equals still tells them
		// apart because it compares the fields by position.
		return (first == null ? 0 : (first.hashCode())) ^ (second == null ? 0 : (second.hashCode())) ^ (position == null ? 0 : position.hashCode());
	}

	@Override
	public final String toString() {
		return "[ " + first + " , " + second + " : " + (position == null ? "null" : position.value) + " ]";
	}
}
