package unnamed;

import java.util.List;

/** The appearance page's font choices: the main screen's font names. */
public final class FontOptions {
    public static final List NAMES = MonospaceFonts.fontNames;
}
