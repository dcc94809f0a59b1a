/*
 * Drives the overlay menu under Robolectric through gesture recording, the record list and
 * playback. setUp clears the static overlay singletons and the shared record list, then shows a
 * fresh menu. Work posted to the main looper is run at once by idle(), so every click or message
 * is fully handled before the next assertion. Views are found by their visible text, and saved
 * records are read back as the JSON string the menu stores in preferences.
 */
package com.android.support;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecorderTest {
    /**
     * A one-item script: a gesture with no delay, lasting 100 ms, through three points. Record A
     * in seed() carries it.
     */
    static final String GESTURE = "[{\"_t\":\"Gesture\",\"de\":0,\"du\":100,"
            + "\"pl\":[{\"x\":10,\"y\":20},{\"x\":30,\"y\":40},{\"x\":50,\"y\":60}]}]";
    Activity activity;
    OverlayMenu menu;
    LinearLayout list;

    @Before
    public void setUp() {
        // These singletons and the record list are static and outlive a test, so they are reset
        // before each new activity.
        FloatingOverlay.instance = null;
        RecordOverlay.instance = null;
        ScriptOverlay.instance = null;
        RecordListUi.records.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        menu = new OverlayMenu(activity);
        menu.attachViews();
        menu.showWindow();
        post("4");
        // The list is found by the title of the DynamicLayout entry in GameContext.GetFeatureList.
        list = OverlayMenu.getDynamicLayout("操作录制列表");
    }

    /**
     * Builds the same message shape the menu's handler reads, a "code" string in the data bundle,
     * and idles so the handler has run before this returns.
     */
    void post(String code) {
        Message msg = new Message();
        msg.getData().putString("code", code);
        menu.messageHandler.sendMessage(msg);
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first and in child order, returning the first TextView, buttons included, whose text
     * equals the given text exactly, or null when none matches.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Events go straight to the view, so x and y are in the view's own coordinates. down is the
     * gesture's start time and at is this event's time.
     */
    static void touch(View v, long down, long at, int action, float x, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(down, at, action, x, y, 0));
    }

    /**
     * Returns "" when nothing has been saved under the key yet.
     */
    String saved() {
        return PrefStore.with(activity).readString("260427_rs", "");
    }

    /** Saves two records through message 20 and returns the first row. */
    LinearLayout seed() {
        // toJSONString quotes GESTURE, so scriptJson is stored as a string that holds JSON. Record
        // B has no script.
        PrefStore.with(activity).writeString("260427_rs", "[{\"recName\":\"A\",\"recObjId\":20100,"
                + "\"scriptJson\":" + JSON.toJSONString(GESTURE) + "},{\"recName\":\"B\",\"recObjId\":20200}]");
        post("20");
        return (LinearLayout) list.getChildAt(0);
    }

    /**
     * Presses the positive button of the most recently shown dialog and lets its handler run.
     */
    static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void recordingAGestureAddsASavedRow() {
        menu.iconLayer.getChildAt(0).performClick();
        View start = find(menu.scrollContainer, "操作录制");
        // Without the overlay permission, the first click only opens the system settings screen
        // and makes no record bar.
        start.performClick();
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(RecordOverlay.instance);

        ShadowSettings.setCanDrawOverlays(true);
        start.performClick();
        idle();
        RecordOverlay bar = RecordOverlay.instance;
        assertTrue(bar.rootLayout.isAttachedToWindow());
        assertEquals(View.GONE, menu.menuPanel.getVisibility());
        FloatingOverlay overlay = FloatingOverlay.instance;
        View capture = overlay.captureView;
        for (int n = 1; n <= 2; n++) {
            // Event times are set 300 ms past now while recording starts just after, so the stored
            // delay lands at up to 300 ms. The bound of 250 leaves 50 ms for the clicks in
            // between. The duration is UP minus DOWN, 100 ms.
            long t = SystemClock.uptimeMillis() + 300;
            bar.recordButton.performClick();
            idle();
            assertTrue(overlay.recording);
            assertTrue(capture.isAttachedToWindow());
            assertEquals("保存", bar.recordButton.getText().toString());
            touch(capture, t, t, ACTION_DOWN, 10, 20);
            touch(capture, t, t + 50, ACTION_MOVE, 30, 40);
            touch(capture, t, t + 100, ACTION_UP, 50, 60);
            bar.recordButton.performClick();
            idle();
            assertFalse(capture.isAttachedToWindow());
            assertEquals(n, list.getChildCount());
        }
        // an empty recording adds nothing
        bar.recordButton.performClick();
        bar.recordButton.performClick();
        idle();
        assertEquals(2, list.getChildCount());
        assertEquals("录制", bar.recordButton.getText().toString());

        // A new row is titled 录制 followed by its running number.
        assertTrue(find(list.getChildAt(1), "录制2") != null);
        // The saved list is read with fastjson, but each script inside it is read with Gson as
        // ScriptItem[].
        List<ScriptRecord> records = JSON.parseArray(saved(), ScriptRecord.class);
        assertEquals(2, records.size());
        assertEquals(2, RecordListUi.records.size());
        assertEquals(20200, records.get(1).recObjId);
        ScriptItem[] items = new Gson().fromJson(records.get(1).scriptJson, ScriptItem[].class);
        assertEquals(1, items.length);
        // the delay counts from the start of the recording
        assertTrue(items[0].de > 250 && items[0].de <= 300);
        assertEquals(100, items[0].du);
        assertEquals(3, items[0].pl.size());
        assertEquals(50f, items[0].pl.get(2).x, 0);
        assertEquals(60f, items[0].pl.get(2).y, 0);
    }

    @Test
    public void recordBarDragsTapsAndCloses() {
        ShadowSettings.setCanDrawOverlays(true);
        View start = find(menu.scrollContainer, "操作录制");
        start.performClick();
        idle();
        RecordOverlay bar = RecordOverlay.instance;
        View button = bar.recordButton;
        long t = SystemClock.uptimeMillis();
        touch(button, t, t, ACTION_DOWN, 5, 5);
        touch(button, t, t + 10, ACTION_MOVE, 105, 55);
        touch(button, t, t + 20, ACTION_UP, 105, 55);
        idle();
        // The drag moves the bar by the finger's travel: 105-5 = 100 across and 55-5 = 50 down,
        // from a start at 0,0.
        assertEquals(100, bar.layoutParams.x);
        assertEquals(50, bar.layoutParams.y);
        assertFalse(FloatingOverlay.instance.recording);
        // A press without movement leaves the position alone and acts as a click, which starts a
        // recording.
        touch(button, t, t + 30, ACTION_DOWN, 5, 5);
        touch(button, t, t + 40, ACTION_UP, 5, 5);
        idle();
        assertEquals(100, bar.layoutParams.x);
        assertTrue(FloatingOverlay.instance.recording);

        // closing in the middle of a recording drops it and expands the menu
        find(bar.rootLayout, "关闭").performClick();
        idle();
        assertFalse(bar.rootLayout.isAttachedToWindow());
        assertFalse(FloatingOverlay.instance.captureView.isAttachedToWindow());
        assertEquals(View.VISIBLE, menu.menuPanel.getVisibility());
        // Reopening shows the same bar reset to its idle label.
        start.performClick();
        idle();
        assertEquals("录制", bar.recordButton.getText().toString());
    }

    @Test
    public void savedRecordsShowAsRows() {
        seed();
        seed();
        // Posting message 20 twice still leaves two rows, so the list is rebuilt from the saved
        // data rather than added to.
        assertEquals(2, list.getChildCount());
        assertEquals(2, RecordListUi.records.size());
        assertTrue(find(list.getChildAt(1), "B") != null);
    }

    @Test
    public void renameAndDeleteChangeRowAndSavedRecords() {
        LinearLayout row = seed();
        TextView header = (TextView) row.getChildAt(0);
        // Clicking the header shows the row's second child, which holds its actions.
        header.performClick();
        assertEquals(View.VISIBLE, row.getChildAt(1).getVisibility());
        find(row, "重命名").performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("新名");
        confirm();
        assertEquals("新名", header.getText().toString());
        assertEquals("新名", JSON.parseArray(saved(), ScriptRecord.class).get(0).recName);

        find(row, "删除").performClick();
        confirm();
        // Deleting the first row leaves B as the only entry in the view, in the saved JSON and in
        // the static list.
        assertEquals(1, list.getChildCount());
        List<ScriptRecord> records = JSON.parseArray(saved(), ScriptRecord.class);
        assertEquals(1, records.size());
        assertEquals("B", records.get(0).recName);
        assertEquals(1, RecordListUi.records.size());
    }

    @Test
    public void playbackReplaysTheGestureUntilClosed() throws Exception {
        LinearLayout row = seed();
        menu.iconLayer.getChildAt(0).performClick();
        // Playing a row opens the player bar titled with the record's name, hides the menu panel
        // and leaves the icon visible.
        find(row, "回放").performClick();
        idle();
        ScriptOverlay player = ScriptOverlay.instance;
        assertTrue(player.rootLayout.isAttachedToWindow());
        assertEquals("A", player.playButton.getText().toString());
        assertEquals(View.VISIBLE, menu.iconLayer.getVisibility());
        assertEquals(View.GONE, menu.menuPanel.getVisibility());

        player.playButton.performClick();
        // Playback runs on its own thread, so join waits until every step has been handed to the
        // floating overlay's session.
        player.thread.join();
        // DOWN at the first point, MOVEs along the path timed over the duration, UP at the end
        String steps = "";
        for (TouchStep step : FloatingOverlay.getInstance().session.steps) {
            steps += step.action + step.time + ":" + step.x + "," + step.y + " ";
        }
        // With du 100 spread over three points, the points fall at 0, 50 and 100 ms.
        assertEquals("DOWN0:10.0,20.0 MOVE0:10.0,20.0 MOVE0:10.0,20.0 MOVE50:30.0,40.0 "
                + "MOVE100:50.0,60.0 UP100:50.0,60.0 ", steps);

        find(player.rootLayout, "关闭").performClick();
        idle();
        assertFalse(player.rootLayout.isAttachedToWindow());
        assertEquals(View.VISIBLE, menu.menuPanel.getVisibility());
    }
}
