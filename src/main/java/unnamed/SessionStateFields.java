package unnamed;

import java.util.List;
import java.util.Map;

/**
 * The view model's state as the screen reads it: SessionState extends it, so these reads see the
 * same values under the screen's short field names (a configs, b entries, c activeId, d drawer open, e revision,
 * f bell count, g font size per session, h/i scroll offsets, j split id, k split layout, l split
 * ratio, m broadcast, n panes, o layout mode, p focused pane).
 */
public abstract class SessionStateFields extends MainUiState {
    public final List a;
    public final List b;
    public final String c;
    public final boolean d;
    public final int e;
    public final int f;
    public final Map g;
    public final int h;
    public final int i;
    public final String j;
    public final SplitOrientation k;
    public final float l;
    public final boolean m;
    public final List n;
    public final ze1 o;
    public final String p;

    protected SessionStateFields(List a, List b, String c, boolean d, int e, int f, Map g, int h, int i, String j, Object k,
            float l, boolean m, List n, Object o, String p) {
        super(c, b);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = (SplitOrientation) k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = (ze1) o;
        this.p = p;
    }

    // copy$default: bit i of mask keeps field i
    public static SessionStateFields a(SessionStateFields state, List a, List b, String c, boolean d, int e, int f, Map g, int h, int i,
            String j, SplitOrientation k, float l, boolean m, List n, ze1 o, String p, int mask) {
        return SessionState.copy$default((SessionState) state, a, b, c, d, e, f, g, h, i, j, (SplitLayout) k, l, m,
                n, (LayoutMode) o, p, mask);
    }

    // Input also goes to the split partner (guess: the split pane shows as focused then)
    public final boolean b() {
        return m;
    }

    public final String c() {
        return p;
    }

    public final ze1 d() {
        return o;
    }

    // Lines the main view is scrolled back
    public final int e() {
        return h;
    }

    // The drawer's profiles
    public final List f() {
        return a;
    }

    // Lines the split view is scrolled back
    public final int g() {
        return i;
    }
}
