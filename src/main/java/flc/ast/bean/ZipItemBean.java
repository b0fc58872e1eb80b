/*
 * Row data for a zip list entry: name, size text already formatted, file path and an int progress
 * value.
 */
package flc.ast.bean;

public class ZipItemBean {
    public String name;
    public String size;
    public String path;
    public int progress;

    public ZipItemBean(String name, String size, String path, int progress) {
        this.name = name;
        this.size = size;
        this.path = path;
        this.progress = progress;
    }
}
