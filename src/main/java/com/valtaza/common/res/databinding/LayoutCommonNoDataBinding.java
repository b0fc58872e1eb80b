/*
 * Abstract binding type for the shared empty-state layout; it holds no view fields and passes
 * construction straight to ViewDataBinding.
 */
package com.valtaza.common.res.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutCommonNoDataBinding extends ViewDataBinding
{

    public LayoutCommonNoDataBinding(Object dataBindingcomponent, View view, int i)
    {
        super(dataBindingcomponent, view, i);
    }
}
