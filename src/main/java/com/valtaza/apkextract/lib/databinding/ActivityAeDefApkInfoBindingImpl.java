/*
 * Binds a layout with a LinearLayout root to the parent binding's typed fields: two images, an
 * StkEvent1Container, a TabLayout and a ViewPager. The constructor finds these views by id, stores
 * this binding on the root view and marks itself dirty. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under a lock. No variables are bound, so executeBindings only
 * clears the flag.
 */
package com.valtaza.apkextract.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import jpkj.mhqp.xgts.R;

import stark.common.basic.view.container.StkEvent1Container;

public class ActivityAeDefApkInfoBindingImpl extends ActivityAeDefApkInfoBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id maps to its slot in the array that mapBindings fills. Slot 0 is the root, so
        // ivBack lands in bindings[1] and viewPager in bindings[5], matching the casts in the
        // private constructor.
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.ivSearch, 2);
        sViewsWithIds.put(R.id.event1Container, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 1, and
     * executeBindings sets it back to 0.
     */
    public long mDirtyFlags = -1L;

    public ActivityAeDefApkInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityAeDefApkInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (StkEvent1Container) bindings[3], (ImageView) bindings[1],
            (ImageView) bindings[2], (TabLayout) bindings[4], (ViewPager) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
