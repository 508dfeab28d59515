package unnamed;

import java.util.Objects;

/**
 * A floating pane: the session it shows, its position and size (packed Offset and Size) and its
 * stacking order (the highest is on top).
 */
public final class SessionWeight extends FloatingPaneBase {
    public final String id;
    public final long position;
    public final long size;
    public final float zOrder;

    public SessionWeight(String id, long position, long size, float zOrder) {
        super(id, position, size, zOrder);
        this.id = id;
        this.position = position;
        this.size = size;
        this.zOrder = zOrder;
    }

    // Bit 0 keeps id, 1 position, 2 size, 3 zOrder.
    public static SessionWeight copy$default(SessionWeight pane, long position, long size, float zOrder, int mask) {
        return new SessionWeight(pane.id, (mask & 2) != 0 ? pane.position : position,
                (mask & 4) != 0 ? pane.size : size, (mask & 8) != 0 ? pane.zOrder : zOrder);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SessionWeight)) {
            return false;
        }
        SessionWeight o = (SessionWeight) other;
        return position == o.position && size == o.size && Float.compare(zOrder, o.zOrder) == 0
                && Objects.equals(id, o.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, position, size, zOrder);
    }
}
