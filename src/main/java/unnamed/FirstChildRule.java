/*
 * Shared node operation whose apply adds the first entry of params to dimensions and ignores all
 * its other arguments.
 */
package unnamed;

public final class FirstChildRule extends NodeOps {
    public static final FirstChildRule INSTANCE = new FirstChildRule(1, 0, 2);

    @Override
    public final void apply(Params params, Modifiers modifiers, Dimensions dimensions, Renderer renderer, Flags flags) {
        dimensions.add(params.get(0));
    }

    public FirstChildRule(int first, int second, int third) {
        super(first, second, third);
    }
}
