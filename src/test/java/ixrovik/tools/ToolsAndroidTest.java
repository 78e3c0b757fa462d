/*
 * Exercises the tools and emoticon widgets under Robolectric by building bare activities and
 * driving widgets with raw MotionEvents or dialog clicks. Their callbacks are collected into lists
 * that are compared as strings. AppManager is used as a shared singleton stack of activities, and
 * CustomDatePicker's result is read back by clicking the latest dialog's 确定 button. The emoticon
 * test checks both the edit text, where known codes become ImageSpans and a delete removes a whole
 * code, and the keyboard adapter built from DefQqEmoticons.
 */
package ixrovik.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ixrovik.emoji.Constants;
import ixrovik.emoji.SimpleCommonUtils;
import ixrovik.emoji.filter.DefQqEmoticons;
import ixrovik.tools.application.AppManager;
import ixrovik.tools.widget.AudioRecordButton;
import ixrovik.tools.widget.CustomDatePicker;
import ixrovik.tools.widget.QuickIndexBar;
import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.data.EmoticonEntity;
import sj.keyboard.data.PageSetEntity;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.widget.EmoticonsEditText;

/**
 * The activity stack, the widgets' rules and the emoticon text, on Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolsAndroidTest {

    /**
     * A second Activity class, so that finishing by class can pick b alone.
     */
    static class OtherActivity extends Activity {
    }

    @Test
    public void appManagerFinishesByClassThenAll() {
        Activity a = Robolectric.buildActivity(Activity.class).create().get();
        Activity b = Robolectric.buildActivity(OtherActivity.class).create().get();
        Activity c = Robolectric.buildActivity(Activity.class).create().get();
        for (Activity activity : new Activity[]{a, b, c}) {
            AppManager.getAppManager().addActivity(activity);
        }
        // Finishing by class closes only the activity of that class and leaves both plain Activity
        // instances open.
        AppManager.getAppManager().finishActivity(OtherActivity.class);
        assertTrue(b.isFinishing());
        assertFalse(a.isFinishing() || c.isFinishing());
        AppManager.getAppManager().finishAllActivity();
        assertTrue(a.isFinishing() && c.isFinishing());
    }

    @Test
    public void datePickerKeepsTheChoiceInItsRange() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        final List<String> picked = new ArrayList<>();
        CustomDatePicker picker = new CustomDatePicker(activity, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                picked.add(time);
            }
        }, "2017-05-02 18:30", "2017-06-02 18:30");
        // Even with showSpecificTime(false), the handler still gets the hour and minute back.
        picker.showSpecificTime(false);
        // A time before the range start is pulled up to the start, 2017-05-02 18:30, and that is
        // what OK hands back.
        picker.show("2017-05-01 09:00");
        clickOk();
        assertEquals("[2017-05-02 18:30]", picked.toString());
        // A time inside the range comes back unchanged.
        picker.show("2017-05-20 09:15");
        clickOk();
        assertEquals("2017-05-20 09:15", picked.get(1));
    }

    @Test
    public void indexBarReportsTheTouchedLetter() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        QuickIndexBar bar = new QuickIndexBar(activity);
        // Laid out 270 px tall, which fixes the row height. With this height y 5 and 8 both map to
        // A and y 25 to C, and the repeated A at y 8 is not reported again.
        bar.layout(0, 0, 20, 270);
        final List<String> letters = new ArrayList<>();
        bar.setOnLetterChangeListener(new QuickIndexBar.OnLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                letters.add(letter);
            }

            @Override
            public void onReset() {
                letters.add("reset");
            }
        });
        bar.onTouchEvent(event(MotionEvent.ACTION_DOWN, 5));
        bar.onTouchEvent(event(MotionEvent.ACTION_MOVE, 8));
        bar.onTouchEvent(event(MotionEvent.ACTION_MOVE, 25));
        // Lifting the finger reports onReset instead of a letter.
        bar.onTouchEvent(event(MotionEvent.ACTION_UP, 25));
        assertEquals("[A, C, reset]", letters.toString());
    }

    @Test
    public void recordButtonReportsTheLengthOfARecording() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        AudioRecordButton button = new AudioRecordButton(activity);
        final List<String> calls = new ArrayList<>();
        button.setPermissionListener(new AudioRecordButton.PermissionListener() {
            @Override
            public void check() {
                calls.add("check");
            }
        });
        button.setAudioFinishRecorderListener(new AudioRecordButton.AudioFinishRecorderListener() {
            @Override
            public void onFinished(float seconds, String filePath) {
                calls.add(Math.round(seconds) + "s " + filePath.endsWith(".amr"));
            }
        });
        // This first down comes before permission is granted, so it only asks through check and
        // records nothing.
        button.onTouchEvent(event(MotionEvent.ACTION_DOWN, 5));
        button.changePermissionState(true);
        button.onTouchEvent(event(MotionEvent.ACTION_DOWN, 5));
        SystemClock.sleep(200);
        button.onTouchEvent(event(MotionEvent.ACTION_UP, 5)); // too short: dropped
        button.onTouchEvent(event(MotionEvent.ACTION_DOWN, 5));
        // A three-second hold is reported once, rounded to 3 s, with a path ending in .amr.
        SystemClock.sleep(3000);
        button.onTouchEvent(event(MotionEvent.ACTION_UP, 5));
        assertEquals("[check, 3s true]", calls.toString());
    }

    @Test
    public void emoticonTextsShowAsImagesAndDeleteWhole() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        EmoticonsEditText et = new EmoticonsEditText(activity);
        SimpleCommonUtils.initEmoticonsEditText(et);
        // Only [微笑] is a known code, so there is one ImageSpan, and [nope] stays plain text.
        et.setText("hi[微笑][nope]");
        assertEquals(1, et.getText().getSpans(0, et.length(), ImageSpan.class).length);
        // Index 6 sits just after [微笑], which spans indexes 2 to 5. The first delete removes that
        // whole four-character code, and the second removes only the i before it.
        et.setSelection(6);
        SimpleCommonUtils.delClick(et);
        assertEquals("hi[nope]", et.getText().toString());
        SimpleCommonUtils.delClick(et);
        assertEquals("h[nope]", et.getText().toString());

        final List<Object> clicked = new ArrayList<>();
        PageSetAdapter adapter = SimpleCommonUtils.getCommonAdapter(activity, new EmoticonClickListener() {
            @Override
            public void onEmoticonClick(Object o, int actionType, boolean isDelBtn) {
                clicked.add(((EmoticonEntity) o).getContent() + actionType);
            }
        });
        PageSetEntity<?> set = adapter.getPageSetEntityList().get(0);
        // The first page set spreads all DefQqEmoticons entries over exactly two pages.
        assertEquals(DefQqEmoticons.sQqEmoticonHashMap.size(), set.getPage(0).size() + set.getPage(1).size());
        // Clicking with false, so not as the delete key, hands the entity to the listener with the
        // EMOTICON_CLICK_TEXT action. The listener appends that action to the content.
        set.click(set.getPage(0).get(0), false);
        assertEquals("[" + ((EmoticonEntity) set.getPage(0).get(0)).getContent() + Constants.EMOTICON_CLICK_TEXT + "]",
                clicked.toString());
    }

    /**
     * x is fixed at 5 and both times at 0; only the action and y vary.
     */
    private static MotionEvent event(int action, float y) {
        return MotionEvent.obtain(0, 0, action, 5, y, 0);
    }

    /**
     * Searches the window of the most recently shown dialog for views with the text 确定 and clicks
     * the first match. If no view has that text, get(0) throws IndexOutOfBoundsException.
     */
    private static void clickOk() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }
}
