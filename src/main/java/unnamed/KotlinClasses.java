package unnamed;

import kotlin.jvm.JvmClassMappingKt;

/** A Java class as a KClass (as kotlin.jvm.internal.Reflection makes it). */
public final class KotlinClasses {
    public static ho a(Class type) {
        return new ho(JvmClassMappingKt.getKotlinClass(type));
    }
}
