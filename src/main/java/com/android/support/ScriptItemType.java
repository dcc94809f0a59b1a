package com.android.support;

public enum ScriptItemType {
    Gesture,
    Delay
}
