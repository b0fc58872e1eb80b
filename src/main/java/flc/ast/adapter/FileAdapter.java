/*
 * Shows MyFileBean entries as rows with an icon picked from the path's extension, a name, a size
 * and a modification date. convert maps the extension to a drawable, then hides the size for
 * anything that is not a regular file. There is no mode flag. The bean supplies the name and size,
 * while the date and the file check are read from disk on each bind.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyFileBean;

import jpkj.mhqp.xgts.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class FileAdapter extends StkProviderMultiAdapter<MyFileBean> {

    public FileAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(88));
        addItemProvider(new FileItemProvider());
    }

    public class FileItemProvider extends BaseItemProvider<MyFileBean> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_file;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, MyFileBean item) {
            // Matching below ignores case, so "Report.DOCX" gets the document icon, and pairs such
            // as ppt and pptx share one drawable.
            String ext = FileUtils.getFileExtension(item.getPath());
            int icon;
            if (ext.equalsIgnoreCase("pdf")) {
                icon = R.drawable.apdf;
            } else if (ext.equalsIgnoreCase("ppt") || ext.equalsIgnoreCase("pptx")) {
                icon = R.drawable.appt;
            } else if (ext.equalsIgnoreCase("txt")) {
                icon = R.drawable.atxt;
            } else if (ext.equalsIgnoreCase("doc") || ext.equalsIgnoreCase("docx")) {
                icon = R.drawable.adoc;
            } else if (ext.equalsIgnoreCase("xls") || ext.equalsIgnoreCase("xlsx")) {
                icon = R.drawable.axcl;
            } else if (ext.equalsIgnoreCase("rar") || ext.equalsIgnoreCase("zip")) {
                icon = R.drawable.ayasuobao;
            } else {
                // Any extension not listed above falls through to this default icon.
                icon = R.drawable.awenjianbao;
            }
            holder.setImageResource(R.id.ivFileItemLog, icon);
            holder.setText(R.id.tvFileItemName, item.name);
            // Directories and missing paths fail isFile, so their size view is hidden instead of
            // showing the bean's size.
            if (FileUtils.isFile(item.getPath())) {
                holder.getView(R.id.tvFileItemSize).setVisibility(View.VISIBLE);
                holder.setText(R.id.tvFileItemSize, ConvertUtils.byte2FitMemorySize(item.size, 1));
            } else {
                holder.getView(R.id.tvFileItemSize).setVisibility(View.GONE);
            }
            // Month and day are not zero-padded in this pattern, unlike the document list.
            holder.setText(R.id.tvFileItemDate, TimeUtils.millis2String(FileUtils.getFileLastModified(item.getPath()), "yyyy-M-d"));
        }
    }
}
