/*
 * Holds a file's path, uri, name and size. The constructor takes path, uri, name, size, which is
 * not the declaration order.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class MyFileBean {
    @Keep
    private String path;
    public String name;
    public long size;
    public String uri;

    public MyFileBean(String path, String uri, String name, long size) {
        this.path = path;
        this.name = name;
        this.size = size;
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }
}
