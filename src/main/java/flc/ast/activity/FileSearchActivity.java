/*
 * Searches the device's images, videos, PDF documents and audio for names that contain a typed
 * text, and shows the hits in four separate lists. A search runs as a chain of four background
 * jobs, each started from the previous job's result callback. The categories therefore fill in one
 * after another, and the progress dialog opened at the start closes only after the audio step. The
 * query lives in the static searchText, which initData reads to run a search at once when it is
 * already set. Tapping a hit opens a preview screen or an external viewer.
 */
package flc.ast.activity;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.picselect.entity.SelectMediaEntity;
import com.valtaza.picselect.utils.MediaLoadUtil;

import flc.ast.BaseAc;
import flc.ast.adapter.SearchAdapter;
import flc.ast.bean.MyFileBean;
import flc.ast.databinding.ActivityFileSearchBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import jpkj.mhqp.xgts.R;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.RxUtil;

public class FileSearchActivity extends BaseAc<ActivityFileSearchBinding> {

    /**
     * One adapter per category; item clicks from all four arrive in onItemClickCallback, which
     * tells them apart by comparing the adapter reference.
     */
    private SearchAdapter pictureAdapter;
    private SearchAdapter videoAdapter;
    private SearchAdapter pdfAdapter;
    private SearchAdapter musicAdapter;

    /**
     * Static so the query can be set before this screen opens and survives across instances; every
     * search step reads it inside doBackground, and an empty value skips the automatic search in
     * initData.
     */
    public static String searchText = "";

    @Override
    public int onCreate() {
        return R.layout.activity_file_search;
    }

    @Override
    public void initView() {
        mDataBinding.ivFileSearchBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The search button is routed to onClickCallback, which checks the input before searching.
        mDataBinding.ivFileSearchStart.setOnClickListener(this);

        mDataBinding.searchList1.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        pictureAdapter = new SearchAdapter();
        mDataBinding.searchList1.setAdapter(pictureAdapter);
        pictureAdapter.setOnItemClickListener(this);
        // Each list gets its own searchType value, 0 to 3 in the order pictures, videos,
        // documents, music.
        pictureAdapter.searchType = 0;

        mDataBinding.searchList2.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        videoAdapter = new SearchAdapter();
        mDataBinding.searchList2.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(this);
        videoAdapter.searchType = 1;

        mDataBinding.searchList3.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        pdfAdapter = new SearchAdapter();
        mDataBinding.searchList3.setAdapter(pdfAdapter);
        pdfAdapter.setOnItemClickListener(this);
        pdfAdapter.searchType = 2;

        mDataBinding.searchList4.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        musicAdapter = new SearchAdapter();
        mDataBinding.searchList4.setAdapter(musicAdapter);
        musicAdapter.setOnItemClickListener(this);
        musicAdapter.searchType = 3;

    }

    @Override
    public void initData() {
        // Fills the input box and searches straight away when a query was set beforehand;
        // otherwise the screen waits for the search button.
        if (!TextUtils.isEmpty(searchText)) {
            mDataBinding.searchInput.setText(searchText);
            getPicture();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Returning from a preview screen: search again
            if (requestCode == 1001) {
                getPicture();
            }
        }
    }

    // Searches pictures, then chains to videos, documents and music
    private void getPicture() {
        // Resets the result area: all four sections hidden and the no-data text shown. Each later
        // step hides that text again as soon as its category has a hit, so it stays visible only
        // when all four come back empty.
        showDialog(getString(R.string.search_ing));
        mDataBinding.view1Layout.setVisibility(View.GONE);
        mDataBinding.view2Layout.setVisibility(View.GONE);
        mDataBinding.view3Layout.setVisibility(View.GONE);
        mDataBinding.view4Layout.setVisibility(View.GONE);
        mDataBinding.noDataText.setVisibility(View.VISIBLE);
        RxUtil.create(new RxUtil.Callback<List<MyFileBean>>() {

            @Override
            public void doBackground(ObservableEmitter<List<MyFileBean>> emitter) {
                List<MyFileBean> listAll = new ArrayList<>();
                // Type code 1 is passed to the media loader; names are matched with a
                // case-sensitive substring test, so the query "Cat" does not match "cat.jpg".
                List<SelectMediaEntity> images = MediaLoadUtil.loadMedia(mContext, 1);
                if (images.size() > 0) {
                    for (SelectMediaEntity imageBean : images) {
                        String imageName = imageBean.getMediaName();
                        if (imageName.contains(searchText)) {
                            listAll.add(new MyFileBean(imageBean.getPath(), imageBean.getUri(), imageBean.getMediaName(), imageBean.getSize()));
                        }
                    }
                }
                // An empty list is still emitted, so accept runs and the chain moves on to videos.
                emitter.onNext(listAll);
            }

            @Override
            public void accept(List<MyFileBean> list) {
                if (list.size() > 0) {
                    pictureAdapter.setList(list);
                    mDataBinding.view1Layout.setVisibility(View.VISIBLE);
                    mDataBinding.noDataText.setVisibility(View.GONE);
                } else {
                    // An empty result only hides the section; the adapter's rows are not replaced.
                    mDataBinding.view1Layout.setVisibility(View.GONE);
                }
                // Starting the next step here rather than in parallel keeps the steps in order and
                // one dialog open across all of them.
                getVideo();
            }
        });
    }

    private void getVideo() {
        RxUtil.create(new RxUtil.Callback<List<MyFileBean>>() {

            @Override
            public void doBackground(ObservableEmitter<List<MyFileBean>> emitter) {
                List<MyFileBean> listAll = new ArrayList<>();
                // Same filtering as the picture step, with type code 2.
                List<SelectMediaEntity> videos = MediaLoadUtil.loadMedia(mContext, 2);
                if (videos.size() > 0) {
                    for (SelectMediaEntity video : videos) {
                        String videoName = video.getMediaName();
                        if (videoName.contains(searchText)) {
                            listAll.add(new MyFileBean(video.getPath(), video.getUri(), video.getMediaName(), video.getSize()));
                        }
                    }
                }
                emitter.onNext(listAll);
            }

            @Override
            public void accept(List<MyFileBean> list) {
                if (list.size() > 0) {
                    videoAdapter.setList(list);
                    mDataBinding.view2Layout.setVisibility(View.VISIBLE);
                    mDataBinding.noDataText.setVisibility(View.GONE);
                } else {
                    mDataBinding.view2Layout.setVisibility(View.GONE);
                }
                getDocument();
            }
        });
    }

    private void getDocument() {
        // Only PDF files are requested from the document loader.
        List<String> mimeTypes = new ArrayList<>();
        mimeTypes.add("application/pdf");
        RxUtil.create(new RxUtil.Callback<List<MyFileBean>>() {
            @Override
            public void doBackground(ObservableEmitter<List<MyFileBean>> emitter) {
                List<MyFileBean> listAll = new ArrayList<>();
                List<MediaInfo> docs = MediaLoader.loadDoc(mimeTypes);
                // The document and audio loaders are null-checked here, while the image and video
                // loaders are only size-checked.
                if (docs != null && docs.size() > 0) {
                    for (MediaInfo doc : docs) {
                        String docName = doc.getName();
                        if (docName.contains(searchText)) {
                            listAll.add(new MyFileBean(doc.getPath(), doc.getUri(), doc.getName(), doc.getSize()));
                        }
                    }
                }
                emitter.onNext(listAll);
            }

            @Override
            public void accept(List<MyFileBean> list) {
                if (list.size() > 0) {
                    pdfAdapter.setList(list);
                    mDataBinding.view3Layout.setVisibility(View.VISIBLE);
                    mDataBinding.noDataText.setVisibility(View.GONE);
                } else {
                    mDataBinding.view3Layout.setVisibility(View.GONE);
                }
                // Documents done; audio is the last link of the chain.
                getMusic();
            }
        });
    }

    private void getMusic() {
        RxUtil.create(new RxUtil.Callback<List<MyFileBean>>() {

            @Override
            public void doBackground(ObservableEmitter<List<MyFileBean>> emitter) {
                List<MyFileBean> listAll = new ArrayList<>();
                List<AudioBean> audios = MediaLoader.loadAudio();
                if (audios != null && audios.size() > 0) {
                    // AudioBean items are read through their MediaInfo type, which supplies name,
                    // path, uri and size.
                    for (MediaInfo audio : audios) {
                        String audioName = audio.getName();
                        if (audioName.contains(searchText)) {
                            listAll.add(new MyFileBean(audio.getPath(), audio.getUri(), audio.getName(), audio.getSize()));
                        }
                    }
                }
                emitter.onNext(listAll);
            }

            @Override
            public void accept(List<MyFileBean> list) {
                // This is the final step, so the dialog opened in getPicture is closed here
                // whatever the result.
                dismissDialog();
                if (list.size() > 0) {
                    musicAdapter.setList(list);
                    mDataBinding.view4Layout.setVisibility(View.VISIBLE);
                    mDataBinding.noDataText.setVisibility(View.GONE);
                } else {
                    mDataBinding.view4Layout.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivFileSearchStart:
                // The query is stored in the static field before it is checked, so the background
                // steps see the new text.
                searchText = mDataBinding.searchInput.getText().toString();
                if (TextUtils.isEmpty(searchText)) {
                    // An empty query shows a toast and stops; without this check contains("")
                    // would be true for every name.
                    ToastUtils.showShort(R.string.please_input_file_name);
                    return;
                }
                getPicture();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter == pictureAdapter) {
            // Preview screens receive their input through static fields set just before launch.
            // Request code 1001 makes onActivityResult rerun the search when they come back with
            // RESULT_OK.
            PreviewPictureActivity.imgPath = pictureAdapter.getItem(position).getPath();
            PreviewPictureActivity.imgUri = pictureAdapter.getItem(position).uri;
            startActivityForResult(new Intent(this, PreviewPictureActivity.class), 1001);
        } else if (adapter == videoAdapter) {
            PreviewVideoActivity.videoPath = videoAdapter.getItem(position).getPath();
            PreviewVideoActivity.videoUri = videoAdapter.getItem(position).uri;
            startActivityForResult(new Intent(this, PreviewVideoActivity.class), 1001);
        } else if (adapter == pdfAdapter) {
            // Document hits open in an external app rather than an in-app preview.
            gotoPreviewDoc(pdfAdapter.getItem(position).uri);
        } else if (adapter == musicAdapter) {
            Uri uri = Uri.parse(musicAdapter.getItem(position).uri);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setDataAndType(uri, "audio/*");
            startActivity(intent);
        }
    }

    private void gotoPreviewDoc(String uri) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setType("application/pdf");
        // Asks the package manager, with only the PDF type set, whether any activity can view
        // PDFs; with no match a toast replaces the launch, so startActivity is never called
        // without a handler.
        List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(intent, 0);
        if (resInfo == null || resInfo.isEmpty()) {
            ToastUtils.showShort(R.string.no_preview_app);
        } else {
            intent.setAction(Intent.ACTION_VIEW);
            // setDataAndType is used because Intent.setData and setType each clear the other.
            intent.setDataAndType(Uri.parse(uri), "application/pdf");
            startActivity(intent);
        }
    }
}
