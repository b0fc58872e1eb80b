/*
 * Immutable record of one media row: file path, uri, display name and size in bytes. All four
 * fields are final and set only by the constructor.
 */
package stark.common.basic.media;

/** One MediaStore entry; uri is its content:// uri string. */
public class MediaInfo {

    private final String path;
    private final String uri;
    private final String name;
    private final long size;

    public MediaInfo(String path, String uri, String name, long size) {
        this.path = path;
        this.uri = uri;
        this.name = name;
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public String getUri() {
        return uri;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }
}
