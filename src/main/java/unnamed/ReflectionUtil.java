package unnamed;

// `Foo::class` as ActivityAction's factory keys its initializers.
public final class ReflectionUtil {
    public static ClassReference of(Class type) {
        return new ClassReference(ClassRefs.of(type));
    }
}
