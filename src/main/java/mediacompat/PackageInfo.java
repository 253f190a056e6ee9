package mediacompat;

import app.platform.RemoteUserInfo;

// Who a remote caller is: package name, process id and user id.
public final class PackageInfo extends RemoteUserInfo {
    public PackageInfo(String packageName, int pid, int uid) {
        // All fields live in RemoteUserInfo; this class adds only the type.
        super(packageName, pid, uid);
    }
}
