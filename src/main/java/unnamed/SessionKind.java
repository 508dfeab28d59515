package unnamed;

// A profile runs a command (COMMAND) or a script file (SCRIPT).
public enum SessionKind {
    COMMAND,
    SCRIPT
}
