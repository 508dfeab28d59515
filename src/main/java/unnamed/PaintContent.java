package unnamed;

/** One drawable node of a vector image (Compose's VNode): draws itself into the given context. */
public abstract class PaintContent {
    public abstract void draw(RenderContext renderContext);
}
