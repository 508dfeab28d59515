/*
 * Decodes sixel graphics character by character. Digits and semicolons collect the parameters of a
 * pending !, # or " command, which takes effect when the next other character arrives. Data
 * characters paint six-pixel columns into band arrays that grow as needed, while $ and - move the
 * position. toImage applies any pending command, then flattens the bands into one ARGB pixel array
 * sized by the widest line, the band count and any raster attribute.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Sixel decoder state for one DCS q ... ST string. feedChar builds it when the 'q' arrives and hands
 * the data to it in chunks (RenderTask); ExecutionTask finishes the image.
 */
public final class DcsState {
    // The VT340 default colour registers 0-15
    public static final int[] DEFAULT_PALETTE = {
            0xff000000, 0xff3333cc, 0xffcc2121, 0xff33cc33, 0xffcc33cc, 0xff33cccc, 0xffcccc33, 0xff878787,
            0xff424242, 0xff545499, 0xff994242, 0xff549954, 0xff995499, 0xff549999, 0xff999954, 0xffcccccc};

    /**
     * Indexed by register number; pixels get a copy of currentColor, so redefining a register
     * later does not recolour what is already painted.
     */
    public int[] palette;
    public int currentColor;
    // Raster size from the " attribute, -1 while unknown
    public int width;
    public int height;
    public int scale;
    // Decoded sixel bands: each is an int[] of pixels, 6 rows high and widthSoFar wide
    public ArrayList bands;
    public SixelColorMode colorMode;
    public int[] params;
    /**
     * Stays -1 until the first digit, so paramIndex + 1 counts the parameters seen.
     */
    public int paramIndex;
    // Decoding position inside the current band
    public int x;
    public int band;
    public int maxX;
    public int repeat = 1;
    public char command;

    /** Decodes one chunk of sixel data into the bands. */
    public synchronized void decode(String data) {
        for (int i = 0; i < data.length(); i++) {
            char c = data.charAt(i);
            // Digits and semicolons count only while a command is pending; otherwise they fall
            // through and paint nothing, since they sort below '?'.
            if (c >= '0' && c <= '9' && command != 0) {
                if (paramIndex < 0) {
                    paramIndex = 0;
                    params[0] = 0;
                }
                params[paramIndex] = params[paramIndex] * 10 + (c - '0');
                continue;
            }
            if (c == ';' && command != 0) {
                // Past the last slot further semicolons are dropped, so later digits keep adding
                // to that last parameter.
                if (paramIndex < params.length - 1) {
                    paramIndex++;
                    params[paramIndex] = 0;
                }
                continue;
            }
            // Any other character ends the pending command first: in "!5~" the repeat becomes 5
            // just before '~' is painted.
            finishCommand();
            if (c == '!' || c == '#' || c == '"') {
                command = c;
                paramIndex = -1;
            } else if (c == '$') {
                x = 0;
            } else if (c == '-') {
                // Starts the next band six rows lower; maxX keeps the widest line drawn so far.
                x = 0;
                band++;
            } else if (c >= '?' && c <= '~') {
                putSixel(c - '?');
            }
        }
    }

    // Applies a finished !, # or " command
    private void finishCommand() {
        char cmd = command;
        command = 0;
        int n = paramIndex + 1;
        if (cmd == '!') {
            // A bare '!' or a count of 0 still paints once.
            repeat = n > 0 ? Math.max(1, params[0]) : 1;
        } else if (cmd == '#' && n >= 1) {
            int reg = params[0] & 1023;
            if (n >= 5 && params[1] == 2) {
                colorMode = SixelColorMode.RGB;
                // Sixel RGB components run 0-100 and are scaled to 0-255: 50 gives 127.
                int r = params[2] * 255 / 100;
                int g = params[3] * 255 / 100;
                int b = params[4] * 255 / 100;
                palette[reg] = 0xff000000 | r << 16 | g << 8 | b;
            } else if (n >= 5 && params[1] == 1) {
                colorMode = SixelColorMode.HLS;
                palette[reg] = hls(params[2], params[3], params[4]);
            }
            // A # with only a register number just selects that colour.
            currentColor = palette[reg];
        } else if (cmd == '"' && n >= 4) {
            // The first two raster parameters are not used; the third and fourth give width and
            // height.
            width = params[2];
            height = params[3];
        }
        paramIndex = -1;
    }

    private void putSixel(int bits) {
        int count = repeat;
        // The count covers this one sixel only.
        repeat = 1;
        while (bands.size() <= band) {
            bands.add(new int[0]);
        }
        int[] row = (int[]) bands.get(band);
        // A band stores six pixels per column, column after column: x = 2 with count 5 needs 42
        // entries, and a short array grows to at least twice its length.
        int needed = (x + count) * 6;
        if (row.length < needed) {
            int[] grown = new int[Math.max(needed, row.length * 2)];
            System.arraycopy(row, 0, grown, 0, row.length);
            row = grown;
            bands.set(band, row);
        }
        for (int k = 0; k < count; k++) {
            for (int bit = 0; bit < 6; bit++) {
                // Bit 0 is the band's top row; clear bits leave earlier pixels as they were.
                if ((bits & 1 << bit) != 0) {
                    row[(x + k) * 6 + bit] = currentColor;
                }
            }
        }
        x += count;
        if (x > maxX) {
            maxX = x;
        }
    }

    /** The decoded picture, or null when nothing was drawn. */
    public synchronized ExecutionResult toImage() {
        // Applies a command still pending at the end, so a trailing raster attribute still sizes
        // the image.
        finishCommand();
        // maxX counts columns; pixels never painted stay 0, which is fully transparent.
        int w = Math.max(maxX, width);
        int h = Math.max(bands.size() * 6, height);
        if (w <= 0 || h <= 0) {
            return null;
        }
        int[] pixels = new int[w * h];
        for (int b = 0; b < bands.size(); b++) {
            int[] row = (int[]) bands.get(b);
            // Bounded by the band's array, which may be shorter than w or padded with zeros from
            // growth.
            for (int px = 0; px * 6 < row.length && px < w; px++) {
                for (int bit = 0; bit < 6; bit++) {
                    int y = b * 6 + bit;
                    if (y < h) {
                        pixels[y * w + px] = row[px * 6 + bit];
                    }
                }
            }
        }
        return new ExecutionResult(w, h, pixels);
    }

    // Sixel HLS: hue 0-360 with blue at 0, lightness and saturation 0-100
    private static int hls(int hue, int lightness, int saturation) {
        // The +240 shifts sixel hue onto the usual HSL wheel: hue 120 gives h = 0.
        float h = ((hue + 240) % 360) / 360f;
        float l = lightness / 100f;
        float s = saturation / 100f;
        // q and p are the highest and lowest channel levels; with l = 0.5 and s = 1, q is 1 and p
        // is 0.
        float q = l < 0.5f ? l * (1 + s) : l + s - l * s;
        float p = 2 * l - q;
        int r = (int) (255 * hueToRgb(p, q, h + 1f / 3));
        int g = (int) (255 * hueToRgb(p, q, h));
        int b = (int) (255 * hueToRgb(p, q, h - 1f / 3));
        return 0xff000000 | r << 16 | g << 8 | b;
    }

    private static float hueToRgb(float p, float q, float t) {
        // Brings t back into 0-1 after the plus or minus one-third offsets for red and blue.
        if (t < 0) {
            t += 1;
        }
        if (t > 1) {
            t -= 1;
        }
        if (t < 1f / 6) {
            return p + (q - p) * 6 * t;
        }
        if (t < 0.5f) {
            return q;
        }
        if (t < 2f / 3) {
            return p + (q - p) * (2f / 3 - t) * 6;
        }
        return p;
    }
}
