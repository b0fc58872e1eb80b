package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

public class FileUtil {

    /** A new file path "<files root><dir>/<now millis><ext>"; the folder is created. */
    public static String generateFilePath(String dir, String ext) {
        String folder = PathUtils.getFilesPathExternalFirst() + dir;
        FileUtils.createOrExistsDir(folder);
        return folder + "/" + System.currentTimeMillis() + ext;
    }
}
