/*
 * Four constants naming file categories: image, video, audio and APK.
 */
package stark.common.basic.constant;

public enum FileType {
    IMAGE, VIDEO, AUDIO, APK
}
