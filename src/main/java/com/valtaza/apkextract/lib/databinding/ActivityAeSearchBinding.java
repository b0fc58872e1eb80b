/*
 * Gives a search screen typed access to its back icon and SearchView. A subclass finds both in the
 * inflated layout and hands them to the constructor, which stores them as final fields after the
 * ViewDataBinding superclass records the root view.
 */
package com.valtaza.apkextract.lib.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityAeSearchBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final SearchView searchView;

    public ActivityAeSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        StkEvent1Container event1Container, FrameLayout flContainer, ImageView ivBack, SearchView searchView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.searchView = searchView;
    }
}
