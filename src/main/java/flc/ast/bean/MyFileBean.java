package flc.ast.bean;

import androidx.annotation.Keep;

public class MyFileBean {
    @Keep
    private String path;
    public String name;
    public String size;
    public long date;

    public MyFileBean(String path, String name, String size, long date) {
        this.path = path;
        this.name = name;
        this.size = size;
        this.date = date;
    }

    public String getPath() {
        return path;
    }
}
