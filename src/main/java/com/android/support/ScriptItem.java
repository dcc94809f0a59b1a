package com.android.support;

import java.util.List;

public class ScriptItem {
    public ScriptItemType _t;
    public long adt;
    public long aut;
    public int de;
    public int du;
    public List<GesturePoint> pl;
}
