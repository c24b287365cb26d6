/*
 * A set compared by its contents, so two ItemSets holding the same items are equal and hash alike.
 */
package pattern;

import java.util.HashSet;
import java.util.Set;

public final class ItemSet {
	public final Set items;

	public ItemSet(final Set items) {
		// Copies the given set, so the caller's later edits to it leave this one's hash unchanged.
		this.items = new HashSet < > (items);
	}

	@Override
	public final boolean equals(final Object o) {
		return o instanceof ItemSet && items.equals(((ItemSet) o).items);
	}

	@Override
	public final int hashCode() {
		return items.hashCode();
	}

	@Override
	public final String toString() {
		return items.toString();
	}
}
