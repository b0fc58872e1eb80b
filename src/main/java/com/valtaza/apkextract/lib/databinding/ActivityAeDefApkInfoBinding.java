/*
 * Holds typed, non-null references to the back and search icons, the tab strip and the view pager
 * of an app-info screen. A subclass that has already found these views in the inflated layout
 * passes them to the constructor, while ViewDataBinding keeps the root view and the count of
 * observed local fields.
 */
package com.valtaza.apkextract.lib.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityAeDefApkInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    public ActivityAeDefApkInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        StkEvent1Container event1Container, ImageView ivBack, ImageView ivSearch, TabLayout tabLayout,
        ViewPager viewPager) {
        // The superclass must receive the root and field count first; the views are only stored
        // afterwards, as final fields that never change.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivSearch = ivSearch;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
