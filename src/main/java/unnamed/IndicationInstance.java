package unnamed;

/**
 * An indication node installed in a clickable node.
 */
public interface IndicationInstance {
}
