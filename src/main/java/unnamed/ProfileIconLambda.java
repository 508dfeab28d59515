package unnamed;

/**
 * A profile row's menu button icon.
 */
public final class ProfileIconLambda extends IconLambdaBase {
    public Config profile;

    public ProfileIconLambda(int kind) {
        super(kind);
    }

    @Override
    protected VectorIcon icon() {
        return AppIcons.moreVert;
    }
}
