/*
 * Reads every phone number row from the contacts provider, sorted by display name, into
 * ContactInfo objects.
 */
package stark.common.basic.utils;

import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.bean.ContactInfo;

public class ContactUtil {

    /** Every phone number of the contacts, with the contact's name, by name. Needs READ_CONTACTS. */
    public static List<ContactInfo> getAllContact() {
        List<ContactInfo> list = new ArrayList<>();
        String[] projection = {Phone.DISPLAY_NAME, Phone.NUMBER};
        try (Cursor cursor = Utils.getApp().getContentResolver().query(Phone.CONTENT_URI, projection, null, null, Phone.DISPLAY_NAME)) {
            while (cursor != null && cursor.moveToNext()) {
                // One entry per number, so a contact with two numbers appears twice. Identical
                // name-and-phone rows are kept, though they compare equal.
                list.add(new ContactInfo(cursor.getString(0), cursor.getString(1)));
            }
        }
        return list;
    }
}
