/*
 * Creates the SQLite schema for the paint catalogue and the user's selections, and fills the
 * catalogue from the static arrays. SQLiteOpenHelper drives it: the constructor only records the
 * name and version, and the first request for a database runs onCreate when no file exists yet.
 * Catalogue rows point at each other either by the leading id column of another array or by name.
 * onCreate therefore creates every table before its first insert.
 */
package dbhelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database "paint_info" (version 66): the paint catalogue (paints, barcodes, bottles,
 * manufacturers with their paint classes and sizes) and the user tables (owned counts, wishlist
 * and scan list, paint sets, manufacturer, paint class, size and paint type selections). The
 * schema and a small catalogue are created on first open.
 */
public class PaintDatabase extends SQLiteOpenHelper {
	/**
	 * This is the database file name SQLiteOpenHelper opens. It is the same string as the main
	 * table's name, but SQLite treats the two as separate things.
	 */
	public static final String DATABASE_NAME = "paint_info";
	/**
	 * SQLiteOpenHelper compares this with the version stored in the file. A new file goes through
	 * onCreate and is stamped 66, while an existing file stamped lower goes through onUpgrade
	 * instead, so the seeding in onCreate is not repeated for it.
	 */
	public static final int DATABASE_VERSION = 66;

	// manufacturerId, manufacturerName, manufacturerParentName, defaultSortOrder
	static final String[][] MANUFACTURERS = {
			{"1", "AK Interactive", "AK Interactive", "1"},
			{"2", "Abteilung 502", "AK Interactive", "2"},
			{"3", "Warcolours", "Warcolours", "3"}
	};

	// manufacturerPaintClassId, manufacturerId, manufacturerPaintClass
	static final String[][] PAINT_CLASSES = {
			{"1", "1", "3rd Generation"},
			{"2", "1", "Wash"},
			{"3", "1", "Primer"},
			{"4", "1", "Texture"},
			{"5", "2", "Oils"},
			{"6", "2", "Pigments"},
			{"7", "3", "Standard"},
			{"8", "3", "Air"},
			{"9", "3", "Medium"}
	};

	// sizeId, manufacturerId, sizeName
	static final String[][] SIZES = {
			{"1", "1", "17ml"},
			{"2", "1", "60ml"},
			{"3", "2", "20ml"},
			{"4", "2", "35ml"},
			{"5", "3", "25ml"}
	};

	// BottleID, FileName (drawables ic_<FileName>_empty and ic_<FileName>_full)
	static final String[][] BOTTLES = {
			{"1", "dropper"},
			{"2", "pot"},
			{"3", "tube"}
	};

	// _id, PaintName, Manufacturer, paintClass, CorporateID, Color, BottleSize, BottleID, Hue, Saturation, Value,
	// Lab_L, Lab_A, Lab_B, IsMetallic, IsWash, IsPrimer, IsTexture, IsSealer, IsAuxiliary, IsPigment, IsContrast, IsAir
	static final String[][] PAINTS = {
			{"1", "Deep Red", "AK Interactive", "3rd Generation", "AK11087", "8A1C1C", "17ml", "1", "0.0", "0.797", "0.541", "30.20", "45.30", "29.35", "0", "0", "0", "0", "0", "0", "0", "0", "0"},
			{"2", "Sky Blue", "AK Interactive", "3rd Generation", "AK11182", "5C9BD5", "17ml", "1", "208.8", "0.568", "0.835", "62.10", "-3.38", "-35.76", "0", "0", "0", "0", "0", "0", "0", "0", "0"},
			{"3", "Olive Green", "AK Interactive", "3rd Generation", "AK11151", "6B7B3A", "17ml", "1", "74.8", "0.528", "0.482", "49.00", "-16.70", "33.25", "0", "0", "0", "0", "0", "0", "0", "0", "0"},
			{"4", "Old Gold", "AK Interactive", "3rd Generation", "AK11194", "C9A43A", "17ml", "1", "44.5", "0.711", "0.788", "68.95", "2.59", "57.53", "1", "0", "0", "0", "0", "0", "0", "0", "0"},
			{"5", "Dark Brown Wash", "AK Interactive", "Wash", "AK11220", "4A3020", "17ml", "1", "22.9", "0.568", "0.290", "22.56", "9.73", "15.00", "0", "1", "0", "0", "0", "0", "0", "0", "0"},
			{"6", "Grey Primer", "AK Interactive", "Primer", "AK11243", "8C8C8C", "60ml", "1", "0.0", "0.000", "0.549", "58.25", "0.00", "-0.01", "0", "0", "1", "0", "0", "0", "0", "0", "0"},
			{"7", "Mud Texture", "AK Interactive", "Texture", "AK8028", "6A5540", "60ml", "2", "30.0", "0.396", "0.416", "37.72", "5.42", "15.53", "0", "0", "0", "1", "0", "0", "0", "0", "0"},
			{"8", "Yellow Ochre", "Abteilung 502", "Oils", "ABT010", "C8902E", "20ml", "3", "38.2", "0.770", "0.784", "63.69", "12.43", "57.14", "0", "0", "0", "0", "0", "0", "0", "0", "0"},
			{"9", "Burnt Umber", "Abteilung 502", "Oils", "ABT080", "5A3A22", "20ml", "3", "25.7", "0.622", "0.353", "27.61", "11.29", "20.54", "0", "0", "0", "0", "0", "0", "0", "0", "0"},
			{"10", "Rust Pigment", "Abteilung 502", "Pigments", "ABT1103", "8B4A2B", "35ml", "2", "19.4", "0.691", "0.545", "38.83", "24.74", "30.28", "0", "0", "0", "0", "0", "0", "1", "0", "0"},
			{"11", "Satin Varnish", "Abteilung 502", "Oils", "ABT110", "F0F0E8", "20ml", "3", "60.0", "0.033", "0.941", "94.60", "-1.39", "3.85", "0", "0", "0", "0", "1", "0", "0", "0", "0"},
			{"12", "Lemon Yellow", "Warcolours", "Standard", "WC1001", "F2D933", "25ml", "1", "52.1", "0.789", "0.949", "86.38", "-7.58", "77.70", "0", "0", "0", "0", "0", "0", "0", "0", "0"},
			{"13", "Leaf Green", "Warcolours", "Standard", "WC1002", "4C9A3A", "25ml", "1", "108.8", "0.623", "0.604", "57.03", "-42.79", "42.10", "0", "0", "0", "0", "0", "0", "0", "0", "0"},
			{"14", "Ultramarine Air", "Warcolours", "Air", "WC2001", "2A3F9A", "25ml", "1", "228.8", "0.727", "0.604", "30.35", "24.37", "-52.15", "0", "0", "0", "0", "0", "0", "0", "0", "1"},
			{"15", "Crimson Tint", "Warcolours", "Standard", "WC3001", "B0203A", "25ml", "1", "349.2", "0.818", "0.690", "38.84", "56.90", "22.79", "0", "0", "0", "0", "0", "0", "0", "1", "0"},
			{"645", "Flow Medium", "Warcolours", "Medium", "WC9001", "E0E0E0", "25ml", "1", "0.0", "0.000", "0.878", "89.18", "0.00", "-0.01", "0", "0", "0", "0", "0", "1", "0", "0", "0"}
	};

	// paint_id, barCode
	static final String[][] BARCODES = {
			{"1", "8435568306801"},
			{"2", "8435568306818"},
			{"3", "8435568306825"},
			{"4", "8435568306832"},
			{"5", "8435568306849"},
			{"6", "8435568306856"},
			{"7", "8435568306863"},
			{"8", "8436535570012"},
			{"9", "8436535570029"},
			{"10", "8436535570036"},
			{"11", "8436535570043"},
			{"12", "5060465270015"},
			{"13", "5060465270022"},
			{"14", "5060465270039"},
			{"15", "5060465270046"},
			{"645", "5060465270053"}
	};

	/**
	 * A null cursor factory selects the default cursors; no file is opened or created until a
	 * database is first requested from the helper.
	 */
	public PaintDatabase(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * SQLiteOpenHelper runs this inside a transaction, so if any statement throws, every table and
	 * row created so far is rolled back and no version is recorded.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// manufacturerId values come from the first column of MANUFACTURERS, and the paint class,
		// size and selection tables refer back to them by that number.
		db.execSQL("CREATE TABLE manufacturer_info (manufacturerId INTEGER PRIMARY KEY, manufacturerName TEXT NOT NULL, manufacturerParentName TEXT, defaultSortOrder INTEGER)");
		db.execSQL("CREATE TABLE manufacturer_paintclass_info (manufacturerPaintClassId INTEGER PRIMARY KEY, manufacturerId INTEGER NOT NULL, manufacturerPaintClass TEXT NOT NULL)");
		db.execSQL("CREATE TABLE manufacturer_size_info (sizeId INTEGER PRIMARY KEY, manufacturerId INTEGER NOT NULL, sizeName TEXT NOT NULL)");
		db.execSQL("CREATE TABLE bottle_info (BottleID INTEGER PRIMARY KEY, FileName TEXT)");
		// Paints refer to their manufacturer, paint class and bottle size by text, not by id.
		// Disabled is the only column the seed inserts leave NULL.
		db.execSQL("CREATE TABLE paint_info (_id INTEGER PRIMARY KEY, PaintName TEXT NOT NULL, Manufacturer TEXT NOT NULL, paintClass TEXT NOT NULL DEFAULT '', CorporateID TEXT NOT NULL DEFAULT '', Color TEXT NOT NULL, BottleSize TEXT, BottleID INTEGER, Hue REAL, Saturation REAL, Value REAL, Lab_L REAL, Lab_A REAL, Lab_B REAL, "
				+ "IsMetallic INTEGER NOT NULL DEFAULT 0, IsWash INTEGER NOT NULL DEFAULT 0, IsPrimer INTEGER NOT NULL DEFAULT 0, IsTexture INTEGER NOT NULL DEFAULT 0, IsSealer INTEGER NOT NULL DEFAULT 0, IsAuxiliary INTEGER NOT NULL DEFAULT 0, IsPigment INTEGER NOT NULL DEFAULT 0, IsContrast INTEGER NOT NULL DEFAULT 0, IsAir INTEGER NOT NULL DEFAULT 0, Disabled INTEGER)");
		// There is no key or unique constraint, so a paint can have several barcodes and the same
		// pair can be stored twice.
		db.execSQL("CREATE TABLE paint_info_barcodes (paint_id INTEGER NOT NULL, barCode TEXT NOT NULL)");
		// This table starts empty; because paintid is the primary key, a paint can have at most
		// one row of count, wishlist and scanlist.
		db.execSQL("CREATE TABLE user_paints (paintid INTEGER PRIMARY KEY, count INTEGER, wishlist INTEGER, scanlist INTEGER)");
		// AUTOINCREMENT stops SQLite from reusing the id of a deleted set, so a stale
		// paint_subsets.paintset_id cannot match a newer, unrelated set.
		db.execSQL("CREATE TABLE paint_sets (_id INTEGER PRIMARY KEY AUTOINCREMENT, paintset_name TEXT, icon_number INTEGER, SetNotes TEXT)");
		db.execSQL("CREATE TABLE paint_subsets (_id INTEGER PRIMARY KEY AUTOINCREMENT, paintset_id INTEGER, paintsubset_name TEXT, SubSetNotes TEXT, sortOrder INTEGER)");
		// There is no key, so the same paint can be linked to one subset more than once; sortOrder
		// is stored per link.
		db.execSQL("CREATE TABLE paint_set_paints (paint_id INTEGER, paintsubset_id INTEGER, paintsetpaint_modifier TEXT, sortOrder INTEGER)");
		db.execSQL("CREATE TABLE user_manufacturer_selection (manufacturerId INTEGER PRIMARY KEY, isManufacturerDisabled INTEGER, acknowledged INTEGER, sortOrder INTEGER)");
		db.execSQL("CREATE TABLE user_manufacturer_paintclasses (paintClassId INTEGER PRIMARY KEY, isPaintClassDisabled INTEGER)");
		db.execSQL("CREATE TABLE user_manufacturer_sizes (sizeId INTEGER PRIMARY KEY, isSizeDisabled INTEGER)");
		db.execSQL("CREATE TABLE user_paintTypes_selection (paintTypeId INTEGER PRIMARY KEY, isPaintTypeDisabled INTEGER)");

		// Every seeded manufacturer also gets a selection row holding only its id, so
		// isManufacturerDisabled, acknowledged and sortOrder start as NULL. Each String is bound
		// as text, and INTEGER affinity then stores "1" as the number 1.
		for (String[] row : MANUFACTURERS) {
			db.execSQL("INSERT INTO manufacturer_info (manufacturerId, manufacturerName, manufacturerParentName, defaultSortOrder) VALUES (?, ?, ?, ?)", row);
			db.execSQL("INSERT INTO user_manufacturer_selection (manufacturerId) VALUES (?)", new String[]{row[0]});
		}
		// Paint classes and sizes name their manufacturer by its MANUFACTURERS id; for example
		// "Oils" has 2, Abteilung 502. Unlike manufacturers, they get no user selection rows here.
		for (String[] row : PAINT_CLASSES) {
			db.execSQL("INSERT INTO manufacturer_paintclass_info (manufacturerPaintClassId, manufacturerId, manufacturerPaintClass) VALUES (?, ?, ?)", row);
		}
		for (String[] row : SIZES) {
			db.execSQL("INSERT INTO manufacturer_size_info (sizeId, manufacturerId, sizeName) VALUES (?, ?, ?)", row);
		}
		// Bottle ids 1 to 3 are what the BottleID column of PAINTS points at; for example Mud
		// Texture's 2 maps to "pot".
		for (String[] row : BOTTLES) {
			db.execSQL("INSERT INTO bottle_info (BottleID, FileName) VALUES (?, ?)", row);
		}
		// Each PAINTS row binds its 23 strings by position to the 23 columns listed here, so a
		// column added to one list needs the same place in the other. REAL affinity stores "0.797"
		// as a number. Hue, Saturation and Value are the HSV form of Color: 8A1C1C has a largest
		// channel of 138 and a smallest of 28, which gives saturation 110/138 = 0.797 and value
		// 138/255 = 0.541.
		for (String[] row : PAINTS) {
			db.execSQL("INSERT INTO paint_info (_id, PaintName, Manufacturer, paintClass, CorporateID, Color, BottleSize, BottleID, Hue, Saturation, Value, Lab_L, Lab_A, Lab_B, "
					+ "IsMetallic, IsWash, IsPrimer, IsTexture, IsSealer, IsAuxiliary, IsPigment, IsContrast, IsAir) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", row);
		}
		// Each barcode names its paint by PAINTS _id, including the non-consecutive 645, so the
		// ids in the two arrays must stay in step.
		for (String[] row : BARCODES) {
			db.execSQL("INSERT INTO paint_info_barcodes (paint_id, barCode) VALUES (?, ?)", row);
		}
		// paint types 1 (plain paint) to 10 (air), see PaintRepository.buildTypeFilter
		for (int paintTypeId = 1; paintTypeId <= 10; paintTypeId++) {
			// Boxed Integer values are stored directly as integers, and isPaintTypeDisabled stays
			// NULL for each of the ten rows.
			db.execSQL("INSERT INTO user_paintTypes_selection (paintTypeId) VALUES (?)", new Object[]{paintTypeId});
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
