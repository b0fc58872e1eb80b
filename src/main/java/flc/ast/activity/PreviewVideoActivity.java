/*
 * Plays one video with a play/pause button, a seek bar and a time label, and offers share and
 * delete. The path and URI come from static fields set before launch. initData reads the duration,
 * prepares the VideoView and starts playback at once. A self-reposting runnable on mHandler
 * refreshes the label and seek bar every 500 ms. Every play, pause, completion and onStop starts
 * or stops that runnable to match. Delete goes through the content resolver after the
 * manage-storage permission is granted.
 */
package flc.ast.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPreviewVideoBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import jpkj.mhqp.xgts.R;

import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.UriUtil;

public class PreviewVideoActivity extends BaseAc<ActivityPreviewVideoBinding> {
    
    public static String videoPath = "";
    
    public static String videoUri = "";

    /**
     * Duration in milliseconds from MediaUtil.getDuration. It supplies the label's total and the
     * seek bar's maximum.
     */
    private long videoLength;

    /**
     * Created only in initData, and only when a path is present. onStop treats null as a sign that
     * playback was never set up.
     */
    private Handler mHandler;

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
                                mContext.getContentResolver().delete(Uri.parse(videoUri), null, null);
                                emitter.onNext("");
                            }

                            @Override
                            public void accept(String data) {
                                new Handler().postDelayed(new PreviewVideoFinishTask(PreviewVideoActivity.this), 500);
                            }
                        });
                    }
                }).request();
    }

    private void shareVideo(String videoPath) {
        Uri uri = UriUtil.path2Uri(mContext, videoPath);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(intent, "Share"));
    }

    /**
     * Reposts itself every 500 ms, so it keeps running until stopTime removes it. Example: at
     * 65,400 ms the bar's progress is 65.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.timeText.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()) + "/" + TimeUtil.getMmss(videoLength));
            // progress is counted in whole seconds
            mDataBinding.seekBar.setProgress(mDataBinding.videoView.getCurrentPosition() / 1000);
            mHandler.postDelayed(this, 500);
        }
    };

    private void startTime() {
        // post runs the first update right away instead of waiting 500 ms.
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        // Removing the callback ends the repost chain; if nothing is queued, the call has no
        // effect.
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_preview_video;
    }

    @Override
    public void initView() {
        mDataBinding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.playImage.setOnClickListener(this);
        mDataBinding.shareImage.setOnClickListener(this);
        mDataBinding.deleteImage.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) return;
        mHandler = new Handler();
        videoLength = MediaUtil.getDuration(videoPath);
        // The seek bar's range is in whole seconds: a 125,000 ms clip gives a maximum of 125, and
        // any remainder is truncated.
        mDataBinding.seekBar.setMax((int) (videoLength / 1000));
        mDataBinding.timeText.setText(TimeUtil.getMmss(videoLength));
        mDataBinding.videoView.setVideoPath(videoPath);
        // Moves playback to the 1 ms mark before it starts; the completion listener does the same.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // On completion the label shows the full length, the bar returns to 0, the icon
                // changes to abof and the timer stops.
                mDataBinding.timeText.setText(TimeUtil.getMmss(videoLength));
                mDataBinding.seekBar.setProgress(0);
                mDataBinding.playImage.setImageResource(R.drawable.abof);
                mp.seekTo(1);
                stopTime();
            }
        });
        // Throughout this class, image azant marks the playing state and image abof the paused
        // state.
        mDataBinding.playImage.setImageResource(R.drawable.azant);
        mDataBinding.videoView.start();
        startTime();
    }

    @Override
    public void onClickCallback(View v) {
        if (TextUtils.isEmpty(videoPath)) return;
        switch (v.getId()) {
            case R.id.ivVideoPlay:
                // isPlaying decides the toggle, so the icon and the timer follow the player's
                // actual state.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.playImage.setImageResource(R.drawable.abof);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    mDataBinding.playImage.setImageResource(R.drawable.azant);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
            case R.id.ivPreviewVideoShare:
                shareVideo(videoPath);
                break;
            case R.id.ivPreviewVideoDelete:
                deleteVideo();
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs only when initData set up playback. In that case, leaving the screen pauses the
        // video and stops the timer, so no updates are queued while the screen is stopped.
        if (mHandler != null) {
            mDataBinding.playImage.setImageResource(R.drawable.abof);
            mDataBinding.videoView.pause();
            stopTime();
        }
    }
}
