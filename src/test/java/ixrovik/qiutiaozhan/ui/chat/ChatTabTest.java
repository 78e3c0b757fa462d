/*
 * Checks the main screen's chat tab against replies served from the chat folder and against rows
 * stored through SessionDao and ChatMsgDao. Each test signs in as user 1001, opens the tab by
 * clicking rl_chat, and finds the tab's RecyclerView inside the first child of fl_main. Requests
 * reach the tab's list asynchronously, so each test polls with Wait.until before it asserts. The
 * first test also returns from a chat screen and checks that the list is read again. The second
 * checks which screen each fixed row opens.
 */
package ixrovik.qiutiaozhan.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ixrovik.qiutiaozhan.ApiStandIn;
import ixrovik.qiutiaozhan.MainActivity;
import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.Wait;
import ixrovik.qiutiaozhan.db.ChatMsgDao;
import ixrovik.qiutiaozhan.db.SessionDao;
import ixrovik.qiutiaozhan.mvp.model.Chat;
import ixrovik.qiutiaozhan.mvp.model.Msg;
import ixrovik.qiutiaozhan.utils.InfoUtils;

@RunWith(RobolectricTestRunner.class)
public class ChatTabTest {
    /**
     * A fresh ApiStandIn per test; its count and lastForm are read to check which requests the
     * screens made and with which form fields.
     */
    private ApiStandIn api;

    /**
     * Runs before each test so every screen sees user 1001 as signed in and receives replies from
     * the chat folder.
     */
    @Before
    public void signedIn() throws IOException {
        api = ApiStandIn.start(new File("src/test/resources/api/chat"));
        InfoUtils.saveLoginSuccess();
        InfoUtils.saveId("1001");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void theChatTabShowsTheUnreadMarksAndTheStoredSessions() {
        long twoHoursAgo = System.currentTimeMillis() - 2 * 3600_000L;
        Chat chat = new Chat();
        chat.from = "2002";
        chat.to = "1001";
        chat.nickName = "小明";
        chat.content = "你好";
        chat.date = twoHoursAgo + "";
        chat.isReaded = "1";
        new SessionDao(RuntimeEnvironment.getApplication()).insert(chat);
        for (int i = 0; i < 3; i++) {
            Msg msg = new Msg();
            msg.setFromUser("2002");
            msg.setToUser("1001");
            msg.setType("1");
            msg.setContent("你好");
            msg.setDate(twoHoursAgo + "");
            msg.setIsReaded("1");
            new ChatMsgDao(RuntimeEnvironment.getApplication()).insert(msg);
        }

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Activity main = controller.get();
        main.findViewById(R.id.rl_chat).performClick();
        // The click only queues the tab switch; idling the main looper runs it so the tab's view
        // is in fl_main before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup tab = (ViewGroup) ((ViewGroup) main.findViewById(R.id.fl_main)).getChildAt(0);
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        // The count reply comes in asynchronously, so the test polls until appMessageNum was
        // requested and row 0 shows its mark.
        Wait.until(() -> api.count("appMessageNum") > 0 && shown(list.getChildAt(0), R.id.iv_radio));

        assertEquals("1001", api.lastForm("appMessageNum").get("customerId"));
        // Rows 0 to 2 are the system rows, row 3 is the service row and row 4 is the single stored
        // session, matching the order the second test clicks.
        assertEquals(5, list.getChildCount());
        assertEquals(true, shown(list.getChildAt(1), R.id.iv_radio));
        assertEquals(false, shown(list.getChildAt(2), R.id.iv_radio));
        View session = list.getChildAt(4);
        assertEquals("小明", text(session, R.id.tv_nick));
        assertEquals("你好", text(session, R.id.tv_content));
        assertEquals("2小时前", text(session, R.id.tv_time));
        assertEquals("3", text(session, R.id.tv_position));
        assertEquals(true, shown(session, R.id.tv_position));
        // Equal tops mean the nickname and the time sit on one line.
        assertEquals(session.findViewById(R.id.tv_nick).getTop(), session.findViewById(R.id.tv_time).getTop());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_chat_position).getVisibility());

        session.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("2002", open.getStringExtra("username"));
        // Running the chat screen with the started intent, then pausing and resuming the main
        // screen, makes the tab ask for appMessageNum a second time; after that the session's
        // count is hidden.
        Robolectric.buildActivity(ChatActivity.class, open).setup();
        controller.pause().resume();
        Wait.until(() -> api.count("appMessageNum") > 1);
        assertEquals(false, shown(list.getChildAt(4), R.id.tv_position));
    }

    @Test
    public void theSystemRowsOpenTheirScreensAndTheServiceRowChatsWithTheFirstService() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_chat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = ((ViewGroup) ((ViewGroup) main.findViewById(R.id.fl_main)).getChildAt(0)).findViewById(R.id.recyclerView);
        Class<?>[] screens = {SystemMessageActivity.class, WarListMessageActivity.class, CommentOnMeActivity.class};
        for (int row = 0; row < 3; row++) {
            list.getChildAt(row).performClick();
            assertEquals(screens[row].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        list.getChildAt(3).performClick();
        // The service row starts its activity only after an asynchronous step, so the test waits
        // for an intent instead of reading it at once.
        Wait.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent service = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("kf1", service.getStringExtra("username"));
        assertEquals("客服小球", service.getStringExtra("nickName"));
    }
}
