/*
 * Mutable holder for one paint row of a subset list; the constructor sets every field once.
 */
package paintlist;

import paintmodel.PaintType;

/**
 * One paint of a paint subset, as shown in the set and subset lists.
 */
public class FilterPaint {
	public String name;
	public String manufacturer;
	public String series;
	public String sku;
	public int fillColor;
	public long paintId;
	public int bottleCount;
	public long rowId;
	public PaintType paintVisualization;
	public boolean fillInCircle;

	public FilterPaint(String name, String manufacturer, String series, String sku, int fillColor, long paintId, int bottleCount, long rowId, PaintType paintVisualization) {
		this.name = name;
		this.manufacturer = manufacturer;
		this.series = series;
		this.sku = sku;
		this.fillColor = fillColor;
		this.paintId = paintId;
		this.bottleCount = bottleCount;
		this.rowId = rowId;
		this.paintVisualization = paintVisualization;
		// Taken from the count only at construction: 0 or a negative count gives an empty circle,
		// 2 gives a filled one, and later changes to bottleCount do not update it.
		this.fillInCircle = bottleCount > 0;
	}
}
