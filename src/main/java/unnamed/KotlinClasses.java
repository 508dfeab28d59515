package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** A Java class as a KClass (as kotlin.jvm.internal.Reflection makes it). */
public final class KotlinClasses {
    public static KClass a(Class type) {
        return JvmClassMappingKt.getKotlinClass(type);
    }
}
