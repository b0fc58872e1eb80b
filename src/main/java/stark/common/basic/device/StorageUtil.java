/*
 * Gives a StatFs over the filesystem holding the data directory, to read internal storage block
 * counts from.
 */
package stark.common.basic.device;

import android.os.Environment;
import android.os.StatFs;

public class StorageUtil {

    public static StatFs getInternalMemory() {
        return new StatFs(Environment.getDataDirectory().getPath());
    }
}
