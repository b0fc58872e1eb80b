/*
 * Plain holder for one transfer entry: a key, a kind code, a time string, and lists of file paths
 * and contacts, all public and mutable.
 */
package flc.ast.bean;

import java.util.List;

import stark.common.basic.bean.ContactInfo;

public class TranRecord {
    public String key;
    public int kind;
    public String time;
    public List<String> paths;
    public List<ContactInfo> contacts;

    public TranRecord(String key, int kind, String time, List<String> paths, List<ContactInfo> contacts) {
        this.key = key;
        this.kind = kind;
        this.time = time;
        this.paths = paths;
        this.contacts = contacts;
    }
}
