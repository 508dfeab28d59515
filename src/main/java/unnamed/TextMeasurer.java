/*
 * Measures text by laying out a sample string through Flows.layoutText and ListFactory.toLayout.
 * measureLines builds the sample from maxLines entries joined by newlines. measureWidth measures a
 * single line and packs its width and height into one long.
 */
package unnamed;

public abstract class TextMeasurer {
    public static final String sampleText;

    static {
        sampleText = IntParser.repeat("H", 10);
    }



    // Packs the single-line width into the high and the height into the low 32 bits.
    public static long measureWidth(TextInput textInput, DensityScope density, LayoutParams layoutParams) {
        TextLayout single = measureLines(textInput, density, layoutParams, 1, false);
        // The height bits are masked to 32 bits, so a set sign bit cannot spill into the width
        // half.
        return (long) CharEntries.toBits(single.width.value()) << 32 | CharEntries.toBits(single.height) & 0xffffffffL;
    }

    /**
     * ellipsize is passed to layoutText, and toLayout gets zero padding and the same maxLines.
     */
    public static final TextLayout measureLines(TextInput textInput, DensityScope density, LayoutParams layoutParams, int maxLines, boolean ellipsize) {
        String sample = ListUtil.joinToString(MathUtils.range(0, maxLines), "\n", null, null, new PlacementComparator(4), 30);

        return ListFactory.toLayout(Flows.layoutText(sample, textInput, EmptyList.INSTANCE, density, layoutParams, EmptyList.INSTANCE, ellipsize), Padding.of(0, 0, 0, 0, 15), maxLines, 1);
    }
}
