package unnamed;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.datastore.preferences.core.Preferences;

import java.io.Serializable;
import java.lang.invoke.VarHandle;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.concurrent.locks.LockSupport;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.DispatchedContinuation;

public abstract class TerminalUtils {
    /**
     * Set by getAddIcon on its first call and returned by every later call without rebuilding the
     * path; it stays null until then, and assigning it directly changes what getAddIcon returns.
     */
    public static VectorIcon cachedAddIcon;
    /**
     * Same role for getArrowBackIcon: null until first use, afterwards the built arrow icon that
     * each later call returns as is.
     */
    public static VectorIcon cachedArrowBackIcon;
    public static final FloatBox negativeOne = new FloatBox(-1.0F);
    public static final FloatBox one = new FloatBox(1.0F);
    public static final Marker unsetMarker = new Marker();
    // The key CurrentValueSource is read with; its one provided key is unsetMarker.
    public static Sentinel marker = unsetMarker;
    /**
     * Shared zero-length result of collectionToArray for empty collections, so callers may receive
     * this same instance many times and must not treat it as their own.
     */
    public static final Object[] emptyArray = new Object[0];
    /**
     * The twelve ComposableContent values below are built once in the static block, each pairing a
     * fixed group key with a lambda object chosen by its selector index; sessionRow uses lambda8,
     * lambda9 and lambda10 as the icon content of its share, rename and close buttons.
     */
    public static final ComposableContent lambda1;
    public static final ComposableContent lambda2;
    public static final ComposableContent lambda3;
    public static final ComposableContent lambda4;
    public static final ComposableContent lambda5;
    public static final ComposableContent lambda6;
    public static final ComposableContent lambda7;
    public static final ComposableContent lambda8;
    public static final ComposableContent lambda9;
    public static final ComposableContent lambda10;
    public static final ComposableContent lambda11;
    public static final ComposableContent lambda12;
    public static final Marker secondaryMarker;
    public static final SpecHolder defaultSpec;
    public static final TaggedValue taggedValue;
    /**
     * Five ConstCode instances built in the static block, each carrying only its label text; as
     * static finals, every reader gets the same object for a given label.
     */
    public static final ConstCode completingAlready;
    public static final ConstCode completingWaitingChildren;
    public static final ConstCode completingRetry;
    public static final ConstCode tooLateToCancel;
    public static final ConstCode sealedState;
    /**
     * Two shared TicketHolder instances, one built with false and one with true.
     */
    public static final TicketHolder falseFlag;
    public static final TicketHolder trueFlag;
    /**
     * Three-element boolean array; Java sets each element to false and the static block does not
     * change them.
     */
    public static final boolean[] flagArray;
    public static final CloseCode closeCodeNormal;
    public static final CloseCode closeCodePolicy;
    public static final CloseCode closeCodeProtocol;
    /**
     * Three ExtrasKey instances told apart only by the selector passed to the constructor: 17, 18
     * and 19.
     */
    public static final ExtrasKey savedStateRegistryOwnerKey;
    public static final ExtrasKey viewModelStoreOwnerKey;
    public static final ExtrasKey defaultArgsKey;
    /**
     * Six plain Object instances with no fields of their own; their only usable properties are
     * identity and the monitor every Java object carries.
     */
    public static final Object lockOne;
    public static final Object lockTwo;
    public static final Object lockThree;
    public static final Object lockFour;
    public static final Object lockFive;
    public static final Object lockSix;

    static {
        // Each ComposableContent below gets a fixed key, false, and a lambda object whose
        // constructor index picks its behaviour, so two entries of the same lambda class with
        // different indices are different content. The entries do not depend on each other, so
        // their order only decides construction order.
        IndexedLambda indexed6 = new IndexedLambda(6);
        lambda1 = new ComposableContent(-1621742348, false, indexed6);
        IndexedLambda indexed7 = new IndexedLambda(7);
        lambda2 = new ComposableContent(-1870636972, false, indexed7);
        SelectorLambda selector17 = new SelectorLambda(17);
        lambda3 = new ComposableContent(-487071164, false, selector17);
        SelectorLambda selector18 = new SelectorLambda(18);
        lambda4 = new ComposableContent(1865309375, false, selector18);
        SelectorLambda selector19 = new SelectorLambda(19);
        lambda5 = new ComposableContent(-1862055656, false, selector19);
        SelectorLambda selector20 = new SelectorLambda(20);
        lambda6 = new ComposableContent(94640598, false, selector20);
        IndexedLambda indexed28 = new IndexedLambda(28);
        lambda7 = new ComposableContent(-390371535, false, indexed28);
        IndexedLambda indexed29 = new IndexedLambda(29);
        lambda8 = new ComposableContent(-1923508111, false, indexed29);
        SwitchedLambda switched0 = new SwitchedLambda(0);
        lambda9 = new ComposableContent(2143891620, false, switched0);
        SwitchedLambda switched1 = new SwitchedLambda(1);
        lambda10 = new ComposableContent(-206105172, false, switched1);
        SwitchedLambda switched23 = new SwitchedLambda(23);
        lambda11 = new ComposableContent(-145337336, false, switched23);
        SwitchedLambda switched24 = new SwitchedLambda(24);
        lambda12 = new ComposableContent(-32337989, false, switched24);
        secondaryMarker = new Marker();
        defaultSpec = new SpecHolder();
        taggedValue = new TaggedValue(2);
        completingAlready = new ConstCode("COMPLETING_ALREADY");
        completingWaitingChildren = new ConstCode("COMPLETING_WAITING_CHILDREN");
        completingRetry = new ConstCode("COMPLETING_RETRY");
        tooLateToCancel = new ConstCode("TOO_LATE_TO_CANCEL");
        sealedState = new ConstCode("SEALED");
        falseFlag = new TicketHolder(false);
        trueFlag = new TicketHolder(true);
        flagArray = new boolean[3];
        closeCodeNormal = new CloseCode(1000);
        new CloseCode(1007);
        closeCodePolicy = new CloseCode(1008);
        closeCodeProtocol = new CloseCode(1002);
        savedStateRegistryOwnerKey = new ExtrasKey(17);
        viewModelStoreOwnerKey = new ExtrasKey(18);
        defaultArgsKey = new ExtrasKey(19);
        lockOne = new Object();
        lockTwo = new Object();
        lockThree = new Object();
        lockFour = new Object();
        lockFive = new Object();
        lockSix = new Object();
    }

    /**
     * Shifts weight between the pane at index and its right neighbour while keeping their sum: the
     * current pane grows by delta, and both panes keep at least min, which is minWeight passed
     * through Utils.coerceIn with bounds 0.05 and 0.4. Example with weights [0.5, 0.5] and
     * minWeight 0.1: delta 0.3 gives newCurrent 0.8 and remainder 0.2, so the pair becomes [0.8,
     * 0.2]; delta 0.45 gives newCurrent 0.95 and remainder 0.05, which is below 0.1, so the pair
     * becomes [0.9, 0.1]. Other entries of weights are untouched.
     */
    public static final void adjustAdjacentWeights(StateList weights, int index, float delta, float minWeight) {
        int next = index + 1;
        // The last pane has no right neighbour to trade weight with, so the call leaves the list
        // unchanged; an index past the end also returns here.
        if (next >= weights.size()) {
            return;
        }
        float current = ((Number) weights.get(index)).floatValue();
        float following = ((Number) weights.get(next)).floatValue();
        float min = Utils.coerceIn(minWeight, 0.05F, 0.4F);
        // A negative delta shrinks the pane, and the floor stops it at min: current 0.2, delta
        // -0.5 and min 0.1 give 0.1 instead of -0.3.
        float newCurrent = delta + current;
        if (newCurrent < min) {
            newCurrent = min;
        }
        // total is what the two panes held before the drag; both branches below write values that
        // add back up to it, so the list as a whole keeps its sum.
        float total = current + following;
        float remainder = total - newCurrent;
        // min becomes the weight of the following pane from here on
        if (remainder < min) {
            // The neighbour would fall under the floor, so it is pinned at min and the current
            // pane takes the rest of the pair's total.
            newCurrent = total - min;
        } else {
            min = remainder;
        }
        weights.set(index, newCurrent);
        weights.set(next, min);
    }

    /**
     * Compares byteCount bytes of a starting at offset with b starting at otherOffset and returns
     * false at the first mismatch. A byteCount of zero or less returns true without touching the
     * arrays; ranges that run past either array end throw ArrayIndexOutOfBoundsException, because
     * no bounds are checked first.
     */
    public static final boolean regionEquals(int offset, int otherOffset, int byteCount, byte[] a, byte[] b) {
        // getClass on each array throws NullPointerException right away for a null argument,
        // before the loop and even when byteCount is zero.
        a.getClass();
        b.getClass();
        for (int i = 0; i < byteCount; i++) {
            if (a[i + offset] != b[i + otherOffset]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Throws unless the range starting at offset with byteCount bytes lies inside [0, size).
     * OR-ing offset and byteCount gives a negative long when either is negative, since the sign
     * bit survives the OR. Writing the last test as size - offset < byteCount avoids computing
     * offset + byteCount, which could overflow for large values. Example: size 10, offset 4 and
     * byteCount 7 leave 6 < 7, so it throws with "size=10 offset=4 byteCount=7".
     */
    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0L || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    /**
     * Walks a slot-table group and its descendants depth first, adding reader.node of each node
     * group it meets without descending into that node. groups packs five ints per group; the loop
     * steps from one child to its next sibling by adding the int at child * 5 + 3, and end is
     * group plus SlotTables.groupSize. Example: group 0 with size 4 holding children at 1 and 3,
     * where the int at 1 * 5 + 3 is 2, visits 1, then 3, and stops at 4.
     */
    public static final void collectLeaves(SlotReaderView reader, ArrayList results, int group) {
        boolean isNode = reader.isNode(group);
        int[] groups = reader.groups;
        if (isNode) {
            // A node group's node stands for its whole subtree, so only that node is added and the
            // recursion ends on this path.
            results.add(reader.node(group));
            return;
        }
        int end = SlotTables.groupSize(groups, group) + group;
        for (int child = group + 1; child < end; child += groups[child * 5 + 3]) {
            collectLeaves(reader, results, child);
        }
    }

    /**
     * Builds a new buffer through newOfSameSize and copies each element by index. The loop bound
     * comes from the copy, so it relies on newOfSameSize reporting the same size as elements;
     * elements are copied by reference, so both buffers hold the same element objects.
     */
    public static final IndexedBuffer copyElements(IndexedBuffer elements) {
        IndexedBuffer copy = elements.newOfSameSize();
        int size = copy.size();
        for (int i = 0; i < size; i++) {
            copy.set(i, elements.get(i));
        }
        return copy;
    }

    /**
     * Wraps a coroutine scope made by EffectsKt.createCompositionCoroutineScope with
     * EmptyCoroutineContext and the given composer. terminalSettingsScreen and terminalPane keep
     * the result in a remembered slot, so one TaskScope is made per slot and reused by later
     * compositions.
     */
    public static final TaskScope createLazyHolder(UiComposer composer) {
        return new TaskScope(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer));
    }

    /**
     * Binary search over entries ordered by ascending location. A match returns its index;
     * otherwise the result is -(insertion point + 1), which is negative even when the insertion
     * point is 0. Example: for locations [2, 5, 9] and location 6, mid 1 holds 5 so low becomes 2,
     * mid 2 holds 9 so high becomes 1, the loop ends and -3 is returned, meaning insert before
     * index 2. An empty list returns -1.
     */
    public static final int findLocationIndex(int location, List entries) {
        int high = entries.size() - 1;
        int low = 0;
        while (low <= high) {
            // The + binds tighter than >>>, so this is (low + high) >>> 1; the unsigned shift
            // gives the right midpoint even if the int sum overflows into the sign bit.
            int mid = low + high >>> 1;
            // KtUtils.compare orders the entry's location against the target; a negative result
            // means the entry lies before it, so the search continues to the right.
            int comparison = KtUtils.compare(((PositionedEntry) entries.get(mid)).location, location);
            if (comparison < 0) {
                low = mid + 1;
                continue;
            }
            if (comparison <= 0) {
                return mid;
            }
            high = mid - 1;
        }
        // low is the insertion point here; adding one before negating keeps a miss at position 0
        // distinct from a hit at index 0.
        low++;
        return -low;
    }

    /**
     * Builds the filled plus icon on first call and caches it in cachedAddIcon. The path starts at
     * (19, 13) and traces a cross with arms 2 units wide on a 24 by 24 viewport: through (13, 13),
     * (13, 19), (11, 19), (11, 13), (5, 13), (5, 11), (11, 11), (11, 5), (13, 5), (13, 11) and
     * (19, 11), then back to (19, 13) before close.
     */
    public static final VectorIcon getAddIcon() {
        VectorIcon cached = cachedAddIcon;
        if (cached != null) {
            return cached;
        }
        VectorIconBuilder builder = new VectorIconBuilder("Filled.Add", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int fillType = PathFills.defaultFill;
        SolidBrush brush = new SolidBrush(Colors.black);
        PathBuilder path = new PathBuilder(1);
        ArrayList nodes = path.nodes;
        path.moveTo(19.0F, 13.0F);
        path.horizontalLineToRelative(-6.0F);
        path.verticalLineToRelative(6.0F);
        path.horizontalLineToRelative(-2.0F);
        path.verticalLineToRelative(-6.0F);
        path.horizontalLineTo(5.0F);
        path.verticalLineToRelative(-2.0F);
        path.horizontalLineToRelative(6.0F);
        // nodes is the same list the PathBuilder writes into, so adding this absolute
        // VerticalLineToNode directly places the move to y = 5 between the surrounding builder
        // calls, taking the pen from (11, 11) to (11, 5).
        nodes.add(new VerticalLineToNode(5.0F));
        path.horizontalLineToRelative(2.0F);
        path.verticalLineToRelative(6.0F);
        path.horizontalLineToRelative(6.0F);
        path.verticalLineToRelative(2.0F);
        path.close();
        // The finished node list is added with a solid Colors.black brush; builder.build produces
        // the icon that is stored in the cache and returned.
        VectorIconBuilder.addPath(builder, nodes, 0, brush);
        return cachedAddIcon = builder.build();
    }

    /**
     * Builds the filled back-arrow icon on first call and caches it in cachedArrowBackIcon. Traced
     * on the 24 by 24 viewport: from (20, 11) left to x 7.83, diagonally to (13.42, 5.41), then to
     * (12, 4), down-left to the tip at (4, 12), down-right to (12, 20), then to (13.41, 18.59),
     * back to (7.83, 13), right to (20, 13), and up 2 units to close at (20, 11).
     */
    public static final VectorIcon getArrowBackIcon() {
        VectorIcon cached = cachedArrowBackIcon;
        if (cached != null) {
            return cached;
        }
        VectorIconBuilder builder = new VectorIconBuilder("Filled.ArrowBack", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false,
                96);
        int fillType = PathFills.defaultFill;
        SolidBrush brush = new SolidBrush(Colors.black);
        PathBuilder path = new PathBuilder(1);
        path.moveTo(20.0F, 11.0F);
        path.horizontalLineTo(7.83F);
        path.lineToRelative(5.59F, -5.59F);
        path.lineTo(12.0F, 4.0F);
        path.lineToRelative(-8.0F, 8.0F);
        path.lineToRelative(8.0F, 8.0F);
        path.lineToRelative(1.41F, -1.41F);
        path.lineTo(7.83F, 13.0F);
        path.horizontalLineTo(20.0F);
        path.verticalLineToRelative(-2.0F);
        path.close();
        VectorIconBuilder.addPath(builder, path.nodes, 0, brush);
        return cachedArrowBackIcon = builder.build();
    }

    /**
     * Uses System.identityHashCode, not hashCode, so the text stays the same when a class
     * overrides hashCode; an identity hash of 255 prints as "ff", and a null argument gives "0".
     */
    public static final String identityHexString(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }

    /**
     * Merges the scope's context with context. The default dispatcher is added only when the
     * result has no interceptor and is not that dispatcher itself.
     */
    // launch with its defaults: bit 0 of mask = no context, bit 1 = CoroutineStart.DEFAULT.
    public static Job launch(CoroutineScope scope, CoroutineContext context, kotlinx.coroutines.CoroutineStart start,
            Function2 block, int mask) {
        // Example: mask 3 calls BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE,
        // CoroutineStart.DEFAULT, block) whatever context and start were passed; mask 0 passes
        // both through unchanged.
        return BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 ? kotlinx.coroutines.CoroutineStart.DEFAULT : start, block);
    }

    /**
     * Takes the start field out of the StartMode and hands everything else to BuildersKt.launch,
     * so the new coroutine is a child of coroutineScope's job and runs in context merged with that
     * scope's context.
     */
    public static final Job startCoroutine(CoroutineScope coroutineScope, CoroutineContext context, StartMode start,
            Function2 block) {
        return BuildersKt.launch(coroutineScope, context, start.start, block);
    }

    /**
     * Same defaulting scheme as launch: bit 0 of flags puts EmptyContext.instance in place of
     * context and bit 1 puts StartMode.DEFAULT in place of start. Example: flags 1 keeps the given
     * start but drops the given context.
     */
    public static Job startCoroutineWithDefaults(CoroutineScope coroutineScope, CoroutineContext context,
            StartMode start, Function2 block, int flags) {
        return startCoroutine(coroutineScope, (flags & 1) != 0 ? EmptyContext.instance : context,
                (flags & 2) != 0 ? StartMode.DEFAULT : start, block);
    }

    /**
     * Returns count copies of 1 / count. A count below 1 computes the weight with a divisor of 1,
     * and the loop then adds nothing, so the list is empty. Example: count 4 gives [0.25, 0.25,
     * 0.25, 0.25]; count 3 gives three floats of about 0.3333 whose float sum may differ slightly
     * from 1.
     */
    public static final StateList createEqualWeights(int count) {
        float weight = 1.0F / (count >= 1 ? count : 1);
        StateList weights = new StateList();
        for (int i = 0; i < count; i++) {
            weights.add(Float.valueOf(weight));
        }
        return weights;
    }

    /**
     * Reads the slot that index maps to, clears it to ComposerConsts.empty, and only then compares
     * it by reference with expected. Because the clear comes first, the slot is emptied whether or
     * not the values match; on a mismatch RuntimeErrors.fail gets a message naming both objects.
     */
    public static final void checkSlotSync(SlotWriterView writer, int index, Object expected) {
        int slot = writer.slotIndex(index);
        Object[] slots = writer.slots;
        Object actual = slots[slot];
        slots[slot] = ComposerConsts.empty;
        if (expected == actual) {
            return;
        }
        RuntimeErrors.fail("Slot table is out of sync (expected " + expected + ", got " + actual + ")");
    }

    /**
     * Blocks the calling thread until block completes in context and returns its result. Any
     * throwable, checked or not, is rethrown as the same object through sneakyThrow; the throw
     * keyword in front only satisfies the compiler, because sneakyThrow throws by itself.
     */
    public static final Object runBlocking(CoroutineContext context, Function2 block) {
        try {
            return BuildersKt.runBlocking(context, block);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Copies a collection into a new Object[] while tolerating a size that disagrees with what the
     * iterator yields: fewer elements trim the array, more elements grow it. Example: size reports
     * 2 but the iterator yields 3; after two elements next equals the length and hasNext is true,
     * so the array grows to (2 * 3 + 1) >>> 1 = 3, the third element is stored, and the length-3
     * array is returned.
     */
    public static final Object[] collectionToArray(Collection collection) {
        collection.getClass();
        int size = collection.size();
        Object[] empty = TerminalUtils.emptyArray;
        // An empty collection returns the shared emptyArray instead of a new zero-length array.
        if (size == 0) {
            return empty;
        }
        Iterator iterator = collection.iterator();
        // A positive size with an iterator that yields nothing also returns the shared empty
        // array.
        if (!iterator.hasNext()) {
            return empty;
        }
        Object[] result = new Object[size];
        int i = 0;
        while (true) {
            int next = i + 1;
            result[i] = iterator.next();
            // The array is full: it is returned as is when the iterator is done, and grown
            // otherwise.
            if (next >= result.length) {
                if (!iterator.hasNext()) {
                    return result;
                }
                // Grow by half, capped near the maximum array size
                int newSize = next * 3 + 1 >>> 1;
                // For next up to 1431655764 the product 3 * next + 1 fits in 32 unsigned bits, so
                // >>> 1 gives the correct larger size; beyond that the product wraps and the
                // result can fall to next or below, in which case the size becomes 2147483645, and
                // an array already that long throws OutOfMemoryError.
                if (newSize <= next) {
                    newSize = 2147483645;
                    if (next >= 2147483645) {
                        throw new OutOfMemoryError();
                    }
                }
                result = Arrays.copyOf(result, newSize);
            } else if (!iterator.hasNext()) {
                // The iterator ended early, so the copy trims the unused tail: size 5 with 3
                // elements returns a length-3 array.
                return Arrays.copyOf(result, next);
            }
            i = next;
        }
    }

    /**
     * Follows the toArray(T[]) convention: target is filled when its length is at least size,
     * otherwise a new array of target's component type is made, and grown or trimmed copies keep
     * that component type because Arrays.copyOf preserves the runtime array class. Example: a
     * target of length 5 and 3 elements gets them at 0 to 2, target[3] set to null, and target
     * itself is returned.
     */
    public static final Object[] collectionToTypedArray(Collection collection, Object[] target) {
        collection.getClass();
        target.getClass();
        int size = collection.size();
        int i = 0;
        if (size == 0) {
            if (target.length > 0) {
                // An empty collection writes null into the first cell of a non-empty target,
                // marking where the content ends, and returns target; a zero-length target is
                // returned untouched.
                target[0] = null;
                return target;
            }
        } else {
            Iterator iterator = collection.iterator();
            if (iterator.hasNext()) {
                Object[] result;
                if (size <= target.length) {
                    result = target;
                } else {
                    // Array.newInstance creates a size-length array of target's component type, so
                    // a String[] target yields a String[] result.
                    Object created = Array.newInstance(target.getClass().getComponentType(), size);
                    created.getClass();
                    result = (Object[]) created;
                }
                while (true) {
                    int next = i + 1;
                    result[i] = iterator.next();
                    if (next >= result.length) {
                        if (!iterator.hasNext()) {
                            return result;
                        }
                        int newSize = next * 3 + 1 >>> 1;
                        if (newSize <= next) {
                            newSize = 2147483645;
                            if (next >= 2147483645) {
                                throw new OutOfMemoryError();
                            }
                        }
                        result = Arrays.copyOf(result, newSize);
                    } else if (!iterator.hasNext()) {
                        // This branch runs only when next is below result.length, so target[next]
                        // is in bounds; the null after the last element marks the end inside a
                        // target that was larger than needed.
                        if (result == target) {
                            target[next] = null;
                            return target;
                        }
                        // A newly made array that got fewer elements than size is trimmed to next.
                        return Arrays.copyOf(result, next);
                    }
                    i = next;
                }
            }
            // A positive size with an iterator that yields nothing ends the same way as the empty
            // case.
            if (target.length > 0) {
                target[0] = null;
            }
        }
        return target;
    }

    /**
     * A DispatchedContinuation is rendered by its own toString; any other continuation gives its
     * toString followed by "@" and the identity hash in hex. If that toString throws, the text
     * falls back to the class name with the same suffix. text holds either the built String or the
     * failure wrapper from Results.failure, and ResultUtils.exceptionOrNull tells the two apart.
     */
    public static final String renderInfoRow(Continuation continuation) {
        if (continuation instanceof DispatchedContinuation) {
            return ((DispatchedContinuation) continuation).toString();
        }
        Object text;
        try {
            text = continuation + "@" + identityHexString(continuation);
        } catch (Throwable thrown) {
            text = Results.failure(thrown);
        }
        return (String) (ResultUtils.exceptionOrNull(text) != null
                ? continuation.getClass().getName() + "@" + identityHexString(continuation)
                : text);
    }

    /**
     * Returns the IncompleteState held by a StateBox when that state is non-null; any other
     * object, including a StateBox holding null, comes back unchanged, so callers can pass boxed
     * or unboxed states alike.
     */
    public static final Object unwrapCompletion(Object state) {
        StateBox box;
        if (state instanceof StateBox) {
            box = (StateBox) state;
        } else {
            box = null;
        }
        if (box != null) {
            IncompleteState inner = box.state;
            if (inner != null) {
                return inner;
            }
        }
        return state;
    }

    /**
     * Suspends through BuildersKt.withContext, running block in the caller's context merged with
     * context; the return value is what withContext gives for this continuation, which can be the
     * coroutine suspension marker rather than the block's result.
     */
    public static final Object runSuspending(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    /**
     * Composes the terminal settings screen: collects preference flows as states, resolves the
     * display name of the chosen font file through the ContentResolver, builds font and image
     * picker launchers, and hands all of it to a scaffold whose top bar calls onBack. Each
     * remembered value is read and, when needed, replaced in a fixed order, so adding or moving
     * one shifts the slots of those after it.
     */
    public static final void terminalSettingsScreen(Fn0 onBack, UiComposer composer, int changed) {
        // These defaults serve both as the fallback of each preference flow and as the first value
        // of each collected state: 14 for fontSize, 80 for maxLineWidth, 0.3 for dimAlpha and 0
        // for lineSpacing.
        Float lineSpacingDefault = 0.0F;
        Float dimAlphaDefault = 0.3F;
        Float maxLineWidthDefault = 80.0F;
        Float fontSizeDefault = 14.0F;
        onBack.getClass();
        composer.startRestartGroup(215560504);
        // onBack is not compared here; the body runs unless bit 0 of changed is clear and the
        // caller marked onBack as unchanged (changed & 3 == 2), and otherwise skipToGroupEnd keeps
        // the previous output.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            PrefStore prefs = Results.rememberPrefs(composer);
            // One TaskScope is made the first time this slot is read and reused afterwards; it is
            // handed to both picker callbacks and to the settings content.
            Object remembered = composer.rememberedValue();
            Object empty = ComposerConsts.empty;
            if (remembered == empty) {
                remembered = createLazyHolder(composer);
                composer.updateRememberedValue(remembered);
            }
            TaskScope scope = (TaskScope) remembered;
            MutState fontFamily = StateHelpers.collectAsState(prefs.valueFlow(PrefKeys.fontFamily, "Monospace"),
                    "Monospace", null, composer, 48, 2);
            ReadState fontFileUri = StateHelpers.collectAsState(prefs.valueFlow(PrefKeys.fontFileUri, ""), "", null,
                    composer, 48, 2);
            // The display name is looked up again only when the URI string compares different or
            // the slot is still empty, so recompositions do not query the content provider each
            // time.
            boolean uriChanged = composer.changed((String) fontFileUri.getValue());
            Object fontName = composer.rememberedValue();
            if (uriChanged || fontName == empty) {
                // A blank URI leaves fontName null without any query.
                boolean blank = Strings.isBlank((String) fontFileUri.getValue());
                fontName = null;
                if (!blank) {
                    Object queried;
                    // The two labelled blocks produce a result or a failure: leaving done keeps
                    // queried as the display name or null, while leaving failed keeps the
                    // throwable, which Results.failure then wraps. The cursor is closed on the
                    // success path and handed to Utils.closeFinally when reading it throws.
                    done: {
                        Throwable failure;
                        failed: {
                            Cursor cursor;
                            try {
                                cursor = context.getContentResolver()
                                        .query(Uri.parse((String) fontFileUri.getValue()), null, null, null, null);
                                // A null cursor leaves nothing to close and yields a null name.
                                if (cursor == null) {
                                    queried = null;
                                    break done;
                                }
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                            try {
                                // "_display_name" is the column that OpenableColumns.DISPLAY_NAME
                                // names; getColumnIndex returns -1 when the provider has no such
                                // column.
                                int columnIndex = cursor.getColumnIndex("_display_name");
                                // An empty cursor (moveToFirst false) and a missing column both
                                // give a null name rather than an error.
                                if (cursor.moveToFirst() && columnIndex >= 0) {
                                    queried = cursor.getString(columnIndex);
                                } else {
                                    queried = null;
                                }
                            } catch (Throwable thrown) {
                                // The nested blocks rethrow the read error, pass it to
                                // Utils.closeFinally as the primary throwable, and rethrow it
                                // again; whatever escapes, the read error or an error from
                                // closing, becomes failure.
                                try {
                                    throw thrown;
                                } catch (Throwable rethrown) {
                                    try {
                                        Utils.closeFinally(cursor, thrown);
                                        throw rethrown;
                                    } catch (Throwable closeFailure) {
                                        failure = closeFailure;
                                        break failed;
                                    }
                                }
                            }
                            try {
                                // Closing happens only after the name is read; an exception from
                                // close turns an otherwise good result into a failure.
                                cursor.close();
                                break done;
                            } catch (Throwable thrown) {
                                failure = thrown;
                            }
                        }
                        queried = Results.failure(failure);
                    }
                    // A failure leaves fontName null, so an unreadable URI shows no file name
                    // instead of throwing out of composition.
                    if (!(queried instanceof Result.Failure)) {
                        fontName = queried;
                    }
                    fontName = (String) fontName;
                }
                // The result, null included, is stored so later compositions reuse it until
                // fontFileUri changes.
                composer.updateRememberedValue(fontName);
            }
            String fontFileName = (String) fontName;
            MutState fontSize = StateHelpers.collectAsState(prefs.valueFlow(PrefKeys.fontSize, fontSizeDefault),
                    fontSizeDefault, null, composer, 48, 2);
            MutState maxLineWidth = StateHelpers.collectAsState(
                    prefs.valueFlow(PrefKeys.maxLineWidth, maxLineWidthDefault), maxLineWidthDefault, null, composer,
                    48, 2);
            // The state given to settings.cursorBlink is collected from PrefKeys.pinchZoom with
            // default true; in the same way settings.dimAlpha reads PrefKeys.backgroundAlpha and
            // settings.lineSpacing reads PrefKeys.backgroundBlur.
            Preferences.Key cursorBlinkKey = PrefKeys.pinchZoom;
            Boolean cursorBlinkDefault = Boolean.TRUE;
            MutState cursorBlink = StateHelpers.collectAsState(prefs.valueFlow(cursorBlinkKey, cursorBlinkDefault),
                    cursorBlinkDefault, null, composer, 48, 2);
            MutState dimAlpha = StateHelpers.collectAsState(prefs.valueFlow(PrefKeys.backgroundAlpha, dimAlphaDefault),
                    dimAlphaDefault, null, composer, 48, 2);
            MutState lineSpacing = StateHelpers.collectAsState(
                    prefs.valueFlow(PrefKeys.backgroundBlur, lineSpacingDefault), lineSpacingDefault, null, composer, 48,
                    2);
            MutState backgroundImage = StateHelpers.collectAsState(prefs.valueFlow(PrefKeys.backgroundImage, ""), "",
                    null, composer, 48, 2);
            Widgets fontContract = new Widgets(1);
            // The font callback is rebuilt only when context, scope or prefs is a different
            // instance. The non-short-circuit | makes all three changedInstance calls run, so the
            // composer's slot reads stay in step on every composition.
            boolean fontPickerChanged = composer.changedInstance(context) | composer.changedInstance(scope)
                    | composer.changedInstance(prefs);
            Object fontCallback = composer.rememberedValue();
            if (fontPickerChanged || fontCallback == empty) {
                // PickerCallback(0) here and PickerCallback(1) for the image picker select
                // different behaviour of the same class; both receive the same context, scope and
                // prefs.
                PickerCallback callback = new PickerCallback(0);
                fontCallback = callback;
                callback.context = context;
                callback.scope = scope;
                callback.prefs = prefs;
                // storeStoreFence keeps the field stores above from being reordered after the
                // store that publishes the callback, so another thread that obtains the object
                // sees its fields set.
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(fontCallback);
            }
            Launcher fontPicker = ComposeExt.rememberLauncher(fontContract, (Fn1) fontCallback, composer, 0);
            Widgets imageContract = new Widgets(1);
            boolean imagePickerChanged = composer.changedInstance(context) | composer.changedInstance(scope)
                    | composer.changedInstance(prefs);
            Object imageCallback = composer.rememberedValue();
            if (imagePickerChanged || imageCallback == empty) {
                PickerCallback callback = new PickerCallback(1);
                imageCallback = callback;
                callback.scope = scope;
                callback.context = context;
                callback.prefs = prefs;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(imageCallback);
            }
            Launcher imagePicker = ComposeExt.rememberLauncher(imageContract, (Fn1) imageCallback, composer, 0);
            // ScreenLambda(1) draws the top bar with onBack as its callback; the fence publishes
            // that field before the lambda is wrapped by Lambdas.composableLambda under a fixed
            // key.
            ScreenLambda topBar = new ScreenLambda(1);
            topBar.callback = onBack;
            VarHandle.storeStoreFence();
            ComposableContent topBarContent = Lambdas.composableLambda(-1771704580, topBar, composer);
            // SettingsContent(0) receives every collected state, both launchers, the font file
            // name and the scope, so the scaffold body reads current preference values through
            // these states rather than through arguments.
            SettingsContent settings = new SettingsContent(0);
            settings.scope = scope;
            settings.prefs = prefs;
            settings.fontPicker = fontPicker;
            settings.imagePicker = imagePicker;
            settings.fontName = fontFileName;
            settings.fontFamily = fontFamily;
            settings.fontSize = fontSize;
            settings.maxLineWidth = maxLineWidth;
            settings.cursorBlink = cursorBlink;
            settings.dimAlpha = dimAlpha;
            settings.lineSpacing = lineSpacing;
            settings.backgroundImage = backgroundImage;
            VarHandle.storeStoreFence();
            // The scaffold gets topBarContent and the settings lambda; its other arguments are
            // left at null or zero and the two trailing ints are passed through as given.
            Scaffolds.scaffold(null, topBarContent, null, null, null, 0, 0L, 0L, null,
                    Lambdas.composableLambda(-1051035001, settings, composer), composer, 805306416, 509);
        } else {
            composer.skipToGroupEnd();
        }
        // When endRestartGroup returns a scope, ScreenLambda(2) holding onBack is registered so
        // the runtime can call this screen again by itself with the same argument.
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            ScreenLambda restart = new ScreenLambda(2);
            restart.callback = onBack;
            VarHandle.storeStoreFence();
            restartScope.updateScope(restart);
        }
    }

    /**
     * Clamps value into [0, 1], writes it to out[index] and returns 1; when clamping moved the
     * value by more than 1.05e-6, NaN is written instead and 0 is returned. Examples: 0.5 writes
     * 0.5 and returns 1; 1.0000005 writes 1.0 and returns 1; 1.1 and -0.2 write NaN and return 0.
     * A NaN input also writes NaN and returns 0, since every comparison with NaN is false.
     */
    public static final int writeClampedFraction(float value, float[] out, int index) {
        float clamped = 0.0F;
        if (!(value < 0.0F)) {
            clamped = value;
        }
        if (clamped > 1.0F) {
            clamped = 1.0F;
        }
        // Values noticeably outside [0, 1] are stored as NaN
        if (Math.abs(clamped - value) > 1.05e-06F) {
            clamped = Float.NaN;
        }
        out[index] = clamped;
        return !Float.isNaN(clamped) ? 1 : 0;
    }

    /**
     * Wraps a new android.graphics.Canvas built on the Bitmap that Misc.toBitmap returns for
     * image, so drawing through the wrapper writes into that Bitmap.
     */
    public static final CanvasWrapper canvasFor(BitmapImage image) {
        Canvas sharedCanvas = CanvasHolder.emptyCanvas;
        CanvasWrapper wrapper = new CanvasWrapper();
        wrapper.canvas = new Canvas(Misc.toBitmap(image));
        return wrapper;
    }

    /**
     * Thin wrappers over EffectsKt.DisposableEffect with one key, two keys or a key array: the
     * effect runs when the call enters composition or a key changes, and its disposer runs before
     * each rerun and when the call leaves.
     */
    public static final void disposableEffect(Object key, Fn1 effect, UiComposer composer) {
        EffectsKt.DisposableEffect(key, (Function1) effect, composer, 0);
    }

    public static final void disposableEffect(Object key1, Object key2, Fn1 effect, UiComposer composer) {
        EffectsKt.DisposableEffect(key1, key2, (Function1) effect, composer, 0);
    }

    public static final void disposableEffect(Object[] requestedKeys, Fn1 effect, UiComposer composer) {
        // The keys are copied into a new array before being passed on, so later writes to
        // requestedKeys do not reach the effect's keys.
        EffectsKt.DisposableEffect(Arrays.copyOf(requestedKeys, requestedKeys.length), (Function1) effect, composer, 0);
    }

    /**
     * Composes the split layout: classifies every argument, skips when none changed, and otherwise
     * draws a full-size surface whose SplitLayoutContent carries every callback and setting. Each
     * argument owns a 3-bit slot in one of the four changed ints, ten per int starting at bit 1,
     * and bit 0 of changed is the force flag. A slot the caller left at 0 is filled here with 4
     * when the value compared different or 2 when it compared the same; a non-zero slot from the
     * caller is kept as given.
     */
    public static final void splitPaneLayout(List sessions, String focusedId, int cursorStyle, Fn1 onFocus,
            Fn1 onClose, Fn1 onRename, TerminalColors theme, Typeface typeface, float fontSize, Fn1 onInput,
            boolean selectionEnabled, boolean cursorBlink, boolean showScrollbar, Fn2 onResize, Fn2 onScroll,
            Fn1 onCopy, Fn1 onPaste, Fn2 onMouse, Fn2 onKey, Fn4 onGesture, Fn2 onRegister, Fn1 onSelectAll,
            Fn1 onOpenUrl, Fn4 onDrag, Fn1 onZoom, Fn1 onMove, Fn1 onSwap, Fn1 onDetach, int blinkInterval,
            Fn0 onImeShown, Fn0 onImeHidden, Fn2 onAttach, Fn1 onUnregister, UiComposer composer, int changed,
            int changed1, int changed2, int changed3) {
        composer.startRestartGroup(-1503925755);
        int changedBit0 = 4;
        int dirtySessions;
        if ((changed & 6) == 0) {
            dirtySessions = (composer.changedInstance(sessions) ? 4 : 2) | changed;
        } else {
            dirtySessions = changed;
        }
        int changedBit1 = 32;
        int dirtyWithId = (changed & 0x30) == 0 ? dirtySessions | (composer.changed(focusedId) ? 32 : 16)
                : dirtySessions;
        int sameBit2 = 128;
        int dirtyWithStyle = (changed & 0x180) == 0 ? dirtyWithId | (composer.changedInt(cursorStyle) ? 256 : 128)
                : dirtyWithId;
        int sameBit3 = 1024;
        int dirty = (changed & 0xc00) == 0 ? dirtyWithStyle | (composer.changedInstance(onFocus) ? 2048 : 1024)
                : dirtyWithStyle;
        int sameBit4 = 8192;
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onClose) ? 16384 : 8192;
        }
        int sameBit5 = 65536;
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changedInstance(onRename) ? 131072 : 65536;
        }
        int sameBit6 = 524288;
        if ((changed & 0x180000) == 0) {
            // For theme, a set high bit in its slot (0x200000) switches the test from changed to
            // changedInstance, so reference identity decides instead of the composer's
            // equality-based check.
            dirty |= ((changed & 0x200000) == 0 ? composer.changed(theme) : composer.changedInstance(theme)) ? 1048576
                    : 524288;
        }
        int sameBit7 = 4194304;
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changedInstance(typeface) ? 8388608 : 4194304;
        }
        int sameBit9 = 268435456;
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.changedInstance(onInput) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.changedBoolean(selectionEnabled) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.changedBoolean(cursorBlink) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= composer.changedBoolean(showScrollbar) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= composer.changedInstance(onResize) ? 2048 : 1024;
        }
        if ((changed1 & 0x6000) == 0) {
            dirty1 |= composer.changedInstance(onScroll) ? 16384 : 8192;
        }
        if ((changed1 & 0x30000) == 0) {
            dirty1 |= composer.changedInstance(onCopy) ? 131072 : 65536;
        }
        if ((changed1 & 0x180000) == 0) {
            dirty1 |= composer.changedInstance(onPaste) ? 1048576 : 524288;
        }
        if ((changed1 & 0xc00000) == 0) {
            dirty1 |= composer.changedInstance(onMouse) ? 8388608 : 4194304;
        }
        int sameBit8 = 33554432;
        if ((changed1 & 0x6000000) == 0) {
            dirty1 |= composer.changedInstance(onKey) ? 67108864 : 33554432;
        }
        if ((changed1 & 0x30000000) == 0) {
            dirty1 |= composer.changedInstance(onGesture) ? 536870912 : 268435456;
        }
        int dirty2;
        if ((changed2 & 6) == 0) {
            dirty2 = changed2 | (composer.changedInstance(onRegister) ? 4 : 2);
        } else {
            dirty2 = changed2;
        }
        if ((changed2 & 0x30) == 0) {
            dirty2 |= composer.changedInstance(onSelectAll) ? 32 : 16;
        }
        if ((changed2 & 0x180) == 0) {
            dirty2 |= composer.changedInstance(onOpenUrl) ? 256 : 128;
        }
        if ((changed2 & 0xc00) == 0) {
            dirty2 |= composer.changedInstance(onDrag) ? 2048 : sameBit3;
        }
        if ((changed2 & 0x6000) == 0) {
            dirty2 |= composer.changedInstance(onZoom) ? 16384 : sameBit4;
        }
        if ((changed2 & 0x30000) == 0) {
            dirty2 |= composer.changedInstance(onMove) ? 131072 : sameBit5;
        }
        if ((changed2 & 0x180000) == 0) {
            dirty2 |= composer.changedInstance(onSwap) ? 1048576 : sameBit6;
        }
        if ((changed2 & 0xc00000) == 0) {
            dirty2 |= composer.changedInstance(onDetach) ? 8388608 : sameBit7;
        }
        if ((changed2 & 0x6000000) == 0) {
            dirty2 |= composer.changedInt(blinkInterval) ? 67108864 : sameBit8;
        }
        if ((changed2 & 0x30000000) == 0) {
            dirty2 |= composer.changedInstance(onImeShown) ? 536870912 : sameBit9;
        }
        int dirty3Start;
        if ((changed3 & 6) == 0) {
            dirty3Start = changed3 | (!composer.changedInstance(onImeHidden) ? 2 : changedBit0);
        } else {
            dirty3Start = changed3;
        }
        if ((changed3 & 0x30) == 0) {
            dirty3Start |= !composer.changedInstance(onAttach) ? 16 : changedBit1;
        }
        int dirty3 = (changed3 & 0x180) == 0
                ? dirty3Start | (composer.changedInstance(onUnregister) ? 256 : sameBit2)
                : dirty3Start;
        // The body runs when bit 0 is set or when any masked slot lacks its low bit, that is, some
        // argument compared different or was never classified. The first mask leaves out bit 25,
        // the low bit of fontSize's slot, which this method does not compare.
        if (composer.shouldExecute(dirty & 1,
                (dirty & 0x10492493) != 273228946 || (dirty1 & 0x12492493) != 306783378
                || (dirty2 & 0x12492493) != 306783378 || (dirty3 & 0x93) != 146)) {
            composer.startDefaults();
            // With bit 0 of changed set and defaults still valid, the defaults group is skipped;
            // this method has no defaulted arguments, so nothing else happens between
            // startDefaults and endDefaults.
            if ((changed & 1) != 0 && !composer.isDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            FillModifier fill = Sizes.fillSize;
            // Every field of content is written before the fence and before the object is wrapped
            // by composableLambda, so the content lambda reads fully set fields when it runs.
            SplitLayoutContent content = new SplitLayoutContent();
            content.sessions = sessions;
            content.onRename = onRename;
            content.focusedId = focusedId;
            content.onFocus = onFocus;
            content.onInput = onInput;
            content.onZoom = onZoom;
            content.onMove = onMove;
            content.onSwap = onSwap;
            content.onDetach = onDetach;
            content.onClose = onClose;
            content.cursorStyle = cursorStyle;
            content.theme = theme;
            content.typeface = typeface;
            content.selectionEnabled = selectionEnabled;
            content.onResize = onResize;
            content.onScroll = onScroll;
            content.onCopy = onCopy;
            content.onPaste = onPaste;
            content.onGesture = onGesture;
            content.onRegister = onRegister;
            content.onMouse = onMouse;
            content.onKey = onKey;
            content.onSelectAll = onSelectAll;
            content.onOpenUrl = onOpenUrl;
            content.onDrag = onDrag;
            content.cursorBlink = cursorBlink;
            content.showScrollbar = showScrollbar;
            content.blinkInterval = blinkInterval;
            content.onImeShown = onImeShown;
            content.onImeHidden = onImeHidden;
            content.onAttach = onAttach;
            content.onUnregister = onUnregister;
            VarHandle.storeStoreFence();
            // The surface fills its parent and draws content under a fixed composableLambda key;
            // 3078 is passed through as its changed flags.
            Misc.surface(fill, null, Lambdas.composableLambda(-1171978661, content, composer), composer, 3078);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart lambda keeps the caller's changed ints rather than the computed dirty
            // values, so a restart classifies arguments from the caller's readings again.
            SplitLayoutRestart restart = new SplitLayoutRestart();
            restart.sessions = sessions;
            restart.focusedId = focusedId;
            restart.cursorStyle = cursorStyle;
            restart.onFocus = onFocus;
            restart.onClose = onClose;
            restart.onRename = onRename;
            restart.theme = theme;
            restart.typeface = typeface;
            restart.fontSize = fontSize;
            restart.onInput = onInput;
            restart.selectionEnabled = selectionEnabled;
            restart.cursorBlink = cursorBlink;
            restart.showScrollbar = showScrollbar;
            restart.onResize = onResize;
            restart.onScroll = onScroll;
            restart.onCopy = onCopy;
            restart.onPaste = onPaste;
            restart.onMouse = onMouse;
            restart.onKey = onKey;
            restart.onGesture = onGesture;
            restart.onRegister = onRegister;
            restart.onSelectAll = onSelectAll;
            restart.onOpenUrl = onOpenUrl;
            restart.onDrag = onDrag;
            restart.onZoom = onZoom;
            restart.onMove = onMove;
            restart.onSwap = onSwap;
            restart.onDetach = onDetach;
            restart.blinkInterval = blinkInterval;
            restart.onImeShown = onImeShown;
            restart.onImeHidden = onImeHidden;
            restart.onAttach = onAttach;
            restart.onUnregister = onUnregister;
            restart.changed = changed;
            restart.changed1 = changed1;
            restart.changed2 = changed2;
            restart.changed3 = changed3;
            VarHandle.storeStoreFence();
            restartScope.updateScope(restart);
        }
    }

    /**
     * Composes an invisible 1-by-1 text field that can hold focus and reports IME input through
     * onText. It remembers the field value, a text state, a focus handle and an insets controller
     * for the hosting window, then launches an ImeEffect keyed by key and registers a dispose
     * effect, and finally draws a basic text field with a key handler attached.
     */
    public static final void hiddenInputField(boolean active, Fn1 onText, Serializable key, Fn0 onImeShown,
            Fn0 onImeHidden, UiComposer composer, int changed) {
        onText.getClass();
        composer.startRestartGroup(-459689582);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedBoolean(active) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onText) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(key) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onImeShown) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onImeHidden) ? 16384 : 8192;
        }
        // The force bit and the five slots of active, onText, key, onImeShown and onImeHidden are
        // tested; the body is skipped only when each of those slots has its low, unchanged bit.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.isDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            Object remembered = composer.rememberedValue();
            Object empty = ComposerConsts.empty;
            if (remembered == empty) {
                // The field value starts as a single U+200B character with Ranges.range(1, 1) as
                // its range; the text state below starts with the same single character.
                remembered = StateHelpers.mutableStateOf(new InputValue("\u200b", Ranges.range(1, 1), 4));
                composer.updateRememberedValue(remembered);
            }
            ReadState valueState = (MutState) remembered;
            Object rememberedText = composer.rememberedValue();
            if (rememberedText == empty) {
                rememberedText = StateHelpers.mutableStateOf("\u200b");
                composer.updateRememberedValue(rememberedText);
            }
            MutState textState = (MutState) rememberedText;
            Object rememberedFocus = composer.rememberedValue();
            if (rememberedFocus == empty) {
                rememberedFocus = new FocusHandle();
                composer.updateRememberedValue(rememberedFocus);
            }
            FocusHandle focus = (FocusHandle) rememberedFocus;
            // The focus manager and the view are read from composition locals on each run, so the
            // changed calls below notice when either is replaced.
            FocusControl focusControl = (FocusControl) composer.consume(Locals.focusManager);
            View view = (View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
            boolean viewChanged = composer.changed(view);
            Object rememberedController = composer.rememberedValue();
            // The controller is built from the view's window, so it is rebuilt when the view
            // changes; a view whose context is not an Activity, or an Activity without a window,
            // gives a null controller, which the effects below then receive.
            if (viewChanged || rememberedController == empty) {
                Context context = view.getContext();
                Activity activity;
                if (context instanceof Activity) {
                    activity = (Activity) context;
                } else {
                    activity = null;
                }
                Window window;
                if (activity != null && (window = activity.getWindow()) != null) {
                    rememberedController = new InsetsController(window, view);
                } else {
                    rememberedController = null;
                }
                composer.updateRememberedValue(rememberedController);
            }
            InsetsController controller = (InsetsController) rememberedController;
            // rememberUpdated keeps a state holding the latest onText and active, so long-lived
            // lambdas read current values without being rebuilt on each change.
            MutState onTextState = StateHelpers.rememberUpdated(onText, composer);
            MutState activeState = StateHelpers.rememberUpdated(active, composer);
            // (dirty & 0x1c00) == 2048 is true when onImeShown's slot, bits 10 to 12, reads 4,
            // meaning it compared different; any true term here rebuilds the ImeEffect.
            boolean effectInputsChanged = composer.changed(activeState) | composer.changedInstance(view)
                    | (dirty & 0x1c00) == 2048 | composer.changedInstance(controller)
                    | composer.changedInstance(focusControl);
            int hiddenBits = dirty & 0xe000;
            // hiddenBits == 16384 is the same test for onImeHidden's slot at bits 13 to 15.
            boolean effectKeysChanged = effectInputsChanged | hiddenBits == 16384;
            Object effect = composer.rememberedValue();
            FocusHandle focusHandle;
            if (!effectKeysChanged && effect != empty) {
                focusHandle = focus;
            } else {
                MutState activeRef;
                effect = new ImeEffect(activeRef = activeState, focusHandle = focus, view, focusControl, onImeHidden,
                        controller, onImeShown, null);
                activeState = activeRef;
                composer.updateRememberedValue(effect);
            }
            // LaunchedEffect restarts whenever key differs from the previous composition's key;
            // terminalPane passes a pair of the blink tick and the active flag, so each tick or
            // change of activity cancels the running ImeEffect and launches the current one.
            launchedEffect((Fn2) effect, composer, key);
            boolean disposeKeysChanged = composer.changed(activeState) | composer.changedInstance(focusControl)
                    | hiddenBits == 16384 | composer.changedInstance(controller);
            Object dispose = composer.rememberedValue();
            if (disposeKeysChanged || dispose == empty) {
                DisposeLambda disposeLambda = new DisposeLambda(8);
                dispose = disposeLambda;
                disposeLambda.state = activeState;
                disposeLambda.focusControl = focusControl;
                disposeLambda.onHidden = onImeHidden;
                disposeLambda.controller = controller;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(dispose);
            }
            Fn1 disposeEffect = (Fn1) dispose;
            // A constant key means the dispose effect starts once when the field enters
            // composition and its cleanup runs when the field leaves.
            disposableEffect(UnitValue.instance, disposeEffect, composer);
            InputValue value = (InputValue) valueState.getValue();
            boolean onTextChanged = composer.changed(onTextState);
            Object valueChange = composer.rememberedValue();
            if (onTextChanged || valueChange == empty) {
                ValueChangeLambda changeLambda = new ValueChangeLambda(12);
                valueChange = changeLambda;
                changeLambda.callback = onTextState;
                changeLambda.textState = textState;
                changeLambda.valueState = valueState;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(valueChange);
            }
            Fn1 onValueChange = (Fn1) valueChange;
            // Size 1 and alpha 0 make the field take a single unit and draw nothing visible, while
            // focusRequester still lets focus be moved to it.
            UiModifier fieldModifier = Misc.focusRequester(
                    UiHelpers.alpha(Sizes.size(EmptyModifier.instance, 1.0F), 0.0F), focusHandle);
            Object keyHandler = composer.rememberedValue();
            // The key handler is built once, with no keys, and reaches textState and valueState
            // through their states rather than through captured values.
            if (keyHandler == empty) {
                KeyEventLambda keyLambda = new KeyEventLambda(19);
                keyHandler = keyLambda;
                keyLambda.textState = textState;
                keyLambda.valueState = valueState;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(keyHandler);
            }
            // The field gets the remembered value, the change lambda and the modifier carrying the
            // key handler; InputOptions(1, 120) is its option set and the other arguments stay
            // null or zero.
            TextFields.basicTextField(value, onValueChange, Widgets.onKeyHandler(fieldModifier, (Fn1) keyHandler),
                    false, null, new InputOptions(1, 120), null, 0, 0, null, null, null, null, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            InputFieldRestart restart = new InputFieldRestart();
            restart.active = active;
            restart.onText = onText;
            restart.key = key;
            restart.onImeShown = onImeShown;
            restart.onImeHidden = onImeHidden;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            restartScope.updateScope(restart);
        }
    }

    /**
     * Thin wrapper over EffectsKt.LaunchedEffect with the key first: the block runs in the
     * composition's coroutine scope, is cancelled and relaunched when key changes, and is
     * cancelled when the call leaves composition.
     */
    public static final void launchedEffect(Fn2 block, UiComposer composer, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    // The key bar's name for LaunchedEffect(key, block).
    public static final void launchEffect(kotlin.jvm.functions.Function2 block, UiComposer composer, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    /**
     * Two-key form: a change in either key restarts the block.
     */
    public static final void launchedEffect(Object key1, Object key2, Fn2 block, UiComposer composer) {
        EffectsKt.LaunchedEffect(key1, key2, block, composer, 0);
    }

    /**
     * Composes the pane area as a column: paneHeader on top, then a black box with weight 1
     * holding the grid layout when layoutMode's ordinal is 0 or the split layout when it is 1.
     * Unlike the layouts it calls, it compares every argument itself, then remaps its dirty slots
     * into each callee's changed ints so the callee can reuse those readings instead of comparing
     * again.
     */
    public static final void terminalPanes(List sessions, LayoutMode layoutMode, String focusedId, int cursorStyle,
            Fn1 onFocus, Fn1 onClose, Fn1 onRename, TerminalColors theme, Typeface typeface, float fontSize,
            Fn1 onInput, boolean selectionEnabled, boolean cursorBlink, boolean showScrollbar, Fn2 onResize,
            Fn2 onScroll, Fn1 onCopy, Fn1 onPaste, Fn2 onMouse, Fn2 onKey, Fn4 onGesture, Fn2 onRegister,
            Fn1 onLayoutModeChange, Fn0 onAddPane, Fn0 onClosePanes, UiModifier modifier, Fn1 onSelectAll,
            Fn1 onOpenUrl, Fn4 onDrag, Fn1 onZoom, Fn1 onMove, Fn1 onSwap, Fn1 onDetach, int blinkInterval,
            Fn0 onImeShown, Fn0 onImeHidden, Fn2 onAttach, Fn1 onUnregister, UiComposer composer, int changed) {
        // Each getClass call throws NullPointerException at entry for a null argument, before any
        // group is started.
        sessions.getClass();
        layoutMode.getClass();
        onFocus.getClass();
        onRename.getClass();
        theme.getClass();
        typeface.getClass();
        onResize.getClass();
        onCopy.getClass();
        onPaste.getClass();
        onMouse.getClass();
        onKey.getClass();
        onGesture.getClass();
        onLayoutModeChange.getClass();
        onAddPane.getClass();
        onClosePanes.getClass();
        composer.startRestartGroup(-309237978);
        boolean sessionsChanged = composer.changedInstance(sessions);
        int changedBit = 4;
        // Each comparison yields 4 when the argument compared different and 2 when the same,
        // placed at bit 3k + 1 for the k-th argument of each int; layoutMode, the second argument,
        // lands at 32 or 16.
        int withSessions = changed | (sessionsChanged ? 4 : 2);
        int withLayoutMode = (composer.changedInt(layoutMode.ordinal()) ? 32 : 16) | withSessions;
        int withFocusedId = withLayoutMode | (composer.changed(focusedId) ? 256 : 128);
        int withCursorStyle = withFocusedId | (composer.changedInt(cursorStyle) ? 2048 : 1024);
        int withOnFocus = withCursorStyle | (composer.changedInstance(onFocus) ? 16384 : 8192);
        int withOnClose = withOnFocus | (composer.changedInstance(onClose) ? 131072 : 65536);
        int withOnRename = withOnClose | (composer.changedInstance(onRename) ? 1048576 : 524288);
        int withTheme = withOnRename | (composer.changedInstance(theme) ? 8388608 : 4194304);
        int withTypeface = withTheme | (composer.changedInstance(typeface) ? 67108864 : 33554432);
        int dirty = withTypeface | (composer.changedFloat(fontSize) ? 536870912 : 268435456);
        int dirty1 = (composer.changedInstance(onInput) ? 4 : 2) | (composer.changedBoolean(selectionEnabled) ? 32 : 16)
                | (composer.changedBoolean(cursorBlink) ? 256 : 128)
                | (composer.changedBoolean(showScrollbar) ? 2048 : 1024)
                | (composer.changedInstance(onResize) ? 16384 : 8192)
                | (composer.changedInstance(onScroll) ? 131072 : 65536)
                | (composer.changedInstance(onCopy) ? 1048576 : 524288)
                | (composer.changedInstance(onPaste) ? 8388608 : 4194304)
                | (composer.changedInstance(onMouse) ? 67108864 : 33554432)
                | (composer.changedInstance(onKey) ? 536870912 : 268435456);
        int dirty2 = (composer.changedInstance(onGesture) ? 4 : 2) | (composer.changedInstance(onRegister) ? 32 : 16)
                | (composer.changedInstance(onLayoutModeChange) ? 256 : 128)
                | (composer.changedInstance(onAddPane) ? 2048 : 1024)
                | (composer.changedInstance(onClosePanes) ? 16384 : 8192)
                | (composer.changed(modifier) ? 131072 : 65536)
                | (composer.changedInstance(onSelectAll) ? 1048576 : 524288)
                | (composer.changedInstance(onOpenUrl) ? 8388608 : 4194304)
                | (composer.changedInstance(onDrag) ? 67108864 : 33554432)
                | (composer.changedInstance(onZoom) ? 536870912 : 268435456);
        int dirty3 = (!composer.changedInstance(onMove) ? 2 : changedBit) | (composer.changedInstance(onSwap) ? 32 : 16)
                | (composer.changedInstance(onDetach) ? 256 : 128) | (!composer.changedInt(blinkInterval) ? 1024 : 2048)
                | (!composer.changedInstance(onImeShown) ? 8192 : 16384)
                | (composer.changedInstance(onImeHidden) ? 131072 : 65536)
                | (composer.changedInstance(onAttach) ? 1048576 : 524288)
                | (composer.changedInstance(onUnregister) ? 8388608 : 4194304);
        // The fourth int holds eight slots, so its mask 0x492493 covers bits 0 to 22 instead of
        // ten slots.
        if (composer.shouldExecute(dirty & 1,
                (dirty & 0x12492493) != 306783378 || (dirty1 & 0x12492493) != 306783378
                || (dirty2 & 0x12492493) != 306783378 || (dirty3 & 0x492493) != 4793490)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.isDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            // The caller's modifier comes first and fillSize is appended after it.
            UiModifier contentModifier = modifier.then(Sizes.fillSize);
            ColumnPolicy columnPolicy = Columns.columnPolicy(Arrangements.top, UiConstants.alignStart, composer, 0);
            int keyHashValue = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = Modifiers.materialize(composer, contentModifier);
            NodeCompanion.instance.getClass();
            // Every layout node in these composables follows the same steps: startReusableNode,
            // create the node when inserting or reuse the existing one otherwise, set measure
            // policy, local map and key hash, initialise, then set the materialized modifier;
            // end(true) or endNode closes it afterwards.
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            IndexedFactory nodeFactory = NodeFactories.layoutNode;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            SwitchFn setPolicy = UiConstants.setMeasurePolicy;
            StateHelpers.setNodeProp(setPolicy, composer, columnPolicy);
            SwitchFn setLocals = UiConstants.setLocalMap;
            StateHelpers.setNodeProp(setLocals, composer, localMap);
            Integer keyHash = keyHashValue;
            SwitchFn setHash = UiConstants.setKeyHash;
            StateHelpers.setNodeProp(setHash, composer, keyHash);
            StateHelpers.initNode(composer);
            SwitchFn setMod = UiConstants.setModifier;
            StateHelpers.setNodeProp(setMod, composer, materialized);
            int paneCount = sessions.size();
            // Shifting right by 3 moves every slot one argument down. For paneHeader, layoutMode's
            // slot at bits 4 to 6 becomes its first slot, while onLayoutModeChange, onAddPane and
            // onClosePanes already sit at paneHeader's positions in dirty2; paneCount is derived
            // here, so its slot stays 0 and paneHeader compares it itself.
            int shifted3 = dirty >> 3;
            paneHeader(layoutMode, paneCount, onLayoutModeChange, onAddPane, onClosePanes, composer,
                    shifted3 & 0xe | dirty2 & 0x380 | dirty2 & 0x1c00 | dirty2 & 0xe000);
            // Weight 1 lets the box take the height left under the header, and the box is filled
            // black behind the panes.
            UiModifier weighted = new WeightModifier(1.0F, true).then(Sizes.fillWidth);
            int colorMarker = Colors.companionMarker;
            UiModifier backgroundModifier = Widgets.background(weighted, Colors.black, Misc.rectShape);
            BoxPolicy boxPolicy = Boxes.boxPolicy(UiConstants.alignTopStart, false);
            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap boxLocals = composer.currentLocalMap();
            UiModifier boxMaterialized = Modifiers.materialize(composer, backgroundModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            StateHelpers.setNodeProp(setPolicy, composer, boxPolicy);
            StateHelpers.setNodeProp(setLocals, composer, boxLocals);
            NodeUtil.setKeyHash(boxKeyHash, composer, setHash, composer);
            StateHelpers.setNodeProp(setMod, composer, boxMaterialized);
            // Ordinal 0 selects gridPaneLayout and ordinal 1 splitPaneLayout, each inside its own
            // replace group with its own key, so switching modes replaces the subtree instead of
            // reusing it.
            int ordinal = layoutMode.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    composer.startReplaceGroup(-1241910040);
                    composer.end(false);
                    WhenErrors.noBranchMatched();
                    return;
                }
                composer.startReplaceGroup(-1241855494);
                int dirty2Shift15 = dirty2 >> 15;
                int dirty3Shift15 = dirty3 << 15;
                // Each changed int passed on is assembled by shifting this method's slots to the
                // positions the callee gives those arguments: onInput's slot, the first of dirty1,
                // moves by << 27 into bits 28 to 30 of the callee's first int, its tenth slot. The
                // constant 0x200000 sets the high bit of the callee's theme slot, so the callee
                // compares theme by reference.
                splitPaneLayout(sessions, focusedId, cursorStyle, onFocus, onClose, onRename, theme, typeface,
                        fontSize, onInput, selectionEnabled, cursorBlink, showScrollbar, onResize, onScroll, onCopy,
                        onPaste, onMouse, onKey, onGesture, onRegister, onSelectAll, onOpenUrl, onDrag, onZoom, onMove,
                        onSwap, onDetach, blinkInterval, onImeShown, onImeHidden, onAttach, onUnregister, composer,
                        dirty & 0xe | shifted3 & 0x70 | shifted3 & 0x380 | shifted3 & 0x1c00 | shifted3 & 0xe000
                        | shifted3 & 0x70000 | 0x200000 | shifted3 & 0x380000 | shifted3 & 0x1c00000
                        | shifted3 & 0xe000000 | dirty1 << 27 & 0x70000000,
                        dirty1 >> 3 & 0xffffffe | dirty2 << 27 & 0x70000000,
                        dirty2 >> 3 & 0xe | dirty2Shift15 & 0x70 | dirty2Shift15 & 0x380 | dirty2Shift15 & 0x1c00
                        | dirty2Shift15 & 0xe000 | dirty3Shift15 & 0x70000 | dirty3Shift15 & 0x380000
                        | dirty3Shift15 & 0x1c00000 | dirty3Shift15 & 0xe000000 | dirty3Shift15 & 0x70000000,
                        dirty3 >> 15 & 0x3fe);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1241911157);
                int dirty2Shift21 = dirty2 << 21;
                int dirty3Shift9 = dirty3 << 9;
                gridPaneLayout(sessions, focusedId, cursorStyle, onFocus, onClose, onRename, theme, typeface,
                        fontSize, onInput, selectionEnabled, cursorBlink, showScrollbar, onResize, onScroll, onCopy,
                        onPaste, onGesture, onRegister, onSelectAll, onOpenUrl, onDrag, onZoom, onMove, onSwap,
                        onDetach, blinkInterval, onImeShown, onImeHidden, onAttach, onUnregister, composer,
                        0x200000 | (dirty & 0xe | shifted3 & 0x70 | shifted3 & 0x380 | shifted3 & 0x1c00
                                | shifted3 & 0xe000 | shifted3 & 0x70000)
                        | shifted3 & 0x380000 | shifted3 & 0x1c00000 | shifted3 & 0xe000000
                        | dirty1 << 27 & 0x70000000,
                        dirty1 >> 3 & 0x3ffffe | dirty2Shift21 & 0x1c00000 | dirty2Shift21 & 0xe000000
                        | dirty2 << 9 & 0x70000000,
                        dirty2 >> 21 & 0x3fe | dirty3Shift9 & 0x1c00 | dirty3Shift9 & 0xe000 | 0x70000 & dirty3Shift9
                        | 0x380000 & dirty3Shift9 | dirty3Shift9 & 0x1c00000 | dirty3Shift9 & 0xe000000
                        | dirty3Shift9 & 0x70000000,
                        dirty3 >> 21 & 0xe);
                composer.end(false);
            }
            // The two end(true) calls close the black box and then the column, in reverse order of
            // opening.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            PanesRestart restart = new PanesRestart();
            restart.sessions = sessions;
            restart.layoutMode = layoutMode;
            restart.focusedId = focusedId;
            restart.cursorStyle = cursorStyle;
            restart.onFocus = onFocus;
            restart.onClose = onClose;
            restart.onRename = onRename;
            restart.theme = theme;
            restart.typeface = typeface;
            restart.fontSize = fontSize;
            restart.onInput = onInput;
            restart.selectionEnabled = selectionEnabled;
            restart.cursorBlink = cursorBlink;
            restart.showScrollbar = showScrollbar;
            restart.onResize = onResize;
            restart.onScroll = onScroll;
            restart.onCopy = onCopy;
            restart.onPaste = onPaste;
            restart.onMouse = onMouse;
            restart.onKey = onKey;
            restart.onGesture = onGesture;
            restart.onRegister = onRegister;
            restart.onLayoutModeChange = onLayoutModeChange;
            restart.onAddPane = onAddPane;
            restart.onClosePanes = onClosePanes;
            restart.modifier = modifier;
            restart.onSelectAll = onSelectAll;
            restart.onOpenUrl = onOpenUrl;
            restart.onDrag = onDrag;
            restart.onZoom = onZoom;
            restart.onMove = onMove;
            restart.onSwap = onSwap;
            restart.onDetach = onDetach;
            restart.blinkInterval = blinkInterval;
            restart.onImeShown = onImeShown;
            restart.onImeHidden = onImeHidden;
            restart.onAttach = onAttach;
            restart.onUnregister = onUnregister;
            VarHandle.storeStoreFence();
            restartScope.updateScope(restart);
        }
    }

    /**
     * Composes the header row above the panes: a label with the pane count, a button that toggles
     * the layout mode, add and close buttons, and a faint divider placed under the row.
     */
    public static final void paneHeader(LayoutMode layoutMode, int paneCount, Fn1 onLayoutModeChange, Fn0 onAddPane,
            Fn0 onClosePanes, UiComposer composer, int changed) {
        composer.startRestartGroup(1775524528);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInt(layoutMode.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInt(paneCount) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onLayoutModeChange) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onAddPane) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onClosePanes) ? 16384 : 8192;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            FillModifier fillWidth = Sizes.fillWidth;
            LocalKey colorKey = ColorLocals.colorScheme;
            // The row background uses surfaceVariant from the current color scheme; padding is
            // applied after the background, so the color spans the padded area.
            UiModifier headerModifier = UiHelpers.paddingWithDefaults(Widgets.background(fillWidth,
                    ((ThemeColors) composer.consume(colorKey)).surfaceVariant, Misc.rectShape), 12.0F, 0.0F, 4.0F,
                    0.0F, 10);
            VerticalAlign centerVertically = UiConstants.alignCenterVertically;
            RowPolicy rowPolicy = Rows.rowPolicy(Arrangements.start, centerVertically, composer, 48);
            int keyHashValue = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = Modifiers.materialize(composer, headerModifier);
            NodeCompanion.instance.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.layoutNode);
            } else {
                composer.useNode();
            }
            StateHelpers.setNodeProp(UiConstants.setMeasurePolicy, composer, rowPolicy);
            StateHelpers.setNodeProp(UiConstants.setLocalMap, composer, localMap);
            Integer keyHash = keyHashValue;
            StateHelpers.setNodeProp(UiConstants.setKeyHash, composer, keyHash);
            StateHelpers.initNode(composer);
            StateHelpers.setNodeProp(UiConstants.setModifier, composer, materialized);
            // Example: 1 gives "1 pane", 3 gives "3 panes" and 0 gives "0 panes".
            String label = paneCount + " pane" + (paneCount == 1 ? "" : "s");
            TextStyleSpec captionStyle = ((TypeScale) composer.consume(TypographyLocals.typography)).labelSmall;
            // The label uses onSurface at 0.7 alpha and weight 1, so it pushes the buttons to the
            // row's end.
            long labelColor = Colors.withAlpha(0.7F, ((ThemeColors) composer.consume(colorKey)).onSurface);
            Texts.text(label, new WeightModifier(1.0F, true), labelColor, 0L, null, null, 0L, 0L, 0, false, 0, 0,
                    captionStyle, composer, 0, 0, 131064);
            // The toggle lambda captures both onLayoutModeChange and layoutMode, so it is rebuilt
            // when the former's slot reads 256 or the latter's reads 4, both meaning changed.
            int toggleKeysChanged = ((dirty & 0x380) == 256 ? 1 : 0) | ((dirty & 0xe) == 4 ? 1 : 0);
            Object remembered = composer.rememberedValue();
            if (toggleKeysChanged != 0 || remembered == ComposerConsts.empty) {
                LayoutToggleLambda toggle = new LayoutToggleLambda(22);
                remembered = toggle;
                toggle.onChange = onLayoutModeChange;
                toggle.current = layoutMode;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(remembered);
            }
            Fn0 toggleAction = (Fn0) remembered;
            // ValueLambda(13) draws the mode icon from layoutMode; it is created fresh each
            // composition and wrapped under a fixed key.
            ValueLambda modeIcon = new ValueLambda(13);
            modeIcon.value = layoutMode;
            VarHandle.storeStoreFence();
            Widgets.iconButton(toggleAction, null, false, null, null,
                    Lambdas.composableLambda(-303364430, modeIcon, composer), composer, 1572864, 62);
            // dirty >> 9 & 0xe moves onAddPane's slot, bits 10 to 12, into iconButton's first
            // slot; onClosePanes uses >> 12 in the same way for its slot at bits 13 to 15.
            Widgets.iconButton(onAddPane, null, false, null, null, Arrangements.addIcon, composer,
                    dirty >> 9 & 0xe | 0x180000, 62);
            Widgets.iconButton(onClosePanes, null, false, null, null, Arrangements.closeIcon, composer,
                    dirty >> 12 & 0xe | 0x180000, 62);
            // end(true) closes the row, so the divider below is placed as a sibling under it
            // rather than inside it.
            composer.end(true);
            Widgets.divider(null, 0.0F, Colors.withAlpha(0.08F, ((ThemeColors) composer.consume(colorKey)).onSurface),
                    composer, 0, 3);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            PaneHeaderRestart restart = new PaneHeaderRestart(1);
            restart.layoutMode = layoutMode;
            restart.paneCount = paneCount;
            restart.onLayoutModeChange = onLayoutModeChange;
            restart.onAddPane = onAddPane;
            restart.onClosePanes = onClosePanes;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            restartScope.updateScope(restart);
        }
    }

    /**
     * Composes one terminal pane as a column: a header row with an optional drag indicator, the
     * title and a close button, then a clipped body holding either the terminal canvas with its
     * pointer handlers, scroll indicator, context menu and hidden input field, or a "Session
     * ended" label when terminal is null; with showHandles a resize handle sits at the body's
     * bottom end. Most remembered states use the sessionId comparison as their key, so showing a
     * different session resets zoom, drag, resize, scroll, selection, blink, IME and focus state.
     */
    public static final void terminalPane(String sessionId, String title, boolean focused, GridBuffer terminal,
            Fn0 onFocus, int displayMode, TerminalColors theme, Typeface typeface, float fontSize,
            boolean gesturesEnabled, Fn1 onInput, Fn1 onCopyText, Fn0 onSelect, Fn0 onClose, Fn3 onSizeChanged,
            Fn1 onZoom, float pixelScale, boolean showHandles, UiModifier modifier, Fn0 onDragStart,
            Fn1 onDragMove, Fn1 onResizeDrag, Fn0 onTap, Fn0 onLongPress, Fn3 onMouseEvent, Fn0 onCopy,
            Fn0 onPaste, boolean canPaste, Fn0 onSelectAll, boolean cursorBlink, boolean showCursor,
            int blinkInterval, Fn0 onImeShown, Fn0 onImeHidden, Fn2 onAttach, Fn1 onDetach, UiComposer composer,
            int changed, int defaultMask) {
        composer.startRestartGroup(-499658279);
        int withSessionId = changed | (composer.changed(sessionId) ? 4 : 2);
        boolean titleChanged = composer.changed(title);
        int sameBit1 = 16;
        int withTitle = withSessionId | (titleChanged ? 32 : 16);
        boolean focusedChanged = composer.changedBoolean(focused);
        int sameBit2 = 128;
        int withFocused = withTitle | (focusedChanged ? 256 : 128);
        boolean terminalChanged = composer.changedInstance(terminal);
        int sameBit3 = 1024;
        int withTerminal = withFocused | (terminalChanged ? 2048 : 1024);
        boolean onFocusChanged = composer.changedInstance(onFocus);
        int sameBit4 = 8192;
        int withOnFocus = withTerminal | (onFocusChanged ? 16384 : 8192);
        boolean displayModeChanged = composer.changedInt(displayMode);
        int sameBit5 = 65536;
        int withDisplayMode = withOnFocus | (displayModeChanged ? 131072 : 65536);
        boolean themeChanged = composer.changedInstance(theme);
        int sameBit6 = 524288;
        int withTheme = withDisplayMode | (themeChanged ? 1048576 : 524288);
        boolean typefaceChanged = composer.changedInstance(typeface);
        int sameBit7 = 4194304;
        int withTypeface = withTheme | (typefaceChanged ? 8388608 : 4194304);
        boolean fontSizeChanged = composer.changedFloat(fontSize);
        int sameBit8 = 33554432;
        int withFontSize = withTypeface | (fontSizeChanged ? 67108864 : 33554432);
        boolean gesturesChanged = composer.changedBoolean(gesturesEnabled);
        int sameBit9 = 268435456;
        int dirty = withFontSize | (gesturesChanged ? 536870912 : 268435456);
        // showHandles and modifier are not compared; 0x6c00000 presets the two lower bits of their
        // slots in dirty1, bits 22 to 23 and 25 to 26, so both count as unchanged in the skip
        // test.
        int dirty1Base = 0x6c00000 | (composer.changedInstance(onInput) ? 4 : 2)
                | (composer.changedInstance(onCopyText) ? 32 : 16) | (composer.changedInstance(onSelect) ? 256 : 128)
                | (composer.changedInstance(onClose) ? 2048 : 1024)
                | (composer.changedInstance(onSizeChanged) ? 16384 : 8192)
                | (composer.changedInstance(onZoom) ? 131072 : 65536)
                | (composer.changedFloat(pixelScale) ? 1048576 : 524288);
        // Bit i of defaultMask marks argument i as defaulted, counting sessionId as 0: 0x80000 is
        // 1 << 19 for onDragStart, and 0x100000 and 0x200000 mark onDragMove and onResizeDrag. A
        // defaulted argument's slot gets both lower bits (805306368, 6, 0x30), so it counts as
        // unchanged.
        int defaultDragStart = defaultMask & 0x80000;
        int dirty1 = dirty1Base | (defaultDragStart != 0 ? 805306368
                : composer.changedInstance(onDragStart) ? 536870912 : 268435456);
        int defaultDragMove = defaultMask & 0x100000;
        int dragMoveBits;
        if (defaultDragMove != 0) {
            dragMoveBits = 6;
        } else if (composer.changedInstance(onDragMove)) {
            dragMoveBits = 4;
        } else {
            dragMoveBits = 2;
        }
        int defaultResizeDrag = defaultMask & 0x200000;
        int dirty2 = (defaultResizeDrag != 0 ? dragMoveBits | 0x30
                : dragMoveBits | (composer.changedInstance(onResizeDrag) ? 32 : 16))
                | (composer.changedInstance(onTap) ? 256 : 128) | (composer.changedInstance(onLongPress) ? 2048 : 1024)
                | (composer.changedInstance(onMouseEvent) ? 16384 : 8192)
                | (composer.changedInstance(onCopy) ? 131072 : 65536)
                | (composer.changedInstance(onPaste) ? 1048576 : sameBit6)
                | (composer.changedBoolean(canPaste) ? 8388608 : sameBit7)
                | (composer.changedInstance(onSelectAll) ? 67108864 : sameBit8)
                | (composer.changedBoolean(cursorBlink) ? 536870912 : sameBit9);
        int dirty3 = (composer.changedBoolean(showCursor) ? 4 : 2)
                | (composer.changedInt(blinkInterval) ? 32 : sameBit1)
                | (composer.changedInstance(onImeShown) ? 256 : sameBit2)
                | (composer.changedInstance(onImeHidden) ? 2048 : sameBit3)
                | (composer.changedInstance(onAttach) ? 16384 : sameBit4)
                | (composer.changedInstance(onDetach) ? 131072 : sameBit5);
        Fn1 finalDragMove;
        Fn0 finalDragStart;
        Fn1 finalResizeDrag;
        if (composer.shouldExecute(dirty & 1,
                (dirty & 0x12492493) != 306783378 || (dirty1 & 0x12492493) != 306783378
                || (dirty2 & 0x12492493) != 306783378 || (dirty3 & 0x12493) != 74898)) {
            composer.startDefaults();
            Object empty = ComposerConsts.empty;
            Fn0 dragStart;
            // Bit 0 set with defaults still valid skips the defaults group and keeps the passed
            // callbacks as they are.
            if ((changed & 1) != 0 && !composer.isDefaultsInvalid()) {
                composer.skipToGroupEnd();
                dragStart = onDragStart;
                finalResizeDrag = onResizeDrag;
            } else {
                // A defaulted callback is replaced by an object kept in its own remembered slot
                // and created once, so the replacement keeps the same identity across compositions
                // and does not trigger the rebuild tests below.
                if (defaultDragStart != 0) {
                    Object noOp = composer.rememberedValue();
                    if (noOp == empty) {
                        noOp = new IndexedFactory(27);
                        composer.updateRememberedValue(noOp);
                    }
                    dragStart = (Fn0) noOp;
                } else {
                    dragStart = onDragStart;
                }
                Fn1 dragMove;
                if (defaultDragMove != 0) {
                    Object noOp = composer.rememberedValue();
                    if (noOp == empty) {
                        noOp = new IndexedCallback(19);
                        composer.updateRememberedValue(noOp);
                    }
                    dragMove = (Fn1) noOp;
                } else {
                    dragMove = onDragMove;
                }
                if (defaultResizeDrag != 0) {
                    Object noOp = composer.rememberedValue();
                    if (noOp == empty) {
                        // onDragMove is reassigned to the resolved value on every path through
                        // this block, so the dragMove local below reads the default when one
                        // applied.
                        onDragMove = dragMove;
                        noOp = new IndexedCallback(19);
                        composer.updateRememberedValue(noOp);
                    } else {
                        onDragMove = dragMove;
                    }
                    finalResizeDrag = (Fn1) noOp;
                } else {
                    onDragMove = dragMove;
                    finalResizeDrag = onResizeDrag;
                }
            }
            composer.endDefaults();
            // sessionBits == 4 means sessionId compared different in this composition; each
            // remembered slot guarded by that test is rebuilt when the pane shows a different
            // session.
            int sessionBits = dirty & 0xe;
            Fn1 dragMove = onDragMove;
            int zoomKeyChanged = sessionBits == 4 ? 1 : 0;
            Object rememberedZoom = composer.rememberedValue();
            if (zoomKeyChanged != 0 || rememberedZoom == empty) {
                // A null zoom override means no pinch zoom is active, and effectiveFontSize falls
                // back to fontSize.
                rememberedZoom = StateHelpers.mutableStateOf(null);
                composer.updateRememberedValue(rememberedZoom);
            }
            MutState zoomOverride = (MutState) rememberedZoom;
            Float zoomValue = (Float) zoomOverride.getValue();
            float effectiveFontSize;
            if (zoomValue != null) {
                effectiveFontSize = zoomValue;
            } else {
                effectiveFontSize = fontSize;
            }
            // fontSizeState holds the latest effective size, so gesture handlers read the current
            // value without being rebuilt.
            MutState fontSizeState = StateHelpers.rememberUpdated(effectiveFontSize, composer);
            // Cell metrics are measured again when the typeface, the effective size or pixelScale
            // changes; (dirty1 & 0x380000) == 1048576 is the changed reading of pixelScale's slot.
            boolean metricsInputsChanged = composer.changed(typeface) | composer.changedFloat(effectiveFontSize)
                    | (dirty1 & 0x380000) == 1048576;
            Object rememberedMetrics = composer.rememberedValue();
            if (metricsInputsChanged || rememberedMetrics == empty) {
                // The Paint's text size is effectiveFontSize times pixelScale, so 14 at scale 2.5
                // gives 35; the pair holds the width of "M" first and the font spacing second, and
                // the second serves below as the height of one row.
                Paint paint = new Paint();
                paint.setTypeface(typeface);
                paint.setTextSize(effectiveFontSize * pixelScale);
                rememberedMetrics = StateHelpers.pairOf(paint.measureText("M"), paint.getFontSpacing());
                composer.updateRememberedValue(rememberedMetrics);
            }
            ValuePair charMetrics = (ValuePair) rememberedMetrics;
            Object rememberedScope = composer.rememberedValue();
            if (rememberedScope == empty) {
                rememberedScope = createLazyHolder(composer);
                composer.updateRememberedValue(rememberedScope);
            }
            TaskScope scope = (TaskScope) rememberedScope;
            int flingKeyChanged = sessionBits == 4 ? 1 : 0;
            Object rememberedFling = composer.rememberedValue();
            if (flingKeyChanged != 0 || rememberedFling == empty) {
                rememberedFling = new FlingHandler(scope);
                composer.updateRememberedValue(rememberedFling);
            }
            FlingHandler flingHandler = (FlingHandler) rememberedFling;
            int trackerKeyChanged = sessionBits == 4 ? 1 : 0;
            Object rememberedTracker = composer.rememberedValue();
            if (trackerKeyChanged != 0 || rememberedTracker == empty) {
                rememberedTracker = new DragTracker();
                composer.updateRememberedValue(rememberedTracker);
            }
            DragTracker dragTracker = (DragTracker) rememberedTracker;
            int originKeyChanged = sessionBits == 4 ? 1 : 0;
            Object rememberedOrigin = composer.rememberedValue();
            if (originKeyChanged != 0 || rememberedOrigin == empty) {
                rememberedOrigin = StateHelpers.mutableStateOf(null);
                composer.updateRememberedValue(rememberedOrigin);
            }
            MutState resizeOrigin = (MutState) rememberedOrigin;
            int cellsKeyChanged = sessionBits == 4 ? 1 : 0;
            Object rememberedCells = composer.rememberedValue();
            if (cellsKeyChanged != 0 || rememberedCells == empty) {
                rememberedCells = StateHelpers.mutableStateOf(null);
                composer.updateRememberedValue(rememberedCells);
            }
            MutState resizeCells = (MutState) rememberedCells;
            MutState onSizeChangedState = StateHelpers.rememberUpdated(onSizeChanged, composer);
            MutState onZoomState = StateHelpers.rememberUpdated(onZoom, composer);
            MutState metricsState = StateHelpers.rememberUpdated(charMetrics, composer);
            int resizingKeyChanged = sessionBits == 4 ? 1 : 0;
            Object rememberedResizing = composer.rememberedValue();
            if (resizingKeyChanged != 0 || rememberedResizing == empty) {
                rememberedResizing = StateHelpers.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedResizing);
            }
            MutState resizing = (MutState) rememberedResizing;
            Boolean resizingValue = (Boolean) resizing.getValue();
            resizingValue.getClass();
            MutState resizingState = StateHelpers.rememberUpdated(resizingValue, composer);
            int fontChangedKeyChanged = sessionBits == 4 ? 1 : 0;
            Object rememberedFontChanged = composer.rememberedValue();
            if (fontChangedKeyChanged != 0 || rememberedFontChanged == empty) {
                rememberedFontChanged = StateHelpers.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedFontChanged);
            }
            MutState fontChanged = (MutState) rememberedFontChanged;
            int lastFontKeyChanged = sessionBits == 4 ? 1 : 0;
            Object rememberedLastFont = composer.rememberedValue();
            if (lastFontKeyChanged != 0 || rememberedLastFont == empty) {
                rememberedLastFont = StateHelpers.mutableStateOf(effectiveFontSize);
                composer.updateRememberedValue(rememberedLastFont);
            }
            MutState lastFontSize = (MutState) rememberedLastFont;
            // lastFontSize follows the effective size; when they differ it is updated and
            // fontChanged is set to true. This method only sets fontChanged to true, and the same
            // state goes to FontChangeEffect and to the relayout decision below.
            if (((Number) lastFontSize.getValue()).floatValue() != effectiveFontSize) {
                lastFontSize.setValue(effectiveFontSize);
                fontChanged.setValue(Boolean.TRUE);
            }
            Float fontSizeKey = effectiveFontSize;
            // FontChangeEffect is rebuilt when any captured state object differs, and it is
            // launched keyed by the effective font size, so each size change restarts it.
            boolean fontEffectChanged = composer.changed(zoomOverride) | composer.changed(resizeCells)
                    | composer.changed(metricsState) | composer.changed(onSizeChangedState)
                    | composer.changed(fontChanged);
            Object fontEffect = composer.rememberedValue();
            MutState metrics;
            if (!fontEffectChanged && fontEffect != empty) {
                metrics = metricsState;
            } else {
                MutState fontChangedRef;
                MutState cellsRef;
                MutState sizeChangedRef;
                fontEffect = new FontChangeEffect(metrics = metricsState, sizeChangedRef = onSizeChangedState,
                        zoomOverride, cellsRef = resizeCells, fontChangedRef = fontChanged, null, 5);
                onSizeChangedState = sizeChangedRef;
                resizeCells = cellsRef;
                fontChanged = fontChangedRef;
                composer.updateRememberedValue(fontEffect);
            }
            launchedEffect((Fn2) fontEffect, composer, fontSizeKey);
            int scrollRowKeyChanged = sessionBits == 4 ? 1 : 0;
            Object rememberedScrollRow = composer.rememberedValue();
            if (scrollRowKeyChanged != 0 || rememberedScrollRow == empty) {
                rememberedScrollRow = new IntState(0);
                composer.updateRememberedValue(rememberedScrollRow);
            }
            IntState scrollRow = (IntState) rememberedScrollRow;
            int pointerKeyChanged = sessionBits == 4 ? 1 : 0;
            Object rememberedPointer = composer.rememberedValue();
            if (pointerKeyChanged != 0 || rememberedPointer == empty) {
                rememberedPointer = StateHelpers.mutableStateOf(Offsets.packed(0L));
                composer.updateRememberedValue(rememberedPointer);
            }
            MutState pointerPosition = (MutState) rememberedPointer;
            int selectionKeyChanged = sessionBits == 4 ? 1 : 0;
            Object rememberedSelection = composer.rememberedValue();
            if (selectionKeyChanged != 0 || rememberedSelection == empty) {
                rememberedSelection = StateHelpers.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedSelection);
            }
            MutState selectionActive = (MutState) rememberedSelection;
            TerminalViewState viewState = TerminalCanvas.rememberState(composer);
            boolean viewStateChanged = composer.changedInstance(viewState);
            Object viewStateEffect = composer.rememberedValue();
            if (viewStateChanged || viewStateEffect == empty) {
                // ViewStateEffect is keyed by sessionId, so it restarts when the pane shows
                // another session.
                viewStateEffect = new ViewStateEffect(viewState, null, 1);
                composer.updateRememberedValue(viewStateEffect);
            }
            launchedEffect((Fn2) viewStateEffect, composer, sessionId);
            Integer scrollKey = scrollRow.getIntValue();
            boolean scrollSyncChanged = composer.changed(selectionActive) | composer.changedInstance(viewState);
            Object scrollSync = composer.rememberedValue();
            if (scrollSyncChanged || scrollSync == empty) {
                // This StateSyncEffect restarts whenever scrollRow's current value changes, since
                // that value is its key.
                scrollSync = new StateSyncEffect(viewState, selectionActive, null, 2);
                composer.updateRememberedValue(scrollSync);
            }
            launchedEffect((Fn2) scrollSync, composer, scrollKey);
            Integer displayModeKey = displayMode;
            int terminalBits = dirty & 0x1c00;
            // terminal counts as changed when its slot reads 2048, or when the slot's high bit
            // 0x1000 is set and a reference comparison says different; the same test recurs for
            // each handler below that captures terminal.
            boolean modeSyncChanged = (terminalBits == 2048 || (dirty & 0x1000) != 0 && composer.changedInstance(terminal))
                    | composer.changed(scrollRow);
            Object modeSync = composer.rememberedValue();
            if (modeSyncChanged || modeSync == empty) {
                // This StateSyncEffect is keyed by displayMode, so a mode change restarts it with
                // the current terminal and scrollRow.
                modeSync = new StateSyncEffect(terminal, scrollRow, null, 3);
                composer.updateRememberedValue(modeSync);
            }
            Fn2 modeSyncBlock = (Fn2) modeSync;
            int shifted15 = dirty >> 15;
            launchedEffect(modeSyncBlock, composer, displayModeKey);
            // The attach lambda is rebuilt when onAttach (dirty3, bits 13 to 15), sessionId,
            // onFocus (dirty, bits 13 to 15), terminal, scrollRow or onDetach (dirty3, bits 16 to
            // 18) changes; the DisposableEffect keyed by sessionId runs it for each new session
            // and disposes the previous one.
            boolean attachChanged = (dirty3 & 0xe000) == 16384 | sessionBits == 4 | (dirty & 0xe000) == 16384
                    | (terminalBits == 2048 || (dirty & 0x1000) != 0 && composer.changedInstance(terminal)) | composer.changed(scrollRow)
                    | (dirty3 & 0x70000) == 131072;
            Object attach = composer.rememberedValue();
            if (attachChanged || attach == empty) {
                CapturingLambda attachLambda = new CapturingLambda(onAttach, sessionId, onFocus, terminal, scrollRow,
                        onDetach, 4);
                composer.updateRememberedValue(attachLambda);
                attach = attachLambda;
            }
            disposableEffect(sessionId, (Fn1) attach, composer);
            int blinkKeyChanged = sessionBits == 4 ? 1 : 0;
            Object rememberedBlink = composer.rememberedValue();
            if (blinkKeyChanged != 0 || rememberedBlink == empty) {
                rememberedBlink = new IntState(0);
                composer.updateRememberedValue(rememberedBlink);
            }
            IntState blinkTick = (IntState) rememberedBlink;
            int cursorKeyChanged = sessionBits == 4 ? 1 : 0;
            Object rememberedCursor = composer.rememberedValue();
            if (cursorKeyChanged != 0 || rememberedCursor == empty) {
                rememberedCursor = StateHelpers.mutableStateOf(Boolean.TRUE);
                composer.updateRememberedValue(rememberedCursor);
            }
            MutState cursorVisible = (MutState) rememberedCursor;
            int imeKeyChanged = sessionBits == 4 ? 1 : 0;
            Object rememberedIme = composer.rememberedValue();
            if (imeKeyChanged != 0 || rememberedIme == empty) {
                rememberedIme = StateHelpers.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedIme);
            }
            MutState imeVisible = (MutState) rememberedIme;
            // The IME counts as visible whenever the bottom IME inset is above 0 pixels at the
            // current density; the state is written on every composition.
            setImeVisible(imeVisible,
                    Insets.current(composer).ime.getBottom((DensityInfo) composer.consume(Locals.density)) > 0);
            int focusKeyChanged = sessionBits == 4 ? 1 : 0;
            Object rememberedFocused = composer.rememberedValue();
            if (focusKeyChanged != 0 || rememberedFocused == empty) {
                rememberedFocused = StateHelpers.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedFocused);
            }
            MutState focusedState = (MutState) rememberedFocused;
            // focusedState mirrors the focused argument on each composition so long-lived gesture
            // handlers can read it through a state.
            setFocused(focusedState, focused);
            Integer blinkKey = blinkInterval;
            // BlinkEffect is rebuilt when blinkInterval's slot (dirty3, bits 4 to 6) or focused's
            // slot (dirty, bits 7 to 9) reads changed, or when either captured state differs, and
            // it is relaunched whenever blinkInterval changes.
            boolean blinkChanged = (dirty3 & 0x70) == 32 | (dirty & 0x380) == 256 | composer.changed(cursorVisible)
                    | composer.changed(blinkTick);
            Object blink = composer.rememberedValue();
            if (blinkChanged || blink == empty) {
                BlinkEffect blinkEffect = new BlinkEffect(blinkInterval, focused, cursorVisible, blinkTick, null);
                composer.updateRememberedValue(blinkEffect);
                blink = blinkEffect;
            }
            launchedEffect((Fn2) blink, composer, blinkKey);
            long paneBackground;
            // A focused pane gets a 1-unit frame of the accent color at 0.6 alpha: the frame color
            // fills the pane, padding of 1 insets the content, and the black background then
            // covers everything inside the frame. An unfocused pane's frame uses the scheme
            // background.
            if (focused) {
                composer.startReplaceGroup(865638315);
                paneBackground = Colors.withAlpha(0.6F, ((ThemeColors) composer.consume(ColorLocals.colorScheme)).accent());
            } else {
                composer.startReplaceGroup(865639911);
                paneBackground = ((ThemeColors) composer.consume(ColorLocals.colorScheme)).background();
            }
            composer.endReplaceGroup();
            UiModifier paneModifier = UiHelpers.paddingAll(Widgets.backgroundColor(modifier, paneBackground), 1.0F);
            int colorMarker = Colors.companionMarker;
            UiModifier filledModifier = Widgets.backgroundColor(paneModifier, Colors.black);
            ColumnPolicy columnPolicy = Columns.columnPolicy(Arrangements.top, UiConstants.alignStart, composer, 0);
            int keyHashValue = Long.hashCode(ContextUtils.keyHash(composer));
            LocalMap localMap = composer.getCurrentLocalMap();
            UiModifier materialized = Modifiers.materialize(composer, filledModifier);
            NodeCompanion.instance.getClass();
            composer.startReusableNode();
            boolean inserting = composer.isInserting();
            IndexedFactory nodeFactory = NodeFactories.layoutNode;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            SwitchFn setPolicy = UiConstants.setMeasurePolicy;
            StateHelpers.setNodeProp(setPolicy, composer, columnPolicy);
            SwitchFn setLocals = UiConstants.setLocalMap;
            StateHelpers.setNodeProp(setLocals, composer, localMap);
            Integer keyHash = keyHashValue;
            SwitchFn setHash = UiConstants.setKeyHash;
            StateHelpers.setNodeProp(setHash, composer, keyHash);
            StateHelpers.initNode(composer);
            SwitchFn setMod = UiConstants.setModifier;
            StateHelpers.setNodeProp(setMod, composer, materialized);
            composer.startReplaceGroup(291778453);
            EmptyModifier emptyModifier = EmptyModifier.instance;
            UiModifier headerModifier = UiHelpers.paddingSymmetric(
                    Widgets.backgroundColor(Sizes.fillMaxWidth(emptyModifier),
                            Shortcuts.colorScheme(composer).surfaceContainer()), 8.0F, 2.0F);
            UiModifier headerWithInput;
            if (showHandles) {
                composer.startReplaceGroup(-10145410);
                // The draggable header handler is rebuilt when onSelect (dirty1, bits 7 to 9),
                // onDragStart (dirty1, bits 28 to 30) or onDragMove (dirty2, bits 1 to 3) reads
                // changed.
                int handlerKeyChanged = ((dirty1 & 0x380) == 256 ? 1 : 0) | ((dirty1 & 0x70000000) == 536870912 ? 1 : 0)
                        | ((dirty2 & 0xe) == 4 ? 1 : 0);
                Object handler = composer.rememberedValue();
                if (handlerKeyChanged == 0 && handler != empty) {
                    finalDragStart = dragStart;
                    finalDragMove = dragMove;
                } else {
                    handler = new DragHandler(finalDragStart = dragStart, onSelect, finalDragMove = dragMove, 2);
                    composer.updateRememberedValue(handler);
                }
                // pointerInput is keyed by sessionId, so header pointer handling restarts when the
                // session changes.
                headerWithInput = Pointers.pointerInput(headerModifier, sessionId, (PointerInputEventHandler) handler);
                composer.endReplaceGroup();
            } else {
                finalDragStart = dragStart;
                finalDragMove = dragMove;
                composer.startReplaceGroup(-8266872);
                // Without handles the header uses only onSelect, so the tap handler depends on
                // that slot alone.
                int handlerKeyChanged = (dirty1 & 0x380) == 256 ? 1 : 0;
                Object handler = composer.rememberedValue();
                if (handlerKeyChanged != 0 || handler == empty) {
                    handler = new TapHandler(2, onSelect);
                    composer.updateRememberedValue(handler);
                }
                headerWithInput = Pointers.pointerInput(headerModifier, sessionId, (PointerInputEventHandler) handler);
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();
            VerticalAlign centerVertically = UiConstants.alignCenterVertically;
            // The header row spreads its children with spaceBetween and centers them vertically,
            // putting the close button at the far end.
            RowPolicy rowPolicy = Rows.rowPolicy(Arrangements.spaceBetween, centerVertically, composer, 54);
            int rowKeyHash = Long.hashCode(ContextUtils.keyHash(composer));
            LocalMap rowLocals = composer.getCurrentLocalMap();
            UiModifier rowMaterialized = Modifiers.materialize(composer, headerWithInput);
            composer.startReusableNode();
            if (composer.isInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            StateHelpers.setNodeProp(setPolicy, composer, rowPolicy);
            StateHelpers.setNodeProp(setLocals, composer, rowLocals);
            NodeUtil.setKeyHash(rowKeyHash, composer, setHash, composer);
            StateHelpers.setNodeProp(setMod, composer, rowMaterialized);
            if (showHandles) {
                composer.startReplaceGroup(-878973793);
                VectorIcon dragIcon = ContextUtils.dragIndicatorIcon();
                long dragIconColor = Colors.withAlpha(0.7F, Shortcuts.colorScheme(composer).onSurfaceVariant);
                IconViews.icon(dragIcon, "Drag to move", Sizes.size(emptyModifier, 14.0F), dragIconColor, composer,
                        432, 0);
                StartCalls.spacer(composer, Sizes.width(emptyModifier, 4.0F));
            } else {
                composer.startReplaceGroup(-951169693);
            }
            composer.endReplaceGroup();
            TextStyleSpec titleStyle = Shortcuts.typography(composer).labelMedium;
            long titleColor;
            if (focused) {
                composer.startReplaceGroup(387305414);
                titleColor = Shortcuts.colorScheme(composer).accent();
            } else {
                composer.startReplaceGroup(387306671);
                titleColor = Shortcuts.colorScheme(composer).onSurfaceVariant;
            }
            composer.endReplaceGroup();
            WeightModifier titleWeight = new WeightModifier(1.0F, true);
            int shifted3 = dirty >> 3;
            // shifted3 & 0xe moves title's slot, bits 4 to 6, into the first slot of Texts.text.
            Texts.text(title, titleWeight, titleColor, 0L, null, null, 0L, 0L, 2, false, 1, 0, titleStyle, composer,
                    shifted3 & 0xe, 24960, 110584);
            // dirty1 >> 9 & 0xe moves onClose's slot, bits 10 to 12 of dirty1, into iconButton's
            // first slot.
            Widgets.iconButton(onClose, Sizes.size(emptyModifier, 24.0F), false, null, null,
                    Arrangements.closeButtonIcon, composer, dirty1 >> 9 & 0xe | 0x180030, 60);
            composer.endNode();
            // The body takes the height left under the header through weight 1 and clips drawing
            // to its bounds.
            UiModifier bodyModifier = Lambdas.clipToBounds(Sizes.fillMaxWidth(new WeightModifier(1.0F, true)));
            BoxAlign topStart = UiConstants.alignTopStart;
            BoxPolicy bodyPolicy = Boxes.boxPolicy(topStart, false);
            int bodyKeyHash = Long.hashCode(ContextUtils.keyHash(composer));
            LocalMap bodyLocals = composer.getCurrentLocalMap();
            UiModifier bodyMaterialized = Modifiers.materialize(composer, bodyModifier);
            composer.startReusableNode();
            if (composer.isInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            StateHelpers.setNodeProp(setPolicy, composer, bodyPolicy);
            StateHelpers.setNodeProp(setLocals, composer, bodyLocals);
            NodeUtil.setKeyHash(bodyKeyHash, composer, setHash, composer);
            StateHelpers.setNodeProp(setMod, composer, bodyMaterialized);
            UiConstants boxScope = UiConstants.boxScope;
            // A null terminal leaves no buffer to draw, so the pane shows a centered "Session
            // ended" label instead.
            if (terminal != null) {
                composer.startReplaceGroup(875255410);
                UiModifier fill = Sizes.fillMaxSize(emptyModifier);
                boolean sizeInputsChanged = composer.changed(resizeCells) | composer.changed(resizingState)
                        | composer.changed(resizeOrigin) | composer.changed(metrics)
                        | composer.changed(onSizeChangedState) | composer.changedInstance(scope);
                Object sizeHandler = composer.rememberedValue();
                if (sizeInputsChanged || sizeHandler == empty) {
                    MutState cellsRef;
                    MutState sizeChangedRef;
                    MutState metricsRef;
                    sizeHandler = new CapturingLambda(resizingState, metricsRef = metrics,
                            sizeChangedRef = onSizeChangedState, scope, cellsRef = resizeCells, resizeOrigin, 3);
                    metrics = metricsRef;
                    onSizeChangedState = sizeChangedRef;
                    resizeCells = cellsRef;
                    composer.updateRememberedValue(sizeHandler);
                }
                // Pointer layers are chained in this order: size changes, the selection handler,
                // the long-press and mouse handler, the tap handler and finally TerminalGestures,
                // each keyed by sessionId; each handler is rebuilt only when a state or callback
                // it captures changes.
                UiModifier sized = ComposeExt.onSizeChanged(fill, (Fn1) sizeHandler);
                boolean selectionInputsChanged = composer.changedInstance(viewState) | composer.changed(metrics)
                        | (terminalBits == 2048 || (dirty & 0x1000) != 0 && composer.changedInstance(terminal))
                        | composer.changed(selectionActive) | composer.changed(scrollRow);
                Object selectionHandler = composer.rememberedValue();
                if (selectionInputsChanged || selectionHandler == empty) {
                    MutState selectionRef;
                    selectionHandler = new PointerHandler(viewState, metrics, terminal,
                            selectionRef = selectionActive, scrollRow);
                    selectionActive = selectionRef;
                    composer.updateRememberedValue(selectionHandler);
                }
                UiModifier withSelection = Pointers.pointerInput(sized, sessionId,
                        (PointerInputEventHandler) selectionHandler);
                // (dirty2 & 0x1c00) == 2048 is the changed reading of onLongPress's slot, and
                // mouseBits == 16384 that of onMouseEvent.
                boolean longPressInputsChanged = (dirty2 & 0x1c00) == 2048 | composer.changed(metrics)
                        | (terminalBits == 2048 || (dirty & 0x1000) != 0 && composer.changedInstance(terminal))
                        | composer.changed(pointerPosition);
                int mouseBits = dirty2 & 0xe000;
                boolean longPressChanged = longPressInputsChanged | mouseBits == 16384;
                Object longPressHandler = composer.rememberedValue();
                if (longPressChanged || longPressHandler == empty) {
                    longPressHandler = new PointerHandler(onLongPress, metrics, terminal, onMouseEvent,
                            pointerPosition);
                    composer.updateRememberedValue(longPressHandler);
                }
                UiModifier withLongPress = Pointers.pointerInput(withSelection, sessionId,
                        (PointerInputEventHandler) longPressHandler);
                int tapBits = dirty2 & 0x380;
                boolean tapChanged = mouseBits == 16384 | tapBits == 256 | composer.changed(metrics)
                        | (terminalBits == 2048 || (dirty & 0x1000) != 0 && composer.changedInstance(terminal))
                        | composer.changed(pointerPosition) | composer.changed(scrollRow)
                        | composer.changedInstance(viewState);
                Object tapHandler = composer.rememberedValue();
                IntState scrollRowState;
                if (!tapChanged && tapHandler != empty) {
                    scrollRowState = scrollRow;
                } else {
                    TerminalViewState viewStateRef;
                    MutState metricsRef;
                    GestureHandler gestureHandler = new GestureHandler(onTap, onMouseEvent, metricsRef = metrics,
                            terminal, pointerPosition, viewStateRef = viewState, scrollRowState = scrollRow);
                    metrics = metricsRef;
                    viewState = viewStateRef;
                    composer.updateRememberedValue(gestureHandler);
                    tapHandler = gestureHandler;
                }
                UiModifier withTap = Pointers.pointerInput(withLongPress, sessionId,
                        (PointerInputEventHandler) tapHandler);
                // TerminalGestures captures most of the pane's state, so its key list has a term
                // for each captured value: tapBits for onTap, dirty1 bits 7 to 9 for onSelect,
                // dirty2 bits 28 to 30 for cursorBlink, dirty bits 28 to 30 for gesturesEnabled,
                // plus each captured state object.
                boolean gesturesInputsChanged = tapBits == 256
                        | (composer.changed(focusedState) | (dirty1 & 0x380) == 256 | composer.changed(blinkTick)
                                | composer.changedInstance(flingHandler) | composer.changedInstance(dragTracker))
                        | composer.changed(metrics) | (terminalBits == 2048 || (dirty & 0x1000) != 0 && composer.changedInstance(terminal))
                        | mouseBits == 16384 | (dirty2 & 0x70000000) == 536870912 | composer.changed(cursorVisible)
                        | composer.changed(imeVisible) | composer.changed(selectionActive)
                        | composer.changedInstance(viewState) | composer.changed(scrollRowState)
                        | (dirty & 0x70000000) == 536870912 | composer.changed(fontSizeState)
                        | composer.changed(zoomOverride) | composer.changed(resizeOrigin)
                        | composer.changedInstance(scope) | composer.changed(resizeCells)
                        | composer.changed(onSizeChangedState) | composer.changed(onZoomState);
                Object gestures = composer.rememberedValue();
                if (gesturesInputsChanged || gestures == empty) {
                    MutState cursorRef;
                    IntState scrollRowRef;
                    MutState metricsRef;
                    IntState blinkRef;
                    gestures = new TerminalGestures(onSelect, flingHandler, dragTracker, onTap, metricsRef = metrics,
                            cursorBlink, terminal, viewState, gesturesEnabled, fontSizeState, scope, focusedState,
                            blinkRef = blinkTick, onMouseEvent, imeVisible, cursorRef = cursorVisible,
                            selectionActive, scrollRowRef = scrollRowState, zoomOverride, resizeOrigin,
                            onSizeChangedState, onZoomState, resizeCells);
                    metrics = metricsRef;
                    cursorVisible = cursorRef;
                    scrollRowState = scrollRowRef;
                    blinkTick = blinkRef;
                    composer.updateRememberedValue(gestures);
                }
                UiModifier withGestures = Pointers.pointerInput(withTap, sessionId,
                        (PointerInputEventHandler) gestures);
                BoxPolicy canvasPolicy = Boxes.boxPolicy(topStart, false);
                int canvasKeyHash = Long.hashCode(ContextUtils.keyHash(composer));
                LocalMap canvasLocals = composer.getCurrentLocalMap();
                UiModifier canvasMaterialized = Modifiers.materialize(composer, withGestures);
                composer.startReusableNode();
                if (composer.isInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                StateHelpers.setNodeProp(setPolicy, composer, canvasPolicy);
                StateHelpers.setNodeProp(setLocals, composer, canvasLocals);
                NodeUtil.setKeyHash(canvasKeyHash, composer, setHash, composer);
                StateHelpers.setNodeProp(setMod, composer, canvasMaterialized);
                // The scroll position and clipboard are handed to the selection menu effect and
                // the dismiss lambda below.
                ScrollPos scrollPos = Widgets.rememberScroll(composer);
                ClipboardAccess clipboard = (ClipboardAccess) composer.consume(Locals.clipboard);
                int menuKeyChanged = sessionBits == 4 ? 1 : 0;
                Object rememberedMenu = composer.rememberedValue();
                if (menuKeyChanged != 0 || rememberedMenu == empty) {
                    rememberedMenu = StateHelpers.mutableStateOf(Boolean.FALSE);
                    composer.updateRememberedValue(rememberedMenu);
                }
                MutState menuVisible = (MutState) rememberedMenu;
                // lines is copied to a List from viewState.lines and used as the key of the
                // selection menu effect, so the effect restarts when the visible lines compare
                // different.
                List lines = Lists.toList(viewState.lines);
                boolean menuInputsChanged = composer.changedInstance(viewState) | composer.changedInstance(scrollPos)
                        | composer.changedInstance(clipboard) | composer.changed(scrollRowState);
                boolean copyTextChanged;
                // onCopyText's slot is bits 4 to 6 of dirty1. It counts as changed when the slot
                // reads 32, or when the slot XOR 0x30 exceeds 32 (as for slots 0 and 64) and
                // composer.changed reports a difference; slots 16 and 48 skip the comparison and
                // count as unchanged.
                if (((dirty1 & 0x70 ^ 0x30) <= 32 || !composer.changed(onCopyText)) && (dirty1 & 0x30) != 32) {
                    copyTextChanged = false;
                } else {
                    copyTextChanged = true;
                }
                boolean menuEffectChanged = menuInputsChanged | copyTextChanged | (dirty2 & 0x70000) == 131072
                        | (dirty2 & 0x380000) == 1048576 | (dirty2 & 0xe000000) == 67108864
                        | composer.changed(menuVisible);
                Object rememberedMenuEffect = composer.rememberedValue();
                Object menuEffect;
                MutState menuVisibleState;
                if (!menuEffectChanged && rememberedMenuEffect != empty) {
                    menuVisibleState = menuVisible;
                    menuEffect = rememberedMenuEffect;
                } else {
                    TerminalViewState viewStateRef;
                    ScrollPos scrollPosRef;
                    IntState scrollRowRef;
                    menuEffect = new SelectionMenuEffect(viewStateRef = viewState, scrollPosRef = scrollPos, onCopy,
                            onPaste, onSelectAll, clipboard, onCopyText, scrollRowRef = scrollRowState,
                            menuVisibleState = menuVisible, null);
                    viewState = viewStateRef;
                    scrollPos = scrollPosRef;
                    scrollRowState = scrollRowRef;
                    composer.updateRememberedValue(menuEffect);
                }
                launchedEffect((Fn2) menuEffect, composer, lines);
                int scrollRowValue = scrollRowState.getIntValue();
                int selectionColor = ColorConv.toArgb(Colors.withAlpha(0.25F, Shortcuts.colorScheme(composer).accent()));
                int cursorColor = ColorConv.toArgb(Shortcuts.colorScheme(composer).accent());
                boolean relayout;
                // The canvas is asked to relayout while a zoom override is set, while a resize is
                // under way, or once the font size has changed.
                if ((Float) zoomOverride.getValue() == null && !(Boolean) resizing.getValue()
                        && !hasFontSizeChanged(fontChanged)) {
                    relayout = false;
                } else {
                    relayout = true;
                }
                // render gets the effective font size rather than fontSize, so a pinch zoom shows
                // without changing the caller's value; selection uses the accent at 0.25 alpha and
                // the cursor the solid accent, both converted to ARGB ints.
                TerminalCanvas.render(terminal, theme, typeface, effectiveFontSize, displayMode, 1.0F, scrollRowValue,
                        viewState, selectionColor, cursorColor, showCursor, Sizes.fillMaxSize(emptyModifier), null,
                        relayout, composer,
                        dirty >> 9 & 0xe | 0x30048 | shifted15 & 0x70 | shifted15 & 0x380 | shifted3 & 0xe000
                        | 0x1000000,
                        dirty3 & 0xe | 0x30, 4096);
                int currentRow = viewState.currentRow();
                boolean atBottom = viewState.isAtBottom();
                float rowFloat = viewState.currentRow();
                // The indicator spans one row: with a row height of 40 pixels and current row 10
                // it runs from 400 to 440, and the row height is passed again as the last float.
                float rowOffset = ((Number) charMetrics.getSecond()).floatValue() * rowFloat;
                float nextRow = viewState.currentRow() + 1;
                Widgets.scrollIndicator(scrollPos, currentRow, atBottom, rowOffset,
                        ((Number) charMetrics.getSecond()).floatValue() * nextRow,
                        ((Number) charMetrics.getSecond()).floatValue(), composer, 0, 0);
                // The context menu is composed only when at least one of onCopy, onPaste and
                // onSelectAll is non-null; a null one is replaced by a remembered
                // IndexedFactory(27) inside its own replace group, so MenuActions always gets
                // three actions.
                if (onCopy == null && onPaste == null && onSelectAll == null) {
                    composer.startReplaceGroup(715458214);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(855443984);
                    boolean menuShown = isMenuVisible(menuVisibleState);
                    Fn0 copyAction;
                    if (onCopy == null) {
                        composer.startReplaceGroup(855632836);
                        Object noOp = composer.rememberedValue();
                        if (noOp == empty) {
                            noOp = new IndexedFactory(27);
                            composer.updateRememberedValue(noOp);
                        }
                        copyAction = (Fn0) noOp;
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1219325488);
                        composer.endReplaceGroup();
                        copyAction = onCopy;
                    }
                    Fn0 pasteAction;
                    if (onPaste == null) {
                        composer.startReplaceGroup(855703268);
                        Object noOp = composer.rememberedValue();
                        if (noOp == empty) {
                            noOp = new IndexedFactory(27);
                            composer.updateRememberedValue(noOp);
                        }
                        pasteAction = (Fn0) noOp;
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1219323216);
                        composer.endReplaceGroup();
                        pasteAction = onPaste;
                    }
                    Fn0 selectAllAction;
                    if (onSelectAll == null) {
                        composer.startReplaceGroup(855943332);
                        Object noOp = composer.rememberedValue();
                        if (noOp == empty) {
                            noOp = new IndexedFactory(27);
                            composer.updateRememberedValue(noOp);
                        }
                        selectAllAction = (Fn0) noOp;
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1219315441);
                        composer.endReplaceGroup();
                        selectAllAction = onSelectAll;
                    }
                    MenuActions menuActions = new MenuActions(copyAction, pasteAction, canPaste, null, false,
                            selectAllAction);
                    // The dismiss lambda captures the menu state, viewState and scrollPos, and is
                    // rebuilt when any of them differs.
                    boolean dismissChanged = composer.changed(menuVisibleState) | composer.changedInstance(viewState)
                            | composer.changedInstance(scrollPos);
                    Object dismiss = composer.rememberedValue();
                    if (dismissChanged || dismiss == empty) {
                        dismiss = new MenuDismissLambda(viewState, scrollPos, menuVisibleState, 1);
                        composer.updateRememberedValue(dismiss);
                    }
                    Widgets.contextMenu(menuShown, menuActions, (Fn0) dismiss, composer, 0);
                    composer.endReplaceGroup();
                }
                boolean inputActive;
                // The hidden field is active only while the pane is focused, the cursorVisible
                // state is true and cursorBlink is set.
                if (focused && isCursorVisible(cursorVisible) && cursorBlink) {
                    inputActive = true;
                } else {
                    inputActive = false;
                }
                // The key pair changes with every blink tick, so hiddenInputField's ImeEffect
                // restarts on each tick as well as when inputActive flips.
                ValuePair inputKey = StateHelpers.pairOf(readInt(blinkTick), inputActive);
                boolean inputChanged = composer.changed(scrollRowState) | (dirty1 & 0xe) == 4;
                Object inputHandler = composer.rememberedValue();
                if (inputChanged || inputHandler == empty) {
                    // KeyEventLambda with selector 18 captures onInput and scrollRowState; it is
                    // rebuilt when onInput's slot, bits 1 to 3 of dirty1, reads changed or
                    // scrollRowState differs.
                    inputHandler = new KeyEventLambda(onInput, scrollRowState, 18);
                    composer.updateRememberedValue(inputHandler);
                }
                // dirty3 << 3 & 0xfc00 moves onImeShown's slot from bits 7 to 9 to bits 10 to 12
                // and onImeHidden's from bits 10 to 12 to bits 13 to 15, the positions
                // hiddenInputField gives those arguments; its other slots stay 0 and are compared
                // there.
                hiddenInputField(inputActive, (Fn1) inputHandler, inputKey, onImeShown, onImeHidden, composer,
                        dirty3 << 3 & 0xfc00);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(943587687);
                UiModifier fill = Sizes.fillMaxSize(emptyModifier);
                BoxPolicy endedPolicy = Boxes.boxPolicy(UiConstants.alignCenter, false);
                int endedKeyHash = Long.hashCode(ContextUtils.keyHash(composer));
                LocalMap endedLocals = composer.getCurrentLocalMap();
                UiModifier endedMaterialized = Modifiers.materialize(composer, fill);
                composer.startReusableNode();
                if (composer.isInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                StateHelpers.setNodeProp(setPolicy, composer, endedPolicy);
                StateHelpers.setNodeProp(setLocals, composer, endedLocals);
                NodeUtil.setKeyHash(endedKeyHash, composer, setHash, composer);
                StateHelpers.setNodeProp(setMod, composer, endedMaterialized);
                Texts.text("Session ended", null, Colors.withAlpha(0.5F, Colors.gray), 0L, null, null, 0L, 0L, 0,
                        false, 0, 0, Shortcuts.typography(composer).bodyLarge, composer, 390, 0, 131066);
                composer.endNode();
                composer.endReplaceGroup();
            }
            if (showHandles) {
                composer.startReplaceGroup(944055601);
                BoxAlign bottomEnd = UiConstants.alignBottomEnd;
                // The resize handle is a 24-unit box aligned to the bottom end of the body.
                UiModifier handleModifier = Sizes.size(boxScope.align(emptyModifier, bottomEnd), 24.0F);
                boolean dragStartDefaulted = (dirty1 & 0x70000000) == 536870912;
                // dragStartDefaulted is true when onDragStart's slot, bits 28 to 30 of dirty1,
                // reads changed; (dirty2 & 0x70) == 32 is the same reading for onResizeDrag.
                boolean resizeInputsChanged = composer.changed(resizing) | dragStartDefaulted
                        | composer.changed(resizeOrigin) | composer.changed(metrics) | composer.changed(resizeCells)
                        | composer.changed(onSizeChangedState) | (dirty2 & 0x70) == 32;
                Object resizeHandler = composer.rememberedValue();
                ReadState resizingFlag;
                if (!resizeInputsChanged && resizeHandler != empty) {
                    resizingFlag = resizing;
                } else {
                    MutState resizingRef;
                    // The resize GestureHandler gets the resolved finalDragStart and
                    // finalResizeDrag, so defaulted callbacks reach it as their remembered
                    // replacements.
                    resizeHandler = new GestureHandler(finalDragStart, resizingRef = resizing, metrics,
                            onSizeChangedState, resizeOrigin, resizeCells, finalResizeDrag);
                    resizingFlag = resizingRef;
                    composer.updateRememberedValue(resizeHandler);
                }
                UiModifier resizeModifier = Pointers.pointerInput(handleModifier, sessionId,
                        (PointerInputEventHandler) resizeHandler);
                BoxPolicy handlePolicy = Boxes.boxPolicy(topStart, false);
                int handleKeyHash = Long.hashCode(ContextUtils.keyHash(composer));
                LocalMap handleLocals = composer.getCurrentLocalMap();
                UiModifier handleMaterialized = Modifiers.materialize(composer, resizeModifier);
                composer.startReusableNode();
                if (composer.isInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                StateHelpers.setNodeProp(setPolicy, composer, handlePolicy);
                StateHelpers.setNodeProp(setLocals, composer, handleLocals);
                NodeUtil.setKeyHash(handleKeyHash, composer, setHash, composer);
                StateHelpers.setNodeProp(setMod, composer, handleMaterialized);
                VectorIcon resizeIcon = ContextUtils.dragIndicatorIcon();
                long resizeIconColor;
                // The handle icon uses the accent color while resizing and onSurfaceVariant at 0.6
                // alpha otherwise.
                if ((Boolean) resizingFlag.getValue()) {
                    composer.startReplaceGroup(-1114686196);
                    resizeIconColor = Shortcuts.colorScheme(composer).accent();
                } else {
                    composer.startReplaceGroup(-1114684393);
                    resizeIconColor = Colors.withAlpha(0.6F, Shortcuts.colorScheme(composer).onSurfaceVariant);
                }
                composer.endReplaceGroup();
                IconViews.icon(resizeIcon, "Drag to resize", boxScope.align(Sizes.size(emptyModifier, 16.0F), bottomEnd),
                        resizeIconColor, composer, 48, 0);
                composer.endNode();
            } else {
                composer.startReplaceGroup(798595045);
            }
            composer.endReplaceGroup();
            // The two endNode calls close the body box and then the pane's outer column.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
            // On a skip no defaults were resolved, so the restart lambda gets the callbacks
            // exactly as passed.
            finalDragStart = onDragStart;
            finalDragMove = onDragMove;
            finalResizeDrag = onResizeDrag;
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // PaneRestart receives the resolved callbacks together with the caller's changed and
            // defaultMask, so a restart resolves defaults again from the same mask.
            restartScope.updateScope(new PaneRestart(sessionId, title, focused, terminal, onFocus, displayMode, theme,
                    typeface, fontSize, gesturesEnabled, onInput, onCopyText, onSelect, onClose, onSizeChanged, onZoom,
                    pixelScale, showHandles, modifier, finalDragStart, finalDragMove, finalResizeDrag, onTap,
                    onLongPress, onMouseEvent, onCopy, onPaste, canPaste, onSelectAll, cursorBlink, showCursor,
                    blinkInterval, onImeShown, onImeHidden, onAttach, onDetach, changed, defaultMask));
        }
    }

    /**
     * Unboxes the state's value; a null value throws NullPointerException on unboxing and a
     * non-Boolean one throws ClassCastException, as in the two similar readers below.
     */
    public static final boolean hasFontSizeChanged(MutState state) {
        return (Boolean) state.getValue();
    }

    public static final int readInt(IntState state) {
        return state.getIntValue();
    }

    public static final boolean isCursorVisible(MutState state) {
        return (Boolean) state.getValue();
    }

    /**
     * Writes visible as a boxed Boolean; terminalPane calls this on each composition with the
     * current IME inset test.
     */
    public static final void setImeVisible(MutState state, boolean visible) {
        state.setValue(visible);
    }

    public static final void setFocused(MutState state, boolean focused) {
        state.setValue(focused);
    }

    public static final boolean isMenuVisible(MutState state) {
        return (Boolean) state.getValue();
    }

    /**
     * Composes one session entry: a clickable column whose background is primaryContainer when
     * selected, holding a row with an optional round icon, the title and an exit notice, and below
     * it a right-aligned row of action buttons. Pin, notification and share buttons appear only
     * when their callback or flag is present, while rename, info and close are drawn whenever the
     * body runs.
     */
    public static final void sessionRow(SessionEntry session, String iconPath, boolean selected, boolean pinned,
            Fn0 onClick, Fn0 onClose, Fn0 onInfo, Fn0 onRename, Fn0 onShare, Fn0 onTogglePin,
            boolean notificationsOn, Fn0 onToggleNotifications, boolean showNotificationToggle, UiComposer composer,
            int changed) {
        composer.startRestartGroup(-1677708429);
        int withSession = changed | (composer.changed(session) ? 4 : 2);
        int withIcon = withSession | (composer.changed(iconPath) ? 32 : 16);
        int dirty = withIcon | (composer.changedBoolean(selected) ? 256 : 128)
                | (composer.changedBoolean(pinned) ? 2048 : 1024) | (composer.changedInstance(onClick) ? 16384 : 8192)
                | (composer.changedInstance(onClose) ? 131072 : 65536)
                | (composer.changedInstance(onInfo) ? 1048576 : 524288)
                | (composer.changedInstance(onRename) ? 8388608 : 4194304)
                | (composer.changedInstance(onShare) ? 67108864 : 33554432)
                | (composer.changedInstance(onTogglePin) ? 536870912 : 268435456);
        int dirty1 = (!composer.changedBoolean(notificationsOn) ? 2 : 4)
                | (composer.changedInstance(onToggleNotifications) ? 32 : 16)
                | (composer.changedBoolean(showNotificationToggle) ? 256 : 128);
        // The skip test covers the force bit, all ten slots of dirty, and the three slots of
        // dirty1.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x93) != 146)) {
            FillModifier fillWidth = Sizes.fillWidth;
            long rowBackground;
            if (selected) {
                composer.startReplaceGroup(-1665000539);
                rowBackground = ((ThemeColors) composer.consume(ColorLocals.colorScheme)).primaryContainer;
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1664999586);
                composer.end(false);
                rowBackground = Colors.transparent;
            }
            // clickable sits between background and padding, so the whole padded area, not just
            // the content inside it, responds to onClick.
            UiModifier rowModifier = UiHelpers.paddingSymmetric(ComposeExt.clickable(
                    Widgets.background(fillWidth, rowBackground, Misc.rectShape), false, null, onClick, 15), 16.0F,
                    8.0F);
            VerticalArrangement top = Arrangements.top;
            HorizontalAlign start = UiConstants.alignStart;
            ColumnPolicy columnPolicy = Columns.columnPolicy(top, start, composer, 0);
            int keyHashValue = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = Modifiers.materialize(composer, rowModifier);
            NodeCompanion.instance.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            IndexedFactory nodeFactory = NodeFactories.layoutNode;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            SwitchFn setPolicy = UiConstants.setMeasurePolicy;
            StateHelpers.setNodeProp(setPolicy, composer, columnPolicy);
            SwitchFn setLocals = UiConstants.setLocalMap;
            StateHelpers.setNodeProp(setLocals, composer, localMap);
            Integer keyHash = keyHashValue;
            SwitchFn setHash = UiConstants.setKeyHash;
            StateHelpers.setNodeProp(setHash, composer, keyHash);
            StateHelpers.initNode(composer);
            SwitchFn setMod = UiConstants.setModifier;
            StateHelpers.setNodeProp(setMod, composer, materialized);
            VerticalAlign centerVertically = UiConstants.alignCenterVertically;
            RowPolicy rowPolicy = Rows.rowPolicy(Arrangements.start, centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap rowLocals = composer.currentLocalMap();
            UiModifier rowMaterialized = Modifiers.materialize(composer, fillWidth);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            StateHelpers.setNodeProp(setPolicy, composer, rowPolicy);
            StateHelpers.setNodeProp(setLocals, composer, rowLocals);
            NodeUtil.setKeyHash(rowKeyHash, composer, setHash, composer);
            StateHelpers.setNodeProp(setMod, composer, rowMaterialized);
            EmptyModifier emptyModifier = EmptyModifier.instance;
            // A null or blank iconPath skips the icon; a null bitmap from Bitmaps.rememberIcon
            // also leaves out the 10-unit spacer, so the title starts flush.
            if (iconPath != null && !Strings.isBlank(iconPath)) {
                composer.startReplaceGroup(-1490744549);
                // dirty >> 3 & 0xe passes iconPath's slot, bits 4 to 6, as rememberIcon's first
                // slot.
                Bitmap bitmap = Bitmaps.rememberIcon(iconPath, composer, dirty >> 3 & 0xe);
                if (bitmap == null) {
                    composer.startReplaceGroup(1031763621);
                } else {
                    composer.startReplaceGroup(1031763622);
                    CommonCalls.drawImage(new BitmapImage(bitmap),
                            Lambdas.clip(Sizes.size(emptyModifier, 32.0F), ShapeConsts.circle), composer);
                    StartCalls.spacer(composer, Sizes.width(emptyModifier, 10.0F));
                }
                composer.end(false);
            } else {
                composer.startReplaceGroup(1011543593);
            }
            composer.end(false);
            WeightModifier textWeight = new WeightModifier(1.0F, true);
            ColumnPolicy textPolicy = Columns.columnPolicy(top, start, composer, 0);
            int textKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap textLocals = composer.currentLocalMap();
            UiModifier textMaterialized = Modifiers.materialize(composer, textWeight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            StateHelpers.setNodeProp(setPolicy, composer, textPolicy);
            StateHelpers.setNodeProp(setLocals, composer, textLocals);
            NodeUtil.setKeyHash(textKeyHash, composer, setHash, composer);
            StateHelpers.setNodeProp(setMod, composer, textMaterialized);
            String sessionTitle = session.title;
            LocalKey typographyKey = TypographyLocals.typography;
            TextStyleSpec titleStyle = ((TypeScale) composer.consume(typographyKey)).titleMedium;
            long titleColor;
            if (selected) {
                composer.startReplaceGroup(-1551172905);
                titleColor = ((ThemeColors) composer.consume(ColorLocals.colorScheme)).onPrimaryContainer;
            } else {
                composer.startReplaceGroup(-1551171252);
                titleColor = ((ThemeColors) composer.consume(ColorLocals.colorScheme)).onSurface;
            }
            composer.end(false);
            Texts.text(sessionTitle, null, titleColor, 0L, null, null, 0L, 0L, 0, false, 0, 0, titleStyle, composer, 0,
                    0, 131066);
            // An exited session shows "Session exited" in the scheme's error color under the
            // title.
            if (session.exited) {
                composer.startReplaceGroup(-841606523);
                TextStyleSpec labelStyle = ((TypeScale) composer.consume(typographyKey)).labelMedium;
                Texts.text("Session exited", null, ((ThemeColors) composer.consume(ColorLocals.colorScheme)).error,
                        0L, null, null, 0L, 0L, 0, false, 0, 0, labelStyle, composer, 6, 0, 131066);
            } else {
                composer.startReplaceGroup(-862543489);
            }
            composer.end(false);
            // These two end(true) calls close the text column and the top row, so the actions row
            // below is a sibling inside the outer column.
            composer.end(true);
            composer.end(true);
            RowPolicy actionsPolicy = Rows.rowPolicy(Arrangements.end, centerVertically, composer, 54);
            int actionsKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap actionsLocals = composer.currentLocalMap();
            UiModifier actionsMaterialized = Modifiers.materialize(composer, fillWidth);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            StateHelpers.setNodeProp(setPolicy, composer, actionsPolicy);
            StateHelpers.setNodeProp(setLocals, composer, actionsLocals);
            NodeUtil.setKeyHash(actionsKeyHash, composer, setHash, composer);
            StateHelpers.setNodeProp(setMod, composer, actionsMaterialized);
            if (onTogglePin != null) {
                composer.startReplaceGroup(-2056489642);
                UiModifier buttonSize = Sizes.size(emptyModifier, 40.0F);
                ToggleIconLambda pinIcon = new ToggleIconLambda(0);
                pinIcon.checked = pinned;
                VarHandle.storeStoreFence();
                // dirty >> 27 & 0xe moves onTogglePin's slot, bits 28 to 30, into iconButton's
                // first slot; share, rename, info and close below shift by 24, 21, 18 and 15 in
                // the same way for their slots.
                Widgets.iconButton(onTogglePin, buttonSize, false, null, null,
                        Lambdas.composableLambda(-12083031, pinIcon, composer), composer,
                        dirty >> 27 & 0xe | 0x180030, 60);
            } else {
                composer.startReplaceGroup(-2078256416);
            }
            composer.end(false);
            // The notification toggle depends on showNotificationToggle, not on whether
            // onToggleNotifications is set; its slot comes from bits 4 to 6 of dirty1.
            if (showNotificationToggle) {
                composer.startReplaceGroup(-2056039119);
                UiModifier buttonSize = Sizes.size(emptyModifier, 40.0F);
                ToggleIconLambda notificationIcon = new ToggleIconLambda(1);
                notificationIcon.checked = notificationsOn;
                VarHandle.storeStoreFence();
                Widgets.iconButton(onToggleNotifications, buttonSize, false, null, null,
                        Lambdas.composableLambda(1658261266, notificationIcon, composer), composer,
                        dirty1 >> 3 & 0xe | 0x180030, 60);
            } else {
                composer.startReplaceGroup(-2078256416);
            }
            composer.end(false);
            if (onShare != null) {
                composer.startReplaceGroup(-2055612063);
                Widgets.iconButton(onShare, Sizes.size(emptyModifier, 40.0F), false, null, null, TerminalUtils.lambda8,
                        composer, dirty >> 24 & 0xe | 0x180030, 60);
            } else {
                composer.startReplaceGroup(-2078256416);
            }
            composer.end(false);
            Widgets.iconButton(onRename, Sizes.size(emptyModifier, 40.0F), false, null, null, TerminalUtils.lambda9,
                    composer, dirty >> 21 & 0xe | 0x180030, 60);
            UiModifier infoSize = Sizes.size(emptyModifier, 40.0F);
            ValueLambda infoIcon = new ValueLambda(19);
            infoIcon.value = session;
            VarHandle.storeStoreFence();
            Widgets.iconButton(onInfo, infoSize, false, null, null,
                    Lambdas.composableLambda(-919303091, infoIcon, composer), composer,
                    dirty >> 18 & 0xe | 0x180030, 60);
            Widgets.iconButton(onClose, Sizes.size(emptyModifier, 40.0F), false, null, null, lambda10, composer,
                    dirty >> 15 & 0xe | 0x180030, 60);
            // Closes the actions row and then the outer column.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            SessionRowRestart restart = new SessionRowRestart();
            restart.session = session;
            restart.iconPath = iconPath;
            restart.selected = selected;
            restart.pinned = pinned;
            restart.onClick = onClick;
            restart.onClose = onClose;
            restart.onInfo = onInfo;
            restart.onRename = onRename;
            restart.onShare = onShare;
            restart.onTogglePin = onTogglePin;
            restart.notificationsOn = notificationsOn;
            restart.onToggleNotifications = onToggleNotifications;
            restart.showNotificationToggle = showNotificationToggle;
            VarHandle.storeStoreFence();
            restartScope.updateScope(restart);
        }
    }

    /**
     * Composes the session drawer as an AnimatedVisibility that slides in and out with
     * Misc.tween(220, 6, null) when visible changes; every list, callback and flag except modifier
     * is copied into DrawerContent, which draws the drawer itself.
     */
    public static final void sessionDrawer(boolean visible, List sessions, List profiles, UiModifier modifier,
            String activeSessionId, Fn1 onSelectSession, Fn1 onCloseSession, Fn1 onRenameSession,
            Fn1 onSelectProfile, Fn1 onEditProfile, Fn1 onDeleteProfile, boolean showProfiles, String searchQuery,
            Fn1 onSearchChange, boolean selectionMode, Set selectedIds, Fn1 onToggleSelected, boolean compact,
            Fn0 onNewSession, Fn0 onSettings, Fn1 onImportProfile, Fn1 onExportProfile, Fn0 onDismiss,
            UiComposer composer, int changed) {
        sessions.getClass();
        onSelectSession.getClass();
        onSettings.getClass();
        onImportProfile.getClass();
        onExportProfile.getClass();
        onDismiss.getClass();
        composer.startRestartGroup(-49579132);
        int withVisible = changed | (composer.changedBoolean(visible) ? 4 : 2);
        int withSessions = withVisible | (composer.changedInstance(sessions) ? 32 : 16);
        // modifier's slot is preset with 0xc00, its two lower bits, so it is never compared and
        // counts as unchanged.
        int withProfiles = withSessions | (composer.changedInstance(profiles) ? 256 : 128) | 0xc00;
        int withActiveId = withProfiles | (composer.changed(activeSessionId) ? 16384 : 8192);
        int withOnSelect = withActiveId | (composer.changedInstance(onSelectSession) ? 131072 : 65536);
        int withOnClose = withOnSelect | (composer.changedInstance(onCloseSession) ? 1048576 : 524288);
        int withOnRename = withOnClose | (composer.changedInstance(onRenameSession) ? 8388608 : 4194304);
        int withOnSelectProfile = withOnRename | (composer.changedInstance(onSelectProfile) ? 67108864 : 33554432);
        int dirty = withOnSelectProfile | (composer.changedInstance(onEditProfile) ? 536870912 : 268435456);
        int dirty1 = (composer.changedInstance(onDeleteProfile) ? 4 : 2)
                | (composer.changedBoolean(showProfiles) ? 32 : 16) | (composer.changed(searchQuery) ? 256 : 128)
                | (composer.changedInstance(onSearchChange) ? 2048 : 1024)
                | (composer.changedBoolean(selectionMode) ? 16384 : 8192)
                | (composer.changedInstance(selectedIds) ? 131072 : 65536)
                | (composer.changedInstance(onToggleSelected) ? 1048576 : 524288)
                | (composer.changedBoolean(compact) ? 8388608 : 4194304)
                | (composer.changedInstance(onNewSession) ? 67108864 : 33554432)
                | (composer.changedInstance(onSettings) ? 536870912 : 268435456);
        int dirty2 = (!composer.changedInstance(onImportProfile) ? 2 : 4)
                | (!composer.changedInstance(onExportProfile) ? 16 : 32)
                | (composer.changedInstance(onDismiss) ? 256 : 128);
        UiModifier finalModifier;
        // The skip test covers the force bit, ten slots in each of the first two ints, and three
        // in the third.
        if (composer.shouldExecute(dirty & 1,
                (dirty & 0x12492493) != 306783378 || (dirty1 & 0x12492493) != 306783378 || (dirty2 & 0x93) != 146)) {
            EnterAnim enter = Transitions.slideIn(Misc.tween(220, 6, null), 2);
            ExitAnim exit = Transitions.slideOut(Misc.tween(220, 6, null), 2);
            DrawerContent content = new DrawerContent();
            content.onDismiss = onDismiss;
            content.profiles = profiles;
            content.compact = compact;
            content.sessions = sessions;
            content.activeSessionId = activeSessionId;
            content.searchQuery = searchQuery;
            content.onCloseSession = onCloseSession;
            content.onRenameSession = onRenameSession;
            content.onSelectProfile = onSelectProfile;
            content.onEditProfile = onEditProfile;
            content.showProfiles = showProfiles;
            content.onDeleteProfile = onDeleteProfile;
            content.selectionMode = selectionMode;
            content.onSearchChange = onSearchChange;
            content.selectedIds = selectedIds;
            content.onToggleSelected = onToggleSelected;
            content.onSelectSession = onSelectSession;
            content.onExportProfile = onExportProfile;
            content.onImportProfile = onImportProfile;
            content.onSettings = onSettings;
            content.onNewSession = onNewSession;
            VarHandle.storeStoreFence();
            // dirty & 0xe passes visible's slot through as AnimatedVisibility's first slot.
            ComposeExt.animatedVisibility(visible, null, enter, exit, null,
                    Lambdas.composableLambda(-526738340, content, composer), composer, dirty & 0xe | 0x30d80, 18);
            // After the body runs the restart lambda gets EmptyModifier.instance in the modifier
            // position; after a skip it gets the caller's modifier.
            finalModifier = EmptyModifier.instance;
        } else {
            composer.skipToGroupEnd();
            finalModifier = modifier;
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            DrawerRestart restart = new DrawerRestart();
            restart.visible = visible;
            restart.sessions = sessions;
            restart.profiles = profiles;
            restart.modifier = finalModifier;
            restart.activeSessionId = activeSessionId;
            restart.onSelectSession = onSelectSession;
            restart.onCloseSession = onCloseSession;
            restart.onRenameSession = onRenameSession;
            restart.onSelectProfile = onSelectProfile;
            restart.onEditProfile = onEditProfile;
            restart.onDeleteProfile = onDeleteProfile;
            restart.showProfiles = showProfiles;
            restart.searchQuery = searchQuery;
            restart.onSearchChange = onSearchChange;
            restart.selectionMode = selectionMode;
            restart.selectedIds = selectedIds;
            restart.onToggleSelected = onToggleSelected;
            restart.compact = compact;
            restart.onNewSession = onNewSession;
            restart.onSettings = onSettings;
            restart.onImportProfile = onImportProfile;
            restart.onExportProfile = onExportProfile;
            restart.onDismiss = onDismiss;
            VarHandle.storeStoreFence();
            restartScope.updateScope(restart);
        }
    }

    /**
     * Composes one profile entry: an optional round icon, a weighted text column with the name and
     * a "Default" label for the default profile, and a menu button; a tap or long press on the
     * text column calls onClick or onLongClick.
     */
    public static final void profileRow(Config profile, Fn0 onClick, Fn0 onLongClick, Fn0 onMenu,
            UiComposer composer, int changed) {
        composer.startRestartGroup(-432507276);
        int dirty = changed | (composer.changed(profile) ? 4 : 2) | (composer.changedInstance(onClick) ? 32 : 16)
                | (composer.changedInstance(onLongClick) ? 256 : 128) | (composer.changedInstance(onMenu) ? 2048 : 1024);
        // 0x493 tests the force bit and the four slots of profile, onClick, onLongClick and
        // onMenu.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            UiModifier rowModifier = UiHelpers.paddingSymmetric(Sizes.fillWidth, 16.0F, 12.0F);
            VerticalAlign centerVertically = UiConstants.alignCenterVertically;
            RowPolicy rowPolicy = Rows.rowPolicy(Arrangements.start, centerVertically, composer, 48);
            int keyHashValue = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = Modifiers.materialize(composer, rowModifier);
            NodeCompanion.instance.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            IndexedFactory nodeFactory = NodeFactories.layoutNode;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            SwitchFn setPolicy = UiConstants.setMeasurePolicy;
            StateHelpers.setNodeProp(setPolicy, composer, rowPolicy);
            SwitchFn setLocals = UiConstants.setLocalMap;
            StateHelpers.setNodeProp(setLocals, composer, localMap);
            Integer keyHash = keyHashValue;
            SwitchFn setHash = UiConstants.setKeyHash;
            StateHelpers.setNodeProp(setHash, composer, keyHash);
            StateHelpers.initNode(composer);
            SwitchFn setMod = UiConstants.setModifier;
            StateHelpers.setNodeProp(setMod, composer, materialized);
            String iconPath = profile.iconPath;
            if (iconPath != null && !Strings.isBlank(iconPath)) {
                composer.startReplaceGroup(-1838312358);
                // The icon path comes from profile.iconPath and is passed with a slot of 0, so
                // rememberIcon compares it itself.
                Bitmap bitmap = Bitmaps.rememberIcon(profile.iconPath, composer, 0);
                if (bitmap == null) {
                    composer.startReplaceGroup(-1152896178);
                } else {
                    composer.startReplaceGroup(-1152896177);
                    BitmapImage image = new BitmapImage(bitmap);
                    EmptyModifier emptyModifier = EmptyModifier.instance;
                    CommonCalls.drawImage(image, Lambdas.clip(Sizes.size(emptyModifier, 32.0F), ShapeConsts.circle),
                            composer);
                    StartCalls.spacer(composer, Sizes.width(emptyModifier, 10.0F));
                }
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1178482926);
            }
            composer.end(false);
            // combinedClickable wraps only the text column, so the icon and the menu button do not
            // respond to these clicks.
            UiModifier textModifier = ComposeExt.combinedClickable(new WeightModifier(1.0F, true), onLongClick,
                    onClick, 239);
            ColumnPolicy columnPolicy = Columns.columnPolicy(Arrangements.top, UiConstants.alignStart, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap columnLocals = composer.currentLocalMap();
            UiModifier columnMaterialized = Modifiers.materialize(composer, textModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            StateHelpers.setNodeProp(setPolicy, composer, columnPolicy);
            StateHelpers.setNodeProp(setLocals, composer, columnLocals);
            NodeUtil.setKeyHash(columnKeyHash, composer, setHash, composer);
            StateHelpers.setNodeProp(setMod, composer, columnMaterialized);
            String name = profile.name;
            LocalKey typographyKey = TypographyLocals.typography;
            TextStyleSpec nameStyle = ((TypeScale) composer.consume(typographyKey)).titleMedium;
            LocalKey colorKey = ColorLocals.colorScheme;
            Texts.text(name, null, ((ThemeColors) composer.consume(colorKey)).onSurface, 0L, null, null, 0L, 0L, 0,
                    false, 0, 0, nameStyle, composer, 0, 0, 131066);
            if (profile.isDefault) {
                composer.startReplaceGroup(-1920826221);
                TextStyleSpec labelStyle = ((TypeScale) composer.consume(typographyKey)).labelMedium;
                Texts.text("Default", null, ((ThemeColors) composer.consume(colorKey)).primary, 0L, null, null, 0L, 0L,
                        0, false, 0, 0, labelStyle, composer, 6, 0, 131066);
            } else {
                composer.startReplaceGroup(-1947675352);
            }
            composer.end(false);
            composer.end(true);
            ProfileIconLambda menuIcon = new ProfileIconLambda(0);
            menuIcon.profile = profile;
            VarHandle.storeStoreFence();
            // dirty >> 9 & 0xe moves onMenu's slot, bits 10 to 12, into iconButton's first slot.
            Widgets.iconButton(onMenu, null, false, null, null, Lambdas.composableLambda(592787378, menuIcon, composer),
                    composer, dirty >> 9 & 0xe | 0x180000, 62);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            ProfileRowRestart restart = new ProfileRowRestart(3);
            restart.profile = profile;
            restart.onClick = onClick;
            restart.onLongClick = onLongClick;
            restart.onMenu = onMenu;
            VarHandle.storeStoreFence();
            restartScope.updateScope(restart);
        }
    }

    /**
     * Hands effect to the composer's recordSideEffect, which runs it once the current composition
     * is applied; each composition that reaches this call records it again.
     */
    public static final void recordSideEffect(Fn0 effect, UiComposer composer) {
        composer.recordSideEffect((Function0) effect);
    }

    /**
     * Composes a full-width row with a label and a toggle spread apart by spaceBetween. label is
     * not compared; its slot comes only from the caller, and a slot left at 0 lacks the low bit
     * tested by 0x93, so the body runs.
     */
    public static final void switchRow(String label, boolean checked, Fn1 onCheckedChange, UiComposer composer,
            int changed) {
        onCheckedChange.getClass();
        composer.startRestartGroup(1817018079);
        int dirty = changed | (composer.changedBoolean(checked) ? 32 : 16)
                | (composer.changedInstance(onCheckedChange) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            FillModifier fillWidth = Sizes.fillWidth;
            RowPolicy rowPolicy = Rows.rowPolicy(Arrangements.spaceBetween, UiConstants.alignTop, composer, 6);
            int keyHashValue = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = Modifiers.materialize(composer, fillWidth);
            NodeCompanion.instance.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.layoutNode);
            } else {
                composer.useNode();
            }
            StateHelpers.setNodeProp(UiConstants.setMeasurePolicy, composer, rowPolicy);
            StateHelpers.setNodeProp(UiConstants.setLocalMap, composer, localMap);
            Integer keyHash = keyHashValue;
            StateHelpers.setNodeProp(UiConstants.setKeyHash, composer, keyHash);
            StateHelpers.initNode(composer);
            StateHelpers.setNodeProp(UiConstants.setModifier, composer, materialized);
            VerticalAlign centerVertically = UiConstants.alignCenterVertically;
            AlignModifier labelAlignment = new AlignModifier();
            labelAlignment.alignment = centerVertically;
            VarHandle.storeStoreFence();
            Texts.text(label, labelAlignment, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 0, 262140);
            // dirty >> 3 & 0x7e moves the slots of checked and onCheckedChange, bits 4 to 9, down
            // to bits 1 to 6, the toggle's first two slots.
            Switches.toggle(checked, onCheckedChange, null, false, null, composer, dirty >> 3 & 0x7e);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            SwitchRowRestart restart = new SwitchRowRestart(2);
            restart.label = label;
            restart.checked = checked;
            restart.onCheckedChange = onCheckedChange;
            VarHandle.storeStoreFence();
            restartScope.updateScope(restart);
        }
    }

    /**
     * Composes a 6-unit bar between panes, spanning the full height when vertical is true and the
     * full width otherwise, tinted with outlineVariant at 0.5 alpha, and reports drags through a
     * remembered DividerDragHandler.
     */
    public static final void paneDivider(boolean vertical, Fn1 onDrag, UiComposer composer, int changed) {
        composer.startRestartGroup(-1878071734);
        int dirty = changed | (composer.changedInstance(onDrag) ? 32 : 16);
        int changedFlag = 1;
        // 0x13 tests the force bit, vertical's low bit as the caller set it, and onDrag's slot;
        // vertical is not compared here.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            EmptyModifier emptyModifier = EmptyModifier.instance;
            UiModifier dividerModifier = Widgets.background(
                    vertical ? Sizes.width(emptyModifier, 6.0F).then(Sizes.fillHeight)
                            : Sizes.height(emptyModifier, 6.0F).then(Sizes.fillWidth),
                    Colors.withAlpha(0.5F, ((ThemeColors) composer.consume(ColorLocals.colorScheme)).outlineVariant),
                    Misc.rectShape);
            Boolean verticalKey = vertical;
            // The drag handler is rebuilt only when onDrag compared different or it holds the other
            // orientation.
            int dragChanged = (dirty & 0x70) != 32 ? 0 : changedFlag;
            Object remembered = composer.rememberedValue();
            // The cast is reached only when the slot is not empty, so the orientation test applies
            // only to a handler made earlier in this slot.
            if (dragChanged != 0 || remembered == ComposerConsts.empty || ((DividerDragHandler) remembered).vertical != vertical) {
                DividerDragHandler handler = new DividerDragHandler();
                remembered = handler;
                handler.onDrag = onDrag;
                handler.vertical = vertical;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(remembered);
            }
            // pointerInput is keyed by the boxed orientation, so switching between vertical and
            // horizontal restarts pointer handling with the handler built for the new orientation.
            Boxes.box(Pointers.pointerInput(dividerModifier, verticalKey, (PointerInputEventHandler) remembered),
                    composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            DividerRestart restart = new DividerRestart(0);
            restart.vertical = vertical;
            restart.onDrag = onDrag;
            VarHandle.storeStoreFence();
            restartScope.updateScope(restart);
        }
    }

    /**
     * Composes the grid layout: columns is the ceiling of the square root of the session count and
     * rows the count divided by columns rounded up; one weight list is kept per axis, and a
     * full-size surface draws GridLayoutContent. Examples: 5 sessions give 3 columns and 2 rows, 4
     * give 2 by 2, 7 give 3 by 3, and 1 gives 1 by 1. The changed-bit scheme matches
     * splitPaneLayout.
     */
    public static final void gridPaneLayout(List sessions, String focusedId, int cursorStyle, Fn1 onFocus,
            Fn1 onClose, Fn1 onRename, TerminalColors theme, Typeface typeface, float fontSize, Fn1 onInput,
            boolean selectionEnabled, boolean cursorBlink, boolean showScrollbar, Fn2 onResize, Fn2 onScroll,
            Fn1 onCopy, Fn1 onPaste, Fn4 onGesture, Fn2 onRegister, Fn1 onSelectAll, Fn1 onOpenUrl, Fn4 onDrag,
            Fn1 onZoom, Fn1 onMove, Fn1 onSwap, Fn1 onDetach, int blinkInterval, Fn0 onImeShown, Fn0 onImeHidden,
            Fn2 onAttach, Fn1 onUnregister, UiComposer composer, int changed, int changed1, int changed2,
            int changed3) {
        composer.startRestartGroup(-219515612);
        int changedBit0 = 4;
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changedInstance(sessions) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int changedBit1 = 32;
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(focusedId) ? 32 : 16;
        }
        int sameBit2 = 128;
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInt(cursorStyle) ? 256 : 128;
        }
        int sameBit3 = 1024;
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onFocus) ? 2048 : 1024;
        }
        int sameBit4 = 8192;
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onClose) ? 16384 : 8192;
        }
        int sameBit5 = 65536;
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changedInstance(onRename) ? 131072 : 65536;
        }
        int sameBit6 = 524288;
        if ((changed & 0x180000) == 0) {
            // As in splitPaneLayout, a set high bit in theme's slot makes the comparison use
            // reference identity.
            dirty |= ((changed & 0x200000) == 0 ? composer.changed(theme) : composer.changedInstance(theme)) ? 1048576
                    : 524288;
        }
        int sameBit7 = 4194304;
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changedInstance(typeface) ? 8388608 : 4194304;
        }
        int sameBit9 = 268435456;
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.changedInstance(onInput) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.changedBoolean(selectionEnabled) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.changedBoolean(cursorBlink) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= composer.changedBoolean(showScrollbar) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= composer.changedInstance(onResize) ? 2048 : 1024;
        }
        if ((changed1 & 0x6000) == 0) {
            dirty1 |= composer.changedInstance(onScroll) ? 16384 : 8192;
        }
        if ((changed1 & 0x30000) == 0) {
            dirty1 |= composer.changedInstance(onCopy) ? 131072 : 65536;
        }
        if ((changed1 & 0x180000) == 0) {
            dirty1 |= composer.changedInstance(onPaste) ? 1048576 : 524288;
        }
        if ((changed1 & 0xc00000) == 0) {
            dirty1 |= composer.changedInstance(onGesture) ? 8388608 : 4194304;
        }
        int sameBit8 = 33554432;
        if ((changed1 & 0x6000000) == 0) {
            dirty1 |= composer.changedInstance(onRegister) ? 67108864 : 33554432;
        }
        if ((changed1 & 0x30000000) == 0) {
            dirty1 |= composer.changedInstance(onSelectAll) ? 536870912 : 268435456;
        }
        int dirty2Start;
        if ((changed2 & 6) == 0) {
            dirty2Start = changed2 | (composer.changedInstance(onOpenUrl) ? 4 : 2);
        } else {
            dirty2Start = changed2;
        }
        if ((changed2 & 0x30) == 0) {
            dirty2Start |= !composer.changedInstance(onDrag) ? 16 : changedBit1;
        }
        if ((changed2 & 0x180) == 0) {
            dirty2Start |= composer.changedInstance(onZoom) ? 256 : sameBit2;
        }
        if ((changed2 & 0xc00) == 0) {
            dirty2Start |= composer.changedInstance(onMove) ? 2048 : sameBit3;
        }
        if ((changed2 & 0x6000) == 0) {
            dirty2Start |= composer.changedInstance(onSwap) ? 16384 : sameBit4;
        }
        if ((changed2 & 0x30000) == 0) {
            dirty2Start |= composer.changedInstance(onDetach) ? 131072 : sameBit5;
        }
        if ((changed2 & 0x180000) == 0) {
            dirty2Start |= composer.changedInt(blinkInterval) ? 1048576 : sameBit6;
        }
        if ((changed2 & 0xc00000) == 0) {
            dirty2Start |= composer.changedInstance(onImeShown) ? 8388608 : sameBit7;
        }
        if ((changed2 & 0x6000000) == 0) {
            dirty2Start |= composer.changedInstance(onImeHidden) ? 67108864 : sameBit8;
        }
        int dirty2 = (changed2 & 0x30000000) == 0
                ? dirty2Start | (composer.changedInstance(onAttach) ? 536870912 : sameBit9)
                : dirty2Start;
        int dirty3 = (changed3 & 6) == 0 ? changed3 | (!composer.changedInstance(onUnregister) ? 2 : changedBit0)
                : changed3;
        // dirty3 holds only onUnregister, so its test covers bits 0 and 1 alone.
        if (composer.shouldExecute(dirty & 1,
                (dirty & 0x10492493) != 273228946 || (dirty1 & 0x12492493) != 306783378
                || (dirty2 & 0x12492493) != 306783378 || (dirty3 & 3) != 2)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.isDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            // With no sessions nothing is drawn: the restart group is closed here with
            // GridLayoutRestart(0) registered, and the method returns before the shared ending.
            if (sessions.isEmpty()) {
                RestartScope restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    GridLayoutRestart restart = new GridLayoutRestart(0);
                    restart.sessions = sessions;
                    restart.focusedId = focusedId;
                    restart.cursorStyle = cursorStyle;
                    restart.onFocus = onFocus;
                    restart.onClose = onClose;
                    restart.onRename = onRename;
                    restart.theme = theme;
                    restart.typeface = typeface;
                    restart.fontSize = fontSize;
                    restart.onInput = onInput;
                    restart.selectionEnabled = selectionEnabled;
                    restart.cursorBlink = cursorBlink;
                    restart.showScrollbar = showScrollbar;
                    restart.onResize = onResize;
                    restart.onScroll = onScroll;
                    restart.onCopy = onCopy;
                    restart.onPaste = onPaste;
                    restart.onGesture = onGesture;
                    restart.onRegister = onRegister;
                    restart.onSelectAll = onSelectAll;
                    restart.onOpenUrl = onOpenUrl;
                    restart.onDrag = onDrag;
                    restart.onZoom = onZoom;
                    restart.onMove = onMove;
                    restart.onSwap = onSwap;
                    restart.onDetach = onDetach;
                    restart.blinkInterval = blinkInterval;
                    restart.onImeShown = onImeShown;
                    restart.onImeHidden = onImeHidden;
                    restart.onAttach = onAttach;
                    restart.onUnregister = onUnregister;
                    restart.changed = changed;
                    restart.changed1 = changed1;
                    restart.changed2 = changed2;
                    restart.changed3 = changed3;
                    VarHandle.storeStoreFence();
                    restartScope.updateScope(restart);
                    return;
                }
                return;
            }
            int columns = (int) Math.ceil(Math.sqrt(sessions.size()));
            if (columns < 1) {
                columns = 1;
            }
            int rows = (int) Math.ceil((double) sessions.size() / columns);
            if (rows < 1) {
                rows = 1;
            }
            // Each weight list is reset to equal weights when its count changes: growing from 4 to
            // 5 sessions moves columns from 2 to 3, so the column weights become three of about
            // 0.333 and earlier drags on that axis are lost, while rows stay at 2 and keep their
            // weights.
            boolean rowsChanged = composer.changedInt(rows);
            Object rememberedRows = composer.rememberedValue();
            Object empty = ComposerConsts.empty;
            if (rowsChanged || rememberedRows == empty) {
                rememberedRows = createEqualWeights(rows);
                composer.updateRememberedValue(rememberedRows);
            }
            StateList rowWeights = (StateList) rememberedRows;
            boolean columnsChanged = composer.changedInt(columns);
            Object rememberedColumns = composer.rememberedValue();
            if (columnsChanged || rememberedColumns == empty) {
                rememberedColumns = createEqualWeights(columns);
                composer.updateRememberedValue(rememberedColumns);
            }
            StateList columnWeights = (StateList) rememberedColumns;
            FillModifier fill = Sizes.fillSize;
            GridLayoutContent content = new GridLayoutContent();
            content.rows = rows;
            content.rowWeights = rowWeights;
            content.columns = columns;
            content.sessions = sessions;
            content.columnWeights = columnWeights;
            content.onRename = onRename;
            content.focusedId = focusedId;
            content.onFocus = onFocus;
            content.onInput = onInput;
            content.onZoom = onZoom;
            content.onMove = onMove;
            content.onSwap = onSwap;
            content.onDetach = onDetach;
            content.onClose = onClose;
            content.cursorStyle = cursorStyle;
            content.theme = theme;
            content.typeface = typeface;
            content.selectionEnabled = selectionEnabled;
            content.onResize = onResize;
            content.onScroll = onScroll;
            content.onCopy = onCopy;
            content.onPaste = onPaste;
            content.onGesture = onGesture;
            content.onRegister = onRegister;
            content.onSelectAll = onSelectAll;
            content.onOpenUrl = onOpenUrl;
            content.onDrag = onDrag;
            content.cursorBlink = cursorBlink;
            content.showScrollbar = showScrollbar;
            content.blinkInterval = blinkInterval;
            content.onImeShown = onImeShown;
            content.onImeHidden = onImeHidden;
            content.onAttach = onAttach;
            content.onUnregister = onUnregister;
            VarHandle.storeStoreFence();
            Misc.surface(fill, null, Lambdas.composableLambda(-2122484230, content, composer), composer, 3078);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // GridLayoutRestart(1) is registered on the normal path; both restart kinds keep the
            // caller's changed ints.
            GridLayoutRestart restart = new GridLayoutRestart(1);
            restart.sessions = sessions;
            restart.focusedId = focusedId;
            restart.cursorStyle = cursorStyle;
            restart.onFocus = onFocus;
            restart.onClose = onClose;
            restart.onRename = onRename;
            restart.theme = theme;
            restart.typeface = typeface;
            restart.fontSize = fontSize;
            restart.onInput = onInput;
            restart.selectionEnabled = selectionEnabled;
            restart.cursorBlink = cursorBlink;
            restart.showScrollbar = showScrollbar;
            restart.onResize = onResize;
            restart.onScroll = onScroll;
            restart.onCopy = onCopy;
            restart.onPaste = onPaste;
            restart.onGesture = onGesture;
            restart.onRegister = onRegister;
            restart.onSelectAll = onSelectAll;
            restart.onOpenUrl = onOpenUrl;
            restart.onDrag = onDrag;
            restart.onZoom = onZoom;
            restart.onMove = onMove;
            restart.onSwap = onSwap;
            restart.onDetach = onDetach;
            restart.blinkInterval = blinkInterval;
            restart.onImeShown = onImeShown;
            restart.onImeHidden = onImeHidden;
            restart.onAttach = onAttach;
            restart.onUnregister = onUnregister;
            restart.changed = changed;
            restart.changed1 = changed1;
            restart.changed2 = changed2;
            restart.changed3 = changed3;
            VarHandle.storeStoreFence();
            restartScope.updateScope(restart);
        }
    }

    /**
     * Removes every entry whose location is at least start and below end. The search gives the
     * first position to check: a hit's index, or for a miss the insertion point decoded from
     * -(point + 1). Example: locations [2, 5, 9, 12] with start 5 and end 10 remove 5 and 9 and
     * stop at 12; start 6 gives -3, decoded to 2, and removes only 9.
     */
    public static final void removeInRange(List entries, int start, int end) {
        int index = findLocationIndex(start, entries);
        if (index < 0) {
            index++;
            index = -index;
        }
        while (index < entries.size() && ((PositionedEntry) entries.get(index)).location < end) {
            // remove shifts later entries left, so index already points at the next candidate and
            // is not advanced.
            PositionedEntry removed = (PositionedEntry) entries.remove(index);
        }
    }

    /**
     * The unchecked cast to T is erased at runtime, so the same throwable, checked or not, is
     * thrown without being declared; the RuntimeException return type only lets callers write
     * throw sneakyThrow(thrown).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
