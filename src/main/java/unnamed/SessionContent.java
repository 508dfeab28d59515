/*
 * Builds a session menu in the UI composer, with the id choosing what to draw. Id 0 draws a
 * rounded surface 220 wide in the palette's surface colours and gives it a SessionContent with id
 * 1 as its content. Every other id draws a padded column of menu items: clone, wake lock, split
 * screen when a split target exists, a divider, then save output. Each item's click handler is a
 * SessionMenuAction (ids 0–3) holding the same session and action. The handler is kept in the
 * composer's remembered slot and rebuilt only when session or action changed or the slot is empty.
 * Both branches skip their group when shouldRender is false.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class SessionContent implements ComposableFunction {
   public SessionMenuState session;
   public ContentAction action;
   public final int id;

   public SessionContent(int id) {
      this.id = id;
   }

   @Override
   public final Object invoke(Object arg, Object flags) {
      Object unit = UnitValue.INSTANCE;
      EmptyModifier base = EmptyModifier.INSTANCE;
      switch (this.id) {
         case 0: {
            // Menu surface wrapping the session actions.
            SessionMenuState session = this.session;
            ContentAction action = this.action;
            UiComposer composer = (UiComposer) arg;
            int changed = (Integer) flags;
            // The call passes bit 0 of the change flags and whether the two low bits differ from
            // 2. For example, flags 2 gives (0, false).
            if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
               RoundedShape shape = CornerShapes.rounded(10.0F);
               LocalKey colorKey = ThemeLocals.COLOR_SCHEME;
               long background = ((Palette) composer.consume(colorKey)).surface;
               long content = ((Palette) composer.consume(colorKey)).onSurface;
               UiModifier modifier = SizeModifiers.width(base, 220.0F);
               // The child content copies this instance's session and action, so the menu column
               // sees the same objects as the surface.
               SessionContent menu = new SessionContent(1);
               menu.session = session;
               menu.action = action;
               VarHandle.storeStoreFence();
               Surfaces.surface(modifier, shape, background, content, 3.0F, 8.0F, ComposableLambdas.remember(1423228882, menu, composer), composer, 12804102, 64);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         default: {
            // Column of menu items: clone, wake lock, split screen and save output.
            SessionMenuState session = this.session;
            // The flag is read once, so the wake-lock icon, label and colour always agree within
            // one pass.
            boolean wakeLock = session.wakeLock;
            ContentAction action = this.action;
            UiComposer composer = (UiComposer) arg;
            int changed = (Integer) flags;
            if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
               UiModifier padded = PaddingModifiers.padding(base, 0.0F, 4.0F, 1);
               ColumnPolicy policy = ColumnLayout.measurePolicy(Arrangements.TOP, LayoutConstants.START, composer, 0);
               // The long compound key is folded to an int, so it can be stored on the node as its
               // key hash.
               int keyHash = Long.hashCode(composer.compoundKeyHash);
               LocalMap localMap = composer.currentLocalMap();
               UiModifier modifier = ModifierMaterializer.materialize(composer, padded);
               // The composer creates a new node while inserting and reuses the existing one
               // otherwise. It then sets the measure policy, local map and key hash, commits, and
               // applies the modifier. The node is closed by end(true) after the save item.
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(NodeFactories.CONSTRUCTOR);
               } else {
                  composer.useNode();
               }
               NodeUpdater.set(LayoutConstants.SET_MEASURE_POLICY, composer, policy);
               NodeUpdater.set(LayoutConstants.SET_LOCAL_MAP, composer, localMap);
               Integer boxedKeyHash = keyHash;
               NodeUpdater.set(LayoutConstants.SET_KEY_HASH, composer, boxedKeyHash);
               NodeUpdater.commit(composer);
               NodeUpdater.set(LayoutConstants.SET_MODIFIER, composer, modifier);

               IconVector copyIcon = EditIcons.copy();
               // Because | does not short-circuit, both changed checks always run, even when the
               // first one already reports a change.
               boolean cloneChanged = composer.changed(session) | composer.changed(action);
               Object cloneHandler = composer.rememberedValue();
               Object empty = ComposerConstants.EMPTY;
               if (cloneChanged || cloneHandler == empty) {
                  SessionMenuAction handler = new SessionMenuAction(0);
                  cloneHandler = handler;
                  handler.session = session;
                  handler.action = action;
                  VarHandle.storeStoreFence();
                  composer.updateRememberedValue(cloneHandler);
               }
               MenuItems.item(copyIcon, "Clone session", 0L, (ContentAction) cloneHandler, composer, 48, 4);

               IconVector wakeLockIcon = wakeLock ? ActionIcons.wakeLockOn() : StateIcons.wakeLockOff();
               String wakeLockLabel = wakeLock ? "Wake lock: on" : "Wake lock: off";
               long wakeLockColor;
               if (wakeLock) {
                  // Each branch opens a group with its own key and closes it with the end(false)
                  // below, so the group structure stays balanced.
                  composer.startReplaceGroup(739964836);
                  wakeLockColor = ((Palette) composer.consume(ThemeLocals.COLOR_SCHEME)).highlight;
               } else {
                  composer.startReplaceGroup(739966124);
                  wakeLockColor = ((Palette) composer.consume(ThemeLocals.COLOR_SCHEME)).muted;
               }
               composer.end(false);
               boolean wakeLockChanged = composer.changed(session) | composer.changed(action);
               Object wakeLockHandler = composer.rememberedValue();
               if (wakeLockChanged || wakeLockHandler == empty) {
                  SessionMenuAction handler = new SessionMenuAction(1);
                  wakeLockHandler = handler;
                  handler.session = session;
                  handler.action = action;
                  VarHandle.storeStoreFence();
                  composer.updateRememberedValue(wakeLockHandler);
               }
               MenuItems.item(wakeLockIcon, wakeLockLabel, wakeLockColor, (ContentAction) wakeLockHandler, composer, 0, 0);

               // Split screen entry is only shown when a split target exists.
               if (session.splitTarget != null) {
                  composer.startReplaceGroup(1464291306);
                  IconVector splitIcon = ActionIcons.splitScreen();
                  boolean splitOpen = session.splitOpen;
                  // The label and colour follow splitOpen: the primary colour and "Close split
                  // screen" when open, the muted colour and "Open split screen" when closed.
                  String splitLabel = splitOpen ? "Close split screen" : "Open split screen";
                  long splitColor;
                  if (splitOpen) {
                     composer.startReplaceGroup(739980739);
                     splitColor = ((Palette) composer.consume(ThemeLocals.COLOR_SCHEME)).primary;
                  } else {
                     composer.startReplaceGroup(739981996);
                     splitColor = ((Palette) composer.consume(ThemeLocals.COLOR_SCHEME)).muted;
                  }
                  composer.end(false);
                  boolean splitChanged = composer.changed(session) | composer.changed(action);
                  Object splitHandler = composer.rememberedValue();
                  if (splitChanged || splitHandler == empty) {
                     SessionMenuAction handler = new SessionMenuAction(2);
                     splitHandler = handler;
                     handler.session = session;
                     handler.action = action;
                     VarHandle.storeStoreFence();
                     composer.updateRememberedValue(splitHandler);
                  }
                  MenuItems.item(splitIcon, splitLabel, splitColor, (ContentAction) splitHandler, composer, 0, 0);
               } else {
                  composer.startReplaceGroup(1429031782);
               }
               composer.end(false);

               LocalKey colorKey = ThemeLocals.COLOR_SCHEME;
               // A divider in the palette's outline colour sits between the session toggles and
               // the save item.
               MenuItems.divider(null, 0.0F, ((Palette) composer.consume(colorKey)).outline, composer, 0, 3);
               IconVector saveIcon = FileIcons.save();
               long saveColor = ((Palette) composer.consume(colorKey)).primary;
               boolean saveChanged = composer.changed(session) | composer.changed(action);
               Object saveHandler = composer.rememberedValue();
               // The save handler uses SessionMenuAction id 3 and follows the same remember rule
               // as the three handlers above.
               if (saveChanged || saveHandler == empty) {
                  SessionMenuAction handler = new SessionMenuAction(3);
                  saveHandler = handler;
                  handler.session = session;
                  handler.action = action;
                  VarHandle.storeStoreFence();
                  composer.updateRememberedValue(saveHandler);
               }
               MenuItems.item(saveIcon, "Save session output", saveColor, (ContentAction) saveHandler, composer, 48, 0);
               // Closes the reusable node started before the items, after all of them have been
               // added.
               composer.end(true);
            } else {
               // When shouldRender is false, nothing in the column is emitted or updated.
               composer.skipToGroupEnd();
            }
            return unit;
         }
      }
   }
}
