package unnamed;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Terminal state, including the graphics store that handleGraphicsCommand reads and changes.
 */
public final class TerminalEmulator {
    public boolean insertMode;
    // Last image id handed out when a command carries no explicit "i" key
    public int nextImageId;
    public boolean lineFeedMode;
    public boolean blinking;
    public boolean bracketedPaste;
    public boolean aborted;
    public boolean c1Allowed;
    public GraphicsStore graphics;
    public Display host;
    public PtySession ptySession;
    public int cursorX;
    public int cursorY;
    public AnimationScheduler animationScheduler;
    public boolean appCursorKeys;
    public boolean animationRunning;
    public boolean animationFinished;
    public volatile long animationTimerId;
    public char intermediateChar;

    /**
     * Handles one graphics command. The "a" key selects the action: t/T transmit (and display),
     * f frame data, a animation control, c frame composition, d delete, p place, q query.
     */
    public final void handleGraphicsCommand(Map map, String payload) {
        // Most malformed or unknown commands return without any reply, and only the paths that
        // call reply() answer.
        GraphicsStore store = this.graphics;
        String action = (String) map.get("a");
        // A command without "a" is a plain transmit.
        if (action == null) {
            action = "t";
        }
        // Each single-character action hashes to its own char code ("T" is 84, "a" 97, "f" 102,
        // "t" 116, "c" 99, "d" 100, "p" 112, "q" 113); the equals() check in each branch rejects
        // longer strings that collide on the same hash.
        int hashCode = action.hashCode();
        GraphicsImage image = null;
        // Hash 84 skips every branch and falls through to the shared transmit code below; so does
        // "t" after its own equals() check.
        if (hashCode != 84) {
            if (hashCode == 97) {
                if (!action.equals("a")) {
                    return;
                }
                Integer imageId = imageIdFrom(map);
                if (imageId != null) {
                    String currentText = (String) map.get("c");
                    Integer currentFrame;
                    if (currentText != null) {
                        currentFrame = NumberParsing.toIntOrNull(currentText, 10);
                    } else {
                        currentFrame = null;
                    }
                    String frameText = (String) map.get("r");
                    Integer frameNumber;
                    if (frameText != null) {
                        frameNumber = NumberParsing.toIntOrNull(frameText, 10);
                    } else {
                        frameNumber = null;
                    }
                    String gapText = (String) map.get("z");
                    Integer gap;
                    if (gapText != null) {
                        gap = NumberParsing.toIntOrNull(gapText, 10);
                    } else {
                        gap = null;
                    }
                    String loopsText = (String) map.get("v");
                    Integer loopsValue;
                    if (loopsText != null) {
                        loopsValue = NumberParsing.toIntOrNull(loopsText, 10);
                    } else {
                        loopsValue = null;
                    }
                    String stateText = (String) map.get("s");
                    Integer stateValue;
                    if (stateText != null) {
                        stateValue = NumberParsing.toIntOrNull(stateText, 10);
                    } else {
                        stateValue = null;
                    }
                    // s=1 stops the animation, s=2 and s=3 run it
                    Boolean running;
                    // Any s other than 1, 2 or 3 (including none) leaves the running flag as it
                    // was.
                    if (stateValue == null || stateValue.intValue() != 1) {
                        if ((stateValue == null || stateValue.intValue() != 2)
                                && (stateValue == null || stateValue.intValue() != 3)) {
                            running = null;
                        } else {
                            running = Boolean.TRUE;
                        }
                    } else {
                        running = Boolean.FALSE;
                    }
                    // v=1 means loop forever (0), v=n means n-1 loops
                    Integer loops;
                    // v=0, an absent v or an unparseable v leaves the stored loop count untouched.
                    // For example, v=3 stores 2.
                    if (loopsValue != null && loopsValue.intValue() != 0) {
                        if (loopsValue.intValue() == 1) {
                            loops = 0;
                        } else {
                            loops = loopsValue.intValue() - 1;
                        }
                    } else {
                        loops = null;
                    }
                    // A frame's gap changes only when both r and z parse. An unknown r other than
                    // 1 changes nothing.
                    if (frameNumber != null && gap != null) {
                        int frameNumberValue = frameNumber;
                        int gapValue = gap;
                        // In this method, the images, frames, animations and numberToId maps are
                        // read and written only while store.lock is held.
                        ReentrantLock lock = store.lock;
                        lock.lock();
                        try {
                            GraphicsImage storedImage = (GraphicsImage) store.images.get(imageId);
                            if (storedImage != null) {
                                HashMap frames = store.frames;
                                Object frameList = frames.get(imageId);
                                if (frameList == null) {
                                    frameList = new ArrayList<>();
                                    frames.put(imageId, frameList);
                                }
                                List list = (List) frameList;
                                Iterator iterator = list.iterator();
                                // Linear search for frame number r; index ends at -1 when no frame
                                // has that number.
                                int index = 0;
                                while (true) {
                                    if (!iterator.hasNext()) {
                                        index = -1;
                                        break;
                                    }
                                    if (((AnimationFrame) iterator.next()).number == frameNumberValue) {
                                        break;
                                    }
                                    index++;
                                }
                                if (index >= 0) {
                                    AnimationFrame frame = (AnimationFrame) list.get(index);
                                    int number = frame.number;
                                    int width = frame.width;
                                    int height = frame.height;
                                    int[] pixels = frame.pixels;
                                    int composeMode = frame.composeMode;
                                    // All fields except the gap are kept; the list slot gets a new
                                    // frame object rather than an edited one.
                                    list.set(index, new AnimationFrame(number, width, height, pixels, gapValue, composeMode));
                                } else if (frameNumberValue == 1) {
                                    // Frame 1 is the root image itself
                                    list.add(new AnimationFrame(1, storedImage.width, storedImage.height,
                                            storedImage.pixels, gapValue, 0));
                                }
                            }
                        } finally {
                            lock.unlock();
                        }
                    }
                    // The lock was released after the frame update, so the image is checked again
                    // before animation state is created or changed.
                    ReentrantLock lock = store.lock;
                    lock.lock();
                    try {
                        if (store.images.containsKey(imageId)) {
                            HashMap animations = store.animations;
                            Object stateObject = animations.get(imageId);
                            if (stateObject == null) {
                                stateObject = new AnimationState();
                                animations.put(imageId, stateObject);
                            }
                            AnimationState state = (AnimationState) stateObject;
                            if (currentFrame != null) {
                                Iterable iterable = (List) store.frames.get(imageId);
                                int lastFrame;
                                if (iterable != null) {
                                    Iterator iterator = iterable.iterator();
                                    Integer maxFrame = null;
                                    if (iterator.hasNext()) {
                                        maxFrame = ((AnimationFrame) iterator.next()).number;
                                        while (iterator.hasNext()) {
                                            Integer number = ((AnimationFrame) iterator.next()).number;
                                            if (maxFrame.compareTo(number) < 0) {
                                                maxFrame = number;
                                            }
                                        }
                                    }
                                    if (maxFrame != null) {
                                        lastFrame = maxFrame;
                                    } else {
                                        lastFrame = 1;
                                    }
                                } else {
                                    lastFrame = 1;
                                }
                                // c is clamped to the highest frame number present. For example,
                                // with frames 1, 2 and 5, c=9 becomes 5 and c=0 becomes 1. With no
                                // frames the only valid value is 1.
                                state.currentFrame = Ranges.coerceIn(currentFrame, 1, lastFrame < 1 ? 1 : lastFrame);
                                // Resetting the start time makes the newly chosen frame begin its
                                // full gap.
                                state.frameStartedAt = 0L;
                            }
                            if (running != null) {
                                state.running = running;
                            }
                            if (loops != null) {
                                state.loops = loops;
                            }
                        }
                    } finally {
                        lock.unlock();
                    }
                    return;
                }
                return;
            }
            if (hashCode == 102) {
                if (!action.equals("f")) {
                    return;
                }
                Integer imageId = imageIdFrom(map);
                if (imageId != null) {
                    int imageIdValue = imageId;
                    String frameText = (String) map.get("r");
                    Integer frameNumber;
                    if (frameText != null) {
                        frameNumber = NumberParsing.toIntOrNull(frameText, 10);
                    } else {
                        frameNumber = null;
                    }
                    String gapText = (String) map.get("z");
                    Integer gap;
                    int gapValue;
                    // A missing or unparseable z, x or y counts as 0, and a missing or unparseable
                    // f counts as 32.
                    if (gapText != null && (gap = NumberParsing.toIntOrNull(gapText, 10)) != null) {
                        gapValue = gap;
                    } else {
                        gapValue = 0;
                    }
                    String formatText = (String) map.get("f");
                    Integer format;
                    int formatValue;
                    if (formatText != null && (format = NumberParsing.toIntOrNull(formatText, 10)) != null) {
                        formatValue = format;
                    } else {
                        formatValue = 32;
                    }
                    String baseText = (String) map.get("c");
                    Integer baseFrame;
                    if (baseText != null) {
                        baseFrame = NumberParsing.toIntOrNull(baseText, 10);
                    } else {
                        baseFrame = null;
                    }
                    String xText = (String) map.get("x");
                    Integer x;
                    int xValue;
                    if (xText != null && (x = NumberParsing.toIntOrNull(xText, 10)) != null) {
                        xValue = x;
                    } else {
                        xValue = 0;
                    }
                    String yText = (String) map.get("y");
                    Integer y;
                    int yValue;
                    if (yText != null && (y = NumberParsing.toIntOrNull(yText, 10)) != null) {
                        yValue = y;
                    } else {
                        yValue = 0;
                    }
                    String widthText = (String) map.get("s");
                    Integer width;
                    if (widthText != null) {
                        width = NumberParsing.toIntOrNull(widthText, 10);
                    } else {
                        width = null;
                    }
                    String heightText = (String) map.get("v");
                    Integer height;
                    if (heightText != null) {
                        height = NumberParsing.toIntOrNull(heightText, 10);
                    } else {
                        height = null;
                    }
                    String replaceText = (String) map.get("X");
                    Integer replaceValue;
                    int replace;
                    if (replaceText != null && (replaceValue = NumberParsing.toIntOrNull(replaceText, 10)) != null
                            && replaceValue.intValue() == 1) {
                        replace = 1;
                    } else {
                        replace = 0;
                    }
                    String backgroundText = (String) map.get("Y");
                    Number number;
                    int background;
                    if (backgroundText != null && (number = NumberParsing.toLongOrNull(backgroundText)) != null) {
                        // Only the low 32 bits are used, read as RGBA. For example, Y=0x11223344
                        // (R=11, G=22, B=33, A=44) becomes ARGB 0x44112233. An unparseable Y
                        // leaves the background at 0.
                        long longValue = number.longValue();
                        // RGBA -> ARGB
                        background = (int) (longValue & 0xffL) << 24 | (int) (longValue >>> 24 & 0xffL) << 16
                                | (int) (longValue >>> 16 & 0xffL) << 8 | (int) (longValue >>> 8 & 0xffL);
                    } else {
                        background = 0;
                    }
                    byte[] bs;
                    try {
                        bs = readPayload(map, payload);
                        // Inflation runs after the payload is read, only when o=z. A failure in
                        // either step sends the ENOENT reply and stores nothing.
                        if (ObjectEquality.areEqual(map.get("o"), "z")) {
                            bs = inflate(bs);
                        }
                    } catch (Exception e) {
                        reply(this, map, imageIdValue, "ENOENT:could not read frame data", null, null, 24);
                        return;
                    }
                    // f=24 and f=32 are raw pixels (the flag tells decodeRaw which), and f=100 is
                    // PNG. Any other format, or any decoder exception, leaves image null and leads
                    // to the EBADF reply.
                    if (formatValue != 24) {
                        if (formatValue != 32) {
                            if (formatValue == 100) {
                                try {
                                    image = decodePng(bs, imageIdValue);
                                } catch (Exception ignored) {
                                }
                            }
                        } else {
                            try {
                                image = decodeRaw(bs, map, imageIdValue, true);
                            } catch (Exception ignored) {
                            }
                        }
                    } else {
                        try {
                            image = decodeRaw(bs, map, imageIdValue, false);
                        } catch (Exception ignored) {
                        }
                    }
                    if (image == null) {
                        reply(this, map, imageIdValue, "EBADF:could not decode frame data", null, null, 24);
                        return;
                    }
                    // A frame for an image that does not exist is dropped without a reply, after
                    // decoding has already been done.
                    GraphicsImage storedImage = store.getImage(imageIdValue);
                    if (storedImage == null) {
                        return;
                    }
                    int imageWidth = storedImage.width;
                    int imageHeight = storedImage.height;
                    int[] canvas;
                    if (baseFrame != null) {
                        int[] basePixels = framePixels(imageIdValue, storedImage, baseFrame);
                        if (basePixels != null) {
                            // The base frame's pixels are copied, so drawing on the canvas never
                            // touches the frame they came from. A missing base frame falls back to
                            // a background-filled canvas of width*height.
                            canvas = Arrays.copyOf(basePixels, basePixels.length);
                        } else {
                            int size = imageWidth * imageHeight;
                            canvas = new int[size];
                            for (int k = 0; k < size; k++) {
                                canvas[k] = background;
                            }
                        }
                    } else {
                        int size = imageWidth * imageHeight;
                        canvas = new int[size];
                        for (int k = 0; k < size; k++) {
                            canvas[k] = background;
                        }
                    }
                    // The x/y offsets count only when s and v are also given; otherwise the
                    // decoded frame is drawn at 0,0 whatever x and y say.
                    int left = width != null ? xValue : 0;
                    int top = height != null ? yValue : 0;
                    blend(canvas, imageWidth, imageHeight, left, top, image.pixels, image.width, image.height, replace != 0);
                    int newFrameNumber;
                    if (frameNumber != null) {
                        newFrameNumber = frameNumber;
                    } else {
                        ReentrantLock lock = store.lock;
                        lock.lock();
                        Set usedNumbers;
                        try {
                            Iterable iterable = (List) store.frames.get(imageId);
                            if (iterable != null) {
                                ArrayList list = new ArrayList<>(CollectionSizes.sizeOrDefault(iterable));
                                for (AnimationFrame frame : (Iterable<AnimationFrame>) iterable) {
                                    list.add(Integer.valueOf(frame.number));
                                }
                                usedNumbers = CollectionConversions.toSet(list);
                            } else {
                                usedNumbers = EmptySets.EMPTY;
                            }
                        } finally {
                            lock.unlock();
                        }
                        // First free frame number after the root frame
                        for (newFrameNumber = 2; usedNumbers.contains(newFrameNumber); newFrameNumber++) {}
                    }
                    // The frame's compose mode is stored as the X flag: 1 when X=1, else 0.
                    store.putFrame(imageIdValue, new AnimationFrame(newFrameNumber, imageWidth, imageHeight, canvas, gapValue, replace));
                    reply(this, map, imageIdValue, "OK", null, null, 24);
                }
                return;
            }
            if (hashCode != 116) {
                if (hashCode != 99) {
                    if (hashCode != 100) {
                        if (hashCode != 112) {
                            if (hashCode != 113 || !action.equals("q")) {
                                return;
                            }
                            String idText = (String) map.get("i");
                            Integer id;
                            int idValue;
                            if (idText != null && (id = NumberParsing.toIntOrNull(idText, 10)) != null) {
                                idValue = id;
                            } else {
                                // A query without a usable i still uses up the next automatic id,
                                // although nothing is stored.
                                idValue = nextImageId + 1;
                                nextImageId = idValue;
                            }
                            reply(this, map, idValue, "OK", null, null, 24);
                            return;
                        }
                        if (!action.equals("p")) {
                            return;
                        }
                        Integer imageId = imageIdFrom(map);
                        if (imageId != null) {
                            int imageIdValue = imageId;
                            GraphicsImage storedImage = store.getImage(imageIdValue);
                            if (storedImage == null) {
                                // Placing an unknown image replies with ENOENT, unlike frame and
                                // compose commands, which return silently.
                                reply(this, map, imageIdValue, "ENOENT:no such image", null, null, 24);
                                return;
                            }
                            if (ObjectEquality.areEqual(map.get("U"), "1")) {
                                String placementText = (String) map.get("p");
                                Integer placement;
                                int placementId;
                                if (placementText != null && (placement = NumberParsing.toIntOrNull(placementText, 10)) != null) {
                                    placementId = placement;
                                } else {
                                    placementId = 0;
                                }
                                String columnsText = (String) map.get("c");
                                Integer columns;
                                int columnCount;
                                if (columnsText != null && (columns = NumberParsing.toIntOrNull(columnsText, 10)) != null) {
                                    columnCount = columns;
                                } else {
                                    columnCount = 1;
                                }
                                String rowsText = (String) map.get("r");
                                Integer rows;
                                int rowCount;
                                if (rowsText != null && (rows = NumberParsing.toIntOrNull(rowsText, 10)) != null) {
                                    rowCount = rows;
                                } else {
                                    rowCount = 1;
                                }
                                store.placeVirtual(imageIdValue, placementId, columnCount, rowCount);
                                Integer placementBoxed = placementId;
                                // The placement id is echoed only when the command itself had a p
                                // key.
                                reply(this, map, imageIdValue, "OK", null, map.get("p") != null ? placementBoxed : null, 8);
                                return;
                            }
                            // Non-virtual placement is done by place(), and its returned id is
                            // echoed only when p was given.
                            Integer placementId = place(map, imageIdValue, storedImage);
                            reply(this, map, imageIdValue, "OK", null, map.get("p") != null ? placementId : null, 8);
                            return;
                        }
                        return;
                    }
                    if (!action.equals("d")) {
                        return;
                    }
                    String targetText = (String) map.get("d");
                    if (targetText == null) {
                        // A missing or empty d is treated as 'a'.
                        targetText = "a";
                    }
                    Character character;
                    if (targetText.length() == 0) {
                        character = null;
                    } else {
                        character = targetText.charAt(0);
                    }
                    char target;
                    if (character != null) {
                        target = character;
                    } else {
                        target = 'a';
                    }
                    // An upper-case target also frees the image data
                    boolean upperCase = Character.isUpperCase(target);
                    Integer imageId = imageIdFrom(map);
                    String placementText = (String) map.get("p");
                    Integer placementId;
                    if (placementText != null) {
                        placementId = NumberParsing.toIntOrNull(placementText, 10);
                    } else {
                        placementId = null;
                    }
                    // Matching is on the lower-case target, so 'x' and 'X' select the same filter
                    // and differ only in upperCase.
                    char toLowerCase = Character.toLowerCase(target);
                    if (toLowerCase != 'a') {
                        if (toLowerCase != 'c') {
                            if (toLowerCase != 'f') {
                                if (toLowerCase != 'i') {
                                    if (toLowerCase != 'n') {
                                        switch (toLowerCase) {
                                            case 'p':
                                                {
                                                    String xText = (String) map.get("x");
                                                    Integer x = xText != null ? NumberParsing.toIntOrNull(xText, 10) : null;
                                                    String yText = (String) map.get("y");
                                                    Integer y = yText != null ? NumberParsing.toIntOrNull(yText, 10) : null;
                                                    // The y value goes in the argument slot before x, as
                                                    // deletePlacements expects it here.
                                                    GraphicsStore.deletePlacements(this.graphics, null, null, y, x, null, null, null,
                                                            null, null, upperCase, 499);
                                                    return;
                                                }
                                            case 'q':
                                                {
                                                    String xText = (String) map.get("x");
                                                    Integer x = xText != null ? NumberParsing.toIntOrNull(xText, 10) : null;
                                                    String yText = (String) map.get("y");
                                                    Integer y = yText != null ? NumberParsing.toIntOrNull(yText, 10) : null;
                                                    String zText = (String) map.get("z");
                                                    Integer z = zText != null ? NumberParsing.toIntOrNull(zText, 10) : null;
                                                    GraphicsStore.deletePlacements(this.graphics, null, null, y, x, z, null,
                                                            null, null, null, upperCase, 483);
                                                    return;
                                                }
                                            case 'r':
                                                {
                                                    String xText = (String) map.get("x");
                                                    Integer first = xText != null ? NumberParsing.toIntOrNull(xText, 10) : null;
                                                    String yText = (String) map.get("y");
                                                    Integer last = yText != null ? NumberParsing.toIntOrNull(yText, 10) : null;
                                                    // For a range delete, x is the first value of the
                                                    // range and y the last.
                                                    GraphicsStore.deletePlacements(this.graphics, null, null, null, null, null, first, last,
                                                            null, null, upperCase, 415);
                                                    return;
                                                }
                                            default:
                                                switch (toLowerCase) {
                                                    case 'x':
                                                        {
                                                            GraphicsStore graphicsStore = this.graphics;
                                                            String xText = (String) map.get("x");
                                                            GraphicsStore.deletePlacements(graphicsStore, null, null, null,
                                                                    xText != null ? NumberParsing.toIntOrNull(xText, 10) : null, null, null,
                                                                    null, null, null, upperCase, 503);
                                                            return;
                                                        }
                                                    case 'y':
                                                        {
                                                            GraphicsStore graphicsStore = this.graphics;
                                                            String yText = (String) map.get("y");
                                                            GraphicsStore.deletePlacements(graphicsStore, null, null,
                                                                    yText != null ? NumberParsing.toIntOrNull(yText, 10) : null, null, null,
                                                                    null, null, null, null, upperCase, 507);
                                                            return;
                                                        }
                                                    case 'z':
                                                        {
                                                            GraphicsStore graphicsStore = this.graphics;
                                                            String zText = (String) map.get("z");
                                                            GraphicsStore.deletePlacements(graphicsStore, null, null, null, null,
                                                                    zText != null ? NumberParsing.toIntOrNull(zText, 10) : null, null, null,
                                                                    null, null, upperCase, 495);
                                                            return;
                                                        }
                                                    default:
                                                        return;
                                                }
                                        }
                                    }
                                    // Delete by image number
                                    Integer numberedImageId = null;
                                    String numberText = (String) map.get("I");
                                    if (numberText != null) {
                                        Number number = NumberParsing.toIntOrNull(numberText, 10);
                                        if (number != null) {
                                            numberedImageId = store.imageIdForNumber(number.intValue());
                                        }
                                    }
                                    GraphicsStore.deletePlacements(this.graphics, numberedImageId, placementId, null, null, null, null, null, null, null,
                                            upperCase, 508);
                                    return;
                                }
                                GraphicsStore.deletePlacements(this.graphics, imageId, placementId, null, null, null, null, null, null, null, upperCase,
                                        508);
                                return;
                            }
                            // Delete animation frames
                            ReentrantLock lock = store.lock;
                            lock.lock();
                            if (imageId != null) {
                                try {
                                    store.frames.remove(imageId);
                                    store.animations.remove(imageId);
                                } catch (Throwable e) {
                                    // The lock is released on the exception path and on the normal
                                    // path below, so it is never left held.
                                    lock.unlock();
                                    throw e;
                                }
                            }
                            lock.unlock();
                            return;
                        }
                        // Target 'c' filters on the current cursor position.
                        GraphicsStore.deletePlacements(this.graphics, null, null, null, null, null, null, null, this.cursorX, this.cursorY, upperCase, 127);
                        return;
                    }
                    // Target 'a' passes no filter values at all.
                    GraphicsStore.deletePlacements(this.graphics, null, null, null, null, null, null, null, null, null, upperCase, 511);
                    return;
                }
                if (!action.equals("c")) {
                    return;
                }
                Integer imageId = imageIdFrom(map);
                if (imageId != null) {
                    int imageIdValue = imageId;
                    GraphicsImage storedImage = store.getImage(imageIdValue);
                    if (storedImage == null) {
                        return;
                    }
                    int imageHeight = storedImage.height;
                    int imageWidth = storedImage.width;
                    String sourceText = (String) map.get("r");
                    // Composition needs both r (source frame) and c (destination frame). If either
                    // is missing or unparseable, the command returns without a reply.
                    if (sourceText != null) {
                        Integer sourceFrame = NumberParsing.toIntOrNull(sourceText, 10);
                        if (sourceFrame != null) {
                            int sourceFrameValue = sourceFrame;
                            String destText = (String) map.get("c");
                            if (destText != null) {
                                Integer destFrame = NumberParsing.toIntOrNull(destText, 10);
                                if (destFrame != null) {
                                    int destFrameValue = destFrame;
                                    int[] sourcePixels = framePixels(imageIdValue, storedImage, sourceFrameValue);
                                    int[] destPixels = framePixels(imageIdValue, storedImage, destFrameValue);
                                    // The destination is copied so that its stored frame is not
                                    // altered until putFrame replaces it below.
                                    int[] canvas = destPixels != null ? Arrays.copyOf(destPixels, destPixels.length) : null;
                                    if (sourcePixels != null && canvas != null) {
                                        String widthText = (String) map.get("w");
                                        Integer width;
                                        int regionWidth;
                                        if (widthText != null && (width = NumberParsing.toIntOrNull(widthText, 10)) != null) {
                                            regionWidth = width;
                                        } else {
                                            regionWidth = imageWidth;
                                        }
                                        String heightText = (String) map.get("h");
                                        Integer height;
                                        int regionHeight;
                                        if (heightText != null && (height = NumberParsing.toIntOrNull(heightText, 10)) != null) {
                                            regionHeight = height;
                                        } else {
                                            regionHeight = imageHeight;
                                        }
                                        String xText = (String) map.get("x");
                                        Integer x;
                                        int destX;
                                        if (xText != null && (x = NumberParsing.toIntOrNull(xText, 10)) != null) {
                                            destX = x;
                                        } else {
                                            destX = 0;
                                        }
                                        String yText = (String) map.get("y");
                                        Integer y;
                                        int destY;
                                        if (yText != null && (y = NumberParsing.toIntOrNull(yText, 10)) != null) {
                                            destY = y;
                                        } else {
                                            destY = 0;
                                        }
                                        String sourceXText = (String) map.get("X");
                                        Integer sourceX;
                                        int sourceXValue;
                                        if (sourceXText != null && (sourceX = NumberParsing.toIntOrNull(sourceXText, 10)) != null) {
                                            sourceXValue = sourceX;
                                        } else {
                                            sourceXValue = 0;
                                        }
                                        String sourceYText = (String) map.get("Y");
                                        Integer sourceY;
                                        int sourceYValue;
                                        if (sourceYText != null && (sourceY = NumberParsing.toIntOrNull(sourceYText, 10)) != null) {
                                            sourceYValue = sourceY;
                                        } else {
                                            sourceYValue = 0;
                                        }
                                        String replaceText = (String) map.get("C");
                                        Integer replaceValue;
                                        int replace;
                                        if (replaceText != null && (replaceValue = NumberParsing.toIntOrNull(replaceText, 10)) != null
                                                && replaceValue.intValue() == 1) {
                                            replace = 1;
                                        } else {
                                            replace = 0;
                                        }
                                        // The region never extends beyond the image itself
                                        regionWidth = Math.max(0, Math.min(regionWidth, imageWidth));
                                        regionHeight = Math.max(0, Math.min(regionHeight, imageHeight));
                                        // Cut the requested region out of the source frame
                                        int[] region = new int[regionWidth * regionHeight];
                                        for (int row = 0; row < regionHeight; row++) {
                                            // x/y pick where the region is read in the source
                                            // frame, and X/Y (sourceXValue/sourceYValue) pick
                                            // where it lands in the destination. Source pixels
                                            // outside the image stay 0 in the region.
                                            int sourceRow = destY + row;
                                            if (sourceRow >= 0 && sourceRow < imageHeight) {
                                                for (int column = 0; column < regionWidth; column++) {
                                                    int sourceColumn = destX + column;
                                                    if (sourceColumn >= 0 && sourceColumn < imageWidth) {
                                                        region[row * regionWidth + column] = sourcePixels[sourceRow * imageWidth + sourceColumn];
                                                    }
                                                }
                                            }
                                        }
                                        blend(canvas, storedImage.width, storedImage.height, sourceXValue, sourceYValue, region, regionWidth, regionHeight, replace != 0);
                                        // The composed frame replaces the destination frame
                                        // number, with gap 0 and the C flag as its compose mode.
                                        store.putFrame(imageIdValue, new AnimationFrame(destFrameValue, storedImage.width, storedImage.height, canvas, 0, replace));
                                        reply(this, map, imageIdValue, "OK", null, null, 24);
                                        return;
                                    }
                                    reply(this, map, imageIdValue, "ENOENT:no such frame", null, null, 24);
                                    return;
                                }
                                return;
                            }
                        }
                        return;
                    }
                }
                return;
            }
            if (!action.equals("t")) {
                return;
            }
        } else if (!action.equals("T")) {
            return;
        }
        // Both "T" and "t" arrive here; only "T" also places the image after storing it.
        boolean display = action.equals("T");
        String numberText = (String) map.get("I");
        Integer imageNumber;
        if (numberText != null) {
            imageNumber = NumberParsing.toIntOrNull(numberText, 10);
        } else {
            imageNumber = null;
        }
        String idText = (String) map.get("i");
        Integer id;
        int imageIdValue;
        if (idText != null && (id = NumberParsing.toIntOrNull(idText, 10)) != null) {
            imageIdValue = id;
        } else {
            // Automatic ids start at one above the last one handed out. For example, a counter at
            // 0 gives id 1 and leaves the counter at 1.
            imageIdValue = nextImageId + 1;
            nextImageId = imageIdValue;
        }
        String formatText = (String) map.get("f");
        Integer format;
        int formatValue;
        if (formatText != null && (format = NumberParsing.toIntOrNull(formatText, 10)) != null) {
            formatValue = format;
        } else {
            formatValue = 32;
        }
        byte[] bs;
        try {
            bs = readPayload(map, payload);
            if (ObjectEquality.areEqual(map.get("o"), "z")) {
                bs = inflate(bs);
            }
        } catch (Exception e) {
            reply(this, map, imageIdValue, "ENOENT:could not read image data", null, null, 24);
            return;
        }
        if (formatValue != 24) {
            if (formatValue != 32) {
                if (formatValue == 100) {
                    try {
                        image = decodePng(bs, imageIdValue);
                    } catch (Exception ignored) {}
                }
            } else {
                try {
                    image = decodeRaw(bs, map, imageIdValue, true);
                } catch (Exception ignored) {}
            }
        } else {
            try {
                image = decodeRaw(bs, map, imageIdValue, false);
            } catch (Exception ignored) {}
        }
        if (image == null) {
            reply(this, map, imageIdValue, "EBADF:could not decode image data", null, null, 24);
        } else {
            // The image is stored under the id the decoder put into it, which the decoder received
            // as imageIdValue.
            int storedId = image.id;
            ReentrantLock lock = store.lock;
            lock.lock();
            try {
                store.images.put(storedId, image);
                if (imageNumber != null) {
                    store.numberToId.put(imageNumber, storedId);
                }
            } finally {
                lock.unlock();
            }
            int replyMask;
            if (imageNumber != null) {
                replyMask = 16;
            } else {
                replyMask = 24;
                imageNumber = null;
            }
            // The reply is sent before any placement is made for T.
            reply(this, map, imageIdValue, "OK", imageNumber, null, replyMask);
            if (display) {
                // U=1 makes a virtual placement: p defaults to 0, and c and r default to 1 when
                // they are missing or unparseable.
                if (ObjectEquality.areEqual(map.get("U"), "1")) {
                    String placementText = (String) map.get("p");
                    Integer placement;
                    int placementId;
                    if (placementText != null && (placement = NumberParsing.toIntOrNull(placementText, 10)) != null) {
                        placementId = placement;
                    } else {
                        placementId = 0;
                    }
                    String columnsText = (String) map.get("c");
                    Integer columns;
                    int columnCount;
                    if (columnsText != null && (columns = NumberParsing.toIntOrNull(columnsText, 10)) != null) {
                        columnCount = columns;
                    } else {
                        columnCount = 1;
                    }
                    String rowsText = (String) map.get("r");
                    Integer rows;
                    int rowCount;
                    if (rowsText != null && (rows = NumberParsing.toIntOrNull(rowsText, 10)) != null) {
                        rowCount = rows;
                    } else {
                        rowCount = 1;
                    }
                    store.placeVirtual(imageIdValue, placementId, columnCount, rowCount);
                } else {
                    place(map, imageIdValue, image);
                }
            }
        }
    }
}
