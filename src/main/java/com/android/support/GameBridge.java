package com.android.support;

public class GameBridge extends GameContext {}
