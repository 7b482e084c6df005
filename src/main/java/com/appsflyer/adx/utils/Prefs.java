package com.appsflyer.adx.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {
    private static final String prefsName;
    private Context context;
    SharedPreferences preferences;

    // Decodes the XOR-masked preferences file name.
    static {
        char[] cs = "l\u0002$>5\\Nk\u0015".toCharArray();
        int length = cs.length;
        int pos = 0;
        if (length <= 1 || length > pos) {
            do {
                int keyIndex = pos;
                char[] target = cs;
                while (true) {
                    char c = target[pos];
                    int key;
                    switch (keyIndex % 7) {
                        case 0:
                            key = 13;
                            break;
                        case 1:
                            key = 102;
                            break;
                        case 2:
                            key = 92;
                            break;
                        case 3:
                            key = 97;
                            break;
                        case 4:
                            key = 69;
                            break;
                        case 5:
                            key = 46;
                            break;
                        default:
                            key = 43;
                            break;
                    }
                    target[pos] = (char) (key ^ c);
                    pos = keyIndex + 1;
                    if (length != 0) {
                        break;
                    }
                    target = cs;
                    keyIndex = pos;
                    pos = length;
                }
            } while (length > pos);
        }
        prefsName = new String(cs).intern();
    }

    public Prefs(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public Boolean contains(String key) {
        return this.preferences.contains(key);
    }

    public Boolean getBoolean(String key, Boolean defValue) {
        return this.preferences.getBoolean(key, defValue);
    }

    public Integer getInteger(String key, Integer defValue) {
        return this.preferences.getInt(key, defValue);
    }

    public Long getLong(String key, Long defValue) {
        return this.preferences.getLong(key, defValue);
    }

    public String getString(String key, String defValue) {
        return this.preferences.getString(key, defValue);
    }

    public boolean setBoolean(String key, Boolean value) {
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putBoolean(key, value);
        return edit.commit();
    }

    public void setBooleanAsync(String key, Boolean value) {
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putBoolean(key, value);
        edit.apply();
    }

    public boolean setInteger(String key, Integer value) {
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putInt(key, value);
        return edit.commit();
    }

    public void setIntegerAsync(String key, Integer value) {
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putInt(key, value);
        edit.apply();
    }

    public void setLongAsync(String key, Long value) {
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putLong(key, value);
        edit.apply();
    }

    public boolean setString(String key, String value) {
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putString(key, value);
        return edit.commit();
    }

    public void setStringAsync(String key, String value) {
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putString(key, value);
        edit.apply();
    }
}
