/*
 * Shows ContactInfo entries as rows with an initial, the full name and the phone number. A
 * single-span provider and one provider for view type 1 are registered. The public editMode flag
 * and each contact's selected state decide how the selection marker looks. Both are read only when
 * a row is bound, so callers have the rows re-bound after changing either.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import jpkj.mhqp.xgts.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.bean.ContactInfo;

public class ContactsAdapter extends StkProviderMultiAdapter<ContactInfo> {

    public boolean editMode = false;

    public ContactsAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(80));
        addItemProvider(new ContactsItemProvider());
    }

    public class ContactsItemProvider extends BaseItemProvider<ContactInfo> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_contacts;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, ContactInfo item) {
            // The initial is the first character of the name, so an empty name makes charAt(0)
            // throw StringIndexOutOfBoundsException.
            holder.setText(R.id.tvContactsItemFirstName, "" + item.getName().charAt(0));
            holder.setText(R.id.tvContactsItemName, item.getName());
            holder.setText(R.id.tvContactsItemNumber, item.getPhone());
            // The selection marker is hidden while the flag is set
            if (editMode) {
                holder.getView(R.id.ivContactsItemSel).setVisibility(View.GONE);
            } else {
                // When the marker is shown, its image mirrors isSelected() at bind time: a checked
                // drawable for selected contacts, an unchecked one otherwise.
                holder.getView(R.id.ivContactsItemSel).setVisibility(View.VISIBLE);
                if (item.isSelected()) {
                    holder.setImageResource(R.id.ivContactsItemSel, R.drawable.axuanz);
                } else {
                    holder.setImageResource(R.id.ivContactsItemSel, R.drawable.aweixuanz);
                }
            }
        }
    }
}
