/*
 * Subclassing TypeToken lets AddressListTask give the JSON parser the full AddressListItem type at
 * runtime.
 */
package com.dorlarix.activity;

import com.google.gson.reflect.TypeToken;
import com.dorlarix.bean.AddressListItem;

final class AddressListTypeToken extends TypeToken<AddressListItem> {
    final AddressListTask task;
    AddressListTypeToken(AddressListTask addresslisttask) {
        task = addresslisttask;
    }
}
