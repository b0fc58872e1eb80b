/*
 * Wraps a list of contacts as one transferable item tagged CONTACT; the list is kept by reference,
 * not copied.
 */
package com.valtaza.file.transfer.core;

import java.util.List;

import stark.common.basic.bean.ContactInfo;

public class TfContactInfo implements Transferable {
    private List<ContactInfo> contactInfoList;

    public TfContactInfo(List<ContactInfo> contactInfoList) {
        this.contactInfoList = contactInfoList;
    }

    public List<ContactInfo> getContactInfoList() {
        return contactInfoList;
    }

    @Override
    public TransferableType getTransferType() {
        // The receiver decodes every non-FILE item as this class.
        return TransferableType.CONTACT;
    }
}
