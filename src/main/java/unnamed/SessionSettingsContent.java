/*
 * Supplies the small composable bodies of a session and settings UI. Each caseIndex emits one
 * labeled button, text, row or themed button when composer.shouldExecute accepts the change flags,
 * and otherwise asks the composer to skip to the group's end. Some bodies read SessionSettings
 * from the composition through SessionLocals.sessionKey to get the clone, kill and theme values.
 * Every body returns Unit. Indexes 12, 18, 21 and 26 produce identical Back buttons, and index 22
 * emits nothing.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

// Composable content; caseIndex selects which slot is rendered.
public final class SessionSettingsContent implements BiFunction {
    public final int caseIndex;

    public SessionSettingsContent(int id) {
        this.caseIndex = id;
    }

    @Override
    public Object invoke(Object arg0, Object arg1) {
        Unit unit = Unit.INSTANCE;
        switch(this.caseIndex) {
            // Clone button with the add icon. Its fourth argument is cloneSession, read from the
            // SessionSettings provided under SessionLocals.sessionKey, so it follows whichever
            // settings object is in scope. The trailing arguments are 48 and 4, unlike the 48 and
            // 12 of the plain icon buttons further down.
            case 0: {
                Composer composer = (Composer) arg0;
                int changed = (Integer) arg1;
                // The change flags are split into bit 0 and a test on the low two bits. For
                // example, changed = 2 gives 0 and false, changed = 3 gives 1 and true, and
                // changed = 0 gives 0 and true. This argument order is the reverse of the one in
                // ComposableLambda.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Button.show(
                            TerminalUtils.getAddIcon(),
                            "Clone session",
                            (Modifier) null,
                            ((SessionSettings) composer.consume(SessionLocals.sessionKey)).cloneSession,
                            composer,
                            48,
                            4
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Kill button with the delete icon and killSession taken from the composition-local
            // SessionSettings. It shares the icon with case 3 but passes a settings value where
            // case 3 passes 0L.
            case 1: {
                Composer composer = (Composer) arg0;
                int changed = (Integer) arg1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Button.show(
                            FileUtil.getDeleteIcon(),
                            "Kill session",
                            (Modifier) null,
                            ((SessionSettings) composer.consume(SessionLocals.sessionKey)).killSession,
                            composer,
                            48,
                            4
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Sessions heading, rendered as a TextField that gets only its text and the composer;
            // every other argument is zero, null or false. The trailing 6, 0 and 262142 are the
            // same in every text case of this class.
            case 2: {
                Composer composer = (Composer) arg0;
                int changed = (Integer) arg1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextField.create(
                            "Sessions",
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            6,
                            0,
                            262142
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Delete button that reuses the delete icon from case 1 but passes 0L and a trailing
            // 12, so it reads nothing from the composition.
            case 3: {
                Composer composer = (Composer) arg0;
                int changed = (Integer) arg1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Button.show(
                            FileUtil.getDeleteIcon(),
                            "Delete session",
                            (Modifier) null,
                            0L,
                            composer,
                            48,
                            12
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Session name label, built with the same arguments as case 2 except the text.
            case 4: {
                Composer composer = (Composer) arg0;
                int changed = (Integer) arg1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextField.create(
                            "Session name",
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            6,
                            0,
                            262142
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Command Arg Session label. No state is read, so its output depends only on whether
            // the flags let it run.
            case 5: {
                Composer composer = (Composer) arg0;
                int changed = (Integer) arg1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextField.create(
                            "Command Arg Session",
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            6,
                            0,
                            262142
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // File Base Session label, shaped like the other text cases.
            case 6: {
                Composer composer = (Composer) arg0;
                int changed = (Integer) arg1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextField.create(
                            "File Base Session",
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            6,
                            0,
                            262142
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Hint text for a command path, with an example path inside the string. It is emitted
            // as fixed text, with no field state attached in this call.
            case 7: {
                Composer composer = (Composer) arg0;
                int changed = (Integer) arg1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextField.create(
                            "Command path (e.g. /system/bin/su)",
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            6,
                            0,
                            262142
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Filename hint with an example script name, emitted as plain text like case 7.
            case 8: {
                Composer composer = (Composer) arg0;
                int changed = (Integer) arg1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextField.create(
                            "Filename (e.g. session.sh)",
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            6,
                            0,
                            262142
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Path hint containing an example storage location.
            case 9: {
                Composer composer = (Composer) arg0;
                int changed = (Integer) arg1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextField.create(
                            "Path (e.g. /sdcard/Terminator)",
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            6,
                            0,
                            262142
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Hint for the entry path or spawn directory; its text marks the value as optional.
            case 10: {
                Composer composer = (Composer) arg0;
                int changed = (Integer) arg1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextField.create(
                            "Entry path / spawn directory (optional)",
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            6,
                            0,
                            262142
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Example directories given as a comma-separated hint string.
            case 11: {
                Composer composer = (Composer) arg0;
                int changed = (Integer) arg1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextField.create(
                            "e.g. /sdcard, /data/local/tmp",
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            6,
                            0,
                            262142
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Back button with the arrow-back icon, 0L and trailing 48 and 12.
            case 12: {
                Composer composer = (Composer) arg0;
                int changed = (Integer) arg1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Button.show(
                            TerminalUtils.getArrowBackIcon(),
                            "Back",
                            (Modifier) null,
                            0L,
                            composer,
                            48,
                            12
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // A single plus sign rendered through the same TextField call as the labels.
            case 13: {
                Composer composer = (Composer) arg0;
                int changed = (Integer) arg1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextField.create(
                            "+",
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            6,
                            0,
                            262142
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Delegates to SessionRow.render and passes 0 as its flags instead of forwarding
            // changed. An incoming changed of 3 still reaches the row as 0.
            case 14: {
                Composer composer = (Composer) arg0;
                int changed = (Integer) arg1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    SessionRow.render(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Settings heading text.
            case 15: {
                Composer composer = (Composer) arg0;
                int changed = (Integer) arg1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextField.create(
                            "Settings",
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            6,
                            0,
                            262142
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Themed button on CellUtil.modifier whose color comes from ColorConstants.color. That
            // call receives themeColor as both of its first two arguments, so SessionSettings is
            // consumed twice, once for each. The button's trailing arguments are 6 and 190.
            case 16: {
                Composer composer = (Composer) arg0;
                int changed = (Integer) arg1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ThemeButtonDefaults.button(
                            CellUtil.modifier,
                            null,
                            null,
                            null,
                            0.0f,
                            null,
                            ColorConstants.color(
                                    ((SessionSettings) composer.consume(SessionLocals.sessionKey)).themeColor,
                                    ((SessionSettings) composer.consume(SessionLocals.sessionKey)).themeColor,
                                    0L,
                                    0L,
                                    0L,
                                    composer,
                                    60
                            ),
                            composer,
                            6,
                            190
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Sound section heading.
            case 17: {
                Composer composer = (Composer) arg0;
                int changed = (Integer) arg1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextField.create(
                            "Sound",
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            6,
                            0,
                            262142
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Back button, identical to case 12.
            case 18: {
                Composer composer = (Composer) arg0;
                int changed = (Integer) arg1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Button.show(
                            TerminalUtils.getArrowBackIcon(),
                            "Back",
                            (Modifier) null,
                            0L,
                            composer,
                            48,
                            12
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Close split button. It takes its colors from Colors.buttonColors, padding of 16
            // through PaddingModifier on Spacing.INSTANCE, and a tint of baseColor at 0.7 alpha.
            // It ends with 3504 and 0 instead of the 48 and 12 used by the icon buttons.
            case 19: {
                Composer composer = (Composer) arg0;
                int changed = (Integer) arg1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ButtonColors colors = Colors.buttonColors();
                    long tint = FloatMath.withAlpha(0.7f, FloatMath.baseColor);
                    Button.show(
                            colors,
                            "Close split",
                            PaddingModifier.padding(Spacing.INSTANCE, 16.0f),
                            tint,
                            composer,
                            3504,
                            0
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Storage and permissions heading.
            case 20: {
                Composer composer = (Composer) arg0;
                int changed = (Integer) arg1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextField.create(
                            "Storage & Permissions",
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            6,
                            0,
                            262142
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Back button, identical to case 12.
            case 21: {
                Composer composer = (Composer) arg0;
                int changed = (Integer) arg1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Button.show(
                            TerminalUtils.getArrowBackIcon(),
                            "Back",
                            (Modifier) null,
                            0L,
                            composer,
                            48,
                            12
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Has no body. When shouldExecute accepts the flags the group contributes no content,
            // and otherwise the group is skipped.
            case 22: {
                Composer composer = (Composer) arg0;
                int changed = (Integer) arg1;
                if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Open sessions button using the folder icon from ContextOps.
            case 23: {
                Composer composer = (Composer) arg0;
                int changed = (Integer) arg1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Button.show(
                            ContextOps.getFolderIcon(),
                            "Open sessions",
                            (Modifier) null,
                            0L,
                            composer,
                            48,
                            12
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Quick session select button. It uses the same add icon as case 0 but passes 0L and a
            // trailing 12 rather than a settings value and 4.
            case 24: {
                Composer composer = (Composer) arg0;
                int changed = (Integer) arg1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Button.show(
                            TerminalUtils.getAddIcon(),
                            "Quick session select",
                            (Modifier) null,
                            0L,
                            composer,
                            48,
                            12
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Theme section heading.
            case 25: {
                Composer composer = (Composer) arg0;
                int changed = (Integer) arg1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextField.create(
                            "Theme",
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            6,
                            0,
                            262142
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Back button, identical to case 12.
            case 26: {
                Composer composer = (Composer) arg0;
                int changed = (Integer) arg1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Button.show(
                            TerminalUtils.getArrowBackIcon(),
                            "Back",
                            (Modifier) null,
                            0L,
                            composer,
                            48,
                            12
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Hint for the error color, with a hex example in the text.
            case 27: {
                Composer composer = (Composer) arg0;
                int changed = (Integer) arg1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextField.create(
                            "Error color (hex, e.g. #FF5555)",
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            6,
                            0,
                            262142
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Hint for the status or warning color, also with a hex example.
            case 28: {
                Composer composer = (Composer) arg0;
                int changed = (Integer) arg1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextField.create(
                            "Status/warning color (hex, e.g. #F1C40F)",
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            6,
                            0,
                            262142
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Any caseIndex outside 0 to 28, including negative values, shows the text color hint;
            // an unknown index never raises an error.
            default: {
                Composer composer = (Composer) arg0;
                int changed = (Integer) arg1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextField.create(
                            "Text color (hex, e.g. #E6E6E6)",
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            6,
                            0,
                            262142
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
