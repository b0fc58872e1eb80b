/*
 * Queries MediaStore and turns each row into an object. The public methods choose a content uri
 * and optional selection. The shared query helper then reads _ID, DATA, DISPLAY_NAME and SIZE by
 * position and passes them to a Row factory such as a constructor reference. That is how the same
 * loop yields AudioBean or MediaInfo lists.
 */
package stark.common.basic.media;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.bean.AudioBean;

/** Reads MediaStore through the app's ContentResolver, newest first. Never returns null. */
public class MediaLoader {

    /**
     * Maps one row's four values to an item; matches the four-argument constructors of MediaInfo
     * and AudioBean.
     */
    private interface Row<T> {
        T make(String path, String uri, String name, long size);
    }

    public static List<AudioBean> loadAudio() {
        // A null selection and null args take every audio row.
        return query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, AudioBean::new);
    }

    /** Files whose mime_type is one of mimeTypes or whose extension is the part after "application/" of one. */
    public static List<MediaInfo> loadDoc(List<String> mimeTypes) {
        StringBuilder selection = new StringBuilder();
        List<String> args = new ArrayList<>();
        for (String mimeType : mimeTypes) {
            // Each mime type adds "mime_type=? OR _data LIKE ?", joined by OR. For example,
            // ["application/pdf"] gives args "application/pdf" and "%.pdf".
            selection.append(selection.length() == 0 ? "" : " OR ")
                    .append(MediaStore.Files.FileColumns.MIME_TYPE + "=? OR " + MediaStore.Files.FileColumns.DATA + " LIKE ?");
            args.add(mimeType);
            // With no '/', indexOf gives -1, so +1 keeps the whole string. "text/plain" gives
            // "%.plain".
            args.add("%." + mimeType.substring(mimeType.indexOf('/') + 1));
        }
        return query(MediaStore.Files.getContentUri("external"), selection.toString(), args.toArray(new String[0]), MediaInfo::new);
    }

    private static <T> List<T> query(Uri contentUri, String selection, String[] args, Row<T> row) {
        List<T> list = new ArrayList<>();
        // The getLong(0), getString(1), getString(2) and getLong(3) calls below depend on this
        // column order.
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE};
        // try-with-resources closes the cursor even if a row factory throws; a null cursor is
        // simply not closed.
        try (Cursor cursor = Utils.getApp().getContentResolver().query(contentUri, projection, selection, args,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            // The null check covers a provider that returns no cursor; the result is then an empty
            // list.
            while (cursor != null && cursor.moveToNext()) {
                // The per-item uri is the queried collection uri with the row _ID appended.
                String uri = ContentUris.withAppendedId(contentUri, cursor.getLong(0)).toString();
                list.add(row.make(cursor.getString(1), uri, cursor.getString(2), cursor.getLong(3)));
            }
        }
        return list;
    }
}
