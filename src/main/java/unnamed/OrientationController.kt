package unnamed

/** orientationCheckEffect's name for the cell size pair MainActivity.applyCellSize takes (CellSizePair). */
typealias OrientationController = CellSizePair
