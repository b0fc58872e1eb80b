/*
 * Static helpers for package information, file size and sorting paths into categories.
 * getFilesByType is what TranFragment uses to split records into image, video, audio and other
 * rows. On the failures they catch, these helpers return 0 or an empty list instead of throwing.
 */
package flc.ast.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FileUtil2 {

    /**
     * 获取app的安装时间
     */
    public static long getFirstInstallTime(Context context, String packagename) {
        // Returns the package's firstInstallTime in milliseconds since the epoch, or 0 when no
        // package has that name.
        PackageManager pm = context.getPackageManager();
        long firstInstallTime = 0;
        try {
            PackageInfo pinfo = pm.getPackageInfo(packagename, 0);
            firstInstallTime = pinfo.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return firstInstallTime;
    }

    /**
     * 获取apk文件的大小
     */
    public static long getApkSize(Context context, String packageName) {
        // Size in bytes of the package's base APK found through sourceDir; 0 when the package is
        // not found or an IllegalStateException is caught.
        long fileSize = 0;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            String apkPath = packageInfo.applicationInfo.sourceDir;
            File apkFile = new File(apkPath);
            fileSize = apkFile.length();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return fileSize;
    }

    /**
     * 获取文件大小
     */
    public static long getFileSize(File file) {
        // Reads the size through the file's channel; a missing file or an IO error yields 0.
        long length = 0;
        if (file.exists()) {
            try (FileInputStream inputStream = new FileInputStream(file)) {
                length = inputStream.getChannel().size();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return length;
    }

    /**
     * 筛选不同类型文件
     */
    public static List<String> getFilesByType(int type, final List<String> sourcePath) {
        // Each path lands in exactly one bucket, tested in order: image (per ImageUtils.isImage),
        // then mp3 as audio, then mp4, mkv, 3gp, mov or avi as video, else other; extensions
        // compare case-insensitively. Type 1 returns images, 2 videos, 3 audio and 4 other files;
        // any other type, or a null source, gives an empty list. Example: "clip.MKV" that is not
        // detected as an image goes to videos.
        List<String> back = new ArrayList<>();
        List<String> tempFilterImages = new ArrayList<>();
        List<String> tempFilterVideos = new ArrayList<>();
        List<String> tempFilterAudios = new ArrayList<>();
        List<String> tempFilterOthers = new ArrayList<>();

        if (sourcePath != null) {
            for (String tempPath : sourcePath) {
                if (ImageUtils.isImage(tempPath)) {//需要导入utilCode
                    tempFilterImages.add(tempPath);
                } else if (FileUtils.getFileExtension(tempPath).equalsIgnoreCase("mp3")) {
                    tempFilterAudios.add(tempPath);
                } else if (FileUtils.getFileExtension(tempPath).equalsIgnoreCase("mp4")
                        || FileUtils.getFileExtension(tempPath).equalsIgnoreCase("mkv")
                        || FileUtils.getFileExtension(tempPath).equalsIgnoreCase("3gp")
                        || FileUtils.getFileExtension(tempPath).equalsIgnoreCase("mov")
                        || FileUtils.getFileExtension(tempPath).equalsIgnoreCase("avi")) {
                    tempFilterVideos.add(tempPath);
                } else {
                    tempFilterOthers.add(tempPath);
                }
            }
        }

        switch (type) {
            case 1: {
                back.addAll(tempFilterImages);
                break;
            }
            case 2: {
                back.addAll(tempFilterVideos);
                break;
            }
            case 3: {
                back.addAll(tempFilterAudios);
                break;
            }
            case 4: {
                back.addAll(tempFilterOthers);
                break;
            }
        }
        return back;
    }
}
