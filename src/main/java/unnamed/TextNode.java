package unnamed;

/**
 * An SVG text child that knows the text element it belongs to.
 */
public interface TextNode {
    TextStyle getTextNode();
}
