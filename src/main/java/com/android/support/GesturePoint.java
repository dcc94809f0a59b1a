package com.android.support;

/**
 * A point of a recorded gesture, in screen pixels.
 */
public class GesturePoint {
    public float x;
    public float y;

    public GesturePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
