/*
 * Adds nothing to BaseNoModelActivity; app activities extend it with their binding type.
 */
package flc.ast;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.base.BaseNoModelActivity;

public abstract class BaseAc<DB extends ViewDataBinding> extends BaseNoModelActivity<DB> {
}
