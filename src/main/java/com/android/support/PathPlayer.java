package com.android.support;

import android.graphics.Path;

import java.util.List;

public final class PathPlayer {
    public RecordViewModel viewModel;

    private Path toPath(List<GesturePoint> points) {
        Path path = new Path();
        GesturePoint point = points.get(0);
        path.moveTo(point.getX(), point.getY());
        for (GesturePoint p : points) {
            path.lineTo(p.getX(), p.getY());
        }
        return path;
    }

    private void playDelay(ScriptItem item, int speed) {
        pause(item.de, speed);
    }

    private boolean pause(long millis, int speed) {
        if (millis <= 0) {
            return false;
        }
        long offset = millis/10;
        long exact = millis%10;

        long total = (long) Math.ceil(offset * 2/ (double) speed) + (long) Math.ceil(exact * 1.0/ (double) speed);
        try {
            Thread.sleep(total);
        } catch (Exception ignore) {
        }

        return false;
    }

    private void playGesture(int order, ScriptItem item, int speed) {
        if (this.pause(item.de, speed)) {
            return;
        }
        if (viewModel == null) {
            return;
        }

        if (item.pl == null || item.pl.size() == 0) {
            return;
        }

        GesturePoint start = item.pl.get(0);
        viewModel.onTouch(start.getX(), start.getY());
        this.pause(2, speed);
        Path path = toPath(item.pl);
        viewModel.onDraw(order, path, (int) item.du);
        this.pause(item.du, speed);
        this.pause(2, speed);
        viewModel.onStop();
    }

    public void playAll(List<ScriptItem> items, int speed) {
        for (int i = 0; i < items.size(); i++) {
            ScriptItem item = items.get(i);
            switch (item._t) {
                case Delay:
                    playDelay(item, speed);
                    break;

                case Gesture:
                    playGesture(i, item, speed);
                    break;

                default:
                    break;
            }
        }
    }
}
