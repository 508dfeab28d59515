package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * The root content's DisposableEffect(view) body (tag 16): while the view is attached, each layout
 * pass of its tree (the soft keyboard showing or hiding resizes it) bumps the counter in second;
 * on dispose the listener goes again.
 */
public final class DisposableLambda implements OneArgCallback {
    public View first;
    public IntStateBox second;
    private final int tag;

    public DisposableLambda(int tag) {
        this.tag = tag;
    }

    @Override
    public Object l(Object scope) {
        final View view = first;
        final IntStateBox counter = second;
        final ViewTreeObserver.OnGlobalLayoutListener listener = () -> counter.setIntValue(counter.getIntValue() + 1);
        view.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        return (DisposableEffectResult) () -> view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }
}
