/*
 * Wraps the app's SQLite paint database as one shared instance and turns its rows into model
 * objects, plain text and JSON. The paint queries join the catalogue with the user's per-paint
 * rows, so paintFromCursor can build a PaintInfo from any of them, reading a missing user row as a
 * count of zero. Colour matching reads one filtered query, scores each row by CIEDE2000 distance
 * to the target and keeps up to three closest paints on each side of the target hue. Paint sets
 * form a tree of sets, subsets and set paints that the insert, copy, delete and export methods
 * walk from parent to child. The JSON backup dumps that tree, together with paint counts and
 * manufacturer choices, and a restore replaces it inside one transaction.
 */
package com.braretix.paintrack.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;

import dbhelper.PaintDatabase;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import paintlist.FilterPaint;
import paintlist.ScoredPaint;

import paintmodel.ColorMatchResult;
import paintmodel.PaintInfo;
import paintmodel.PaintType;
import paintmodel.TargetColor;

import paintutil.PaintAttributeMapper;

import stringutil.StringUtils;

/**
 * Inherits the getReadableDatabase and getWritableDatabase calls that every method uses; most SQL
 * is built as strings, so any value placed into query text without escaping must already be a
 * number or a SQL literal.
 */
public final class PaintRepository extends PaintDatabase {
    /**
     * One Gson instance shared by export and import; exportUserBackup copies its htmlSafe setting
     * onto the writer it creates.
     */
    public static final Gson gson = new Gson();
    /**
     * Assigned once by getInstance and returned on every later call.
     */
    public static PaintRepository instance;
    /**
     * Holds the application context; only getInstance sets it, so an instance made directly with
     * the constructor leaves it null.
     */
    public Context context;

    public PaintRepository(Context context) {
        super(context);
    }

    /**
     * Lazily builds the single instance under the class lock so two threads can't each create one.
     * The application context is kept rather than the caller's, so the long-lived instance doesn't
     * hold on to an Activity; later calls ignore their argument and return the first instance.
     */
    public static synchronized PaintRepository getInstance(Context context) {
        if (instance == null) {
            Context applicationContext = context.getApplicationContext();
            PaintRepository paintRepository = new PaintRepository(applicationContext);
            paintRepository.context = applicationContext;
            instance = paintRepository;
        }
        return instance;
    }

    /**
     * Loads one paint with the user's count joined in. The id must exist: the cursor is read right
     * after moveToFirst without checking for a row, and paintFromCursor needs a current row.
     */
    public final PaintInfo getPaint(long paintId) {
        Cursor cursor = getWritableDatabase().rawQuery("SELECT * FROM paint_info LEFT OUTER JOIN user_paints ON (user_paints.paintid=paint_info._id) WHERE _id = " + paintId + " LIMIT 1", null);
        cursor.moveToFirst();
        PaintInfo paint = paintFromCursor(cursor);
        cursor.close();
        return paint;
    }

    public final PaintInfo findPaintByBarcode(String barcode) {
        // Null or empty codes return null before any query, which also keeps the substring below
        // from being asked for a negative end index.
        if (barcode == null || barcode.isEmpty()) {
            return null;
        }
        SQLiteDatabase readableDatabase = getReadableDatabase();
        // Match on the code without its last character and without a leading zero
        String trimmedBarcode = barcode.substring(0, barcode.length() - 1);
        // Example: "0123456789012" trims to "012345678901", then to "12345678901". A one-character
        // code trims to empty, which is why isEmpty guards charAt(0); the LIKE pattern is then
        // just two % signs.
        if (!trimmedBarcode.isEmpty() && trimmedBarcode.charAt(0) == '0') {
            trimmedBarcode = trimmedBarcode.substring(1);
        }
        // The search text is escaped with sqlEscapeString and wrapped in % so LIKE finds it
        // anywhere inside a stored barcode; disabled paints are left out and only the first match
        // is kept.
        Cursor cursor = readableDatabase.rawQuery("SELECT * FROM paint_info INNER JOIN paint_info_barcodes ON (paint_info_barcodes.paint_id = paint_Info._id) LEFT OUTER JOIN user_paints ON (user_paints.paintid=paint_info._id) WHERE Disabled is null AND paint_info_barcodes.barCode LIKE " + DatabaseUtils.sqlEscapeString("%" + trimmedBarcode + "%") + " LIMIT 1", null);
        cursor.moveToFirst();
        PaintInfo paint = null;
        // With no match the cursor has no row, so paintFromCursor runs only when a row came back;
        // otherwise null is returned.
        if (cursor.getCount() >= 1) {
            paint = paintFromCursor(cursor);
        }
        cursor.close();
        return paint;
    }

    /**
     * Returns up to three closest paints on each side of the target hue from one manufacturer,
     * ranked by CIEDE2000 distance on the stored Lab values. filterByType adds the user's
     * paint-type, paint-class and bottle-size choices through joins, and ownedOnly (positive
     * count) applies only in that filtered query. Both queries leave out disabled, sealer and
     * auxiliary paints, and excludedPaintId drops one paint.
     */
    public final ColorMatchResult findClosestPaints(boolean filterByType, TargetColor targetColor, String manufacturer, Long excludedPaintId, boolean ownedOnly) {
        SQLiteDatabase readableDatabase = getReadableDatabase();
        String emptyFilter = "";
        String excludeFilter;
        // Each optional filter is either an empty string or a clause starting with AND, so the
        // pieces can follow the WHERE in any combination.
        if (excludedPaintId != null) {
            excludeFilter = " AND _id != " + excludedPaintId;
        } else {
            excludeFilter = "";
        }
        String ownedFilter = ownedOnly ? " AND count > 0" : emptyFilter;
        // buildTypeFilter returns null when every paint type is off, an empty string when
        // filterByType is false or no type restriction is needed, and an AND clause otherwise.
        String typeFilter = buildTypeFilter(filterByType);
        // A null type filter selects the LIMIT 0 query, so no row is scored and both lists come
        // back empty. In the joined query, the class and size checks drop a paint only where a
        // matching user row holds a disabled value; with no user row the outer join leaves the
        // column null and the paint passes.
        Cursor cursor = readableDatabase.rawQuery(typeFilter == null ? "SELECT * FROM paint_info LIMIT 0"
                : filterByType
                ? "SELECT * FROM paint_info LEFT OUTER JOIN user_paints ON (user_paints.paintid=paint_info._id) LEFT OUTER JOIN manufacturer_info ON (manufacturer_info.manufacturerName=paint_info.Manufacturer) LEFT OUTER JOIN manufacturer_paintclass_info ON (manufacturer_info.manufacturerId=manufacturer_paintclass_info.manufacturerId AND manufacturer_paintclass_info.manufacturerPaintClass=paint_info.paintClass) LEFT OUTER JOIN user_manufacturer_paintclasses ON (user_manufacturer_paintclasses.paintClassId=manufacturer_paintclass_info.manufacturerPaintClassId) LEFT OUTER JOIN manufacturer_size_info ON (manufacturer_info.manufacturerId=manufacturer_size_info.manufacturerId AND manufacturer_size_info.sizeName=paint_info.BottleSize) LEFT OUTER JOIN user_manufacturer_sizes ON (user_manufacturer_sizes.sizeId=manufacturer_size_info.sizeId) WHERE Disabled is null AND isPaintClassDisabled is null AND isSizeDisabled is null"
                + typeFilter + ownedFilter + " AND Manufacturer = \"" + manufacturer + "\" AND IsSealer = 0 AND IsAuxiliary = 0" + excludeFilter
                : "SELECT * FROM paint_info LEFT OUTER JOIN user_paints ON (user_paints.paintid=paint_info._id) WHERE Disabled is null AND Manufacturer = \""
                + manufacturer + "\" AND IsSealer = 0 AND IsAuxiliary = 0" + excludeFilter, null);
        cursor.moveToFirst();
        // Both maximum distances start at Double.MAX_VALUE so the early rejection below never
        // turns away the first paints on either side.
        ColorMatchResult colorMatchResult = new ColorMatchResult();
        colorMatchResult.lowerHueMaxDistance = Double.MAX_VALUE;
        colorMatchResult.higherHueMaxDistance = Double.MAX_VALUE;
        colorMatchResult.higherHueMatches = new LinkedList<>();
        colorMatchResult.lowerHueMatches = new LinkedList<>();
        colorMatchResult.target = targetColor;
        // Scores every row; the loop ends once moveToNext walks past the last row.
        while (!cursor.isAfterLast()) {
            PaintInfo paint = paintFromCursor(cursor);
            TargetColor target = colorMatchResult.target;
            double[] targetLab = {target.labL, target.labA, target.labB};
            double[] paintLab = {paint.labL, paint.labA, paint.labB};
            // CIEDE2000 colour difference between the target and the paint
            double targetL = targetLab[0];
            double targetA = targetLab[1];
            double targetB = targetLab[2];
            double targetBSquared = targetB * targetB;
            double targetChroma = Math.sqrt(targetA * targetA + targetBSquared);
            double paintL = paintLab[0];
            double paintA = paintLab[1];
            double paintB = paintLab[2];
            double paintBSquared = paintB * paintB;
            // Mean of the two plain chromas sqrt(a²+b²), taken before the a axis is rescaled.
            double meanChroma = (Math.sqrt(paintA * paintA + paintBSquared) + targetChroma) * 0.5;
            double meanChromaPow = Math.pow(meanChroma, 7.0);
            // The standard's a-axis factor 1 + 0.5·(1 − sqrt(C̄⁷/(C̄⁷+25⁷))): two grey colours (C̄
            // = 0) give 1.5, and it nears 1 as the mean chroma grows. Only a is scaled; b stays as
            // stored.
            double aScale = (1.0 - Math.sqrt(meanChromaPow / (Math.pow(25.0, 7.0) + meanChromaPow))) * 0.5 + 1.0;
            double targetAPrime = targetA * aScale;
            double paintAPrime = aScale * paintA;
            // Chromas recomputed from the scaled a values; their product decides below whether the
            // hue difference counts at all.
            double targetChromaPrime = Math.sqrt(targetAPrime * targetAPrime + targetBSquared);
            double paintChromaPrime = Math.sqrt(paintAPrime * paintAPrime + paintBSquared);
            double chromaProduct = targetChromaPrime * paintChromaPrime;
            // atan2 returns −π..π; adding 2π moves negative angles into 0..2π so both hues share
            // one range.
            double targetHuePrime = Math.atan2(targetB, targetAPrime);
            if (targetHuePrime < 0.0) {
                targetHuePrime += 6.283185307179586;
            }
            double paintHuePrime = Math.atan2(paintB, paintAPrime);
            if (paintHuePrime < 0.0) {
                paintHuePrime += 6.283185307179586;
            }
            double deltaL = paintL - targetL;
            double deltaChroma = paintChromaPrime - targetChromaPrime;
            // The raw hue difference is folded into −π..π: a paint at 10° against a target at 350°
            // gives −340°, which becomes +20°.
            double deltaHueAngle = paintHuePrime - targetHuePrime;
            if (deltaHueAngle > 3.141592653589793) {
                deltaHueAngle -= 6.283185307179586;
            }
            if (deltaHueAngle < -3.141592653589793) {
                deltaHueAngle += 6.283185307179586;
            }
            // If either chroma is zero the hue is undefined, so the hue difference is forced to
            // zero and deltaHue below becomes zero.
            if (chromaProduct == 0.0) {
                deltaHueAngle = 0.0;
            }
            double chromaRoot = Math.sqrt(chromaProduct) * 2.0;
            // ΔH' = 2·sqrt(C1'·C2')·sin(Δh'/2), the hue difference expressed in chroma units.
            double deltaHue = Math.sin(deltaHueAngle / 2.0) * chromaRoot;
            double meanL = (targetL + paintL) * 0.5;
            double meanChromaPrime = (targetChromaPrime + paintChromaPrime) * 0.5;
            // meanHue starts as the plain sum of the two hue angles and stays so only when a
            // chroma is zero, as the standard specifies.
            double meanHue = targetHuePrime + paintHuePrime;
            double halfHueSum = 0.5 * meanHue;
            // When the hues lie more than π apart, the halved sum points the wrong way round the
            // circle, so π is taken off and a negative result is wrapped by 2π. Example: hues 0.2
            // and 6.0 halve to 3.1, minus π is about −0.04, wrapped to about 6.24, which lies
            // between them across zero.
            if (Math.abs(targetHuePrime - paintHuePrime) > 3.141592653589793) {
                halfHueSum -= 3.141592653589793;
            }
            if (halfHueSum < 0.0) {
                halfHueSum += 6.283185307179586;
            }
            if (chromaProduct != 0.0) {
                meanHue = halfHueSum;
            }
            // S_L = 1 + 0.015·(L̄−50)²/sqrt(20+(L̄−50)²): it is exactly 1 at mid lightness 50 and
            // grows toward black and white.
            double lOffset = meanL - 50.0;
            double lOffsetSquared = lOffset * lOffset;
            double lightnessWeight = lOffsetSquared * 0.015 / Math.sqrt(lOffsetSquared + 20.0) + 1.0;
            // T is built in steps from four cosine terms of the mean hue with the standard's fixed
            // angle offsets written in radians; hueWeight is then S_H = 1 + 0.015·C̄'·T.
            double hueTermPartial = 1.0 - Math.cos(meanHue - 0.5235987755982988) * 0.17;
            double hueTermPartial2 = Math.cos(meanHue * 2.0) * 0.24 + hueTermPartial;
            double hueWeight = 0.015 * meanChromaPrime * (Math.cos(3.0 * meanHue + 0.10471975511965977) * 0.32 + hueTermPartial2
                    - Math.cos(4.0 * meanHue - 1.0995574287564276) * 0.2) + 1.0;
            // The mean hue is turned into degrees (57.29… per radian) because the rotation term is
            // a Gaussian in degrees centred on 275° with width 25.
            double hueOffset = (57.29577951308232 * meanHue - 275.0) / 25.0;
            double deltaTheta = Math.exp(hueOffset * hueOffset * -1.0) * 0.5235987755982988;
            double meanChromaPrimePow = Math.pow(meanChromaPrime, 7.0);
            // R_C = 2·sqrt(C̄'⁷/(C̄'⁷+25⁷)) and R_T = −sin(2Δθ)·R_C couple the chroma and hue
            // differences in the final sum.
            double chromaRotation = Math.sqrt(meanChromaPrimePow / (Math.pow(25.0, 7.0) + meanChromaPrimePow)) * 2.0;
            double rotation = Math.sin(deltaTheta * 2.0) * -1.0 * chromaRotation;
            // The weighting factors kL, kC and kH are all 1, hence the multiplications by 1.0.
            double lightnessTerm = deltaL / (lightnessWeight * 1.0);
            double chromaTerm = deltaChroma / ((0.045 * meanChromaPrime + 1.0) * 1.0);
            double hueTerm = deltaHue / (1.0 * hueWeight);
            // ΔE00 = sqrt((ΔL'/S_L)² + (ΔC'/S_C)² + (ΔH'/S_H)² + R_T·(ΔC'/S_C)·(ΔH'/S_H));
            // identical colours give 0, and smaller means closer.
            double distance = Math.sqrt(rotation * chromaTerm * hueTerm + (hueTerm * hueTerm + (chromaTerm * chromaTerm + lightnessTerm * lightnessTerm)));
            // Split the matches by whether the paint's hue lies at or above the target hue (wrapped to -180..180)
            double targetHue = target.hue;
            double hueDifference = paint.hue - targetHue;
            // Differences outside −180..180 are moved by 360 before the sign test. Example: paint
            // 10° against target 350° gives −340, plus 360 is 20, so higher; paint 340° against
            // target 10° gives 330, minus 360 is −30, so lower. Differences of exactly 180 and
            // −180 both land on the higher side.
            boolean higherHue = hueDifference > -180.0 && hueDifference <= 180.0 ? hueDifference >= 0.0 : hueDifference > 180.0 ? hueDifference - 360.0 >= 0.0 : hueDifference + 360.0 >= 0.0;
            LinkedList lowerHueMatches = colorMatchResult.lowerHueMatches;
            // Early rejection: a paint is dropped without searching a list only when its side
            // already holds three matches and it is farther than that side's third match. The
            // outer if tests the lower side, the inner one the higher side.
            if (higherHue || !(distance > colorMatchResult.lowerHueMaxDistance) || lowerHueMatches.size() != 3) {
                LinkedList higherHueMatches = colorMatchResult.higherHueMatches;
                if (!higherHue || !(distance > colorMatchResult.higherHueMaxDistance) || higherHueMatches.size() != 3) {
                    ScoredPaint scoredPaint = new ScoredPaint();
                    scoredPaint.paint = paint;
                    scoredPaint.distance = distance;
                    if (higherHue) {
                        // The insert position is the count of kept matches whose distance is not
                        // above this one, so equal distances stay in arrival order behind earlier
                        // paints.
                        Iterator iterator = higherHueMatches.iterator();
                        int position = 0;
                        while (iterator.hasNext()) {
                            if (((ScoredPaint) iterator.next()).distance > distance) {
                                break;
                            }
                            position++;
                        }
                        // Position 3 or more would fall past the third slot, so the paint is not
                        // added. Example: list [2, 5, 8] and a new distance 4 give position 1 and
                        // [2, 4, 5, 8]; the maximum becomes the entry at index 2, which is 5, and
                        // the trim leaves [2, 4, 5]. A new distance equal to 8 gives position 3
                        // and is skipped.
                        if (position <= 2) {
                            higherHueMatches.add(position, scoredPaint);
                            // The maximum is read before trimming: with three or more entries
                            // index 2 is the last one the trim keeps, and with fewer it is the
                            // current last entry.
                            int size = higherHueMatches.size();
                            if (size >= 3) {
                                colorMatchResult.higherHueMaxDistance = ((ScoredPaint) higherHueMatches.get(2)).distance;
                            } else if (size == 2) {
                                colorMatchResult.higherHueMaxDistance = ((ScoredPaint) higherHueMatches.get(1)).distance;
                            } else {
                                colorMatchResult.higherHueMaxDistance = ((ScoredPaint) higherHueMatches.getFirst()).distance;
                            }
                            // At most one extra entry can exist here, since one paint is added per
                            // row, so this holds the list at three.
                            while (higherHueMatches.size() > 3) {
                                higherHueMatches.removeLast();
                            }
                        }
                    } else {
                        // Same insertion, maximum update and trim as above, applied to the
                        // lower-hue list.
                        Iterator iterator = lowerHueMatches.iterator();
                        int position = 0;
                        while (iterator.hasNext()) {
                            if (((ScoredPaint) iterator.next()).distance > distance) {
                                break;
                            }
                            position++;
                        }
                        if (position <= 2) {
                            lowerHueMatches.add(position, scoredPaint);
                            int size = lowerHueMatches.size();
                            if (size >= 3) {
                                colorMatchResult.lowerHueMaxDistance = ((ScoredPaint) lowerHueMatches.get(2)).distance;
                            } else if (size == 2) {
                                colorMatchResult.lowerHueMaxDistance = ((ScoredPaint) lowerHueMatches.get(1)).distance;
                            } else {
                                colorMatchResult.lowerHueMaxDistance = ((ScoredPaint) lowerHueMatches.getFirst()).distance;
                            }
                            while (lowerHueMatches.size() > 3) {
                                lowerHueMatches.removeLast();
                            }
                        }
                    }
                }
            }
            cursor.moveToNext();
        }
        cursor.close();
        // Each list is sorted by ascending distance; a side with no qualifying paint stays empty
        // with its maximum left at Double.MAX_VALUE.
        return colorMatchResult;
    }

    /**
     * Builds extra WHERE clauses that exclude the paint classes and bottle sizes the user flagged
     * for one manufacturer. The manufacturer must exist in manufacturer_info, since its id is read
     * right after moveToFirst. Returns an empty string when nothing is flagged, otherwise text
     * such as " AND manufacturerPaintClass != 'Base' AND sizeName != '12ml'".
     */
    public final String getManufacturerFilter(String manufacturerName) {
        Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM manufacturer_info WHERE manufacturerName = " + DatabaseUtils.sqlEscapeString(manufacturerName) + " LIMIT 1", null);
        cursor.moveToFirst();
        String sizeFilter = "";
        int manufacturerId = cursor.getInt(cursor.getColumnIndex("manufacturerId"));
        cursor.close();
        SQLiteDatabase readableDatabase = getReadableDatabase();
        // NOTNULL keeps only classes whose user row holds a disabled value; classes with no user
        // row drop out because the outer join leaves that column null.
        Cursor classCursor = readableDatabase.rawQuery("SELECT * FROM manufacturer_paintclass_info LEFT OUTER JOIN user_manufacturer_paintclasses ON manufacturer_paintclass_info.manufacturerPaintClassId = user_manufacturer_paintclasses.paintClassId WHERE user_manufacturer_paintclasses.isPaintClassDisabled NOTNULL AND manufacturer_paintclass_info.manufacturerId = " + manufacturerId, null);
        classCursor.moveToFirst();
        int columnIndex = classCursor.getColumnIndex("manufacturerPaintClass");
        String classFilter = "";
        while (!classCursor.isAfterLast()) {
            // Each class name is escaped with sqlEscapeString and appended as its own AND clause,
            // so the result can follow any existing WHERE.
            classFilter = classFilter + " AND manufacturerPaintClass != " + DatabaseUtils.sqlEscapeString(classCursor.getString(columnIndex));
            classCursor.moveToNext();
        }
        classCursor.close();
        Cursor sizeCursor = readableDatabase.rawQuery("SELECT * FROM manufacturer_size_info LEFT OUTER JOIN user_manufacturer_sizes ON manufacturer_size_info.sizeId = user_manufacturer_sizes.sizeId WHERE user_manufacturer_sizes.isSizeDisabled NOTNULL AND manufacturer_size_info.manufacturerId = " + manufacturerId, null);
        sizeCursor.moveToFirst();
        int sizeColumnIndex = sizeCursor.getColumnIndex("sizeName");
        while (!sizeCursor.isAfterLast()) {
            // Same scheme for bottle sizes flagged in user_manufacturer_sizes, with each name put
            // between single quotes.
            sizeFilter = sizeFilter + " AND sizeName != '" + sizeCursor.getString(sizeColumnIndex) + "'";
            sizeCursor.moveToNext();
        }
        sizeCursor.close();
        // Class clauses come first, then size clauses; either part may be empty.
        return classFilter + sizeFilter;
    }

    /**
     * Turns the user's enabled paint types into an SQL fragment. Returns an empty string when
     * filterByType is false or ten or more types are on, null when none is on (findClosestPaints
     * then runs its LIMIT 0 query), and otherwise the enabled types' conditions joined with OR and
     * wrapped by StringUtils.concat between " AND (" and ")".
     */
    public final String buildTypeFilter(boolean filterByType) {
        String filter = "";
        if (filterByType) {
            SQLiteDatabase readableDatabase = getReadableDatabase();
            LinkedList enabledTypes = new LinkedList();
            // Only type ids below 11 are read, matching the ten cases in the switch below; a NULL
            // isPaintTypeDisabled means the type is on.
            Cursor cursor = readableDatabase.rawQuery("SELECT * FROM user_paintTypes_selection WHERE isPaintTypeDisabled IS NULL AND paintTypeId < 11", null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                enabledTypes.add(Integer.valueOf(cursor.getInt(cursor.getColumnIndex("paintTypeId"))));
                cursor.moveToNext();
            }
            cursor.close();
            if (enabledTypes.size() == 0) {
                filter = null;
            } else if (enabledTypes.size() < 10) {
                boolean first = true;
                for (int index = 0; index < enabledTypes.size(); index++) {
                    // The separator goes before every term but the first.
                    if (!first) {
                        filter = filter + " OR ";
                    }
                    switch (((Integer) enabledTypes.get(index)).intValue()) {
                        // Type 1 matches paints with none of the nine flag columns set.
                        case 1:
                            filter = filter + "(IsMetallic = 0 AND IsWash = 0 AND IsPrimer = 0 AND IsTexture = 0 AND IsSealer = 0 AND IsAuxiliary = 0 AND IsPigment = 0 AND IsContrast = 0 AND IsAir = 0)";
                            break;
                        case 2:
                            filter = filter + "IsMetallic = 1";
                            break;
                        case 3:
                            filter = filter + "IsWash = 1";
                            break;
                        case 4:
                            filter = filter + "IsPrimer = 1";
                            break;
                        case 5:
                            filter = filter + "IsTexture = 1";
                            break;
                        case 6:
                            filter = filter + "IsSealer = 1";
                            break;
                        case 7:
                            filter = filter + "IsAuxiliary = 1";
                            break;
                        case 8:
                            filter = filter + "IsPigment = 1";
                            break;
                        case 9:
                            filter = filter + "IsContrast = 1";
                            break;
                        case 10:
                            filter = filter + "IsAir = 1";
                            break;
                    }
                    first = false;
                }
                filter = StringUtils.concat(" AND (", filter, ")");
            }
        }
        return filter;
    }

    /**
     * name and notes go into the SQL text unquoted, so callers must pass them as ready SQL
     * literals (copyPaintSubset escapes with sqlEscapeString). Null or empty notes become the
     * literal '', an empty SQL string.
     */
    public final void insertPaintSet(int iconNumber, String name, String notes) {
        if (notes == null || notes.isEmpty()) {
            notes = "''";
        }
        getWritableDatabase().execSQL("INSERT INTO paint_sets (paintset_name,icon_number,SetNotes) VALUES (" + name + "," + iconNumber + "," + notes + ")");
    }

    /**
     * Adds a subset to set paintSetId with sortOrder -1. As in insertPaintSet, name and notes must
     * already be SQL literals, and empty notes are stored as ''.
     */
    public final void insertPaintSubset(String name, String notes, long paintSetId) {
        if (notes == null || notes.isEmpty()) {
            notes = "''";
        }
        getWritableDatabase().execSQL("INSERT INTO paint_subsets (paintset_id,paintsubset_name,SubSetNotes,sortOrder) VALUES (" + paintSetId + "," + name + "," + notes + ",-1)");
    }

    /**
     * Adds one paint to a subset. modifier must be a SQL literal or empty; a null sortOrder is
     * written as the word null by string concatenation, which SQLite stores as NULL.
     */
    public final void insertSetPaint(long paintId, int subsetId, String modifier, Integer sortOrder) {
        if (modifier == null || modifier.isEmpty()) {
            modifier = "''";
        }
        getWritableDatabase().execSQL("INSERT INTO paint_set_paints (paint_id, paintsubset_id,paintsetpaint_modifier,sortOrder) VALUES (" + paintId + ", " + subsetId + "," + modifier + "," + sortOrder + ")");
    }

    /**
     * Removes the subset's paints before the subset row itself, so no set-paint row is left
     * pointing at a deleted subset.
     */
    public final void deletePaintSubset(int subsetId) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        writableDatabase.execSQL("DELETE FROM paint_set_paints WHERE paintsubset_id = " + subsetId);
        writableDatabase.execSQL("DELETE FROM paint_subsets WHERE _id = " + subsetId);
    }

    /**
     * Empties the three set tables child first: set paints, then subsets, then sets.
     * importUserBackup calls it inside its transaction before restoring.
     */
    public final void clearPaintSets() {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        writableDatabase.execSQL("DELETE FROM paint_set_paints");
        writableDatabase.execSQL("DELETE FROM paint_subsets");
        writableDatabase.execSQL("DELETE FROM paint_sets");
    }

    /**
     * Copies a subset and all its paints under a new name. The copy goes into targetPaintSetId
     * when given, else into the source subset's own set; name must be a SQL literal because it is
     * passed straight to insertPaintSubset.
     */
    public final void copyPaintSubset(String name, long subsetId, Long targetPaintSetId) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        Cursor subsetCursor = writableDatabase.rawQuery("SELECT * FROM paint_subsets WHERE _id = " + subsetId + " LIMIT 1", null);
        subsetCursor.moveToFirst();
        int columnIndex = subsetCursor.getColumnIndex("paintset_id");
        long paintSetId = subsetCursor.getInt(columnIndex);
        if (targetPaintSetId != null) {
            paintSetId = targetPaintSetId.longValue();
        }
        int notesColumnIndex = subsetCursor.getColumnIndex("SubSetNotes");
        String notes = subsetCursor.getString(notesColumnIndex);
        // Stored notes are plain text, so they are escaped into a literal before insertPaintSubset
        // puts them into SQL; a null stays null and is stored as ''.
        if (notes != null) {
            notes = DatabaseUtils.sqlEscapeString(notes);
        }
        insertPaintSubset(name, notes, paintSetId);
        subsetCursor.close();
        // The new subset's id is taken as the highest _id in the table, which holds as long as the
        // insert just made received the largest id.
        Cursor lastIdCursor = writableDatabase.rawQuery("SELECT _id from paint_subsets order by _id DESC limit 1", null);
        lastIdCursor.moveToFirst();
        long newSubsetId = lastIdCursor.getLong(0);
        lastIdCursor.close();
        // Each paint of the source subset is inserted under the new id with the same paint,
        // modifier and sortOrder; a NULL sortOrder stays null.
        Cursor paintsCursor = writableDatabase.rawQuery("SELECT * FROM paint_set_paints WHERE paintsubset_id = " + subsetId, null);
        paintsCursor.moveToFirst();
        int paintIdColumnIndex = paintsCursor.getColumnIndex("paint_id");
        int modifierColumnIndex = paintsCursor.getColumnIndex("paintsetpaint_modifier");
        int sortOrderColumnIndex = paintsCursor.getColumnIndex("sortOrder");
        while (!paintsCursor.isAfterLast()) {
            String modifier = paintsCursor.getString(modifierColumnIndex);
            // Modifiers are escaped into literals like the notes above, and a null one is stored
            // as ''.
            if (modifier != null) {
                modifier = DatabaseUtils.sqlEscapeString(modifier);
            }
            insertSetPaint(paintsCursor.getInt(paintIdColumnIndex), (int) newSubsetId, modifier, paintsCursor.isNull(sortOrderColumnIndex) ? null : Integer.valueOf(paintsCursor.getInt(sortOrderColumnIndex)));
            paintsCursor.moveToNext();
        }
        paintsCursor.close();
    }

    /**
     * Moves every paint on the scan list into the collection: each row with scanlist = 1 gets one
     * more in count, a null count counting as 0. clearScanList true sets scanlist to 0 on those
     * rows; false leaves it at 1.
     */
    public final void markScannedPaints(Context context, boolean clearScanList) {
        int scanListValue;
        if (clearScanList) {
            scanListValue = 0;
        } else {
            scanListValue = 1;
        }
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        SQLiteDatabase writableDatabase = getWritableDatabase();
        Cursor cursor = writableDatabase.rawQuery("SELECT * FROM user_paints WHERE scanlist = 1", null);
        cursor.moveToFirst();
        // Two analytics events are logged per scanned paint, with its id as item_id. The rows are
        // read before the UPDATE because, with clearScanList, the update sets scanlist to 0 and
        // they could no longer be found.
        while (!cursor.isAfterLast()) {
            long paintId = cursor.getLong(cursor.getColumnIndex("paintid"));
            Bundle bundle = new Bundle();
            bundle.putString("item_id", String.valueOf(paintId));
            firebaseAnalytics.logEvent("paint_add_scan", bundle);
            firebaseAnalytics.logEvent("select_content", bundle);
            cursor.moveToNext();
        }
        cursor.close();
        // One UPDATE changes all scanned rows at once; its WHERE matches the same rows the loop
        // above read.
        writableDatabase.execSQL("UPDATE user_paints SET count = ifnull(count, 0) + 1, scanlist = " + scanListValue + " WHERE scanlist = 1");
    }

    /**
     * Formats one paint set as plain text; the set row must exist. Subsets are loaded ordered by
     * sortOrder then name ignoring case, each subset's paints are loaded ordered by sortOrder into
     * a map keyed by subset id, and the text is then written in that order.
     */
    public final String exportPaintSet(long paintSetId) {
        SQLiteDatabase readableDatabase = getReadableDatabase();
        Cursor setCursor = readableDatabase.rawQuery("SELECT * FROM paint_sets WHERE _id = " + paintSetId + " LIMIT 1", null);
        setCursor.moveToFirst();
        UserPaintSetBackup userPaintSetBackup = new UserPaintSetBackup();
        String setName = setCursor.getString(setCursor.getColumnIndex("paintset_name"));
        int setId = setCursor.getInt(setCursor.getColumnIndex("_id"));
        int iconNumber = setCursor.getInt(setCursor.getColumnIndex("icon_number"));
        String setNotes = setCursor.getString(setCursor.getColumnIndex("SetNotes"));
        userPaintSetBackup.iconNumber = iconNumber;
        userPaintSetBackup.paintsetName = setName;
        userPaintSetBackup.id = setId;
        userPaintSetBackup.setsNotes = setNotes;
        setCursor.close();
        Cursor subsetCursor = readableDatabase.rawQuery("SELECT * FROM paint_subsets WHERE paintset_id = " + paintSetId + " ORDER BY sortOrder ASC, paintsubset_name COLLATE NOCASE ASC", null);
        subsetCursor.moveToFirst();
        ArrayList subsets = new ArrayList(subsetCursor.getCount());
        while (!subsetCursor.isAfterLast()) {
            UserPaintSubsetsBackup userPaintSubsetsBackup = new UserPaintSubsetsBackup();
            String subsetName = subsetCursor.getString(subsetCursor.getColumnIndex("paintsubset_name"));
            int subsetId = subsetCursor.getInt(subsetCursor.getColumnIndex("_id"));
            String subsetNotes = subsetCursor.getString(subsetCursor.getColumnIndex("SubSetNotes"));
            int sortOrder = subsetCursor.getInt(subsetCursor.getColumnIndex("sortOrder"));
            userPaintSubsetsBackup.id = subsetId;
            userPaintSubsetsBackup.paintSetId = (int) paintSetId;
            userPaintSubsetsBackup.paintSubsetName = subsetName;
            userPaintSubsetsBackup.subsetNotes = subsetNotes;
            userPaintSubsetsBackup.sortOrder = sortOrder;
            subsets.add(userPaintSubsetsBackup);
            subsetCursor.moveToNext();
        }
        subsetCursor.close();
        HashMap paintsBySubset = new HashMap();
        for (int subsetIndex = 0; subsetIndex < subsets.size(); subsetIndex++) {
            int subsetId = ((UserPaintSubsetsBackup) subsets.get(subsetIndex)).id;
            ArrayList subsetPaints = new ArrayList();
            // The inner join with paint_info drops set-paint rows whose paint is not in the
            // catalogue, so they are not exported.
            Cursor paintCursor = readableDatabase.rawQuery("SELECT * FROM paint_set_paints INNER JOIN paint_info ON (paint_info._id=paint_set_paints.paint_id) WHERE paintsubset_id = " + subsetId + " ORDER BY sortOrder ASC", null);
            paintCursor.moveToFirst();
            while (!paintCursor.isAfterLast()) {
                PaintTextValues paintTextValues = new PaintTextValues();
                paintTextValues.manufacturer = paintCursor.getString(paintCursor.getColumnIndex("Manufacturer"));
                paintTextValues.paintName = paintCursor.getString(paintCursor.getColumnIndex("PaintName"));
                paintTextValues.corporateId = paintCursor.getString(paintCursor.getColumnIndex("CorporateID"));
                subsetPaints.add(paintTextValues);
                paintCursor.moveToNext();
            }
            paintsBySubset.put(Integer.valueOf(subsetId), subsetPaints);
            paintCursor.close();
        }
        // Output shape: "PAINT SET: name", a blank line, an optional "SET NOTES:" block, then for
        // each subset its name and a colon, one line per paint as "name - manufacturer" plus " -
        // id" when a corporate id is present, a blank line, and an optional "SUBSET NOTES:" block.
        String text = "PAINT SET: " + userPaintSetBackup.paintsetName + "\n\n";
        String notes = userPaintSetBackup.setsNotes;
        if (notes != null && !notes.equals("")) {
            text = text + "SET NOTES: " + userPaintSetBackup.setsNotes + "\n\n";
        }
        for (int subsetIndex = 0; subsetIndex < subsets.size(); subsetIndex++) {
            UserPaintSubsetsBackup subset = (UserPaintSubsetsBackup) subsets.get(subsetIndex);
            // subsetText carries the whole text built so far, not only this subset; it is copied
            // back into text after the paint loop.
            String subsetText = text + subset.paintSubsetName + ":\n";
            List subsetPaints = (List) paintsBySubset.get(Integer.valueOf(subset.id));
            // Every subset id has a map entry, possibly an empty list, since the loop above put
            // one per subset.
            for (int paintIndex = 0; paintIndex < subsetPaints.size(); paintIndex++) {
                PaintTextValues paintTextValues = (PaintTextValues) subsetPaints.get(paintIndex);
                String line = subsetText + paintTextValues.paintName + " - " + paintTextValues.manufacturer;
                String corporateId = paintTextValues.corporateId;
                if (corporateId != null && !corporateId.equals("")) {
                    subsetText = line + " - " + paintTextValues.corporateId + "\n";
                } else {
                    subsetText = line + "\n";
                }
            }
            text = subsetText + "\n";
            String subsetNotes = subset.subsetNotes;
            if (subsetNotes != null && !subsetNotes.equals("")) {
                text = text + "SUBSET NOTES: " + subset.subsetNotes + "\n\n";
            }
        }
        // A fixed footer line is appended after the last subset.
        return text + "Powered by paintRack v1.58.0.67 for Android by Example Studio!\nGet it now on Google Play at https://play.google.com/store/apps/details?id=com.example.paintrack";
    }

    /**
     * Dumps the user's own data as JSON: paint rows, sets, subsets, set paints and manufacturer
     * choices, each table read in full into a list of backup objects. Catalogue tables are not
     * included; entries refer to paints and manufacturers by id.
     */
    public final String exportUserBackup() {
        SQLiteDatabase readableDatabase = getReadableDatabase();
        UserBackup userBackup = new UserBackup();
        // importUserBackup refuses backups whose version is above 66, so this number and that
        // check must change together.
        userBackup.databaseVersion = 66;
        Cursor paintCursor = readableDatabase.rawQuery("SELECT * FROM user_paints", null);
        paintCursor.moveToFirst();
        ArrayList userPaints = new ArrayList(paintCursor.getCount());
        while (!paintCursor.isAfterLast()) {
            UserPaintBackup userPaintBackup = new UserPaintBackup();
            // Android's cursor reads a NULL count, wishlist or scanlist as 0, so those fields come
            // back as 0 on restore.
            int count = paintCursor.getInt(paintCursor.getColumnIndex("count"));
            int wishList = paintCursor.getInt(paintCursor.getColumnIndex("wishlist"));
            int scanList = paintCursor.getInt(paintCursor.getColumnIndex("scanlist"));
            int paintId = paintCursor.getInt(paintCursor.getColumnIndex("paintid"));
            userPaintBackup.paintid = paintId;
            userPaintBackup.count = count;
            userPaintBackup.wishList = wishList;
            userPaintBackup.scanList = scanList;
            userPaints.add(userPaintBackup);
            paintCursor.moveToNext();
        }
        paintCursor.close();
        Cursor setCursor = readableDatabase.rawQuery("SELECT * FROM paint_sets", null);
        setCursor.moveToFirst();
        ArrayList paintSets = new ArrayList(setCursor.getCount());
        while (!setCursor.isAfterLast()) {
            UserPaintSetBackup userPaintSetBackup = new UserPaintSetBackup();
            String setName = setCursor.getString(setCursor.getColumnIndex("paintset_name"));
            int setId = setCursor.getInt(setCursor.getColumnIndex("_id"));
            int iconNumber = setCursor.getInt(setCursor.getColumnIndex("icon_number"));
            String setNotes = setCursor.getString(setCursor.getColumnIndex("SetNotes"));
            userPaintSetBackup.iconNumber = iconNumber;
            userPaintSetBackup.paintsetName = setName;
            userPaintSetBackup.id = setId;
            userPaintSetBackup.setsNotes = setNotes;
            paintSets.add(userPaintSetBackup);
            setCursor.moveToNext();
        }
        setCursor.close();
        Cursor subsetCursor = readableDatabase.rawQuery("SELECT * FROM paint_subsets", null);
        subsetCursor.moveToFirst();
        ArrayList paintSubsets = new ArrayList(subsetCursor.getCount());
        while (!subsetCursor.isAfterLast()) {
            UserPaintSubsetsBackup userPaintSubsetsBackup = new UserPaintSubsetsBackup();
            String subsetName = subsetCursor.getString(subsetCursor.getColumnIndex("paintsubset_name"));
            int subsetId = subsetCursor.getInt(subsetCursor.getColumnIndex("_id"));
            int setId = subsetCursor.getInt(subsetCursor.getColumnIndex("paintset_id"));
            String subsetNotes = subsetCursor.getString(subsetCursor.getColumnIndex("SubSetNotes"));
            int sortOrder = subsetCursor.getInt(subsetCursor.getColumnIndex("sortOrder"));
            userPaintSubsetsBackup.id = subsetId;
            userPaintSubsetsBackup.paintSetId = setId;
            userPaintSubsetsBackup.paintSubsetName = subsetName;
            userPaintSubsetsBackup.subsetNotes = subsetNotes;
            userPaintSubsetsBackup.sortOrder = sortOrder;
            paintSubsets.add(userPaintSubsetsBackup);
            subsetCursor.moveToNext();
        }
        subsetCursor.close();
        Cursor setPaintCursor = readableDatabase.rawQuery("SELECT * FROM paint_set_paints", null);
        setPaintCursor.moveToFirst();
        ArrayList setPaints = new ArrayList(setPaintCursor.getCount());
        while (!setPaintCursor.isAfterLast()) {
            UserPaintSetsPaintsBackup userPaintSetsPaintsBackup = new UserPaintSetsPaintsBackup();
            int paintId = setPaintCursor.getInt(setPaintCursor.getColumnIndex("paint_id"));
            int subsetId = setPaintCursor.getInt(setPaintCursor.getColumnIndex("paintsubset_id"));
            String modifier = setPaintCursor.getString(setPaintCursor.getColumnIndex("paintsetpaint_modifier"));
            int sortOrder = setPaintCursor.getInt(setPaintCursor.getColumnIndex("sortOrder"));
            userPaintSetsPaintsBackup.paintSetModifier = modifier;
            userPaintSetsPaintsBackup.subsetId = subsetId;
            userPaintSetsPaintsBackup.id = paintId;
            userPaintSetsPaintsBackup.sortOrder = sortOrder;
            setPaints.add(userPaintSetsPaintsBackup);
            setPaintCursor.moveToNext();
        }
        setPaintCursor.close();
        Cursor manufacturerCursor = readableDatabase.rawQuery("SELECT * FROM user_manufacturer_selection", null);
        manufacturerCursor.moveToFirst();
        ArrayList manufacturers = new ArrayList(manufacturerCursor.getCount());
        while (!manufacturerCursor.isAfterLast()) {
            UserManufacturerSelection userManufacturerSelection = new UserManufacturerSelection();
            int manufacturerId = manufacturerCursor.getInt(manufacturerCursor.getColumnIndex("manufacturerId"));
            int columnIndex = manufacturerCursor.getColumnIndex("isManufacturerDisabled");
            // These three columns are read through isNull so a NULL stays null in the backup
            // instead of turning into 0; for isManufacturerDisabled, null means enabled, matching
            // setManufacturerDisabled.
            Integer disabled = !manufacturerCursor.isNull(columnIndex) ? Integer.valueOf(manufacturerCursor.getInt(columnIndex)) : null;
            int sortOrderColumnIndex = manufacturerCursor.getColumnIndex("sortOrder");
            Integer sortOrder = !manufacturerCursor.isNull(sortOrderColumnIndex) ? Integer.valueOf(manufacturerCursor.getInt(sortOrderColumnIndex)) : null;
            int acknowledgedColumnIndex = manufacturerCursor.getColumnIndex("acknowledged");
            Integer acknowledged = manufacturerCursor.isNull(acknowledgedColumnIndex) ? null : Integer.valueOf(manufacturerCursor.getInt(acknowledgedColumnIndex));
            userManufacturerSelection.manufacturerId = manufacturerId;
            userManufacturerSelection.isManufacturerDisabled = disabled;
            userManufacturerSelection.sortOrder = sortOrder;
            userManufacturerSelection.acknowledged = acknowledged;
            manufacturers.add(userManufacturerSelection);
            manufacturerCursor.moveToNext();
        }
        manufacturerCursor.close();
        userBackup.userPaints = userPaints;
        userBackup.userPaintSets = paintSets;
        userBackup.userPaintSetsPaints = setPaints;
        userBackup.userPaintSubsets = paintSubsets;
        userBackup.userManufacturers = manufacturers;
        // The writer copies Gson's htmlSafe setting, is strict, and leaves out null fields, so a
        // null notes text or manufacturer value is missing from the JSON rather than written as
        // null.
        StringWriter stringWriter = new StringWriter();
        try {
            if (false) {
                throw (IOException) null;
            }
            JsonWriter jsonWriter = new JsonWriter(stringWriter);
            jsonWriter.setHtmlSafe(gson.htmlSafe());
            jsonWriter.setLenient(false);
            jsonWriter.setSerializeNulls(false);
            gson.toJson(userBackup, UserBackup.class, jsonWriter);
            return stringWriter.toString();
        } catch (IOException e) {
            // Writing goes to a StringWriter; any IOException is rethrown unchecked as
            // JsonIOException.
            throw new JsonIOException(e);
        }
    }

    // Returns 1 on success, 2 if the backup comes from a newer database version, 3 if restoring failed
    public final int importUserBackup(String json) {
        // Parsing follows Gson's fromJson steps: a lenient read of one UserBackup value, a check
        // that nothing follows it, then a cast to the target class.
        Class backupClass = UserBackup.class;
        TypeToken<UserBackup> typeDescriptor = TypeToken.get(UserBackup.class);
        StringReader stringReader = new StringReader(json);
        JsonReader jsonReader = new JsonReader(stringReader);
        // Leniency lasts only for the read and is switched off in the finally block, before the
        // trailing-content check.
        jsonReader.setLenient(true);
        boolean isEmpty = true;
        Object parsed;
        try {
            // peek first tells an empty document from a broken one: EOF before any token leaves
            // isEmpty true and yields null, while EOF after the first token is a syntax error.
            jsonReader.peek();
            isEmpty = false;
            parsed = gson.getAdapter(typeDescriptor).read(jsonReader);
        } catch (EOFException e) {
            if (!isEmpty) {
                throw new JsonSyntaxException(e);
            }
            parsed = null;
        } catch (IllegalStateException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonSyntaxException(e);
        } catch (AssertionError e) {
            throw new AssertionError("AssertionError (GSON 2.10.1): " + e.getMessage(), e);
        } finally {
            jsonReader.setLenient(false);
        }
        try {
            // Text after the backup object, such as a second object, is rejected as not fully
            // consumed.
            if (parsed != null && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonSyntaxException("JSON document was not fully consumed.");
            }
        } catch (MalformedJsonException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
        // backupClass is UserBackup here, so none of these primitive branches matches and the cast
        // below uses it unchanged.
        if (backupClass == Integer.TYPE) {
            backupClass = Integer.class;
        } else if (backupClass == Float.TYPE) {
            backupClass = Float.class;
        } else if (backupClass == Byte.TYPE) {
            backupClass = Byte.class;
        } else if (backupClass == Double.TYPE) {
            backupClass = Double.class;
        } else if (backupClass == Long.TYPE) {
            backupClass = Long.class;
        } else if (backupClass == Character.TYPE) {
            backupClass = Character.class;
        } else if (backupClass == Boolean.TYPE) {
            backupClass = Boolean.class;
        } else if (backupClass == Short.TYPE) {
            backupClass = Short.class;
        } else if (backupClass == Void.TYPE) {
            backupClass = Void.class;
        }
        UserBackup userBackup = (UserBackup) backupClass.cast(parsed);
        // A newer backup returns 2 before anything in the database is changed.
        if (userBackup.databaseVersion > 66) {
            return 2;
        }
        // One transaction: a restore that fails part-way keeps the user's data as it was.
        getWritableDatabase().beginTransaction();
        // Wipes user_paints here and the three set tables through clearPaintSets, so the restore
        // replaces the user's data rather than merging into it.
        getWritableDatabase().execSQL("DELETE FROM user_paints");
        clearPaintSets();
        try {
            SQLiteDatabase writableDatabase = getWritableDatabase();
            // A backup missing any of the four lists makes its loop throw, which lands in the
            // catch and returns 3.
            for (UserPaintBackup userPaintBackup : userBackup.userPaints) {
                writableDatabase.execSQL("INSERT INTO user_paints (paintid,count,wishlist,scanlist) VALUES (" + userPaintBackup.paintid + "," + userPaintBackup.count + "," + userPaintBackup.wishList + "," + userPaintBackup.scanList + ")");
            }
            // Sets keep their backed-up _id, as do subsets below, so the stored paintset_id and
            // paintsubset_id links still join after restore. Notes are written only when
            // non-empty; otherwise the column is left out of the insert.
            for (UserPaintSetBackup userPaintSetBackup : userBackup.userPaintSets) {
                if (userPaintSetBackup.setsNotes != null && !userPaintSetBackup.setsNotes.isEmpty()) {
                    writableDatabase.execSQL("INSERT INTO paint_sets (paintset_name,_id,icon_number,SetNotes) VALUES (" + DatabaseUtils.sqlEscapeString(userPaintSetBackup.paintsetName) + "," + userPaintSetBackup.id + "," + userPaintSetBackup.iconNumber + "," + DatabaseUtils.sqlEscapeString(userPaintSetBackup.setsNotes) + ")");
                } else {
                    writableDatabase.execSQL("INSERT INTO paint_sets (paintset_name,_id,icon_number) VALUES (" + DatabaseUtils.sqlEscapeString(userPaintSetBackup.paintsetName) + "," + userPaintSetBackup.id + "," + userPaintSetBackup.iconNumber + ")");
                }
            }
            // ContentValues inserts bind values as parameters, so names and notes need no escaping
            // here; a null subset notes field is stored as NULL.
            for (UserPaintSubsetsBackup userPaintSubsetsBackup : userBackup.userPaintSubsets) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("_id", Integer.valueOf(userPaintSubsetsBackup.id));
                contentValues.put("paintset_id", Integer.valueOf(userPaintSubsetsBackup.paintSetId));
                contentValues.put("paintsubset_name", userPaintSubsetsBackup.paintSubsetName);
                contentValues.put("SubSetNotes", userPaintSubsetsBackup.subsetNotes);
                contentValues.put("sortOrder", Integer.valueOf(userPaintSubsetsBackup.sortOrder));
                writableDatabase.insert("paint_subsets", null, contentValues);
            }
            // Set paints get new row ids; only their paint, subset, modifier and sort order are
            // restored.
            for (UserPaintSetsPaintsBackup userPaintSetsPaintsBackup : userBackup.userPaintSetsPaints) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("paint_id", Integer.valueOf(userPaintSetsPaintsBackup.id));
                contentValues.put("paintsubset_id", Integer.valueOf(userPaintSetsPaintsBackup.subsetId));
                contentValues.put("paintsetpaint_modifier", userPaintSetsPaintsBackup.paintSetModifier);
                contentValues.put("sortOrder", Integer.valueOf(userPaintSetsPaintsBackup.sortOrder));
                writableDatabase.insert("paint_set_paints", null, contentValues);
            }
            Collection<UserManufacturerSelection> userManufacturers = userBackup.userManufacturers;
            // Manufacturer choices only update rows that already exist by manufacturerId; a backup
            // without the list leaves current choices as they are. When the list is present, all
            // rows are first marked acknowledged.
            if (userManufacturers != null && !userManufacturers.isEmpty()) {
                writableDatabase.execSQL("UPDATE user_manufacturer_selection SET acknowledged = 1");
                for (UserManufacturerSelection userManufacturerSelection : userBackup.userManufacturers) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("isManufacturerDisabled", userManufacturerSelection.isManufacturerDisabled);
                    contentValues.put("sortOrder", userManufacturerSelection.sortOrder);
                    writableDatabase.update("user_manufacturer_selection", contentValues, "manufacturerId = ?", new String[]{String.valueOf(userManufacturerSelection.manufacturerId)});
                }
            }
            // Marking success before the return lets endTransaction in finally commit; any
            // exception skips it, so the finally rolls everything back and 3 is returned.
            writableDatabase.setTransactionSuccessful();
            return 1;
        } catch (Exception e) {
            return 3;
        } finally {
            getWritableDatabase().endTransaction();
        }
    }

    /**
     * The flag means enabled: true writes NULL and false writes 1. Either way the manufacturer is
     * also marked acknowledged.
     */
    public final void setManufacturerDisabled(int manufacturerId, boolean enabled) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        String disabledValue = "1";
        if (enabled) {
            disabledValue = "NULL";
        }
        writableDatabase.execSQL("UPDATE user_manufacturer_selection SET acknowledged = 1, isManufacturerDisabled = " + disabledValue + " WHERE manufacturerId = " + manufacturerId);
    }

    /**
     * Sets a paint's count while keeping its wishlist and scanlist: the subqueries read the old
     * row before INSERT OR REPLACE swaps it in, and give NULL for a paint with no row yet. paintId
     * goes into the SQL as is, so it must be numeric text.
     */
    public final void setPaintCount(int count, String paintId) {
        getWritableDatabase().execSQL("INSERT OR REPLACE INTO user_paints (paintid, count, wishlist, scanlist) VALUES (" + paintId + ", " + count + ", (SELECT wishlist FROM user_paints WHERE paintid = " + paintId + "), (SELECT scanlist FROM user_paints WHERE paintid = " + paintId + "))");
    }

    /**
     * Same convention as setManufacturerDisabled: enabled writes null and disabled writes 1;
     * buildTypeFilter treats null as on.
     */
    public final void setPaintTypeDisabled(int paintTypeId, boolean enabled) {
        String disabledValue;
        SQLiteDatabase writableDatabase = getWritableDatabase();
        if (enabled) {
            disabledValue = "null";
        } else {
            disabledValue = "1";
        }
        writableDatabase.execSQL("UPDATE user_paintTypes_selection SET isPaintTypeDisabled = " + disabledValue + " WHERE paintTypeId = " + paintTypeId);
    }

    /**
     * Android's cursor reads NULL as 0, so a type with isPaintTypeDisabled null counts as enabled
     * here, while a stored 1 means disabled. The type id must have a row, as the cursor is read
     * without checking.
     */
    public final boolean isPaintTypeEnabled(int paintTypeId) {
        Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM user_paintTypes_selection WHERE paintTypeId = " + paintTypeId, null);
        cursor.moveToFirst();
        boolean enabled = cursor.getInt(cursor.getColumnIndex("isPaintTypeDisabled")) == 0;
        cursor.close();
        return enabled;
    }

    /**
     * Lists the paints of one subset as FilterPaint items in sortOrder order, with the user's
     * count joined in. On any error while reading, such as a Color value Color.parseColor can't
     * read, the error is logged and the paints read so far are returned.
     */
    public final ArrayList getSubsetPaints(long subsetId) {
        Cursor cursor = getReadableDatabase().rawQuery("SELECT paint_set_paints.rowid,* FROM paint_set_paints INNER JOIN paint_info ON (paint_set_paints.paint_id=paint_info._id) LEFT OUTER JOIN user_paints ON (user_paints.paintid=paint_info._id) WHERE paint_set_paints.paintsubset_id = " + subsetId + " ORDER BY sortOrder ASC", null);
        ArrayList paints = new ArrayList();
        try {
            if (cursor.moveToFirst()) {
                do {
                    String paintName = cursor.getString(cursor.getColumnIndex("PaintName"));
                    String manufacturer = cursor.getString(cursor.getColumnIndex("Manufacturer"));
                    String paintClass = cursor.getString(cursor.getColumnIndex("paintClass"));
                    String corporateId = cursor.getString(cursor.getColumnIndex("CorporateID"));
                    // The stored Color text gets a '#' prefix before parsing, the same form
                    // paintFromCursor builds.
                    int parsedColor = Color.parseColor("#" + cursor.getString(cursor.getColumnIndex("Color")));
                    long paintId = cursor.getLong(cursor.getColumnIndex("_id"));
                    // column 0 is paint_set_paints.rowid
                    long rowId = cursor.getLong(0);
                    // A paint with no user_paints row has a NULL count, read as 0.
                    int count = cursor.getInt(cursor.getColumnIndex("count"));
                    PaintType paintType = PaintAttributeMapper.readPaintType(cursor);
                    paints.add(new FilterPaint(paintName, manufacturer, paintClass, corporateId, parsedColor, paintId, count, rowId, paintType));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.d("Repo", "Error while trying to get paint subset paints from database");
        } finally {
            // The finally closes the cursor on both the normal and the error path.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return paints;
    }

    /**
     * Returns one subset's name; the subset must exist, since the row is read without checking.
     */
    public final String getPaintSubsetName(long subsetId) {
        Cursor cursor = getWritableDatabase().rawQuery("SELECT * FROM paint_subsets WHERE _id = " + subsetId + " LIMIT 1", null);
        cursor.moveToFirst();
        String name = cursor.getString(cursor.getColumnIndex("paintsubset_name"));
        cursor.close();
        return name;
    }

    /**
     * Builds a PaintInfo from the cursor's current row, so the caller must already be on a row.
     * The row needs both paint_info columns and user_paints.count, which is why the queries here
     * that feed it join user_paints. A missing count reads as 0 and makes owned false; each flag
     * is true only when its column holds exactly 1, and Color gets a '#' prefix.
     */
    public static PaintInfo paintFromCursor(Cursor cursor) {
        String color = "#" + cursor.getString(cursor.getColumnIndex("Color"));
        int id = cursor.getInt(cursor.getColumnIndex("_id"));
        String paintClass = cursor.getString(cursor.getColumnIndex("paintClass"));
        String paintName = cursor.getString(cursor.getColumnIndex("PaintName"));
        String manufacturer = cursor.getString(cursor.getColumnIndex("Manufacturer"));
        int count = cursor.getInt(cursor.getColumnIndex("count"));
        float hue = cursor.getFloat(cursor.getColumnIndex("Hue"));
        float saturation = cursor.getFloat(cursor.getColumnIndex("Saturation"));
        float value = cursor.getFloat(cursor.getColumnIndex("Value"));
        double labL = cursor.getDouble(cursor.getColumnIndex("Lab_L"));
        double labA = cursor.getDouble(cursor.getColumnIndex("Lab_A"));
        double labB = cursor.getDouble(cursor.getColumnIndex("Lab_B"));
        boolean isMetallic = cursor.getInt(cursor.getColumnIndex("IsMetallic")) == 1;
        boolean isWash = cursor.getInt(cursor.getColumnIndex("IsWash")) == 1;
        boolean isSealer = cursor.getInt(cursor.getColumnIndex("IsSealer")) == 1;
        boolean isAuxiliary = cursor.getInt(cursor.getColumnIndex("IsAuxiliary")) == 1;
        boolean isContrast = cursor.getInt(cursor.getColumnIndex("IsContrast")) == 1;
        boolean isPrimer = cursor.getInt(cursor.getColumnIndex("IsPrimer")) == 1;
        boolean isPigment = cursor.getInt(cursor.getColumnIndex("IsPigment")) == 1;
        boolean isTexture = cursor.getInt(cursor.getColumnIndex("IsTexture")) == 1;
        boolean isAir = cursor.getInt(cursor.getColumnIndex("IsAir")) == 1;
        PaintInfo paint = new PaintInfo();
        paint.id = id;
        paint.name = paintName;
        paint.color = color;
        paint.paintClass = paintClass;
        paint.manufacturer = manufacturer;
        paint.count = count;
        paint.owned = count > 0;
        paint.hue = hue;
        paint.saturation = saturation;
        paint.value = value;
        paint.labL = labL;
        paint.labA = labA;
        paint.labB = labB;
        paint.isMetallic = isMetallic;
        paint.isWash = isWash;
        paint.isSealer = isSealer;
        paint.isAuxiliary = isAuxiliary;
        paint.isContrast = isContrast;
        paint.isPrimer = isPrimer;
        paint.isPigment = isPigment;
        paint.isTexture = isTexture;
        paint.isAir = isAir;
        return paint;
    }
}
