package unnamed;

/**
 * An SVG text element; each kind names its own tag.
 */
public abstract class TextElement {
    public abstract String getTagName();
}
