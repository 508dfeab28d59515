package unnamed;

import kotlin.jvm.JvmClassMappingKt;

/** R8's name for kotlin.jvm.internal.Reflection: a Java class as a KClass. */
public final class jo1 {
    public static ho a(Class type) {
        return new ho(JvmClassMappingKt.getKotlinClass(type));
    }
}
