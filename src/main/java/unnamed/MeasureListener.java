package unnamed;

/**
 * The text appearance a TextWidthMeasurer measures with; its owner is told when a font loads.
 */
public interface MeasureListener {}
