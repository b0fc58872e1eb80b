/*
 * Keeps one shared instance that loads a list of installed package names once, caches it, and
 * hands it to a caller-supplied listener that filters it and receives the result. The first
 * non-empty search loads the list through RxUtil. Later searches reuse the cache until release()
 * drops it.
 */
package com.valtaza.apkextract.lib.model;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.utils.RxUtil;

@Keep
public class AeAppSearcher {
    private static AeAppSearcher sInstance;

    private List<String> packageNames;

    private AeAppSearcher() {
    }

    public static synchronized AeAppSearcher getInstance() {
        if (sInstance == null) {
            sInstance = new AeAppSearcher();
        }
        return sInstance;
    }

    /**
     * Passes the whole cached list to the listener's filter and forwards whatever it returns, so
     * the filtering itself is done by the listener.
     */
    private void realSearch(String keyword, @NonNull SearchListener listener) {
        listener.onSearchResult(listener.filter(packageNames));
    }

    public void release() {
        if (packageNames != null) {
            packageNames.clear();
            packageNames = null;
        }
        // Clearing the singleton makes the next getInstance() build a new searcher that loads the
        // list again.
        sInstance = null;
    }

    public void search(String keyword, @NonNull SearchListener listener) {
        // An empty or null keyword reports null rather than an empty list, and nothing is loaded.
        if (TextUtils.isEmpty(keyword)) {
            listener.onSearchResult(null);
            return;
        }
        if (packageNames != null) {
            realSearch(keyword, listener);
            return;
        }
        RxUtil.create(new RxUtil.Callback<List<String>>() {
            @Override
            public void doBackground(ObservableEmitter<List<String>> emitter) {
                emitter.onNext(AeUtil.getNoSystemInstalledPackageNames());
            }

            @Override
            public void accept(List<String> o) {
                // Cached before searching, so every later search skips the reload.
                packageNames = o;
                realSearch(keyword, listener);
            }
        });
    }


    public interface SearchListener {
        List<String> filter(List<String> packageNames);

        void onSearchResult(List<String> packageNames);
    }
}
