/*
 * Checks the equality, hashing and text form of PaintKey, and the copying and equality of
 * RankedList.
 */
package app.paint.key;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

import pattern.ItemSet;
import pattern.Position;

public class PaintKeyTest {
	@Test
	public void keysMatchOnAllThreePartsWithNullAsItsOwnValue() {
		ItemSet red = new ItemSet(new HashSet<>(Arrays.asList("red"))), blue = new ItemSet(new HashSet<>(Arrays.asList("blue")));
		PaintKey key = new PaintKey(red, blue, new Position(1));
		assertEquals(key, new PaintKey(red, blue, new Position(1)));
		// Swapping the first two parts keeps the hash the same but breaks equality. So equals
		// compares the parts in order, while the hash does not depend on their order.
		assertEquals(key.hashCode(), new PaintKey(blue, red, new Position(1)).hashCode());
		assertNotEquals(key, new PaintKey(blue, red, new Position(1)));
		assertEquals(new PaintKey(null, red, null), new PaintKey(null, red, null));
		assertNotEquals(new PaintKey(null, red, null), new PaintKey(red, red, null));
		assertEquals("[ [red] , null : null ]", new PaintKey(red, null, null).toString());
	}

	@Test
	public void rankedListsCompareByItemsAloneAndCopyTheirList() {
		ArrayList<String> items = new ArrayList<>(Arrays.asList("a", "b"));
		RankedList first = new RankedList(1, items);
		items.add("c");
		// The list grew after construction but this one still has two items, so RankedList keeps
		// its own copy. The next line shows the rank, 1 against 5, plays no part in equality.
		assertEquals(2, first.items.size());
		assertEquals(first, new RankedList(5, new ArrayList<>(Arrays.asList("a", "b"))));
		assertNotEquals(first, new RankedList(1, items));
	}
}
