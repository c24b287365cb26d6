/*
 * Copies a list and pairs it with a rank and an enabled flag that is always false here. Equality
 * and hashing use the items and the flag but not the rank, so two lists that differ only in rank
 * are equal.
 */
package app.paint.key;

import java.util.ArrayList;

public final class RankedList {
	public final ArrayList items;
	public final int rank;
	public final boolean enabled;

	public RankedList(final int rank, final ArrayList list) {
		// The copy is shallow: later adds or removes on the caller's list don't show here, but the
		// elements themselves are shared.
		this.items = new ArrayList < > (list);
		this.rank = rank;
		this.enabled = false;
	}

	@Override
	public final boolean equals(Object o) {
		if (!(o instanceof RankedList))
			return false;
		RankedList l = (RankedList) o;
		return items.equals(l.items) && enabled == l.enabled;
	}

	@Override
	public final int hashCode() {
		return items.hashCode() ^ Boolean.valueOf(enabled).hashCode();
	}

	@Override
	public final String toString() {
		return "{ " + items + " }";
	}
}
