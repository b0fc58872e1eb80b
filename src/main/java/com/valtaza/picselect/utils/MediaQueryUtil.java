/*
 * Reads images or videos from the external media store into SelectMediaEntity objects, newest
 * modified first. Each item's content URI is built from its row id.
 */
package com.valtaza.picselect.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.valtaza.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

public class MediaQueryUtil {

    /** type 1 = images, 2 = videos; newest first. */
    public static List<SelectMediaEntity> queryMedia(Context context, int type) {
        // Any type other than 1 is treated as video; for example, type 0 or 3 queries videos.
        Uri contentUri = type == 1 ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // Only the video projection asks for DURATION. Reading that column for images would make
        // getColumnIndexOrThrow throw.
        String[] projection = type == 1
                ? new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE}
                : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE, MediaStore.Video.Media.DURATION};
        ArrayList<SelectMediaEntity> list = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(contentUri, projection, null, null, MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
        // A null cursor yields an empty list rather than null.
        if (cursor == null) {
            return list;
        }
        while (cursor.moveToNext()) {
            long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));
            list.add(new SelectMediaEntity(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)),
                    ContentUris.withAppendedId(contentUri, id).toString(),
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)),
                    cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)),
                    type == 1 ? 0 : cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))));
        }
        cursor.close();
        return list;
    }
}
