package com.android.support;

import android.content.ClipDescription;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.PersistableBundle;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputContentInfo;

import java.util.Set;

// Static forwarders to ShortcutInfo.Builder, InputContentInfo and EditorInfo.
public abstract class ShortcutBuilders {
    public static void noOp() {}
    public static void doNothing() {}

    public static ShortcutInfo.Builder createShortcutBuilder(Context ctx, String id) {
        return new ShortcutInfo.Builder(ctx, id);
    }
    public static void setRank(ShortcutInfo.Builder b, int r) { b.setRank(r); }
    public static void setActivity(ShortcutInfo.Builder b, ComponentName c) {
        b.setActivity(c);
    }
    public static void setIcon(ShortcutInfo.Builder b, Icon i) { b.setIcon(i); }
    public static void setExtras(ShortcutInfo.Builder b, PersistableBundle ex) {
        b.setExtras(ex);
    }
    public static void setLongLabel(ShortcutInfo.Builder b, CharSequence l) {
        b.setLongLabel(l);
    }
    public static void setDisabledMessage(ShortcutInfo.Builder b, CharSequence m) {
        b.setDisabledMessage(m);
    }
    public static void setCategories(ShortcutInfo.Builder b, Set c) {
        b.setCategories(c);
    }
    public static InputContentInfo createInputContentInfo(Uri uri, ClipDescription d, Uri lu) {
        return new InputContentInfo(uri, d, lu);
    }
    public static void setContentMimeTypes(EditorInfo ei, String[] mt) {
        ei.contentMimeTypes = mt;
    }
}
