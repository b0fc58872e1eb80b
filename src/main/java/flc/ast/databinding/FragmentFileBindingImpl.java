/*
 * Binds the file-overview layout's views to the typed fields of its base class, with no variables
 * or expressions. The static map gives each view id a slot number. The public constructor passes
 * that map to mapBindings, which fills a 29-entry array, and the private constructor casts each
 * slot into a base-class field in parameter order. A single dirty flag records whether a rebind is
 * pending, and executeBindings has nothing to write.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jpkj.mhqp.xgts.R;

public class FragmentFileBindingImpl extends FragmentFileBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        // Slot numbers start at 1 because slot 0 holds the root NestedScrollView, which has no
        // entry here; the highest slot, 28, is why the array size is 29.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.etFileSearch, 1);
        viewIdMap.put(R.id.ivFileSearch, 2);
        // This id comes from a library R class rather than the app's own; only its slot number, 3,
        // matters to the cast below.
        viewIdMap.put(com.sigmob.sdk.R.id.container, 3);
        viewIdMap.put(R.id.myCpv, 4);
        viewIdMap.put(R.id.tvFileFreeMemory1, 5);
        viewIdMap.put(R.id.tvFileTotalMemory, 6);
        viewIdMap.put(R.id.tvFileUsedMemory, 7);
        viewIdMap.put(R.id.tvFileFreeMemory2, 8);
        viewIdMap.put(R.id.llFilePicture, 9);
        viewIdMap.put(R.id.tvPictureSize, 10);
        viewIdMap.put(R.id.tvPictureNum, 11);
        viewIdMap.put(R.id.sbPicture, 12);
        viewIdMap.put(R.id.llFileVideo, 13);
        viewIdMap.put(R.id.tvVideoSize, 14);
        viewIdMap.put(R.id.tvVideoNum, 15);
        viewIdMap.put(R.id.sbVideo, 16);
        viewIdMap.put(R.id.llFileDocument, 17);
        viewIdMap.put(R.id.tvDocumentSize, 18);
        viewIdMap.put(R.id.tvDocumentNum, 19);
        viewIdMap.put(R.id.sbDocument, 20);
        viewIdMap.put(R.id.llFileMusic, 21);
        viewIdMap.put(R.id.tvMusicSize, 22);
        viewIdMap.put(R.id.tvMusicNum, 23);
        viewIdMap.put(R.id.sbMusic, 24);
        viewIdMap.put(R.id.llFileApp, 25);
        viewIdMap.put(R.id.tvAppSize, 26);
        viewIdMap.put(R.id.tvAppNum, 27);
        viewIdMap.put(R.id.sbApp, 28);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the slot count: the root plus the 28 mapped views. Adding a view means adding a
        // map entry, raising this count and adding a matching cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, viewIdMap));
    }
    private FragmentFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot the map gave that id; for example, etFileSearch was put at 1,
        // so bindings[1] is cast to EditText. A slot whose view has another type fails here with
        // ClassCastException. Arguments follow the base constructor's order, not slot order, and
        // the 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkEvent1Container) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (stark.common.basic.view.CircularProgressView) bindings[4]
            , (flc.ast.utils.MyProgressBar) bindings[28]
            , (flc.ast.utils.MyProgressBar) bindings[20]
            , (flc.ast.utils.MyProgressBar) bindings[24]
            , (flc.ast.utils.MyProgressBar) bindings[12]
            , (flc.ast.utils.MyProgressBar) bindings[16]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag left on the root view before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that one pass through executeBindings is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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

    /**
     * Reports every variable id as set and keeps nothing, since no field here holds a variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flag, so hasPendingBindings returns false until invalidateAll sets it again.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
