/*
 * Lets the user pick items in five tabs (pictures, videos, mp3 audio, apps listed by AeUtil, and
 * contacts) and either send them, or receive items after a scan screen returns a sender address.
 * Once permissions are granted, five background loaders fill the tab adapters and set the isHave
 * flags, which tab clicks read to choose between a list and the no-data view. Item taps toggle a
 * selected flag and keep per-kind selection lists. sendFile turns those lists into Transferable
 * objects for TransferableSendManager before opening SendFileActivity, and an OK result from that
 * screen makes sendData show a progress dialog. A scan result carrying SERVER_IP starts
 * receiveData, which connects to the sender and gathers received file paths and contacts. When
 * either direction completes fully, a TranRecord is appended to a JSON list in preferences and
 * HomeActivity is opened.
 */
package flc.ast.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.valtaza.apkextract.lib.model.AeUtil;
import com.valtaza.file.transfer.core.FileInfo;
import com.valtaza.file.transfer.core.TfContactInfo;
import com.valtaza.file.transfer.core.Transferable;
import com.valtaza.file.transfer.core.TransferableReceiveManager;
import com.valtaza.file.transfer.core.TransferableSendManager;
import com.valtaza.file.transfer.core.TransferableType;
import com.valtaza.picselect.entity.SelectMediaEntity;
import com.valtaza.picselect.utils.MediaLoadUtil;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.adapter.AppAdapter;
import flc.ast.adapter.ContactsAdapter;
import flc.ast.adapter.MusicAdapter;
import flc.ast.bean.MyAlbumBean;
import flc.ast.bean.MyAppBean;
import flc.ast.bean.TranRecord;
import flc.ast.databinding.ActivityFileTransferBinding;
import flc.ast.utils.FileUtil2;
import flc.ast.utils.MyProgressBar;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import jpkj.mhqp.xgts.R;

import stark.common.basic.bean.ContactInfo;
import stark.common.basic.constant.FileType;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.ContactUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.UriUtil;

/**
 * The activity itself is the click and item-click listener for its tab headers and adapters.
 * Selection state is kept twice, in the adapters' item flags and in the list fields below, and
 * item taps update both together.
 */
public class FileTransferActivity extends BaseAc<ActivityFileTransferBinding> {

    //判断有无数据
    private boolean isHavePicture = false;
    /**
     * Each isHave flag is set only by its loader's accept callback and read when its tab is
     * clicked. All start false, so if permission is refused every tab shows the no-data view.
     */
    private boolean isHaveVideo = false;
    private boolean isHaveMusic = false;
    private boolean isHaveApk = false;
    private boolean isHaveContacts = false;
    /**
     * Set by showSelectNum to whether any kind has a selection; the start button does nothing
     * while it is false.
     */
    private boolean isHaveSend = false;
    //选择
    private List<String> listPicture = new ArrayList<>();
    /**
     * Selection lists hold paths (package names for apps, ContactInfo objects for contacts) in the
     * order they were tapped. Item taps add and remove entries, and sendFile and saveSendRecord
     * read them.
     */
    private List<String> listVideo = new ArrayList<>();
    private List<String> listMusic = new ArrayList<>();
    private List<String> listApp = new ArrayList<>();
    private List<ContactInfo> listContacts = new ArrayList<>();
    //记录
    private List<String> listFile = new ArrayList<>();
    /**
     * listFile and listCon hold the items of the transfer about to be recorded by saveRecord:
     * received paths and contacts when receiving, or entries filled from the selections when
     * sending.
     */
    private List<ContactInfo> listCon = new ArrayList<>();
    //adapter
    private AlbumAdapter pictureAdapter;
    private AlbumAdapter videoAdapter;
    private MusicAdapter musicAdapter;
    private AppAdapter appAdapter;
    private ContactsAdapter contactsAdapter;

    /**
     * Progress dialog built once by sendDialog and reused for both sending and receiving; the four
     * view fields below point into its layout.
     */
    private Dialog mySendDialog;
    private TextView dialogTitle;
    private TextView dialogSendTime;
    private TextView dialogSendPer;
    private MyProgressBar dialogSbSend;


    /**
     * Resets all five tabs to the unselected look: grey labels, hidden underline views and every
     * list gone. The no-data view is left alone here, because each caller sets it after
     * highlighting its own tab.
     */
    private void clearView() {
        //点击处
        mDataBinding.tvFileTransferKind1.setTextColor(Color.parseColor("#C0C0C0"));
        mDataBinding.tvFileTransferKind2.setTextColor(Color.parseColor("#C0C0C0"));
        mDataBinding.tvFileTransferKind3.setTextColor(Color.parseColor("#C0C0C0"));
        mDataBinding.tvFileTransferKind4.setTextColor(Color.parseColor("#C0C0C0"));
        mDataBinding.tvFileTransferKind5.setTextColor(Color.parseColor("#C0C0C0"));
        //条目
        mDataBinding.viewFileTransferKind1.setVisibility(View.INVISIBLE);
        mDataBinding.viewFileTransferKind2.setVisibility(View.INVISIBLE);
        mDataBinding.viewFileTransferKind3.setVisibility(View.INVISIBLE);
        mDataBinding.viewFileTransferKind4.setVisibility(View.INVISIBLE);
        mDataBinding.viewFileTransferKind5.setVisibility(View.INVISIBLE);
        //列表
        mDataBinding.rvFileTransferPicture.setVisibility(View.GONE);
        mDataBinding.rvFileTransferVideo.setVisibility(View.GONE);
        mDataBinding.rvFileTransferMusic.setVisibility(View.GONE);
        mDataBinding.rvFileTransferApp.setVisibility(View.GONE);
        mDataBinding.rvFileTransferContacts.setVisibility(View.GONE);
    }

    /**
     * Wraps each package name from AeUtil in an unchecked MyAppBean in the background; a null or
     * empty package list yields an empty result.
     */
    private void getAppData() {
        RxUtil.create(new RxUtil.Callback<List<MyAppBean>>() {

            @Override
            public void doBackground(ObservableEmitter emitter) {
                List<MyAppBean> mList = new ArrayList<>();
                List<String> installedPackageNames = AeUtil.getNoSystemInstalledPackageNames();
                if (installedPackageNames != null && installedPackageNames.size() > 0) {
                    for (String packageName : installedPackageNames) {
                        mList.add(new MyAppBean(packageName, false));
                    }
                }
                emitter.onNext(mList);
            }

            @Override
            public void accept(List<MyAppBean> myAppBeans) {
                // The adapter is filled only when apps exist; otherwise it keeps its earlier
                // contents and only the flag drops to false.
                if (myAppBeans.size() > 0) {
                    appAdapter.setList(myAppBeans);

                    isHaveApk = true;
                } else {

                    isHaveApk = false;
                }
            }
        });
    }

    /**
     * Reads every contact in the background. This runs only from getPermission's granted callback,
     * whose request included READ_CONTACTS.
     */
    @SuppressLint("MissingPermission")
    private void getContactsData() {
        RxUtil.create(new RxUtil.Callback<List<ContactInfo>>() {

            @Override
            public void doBackground(ObservableEmitter emitter) {
                //对应权限可查看通讯录列表
                List<ContactInfo> allContactInfoList = ContactUtil.getAllContact();
                emitter.onNext(allContactInfoList);
            }

            @Override
            public void accept(List<ContactInfo> contactInfos) {
                // As with the other loaders, visibility is not changed here; the contacts tab
                // decides it from isHaveContacts when clicked.
                if (contactInfos.size() > 0) {
                    contactsAdapter.setList(contactInfos);

                    isHaveContacts = true;
                } else {

                    isHaveContacts = false;
                }
            }
        });
    }

    /**
     * Starts the five loaders one after another. Each writes only its own adapter and flag, apart
     * from the picture loader, which also sets the no-data view, so the order in which they finish
     * does not affect the others.
     */
    private void getData() {
        getPictureData();
        getVideoData();
        getMusicData();
        getAppData();
        getContactsData();
    }

    /**
     * Loads device audio in the background and keeps only files whose extension is exactly mp3.
     */
    private void getMusicData() {
        RxUtil.create(new RxUtil.Callback<List<AudioBean>>() {

            @Override
            public void doBackground(ObservableEmitter emitter) {
                List<AudioBean> mList = new ArrayList<>();
                List<AudioBean> audioBeans = MediaLoader.loadAudio();
                if (audioBeans != null && audioBeans.size() > 0) {
                    for (AudioBean audioBean : audioBeans) {
                        String type = FileUtils.getFileExtension(audioBean.getPath());
                        // The comparison is exact and case-sensitive: song.mp3 is kept, while
                        // song.MP3 or song.m4a is dropped.
                        if (type.equals("mp3")) {
                            mList.add(audioBean);
                        }
                    }
                }
                emitter.onNext(mList);
            }

            @Override
            public void accept(List<AudioBean> audioBeans) {
                if (audioBeans.size() > 0) {
                    musicAdapter.setList(audioBeans);

                    isHaveMusic = true;
                } else {

                    isHaveMusic = false;
                }
            }
        });
    }

    /**
     * Asks for media, audio and contacts access in one request and loads tab data only from the
     * granted callback.
     */
    private void getPermission() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO", "stark.permission.ACCESS_AUDIO", Manifest.permission.READ_CONTACTS)
                .reqPermissionDesc(getString(R.string.get_transfer_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        getData();
                    }
                }).request();
    }

    /**
     * Loads media for the picture tab through MediaLoadUtil with the argument 1. Each entry's path
     * and Uri are wrapped in an unselected MyAlbumBean with zero for the duration slot.
     */
    private void getPictureData() {
        RxUtil.create(new RxUtil.Callback<List<MyAlbumBean>>() {

            @Override
            public void doBackground(ObservableEmitter emitter) {
                List<MyAlbumBean> mList = new ArrayList<>();
                List<SelectMediaEntity> list = MediaLoadUtil.loadMedia(mContext, 1);
                if (list.size() > 0) {
                    for (SelectMediaEntity data : list) {
                        mList.add(new MyAlbumBean(data.getPath(), data.getUri(), 0, 0, false));
                    }
                }
                emitter.onNext(mList);
            }

            @Override
            public void accept(List<MyAlbumBean> myAlbumBeans) {
                // Unlike the other loaders, this one also switches the picture list and the
                // no-data view itself instead of leaving that to a tab click.
                if (myAlbumBeans.size() > 0) {
                    pictureAdapter.setList(myAlbumBeans);
                    mDataBinding.rvFileTransferPicture.setVisibility(View.VISIBLE);
                    mDataBinding.tvFileTransferNoData.setVisibility(View.GONE);

                    isHavePicture = true;
                } else {
                    mDataBinding.rvFileTransferPicture.setVisibility(View.GONE);
                    mDataBinding.tvFileTransferNoData.setVisibility(View.VISIBLE);

                    isHavePicture = false;
                }
            }
        });
    }

    /**
     * Gives a value from min to max inclusive when min is at least 1. With max 10 and min 1,
     * nextInt(10) yields 0 to 9, modulo 10 leaves that unchanged, and adding 1 gives 1 to 10. A
     * new Random is created on each call, and the result only fills the dialog's expected-time
     * text.
     */
    private int getRandom(int max, int min) {
        Random random = new Random();
        return random.nextInt(max) % (max - min + 1) + min;
    }

    /**
     * Needs camera access, then opens ScanQrActivity with request code 1003. onActivityResult
     * expects that screen to return the sender address in the SERVER_IP extra.
     */
    private void getScanPermission() {
        StkPermissionHelper.permission(Manifest.permission.CAMERA)
                .reqPermissionDesc(getString(R.string.get_camera_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(FileTransferActivity.this, ScanQrActivity.class);
                        startActivityForResult(intent, 1003);
                    }
                }).request();
    }

    /**
     * Works like the picture loader, but passes 2 to MediaLoadUtil and stores each entry's
     * duration. It fills only the adapter and isHaveVideo, leaving visibility to the tab click.
     */
    private void getVideoData() {
        RxUtil.create(new RxUtil.Callback<List<MyAlbumBean>>() {

            @Override
            public void doBackground(ObservableEmitter emitter) {
                List<MyAlbumBean> mList = new ArrayList<>();
                List<SelectMediaEntity> list = MediaLoadUtil.loadMedia(mContext, 2);
                if (list.size() > 0) {
                    for (SelectMediaEntity data : list) {
                        mList.add(new MyAlbumBean(data.getPath(), data.getUri(), data.getDuration(), 0, false));
                    }
                }
                emitter.onNext(mList);
            }

            @Override
            public void accept(List<MyAlbumBean> myAlbumBeans) {
                if (myAlbumBeans.size() > 0) {
                    videoAdapter.setList(myAlbumBeans);

                    isHaveVideo = true;
                } else {

                    isHaveVideo = false;
                }
            }
        });
    }

    /**
     * Connects to the sender at serverIp and shows the shared dialog in receive mode. The record
     * lists are cleared first so that saveRecord(1) at the end stores only what arrived in this
     * session.
     */
    private void receiveData(String serverIp) {
        listFile.clear();
        listCon.clear();
        dialogTitle.setText(R.string.dialog_send_title2);
        dialogSendTime.setText(getString(R.string.expect_time_text1) + getRandom(10, 1) + getString(R.string.expect_time_text2));
        mySendDialog.show();
        TransferableReceiveManager receiveManager = TransferableReceiveManager.getInstance();
        receiveManager.connectSender(serverIp);
        receiveManager.setListener(new TransferableReceiveManager.IReceiveListener() {
            @Override
            public void onReceivedTransferable(@NonNull Transferable transferable) {
                // Files arrive as FileInfo carrying a Uri string, and contacts arrive as
                // TfContactInfo holding a list; any other type is ignored.
                TransferableType transferType = transferable.getTransferType();
                if (transferType == TransferableType.FILE) {
                    //文件
                    FileInfo fileInfo = (FileInfo) transferable;
                    // An entry without a Uri string is skipped and not recorded.
                    if (TextUtils.isEmpty(fileInfo.getUriStr())) return;
                    Uri fileUri = Uri.parse(fileInfo.getUriStr());
                    File file = null;
                    if (fileUri != null) {
                        //无法直接转为文件时复制到缓存目录
                        file = UriUtils.uri2File(fileUri);
                    }
                    listFile.add(file.getPath());
                } else if (transferType == TransferableType.CONTACT) {
                    //联系人
                    TfContactInfo contactInfo = (TfContactInfo) transferable;
                    listCon.addAll(contactInfo.getContactInfoList());
                }
            }

            // The total is not used; progress comes only from the counts passed to
            // onCompleteCount.
            @Override
            public void onGetTotalReceiveCount(int totalCount) {
            }

            @Override
            public void onCompleteCount(int totalCount, int completeCount) {
                // The percentage is completeCount over totalCount, scaled by 100 and truncated: 3
                // of 4 gives 75, and 1 of 3 gives 33.
                int per = (int) ((1.0f * completeCount / totalCount) * 100);
                dialogSbSend.setProgress(per);
                dialogSendPer.setText(per + "%");
                // Only the final count saves the receive record (type 1), shows the toast and
                // opens HomeActivity; earlier calls just move the bar.
                if (completeCount == totalCount) {
                    mySendDialog.dismiss();
                    saveRecord(1);
                    ToastUtils.showShort(R.string.receive_comp);
                    startActivity(HomeActivity.class);
                }
            }

            @Override
            public void onFailed() {
                mySendDialog.dismiss();
                ToastUtils.showShort(R.string.tran_fail);
            }
        });
    }

    /**
     * Appends one TranRecord for the finished transfer to the JSON list stored in preferences
     * under TRAN_RECORD. Both times come from the same clock reading, formatted once as yyyy-MM-dd
     * HH:mm:ss and once as yyyy/MM/dd HH:mm. Callers pass 1 after receiving and 2 after sending.
     */
    private void saveRecord(int type) {
        List<TranRecord> records = new ArrayList<>();
        String startTime = TimeUtils.millis2String(System.currentTimeMillis(), TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss"));
        String finishTime = TimeUtils.millis2String(System.currentTimeMillis(), new SimpleDateFormat("yyyy/MM/dd HH:mm"));
        records.add(new TranRecord(startTime, type, finishTime, listFile, listCon));
        String string = SPUtil.getString(mContext, "TRAN_RECORD", "");
        // If the stored string is empty, or parses to null or an empty list, it is replaced by a
        // list holding only the new record. Otherwise the new record goes after the existing ones,
        // so entries stay in completion order.
        if (!TextUtils.isEmpty(string)) {
            List<TranRecord> list = GsonUtils.fromJson(string, new TypeToken<List<TranRecord>>() {
            }.getType());
            if (list != null && list.size() > 0) {
                list.addAll(records);
                String json = GsonUtils.toJson(list);
                SPUtil.putString(mContext, "TRAN_RECORD", json);
            } else {
                String json = GsonUtils.toJson(records);
                SPUtil.putString(mContext, "TRAN_RECORD", json);
            }
        } else {
            String json = GsonUtils.toJson(records);
            SPUtil.putString(mContext, "TRAN_RECORD", json);
        }
    }

    /**
     * Fills the record lists from the selections in the order pictures, videos, music, app package
     * names, then contacts, and saves them as a send record (type 2). It runs only after a send
     * completes, so it records the selections as they stand at that moment.
     */
    private void saveSendRecord() {
        listFile.clear();
        listCon.clear();
        listFile.addAll(listPicture);
        listFile.addAll(listVideo);
        listFile.addAll(listMusic);
        listFile.addAll(listApp);
        listCon.addAll(listContacts);
        saveRecord(2);
    }

    /**
     * Runs after SendFileActivity returns OK. sendFile has already given the items to
     * TransferableSendManager, so this only shows the dialog in send mode and attaches the
     * progress listener.
     */
    private void sendData() {
        dialogTitle.setText(R.string.dialog_send_title1);
        dialogSendTime.setText(getString(R.string.expect_time_text1) + getRandom(10, 1) + getString(R.string.expect_time_text2));
        mySendDialog.show();
        TransferableSendManager.getInstance().setSendListener(new TransferableSendManager.ISendListener() {
            @Override
            public void onCompleteCount(int totalCount, int completeCount) {
                // Uses the same truncated percentage as receiving; for example, 2 of 5 gives 40.
                int per = (int) ((1.0f * completeCount / totalCount) * 100);
                dialogSendPer.setText(per + "%");
                dialogSbSend.setProgress(per);
                // The send record is saved only once every item is done; a failure only closes the
                // dialog and shows the failure toast.
                if (completeCount == totalCount) {
                    mySendDialog.dismiss();
                    saveSendRecord();
                    ToastUtils.showShort(R.string.tran_comp);
                    startActivity(HomeActivity.class);
                }
            }

            @Override
            public void onFailed() {
                mySendDialog.dismiss();
                ToastUtils.showShort(R.string.tran_fail);
            }
        });
    }

    /**
     * Builds the shared progress dialog once, from initView, and caches its title, time, percent
     * and progress views in fields that receiveData and sendData rely on. The dialog cannot be
     * cancelled by the user, so it stays up until a completion or failure callback dismisses it.
     */
    private void sendDialog() {
        mySendDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_send, null);
        mySendDialog.setContentView(inflate);
        mySendDialog.setCancelable(false);
        Window window = mySendDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Width is 80 percent of the screen; for example, a 1080 px wide display gives 864 px.
        attributes.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(attributes);

        dialogTitle = inflate.findViewById(R.id.tvDialogSendTitle);
        dialogSendTime = inflate.findViewById(R.id.tvDialogSendTime);
        dialogSendPer = inflate.findViewById(R.id.tvDialogSendPer);
        dialogSbSend = inflate.findViewById(R.id.sbDialogSend);
    }

    /**
     * Turns every current selection into Transferable objects, hands the whole list to
     * TransferableSendManager, then opens SendFileActivity with request code 1004. The list is set
     * before that screen starts, since sendData later only attaches a listener and never sets
     * items.
     */
    private void sendFile() {
        ArrayList<Transferable> transferables = new ArrayList<>();
        //图片
        if (listPicture.size() > 0) {
            for (String filePath : listPicture) {
                // Each media file becomes a FileInfo with its file name, a Uri string built from
                // its path, its FileType and its size; the video and audio loops below follow the
                // same pattern.
                FileInfo picture = new FileInfo(FileUtils.getFileName(filePath),
                        UriUtil.path2Uri(mContext, filePath).toString(),
                        FileType.IMAGE, FileUtil2.getFileSize(FileUtils.getFileByPath(filePath)));
                transferables.add(picture);
            }
        }
        //视频
        if (listVideo.size() > 0) {
            for (String filePath : listVideo) {
                FileInfo video = new FileInfo(FileUtils.getFileName(filePath),
                        UriUtil.path2Uri(mContext, filePath).toString(),
                        FileType.VIDEO, FileUtil2.getFileSize(FileUtils.getFileByPath(filePath)));
                transferables.add(video);
            }
        }
        //音乐
        if (listMusic.size() > 0) {
            for (String filePath : listMusic) {
                FileInfo audio = new FileInfo(FileUtils.getFileName(filePath),
                        UriUtil.path2Uri(mContext, filePath).toString(),
                        FileType.AUDIO, FileUtil2.getFileSize(FileUtils.getFileByPath(filePath)));
                transferables.add(audio);
            }
        }
        //应用
        if (listApp.size() > 0) {
            // Each selected app is sent as its installed package file, named after the app's label
            // with .apk added and sized by File.length.
            for (String packageName : listApp) {
                // 获取应用信息
                AppUtils.AppInfo appInfo = AppUtils.getAppInfo(packageName);
                // 文件信息
                File file = new File(appInfo.getPackagePath());
                FileInfo app = new FileInfo(appInfo.getName() + ".apk",
                        AeUtil.file2Uri(file).toString(),
                        FileType.APK, file.length());
                transferables.add(app);
            }
        }
        //联系人
        if (listContacts.size() > 0) {
            // All chosen contacts are sent together as a single TfContactInfo rather than one
            // entry per contact.
            TfContactInfo con = new TfContactInfo(listContacts);
            transferables.add(con);
        }
        //发送准备
        TransferableSendManager.getInstance().setTransferables(transferables);
        Intent intent = new Intent(this, SendFileActivity.class);
        startActivityForResult(intent, 1004);
    }

    /**
     * Stores in each loaded picture item the index its path has in listPicture; for example, the
     * second picture tapped gets position 1. Items not in the list keep their previous value. The
     * whole grid is redrawn because removing a selection shifts the index of every later one.
     */
    private void setPicturePos() {
        for (int i = 0; i < pictureAdapter.getValidData().size(); i++) {
            for (int j = 0; j < listPicture.size(); j++) {
                if (pictureAdapter.getItem(i).getPath().equals(listPicture.get(j))) {
                    pictureAdapter.getItem(i).position = j;
                }
            }
        }
        pictureAdapter.notifyDataSetChanged();
    }

    /**
     * Runs the same numbering pass over the video grid against listVideo.
     */
    private void setVideoPos() {
        for (int i = 0; i < videoAdapter.getValidData().size(); i++) {
            for (int j = 0; j < listVideo.size(); j++) {
                if (videoAdapter.getItem(i).getPath().equals(listVideo.get(j))) {
                    videoAdapter.getItem(i).position = j;
                }
            }
        }
        videoAdapter.notifyDataSetChanged();
    }

    /**
     * Counts selections across all five kinds for the start button label and for isHaveSend; for
     * example, two pictures and one contact give the label suffix (3).
     */
    private void showSelectNum() {
        int num = 0;
        num += listPicture.size();
        num += listVideo.size();
        num += listMusic.size();
        num += listApp.size();
        num += listContacts.size();
        isHaveSend = num > 0;
        mDataBinding.tvFileTransferStart.setText(getString(R.string.start_tran) + "(" + num + ")");
    }

    /**
     * Data loading begins only through the permission request, never directly.
     */
    @Override
    public void initData() {
        getPermission();
    }

    /**
     * Sets up the five lists and the dialog. The picture, video, music and app adapters are put in
     * edit mode; the contacts adapter is not. The views registered with this activity are the ids
     * that onClickCallback checks.
     */
    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.ivFileTransferBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mDataBinding.tvFileTransferStart.setOnClickListener(this);
        mDataBinding.llFileTransferKind1.setOnClickListener(this);
        mDataBinding.llFileTransferKind2.setOnClickListener(this);
        mDataBinding.llFileTransferKind3.setOnClickListener(this);
        mDataBinding.llFileTransferKind4.setOnClickListener(this);
        mDataBinding.llFileTransferKind5.setOnClickListener(this);
        mDataBinding.ivFileTransferScan.setOnClickListener(this);
        //图片
        mDataBinding.rvFileTransferPicture.setLayoutManager(new GridLayoutManager(mContext, 3));
        pictureAdapter = new AlbumAdapter();
        mDataBinding.rvFileTransferPicture.setAdapter(pictureAdapter);
        pictureAdapter.setOnItemClickListener(this);
        pictureAdapter.editMode = true;
        //视频
        mDataBinding.rvFileTransferVideo.setLayoutManager(new GridLayoutManager(mContext, 3));
        videoAdapter = new AlbumAdapter();
        mDataBinding.rvFileTransferVideo.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(this);
        videoAdapter.editMode = true;
        //音乐
        mDataBinding.rvFileTransferMusic.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        musicAdapter = new MusicAdapter();
        mDataBinding.rvFileTransferMusic.setAdapter(musicAdapter);
        musicAdapter.setOnItemClickListener(this);
        musicAdapter.editMode = true;
        //应用
        mDataBinding.rvFileTransferApp.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        appAdapter = new AppAdapter();
        mDataBinding.rvFileTransferApp.setAdapter(appAdapter);
        appAdapter.setOnItemClickListener(this);
        appAdapter.editMode = true;
        //通讯录
        mDataBinding.rvFileTransferContacts.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        contactsAdapter = new ContactsAdapter();
        mDataBinding.rvFileTransferContacts.setAdapter(contactsAdapter);
        contactsAdapter.setOnItemClickListener(this);

        //弹窗
        sendDialog();
    }

    /**
     * Acts only on RESULT_OK. Code 1003 comes from the scan screen and must carry a non-empty
     * SERVER_IP before receiving starts; code 1004 comes from SendFileActivity and starts the send
     * dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1003) {
                String serverIp = data.getStringExtra("SERVER_IP");
                if (TextUtils.isEmpty(serverIp)) return;
                receiveData(serverIp);
            } else if (requestCode == 1004) {
                sendData();
            }
        }
    }

    /**
     * Handles the scan button, the start button and the five tab headers. Each tab click resets
     * all tabs, highlights its own label and underline, then shows its list or the no-data view
     * according to the matching isHave flag.
     */
    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivFileTransferScan) {
            getScanPermission();
        } else if (id == R.id.tvFileTransferStart) {
            // Start is ignored until at least one item is selected.
            if (!isHaveSend) return;
            sendFile();
        } else if (id == R.id.llFileTransferKind1) {
            clearView();
            //点击处
            mDataBinding.tvFileTransferKind1.setTextColor(Color.parseColor("#000000"));
            //条目
            mDataBinding.viewFileTransferKind1.setVisibility(View.VISIBLE);
            //列表
            mDataBinding.rvFileTransferPicture.setVisibility(isHavePicture ? View.VISIBLE : View.GONE);
            mDataBinding.tvFileTransferNoData.setVisibility(isHavePicture ? View.GONE : View.VISIBLE);
        } else if (id == R.id.llFileTransferKind2) {
            clearView();
            //点击处
            mDataBinding.tvFileTransferKind2.setTextColor(Color.parseColor("#000000"));
            //条目
            mDataBinding.viewFileTransferKind2.setVisibility(View.VISIBLE);
            //列表
            mDataBinding.rvFileTransferVideo.setVisibility(isHaveVideo ? View.VISIBLE : View.GONE);
            mDataBinding.tvFileTransferNoData.setVisibility(isHaveVideo ? View.GONE : View.VISIBLE);
        } else if (id == R.id.llFileTransferKind3) {
            clearView();
            //点击处
            mDataBinding.tvFileTransferKind3.setTextColor(Color.parseColor("#000000"));
            //条目
            mDataBinding.viewFileTransferKind3.setVisibility(View.VISIBLE);
            //列表
            mDataBinding.rvFileTransferMusic.setVisibility(isHaveMusic ? View.VISIBLE : View.GONE);
            mDataBinding.tvFileTransferNoData.setVisibility(isHaveMusic ? View.GONE : View.VISIBLE);
        } else if (id == R.id.llFileTransferKind4) {
            clearView();
            //点击处
            mDataBinding.tvFileTransferKind4.setTextColor(Color.parseColor("#000000"));
            //条目
            mDataBinding.viewFileTransferKind4.setVisibility(View.VISIBLE);
            //列表
            mDataBinding.rvFileTransferApp.setVisibility(isHaveApk ? View.VISIBLE : View.GONE);
            mDataBinding.tvFileTransferNoData.setVisibility(isHaveApk ? View.GONE : View.VISIBLE);
        } else if (id == R.id.llFileTransferKind5) {
            clearView();
            //点击处
            mDataBinding.tvFileTransferKind5.setTextColor(Color.parseColor("#000000"));
            //条目
            mDataBinding.viewFileTransferKind5.setVisibility(View.VISIBLE);
            //列表
            mDataBinding.rvFileTransferContacts.setVisibility(isHaveContacts ? View.VISIBLE : View.GONE);
            mDataBinding.tvFileTransferNoData.setVisibility(isHaveContacts ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Supplies the layout resource used for this screen.
     */
    @Override
    public int onCreate() {
        return R.layout.activity_file_transfer;
    }

    /**
     * Toggles the tapped item's selected state, keeps the matching selection list in step, then
     * refreshes the count. The picture and video grids renumber every item because order indexes
     * can shift; the other lists redraw only the tapped row.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        //图片
        if (adapter == pictureAdapter) {
            if (pictureAdapter.getItem(position).selected) {
                pictureAdapter.getItem(position).selected = false;
                // List.remove with a String removes the first equal path only.
                listPicture.remove(pictureAdapter.getItem(position).getPath());
            } else {
                pictureAdapter.getItem(position).selected = true;
                listPicture.add(pictureAdapter.getItem(position).getPath());
            }
            setPicturePos();
        }
        //视频
        else if (adapter == videoAdapter) {
            if (videoAdapter.getItem(position).selected) {
                videoAdapter.getItem(position).selected = false;
                listVideo.remove(videoAdapter.getItem(position).getPath());
            } else {
                videoAdapter.getItem(position).selected = true;
                listVideo.add(videoAdapter.getItem(position).getPath());
            }
            setVideoPos();
        }
        //音乐
        else if (adapter == musicAdapter) {
            if (musicAdapter.getItem(position).isSelected()) {
                musicAdapter.getItem(position).setSelected(false);
                listMusic.remove(musicAdapter.getItem(position).getPath());
            } else {
                musicAdapter.getItem(position).setSelected(true);
                listMusic.add(musicAdapter.getItem(position).getPath());
            }
            musicAdapter.notifyItemChanged(position);
        }
        //应用
        else if (adapter == appAdapter) {
            if (appAdapter.getItem(position).checked) {
                appAdapter.getItem(position).checked = false;
                listApp.remove(appAdapter.getItem(position).getPackageName());
            } else {
                appAdapter.getItem(position).checked = true;
                listApp.add(appAdapter.getItem(position).getPackageName());
            }
            appAdapter.notifyItemChanged(position);
        }
        //通讯录
        else if (adapter == contactsAdapter) {
            if (contactsAdapter.getItem(position).isSelected()) {
                contactsAdapter.getItem(position).setSelected(false);
                // Removes the ContactInfo the adapter holds, which is the same object that was
                // added when it was selected.
                listContacts.remove(contactsAdapter.getItem(position));
            } else {
                contactsAdapter.getItem(position).setSelected(true);
                listContacts.add(contactsAdapter.getItem(position));
            }
            contactsAdapter.notifyItemChanged(position);
        }

        showSelectNum();
    }
}
