package com.android.support;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

public final class ScriptOverlay {
    public final int buttonWidth = 50;
    public final int buttonHeight = 25;
    public static ScriptOverlay instance;
    public Context context;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public ConstraintLayout rootLayout;
    public TextView playButton;
    public boolean running = false;
    public ScriptRecord script = null;
    public boolean playing = false;
    public Thread thread = null;

    public static ScriptOverlay getInstance() {
        if (instance == null) {
            instance = new ScriptOverlay(vm.getContext());
        }
        return instance;
    }

    private ScriptOverlay(Context context) {
        init(context);
    }

    private ColorStateList createTextColors() {
        int[][] states = new int[][]{new int[]{android.R.attr.state_pressed}, new int[]{}};
        int[] colors = new int[]{Color.RED, Color.WHITE};
        return new ColorStateList(states, colors);
    }

    private ConstraintLayout createLayout() {
        ConstraintLayout layout = new ConstraintLayout(context);
        LinearLayout buttonBar = createButtonBar();
        playButton = createButton("回放");
        TextView closeButton = createButton("关闭");
        playButton.setOnClickListener(new ScriptOverlayClickListener(this, 0));
        closeButton.setOnClickListener(new ScriptOverlayClickListener(this, 1));
        playButton.setOnTouchListener(createTouchListener());
        closeButton.setOnTouchListener(createTouchListener());
        buttonBar.addView(playButton);
        buttonBar.addView(closeButton);
        layout.setOnTouchListener(createTouchListener());
        layout.addView(buttonBar);
        return layout;
    }

    private TextView createButton(String text) {
        TextView button = new TextView(context);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setCornerRadius(vm.dp(8));
        background.setColor(Color.parseColor("#8076868B"));
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
        button.setTextColor(createTextColors());
        button.setBackground(background);
        button.setLayoutParams(new LinearLayout.LayoutParams(vm.dp(buttonWidth), vm.dp(buttonHeight)));
        return button;
    }

    private void init(Context context) {
        this.context = context;
        int windowType;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            windowType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            windowType = WindowManager.LayoutParams.TYPE_PHONE;
        }

        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, windowType, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        layoutParams.gravity = Gravity.NO_GRAVITY;
        rootLayout = createLayout();
    }

    public static void dispatchPlayClick(ScriptOverlay overlay, View view) {
        overlay.onPlayClick(view);
    }

    public static void dispatchStopClick(ScriptOverlay overlay, View view) {
        overlay.onStopClick(view);
    }

    private void onPlayClick(View v) {
        startPlayback();
    }

    private void onStopClick(View v) {
        stop();
    }

    private void playLoop(int forCount, RecordViewModel viewModel, int speed, int nextWait) {
        try {
            int i = 0;

            while (i < forCount && playing) {
                ++i;
                viewModel.sendItems(speed);
                Thread.sleep(nextWait);
            }
        } catch (InterruptedException interrupted) {
            Log.e("", interrupted.getMessage(), interrupted);
        } catch (Exception generation) {
            Log.e("", generation.getMessage(), generation);
        }

        // a thread that stop() let go leaves the flag to the playback started after it
        synchronized (this) {
            if (thread == Thread.currentThread()) {
                playing = false;
            }
        }
    }

    private synchronized void startPlayback() {
        if (script == null) {
            return;
        }

        if (playing) {
            return;
        }

        String content = script.scriptJson;
        int forCount = script.getForCount();
        int nextWait = script.getNextWaitTime();
        int speed = script.getPlaySpeed();
        RecordViewModel viewModel = FloatingOverlay.getInstance(vm.getContext()).session;
        List<ScriptItem> items = Arrays.asList((new Gson()).fromJson(content, ScriptItem[].class));
        viewModel.setItems(items);
        playing = true;
        thread = new Thread(() -> {
            playLoop(forCount, viewModel, speed, nextWait);
        });
        thread.start();
    }

    private View.OnTouchListener createTouchListener() {
        return new FloatViewTouchListener(this);
    }

    private LinearLayout createButtonBar() {
        LinearLayout buttonBar = new LinearLayout(context);
        buttonBar.setOrientation(LinearLayout.HORIZONTAL);
        buttonBar.setGravity(Gravity.CENTER);
        buttonBar.setBackgroundColor(Color.parseColor("#54676E"));
        buttonBar.setLayoutParams(new LinearLayout.LayoutParams(vm.dp(buttonWidth * 2), vm.dp(buttonHeight + 10)));
        return buttonBar;
    }

    public void updateLabel() {
        if (!running) {
            return;
        }

        if (script == null) {
            return;
        }

        playButton.setText(script.recName);
    }

    public synchronized void stop() {
        if (!running) {
            return;
        }

        windowManager.removeView(rootLayout);
        running = false;
        if (thread != null) {
            thread.interrupt();
            thread = null;
            playing = false;
        }

        vm.menu.requestShowPanel();
    }

    public synchronized void show(ScriptRecord script) {
        if (running) {
            return;
        }

        if (script == null) {
            return;
        }

        this.script = script;
        playButton.setText(script.recName);
        windowManager.addView(rootLayout, layoutParams);
        running = true;
        vm.menu.requestShowIcon();
        RecordOverlay.getDefault().hide();
        FloatingOverlay.getInstance().hide();
    }
}
