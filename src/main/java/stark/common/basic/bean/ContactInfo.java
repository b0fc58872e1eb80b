/*
 * A contact's name and phone plus a mutable selected flag for list screens. Equality and hashing
 * use only name and phone, both null-tolerant.
 */
package stark.common.basic.bean;

import java.util.Objects;

public class ContactInfo {

    private String name;
    private String phone;
    /**
     * Left out of equals and hashCode, so toggling it never changes hash-set membership or
     * equality.
     */
    private boolean selected;

    public ContactInfo(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** Same contact when name and phone are (copies parsed apart compare equal). */
    @Override
    public boolean equals(Object o) {
        return o instanceof ContactInfo && Objects.equals(name, ((ContactInfo) o).name) && Objects.equals(phone, ((ContactInfo) o).phone);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, phone);
    }
}
