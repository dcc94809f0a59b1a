package com.android.support;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The menu's saved values, kept as strings under the item's id (or a key), and the changes that
 * go to the engine.
 */
public class PrefStore {
    public static Context context;
    public static boolean isExpanded;
    public SharedPreferences prefs;

    public static PrefStore with(Context ctx) {
        PrefStore store = new PrefStore();
        store.prefs = ctx.getSharedPreferences("menu_prefs", Context.MODE_PRIVATE);
        return store;
    }

    public void writeInt(int id, int value) {
        writeString(String.valueOf(id), String.valueOf(value));
    }

    public void writeBoolean(int id, boolean value) {
        writeString(String.valueOf(id), String.valueOf(value));
    }

    public void writeString(int id, String value) {
        writeString(String.valueOf(id), value);
    }

    public void writeString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String readString(int id) {
        return readString(String.valueOf(id), null);
    }

    public String readString(String key, String def) {
        return prefs.getString(key, def);
    }

    public void clear() {
        prefs.edit().clear().apply();
    }

    public static int loadPrefInt(String name, int id) {
        String value = with(context).readString(id);
        return value == null ? 0 : Integer.parseInt(value);
    }

    public static boolean loadPrefBool(String name, int id, boolean def) {
        String value = with(context).readString(id);
        return value == null ? def : Boolean.parseBoolean(value);
    }

    public static String loadPrefString(String name, int id) {
        return with(context).readString(id);
    }

    public static void changeFeatureInt(String name, int id, int value) {
        with(context).writeInt(id, value);
        GameContext.Changes(context, id, name, value, false, null);
    }

    public static void changeFeatureBool(String name, int id, boolean value) {
        with(context).writeBoolean(id, value);
        GameContext.Changes(context, id, name, 0, value, null);
    }

    public static void changeFeatureString(String name, int id, String value) {
        with(context).writeString(id, value);
        GameContext.Changes(context, id, name, 0, false, value);
    }

    /**
     * Keeps the chosen id under the group's name and the button's index under the id.
     */
    public static void changeRadioButtonValue(String name, int id, int index) {
        PrefStore store = with(context);
        store.writeString(name, String.valueOf(id));
        store.writeInt(id, index);
        GameContext.Changes(context, id, name, index, true, null);
    }
}
