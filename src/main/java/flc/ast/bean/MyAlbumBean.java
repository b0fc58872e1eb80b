/*
 * Mutable album entry holding a path for loading, a content URI, a duration, a selection order and
 * a selected flag; AlbumAdapter reads the public fields directly.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class MyAlbumBean {
    @Keep
    private String path;
    public String uri;
    public long duration;
    public int position;
    public boolean selected;

    public MyAlbumBean(String path, String uri, long duration, int position, boolean selected) {
        this.path = path;
        this.uri = uri;
        this.duration = duration;
        this.position = position;
        this.selected = selected;
    }

    public String getPath() {
        return path;
    }
}
