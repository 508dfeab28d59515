package unnamed;

import java.util.ArrayList;

/**
 * The children PlacementAction remembers while it places.
 */
public final class NodeBuffer extends ArrayList<Object> {
}
