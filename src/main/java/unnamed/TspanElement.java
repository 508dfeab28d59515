/*
 * Text element that reports the tag name "tspan" and returns parentText as its text node.
 */
package unnamed;

public final class TspanElement extends TextElement implements TextNode {

    public TextStyle parentText;

    @Override
    public TextStyle getTextNode() {
        return this.parentText;
    }

    @Override
    public String getTagName() {
        return "tspan";
    }
}
