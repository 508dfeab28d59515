/*
 * Zero-argument action whose behaviour is chosen by kind. Kind 0 asks producePath for the
 * storage's file path. It rejects the path when PathUtil.rootIndex returns -1 and otherwise
 * returns OkioStorageCompanion.create for the path's string form. Any other kind removes the
 * storage's path string from OkioStorage.activeStorages and returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class OkioStorageFunction extends ArityFunction implements ContentAction {
    public final int kind;
    public final OkioStorage storage;

    public OkioStorageFunction(OkioStorage okioStorage, int receiverValue) {
        super(0);
        this.kind = receiverValue;
        this.storage = okioStorage;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ProducePath producePath = storage.producePath;
                PathHolder file = (PathHolder) producePath.invoke();
                // A rootIndex of -1 raises IllegalStateException, and the message names both the
                // producer and the path it returned.
                if (PathUtil.rootIndex(file) == -1) {
                    String message = "OkioStorage requires absolute paths, but did not get an absolute path from producePath = " + producePath + ", instead got " + file;
                    throw new IllegalStateException(message.toString());
                }
                return OkioStorageCompanion.create(file.path.asString(), true);
            default:
                OkioStorageCompanion okioStorageCompanion = OkioStorage.companion;
                OkioStorage okioStorage = storage;
                // The removal runs while holding the companion object's monitor.
                synchronized (okioStorageCompanion) {
                    OkioStorage.activeStorages.remove(((PathHolder) okioStorage.state.getValue()).path.asString());
                }
                return Unit.INSTANCE;
        }
    }
}
