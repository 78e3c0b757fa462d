/*
 * Exercises ChatActivity as signed-in user 1001 chatting with 2002. Each test drives the screen's
 * views, then checks the last rendered row, the rows ChatMsgDao stores, the conversation summary
 * SessionDao keeps, and the newest log entry under the EMChatManager tag, which records what was
 * sent. click idles the main looper after each tap so work posted by the handlers has run before
 * the checks. The stored type strings checked are 1 for text, 2 for a picture and 3 for voice.
 */
package ixrovik.qiutiaozhan.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import ixrovik.qiutiaozhan.ApiStandIn;
import ixrovik.qiutiaozhan.ChoicePicActivity;
import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.db.ChatMsgDao;
import ixrovik.qiutiaozhan.db.SessionDao;
import ixrovik.qiutiaozhan.mvp.model.Msg;
import ixrovik.qiutiaozhan.utils.InfoUtils;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signedIn() throws IOException {
        ApiStandIn.start(new File("src/test/resources/api/chat"));
        // Login flag and user id are saved before any activity opens, since stored rows and the
        // session are looked up by 1001.
        InfoUtils.saveLoginSuccess();
        InfoUtils.saveId("1001");
        // Granted before open so AudioRecordButton's constructor sees RECORD_AUDIO as held;
        // without it a press would only call its PermissionListener.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);
    }

    private static ChatActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("username", "2002").putExtra("nickName", "小明").putExtra("headerImg", "");
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View lastRow(ChatActivity chat) {
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        // Last laid-out child, the newest message while the list shows its end.
        return list.getChildAt(list.getChildCount() - 1);
    }

    private static String lastSent() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("EMChatManager");
        // Throws an index error if nothing was logged under that tag.
        return logs.get(logs.size() - 1).msg;
    }

    private List<Msg> stored() {
        // Messages between 1001 and 2002; with a single message sent, index 0 is that message.
        return new ChatMsgDao(app).queryMsg("1001", "2002", 0);
    }

    private String session() {
        return new SessionDao(app).queryForFrom("1001", "2002").content;
    }

    @Test
    public void aTextIsSentStoredAndShown() {
        ChatActivity chat = open();
        EditText input = chat.findViewById(R.id.et_chat);
        input.setText("你好");
        click(chat.findViewById(R.id.iv_send));

        assertEquals("你好", ((TextView) lastRow(chat).findViewById(R.id.tv_content)).getText().toString());
        // The input is cleared after a send.
        assertEquals("", input.getText().toString());
        assertEquals("1", stored().get(0).getType());
        assertEquals("你好", stored().get(0).getContent());
        assertEquals("你好", session());
        assertTrue(lastSent(), lastSent().startsWith("sent TXT to 2002: 你好"));

        // The click goes to the parent of the title's left icon, whose handler finishes the
        // activity.
        click((View) chat.findViewById(R.id.iv_title_left).getParent()); // the title's 返回
        assertTrue(chat.isFinishing());
    }

    @Test
    public void anEmoticonIsSentFromTheEmoticonPanel() {
        ChatActivity chat = open();
        click(chat.findViewById(R.id.iv_emoji));
        GridView grid = (GridView) ((ViewGroup) chat.findViewById(R.id.view_epv)).getChildAt(0);
        // Tapping item 0 of the emoticon grid writes its code into the input; the only trait
        // checked is that the code starts with a bracket.
        grid.performItemClick(null, 0, 0);
        String emoticon = ((EditText) chat.findViewById(R.id.et_chat)).getText().toString();
        assertTrue(emoticon, emoticon.startsWith("["));
        click(chat.findViewById(R.id.iv_emoji_send));

        assertEquals(emoticon, ((TextView) lastRow(chat).findViewById(R.id.tv_content)).getText().toString());
        assertEquals(emoticon, stored().get(0).getContent());
        assertEquals(emoticon, session());
        assertTrue(lastSent(), lastSent().startsWith("sent TXT to 2002: " + emoticon));
    }

    @Test
    public void anEmptyTextIsRefused() {
        ChatActivity chat = open();
        click(chat.findViewById(R.id.iv_emoji));
        // Sending from the emoticon panel with an empty input gives a toast and stores no row.
        click(chat.findViewById(R.id.iv_emoji_send));

        assertEquals("聊天内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, stored().size());
    }

    @Test
    public void aPictureTakenWithTheCameraIsSent() {
        ChatActivity chat = open();
        click(chat.findViewById(R.id.iv_more));
        click(chat.findViewById(R.id.rl_2));
        Intent pick = shadowOf(chat).getNextStartedActivity();
        assertEquals(ChoicePicActivity.class.getName(), pick.getComponent().getClassName());

        ChoicePicActivity choice = Robolectric.buildActivity(ChoicePicActivity.class, pick).setup().get();
        Intent camera = shadowOf(choice).getNextStartedActivity();
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // The camera result carries a 40 by 30 bitmap under data. ChoicePicActivity's own result
        // is then handed to the chat as if it had returned, so the picture passes between the two
        // screens as it would in use.
        shadowOf(choice).receiveResult(camera, android.app.Activity.RESULT_OK, new Intent().putExtra("data", photo));
        shadowOf(chat).receiveResult(pick, shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        String path = shadowOf(choice).getResultIntent().getStringExtra("pic_path");
        assertEquals(View.VISIBLE, lastRow(chat).findViewById(R.id.iv_content).getVisibility());
        Msg msg = stored().get(0);
        assertEquals("2", msg.getType());
        assertEquals(path, msg.getContent());
        // The stored width is the bitmap's 40 pixels, as a string.
        assertEquals("40", msg.getImgWidth());
        assertEquals("[图片]", session());
        assertTrue(lastSent(), lastSent().startsWith("sent IMAGE to 2002: " + path));
    }

    @Test
    public void aVoiceMessageIsRecordedAndSent() {
        ChatActivity chat = open();
        click(chat.findViewById(R.id.iv_chat_voice));
        View record = chat.findViewById(R.id.audioRecordButton);
        long t = SystemClock.uptimeMillis();
        // The press at y 10 is on the button, so releasing there is not a slide-up cancel.
        record.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // idleFor moves Robolectric's clock 1600 ms, so the button measures 1.6 seconds, over its
        // 0.6 minimum; the row and the store show it as 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        record.dispatchTouchEvent(MotionEvent.obtain(t, t + 1600, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("2", ((TextView) lastRow(chat).findViewById(R.id.tv_voice_time)).getText().toString());
        Msg msg = stored().get(0);
        assertEquals("3", msg.getType());
        assertEquals("2", msg.getVoiceSeconds());
        assertEquals("[语音消息]", session());
        assertTrue(lastSent(), lastSent().startsWith("sent VOICE to 2002: " + msg.getContent() + " (2s)"));
    }

    @Test
    public void reopeningTheConversationShowsItsHistory() {
        ChatActivity chat = open();
        EditText input = chat.findViewById(R.id.et_chat);
        for (String text : new String[]{"一", "二"}) {
            input.setText(text);
            click(chat.findViewById(R.id.iv_send));
        }
        chat.finish();

        ChatActivity again = open();
        RecyclerView list = again.findViewById(R.id.recyclerView);
        assertEquals(2, list.getChildCount());
        assertEquals("一", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("二", ((TextView) list.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void pullingDownLoadsTheOlderPageOfTheHistory() {
        ChatMsgDao dao = new ChatMsgDao(app);
        // Sixteen messages, alternating direction, one second apart from m0 to m15.
        for (int i = 0; i < 16; i++) {
            Msg msg = new Msg();
            msg.setFromUser(i % 2 == 0 ? "1001" : "2002");
            msg.setToUser(i % 2 == 0 ? "2002" : "1001");
            msg.setIsComing(i % 2 == 0 ? 1 : 0);
            msg.setType("1");
            msg.setContent("m" + i);
            msg.setDate(String.valueOf(1500000000000L + i * 1000));
            dao.insert(msg);
        }
        ChatActivity chat = open();
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        // Opening shows 15 of them, m1 to m15, so m0 waits for the next page.
        assertEquals(15, list.getAdapter().getItemCount());
        assertEquals("m1", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());

        list.scrollToPosition(0);
        View pull = chat.findViewById(R.id.xRefreshView);
        long t = SystemClock.uptimeMillis();
        // A downward drag of 400 pixels in five moves, with the list at its top, triggers the
        // refresh that loads the older page.
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int i = 1; i <= 5; i++) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, 10, 10 + i * 80, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 10, 410, 0));
        shadowOf(Looper.getMainLooper()).idle();

        // After the pull all 16 are in the adapter and m0 sits at the top.
        assertEquals(16, list.getAdapter().getItemCount());
        assertEquals("m0", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
    }
}
