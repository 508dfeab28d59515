package unnamed;

/**
 * A lambda's captured values: the tag its creator gave it and the values stored in its fields.
 * The code that receives it reads them back.
 */
public final class TaskAction {
    public final int tag;
    public Object first;
    public Object second;
    public Object third;

    public TaskAction(int tag) {
        this.tag = tag;
    }
}
