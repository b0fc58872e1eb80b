/*
 * Binds the transfer-screen layout to the typed fields of its base class, with no variables or
 * expressions. The static map gives thirteen view ids slots 1 to 13. mapBindings fills a 14-entry
 * array with the root LinearLayout at slot 0, and the private constructor casts each slot. A dirty
 * flag marks a pending rebind, and executeBindings only resets it.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sigmob.sdk.R;

public class FragmentTranBindingImpl extends FragmentTranBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        // The unqualified R here is the library class imported above, so this is the library's
        // container id; every other id is qualified with the app's own R.
        viewIdMap.put(R.id.container, 1);
        viewIdMap.put(jpkj.mhqp.xgts.R.id.tvTranMemory, 2);
        viewIdMap.put(jpkj.mhqp.xgts.R.id.tvTranPer, 3);
        viewIdMap.put(jpkj.mhqp.xgts.R.id.sbTran, 4);
        viewIdMap.put(jpkj.mhqp.xgts.R.id.llTran, 5);
        viewIdMap.put(jpkj.mhqp.xgts.R.id.tvTranNum, 6);
        viewIdMap.put(jpkj.mhqp.xgts.R.id.llComp, 7);
        viewIdMap.put(jpkj.mhqp.xgts.R.id.tvCompNum, 8);
        viewIdMap.put(jpkj.mhqp.xgts.R.id.tvTranKind1, 9);
        viewIdMap.put(jpkj.mhqp.xgts.R.id.tvTranKind2, 10);
        viewIdMap.put(jpkj.mhqp.xgts.R.id.rvTransferList, 11);
        viewIdMap.put(jpkj.mhqp.xgts.R.id.rvReceiveList, 12);
        viewIdMap.put(jpkj.mhqp.xgts.R.id.tvTranNoData, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentTranBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root plus the 13 mapped views, so this count must grow with the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, viewIdMap));
    }
    private FragmentTranBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order rather than slot order. For
        // example, rvReceiveList was mapped to 12, so bindings[12] becomes the first
        // StkRecycleView argument and rvTransferList (11) the second.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkEvent1Container) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (stark.common.basic.view.container.StkRecycleView) bindings[12]
            , (stark.common.basic.view.container.StkRecycleView) bindings[11]
            , (flc.ast.utils.MyProgressBar) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Reduces the flag to one bit and asks the framework to schedule a rebind.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
