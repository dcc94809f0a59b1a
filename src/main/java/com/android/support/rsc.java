package com.android.support;

import java.util.List;

public class rsc {
    public tp _t;
    public long adt;
    public long aut;
    public int de;
    public int du;
    public List<pb> pl;
}
