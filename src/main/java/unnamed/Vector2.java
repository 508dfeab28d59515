package unnamed;

/**
 * Two floats an animation moves together, such as the x and y of an offset.
 */
public final class Vector2 {
    public final float first;
    public final float second;

    public Vector2(float first, float second) {
        this.first = first;
        this.second = second;
    }
}
