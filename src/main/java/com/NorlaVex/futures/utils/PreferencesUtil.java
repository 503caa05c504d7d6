/*
 * Saves the token under user_token in the private preferences file named user. apply updates
 * memory at once and writes to disk in the background.
 */
package com.NorlaVex.futures.utils;

import android.content.Context;

public class PreferencesUtil {
    public static final String NAME = "user";
    public static final String USER_TOKEN = "user_token";

    public static void saveUserToken(Context context, String token) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(USER_TOKEN, token).apply();
    }
}
