package unnamed;

import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;

// Makes the emulator's image-decoding thread on first use (tag 11).
public final class DefaultFactory implements Function0 {
    public final int tag;

    public DefaultFactory(int tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        return Executors.newSingleThreadExecutor();
    }
}
