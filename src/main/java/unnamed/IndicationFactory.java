package unnamed;

/**
 * Creates the indication node that shows a hub's interactions.
 */
public interface IndicationFactory {
    IndicationInstance create(InteractionHub hub);
}
