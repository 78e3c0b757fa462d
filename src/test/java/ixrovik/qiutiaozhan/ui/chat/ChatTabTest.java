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

import ixrovik.qiutiaozhan.ApiStandIn;
import ixrovik.qiutiaozhan.MainActivity;
import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.Wait;
import ixrovik.qiutiaozhan.db.SessionDao;
import ixrovik.qiutiaozhan.mvp.model.Chat;
import ixrovik.qiutiaozhan.utils.InfoUtils;

@RunWith(RobolectricTestRunner.class)
public class ChatTabTest {
    private ApiStandIn api;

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
    public void theChatTabShowsTheUnreadCountsAndTheStoredSessions() {
        Chat chat = new Chat();
        chat.from = "2002";
        chat.to = "1001";
        chat.nickName = "小明";
        chat.content = "你好";
        chat.date = "1500000000000";
        chat.isReaded = "1";
        new SessionDao(RuntimeEnvironment.getApplication()).insert(chat);

        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_chat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup tab = (ViewGroup) ((ViewGroup) main.findViewById(R.id.fl_main)).getChildAt(0);
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        Wait.until(() -> api.count("appMessageNum") > 0 && text(list.getChildAt(0), R.id.tv_num).equals("2"));

        assertEquals("1001", api.lastForm("appMessageNum").get("customerId"));
        assertEquals(5, list.getChildCount());
        assertEquals("2", text(list.getChildAt(1), R.id.tv_num));
        assertEquals(false, shown(list.getChildAt(2), R.id.tv_num));
        View session = list.getChildAt(4);
        assertEquals("小明", text(session, R.id.tv_name));
        assertEquals("你好", text(session, R.id.tv_content));
        assertEquals(true, shown(session, R.id.tv_num));
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_chat_position).getVisibility());

        session.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("2002", open.getStringExtra("username"));
        assertEquals(false, shown(session, R.id.tv_num));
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
        Wait.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent service = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("kf1", service.getStringExtra("username"));
        assertEquals("客服小球", service.getStringExtra("nickName"));
    }
}
