package unnamed;

/**
 * Icon contents without captures, in one class; case 0 is a session row's rename button, case 1 its
 * close button.
 */
public final class SwitchedLambda extends IconLambdaBase {
    public SwitchedLambda(int kind) {
        super(kind);
    }

    @Override
    protected VectorIcon icon() {
        switch (kind) {
            case 0:
                return AppIcons.edit;
            case 1:
                return AppIcons.close;
            default:
                return null;
        }
    }
}
