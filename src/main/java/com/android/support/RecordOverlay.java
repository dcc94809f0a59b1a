/*
 * Builds and shows a small floating window with a record button and a close button, kept as one
 * lazily created instance. init sets the window parameters, builds the view tree and links itself
 * to FloatingOverlay. Clicks reach onRecordToggle and onStopClick through
 * RecordOverlayClickListener and the two static dispatch methods. Recording state lives in
 * FloatingOverlay, which this class only starts, finishes and hides. show and hide attach or
 * detach the root view through the WindowManager, and the showing flag stops a second add or a
 * remove of a view that is not attached.
 */
package com.android.support;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class RecordOverlay {
    public WindowManager.LayoutParams layoutParams;
    public WindowManager windowManager;
    public Context context;
    public ConstraintLayout rootLayout;
    public TextView recordButton;
    public TextView stopButton;
    /**
     * Shared instance, created on the first getInstance call and reused afterwards.
     */
    public static RecordOverlay instance;
    /**
     * Button size in dp; the bar in createButtonBar is two buttons wide and 10 dp taller than one
     * button.
     */
    public final int buttonWidth = 50;
    public final int buttonHeight = 25;
    public FloatingOverlay controller;
    /**
     * True while rootLayout is attached to the window manager; it is changed only inside the
     * synchronized show and hide.
     */
    public boolean showing = false ;

    private RecordOverlay(Context context) {
        this.init(context);
    }

    /**
     * Static entry that lets the click listener reach the private handler.
     */
    public static void dispatchStopClick(RecordOverlay overlay, View view) {
        overlay.onStopClick(view);
    }

    public static void dispatchRecordToggle(RecordOverlay overlay, View view) {
        overlay.onRecordToggle(view);
    }

    private TextView createButton(String text) {
        TextView button = new TextView(this.context);
        GradientDrawable backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setShape(GradientDrawable.RECTANGLE);
        backgroundDrawable.setCornerRadius(GameBridge.dp(8));
        // The leading 80 is the alpha byte in #AARRGGBB form, so the button background is about
        // half transparent.
        backgroundDrawable.setColor(Color.parseColor("#8076868B"));
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // Each button gets its own ColorStateList: red text while pressed, white otherwise.
        button.setTextColor(this.createTextColors());
        button.setBackground(backgroundDrawable);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                GameBridge.dp(buttonWidth), GameBridge.dp(buttonHeight));
        button.setLayoutParams(params);
        return button;
    }

    /**
     * Closing hides this window, and the FloatingOverlay through hide, then asks the main menu to
     * show its panel again.
     */
    private void onStopClick(View view){
        this.hide();
        GameBridge.menu.requestShowPanel();
    }

    public static  RecordOverlay getDefault(){
        return getInstance(GameBridge.getContext());
    }
    /**
     * The context matters only on the first call; later calls return the existing instance
     * whatever context they pass.
     */
    public static RecordOverlay getInstance(Context context) {
        if (instance == null) {
            instance = new RecordOverlay(context);
        }
        return instance;
    }

    private ColorStateList createTextColors() {
        // An empty state set matches every state, and ColorStateList uses the first set that
        // matches. The pressed entry must therefore come before it, or red would never show.
        int[][] states = new int[][]{new int[]{android.R.attr.state_pressed}, new int[0]};
        int[] colors = new int[]{
                Color.RED,
                Color.WHITE
        };
        return new ColorStateList(states, colors);
    }

    private ConstraintLayout createLayout() {
        ConstraintLayout constraintLayout = new ConstraintLayout(this.context);
        LinearLayout buttonBar = this.createButtonBar();
        controller = FloatingOverlay.getInstance(context);
        recordButton = createButton("录制");
        stopButton = createButton("关闭");
        // Action 0 sends clicks to the record toggle and action 1 to close.
        recordButton.setOnClickListener(new RecordOverlayClickListener(this, 0));
        stopButton.setOnClickListener(new RecordOverlayClickListener(this, 1));
        // Each view gets its own RecordOverlayTouchListener bound to this overlay, covering the
        // two buttons and the container.
        recordButton.setOnTouchListener(createTouchListener());
        stopButton.setOnTouchListener(createTouchListener());
        buttonBar.addView(recordButton);
        buttonBar.addView(stopButton);
        constraintLayout.setOnTouchListener(createTouchListener());
        constraintLayout.addView(buttonBar);
        return constraintLayout;
    }
    private void init(Context context) {
        this.context = context;
        // TYPE_APPLICATION_OVERLAY is required from Android 8.0 (API 26), where apps may no longer
        // use TYPE_PHONE for overlays; older versions fall back to TYPE_PHONE.
        int windowType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // WRAP_CONTENT sizes the window to the button bar. FLAG_NOT_FOCUSABLE lets key input reach
        // the windows behind it. TRANSPARENT keeps uncovered pixels see-through.
        this.layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT, windowType,WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSPARENT);
        this.layoutParams.gravity = Gravity.NO_GRAVITY;
        // The layout must exist before show, because show adds rootLayout without checking it.
        this.rootLayout =createLayout();
        controller = FloatingOverlay.getInstance(context);
        // Hands the FloatingOverlay a reference to this overlay.
        controller.setRecordOverlay(this);

    }
    /**
     * The label follows FloatingOverlay's state. While idle it reads 录制, and a click starts
     * recording and changes it to 保存. While recording, a click finishes the recording and restores
     * 录制.
     */
    private void onRecordToggle(View view) {
        if (controller.isRecording()) {
            this.recordButton.setText("录制");
            controller.finishRecording();
        } else {
            this.recordButton.setText("保存");
            controller.startRecording();
        }
    }
    private View.OnTouchListener createTouchListener() {
        return new RecordOverlayTouchListener(this);
    }

    private LinearLayout createButtonBar() {
        LinearLayout buttonBar = new LinearLayout(this.context);
        buttonBar.setOrientation(LinearLayout.HORIZONTAL);
        buttonBar.setGravity(Gravity.CENTER);
        buttonBar.setBackgroundColor(Color.parseColor("#54676E"));
        buttonBar.setLayoutParams(new LinearLayout.LayoutParams(
                GameBridge.dp(buttonWidth*2), GameBridge.dp(buttonHeight + 10)));
        return buttonBar;
    }

    /**
     * Both methods lock on the instance, so the flag check and the add or remove happen as one
     * step. The flag keeps removeView from being called on a view that is not attached.
     */
    public synchronized void hide() {
        if(!showing) return;
        this.windowManager.removeView(this.rootLayout);
        // The FloatingOverlay is hidden along with this window, but show does not show it again.
        controller.hide();
        showing = false;
    }
    public synchronized void show() {
        if(showing) return;
        this.windowManager.addView(this.rootLayout, this.layoutParams);
        showing = true;
    }

}
