/*
 * Shows transfer records in a multi-type list, one row per record: a date, a count, and a nested
 * list of the record's items. The outer adapter registers two providers. For each bound row,
 * convert picks a layout manager and an inner adapter based on the record's kind, then hands that
 * adapter the record's paths or contacts.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.TranRecord;

import jpkj.mhqp.xgts.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.view.container.StkRecycleView;

public class TranRecordAdapter extends StkProviderMultiAdapter<TranRecord> {

    public TranRecordAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(240));
        addItemProvider(new TranRecordItemProvider());
    }

    /**
     * Provider for view type 1. It inflates item_tran_record and fills the row from one
     * TranRecord.
     */
    public class TranRecordItemProvider extends BaseItemProvider<TranRecord> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_tran_record;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, TranRecord bean) {
            baseViewHolder.setText(R.id.tvTranRecordItemDate, bean.time);
            StkRecycleView rvRecordItemList = baseViewHolder.getView(R.id.rvRecordItemList);

            // Kinds 1 and 2 share a four-column grid, while kinds 3 to 5 use vertical lists. For
            // any other kind no case matches, so a recycled row keeps its old count text, layout
            // manager and adapter.
            switch (bean.kind) {
                case 1:
                case 2:
                    // The count is the list size followed by the file_num string, so three paths
                    // give "3" plus that suffix.
                    baseViewHolder.setText(R.id.tvTranRecordItemNum, bean.paths.size() + getContext().getString(R.string.file_num));

                    // A new layout manager and adapter are built on every bind, replacing whatever
                    // a recycled row held.
                    rvRecordItemList.setLayoutManager(new GridLayoutManager(getContext(), 4));
                    RecordAlbumAdapter recordAlbumAdapter = new RecordAlbumAdapter();
                    rvRecordItemList.setAdapter(recordAlbumAdapter);
                    recordAlbumAdapter.setList(bean.paths);
                    break;
                case 3:
                    baseViewHolder.setText(R.id.tvTranRecordItemNum, bean.paths.size() + getContext().getString(R.string.file_num));

                    rvRecordItemList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                    RecordMusicAdapter recordMusicAdapter = new RecordMusicAdapter();
                    rvRecordItemList.setAdapter(recordMusicAdapter);
                    recordMusicAdapter.setList(bean.paths);
                    break;
                case 4:
                    baseViewHolder.setText(R.id.tvTranRecordItemNum, bean.paths.size() + getContext().getString(R.string.file_num));

                    rvRecordItemList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                    RecordAppAdapter recordAppAdapter = new RecordAppAdapter();
                    rvRecordItemList.setAdapter(recordAppAdapter);
                    recordAppAdapter.setList(bean.paths);
                    break;
                case 5:
                    // Contact records count bean.contacts instead of paths.
                    baseViewHolder.setText(R.id.tvTranRecordItemNum, bean.contacts.size() + getContext().getString(R.string.file_num));

                    rvRecordItemList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                    ContactsAdapter contactsAdapter = new ContactsAdapter();
                    rvRecordItemList.setAdapter(contactsAdapter);
                    // Set before setList, so it is already in place when the contacts are handed
                    // over.
                    contactsAdapter.editMode = true;
                    contactsAdapter.setList(bean.contacts);
                    break;
            }
        }
    }

}
