package unnamed;

/**
 * The pieces of a data class's hashCode and toString, as the code calls them.
 */
public final class DataClassSupport {
    public static int combineHash(float value, int hash, int multiplier) {
        return FormatKt.combineHash(value, hash, multiplier);
    }

    public static StringBuilder newBuilder(String first, String second, String third, String fourth, String fifth) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second).append(third).append(fourth).append(fifth);
        return builder;
    }
}
