package com.valtaza.apkextract.lib.model;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.d;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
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

    private void realSearch(String keyword, @NonNull SearchListener listener) {
        ArrayList<String> result = new ArrayList<>();
        for (String packageName : packageNames) {
            String appName = d.f(packageName);
            if (appName != null && appName.contains(keyword)) {
                result.add(packageName);
            }
        }
        listener.onResult(result);
    }

    public void release() {
        if (packageNames != null) {
            packageNames.clear();
            packageNames = null;
        }
        sInstance = null;
    }

    public void search(String keyword, @NonNull SearchListener listener) {
        if (TextUtils.isEmpty(keyword)) {
            listener.onResult(null);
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
                sInstance.packageNames = o;
                realSearch(keyword, listener);
            }
        });
    }


    public interface SearchListener {
        void onResult(List<String> packageNames);
    }
}
