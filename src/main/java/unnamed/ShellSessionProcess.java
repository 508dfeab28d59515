package unnamed;

public final class ShellSessionProcess extends SessionProcess {
    // The script run is directory/scriptName.
    public String directory;
    public String scriptName;

    public ShellSessionProcess(String workingDir) {
        super(workingDir);
    }
}
