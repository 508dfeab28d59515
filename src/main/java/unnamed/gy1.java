package unnamed;

/** R8's name for the type of the slot table's empty marker; ss.a is the one instance zg0.O() returns for it. */
public final class gy1 {
    static final gy1 EMPTY = new gy1();

    private gy1() {
    }
}
