package com.android.support;

public abstract class ViewBase {}
