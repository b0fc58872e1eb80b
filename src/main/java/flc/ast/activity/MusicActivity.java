/*
 * Lists the device's audio after an audio permission is granted, loading it in the background
 * through MediaLoader into MusicAdapter. In normal mode, tapping an item opens the track in an
 * external player. The edit button switches the toolbar and the adapter into a selection mode,
 * where taps toggle items and collect their uri strings in listUri. Delete asks for manage-storage
 * permission, removes each selected uri through the content resolver on a background thread, then
 * leaves edit mode and reloads the list. Cancel leaves edit mode and clears every selection.
 */
package flc.ast.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.MusicAdapter;
import flc.ast.databinding.ActivityMusicBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import jpkj.mhqp.xgts.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class MusicActivity extends BaseAc<ActivityMusicBinding> {

    private MusicAdapter musicAdapter;
    /**
     * Mirrors musicAdapter.editMode and decides whether an item tap selects the item or plays it.
     */
    private boolean isEdit = false;
    /**
     * Uri strings of the selected tracks, kept in step with each item's selected flag; its size is
     * the count shown on the delete button.
     */
    private List<String> listUri = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_music;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivMusicBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivMusicEdit.setOnClickListener(MusicActivity.this);
        mDataBinding.tvMusicCancel.setOnClickListener(MusicActivity.this);
        mDataBinding.tvMusicDelete.setOnClickListener(MusicActivity.this);
        mDataBinding.rvMusic.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        musicAdapter = new MusicAdapter();
        mDataBinding.rvMusic.setAdapter(musicAdapter);
        musicAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // Loading waits for the permission: getData runs only from the granted callback.
        getPermission();
    }

    private void getPermission() {
        StkPermissionHelper.permission("stark.permission.ACCESS_AUDIO").reqPermissionDesc(getString(R.string.get_music_permission)).
                callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        getData();
                    }
                }).request();
    }

    @SuppressLint("NotifyDataSetChanged")
    final void getData() {
        RxUtil.create(new RxUtil.Callback<List<AudioBean>>() {
            @Override
            public void doBackground(ObservableEmitter<List<AudioBean>> emitter) {
                emitter.onNext(MediaLoader.loadAudio());
            }

            @Override
            public void accept(List<AudioBean> list) {
                // With no audio, the list is hidden and the no-data text shown instead.
                if (list.size() > 0) {
                    musicAdapter.setList(list);
                    mDataBinding.rvMusic.setVisibility(View.VISIBLE);
                    mDataBinding.tvMusicNoData.setVisibility(View.GONE);
                } else {
                    mDataBinding.rvMusic.setVisibility(View.GONE);
                    mDataBinding.tvMusicNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivMusicEdit://编辑
                isEdit = true;
                mDataBinding.ivMusicBack.setVisibility(View.GONE);
                mDataBinding.ivMusicEdit.setVisibility(View.GONE);
                mDataBinding.tvMusicCancel.setVisibility(View.VISIBLE);
                mDataBinding.tvMusicDelete.setVisibility(View.VISIBLE);
                musicAdapter.editMode = isEdit;
                // The full refresh redraws every row for the new mode.
                musicAdapter.notifyDataSetChanged();
                // The counter starts at zero because listUri is empty whenever edit mode is
                // entered: it starts empty and cancelEdit clears it.
                mDataBinding.tvMusicDelete.setText(getString(R.string.delete_text) + "(0)");
                break;
            case R.id.tvMusicCancel://取消
                cancelEdit();
                break;
            case R.id.tvMusicDelete://删除
                // With nothing selected, the delete button does nothing.
                if (listUri.size() == 0) {
                    return;
                }
                deleteMusic();
                break;
            default:
                break;
        }
    }

    /**
     * 取消编辑
     */
    final void cancelEdit() {
        // Clearing the list and the flags together keeps listUri and the rows' selected state from
        // drifting apart.
        listUri.clear();
        isEdit = false;
        mDataBinding.ivMusicBack.setVisibility(View.VISIBLE);
        mDataBinding.ivMusicEdit.setVisibility(View.VISIBLE);
        mDataBinding.tvMusicCancel.setVisibility(View.GONE);
        mDataBinding.tvMusicDelete.setVisibility(View.GONE);
        musicAdapter.editMode = isEdit;
        // Selected flags live on the beans themselves, so they are reset here; without this the
        // next edit session would show old ticks while listUri is empty.
        List<AudioBean> audioList = musicAdapter.getValidData();
        for (AudioBean audioBean : audioList) {
            audioBean.setSelected(false);
        }
        musicAdapter.notifyDataSetChanged();
    }

    /**
     * 删除音乐
     */
    private void deleteMusic() {
        StkPermissionHelper.reqManageExternalStoragePermission()
                .reqPermissionDesc(getString(R.string.get_manage_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        showDialog(getString(R.string.delete_ing));
                        RxUtil.create(new RxUtil.Callback<String>() {
                            @Override
                            public void doBackground(ObservableEmitter<String> emitter) {
                                // Each selected uri is deleted through the content resolver in
                                // order; the emitted empty string only signals completion.
                                for (String uri : listUri) {
                                    mContext.getContentResolver().delete(Uri.parse(uri), null, null);
                                }
                                emitter.onNext("");
                            }

                            @Override
                            public void accept(String s) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // cancelEdit runs first, so listUri and the selection
                                        // flags are cleared before getData replaces the adapter's
                                        // list.
                                        cancelEdit();
                                        getData();
                                        dismissDialog();
                                        ToastUtils.showShort(R.string.delete_success);
                                    }
                                }, 500);
                            }
                        });
                    }
                }).request();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (isEdit) {
            // Toggles the item. A selected item is unselected and its uri removed; otherwise it is
            // selected and its uri added. Three selections make the button read the delete text
            // followed by "(3)".
            if (musicAdapter.getItem(position).isSelected()) {
                musicAdapter.getItem(position).setSelected(false);
                listUri.remove(musicAdapter.getItem(position).getUri());
            } else {
                musicAdapter.getItem(position).setSelected(true);
                listUri.add(musicAdapter.getItem(position).getUri());
            }
            // Only the tapped row is redrawn.
            musicAdapter.notifyItemChanged(position);
            mDataBinding.tvMusicDelete.setText(getString(R.string.delete_text) + "(" + listUri.size() + ")");
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(musicAdapter.getItem(position).getUri()));
            Uri uri = Uri.parse(musicAdapter.getItem(position).getUri());
            intent.setDataAndType(uri, "audio/*");
            startActivity(intent);
        }
    }
}
