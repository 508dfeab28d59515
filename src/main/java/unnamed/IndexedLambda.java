package unnamed;

/**
 * Icon contents without captures, in one class; case 29 is a session row's share button.
 */
public final class IndexedLambda extends IconLambdaBase {
    public IndexedLambda(int kind) {
        super(kind);
    }

    @Override
    protected VectorIcon icon() {
        return kind == 29 ? AppIcons.share : null;
    }
}
