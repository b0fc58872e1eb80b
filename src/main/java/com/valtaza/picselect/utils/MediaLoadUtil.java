/*
 * Thin entry point that forwards media loading to MediaQueryUtil.queryMedia unchanged, so both use
 * the same type codes and the same ordering.
 */
package com.valtaza.picselect.utils;

import android.content.Context;

import com.valtaza.picselect.entity.SelectMediaEntity;

import java.util.List;

public class MediaLoadUtil {

    /** type 1 = images, 2 = videos (an ArrayList, never null). */
    public static List<SelectMediaEntity> loadMedia(Context context, int type) {
        return MediaQueryUtil.queryMedia(context, type);
    }
}
