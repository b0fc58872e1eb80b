/*
 * Immutable record of one media store row: file path, content URI string, display name, size in
 * bytes and duration.
 */
package com.valtaza.picselect.entity;

public class SelectMediaEntity {
    private final String path;
    private final String uri;
    private final String mediaName;
    private final long size;
    /**
     * Holds milliseconds for videos as read from the media store; MediaQueryUtil sets it to 0 for
     * images.
     */
    private final long duration;

    public SelectMediaEntity(String path, String uri, String mediaName, long size, long duration) {
        this.path = path;
        this.uri = uri;
        this.mediaName = mediaName;
        this.size = size;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public String getUri() {
        return uri;
    }

    public String getMediaName() {
        return mediaName;
    }

    public long getSize() {
        return size;
    }

    public long getDuration() {
        return duration;
    }
}
