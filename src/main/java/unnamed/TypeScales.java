package unnamed;

/** The material typography local, read as TypeScale. */
public final class TypeScales {
    public static final LocalKey LOCAL = TypographyLocals.typography;
}
