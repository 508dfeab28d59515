package unnamed;

import kotlin.jvm.functions.Function0;

/** Produces the file a storage keeps its data in (OkioStorage's producePath). */
public interface ProducePath extends Function0 {
}
