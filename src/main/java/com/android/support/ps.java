package com.android.support;

public class ps extends PrefStore {}
