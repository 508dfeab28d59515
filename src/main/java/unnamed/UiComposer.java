/*
 * Wraps a Compose Composer and hands each Composer call on to it, so code written against
 * UiComposer runs inside a real composition. It also adds other names, such as changedInt,
 * shouldRender, startGroup, end and currentLocals, that map onto the same calls. inserting and
 * compoundKeyHash mirror the wrapped composer and are read again by the start, end and skip
 * methods that call refresh. of never nests wrappers, and startRestartGroup returns the wrapper so
 * later calls keep going through it.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.coroutines.CoroutineContext;

/**
 * The composer under TerminalUtils' name. It hands every call on to the real one. The code reads
 * three ComposerImpl fields directly, so they are kept here as fields and refreshed after every
 * group change, which is when they can change.
 */
public class UiComposer implements Composer {
    /**
     * The real composer; each forwarded call, renamed or not, reaches this object.
     */
    public final Composer composer;
    /**
     * Mirrors getInserting: true while the composition is inserting new groups rather than
     * updating existing ones.
     */
    public boolean inserting;
    /**
     * Holds getCompositeKeyHashCode's Long, not the Int that getCompoundKeyHash returns.
     */
    public long compoundKeyHash;
    public CoroutineContext applyCoroutineContext;

    public UiComposer(Composer composer) {
        this.composer = composer;
        // Read only here, not in refresh, so it keeps the value the composer had when it was
        // wrapped.
        applyCoroutineContext = composer.getApplyCoroutineContext();
        // Fills both mirrored fields before any group call, so a fresh wrapper already reads
        // correct values.
        refresh();
    }

    // Real composers reach the app's composables through lambdas the runtime invokes.
    public static UiComposer of(Object composer) {
        // A UiComposer comes back unchanged, so wrappers never nest; any other argument must be a
        // Composer or the cast throws ClassCastException.
        return composer instanceof UiComposer ? (UiComposer) composer : new UiComposer((Composer) composer);
    }

    /**
     * Reads the two mirrored values again; called only by the methods below that invoke it.
     */
    private void refresh() {
        inserting = composer.getInserting();
        compoundKeyHash = composer.getCompositeKeyHashCode();
    }

    /**
     * Each typed name reaches changed's primitive overload for its type; for example,
     * changedFloat(1.5f) calls changed(float), not changed(Object).
     */
    public boolean changedInt(int value) {
        return composer.changed(value);
    }

    public boolean changedBoolean(boolean value) {
        return composer.changed(value);
    }

    public boolean changedFloat(float value) {
        return composer.changed(value);
    }

    // The session menu's name for it, same argument order.
    public boolean shouldRender(int flags, boolean parametersChanged) {
        return composer.shouldExecute(parametersChanged, flags);
    }

    // This form takes the skip flag first.
    public boolean shouldExecute(int flags, boolean parametersChanged) {
        // An overload of the Composer's shouldExecute(boolean, int), told apart by argument order:
        // shouldExecute(3, true) calls composer.shouldExecute(true, 3), as shouldRender does.
        return composer.shouldExecute(parametersChanged, flags);
    }

    public boolean isDefaultsInvalid() {
        return composer.getDefaultsInvalid();
    }

    public boolean isInserting() {
        return composer.getInserting();
    }

    /**
     * This and getCurrentLocalMap build a new LocalMap around the current composition local map on
     * every call; nothing is cached.
     */
    public LocalMap currentLocalMap() {
        return new LocalMap(composer.getCurrentCompositionLocalMap());
    }

    public LocalMap getCurrentLocalMap() {
        return new LocalMap(composer.getCurrentCompositionLocalMap());
    }

    // The settings pages' name for the local map.
    public LocalsMap currentLocals() {
        // The same map, wrapped as a LocalsMap instead of a LocalMap.
        return new LocalsMap(composer.getCurrentCompositionLocalMap());
    }

    public Object consume(LocalKey key) {
        // The key reads from the wrapped composer, not this wrapper, so
        // TypographyLocals.typography, for one, asks MaterialTheme through the real Composer.
        return key.read(composer);
    }

    // The key bar's names: endGroup(isNode) = end, changedValue = changed, and the real local map.
    public void endGroup(boolean isNode) {
        end(isNode);
    }

    public boolean changedValue(Object value) {
        return composer.changed(value);
    }

    public androidx.compose.runtime.CompositionLocalMap currentCompositionLocalMap() {
        return composer.getCurrentCompositionLocalMap();
    }

    // startGroup: a replace group, as the copied composed-modifier lambdas open it (endGroup ends it).
    public void startGroup(int key) {
        // startReplaceGroup refreshes the mirrored fields itself, so this needs no refresh of its
        // own.
        startReplaceGroup(key);
    }

    // ComposerImpl.end(isNode): a node ends with endNode, any other group with endReplaceGroup.
    public void end(boolean isNode) {
        // The caller must say what it opened: end(true) after startNode runs endNode, and
        // end(false) after startGroup runs endReplaceGroup; both refresh.
        if (isNode) {
            endNode();
        } else {
            endReplaceGroup();
        }
    }

    @Override
    public androidx.compose.runtime.Applier<?> getApplier() {
        return composer.getApplier();
    }

    @Override
    public boolean getInserting() {
        return composer.getInserting();
    }

    @Override
    public boolean getSkipping() {
        return composer.getSkipping();
    }

    @Override
    public boolean getDefaultsInvalid() {
        return composer.getDefaultsInvalid();
    }

    @Override
    public androidx.compose.runtime.RecomposeScope getRecomposeScope() {
        return composer.getRecomposeScope();
    }

    @Override
    public java.lang.Object getRecomposeScopeIdentity() {
        return composer.getRecomposeScopeIdentity();
    }

    @Override
    public long getCompositeKeyHashCode() {
        return composer.getCompositeKeyHashCode();
    }

    @Override
    public void startReplaceableGroup(int p0) {
        // The hash is read after the start, so it belongs inside the new group; after the matching
        // end it is the enclosing group's again.
        composer.startReplaceableGroup(p0);
        refresh();
    }

    @Override
    public void endReplaceableGroup() {
        composer.endReplaceableGroup();
        refresh();
    }

    @Override
    public void startReplaceGroup(int p0) {
        composer.startReplaceGroup(p0);
        refresh();
    }

    @Override
    public void endReplaceGroup() {
        composer.endReplaceGroup();
        refresh();
    }

    @Override
    public void startMovableGroup(int p0, java.lang.Object p1) {
        composer.startMovableGroup(p0, p1);
    }

    @Override
    public void endMovableGroup() {
        composer.endMovableGroup();
    }

    @Override
    public void startDefaults() {
        composer.startDefaults();
        refresh();
    }

    @Override
    public void endDefaults() {
        composer.endDefaults();
        refresh();
    }

    @Override
    public androidx.compose.runtime.Composer startRestartGroup(int p0) {
        // Returns this wrapper instead of the real composer's result, so the caller's later calls,
        // and their refreshes, keep going through it.
        composer.startRestartGroup(p0);
        refresh();
        return this;
    }

    @Override
    public RestartScope endRestartGroup() {
        // A null scope stays null; any other is wrapped as a RestartScope, to which the caller
        // passes its restart lambda.
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        refresh();
        return scope == null ? null : new RestartScope(scope);
    }

    @Override
    public void insertMovableContent(androidx.compose.runtime.MovableContent<?> p0, java.lang.Object p1) {
        composer.insertMovableContent(p0, p1);
    }

    @Override
    public void insertMovableContentReferences(java.util.List<kotlin.Pair<androidx.compose.runtime.MovableContentStateReference, androidx.compose.runtime.MovableContentStateReference>> p0) {
        composer.insertMovableContentReferences(p0);
    }

    @Override
    public void sourceInformation(java.lang.String p0) {
        composer.sourceInformation(p0);
    }

    @Override
    public void sourceInformationMarkerStart(int p0, java.lang.String p1) {
        composer.sourceInformationMarkerStart(p0, p1);
    }

    @Override
    public void sourceInformationMarkerEnd() {
        composer.sourceInformationMarkerEnd();
    }

    @Override
    public void skipToGroupEnd() {
        composer.skipToGroupEnd();
        // Skipping moves the composer to the group's end, so the mirrored values are read again.
        refresh();
    }

    @Override
    public void deactivateToEndGroup(boolean p0) {
        composer.deactivateToEndGroup(p0);
    }

    @Override
    public void skipCurrentGroup() {
        composer.skipCurrentGroup();
    }

    @Override
    public void startNode() {
        composer.startNode();
        // A node opened here is closed by endNode or end(true), which refreshes again.
        refresh();
    }

    @Override
    public void startReusableNode() {
        composer.startReusableNode();
        refresh();
    }

    @Override
    public <T> void createNode(kotlin.jvm.functions.Function0<? extends T> p0) {
        // After startNode, createNode is called while inserting is true, and useNode while it is
        // false.
        composer.createNode(p0);
    }

    @Override
    public void useNode() {
        composer.useNode();
    }

    @Override
    public void endNode() {
        composer.endNode();
        refresh();
    }

    @Override
    public void startReusableGroup(int p0, java.lang.Object p1) {
        composer.startReusableGroup(p0, p1);
    }

    @Override
    public void endReusableGroup() {
        composer.endReusableGroup();
    }

    @Override
    public void disableReusing() {
        composer.disableReusing();
    }

    @Override
    public void enableReusing() {
        composer.enableReusing();
    }

    @Override
    public int getCurrentMarker() {
        return composer.getCurrentMarker();
    }

    @Override
    public void endToMarker(int p0) {
        composer.endToMarker(p0);
    }

    @Override
    public <V, T> void apply(V p0, kotlin.jvm.functions.Function2<? super T, ? super V, kotlin.Unit> p1) {
        composer.apply(p0, p1);
    }

    @Override
    public java.lang.Object joinKey(java.lang.Object p0, java.lang.Object p1) {
        return composer.joinKey(p0, p1);
    }

    @Override
    public java.lang.Object rememberedValue() {
        // Returns the composer's stored slot value, or Composer.Empty while nothing is remembered
        // yet; remember-style callers check for it before calling updateRememberedValue.
        return composer.rememberedValue();
    }

    @Override
    public void updateRememberedValue(java.lang.Object p0) {
        composer.updateRememberedValue(p0);
    }

    @Override
    public boolean changed(java.lang.Object p0) {
        return composer.changed(p0);
    }

    @Override
    public void recordUsed(androidx.compose.runtime.RecomposeScope p0) {
        composer.recordUsed(p0);
    }

    @Override
    public boolean shouldExecute(boolean p0, int p1) {
        return composer.shouldExecute(p0, p1);
    }

    @Override
    public void recordSideEffect(kotlin.jvm.functions.Function0<kotlin.Unit> p0) {
        composer.recordSideEffect(p0);
    }

    @Override
    public androidx.compose.runtime.CompositionLocalMap getCurrentCompositionLocalMap() {
        return composer.getCurrentCompositionLocalMap();
    }

    @Override
    public <T> T consume(androidx.compose.runtime.CompositionLocal<T> p0) {
        // The CompositionLocal overload of consume; the LocalKey overload above goes through the
        // key's own read instead.
        return composer.consume(p0);
    }

    @Override
    public void startProviders(androidx.compose.runtime.ProvidedValue<?>[] p0) {
        composer.startProviders(p0);
    }

    @Override
    public void endProviders() {
        composer.endProviders();
    }

    @Override
    public void startProvider(androidx.compose.runtime.ProvidedValue<?> p0) {
        composer.startProvider(p0);
    }

    @Override
    public void endProvider() {
        composer.endProvider();
    }

    @Override
    public androidx.compose.runtime.tooling.CompositionData getCompositionData() {
        return composer.getCompositionData();
    }

    @Override
    public void collectParameterInformation() {
        composer.collectParameterInformation();
    }

    @Override
    public androidx.compose.runtime.CancellationHandle scheduleFrameEndCallback(kotlin.jvm.functions.Function0<kotlin.Unit> p0) {
        return composer.scheduleFrameEndCallback(p0);
    }

    @Override
    public androidx.compose.runtime.CompositionContext buildContext() {
        return composer.buildContext();
    }

    @Override
    public kotlin.coroutines.CoroutineContext getApplyCoroutineContext() {
        return composer.getApplyCoroutineContext();
    }

    @Override
    public androidx.compose.runtime.ControlledComposition getComposition() {
        return composer.getComposition();
    }

    @Override
    public void disableSourceInformation() {
        composer.disableSourceInformation();
    }

    /**
     * The primitive overloads pass the value straight on, as the typed names above do on the real
     * composer.
     */
    @Override
    public boolean changed(boolean value) {
        return composer.changed(value);
    }

    @Override
    public boolean changed(char value) {
        return composer.changed(value);
    }

    @Override
    public boolean changed(byte value) {
        return composer.changed(value);
    }

    @Override
    public boolean changed(short value) {
        return composer.changed(value);
    }

    @Override
    public boolean changed(int value) {
        return composer.changed(value);
    }

    @Override
    public boolean changed(float value) {
        return composer.changed(value);
    }

    @Override
    public boolean changed(long value) {
        return composer.changed(value);
    }

    @Override
    public boolean changed(double value) {
        return composer.changed(value);
    }

    @Override
    public boolean changedInstance(Object value) {
        return composer.changedInstance(value);
    }

    @Override
    public int getCompoundKeyHash() {
        return composer.getCompoundKeyHash();
    }
}
