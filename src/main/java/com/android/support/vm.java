package com.android.support;

public class vm extends GameContext {}
