/*
 * Mutable document entry that pairs a file path and URI with a display name, a byte size and a
 * selected flag.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class MyDocumentBean {
    @Keep
    private String path;
    public String uri;
    public String name;
    public long size;
    public boolean selected;

    public MyDocumentBean(String path, String uri, String name, long size, boolean selected) {
        this.path = path;
        this.uri = uri;
        this.name = name;
        this.size = size;
        this.selected = selected;
    }

    public String getPath() {
        return path;
    }
}
