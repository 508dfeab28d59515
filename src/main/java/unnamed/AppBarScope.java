package unnamed;

/** A top app bar's scope (material3): i is its colours. */
public final class AppBarScope {
    public final AppBarColors i;

    public AppBarScope(AppBarColors i) {
        this.i = i;
    }
}
