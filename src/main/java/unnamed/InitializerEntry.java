package unnamed;

import kotlin.jvm.functions.Function1;

// One view model the factory can make (lifecycle's ViewModelInitializer): its class and how.
public final class InitializerEntry {
    public ClassReference clazz;
    public Function1 element;
}
