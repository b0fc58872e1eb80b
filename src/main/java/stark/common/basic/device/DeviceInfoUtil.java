/*
 * Returns Build.DEVICE, the device name reported by the platform.
 */
package stark.common.basic.device;

import android.os.Build;

public class DeviceInfoUtil {

    public static String getDeviceDevice() {
        return Build.DEVICE;
    }
}
