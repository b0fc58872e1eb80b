/*
 * Shows one image full-screen and lets the user share or delete it. The image comes from the
 * static imgPath and imgUri fields, which the caller sets before starting this activity. imgPath
 * drives loading and sharing, while imgUri is what gets deleted through the content resolver once
 * the manage-storage permission is granted. An empty imgPath leaves the view blank and makes both
 * buttons do nothing.
 */
package flc.ast.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPreviewPictureBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import jpkj.mhqp.xgts.R;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.UriUtil;

public class PreviewPictureActivity extends BaseAc<ActivityPreviewPictureBinding> {

    /**
     * Static, so each launch shows whatever values were set last.
     */
    public static String imgPath = "";

    public static String imgUri = "";

    private void deletePicture() {
        StkPermissionHelper.reqManageExternalStoragePermission()
            .reqPermissionDesc(getString(R.string.get_manage_permission))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    showDialog(getString(R.string.delete_ing));
                    RxUtil.create(new RxUtil.Callback<String>() {
                        @Override
                        public void doBackground(ObservableEmitter<String> emitter) {
                            mContext.getContentResolver().delete(Uri.parse(imgUri), null, null);
                            emitter.onNext("");
                        }

                        @Override
                        public void accept(String data) {
                            // The 500 ms delay defers PreviewPictureFinishTask, bound to this
                            // activity, until after the delete has been reported.
                            new Handler().postDelayed(new PreviewPictureFinishTask(PreviewPictureActivity.this), 500);
                        }
                    });
                }
            }).request();
    }

    private void sharePicture(String imgPath) {
        // The path is converted back into a content URI for the share intent. The chooser title is
        // the fixed text Share.
        Uri uri = UriUtil.path2Uri(mContext, imgPath);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(intent, "Share"));
    }

    @Override
    public int onCreate() {
        return R.layout.activity_preview_picture;
    }

    @Override
    public void initView() {
        mDataBinding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.shareImage.setOnClickListener(this);
        mDataBinding.deleteImage.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(imgPath)) return;
        Glide.with(this).load(imgPath).into(mDataBinding.pictureImage);
    }

    @Override
    public void onClickCallback(View v) {
        // Both actions require that a path was set before launch.
        if (TextUtils.isEmpty(imgPath)) return;
        switch (v.getId()) {
            case R.id.ivPreviewPictureShare:
                sharePicture(imgPath);
                break;
            case R.id.ivPreviewPictureDelete:
                deletePicture();
                break;
        }
    }
}
