/*
 * Holds final references to a layout's included no-data binding and its RecyclerView. The
 * constructor sets them once from views a subclass has already located and passes the remaining
 * arguments to ViewDataBinding unchanged.
 */
package com.valtaza.apkextract.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.common.res.databinding.LayoutCommonNoDataBinding;

public abstract class FragmentAeExportedBinding extends ViewDataBinding {
    @NonNull
    public final LayoutCommonNoDataBinding layoutCommonNoData;
    @NonNull
    public final RecyclerView rvApp;

    public FragmentAeExportedBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LayoutCommonNoDataBinding layoutCommonNoData, RecyclerView rvApp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutCommonNoData = layoutCommonNoData;
        this.rvApp = rvApp;
    }
}
