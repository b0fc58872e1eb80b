/*
 * Shows the device's images in a three-column grid and lets the user preview one or select several
 * to delete. Once the storage permission is granted, getData fills the AlbumAdapter and switches
 * between the grid and the no-data text. A tap either opens PreviewPictureActivity, which is
 * handed the image through its static fields, or, in edit mode, toggles the item's selection.
 * listUri holds the selected URIs in tap order, and setPosition copies each item's index in that
 * list onto the item. Deleting removes each URI in listUri through the content resolver, then
 * relaunches this screen.
 */
package flc.ast.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.picselect.entity.SelectMediaEntity;
import com.valtaza.picselect.utils.MediaQueryUtil;

import flc.ast.BaseAc;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.bean.MyAlbumBean;
import flc.ast.databinding.ActivityPictureBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import jpkj.mhqp.xgts.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class PictureActivity extends BaseAc<ActivityPictureBinding> {

    /**
     * True while selection mode is on. onItemClickCallback reads it to choose between selecting
     * and previewing, and it is copied into the adapter's editMode so rows can draw their selected
     * state.
     */
    private boolean isEdit = false;

    private AlbumAdapter pictureAdapter;

    /**
     * URIs of the selected items, in the order they were tapped. cancelEdit empties it, and while
     * it is empty the delete button does nothing.
     */
    private List<String> listUri = new ArrayList<>();

    /**
     * getData is called only from the granted callback, so without this permission the grid is
     * never filled.
     */
    private void getPermission() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
            .reqPermissionDesc(getString(R.string.get_storage_permission))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    getData();
                }
            }).request();
    }

    final void getData() {
        RxUtil.create(new RxUtil.Callback<List<MyAlbumBean>>() {
            @Override
            public void doBackground(ObservableEmitter<List<MyAlbumBean>> emitter) {
                List<MyAlbumBean> listData = new ArrayList<>();
                // Each media entry becomes an unselected bean with both numeric fields set to 0.
                // An empty query yields an empty list, which accept turns into the no-data view.
                List<SelectMediaEntity> listMedia = MediaQueryUtil.queryMedia(mContext, 1);
                if (listMedia.size() > 0) {
                    for (SelectMediaEntity media : listMedia) {
                        listData.add(new MyAlbumBean(media.getPath(), media.getUri(), 0, 0, false));
                    }
                }
                emitter.onNext(listData);
            }

            @Override
            public void accept(List<MyAlbumBean> list) {
                // setList runs only when the result is non-empty, so an empty reload hides the
                // grid but leaves the adapter's earlier items in place.
                if (list.size() > 0) {
                    pictureAdapter.setList(list);
                    mDataBinding.pictureList.setVisibility(View.VISIBLE);
                    mDataBinding.noDataText.setVisibility(View.GONE);
                } else {
                    mDataBinding.pictureList.setVisibility(View.GONE);
                    mDataBinding.noDataText.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public int onCreate() {
        return R.layout.activity_picture;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this,mDataBinding.container);
        mDataBinding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.editImage.setOnClickListener(this);
        mDataBinding.cancelText.setOnClickListener(this);
        mDataBinding.deleteText.setOnClickListener(this);
        mDataBinding.pictureList.setLayoutManager(new GridLayoutManager(mContext, 3));
        pictureAdapter = new AlbumAdapter();
        mDataBinding.pictureList.setAdapter(pictureAdapter);
        // Item taps are routed to onItemClickCallback below.
        pictureAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getPermission();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1001 matches the preview launched from onItemClickCallback, so an OK result
        // from that screen reloads the grid.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            getData();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (isEdit) {
            // A selected item is cleared and its URI removed from listUri; any other item is
            // marked and its URI appended, which keeps listUri in tap order.
            if (pictureAdapter.getItem(position).selected) {
                pictureAdapter.getItem(position).selected = false;
                listUri.remove(pictureAdapter.getItem(position).uri);
            } else {
                pictureAdapter.getItem(position).selected = true;
                listUri.add(pictureAdapter.getItem(position).uri);
            }
            // Renumbers the selection and refreshes the delete count after every toggle.
            setPosition();
        } else {
            // The preview screen reads these static fields in its initData, so they must be set
            // before the activity starts.
            PreviewPictureActivity.imgPath = pictureAdapter.getItem(position).getPath();
            PreviewPictureActivity.imgUri = pictureAdapter.getItem(position).uri;
            startActivityForResult(new Intent(this, PreviewPictureActivity.class), 1001);
        }
    }

    final void cancelEdit() {
        listUri.clear();
        isEdit = false;
        mDataBinding.backImage.setVisibility(View.VISIBLE);
        mDataBinding.editImage.setVisibility(View.VISIBLE);
        mDataBinding.cancelText.setVisibility(View.GONE);
        mDataBinding.deleteText.setVisibility(View.GONE);
        pictureAdapter.editMode = isEdit;
        // Clearing every bean's flag stops items from showing as selected the next time edit mode
        // is entered.
        for (MyAlbumBean bean : pictureAdapter.getValidData()) {
            bean.selected = false;
        }
        pictureAdapter.notifyDataSetChanged();
    }

    /**
     * Gives each selected item its index in listUri. Example: tapping A and then B makes listUri
     * [A, B], so A gets 0 and B gets 1; deselecting A leaves [B], and B becomes 0. Items whose URI
     * is not in listUri keep their earlier value. The delete label then shows the count in
     * parentheses.
     */
    private void setPosition() {
        for (int i = 0; i < pictureAdapter.getValidData().size(); i++) {
            for (int j = 0; j < listUri.size(); j++) {
                if (pictureAdapter.getItem(i).uri.equals(listUri.get(j))) {
                    pictureAdapter.getItem(i).position = j;
                }
            }
        }
        pictureAdapter.notifyDataSetChanged();
        mDataBinding.deleteText.setText(getString(R.string.delete_text) + "(" + listUri.size() + ")");
    }

    /**
     * Deletion needs the manage-storage permission, and nothing is removed unless it is granted.
     */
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
                            // Each URI in listUri is deleted in turn. The emitted empty string
                            // only signals that the loop has finished.
                            for (String uri : listUri) {
                                mContext.getContentResolver().delete(Uri.parse(uri), null, null);
                            }
                            emitter.onNext("");
                        }

                        @Override
                        public void accept(String data) {
                            // After 500 ms the code shows a toast, dismisses the dialog, starts a
                            // fresh PictureActivity and finishes this one. The grid is therefore
                            // rebuilt by a new load, not by editing the adapter.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(R.string.delete_success);
                                    dismissDialog();
                                    Intent intent = new Intent(PictureActivity.this, PictureActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }, 500);
                        }
                    });
                }
            }).request();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            // Entering edit mode swaps the back and edit icons for cancel and delete, and sets the
            // label count to 0. listUri is emptied only in cancelEdit, not here.
            case R.id.ivPictureEdit: {
                isEdit = true;
                mDataBinding.backImage.setVisibility(View.GONE);
                mDataBinding.editImage.setVisibility(View.GONE);
                mDataBinding.cancelText.setVisibility(View.VISIBLE);
                mDataBinding.deleteText.setVisibility(View.VISIBLE);
                pictureAdapter.editMode = isEdit;
                pictureAdapter.notifyDataSetChanged();
                mDataBinding.deleteText.setText(getString(R.string.delete_text) + "(0)");
            }
            break;
            case R.id.tvPictureCancel:
                cancelEdit();
                break;
            case R.id.tvPictureDelete:
                // An empty selection skips the permission request entirely.
                if (listUri.size() == 0) return;
                deletePicture();
                break;
        }
    }
}
