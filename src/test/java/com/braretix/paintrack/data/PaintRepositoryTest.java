/*
 * Robolectric tests of the repository against the paint data present in a new database, using a
 * fresh repository per test and direct SQL to seed or check the user tables. They cover lookups by
 * id and barcode, colour matching split by hue with owned, type, class and size filters, and
 * owned, wishlist and scan list counts. They also cover paint sets and subsets with export and
 * copy, manufacturer switches, and the JSON backup round trip with its result codes. Expected ids
 * and names come from that data.
 */
package com.braretix.paintrack.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;

import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import paintlist.FilterPaint;
import paintlist.ScoredPaint;
import paintmodel.ColorMatchResult;
import paintmodel.PaintInfo;
import paintmodel.PaintType;
import paintmodel.TargetColor;

@RunWith(RobolectricTestRunner.class)
public class PaintRepositoryTest {
	PaintRepository repository;
	SQLiteDatabase db;

	/**
	 * Resetting the singleton makes getInstance open a new database for this test's application.
	 */
	@Before
	public void setUp() {
		PaintRepository.instance = null;
		repository = PaintRepository.getInstance(RuntimeEnvironment.getApplication());
		db = repository.getWritableDatabase();
	}

	long number(String sql) {
		return DatabaseUtils.longForQuery(db, sql, null);
	}

	/**
	 * Reduces matches to their paint ids, in order, so match lists can be compared with List.of.
	 */
	static List<Integer> ids(List<ScoredPaint> matches) {
		List<Integer> ids = new ArrayList<>();
		for (ScoredPaint match : matches) {
			ids.add(match.paint.id);
		}
		return ids;
	}

	@Test
	public void looksUpPaintsByIdAndByBarcode() {
		PaintInfo gold = repository.getPaint(4);
		assertEquals("Old Gold", gold.name);
		assertEquals("#C9A43A", gold.color);
		assertEquals("AK Interactive", gold.manufacturer);
		assertTrue(gold.isMetallic);
		assertFalse(gold.owned);
		assertEquals(8, repository.findPaintByBarcode("8436535570012").id);
		// a leading zero and the check digit are left out of the match
		assertEquals(13, repository.findPaintByBarcode("05060465270022").id);
		// An unknown code and an empty string both return null rather than throwing.
		assertNull(repository.findPaintByBarcode("9999999999999"));
		assertNull(repository.findPaintByBarcode(""));
	}

	@Test
	public void findsClosestPaintsSplitByHue() {
		// Target #8A1C1C, restricted to one manufacturer by name, with null in the fourth argument
		// and both flags false.
		ColorMatchResult result = repository.findClosestPaints(false, new TargetColor(Color.parseColor("#8A1C1C")), "AK Interactive", null, false);
		// hues at or above the target's (0) go right, Sky Blue (208.8 = -151.2) goes left
		assertEquals(List.of(1, 5, 7), ids(result.higherHueMatches));
		assertEquals(List.of(2), ids(result.lowerHueMatches));
		// The first match is nearly identical to the target, so its distance is under 0.5;
		// higherHueMaxDistance equals the last and largest distance on that side.
		assertTrue(result.higherHueMatches.get(0).distance < 0.5);
		assertEquals(result.higherHueMatches.get(2).distance, result.higherHueMaxDistance, 0);
		// With 1L instead of null in the fourth argument, paint 1 drops out and paint 6 joins at
		// the end.
		assertEquals(List.of(5, 7, 6), ids(repository.findClosestPaints(false, new TargetColor(Color.parseColor("#8A1C1C")), "AK Interactive", 1L, false).higherHueMatches));
	}

	@Test
	public void distanceIsCiede2000() {
		// The seeded paint sits at Lab (50, 0, -82.7485) and the target is set directly to Lab
		// (50, 2.6772, -79.7751). A plain Euclidean Lab distance would give about 4.0
		// (sqrt(2.6772² + 2.9734²)), so an expected 2.0425 shows the CIEDE2000 formula is used.
		db.execSQL("INSERT INTO paint_info (_id, PaintName, Manufacturer, Color, Hue, Lab_L, Lab_A, Lab_B) VALUES (100, 'Test', 'Test', '0000FF', 240, 50, 0, -82.7485)");
		TargetColor target = new TargetColor(Color.BLUE);
		// Overwrites the Lab fields after construction, so only the test pair is compared.
		target.labL = 50;
		target.labA = 2.6772;
		target.labB = -79.7751;
		// first pair of Sharma, Wu and Dalal's CIEDE2000 test data
		assertEquals(2.0425, repository.findClosestPaints(false, target, "Test", null, false).higherHueMatches.get(0).distance, 0.0001);
	}

	@Test
	public void closestPaintsHonourOwnedOnlyTypeClassAndSizeFilters() {
		TargetColor target = new TargetColor(Color.parseColor("#8A1C1C"));
		// setPaintCount takes the count first and the paint id as a string, so paint 5 gets 2
		// bottles and paint 1 gets 6.
		repository.setPaintCount(2, "5");
		repository.setPaintCount(1, "6");
		ColorMatchResult owned = repository.findClosestPaints(true, target, "AK Interactive", null, true);
		assertEquals(List.of(5, 6), ids(owned.higherHueMatches));
		// Passing false disables type 3, as isPaintTypeEnabled confirms; the boolean reads as
		// "enabled", not "disabled".
		repository.setPaintTypeDisabled(3, false);
		assertFalse(repository.isPaintTypeEnabled(3));
		assertTrue(repository.isPaintTypeEnabled(4));
		// With type 3 off, paint 5 drops out and only paint 6 remains.
		assertEquals(List.of(6), ids(repository.findClosestPaints(true, target, "AK Interactive", null, true).higherHueMatches));
		// paint class Primer (3) of AK Interactive switched off
		db.execSQL("INSERT OR REPLACE INTO user_manufacturer_paintclasses (paintClassId, isPaintClassDisabled) VALUES (3, 1)");
		assertTrue(repository.findClosestPaints(true, target, "AK Interactive", null, true).higherHueMatches.isEmpty());
		// Turns types 1 to 10 off; the last search, with the final flag false, must return no
		// higher-hue match.
		for (int type = 1; type <= 10; type++) {
			repository.setPaintTypeDisabled(type, false);
		}
		assertEquals(0, repository.findClosestPaints(true, target, "AK Interactive", null, false).higherHueMatches.size());
	}

	@Test
	public void keepsOwnedCountsWishlistAndScanList() {
		// Paint 9 starts wishlisted and scanned with no bottles; paint 10 starts scanned with 2.
		db.execSQL("INSERT INTO user_paints (paintid, count, wishlist, scanlist) VALUES (9, 0, 1, 1)");
		db.execSQL("INSERT INTO user_paints (paintid, count, wishlist, scanlist) VALUES (10, 2, 0, 1)");
		// A count of 3 makes paint 9 owned and leaves its wishlist and scanlist flags as they
		// were.
		repository.setPaintCount(3, "9");
		PaintInfo umber = repository.getPaint(9);
		assertEquals(3, umber.count);
		assertTrue(umber.owned);
		assertEquals(1, number("SELECT wishlist FROM user_paints WHERE paintid = 9"));
		assertEquals(1, number("SELECT scanlist FROM user_paints WHERE paintid = 9"));
		// Each call adds one bottle to every scanned paint. With false the flags stay (2 rows);
		// with true they are cleared. Paint 9 goes 3, 4, 5 and paint 10 goes 2, 3, 4, while the
		// wishlist flag is untouched.
		repository.markScannedPaints(RuntimeEnvironment.getApplication(), false);
		assertEquals(4, repository.getPaint(9).count);
		assertEquals(2, number("SELECT COUNT(*) FROM user_paints WHERE scanlist = 1"));
		repository.markScannedPaints(RuntimeEnvironment.getApplication(), true);
		assertEquals(5, repository.getPaint(9).count);
		assertEquals(4, repository.getPaint(10).count);
		assertEquals(0, number("SELECT COUNT(*) FROM user_paints WHERE scanlist = 1"));
		assertEquals(1, number("SELECT wishlist FROM user_paints WHERE paintid = 9"));
	}

	@Test
	public void keepsPaintSetsAndSubsetsWithTheirPaintsInOrder() {
		// Names, notes and modifiers are passed as SQL literals, already quoted by
		// sqlEscapeString, and the repository stores them unquoted.
		repository.insertPaintSet(2, DatabaseUtils.sqlEscapeString("Reds"), DatabaseUtils.sqlEscapeString("for capes"));
		long setId = number("SELECT _id FROM paint_sets");
		repository.insertPaintSubset(DatabaseUtils.sqlEscapeString("Base"), null, setId);
		int subsetId = (int) number("SELECT _id FROM paint_subsets");
		// Paint 1 gets position 2 and paint 15 position 1, so the subset lists paint 15 (Crimson
		// Tint) first.
		repository.insertSetPaint(1, subsetId, null, 2);
		repository.insertSetPaint(15, subsetId, DatabaseUtils.sqlEscapeString("thinned"), 1);
		// One bottle of paint 15 gives bottleCount 1 and a filled circle.
		repository.setPaintCount(1, "15");
		ArrayList<FilterPaint> paints = repository.getSubsetPaints(subsetId);
		assertEquals(2, paints.size());
		FilterPaint crimson = paints.get(0);
		assertEquals("Crimson Tint", crimson.name);
		assertEquals("WC3001", crimson.sku);
		assertEquals(Color.parseColor("#B0203A"), crimson.fillColor);
		assertEquals(1, crimson.bottleCount);
		assertTrue(crimson.fillInCircle);
		assertEquals(PaintType.Paint, crimson.paintVisualization);
		assertEquals(1L, paints.get(1).paintId);
		// The subset name comes back unquoted. The export is compared only up to its "Powered by"
		// trailer, which the split cuts off.
		assertEquals("Base", repository.getPaintSubsetName(subsetId));
		assertEquals("PAINT SET: Reds\n\nSET NOTES: for capes\n\nBase:\nCrimson Tint - Warcolours - WC3001\nDeep Red - AK Interactive - AK11087\n\n",
				repository.exportPaintSet(setId).split("Powered by")[0]);

		// With null as the last argument the copy lands in the same set, as the setId query shows.
		// Its paints are copied too, so they survive deleting the original, whose paint_set_paints
		// rows are removed with it.
		repository.copyPaintSubset(DatabaseUtils.sqlEscapeString("Base copy"), subsetId, null);
		int copyId = (int) number("SELECT _id FROM paint_subsets WHERE paintsubset_name = 'Base copy' AND paintset_id = " + setId);
		assertEquals(15L, ((FilterPaint) repository.getSubsetPaints(copyId).get(0)).paintId);
		repository.deletePaintSubset(subsetId);
		assertEquals(0, number("SELECT COUNT(*) FROM paint_set_paints WHERE paintsubset_id = " + subsetId));
		assertEquals(2, repository.getSubsetPaints(copyId).size());
		// clearPaintSets empties sets, subsets and set paints together, so the three counts must
		// sum to 0.
		repository.clearPaintSets();
		assertEquals(0, number("SELECT COUNT(*) FROM paint_sets") + number("SELECT COUNT(*) FROM paint_subsets") + number("SELECT COUNT(*) FROM paint_set_paints"));
	}

	@Test
	public void switchesManufacturersPaintClassesAndSizes() {
		// Passing false disables manufacturer 2 and marks it acknowledged; passing true sets
		// isManufacturerDisabled back to NULL rather than 0.
		repository.setManufacturerDisabled(2, false);
		assertEquals(1, number("SELECT isManufacturerDisabled FROM user_manufacturer_selection WHERE manufacturerId = 2"));
		assertEquals(1, number("SELECT acknowledged FROM user_manufacturer_selection WHERE manufacturerId = 2"));
		repository.setManufacturerDisabled(2, true);
		assertEquals(0, number("SELECT COUNT(*) FROM user_manufacturer_selection WHERE isManufacturerDisabled IS NOT NULL"));

		// getManufacturerFilter returns an SQL fragment: empty while nothing is switched off, then
		// one AND clause per disabled class or size of that manufacturer. Size 3 adds no clause
		// for this manufacturer.
		assertEquals("", repository.getManufacturerFilter("AK Interactive"));
		db.execSQL("INSERT OR REPLACE INTO user_manufacturer_paintclasses (paintClassId, isPaintClassDisabled) VALUES (2, 1)");
		db.execSQL("INSERT OR REPLACE INTO user_manufacturer_sizes (sizeId, isSizeDisabled) VALUES (2, 1)");
		db.execSQL("INSERT OR REPLACE INTO user_manufacturer_sizes (sizeId, isSizeDisabled) VALUES (3, 1)");
		assertEquals(" AND manufacturerPaintClass != 'Wash' AND sizeName != '60ml'", repository.getManufacturerFilter("AK Interactive"));
	}

	@Test
	public void backsUpAndRestoresTheUserTables() {
		// Seeds counts, a wishlist flag, a set with a subset and a paint, and a disabled
		// manufacturer, then exports them all as JSON.
		repository.setPaintCount(2, "3");
		// The UPDATE only reaches the row setPaintCount just created for paint 3.
		db.execSQL("UPDATE user_paints SET wishlist = 1 WHERE paintid = 3");
		repository.insertPaintSet(4, "'Greens'", null);
		long setId = number("SELECT _id FROM paint_sets");
		repository.insertPaintSubset("'Leaves'", "'light first'", setId);
		int subsetId = (int) number("SELECT _id FROM paint_subsets");
		repository.insertSetPaint(13, subsetId, "'glaze'", 0);
		repository.setManufacturerDisabled(3, false);
		String json = repository.exportUserBackup();

		db.execSQL("DELETE FROM user_paints");
		repository.clearPaintSets();
		// Re-enabling manufacturer 3 before the import shows that its disabled state is restored
		// from the backup.
		repository.setManufacturerDisabled(3, true);
		// A successful import returns 1, and the set and subset come back under their old ids.
		assertEquals(1, repository.importUserBackup(json));
		PaintInfo olive = repository.getPaint(3);
		assertEquals(2, olive.count);
		assertEquals(1, number("SELECT wishlist FROM user_paints WHERE paintid = 3"));
		assertEquals(setId, number("SELECT _id FROM paint_sets WHERE paintset_name = 'Greens' AND icon_number = 4"));
		assertEquals("Leaves", repository.getPaintSubsetName(subsetId));
		assertEquals(13L, ((FilterPaint) repository.getSubsetPaints(subsetId).get(0)).paintId);
		assertEquals("glaze", DatabaseUtils.stringForQuery(db, "SELECT paintsetpaint_modifier FROM paint_set_paints", null));
		assertEquals(1, number("SELECT isManufacturerDisabled FROM user_manufacturer_selection WHERE manufacturerId = 3"));
	}

	@Test
	public void refusesNewerAndBrokenBackups() {
		repository.setPaintCount(1, "1");
		// A backup declaring database version 67 returns code 2, and paint 1 keeps its count.
		assertEquals(2, repository.importUserBackup("{\"databaseVersion\":67}"));
		assertEquals(1, repository.getPaint(1).count);
		// a backup without its tables fails, and leaves the user's data as it was
		assertEquals(3, repository.importUserBackup("{\"databaseVersion\":66}"));
		assertEquals(1, repository.getPaint(1).count);
		// Truncated JSON yields no result code: the Gson exception reaches the caller.
		try {
			repository.importUserBackup("{\"databaseVersion\":");
			throw new AssertionError("no JsonSyntaxException");
		} catch (JsonSyntaxException expected) {
		}
	}
}
