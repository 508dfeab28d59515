package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import com.weldenex.app.ui.MainActivity;

import kotlin.coroutines.Continuation;

/**
 * ActivityPointerHandler on the main terminal (kind 0: NavigationRouteCoroutine's
 * selection and link gestures; kind 1: touches as mouse reports): same constructors, every call handed on to it.
 */
public final class c01 implements PointerInputEventHandler {
    public final ActivityPointerHandler handler;

    public c01(MainActivity subject, MutableStateRef context, MutableStateRef payload) {
        this.handler = new ActivityPointerHandler(subject, context, payload);
    }

    public c01(Object payload, Object subject, Object context, int type) {
        this.handler = new ActivityPointerHandler(payload, subject, context, type);
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        return handler.invoke(scope, continuation);
    }
}
