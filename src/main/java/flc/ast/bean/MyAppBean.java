/*
 * Pairs a package name with a checked flag that can be set directly or through setChecked. @Keep
 * stops code shrinking from stripping or renaming the field.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class MyAppBean {
    @Keep
    private String packageName;
    public boolean checked;

    public MyAppBean(String packageName, boolean checked) {
        this.packageName = packageName;
        this.checked = checked;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
