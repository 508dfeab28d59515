package unnamed;

import java.util.ArrayList;

/** R8's Pending (Compose runtime): a holds the key infos of the groups still to be matched. */
public final class ch0 {
    public final ArrayList a;

    public ch0(ArrayList a) {
        this.a = a;
    }
}
