/*
 * Maps an inflated layout's resource id to the binding class that wraps its views, so data binding
 * can hand back a typed binding object for a given root View. Only the single-root lookup does
 * real work. The multi-root overload, the tag lookup and the BR name lookup all return empty
 * results, so a layout reached through those paths gets no binding. Every layout id is read from
 * the one R class of jpkj.mhqp.xgts, including the layouts whose binding classes live in the
 * apkextract and common.res packages.
 */
package androidx.databinding;

import android.view.View;

import jpkj.mhqp.xgts.R;

public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Switching on R.layout values compiles only because those fields are constants in this R
        // class. A new layout needs its own case here, or this method returns null for it.
        switch (layoutId) {
            case R.layout.activity_apk_coll:
                return new flc.ast.databinding.ActivityApkCollBindingImpl(component, view);
            case R.layout.activity_apk_details:
                return new flc.ast.databinding.ActivityApkDetailsBindingImpl(component, view);
            case R.layout.activity_apk_import:
                return new flc.ast.databinding.ActivityApkImportBindingImpl(component, view);
            case R.layout.activity_apk_more:
                return new flc.ast.databinding.ActivityApkMoreBindingImpl(component, view);
            case R.layout.activity_apk_search:
                return new flc.ast.databinding.ActivityApkSearchBindingImpl(component, view);
            case R.layout.activity_app:
                return new flc.ast.databinding.ActivityAppBindingImpl(component, view);
            case R.layout.activity_document:
                return new flc.ast.databinding.ActivityDocumentBindingImpl(component, view);
            case R.layout.activity_file_manage:
                return new flc.ast.databinding.ActivityFileManageBindingImpl(component, view);
            case R.layout.activity_file_search:
                return new flc.ast.databinding.ActivityFileSearchBindingImpl(component, view);
            case R.layout.activity_file_transfer:
                return new flc.ast.databinding.ActivityFileTransferBindingImpl(component, view);
            case R.layout.activity_file_zip:
                return new flc.ast.databinding.ActivityFileZipBindingImpl(component, view);
            case R.layout.activity_home:
                return new flc.ast.databinding.ActivityHomeBindingImpl(component, view);
            case R.layout.activity_look_file:
                return new flc.ast.databinding.ActivityLookFileBindingImpl(component, view);
            case R.layout.activity_music:
                return new flc.ast.databinding.ActivityMusicBindingImpl(component, view);
            case R.layout.activity_picture:
                return new flc.ast.databinding.ActivityPictureBindingImpl(component, view);
            case R.layout.activity_preview_picture:
                return new flc.ast.databinding.ActivityPreviewPictureBindingImpl(component, view);
            case R.layout.activity_preview_video:
                return new flc.ast.databinding.ActivityPreviewVideoBindingImpl(component, view);
            case R.layout.activity_scan_qr:
                return new flc.ast.databinding.ActivityScanQrBindingImpl(component, view);
            case R.layout.activity_sel_file:
                return new flc.ast.databinding.ActivitySelFileBindingImpl(component, view);
            case R.layout.activity_send_file:
                return new flc.ast.databinding.ActivitySendFileBindingImpl(component, view);
            case R.layout.activity_video:
                return new flc.ast.databinding.ActivityVideoBindingImpl(component, view);
            case R.layout.fragment_file:
                return new flc.ast.databinding.FragmentFileBindingImpl(component, view);
            case R.layout.fragment_get_qr:
                return new flc.ast.databinding.FragmentGetQrBindingImpl(component, view);
            case R.layout.fragment_tran:
                return new flc.ast.databinding.FragmentTranBindingImpl(component, view);
            // The apk extraction screens and the shared empty-state layout are resolved through
            // the same R class, but their binding classes come from other packages.
            case R.layout.activity_ae_def_apk_info:
                return new com.valtaza.apkextract.lib.databinding.ActivityAeDefApkInfoBindingImpl(component, view);
            case R.layout.activity_ae_search:
                return new com.valtaza.apkextract.lib.databinding.ActivityAeSearchBindingImpl(component, view);
            case R.layout.fragment_ae_app_list:
                return new com.valtaza.apkextract.lib.databinding.FragmentAeAppListBindingImpl(component, view);
            case R.layout.fragment_ae_exported:
                return new com.valtaza.apkextract.lib.databinding.FragmentAeExportedBindingImpl(component, view);
            case R.layout.layout_common_no_data:
                return new com.valtaza.common.res.databinding.LayoutCommonNoDataBindingImpl(component, view);
        }
        // Any id without a case falls through to null, for example a layout that was never set up
        // for data binding.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several root views are not mapped, so callers always get null here.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Returns 0 for every tag, so no layout can be found by its tag.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // No BR id names are known, so every id gives null.
        return null;
    }
}
