package com.android.support;

/**
 * One touch event to inject: its time from the stroke's start (ms), DOWN, MOVE or UP, and where.
 */
public final class TouchStep {
    public final long time;
    public final String action;
    public final float x;
    public final float y;

    public TouchStep(long time, String action, float x, float y) {
        this.time = time;
        this.action = action;
        this.x = x;
        this.y = y;
    }
}
