package unnamed;

import java.util.ArrayList;

/** The Compose runtime's pending groups: a holds the key infos of the groups still to be matched. */
public final class PendingKeyInfos {
    public final ArrayList a;

    public PendingKeyInfos(ArrayList a) {
        this.a = a;
    }
}
