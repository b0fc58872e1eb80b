/*
 * Shows the device's videos in a three-column grid, with a multi-select edit mode for deleting
 * them. Loading starts once media permission is granted: a background query builds the item list,
 * and the UI shows either the list or an empty-state text. In edit mode, item taps toggle
 * selection, and listUri drives both the delete count and the deletion. Outside edit mode, a tap
 * opens a preview, and a RESULT_OK from that preview triggers a reload.
 */
package flc.ast.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.bean.MyAlbumBean;
import flc.ast.databinding.ActivityVideoBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import jpkj.mhqp.xgts.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class VideoActivity extends BaseAc<ActivityVideoBinding> {
    private AlbumAdapter videoAdapter;
    /**
     * Set by the edit icon and cleared by cancelEdit. It is mirrored into the adapter's editMode
     * and decides what an item tap does.
     */
    private boolean isEdit = false;
    /**
     * Content URIs of the selected videos in tap order. Its size is the count on the delete
     * button, and its order feeds each item's position.
     */
    private List<String> listUri = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_video;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.backImage.setOnClickListener(v -> finish());
        mDataBinding.ivVideoEdit.setOnClickListener(this);
        mDataBinding.tvVideoCancel.setOnClickListener(this);
        mDataBinding.tvVideoDelete.setOnClickListener(this);
        mDataBinding.videoList.setLayoutManager(new GridLayoutManager(mContext, 3));
        videoAdapter = new AlbumAdapter();
        mDataBinding.videoList.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getPermission();
    }

    /**
     * Leaves edit mode by dropping every selection, both in listUri and on each adapter item, and
     * by restoring the back and edit icons.
     */
    final void cancelEdit() {
        listUri.clear();
        isEdit = false;
        mDataBinding.backImage.setVisibility(View.VISIBLE);
        mDataBinding.ivVideoEdit.setVisibility(View.VISIBLE);
        mDataBinding.tvVideoCancel.setVisibility(View.GONE);
        mDataBinding.tvVideoDelete.setVisibility(View.GONE);
        videoAdapter.editMode = isEdit;
        for (MyAlbumBean bean : videoAdapter.getValidData()) {
            bean.selected = false;
        }
        videoAdapter.notifyDataSetChanged();
    }

    /**
     * Deletion runs only after manage-storage permission is granted. The URIs are removed on a
     * background thread while the delete dialog is shown.
     */
    private void deleteVideo() {
        StkPermissionHelper.reqManageExternalStoragePermission()
            .reqPermissionDesc(getString(R.string.get_manage_permission))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    showDialog(getString(R.string.delete_ing));
                    RxUtil.create(new RxUtil.Callback<String>() {
                        @Override
                        public void doBackground(ObservableEmitter<String> emitter) {
                            for (String item : listUri) {
                                mContext.getContentResolver().delete(Uri.parse(item), null, null);
                            }
                            // The empty string only signals completion; accept ignores its value.
                            emitter.onNext("");
                        }

                        @Override
                        public void accept(String data) {
                            // VideoRefreshTask is posted 500 ms later through a Handler bound to
                            // the thread that runs accept.
                            new Handler().postDelayed(new VideoRefreshTask(VideoActivity.this), 500);
                        }
                    });
                }
            }).request();
    }

    /**
     * Runs the media query off the main thread and fills the grid on the callback. It is called on
     * permission grant and when a preview returns RESULT_OK.
     */
    final void getData() {
        RxUtil.create(new RxUtil.Callback<List<MyAlbumBean>>() {
            @Override
            public void doBackground(ObservableEmitter<List<MyAlbumBean>> emitter) {
                List<MyAlbumBean> myAlbumBeans = new ArrayList<>();
                List<SelectMediaEntity> videoList = com.valtaza.picselect.utils.MediaQueryUtil.queryMedia(mContext, 2);
                if (videoList.size() > 0) {
                    for (SelectMediaEntity videoBean : videoList) {
                        // Every freshly loaded bean starts at position 0 and unselected.
                        MyAlbumBean myAlbumBean = new MyAlbumBean(videoBean.getPath(), videoBean.getUri(), videoBean.getDuration(), 0, false);
                        myAlbumBeans.add(myAlbumBean);
                    }
                }
                emitter.onNext(myAlbumBeans);
            }

            @Override
            public void accept(List<MyAlbumBean> videoItemList) {
                // An empty result leaves the adapter's old data in place but hides the grid behind
                // the no-data text.
                if (videoItemList.size() > 0) {
                    videoAdapter.setList(videoItemList);
                    mDataBinding.videoList.setVisibility(View.VISIBLE);
                    mDataBinding.noDataText.setVisibility(View.GONE);
                } else {
                    mDataBinding.videoList.setVisibility(View.GONE);
                    mDataBinding.noDataText.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void getPermission() {
        // Data loads only in onGranted, so if permission is refused nothing is queried.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
            .reqPermissionDesc(getString(R.string.get_storage_permission))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    getData();
                }
            }).request();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 matches the request code used to open PreviewVideoActivity.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            getData();
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivVideoEdit:
                // Entering edit mode swaps the back and edit icons for cancel and delete, and
                // resets the delete label's count to 0.
                isEdit = true;
                mDataBinding.backImage.setVisibility(View.GONE);
                mDataBinding.ivVideoEdit.setVisibility(View.GONE);
                mDataBinding.tvVideoCancel.setVisibility(View.VISIBLE);
                mDataBinding.tvVideoDelete.setVisibility(View.VISIBLE);
                videoAdapter.editMode = isEdit;
                videoAdapter.notifyDataSetChanged();
                mDataBinding.tvVideoDelete.setText(getString(R.string.delete_text) + "(0)");
                break;
            case R.id.tvVideoCancel:
                cancelEdit();
                break;
            case R.id.tvVideoDelete:
                if (listUri.size() == 0) {
                    return;
                }
                deleteVideo();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (isEdit) {
            // Toggling removes or appends the URI, so listUri keeps selection order. For example,
            // tapping A, B, then A again leaves [B].
            if (videoAdapter.getItem(position).selected) {
                videoAdapter.getItem(position).selected = false;
                listUri.remove(videoAdapter.getItem(position).uri);
            } else {
                videoAdapter.getItem(position).selected = true;
                listUri.add(videoAdapter.getItem(position).uri);
            }
            setPosition();
        } else {
            // The preview gets its input through static fields on PreviewVideoActivity, which are
            // set before the launch.
            PreviewVideoActivity.videoPath = videoAdapter.getItem(position).getPath();
            PreviewVideoActivity.videoUri = videoAdapter.getItem(position).uri;
            startActivityForResult(new Intent(this, PreviewVideoActivity.class), 1001);
        }
    }

    /**
     * Matches URIs to copy each selected item's index in listUri into its position field. For
     * example, with listUri [u5, u2], the item holding u5 gets 0 and the one holding u2 gets 1.
     */
    private void setPosition() {
        for (int i = 0; i < videoAdapter.getValidData().size(); i++) {
            for (int j = 0; j < listUri.size(); j++) {
                if (videoAdapter.getItem(i).uri.equals(listUri.get(j))) {
                    videoAdapter.getItem(i).position = j;
                }
            }
        }
        videoAdapter.notifyDataSetChanged();
        mDataBinding.tvVideoDelete.setText(getString(R.string.delete_text) + "(" + listUri.size() + ")");
    }
}
