package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * A file storage (datastore's OkioStorage): the canonical path is resolved once, on first use,
 * and the paths of storages in use are kept in activeStorages under the companion's lock.
 */
public final class OkioStorage {
    public static final OkioStorageCompanion companion = new OkioStorageCompanion();
    public static final Set<String> activeStorages = new LinkedHashSet<>();
    public final ProducePath producePath;
    public final Lazy state;

    public OkioStorage(ProducePath producePath) {
        this.producePath = producePath;
        this.state = LazyKt.lazy(new OkioStorageFunction(this, 0));
    }
}
