package com.android.support;

public enum tp {
    Gesture,
    Delay
}
