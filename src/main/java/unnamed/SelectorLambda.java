package unnamed;

/**
 * The contents behind TerminalUtils.lambda3 to lambda6, which nothing shows.
 */
public final class SelectorLambda extends IconLambdaBase {
    public SelectorLambda(int kind) {
        super(kind);
    }

    @Override
    protected VectorIcon icon() {
        return null;
    }
}
