package unnamed;

import java.util.Objects;

import kotlin.reflect.KClass;

// A view-model class as the factory keys it (a Kotlin KClass); describe() names it in errors.
public final class ClassReference {
    public final KClass type;

    public ClassReference(KClass type) {
        this.type = type;
    }

    public String describe() {
        return type.getQualifiedName();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClassReference && Objects.equals(type, ((ClassReference) other).type);
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }
}
