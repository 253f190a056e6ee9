package platform;

import android.os.Build;

// Facts about the device's platform.
public final class PlatformInfo {
    public static final int API_LEVEL = Build.VERSION.SDK_INT;
}
