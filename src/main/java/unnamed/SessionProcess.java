package unnamed;

/**
 * What a session runs: a command (CommandSessionProcess) or a script (ShellSessionProcess), and the
 * directory it starts in (null or blank: the session's history directory).
 */
public abstract class SessionProcess {
    public final String workingDir;

    public SessionProcess(String workingDir) {
        this.workingDir = workingDir;
    }
}
