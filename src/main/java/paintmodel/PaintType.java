package paintmodel;

/**
 * How a paint is drawn: plain paint, metallic, wash, pigment, sealer or air. The visualization
 * names (PaintCircle) and the paint-type names (screens) are the same six values.
 */
public enum PaintType {
	ENAMEL_SOLVENT,
	QUARTZ_METALLICS,
	CUSTOM_VISUALIZATION,
	BRUSHED,
	SPRAY_PAINT,
	AIR_DRIED;

	/**
	 * These names point to the same instances, so name() and ordinal() give the constant's values.
	 * Reordering the constants changes ordinals.
	 */
	public static final PaintType Paint = ENAMEL_SOLVENT;
	public static final PaintType Metallic = QUARTZ_METALLICS;
	public static final PaintType Wash = CUSTOM_VISUALIZATION;
	public static final PaintType Pigment = BRUSHED;
	public static final PaintType Sealer = SPRAY_PAINT;
	public static final PaintType Air = AIR_DRIED;
}
