package unnamed;

/**
 * A list view of a node's children over their ItemVector.
 */
public final class NodeList {
    public final Object list;

    public NodeList(ItemVector list) {
        this.list = list;
    }

    public Object get(int index) {
        return ((ItemVector) list).content[index];
    }
}
