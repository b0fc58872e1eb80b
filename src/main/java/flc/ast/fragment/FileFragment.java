/*
 * Shows how internal storage is used and serves as a hub into per-category file screens. Each
 * onResume clears the search box and calls setStorageData, which reads internal storage totals,
 * fills the usage ring and its labels, and then starts five independent background loads for
 * pictures, videos, PDF documents, audio and non-system apps. Each load reports a file count, a
 * summed size and a bar share measured against the used bytes, and writes only its own views.
 * Clicks on the search icon or a category row open the matching activity.
 */
package flc.ast.fragment;

import android.os.StatFs;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.valtaza.apkextract.lib.model.AeUtil;
import com.valtaza.picselect.entity.SelectMediaEntity;
import com.valtaza.picselect.utils.MediaLoadUtil;

import flc.ast.activity.AppActivity;
import flc.ast.activity.DocumentActivity;
import flc.ast.activity.FileSearchActivity;
import flc.ast.activity.MusicActivity;
import flc.ast.activity.PictureActivity;
import flc.ast.activity.VideoActivity;
import flc.ast.bean.MyDocumentBean;
import flc.ast.databinding.FragmentFileBinding;
import flc.ast.utils.FileUtil2;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import jpkj.mhqp.xgts.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.device.StorageUtil;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.RxUtil;

public class FileFragment extends BaseNoModelFragment<FragmentFileBinding> {
    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public void initView() {
        // Reports a statistics event for this page with the container view; nothing in this class
        // depends on its result.
        EventStatProxy.getInstance().statEvent1(mActivity,mDataBinding.container);
        // This fragment is the listener for the search icon and all five category rows;
        // onClickCallback switches on their ids.
        mDataBinding.ivFileSearch.setOnClickListener(this);
        mDataBinding.llFilePicture.setOnClickListener(this);
        mDataBinding.llFileVideo.setOnClickListener(this);
        mDataBinding.llFileDocument.setOnClickListener(this);
        mDataBinding.llFileMusic.setOnClickListener(this);
        mDataBinding.llFileApp.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    //显示存储空间占用情况
    private  void setStorageData(){
        // Used size is derived as total minus available bytes, and that used figure is also the
        // denominator for every category bar computed later.
        StatFs internalStatFs = StorageUtil.getInternalMemory();
        long usedSize = internalStatFs.getTotalBytes() - internalStatFs.getAvailableBytes();
        long totalStorage = internalStatFs.getTotalBytes();
        // The percentage uses float math and is truncated by the int cast; for example, 64 GB
        // total with 16 GB available gives 48 * 100 / 64 = 75.
        int totalProgress = (int) ((internalStatFs.getTotalBytes()-internalStatFs.getAvailableBytes())*100.0f/internalStatFs.getTotalBytes());
        // Below, the percentage selects the ring's end colour through inclusive upper bounds of
        // 30, 50, 65, 75 and 85, so 75 picks cpv_75. Above 85 no branch runs, and the ring keeps
        // whatever colours it already had.
        mDataBinding.myCpv.setProgress(totalProgress);
        // Whole sizes use zero decimal places here, while the category sizes further down use one.
        mDataBinding.tvFileTotalMemory.setText(getString(R.string.total_memory)+ConvertUtils.byte2FitMemorySize(totalStorage,0));
        mDataBinding.tvFileUsedMemory.setText(ConvertUtils.byte2FitMemorySize(usedSize,0));
        // Free space is written to two separate text views with the same value.
        mDataBinding.tvFileFreeMemory1.setText(ConvertUtils.byte2FitMemorySize(totalStorage-usedSize,0));
        mDataBinding.tvFileFreeMemory2.setText(ConvertUtils.byte2FitMemorySize(totalStorage-usedSize,0));
        //根据整体空间占用多少进行色彩的改变
        if (totalProgress<=30){
            mDataBinding.myCpv.setProgColor(R.color.cpv_start,R.color.cpv_30);
        }else if (totalProgress<=50){
            mDataBinding.myCpv.setProgColor(R.color.cpv_start,R.color.cpv_50);
        }else if (totalProgress<=65){
            mDataBinding.myCpv.setProgColor(R.color.cpv_start,R.color.cpv_65);
        }else if (totalProgress<=75){
            mDataBinding.myCpv.setProgColor(R.color.cpv_start,R.color.cpv_75);
        }else if (totalProgress<=85){
            mDataBinding.myCpv.setProgColor(R.color.cpv_start,R.color.cpv_85);
        }
        //获取图片数量
        getPictureNum(usedSize);
        //获取视频数量
        getVideoNum(usedSize);
        //获取文档数量
        getDocNum(usedSize);
      //获取音频数量
        getMusicNum(usedSize);
        //获取应用数量
        getAppNum(usedSize);
    }
    //获取应用数据
    private void getAppNum(long usedSize) {
        // Package names are collected in doBackground, but their APK sizes are looked up and
        // summed inside accept.
        RxUtil.create(
                new RxUtil.Callback<List<String>>() {
                    @Override
                    public void doBackground(ObservableEmitter<List<String>> emitter) {
                        emitter.onNext(AeUtil.getNoSystemInstalledPackageNames());
                    }

                    @Override
                    public void accept(List<String> result) {
                        // The count label is the list size followed by the file_num string, for
                        // example 12 followed by that suffix.
                        mDataBinding.tvAppNum.setText(result.size()+getString(R.string.file_num));
                        if (result.size()>0){
                            long totalSize = 0L;
                            for (String s: result
                                 ) {
                                // Each package's APK size comes from FileUtil2.getApkSize and is
                                // added to a long running total.
                                totalSize = totalSize + FileUtil2.getApkSize(mContext,s);
                            }
                            mDataBinding.tvAppSize.setText(ConvertUtils.byte2FitMemorySize(totalSize,1));
                            // The bar shows the category's share of used bytes as a truncated
                            // percentage. For example, 2 GB of apps against 48 GB used gives 2 /
                            // 48 * 100 = 4.17, which becomes 4 and is then raised to the floor of
                            // 5. Any non-empty category therefore shows at least 5.
                            int progress = (int)((totalSize*1.0f/usedSize)*100);
                            mDataBinding.sbApp.setProgress(Math.max(progress, 5));
                        }else {
                            // With no packages, only the size text is set to the literal 0MB, and
                            // the bar's progress is left untouched.
                            mDataBinding.tvAppSize.setText("0MB");
                        }
                    }
                });
    }
    //获取文档数量
    private void getDocNum(long usedSize) {
        // PDF is the only MIME type queried, so the document count and size cover PDF files alone.
        List<String> mimeTypes = new ArrayList<>();
        mimeTypes.add("application/pdf");
        RxUtil.create(
                new RxUtil.Callback<List<MyDocumentBean>>() {
                    @Override
                    public void doBackground(ObservableEmitter<List<MyDocumentBean>> emitter) {
                        List<MyDocumentBean> documentBeanList = new ArrayList<>();
                        List<MediaInfo> itemList = MediaLoader.loadDoc(mimeTypes);
                        // A null or empty result still leads to an empty list being emitted, so
                        // accept runs and shows a count of 0.
                        if (itemList!=null&&itemList.size()>0){
                            for (MediaInfo item:itemList
                            ) {
                                // Only path, URI, name and size are copied from each MediaInfo
                                // into the bean; the last constructor argument is always false
                                // here.
                                documentBeanList.add(new MyDocumentBean(item.getPath(),item.getUri(),item.getName(),item.getSize(),false));
                            }
                        }
                        emitter.onNext(documentBeanList);
                    }

                    @Override
                    public void accept(List<MyDocumentBean> result) {
                        mDataBinding.tvDocumentNum.setText(result.size()+getString(R.string.file_num));

                        if (result.size()>0){
                            long totalSize = 0L;
                            for (MyDocumentBean item:result
                                 ) {
                                // Sizes are read from the bean's size field and summed into a
                                // long, so large totals do not overflow an int.
                                totalSize = totalSize + item.size;
                            }
                            mDataBinding.tvDocumentSize.setText(ConvertUtils.byte2FitMemorySize(totalSize,1));
                            // Same share formula as the app bar: the category total divided by the
                            // used bytes, times 100, truncated, with a minimum of 5.
                            int progress = (int)((totalSize*1.0f/usedSize)*100);
                            mDataBinding.sbDocument.setProgress(Math.max(progress, 5));
                        }else {
                            mDataBinding.tvDocumentSize.setText("0MB");
                        }
                    }
                });
    }
    //获取音频数量
    private void getMusicNum(long usedSize) {
        RxUtil.create(
                new RxUtil.Callback<List<AudioBean>>() {
                    @Override
                    public void doBackground(ObservableEmitter<List<AudioBean>> emitter) {
                        List<AudioBean> audioBeanList = new ArrayList<>();
                        // The loader's list is copied into a fresh list only when it is non-null
                        // and non-empty; otherwise an empty list is emitted.
                        List<AudioBean> itemList = MediaLoader.loadAudio();
                        if (itemList!=null&&itemList.size()>0){
                            audioBeanList.addAll(itemList);
                        }
                        emitter.onNext(audioBeanList);
                    }

                    @Override
                    public void accept(List<AudioBean> result) {
                        mDataBinding.tvMusicNum.setText(result.size()+getString(R.string.file_num));
                        if (result.size()>0){
                            long totalSize = 0L;
                            for (AudioBean item:result
                            ) {
                                totalSize = totalSize + item.getSize();
                            }
                            // Audio sizes come from AudioBean.getSize and are shown with one
                            // decimal place.
                            mDataBinding.tvMusicSize.setText(ConvertUtils.byte2FitMemorySize(totalSize,1));
                            int progress = (int)((totalSize*1.0f/usedSize)*100);
                            mDataBinding.sbMusic.setProgress(Math.max(progress, 5));
                        }else {
                            mDataBinding.tvMusicSize.setText("0MB");
                        }
                    }
                });
    }
    //获取图片数量
    private void getPictureNum(long usedSize) {
        RxUtil.create(
                new RxUtil.Callback<List<SelectMediaEntity>>() {
                    @Override
                    public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                        List<SelectMediaEntity> entityList = new ArrayList<>();
                        // The integer argument selects which media this call loads; getVideoNum
                        // passes a different value to the same loader. Unlike the document and
                        // audio loads, the result is not checked for null before size() is called.
                        List<SelectMediaEntity> itemList = MediaLoadUtil.loadMedia(mContext, 1);
                        if (itemList.size()>0){
                            entityList.addAll(itemList);
                        }
                        emitter.onNext(entityList);
                    }

                    @Override
                    public void accept(List<SelectMediaEntity> result) {
                        mDataBinding.tvPictureNum.setText(result.size()+getString(R.string.file_num));
                        if (result.size()>0){
                            long totalSize = 0L;
                            for (SelectMediaEntity item:result
                                 ) {
                                totalSize = totalSize + item.getSize();
                            }
                            mDataBinding.tvPictureSize.setText(ConvertUtils.byte2FitMemorySize(totalSize,1));
                            // Picture share of used storage: for example, 6 GB against 48 GB used
                            // gives 12.5, which truncates to 12 and stays above the floor of 5.
                            int progress = (int)((totalSize*1.0f/usedSize)*100);
                            mDataBinding.sbPicture.setProgress(Math.max(progress, 5));
                        }else {
                            mDataBinding.tvPictureSize.setText("0MB");
                        }
                    }
                });
    }
    //获取视频数量
    private void getVideoNum(long usedSize) {
        RxUtil.create(
                new RxUtil.Callback<List<SelectMediaEntity>>() {
                    @Override
                    public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                        List<SelectMediaEntity> entityList = new ArrayList<>();
                        // Same loader as getPictureNum, but with the value that getVideoNum
                        // passes.
                        List<SelectMediaEntity> itemList = MediaLoadUtil.loadMedia(mContext, 2);
                        if (itemList.size()>0){
                            entityList.addAll(itemList);
                        }
                        emitter.onNext(entityList);
                    }

                    @Override
                    public void accept(List<SelectMediaEntity> result) {
                        mDataBinding.tvVideoNum.setText(result.size()+getString(R.string.file_num));
                        if (result.size()>0){
                            long totalSize = 0L;
                            for (SelectMediaEntity item:result
                            ) {
                                totalSize = totalSize + item.getSize();
                            }
                            mDataBinding.tvVideoSize.setText(ConvertUtils.byte2FitMemorySize(totalSize,1));
                            // Video share uses the same truncation and the same minimum of 5 as
                            // the other category bars.
                            int progress = (int)((totalSize*1.0f/usedSize)*100);
                            mDataBinding.sbVideo.setProgress(Math.max(progress, 5));
                        }else {
                            mDataBinding.tvVideoSize.setText("0MB");
                        }
                    }
                });
    }
    @Override
    public int onCreate() {
        // Supplies the layout resource that this fragment inflates.
        return R.layout.fragment_file;
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()){
            case R.id.ivFileSearch:
                // An empty search text shows a toast and returns early without starting any
                // activity.
                String name = mDataBinding.etFileSearch.getText().toString();
                if (TextUtils.isEmpty(name)){
                    ToastUtils.showShort(R.string.please_input_file_name);
                    return;
                }
                // The query is handed over through a static field, which is set before
                // startActivity so that it holds this query when the search screen opens.
                FileSearchActivity.searchText = name;
                startActivity(FileSearchActivity.class);
                //搜索栏
                break;
            // Each category row opens its own activity; ids not listed in this switch do nothing.
            case R.id.llFileApp:
                startActivity(AppActivity.class);
                break;
            case R.id.llFileDocument:
                startActivity(DocumentActivity.class);
                break;
            case R.id.llFileMusic:
                startActivity(MusicActivity.class);
                break;
            case R.id.llFilePicture:
                startActivity(PictureActivity.class);
                break;
            case R.id.llFileVideo:
                startActivity(VideoActivity.class);
                break;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // The search box is cleared on every resume, so a query typed before leaving the page does
        // not reappear.
        mDataBinding.etFileSearch.setText("");
        // All storage figures and the five background loads run again on each resume, so counts
        // and sizes reflect changes made elsewhere.
        setStorageData();
    }
}
