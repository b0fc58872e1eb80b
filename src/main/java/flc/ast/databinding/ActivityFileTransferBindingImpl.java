/*
 * Connects the transfer screen's views to the fields of its base class, without bound expressions.
 * A table gives twenty-five view ids a slot, the public constructor collects twenty-six slots from
 * the root, and the private one casts and passes them on before starting a rebind. A dirty flag
 * marks pending work. Since nothing is bound, executing bindings only clears it, and setVariable
 * and onFieldChange ignore their inputs.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jpkj.mhqp.xgts.R;

public class ActivityFileTransferBindingImpl extends ActivityFileTransferBinding  {

    /**
     * Slots follow layout order, and each of the five kind groups takes three in a row: layout,
     * name text, line image. For example, llFileTransferKind2 is at 7, its name at 8 and its line
     * at 9.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivFileTransferBack, 1);
        sViewsWithIds.put(R.id.tvFileTransferStart, 2);
        sViewsWithIds.put(com.sigmob.sdk.R.id.container, 3);
        sViewsWithIds.put(R.id.llFileTransferKind1, 4);
        sViewsWithIds.put(R.id.tvFileTransferKind1Name, 5);
        sViewsWithIds.put(R.id.ivFileTransferKind1Line, 6);
        sViewsWithIds.put(R.id.llFileTransferKind2, 7);
        sViewsWithIds.put(R.id.tvFileTransferKind2Name, 8);
        sViewsWithIds.put(R.id.ivFileTransferKind2Line, 9);
        sViewsWithIds.put(R.id.llFileTransferKind3, 10);
        sViewsWithIds.put(R.id.tvFileTransferKind3Name, 11);
        sViewsWithIds.put(R.id.ivFileTransferKind3Line, 12);
        sViewsWithIds.put(R.id.llFileTransferKind4, 13);
        sViewsWithIds.put(R.id.tvFileTransferKind4Name, 14);
        sViewsWithIds.put(R.id.ivFileTransferKind4Line, 15);
        sViewsWithIds.put(R.id.llFileTransferKind5, 16);
        sViewsWithIds.put(R.id.tvFileTransferKind5Name, 17);
        sViewsWithIds.put(R.id.ivFileTransferKind5Line, 18);
        sViewsWithIds.put(R.id.rvPictureList, 19);
        sViewsWithIds.put(R.id.rvVideoList, 20);
        sViewsWithIds.put(R.id.rvMusicList, 21);
        sViewsWithIds.put(R.id.rvAppList, 22);
        sViewsWithIds.put(R.id.rvContactsList, 23);
        sViewsWithIds.put(R.id.tvFileTransferNoData, 24);
        sViewsWithIds.put(R.id.ivFileTransferScan, 25);
    }

    public ActivityFileTransferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 covers slot 0 for the root plus the 25 mapped ids; the table and this number must
        // change together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }
    private ActivityFileTransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the alphabetical order of the id names, not slot order: the container
        // at slot 3 goes first, and the lists go app 22, contacts 23, music 21, picture 19, video
        // 20. Swapping two arguments of the same type would still compile but bind the wrong view.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkEvent1Container) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (stark.common.basic.view.container.StkRecycleView) bindings[22]
            , (stark.common.basic.view.container.StkRecycleView) bindings[23]
            , (stark.common.basic.view.container.StkRecycleView) bindings[21]
            , (stark.common.basic.view.container.StkRecycleView) bindings[19]
            , (stark.common.basic.view.container.StkRecycleView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single flag bit marks the layout dirty; requestRebind then schedules
                // executeBindings rather than running it at once.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true while the flag is nonzero, that is from construction or invalidateAll until
        // executeBindings runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id and value are reported as set, though nothing is stored.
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
