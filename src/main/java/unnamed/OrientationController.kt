package unnamed

/** orientationCheckEffect's name for the cell size pair MainActivity.applyCellSize takes (R8's qe1). */
typealias OrientationController = qe1
