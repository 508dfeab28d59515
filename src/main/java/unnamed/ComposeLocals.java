/*
 * Exposes LocalDensity as a LocalKey whose read consumes the current Density and returns a
 * DensityScope reporting its density and font scale.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

/** LocalDensity, consumed as DensityScope. */
public final class ComposeLocals {
    public static final LocalKey LocalDensity = new LocalKey(CompositionLocalsKt.getLocalDensity()) {
        @Override
        public Object read(Composer composer) {
            final Density density = (Density) composer.consume(local);
            // The scope holds the Density read at this moment.
            return new DensityScope() {
                @Override
                public float getDensity() {
                    return density.getDensity();
                }

                @Override
                public float getFontScale() {
                    return density.getFontScale();
                }
            };
        }
    };
}
