/*
 * Renders ZipItemBean rows, each with a file-type icon, a name, a size, a progress bar and a
 * percentage label. Two item providers are registered: a span provider built with 80, and
 * ZipItemProvider, which binds the row layout. The public zipMode flag is read during binding, and
 * it picks the icon and completion text once a row reaches 100.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.ZipItemBean;

import jpkj.mhqp.xgts.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class ZipAdapter extends StkProviderMultiAdapter<ZipItemBean> {

    /**
     * Read in convert only for rows at progress 100. Rows already on screen keep the old choice
     * until they are rebound.
     */
    public boolean zipMode = false;

    public ZipAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(80));
        addItemProvider(new ZipItemProvider());
    }

    public class ZipItemProvider extends BaseItemProvider<ZipItemBean> {

        @Override
        public int getItemViewType() {
            // Items whose type resolves to 1 are bound by this provider.
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_zip;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, ZipItemBean bean) {
            // The extension match ignores case, so a path ending in report.DOCX yields DOCX and
            // picks adoc. Any unlisted extension falls through to awenjianbao.
            String ext = FileUtils.getFileExtension(bean.path);
            int imgRes;
            if (ext.equalsIgnoreCase("pdf")) {
                imgRes = R.drawable.apdf;
            } else if (ext.equalsIgnoreCase("ppt") || ext.equalsIgnoreCase("pptx")) {
                imgRes = R.drawable.appt;
            } else if (ext.equalsIgnoreCase("txt")) {
                imgRes = R.drawable.atxt;
            } else if (ext.equalsIgnoreCase("doc") || ext.equalsIgnoreCase("docx")) {
                imgRes = R.drawable.adoc;
            } else if (ext.equalsIgnoreCase("xls") || ext.equalsIgnoreCase("xlsx")) {
                imgRes = R.drawable.axcl;
            } else if (ext.equalsIgnoreCase("rar") || ext.equalsIgnoreCase("zip")) {
                imgRes = R.drawable.ayasuobao;
            } else {
                imgRes = R.drawable.awenjianbao;
            }
            baseViewHolder.setImageResource(R.id.ivZipItemImg, imgRes);
            baseViewHolder.setText(R.id.tvZipItemName, bean.name);
            baseViewHolder.setText(R.id.tvZipItemSize, bean.size);
            ((SeekBar) baseViewHolder.getView(R.id.sbZipItem)).setProgress(bean.progress);
            baseViewHolder.setText(R.id.tvZipItemNum, bean.progress + "%");

            // At 100, completion overrides both the extension icon and the percentage text. Both
            // branches set the colour because a recycled row would otherwise keep its last one.
            if (bean.progress == 100) {
                baseViewHolder.setImageResource(R.id.ivZipItemImg, zipMode ? R.drawable.ayasuobao : R.drawable.awenjianbao);
                baseViewHolder.setText(R.id.tvZipItemNum, zipMode ? getContext().getString(R.string.zip_comp) : getContext().getString(R.string.unzip_comp));
                baseViewHolder.setTextColor(R.id.tvZipItemNum, Color.parseColor("#554FFF"));
            } else {
                baseViewHolder.setTextColor(R.id.tvZipItemNum, Color.parseColor("#666666"));
            }
        }
    }
}
