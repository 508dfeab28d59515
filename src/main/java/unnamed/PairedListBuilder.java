/*
 * Produces one object from source according to kind. Kind 0 turns the a and b fields of an
 * AppBarScope's i, plus m60.b.b(0.0f), into a boxed packed color. Every other kind makes one pass
 * over a PendingKeyInfos list and builds an OpenAddressMap from each entry's key to that entry, or
 * to an h71 holding every entry with that key. The map is returned wrapped in a new r61. The
 * caller sets source after construction, and it must hold the type its kind expects before a()
 * runs.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;

/**
 * Builds one value chosen by kind from source. Kind 0 reads an AppBarScope; any other kind groups the list
 * of a PendingKeyInfos by key.
 */
public final class PairedListBuilder implements NoArgCallback {
    /**
     * The caller writes this, not the constructor. a() casts it by kind, so an object of the wrong
     * type ends in a ClassCastException.
     */
    public Object source;
    public final int kind;

    public PairedListBuilder(int i) {
        this.kind = i;
    }

    @Override
    public final Object a() {
        int i = this.kind;

        switch (i) {
            case 0:
                AppBarScope holder = (AppBarScope) this.source;
                AppBarColors range = holder.i;
                return PackedColors.box(ColorPacking.V(range.a, range.b, m60.b.b(0.0f)));
            default:
                PendingKeyInfos pending = (PendingKeyInfos) this.source;
                ArrayList arrayList = pending.a;

                // Sized from the list length, which is the most keys there can be when every entry
                // has its own key.
                OpenAddressMap animatorDurationProvider = new OpenAddressMap(arrayList.size());
                int size = arrayList.size();
                for (int i3 = 0; i3 < size; i3 = i3 + 1) {
                    GroupKeyInfo keyInfo = (GroupKeyInfo) arrayList.get(i3);
                    Object value = keyInfo;
                    Object obj2 = keyInfo.b;
                    int keyValue = keyInfo.a;
                    Object curr;
                    // The key is a JoinedKey of a and b when b is set, otherwise the boxed a alone.
                    // Entries with equal a but different b therefore land in separate groups.
                    if (obj2 != null) {
                        curr = new JoinedKey(keyValue, keyInfo.b);
                    } else {
                        curr = keyValue;
                    }
                    // f gives the slot of curr. A value of zero or more means the key is already
                    // present, and a negative value means it is absent. In that case ~currKey is
                    // the free slot to write, so -4 gives slot 3.
                    int currKey = animatorDurationProvider.f(curr);
                    boolean z = currKey < 0;
                    Object bagItem = z ? null : animatorDurationProvider.c[currKey];
                    // Three entries with key 5 go like this. The first is stored as itself. The
                    // second replaces it with an h71 holding both. The third is appended to that
                    // h71. A group is therefore one GroupKeyInfo or an h71 in list order.
                    if (bagItem != null) {
                        if (bagItem instanceof h71) {
                            h71 asDynamicArray = (h71) bagItem;
                            asDynamicArray.a(value);
                            value = asDynamicArray;
                        } else {
                            Object[] emptyArray = EmptyArrays.a_2;
                            h71 newDynamicArray = new h71(2);
                            newDynamicArray.a(bagItem);
                            newDynamicArray.a(value);
                            value = newDynamicArray;
                        }
                    }
                    if (z) {
                        int arrayWriteIndex = ~currKey;
                        animatorDurationProvider.b[arrayWriteIndex] = curr;
                        animatorDurationProvider.c[arrayWriteIndex] = value;
                    } else {
                        animatorDurationProvider.c[currKey] = value;
                    }
                }

                r61 r61 = new r61();
                r61.a = animatorDurationProvider;
                // Orders the map stores and the r61.a store before any later store that hands r61
                // to other code.
                VarHandle.storeStoreFence();
                return r61;
        }
    }
}
