/*
 * Keeps a persisted, duplicate-free list of collected package names and tells registered listeners
 * about each change. One shared instance loads the list as JSON from a named preferences store
 * when it is first created. Each add or delete that changes the list first rewrites the whole list
 * to that store and then calls the listeners, so a listener that reads the list sees the new
 * state.
 */
package com.valtaza.apkextract.lib.model;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

@Keep
public class AeCollectManager {

    private static AeCollectManager sInstance;

    private SPUtils spUtils = SPUtils.getInstance("aeCollect");
    /**
     * Keeps insertion order; the constructor guarantees it is not null.
     */
    private List<String> collectPackageNames;
    private List<CollectListener> listeners = new ArrayList<>();

    private void notifyAdd(String packageName) {
        for (CollectListener listener : listeners) {
            listener.onAdd(packageName);
        }
    }

    private void notifyDel(String packageName) {
        for (CollectListener listener : listeners) {
            listener.onDel(packageName);
        }
    }

    /**
     * Serializes the entire list and overwrites one stored key, so each save writes every name
     * again.
     */
    private void saveCollectPackageNames() {
        String collects = GsonUtils.toJson(collectPackageNames);
        spUtils.put("key_collect_packages", collects);
    }

    private AeCollectManager() {
        String packages = spUtils.getString("key_collect_packages", "");
        // If the stored text yields no list, an empty list is used instead, so later contains and
        // add calls never meet null.
        collectPackageNames = GsonUtils.fromJson(packages, new TypeToken<List<String>>() {
        }.getType());
        if (collectPackageNames == null) {
            collectPackageNames = new ArrayList<>();
        }
    }

    /**
     * Synchronized so that two threads calling it for the first time still create only one
     * instance.
     */
    public static synchronized AeCollectManager getInstance() {
        if (sInstance == null) {
            sInstance = new AeCollectManager();
        }
        return sInstance;
    }

    public void addListener(CollectListener listener) {
        if (listener == null) {
            return;
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Null or empty names and names already present are ignored with no save and no notification;
     * adding the same name twice stores it once and fires onAdd once.
     */
    public void addPackageName(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        if (!collectPackageNames.contains(packageName)) {
            collectPackageNames.add(packageName);
            saveCollectPackageNames();
            notifyAdd(packageName);
        }
    }

    public void delListener(CollectListener listener) {
        if (listener == null) {
            return;
        }
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    public void delPackageName(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        if (collectPackageNames.contains(packageName)) {
            collectPackageNames.remove(packageName);
            saveCollectPackageNames();
            notifyDel(packageName);
        }
    }

    /**
     * Returns the manager's own list, not a copy.
     */
    public List<String> getCollectPackageNames() {
        return collectPackageNames;
    }

    public boolean isPackageCollected(String packageName) {
        return collectPackageNames.contains(packageName);
    }

    public interface CollectListener {
        void onAdd(@NonNull String packageName);

        void onDel(@NonNull String packageName);
    }
}
