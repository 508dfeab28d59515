package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class TerminalEmulator {
    public boolean insertMode;
    public Boolean cursorBlinking;
    public boolean originMode;
    public boolean autoWrap;
    public int currentStyle;
    public int cellPxH;
    public boolean cursorVisible;
    public int markerColumn;
    public int colorRegister;
    public boolean reverseVideo;
    public GridBuffer grid;
    public Integer cursorShape;
    public SessionCallback callback;
    public int cursorRow;
    public int cursorCol;
    public int scrollBottom;
    public ScreenState screenState;
    public boolean bracketedPaste;
    public boolean applicationCursorKeys;
    public boolean applicationKeypad;
    public String title;
    public boolean mouseTracking;
    public volatile boolean dirty;
    public boolean focusReporting;

    public static byte[] decodeData(Map opts, String payload) throws IOException {
        String medium0 = (String) opts.get("t");
        final String medium = medium0 != null ? medium0 : "d";
        Integer size = ((String) opts.get("S")) != null
                ? IntParser.parseOrNull(((String) opts.get("S")), 10) : null;
        Integer offset0 = ((String) opts.get("O")) != null
                ? IntParser.parseOrNull(((String) opts.get("O")), 10) : null;
        int offset = offset0 != null ? offset0.intValue() : 0;
        return switch (medium) {
            case "f", "t" -> {
                File f = new File(payload);
                byte[] bytes;
                if (size != null) {
                    RandomAccessFile raf = new RandomAccessFile(f, "r");
                    try {
                        raf.seek(offset);
                        byte[] buf = new byte[size.intValue()];
                        raf.readFully(buf);
                        bytes = buf;
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            MathUtils.closeFinally(raf, e);
                        }
                    }
                    raf.close();
                } else {
                    bytes = FileUtil.readAllBytes(f);
                }
                if ("t".equals(medium)) f.delete();
                yield bytes;
            }
            case "s" -> {
                // Shared memory objects are looked up by their last path segment only
                File f = new File("/dev/shm", CharSequenceLength.afterLast(payload, "/"));
                byte[] bytes;
                if (size != null) {
                    RandomAccessFile raf = new RandomAccessFile(f, "r");
                    try {
                        raf.seek((long) offset);
                        byte[] buf = new byte[size.intValue()];
                        raf.readFully(buf);
                        bytes = buf;
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            MathUtils.closeFinally(raf, e);
                        }
                    }
                    raf.close();
                } else {
                    bytes = FileUtil.readAllBytes(f);
                }
                f.delete();
                yield bytes;
            }
            default -> Base64.getDecoder().decode(payload);
        };
    }

    public static final void appendAnsiColor(StringBuilder sb, int idx, boolean fg) {
        if (idx == (fg ? 15 : 0)) return;
        int base = fg ? 30 : 40;
        if ((0x1000000 & idx) == 0x1000000) {
            sb.append(";")
                    .append(base + 8).append(";2;")
                    .append(idx >> 16 & 0xFF).append(";")
                    .append(idx >> 8 & 0xFF).append(";")
                    .append(idx & 0xFF);
        } else if (idx >= 0 && idx < 8) {
            sb.append(";").append(base + idx);
        } else if (8 <= idx && idx < 16) {
            sb.append(";").append(base + 60 + idx - 8);
        } else {
            sb.append(";").append(base + 8).append(";5;").append(idx);
        }
    }

    public static void blendPixels(int[] dest, int destW, int destH, int dx, int dy,
                                   int[] src, int srcW, int srcH, boolean replace) {
        for (int y = 0; y < srcH; ++y) {
            int dy2 = dy + y;
            if (dy2 < 0 || dy2 >= destH) continue;
            for (int x = 0; x < srcW; ++x) {
                int dx2 = dx + x;
                if (dx2 < 0 || dx2 >= destW) continue;
                int sp = src[y * srcW + x];
                int dp = dy2 * destW + dx2;
                if (replace) {
                    dest[dp] = sp;
                    continue;
                }
                int a = sp >>> 24 & 0xFF;
                if (a == 0) continue;
                if (a == 255) {
                    dest[dp] = sp;
                    continue;
                }
                int dp2 = dest[dp];
                int ia = 255 - a;
                int da = dp2 >>> 24 & 0xFF;
                int ra = a + da * ia / 255;
                dest[dp] = ra << 24
                        | blendChannel(sp, dp2, a, da, ia, ra, 16) << 16
                        | blendChannel(sp, dp2, a, da, ia, ra, 8) << 8
                        | blendChannel(sp, dp2, a, da, ia, ra, 0);
            }
        }
    }

    public static final int blendChannel(int src, int dst, int a, int da, int ia, int ra, int shift) {
        return ((dst >>> shift & 0xFF) * da * ia / 255 + (src >>> shift & 0xFF) * a) / (ra < 1 ? 1 : ra);
    }

    public static RasterImage decodePng(byte[] data, int id) throws DataFormatException {
        byte[] sig = new byte[]{-119, 80, 78, 71, 13, 10, 26, 10};
        if (data.length < 8) return null;
        for (int k = 0; k < 8; ++k) {
            if (data[k] != sig[k]) return null;
        }
        int pos = 8;
        int w = 0;
        int h = 0;
        int bd = 0;
        int ct = 0;
        int il = 0;
        ByteArrayOutputStream idatBuf = new ByteArrayOutputStream();
        byte[] plte = null;
        byte[] trns = null;
        while (pos + 8 <= data.length) {
            int len = (data[pos] & 0xFF) << 24 | (data[pos + 1] & 0xFF) << 16
                    | (data[pos + 2] & 0xFF) << 8 | data[pos + 3] & 0xFF;
            String type = new String(data, pos + 4, 4, TextCharsets.DEFAULT);
            int dataStart = pos + 8;
            int dataEnd = dataStart + len;
            if (dataEnd > data.length) break;
            switch (type) {
                case "IHDR": {
                    w = (data[dataStart] & 0xFF) << 24 | (data[pos + 9] & 0xFF) << 16
                            | (data[pos + 10] & 0xFF) << 8 | data[pos + 11] & 0xFF;
                    h = (data[pos + 12] & 0xFF) << 24 | (data[pos + 13] & 0xFF) << 16
                            | (data[pos + 14] & 0xFF) << 8 | data[pos + 15] & 0xFF;
                    bd = data[pos + 16] & 0xFF;
                    ct = data[pos + 17] & 0xFF;
                    il = data[pos + 20] & 0xFF;
                    break;
                }
                case "IDAT": {
                    idatBuf.write(data, dataStart, len);
                    break;
                }
                case "PLTE": {
                    plte = ArrayOps.sliceBytes(data, dataStart, dataEnd);
                    break;
                }
                case "tRNS": {
                    trns = ArrayOps.sliceBytes(data, dataStart, dataEnd);
                    break;
                }
                case "IEND": {
                    pos = data.length;
                    continue;
                }
            }
            // Skip the chunk data and its CRC
            pos = dataEnd + 4;
        }
        if (w <= 0 || h <= 0 || bd != 8 || il != 0) return null;
        int si = 0;
        while (si < 4) {
            if (ct == new int[]{0, 2, 3, 6}[si]) break;
            ++si;
        }
        if (si >= 4) return null;
        int ch = switch (ct) {
            case 6 -> 4;
            case 2 -> 3;
            case 0 -> 1;
            case 3 -> 1;
            default -> 0;
        };
        if (ch == 0) return null;
        Inflater inf = new Inflater();
        inf.setInput(idatBuf.toByteArray());
        int scanLen = w * ch;
        int expected = (scanLen + 1) * h;
        byte[] inflated = new byte[expected];
        int totalOut = 0;
        byte[] tmp = new byte[65536];
        while (!inf.finished() && totalOut < expected) {
            int produced = inf.inflate(tmp);
            if (produced == 0) {
                if (inf.needsInput() || inf.needsDictionary()) break;
                continue;
            }
            int space = expected - totalOut;
            if (produced > space) produced = space;
            System.arraycopy(tmp, 0, inflated, totalOut, produced);
            totalOut += produced;
        }
        inf.end();
        if (totalOut < expected) return null;
        byte[] raw = new byte[scanLen * h];
        int srcPos = 0;
        for (int y = 0; y < h; ++y) {
            int filter = inflated[srcPos++] & 0xFF;
            int rowStart = y * scanLen;
            int prevRowStart = (y - 1) * scanLen;
            for (int bi = 0; bi < scanLen; ++bi) {
                int val = inflated[srcPos + bi] & 0xFF;
                int left = bi >= ch ? raw[rowStart + bi - ch] & 0xFF : 0;
                int up = y > 0 ? raw[prevRowStart + bi] & 0xFF : 0;
                int upLeft = y > 0 && bi >= ch ? raw[prevRowStart + bi - ch] & 0xFF : 0;
                switch (filter) {
                    case 1: {
                        val += left;
                        break;
                    }
                    case 2: {
                        val += up;
                        break;
                    }
                    case 3: {
                        val += (left + up) / 2;
                        break;
                    }
                    case 4: {
                        int p = left + up - upLeft;
                        int pa = Math.abs(p - left);
                        int pb = Math.abs(p - up);
                        int pc = Math.abs(p - upLeft);
                        val += pa <= pb && pa <= pc ? left : (pb <= pc ? up : upLeft);
                        break;
                    }
                }
                raw[rowStart + bi] = (byte) val;
            }
            srcPos += scanLen;
        }
        int[] pixels = new int[w * h];
        int i;
        switch (ct) {
            case 6: {
                for (i = 0; i < w * h; ++i) {
                    int base = i * 4;
                    pixels[i] = (raw[base + 3] & 0xFF) << 24
                            | (raw[base] & 0xFF) << 16
                            | (raw[base + 1] & 0xFF) << 8
                            | raw[base + 2] & 0xFF;
                }
                break;
            }
            case 2: {
                for (i = 0; i < w * h; ++i) {
                    int base = i * 3;
                    pixels[i] = 255 << 24 | (raw[base] & 0xFF) << 16
                            | (raw[base + 1] & 0xFF) << 8
                            | raw[base + 2] & 0xFF;
                }
                break;
            }
            case 0: {
                for (i = 0; i < w * h; ++i) {
                    int grey = raw[i] & 0xFF;
                    pixels[i] = 255 << 24 | grey << 16 | grey << 8 | grey;
                }
                break;
            }
            case 3: {
                if (plte == null) return null;
                for (i = 0; i < w * h; ++i) {
                    int idx = raw[i] & 0xFF;
                    int bi = idx * 3;
                    if (bi + 2 >= plte.length) {
                        pixels[i] = 0;
                        continue;
                    }
                    int rr = plte[bi] & 0xFF;
                    int gg = plte[bi + 1] & 0xFF;
                    int bb = plte[bi + 2] & 0xFF;
                    int aa = 255;
                    if (trns != null) {
                        Byte byteVal = idx >= 0 && idx < trns.length ? Byte.valueOf(trns[idx]) : null;
                        if (byteVal != null) {
                            aa = byteVal.byteValue() & 0xFF;
                        }
                    }
                    pixels[i] = aa << 24 | rr << 16 | gg << 8 | bb;
                }
                break;
            }
            default: {
                return null;
            }
        }
        return new RasterImage(id, w, h, pixels);
    }

    public static RasterImage decodeRaw(byte[] data, Map opts, int id, boolean hasAlpha) {
        Integer w0 = ((String) opts.get("s")) != null
                ? IntParser.parseOrNull(((String) opts.get("s")), 10) : null;
        if (w0 == null) return null;
        int w = w0.intValue();
        Integer h0 = ((String) opts.get("v")) != null
                ? IntParser.parseOrNull(((String) opts.get("v")), 10) : null;
        if (h0 == null) return null;
        int h = h0.intValue();
        if (w <= 0 || h <= 0) return null;
        int bpp = hasAlpha ? 4 : 3;
        if ((long) w * (long) h * (long) bpp > (long) data.length) return null;
        int[] pixels = new int[w * h];
        int off = 0;
        for (int i = 0; i < pixels.length; ++i) {
            int r = data[off] & 0xFF;
            int g = data[off + 1] & 0xFF;
            int b = data[off + 2] & 0xFF;
            int a = hasAlpha ? data[off + 3] & 0xFF : 255;
            pixels[i] = a << 24 | r << 16 | g << 8 | b;
            off += bpp;
        }
        return new RasterImage(id, w, h, pixels);
    }

    public final int pageCount(int pixelH) {
        if (cellPxH <= 0 || pixelH <= 0) return 1;
        int n = (int) Math.ceil((float) pixelH / (float) cellPxH);
        return n < 1 ? 1 : n;
    }

    public final void resetRange(int count) {
        GridBuffer grid0 = grid;
        int step = count;
        int regionTop = cursorRow;
        int regionBottom = scrollBottom;
        int blank = currentStyle;
        grid0.lock.lock();
        try {
            if (regionTop >= 0 && regionTop < grid0.rows && regionTop <= regionBottom && regionBottom < grid0.rows) {
                // Shift rows down by step, then blank the rows freed at the top of the region
                int y = regionBottom;
                for (; y - step >= regionTop; --y) {
                    grid0.cells[y] = grid0.cells[y - step];
                }
                for (; y >= regionTop; --y) {
                    TerminalCell[][] cells = grid0.cells;
                    int columns = grid0.columns;
                    TerminalCell[] row = new TerminalCell[columns];
                    for (int c = 0; c < columns; ++c) {
                        row[c] = new TerminalCell(null, 0, blank, false, false, false, false,
                                false, false, false, false, false, false, null, null, null, false, false, 524283);
                    }
                    cells[y] = row;
                }
                grid0.shiftPlacementsInRange(regionTop, regionBottom, step);
                grid0.moveEntriesInRange(regionTop, regionBottom, step);
            }
        } finally {
            grid0.lock.unlock();
        }
    }

    public final int requestTile(Map cmd, int dataId, RasterImage src) {
        int iw = src.width;
        int ih = src.height;
        GridBuffer grid0 = grid;
        Integer integer0 = (String) cmd.get("p") != null
                ? IntParser.parseOrNull(((String) cmd.get("p")), 10) : null;
        int p = integer0 != null ? integer0.intValue() : 0;
        Integer integer1 = (String) cmd.get("z") != null
                ? IntParser.parseOrNull(((String) cmd.get("z")), 10) : null;
        int z = integer1 != null ? integer1.intValue() : 0;
        Integer integer2 = (String) cmd.get("x") != null
                ? IntParser.parseOrNull(((String) cmd.get("x")), 10) : null;
        int srcX = integer2 != null ? integer2.intValue() : 0;
        Integer integer3 = (String) cmd.get("y") != null
                ? IntParser.parseOrNull(((String) cmd.get("y")), 10) : null;
        int srcY = integer3 != null ? integer3.intValue() : 0;
        Integer integer4 = (String) cmd.get("w") != null
                ? IntParser.parseOrNull(((String) cmd.get("w")), 10) : null;
        int srcW = integer4 != null ? integer4.intValue() : 0;
        Integer integer5 = (String) cmd.get("h") != null
                ? IntParser.parseOrNull(((String) cmd.get("h")), 10) : null;
        int srcH = integer5 != null ? integer5.intValue() : 0;
        Integer integer6 = (String) cmd.get("X") != null
                ? IntParser.parseOrNull(((String) cmd.get("X")), 10) : null;
        int offX = integer6 != null ? integer6.intValue() : 0;
        Integer integer7 = (String) cmd.get("Y") != null
                ? IntParser.parseOrNull(((String) cmd.get("Y")), 10) : null;
        int offY = integer7 != null ? integer7.intValue() : 0;
        Integer integer8 = (String) cmd.get("c") != null
                ? IntParser.parseOrNull(((String) cmd.get("c")), 10) : null;
        int cols = integer8 != null ? integer8.intValue() : 0;
        Integer integer9 = (String) cmd.get("r") != null
                ? IntParser.parseOrNull(((String) cmd.get("r")), 10) : null;
        int rows = integer9 != null ? integer9.intValue() : 0;
        int dispH = srcH > 0 ? srcH : ih - srcY;
        int dispW = srcW > 0 ? srcW : iw - srcX;
        dispH = MathUtils.clamp(dispH, 1, ih < 1 ? 1 : ih);
        dispW = MathUtils.clamp(dispW, 1, iw < 1 ? 1 : iw);
        int finalRows;
        if (rows > 0) {
            finalRows = rows;
        } else if (cols > 0 && markerColumn > 0 && cellPxH > 0) {
            // Keep the aspect ratio when only a column count is given
            finalRows = (int) Math.ceil((float) cols * (float) markerColumn / (float) dispW * dispH / cellPxH);
            if (finalRows < 1) {
                finalRows = 1;
            }
        } else {
            finalRows = pageCount(dispH);
        }
        if (finalRows > colorRegister) {
            finalRows = colorRegister;
        }
        int atRow = cursorRow;
        int atCol = cursorCol;
        grid0.lock.lock();
        try {
            if (atRow >= 0 && atRow < grid0.rows) {
                long k = ((long) dataId & 0xFFFFFFFFL) << 32 | (long) p & 0xFFFFFFFFL;
                grid0.entries.put(k, new LineEntry(dataId, p, atRow, atCol, z, src,
                        srcX, srcY, srcW, srcH, offX, offY, cols, rows, finalRows < 1 ? 1 : finalRows));
            }
        } finally {
            grid0.lock.unlock();
        }
        if (!"1".equals(cmd.get("C"))) {
            int step = cols > 0 ? cols : 1;
            int colAfter = cursorCol + step;
            int maxCol = grid0.columns - 1;
            if (colAfter > maxCol) colAfter = maxCol;
            boolean cursorMoves = cols > 0;
            scrollLines(finalRows);
            if (cursorMoves) {
                setCursorColumn(colAfter);
            }
        }
        return p;
    }

    public final int[] getCachedPixels(int dataId, RasterImage src, int frame) {
        if (frame <= 1) return src.pixels;
        GridBuffer grid0 = grid;
        grid0.lock.lock();
        Segment seg = null;
        try {
            List<Segment> segList = (List<Segment>) grid0.segmentsByRow.get(dataId);
            if (segList != null) {
                Iterator<Segment> it = segList.iterator();
                while (it.hasNext()) {
                    Segment s = it.next();
                    if (s.key == frame) {
                        seg = s;
                        break;
                    }
                }
            }
        } finally {
            grid0.lock.unlock();
        }
        return seg != null ? seg.pixels : null;
    }
}
