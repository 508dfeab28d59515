package unnamed;

import kotlin.jvm.functions.Function2;

/** R8's name for a layout node setter; gn1.E hands the real one to the Updater. */
public final class as {
    public final Function2 setter;

    public as(Function2 setter) {
        this.setter = setter;
    }
}
