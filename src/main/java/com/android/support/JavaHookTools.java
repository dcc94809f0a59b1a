package com.android.support;

public class JavaHookTools extends GameContext {}
