package app.platform;

// A caller as the platform knows it: package name, pid and uid.
public class RemoteUserInfo {
    public final String packageName;
    /**
     * Kept as given; nothing here checks them against the caller.
     */
    public final int pid, uid;

    public RemoteUserInfo(String packageName, int pid, int uid) {
        this.packageName = packageName;
        this.pid = pid;
        this.uid = uid;
    }
}
