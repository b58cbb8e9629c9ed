/*
 * Gson TypeToken subclass whose getType() yields the ActivityCreateMarioBean type for parsing; it
 * keeps the AddUserCreateTask that built it.
 */
package com.dorlarix.activity;

import com.google.gson.reflect.TypeToken;
import com.dorlarix.bean.ActivityCreateMarioBean;

/**
 *
 * 自定义TypeToken
 *
 */
final class ActivityCreateMarioToken extends
        TypeToken<ActivityCreateMarioBean> {

    final AddUserCreateTask owner;

    ActivityCreateMarioToken(AddUserCreateTask owner) {
        super();
        this.owner = owner;
    }
}
