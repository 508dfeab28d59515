package unnamed;

public final class CommandSessionProcess extends SessionProcess {
    // Path of the program run as argv[0].
    public String shell;

    public CommandSessionProcess(String workingDir) {
        super(workingDir);
    }
}
