package com.android.support;

import android.graphics.Path;

import java.util.List;

/**
 * Plays recorded gestures: PathPlayer walks the items and each stroke becomes TouchSteps that the
 * menu injects.
 */
public final class RecordViewModel {
    public final PathPlayer player = new PathPlayer();
    public List<ScriptItem> items;
    public List<TouchStep> steps;

    public void setItems(List<ScriptItem> items) {
        this.items = items;
    }

    public void sendItems(int speed) {
        player.viewModel = this;
        player.playAll(items, speed);
    }

    public void onTouch(float x, float y) {
        steps = CollectionUtil.newList();
        steps.add(new TouchStep(0, "DOWN", x, y));
    }

    // a MOVE at each point of the path, timed by how far along the path it lies
    public void onDraw(int order, Path path, int duration) {
        float[] points = path.approximate(0.5f);
        for (int i = 0; i < points.length; i += 3) {
            steps.add(new TouchStep((long) (points[i] * duration), "MOVE", points[i + 1], points[i + 2]));
        }
    }

    public void onStop() {
        TouchStep last = steps.get(steps.size() - 1);
        steps.add(new TouchStep(last.time, "UP", last.x, last.y));
        GameContext.menu.replayTouchEvents(steps);
    }
}
