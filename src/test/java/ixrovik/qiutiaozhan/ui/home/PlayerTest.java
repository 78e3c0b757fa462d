/*
 * Tests the player screens against ApiStandIn started on the players resource directory. It covers
 * the filterable list of all players, keyword search, a player's own page with photos, follow and
 * chat, the list of players someone follows, and the consultant introduction. Each test builds an
 * activity with Robolectric, waits on the asynchronous loads, then acts and inspects the forms
 * sent and the intents started. filter wraps the pop-up choices of AllUserActivity and returns the
 * form of the request each choice triggers. Clicks on one screen are separated by main-looper
 * idles so the click debounce lets the next one through.
 */
package ixrovik.qiutiaozhan.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ixrovik.qiutiaozhan.ApiStandIn;
import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.Wait;
import ixrovik.qiutiaozhan.ui.chat.ChatActivity;
import ixrovik.qiutiaozhan.ui.fighting.ReleaseFightingActivity;
import ixrovik.qiutiaozhan.ui.login.LoginActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * Recreated before each test; lastForm and count read back the requests sent.
     */
    private ApiStandIn api;

    /** Lets Butterknife's click debounce re-arm: its flag is static and outlives this test's looper. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void api() throws IOException {
        api = ApiStandIn.start(new File("src/test/resources/api/players"));
    }

    private static void signIn() {
        InfoUtils.saveLoginSuccess();
        // Stores the signed-in flag and user id 1001.
        InfoUtils.saveId("1001");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String started(Activity activity) {
        // Consumes the next started intent and returns only its target class name.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Opens a filter of the bar and picks the given row of its pop-up list. */
    private Map<String, String> filter(Activity screen, int bar, int row) {
        // lastForm always gives the latest request, so counting first lets the wait below tell a
        // new request from an old one.
        int before = api.count("appCustomerList");
        screen.findViewById(bar).performClick();
        // The tap opens the pop-up through the main looper, so the looper must be idled before the
        // pop-up can be read.
        shadowOf(Looper.getMainLooper()).idle();
        // The latest PopupWindow's content is the ListView of choices, and clicking at the row's
        // position with the same id picks it.
        ListView choices = (ListView) shadowOf(RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView();
        choices.performItemClick(null, row, row);
        Wait.until(() -> api.count("appCustomerList") > before);
        return api.lastForm("appCustomerList");
    }

    @Test
    public void allPlayersFilterByTypeGenderAndCity() {
        Activity screen = Robolectric.buildActivity(AllUserActivity.class).setup().get();
        RecyclerView players = screen.findViewById(R.id.recycler_user);
        // Before any filter is applied, one player is listed.
        Wait.until(() -> players.getChildCount() == 1);
        assertEquals("小王", text(players.getChildAt(0), R.id.tv_nick));

        Map<String, String> form = filter(screen, R.id.rl_user, 1);
        // Row 1 of the type filter sends customerType 2 and names the choice 已认证球友 in the bar.
        assertEquals("2", form.get("customerType"));
        assertEquals("已认证球友", text(screen.getWindow().getDecorView(), R.id.tv_user));
        form = filter(screen, R.id.rl_gender, 2);
        // Filters add up: choosing gender row 2 sends customerSex 0 and keeps customerType 2.
        assertEquals("0", form.get("customerSex"));
        assertEquals("2", form.get("customerType"));

        screen.findViewById(R.id.rl_city).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView()).performItemClick(null, 1, 1);
        // Row 1 of the city filter does not filter directly; it starts LoactionActivity to pick a
        // city.
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoactionActivity.class.getName(), pick.getComponent().getClassName());
        // The picked city comes back under the extras loaction and province, which become
        // customerCity and customerProvince in the next request.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("loaction", "宁波").putExtra("province", "浙江"));
        Wait.until(() -> "宁波".equals(api.lastForm("appCustomerList").get("customerCity")));
        assertEquals("浙江", api.lastForm("appCustomerList").get("customerProvince"));
        assertEquals("宁波", text(screen.getWindow().getDecorView(), R.id.tv_city));

        // Row 0 clears the city: both fields are left out of the request, and the bar reads 全部城市.
        form = filter(screen, R.id.rl_city, 0);
        assertNull(form.get("customerCity"));
        assertNull(form.get("customerProvince"));
        assertEquals("全部城市", text(screen.getWindow().getDecorView(), R.id.tv_city));

        // The last request refreshes the list, so the test waits for it again before tapping.
        Wait.until(() -> players.getChildCount() == 1);
        players.getChildAt(0).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Tapping a player opens UserDetailActivity with the player's id.
        assertEquals("31", detail.getStringExtra("customerId"));
    }

    @Test
    public void searchFindsPlayersByKeywordFromTheFirstPageAndRefusesAnEmptyOne() {
        Activity search = Robolectric.buildActivity(SearchUserActivity.class).setup().get();
        RecyclerView players = search.findViewById(R.id.recyclerView);
        EditText keyword = search.findViewById(R.id.et_search);
        // Typing alone starts the search; no submit is tapped.
        keyword.setText("王");
        Wait.until(() -> players.getChildCount() == 1);
        assertEquals("王", api.lastForm("appSelectCustomer").get("customerName"));
        assertEquals("小王", text(players.getChildAt(0), R.id.tv_nick));
        // Pulling up loads page 2, which adds a second row.
        CoachTest.pullUp(search.findViewById(R.id.xRefreshView));
        Wait.until(() -> players.getChildCount() == 2);
        keyword.setText("小王");
        Wait.until(() -> players.getChildCount() == 1);
        // A changed keyword restarts at page 1 and replaces the two rows with one.
        assertEquals("1", api.lastForm("appSelectCustomer").get("page"));

        keyword.setText("");
        shadowOf(Looper.getMainLooper()).idle();
        // Clearing the keyword empties the list.
        assertEquals(0, players.getChildCount());
        keyword.setText(" ");
        // A blank keyword shows a toast instead of querying. The count stays at 3: one for 王, one
        // for its page 2 and one for 小王.
        assertEquals("搜索条件不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(3, api.count("appSelectCustomer"));
    }

    @Test
    public void aFailedSearchShowsTheEmptyViewAndTheKeywordCanBeErased() throws IOException {
        // ApiStandIn is started again on the home resource directory, and with those responses the
        // search ends on its empty view.
        ApiStandIn.start(new File("src/test/resources/api/home"));
        Activity search = Robolectric.buildActivity(SearchUserActivity.class).setup().get();
        EditText keyword = search.findViewById(R.id.et_search);
        keyword.setText("王");
        Wait.until(() -> search.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        keyword.setText("");
        // With the keyword erased, the delete icon is hidden again.
        assertEquals(View.GONE, search.findViewById(R.id.iv_del).getVisibility());
    }

    @Test
    public void aPlayerShowsPhotosFollowsAndChats() {
        signIn();
        Activity detail = Robolectric.buildActivity(UserDetailActivity.class,
                new Intent().putExtra("customerId", "31")).setup().get();
        TextView follow = detail.findViewById(R.id.tv_attention);
        // The follow text is set once the player's details arrive, so it marks the page as ready.
        Wait.until(() -> "关注".equals(follow.getText().toString()));
        assertEquals("粉丝:7", text(detail.getWindow().getDecorView(), R.id.tv_fans));
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        // Row 0, the header, spans the list's full width.
        assertEquals(list.getWidth(), list.getChildAt(0).getWidth());

        ((ViewGroup) detail.findViewById(R.id.convenientBanner)).getChildAt(0).performClick();
        Dialog photos = ShadowDialog.getLatestDialog();
        // The photo viewer is the first child of the dialog's content. Its second child counts the
        // photos, so 1/2 means the first of two.
        ViewGroup viewer = (ViewGroup) ((ViewGroup) photos.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("1/2", ((TextView) viewer.getChildAt(1)).getText().toString());
        photos.dismiss();

        detail.findViewById(R.id.rl_attenttion).performClick();
        Wait.until(() -> "已关注".equals(follow.getText().toString()));
        // Following sends the player's id as reCustomerId.
        assertEquals("31", api.lastForm("appCustomerFans").get("reCustomerId"));
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.rl_attenttion).performClick();
        Wait.until(() -> "关注".equals(follow.getText().toString()));
        // Unfollowing flips the text back and shows the 取消关注 toast.
        assertEquals("取消关注", ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.rl_message).performClick();
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // Chat is keyed by the player's id, and the nickname is passed along.
        assertEquals("31", chat.getStringExtra("username"));
        assertEquals("小王", chat.getStringExtra("nickName"));
    }

    @Test
    public void aPlayersFollowListOpensTheFollowedPlayer() {
        // The user is not signed in here, yet the follow count and the list still load.
        Activity detail = Robolectric.buildActivity(UserDetailActivity.class,
                new Intent().putExtra("customerId", "31")).setup().get();
        TextView follows = detail.findViewById(R.id.tv_attention_top);
        // The count text arrives with the player's details.
        Wait.until(() -> "关注:2".equals(follows.getText().toString()));
        follows.performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(AttentionListActivity.class.getName(), intent.getComponent().getClassName());

        Activity list = Robolectric.buildActivity(AttentionListActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        Wait.until(() -> rows.getChildCount() == 1);
        // The list asks for the follows of player 31, the id passed on from the detail screen.
        assertEquals("31", api.lastForm("appCustomerFollowList").get("customerId"));
        assertEquals("老李", text(rows.getChildAt(0), R.id.tv_attention_name));
        // Tapping the head image in the row opens the followed player, 32.
        rows.getChildAt(0).findViewById(R.id.iv_attention_head).performClick();
        Intent followed = shadowOf(list).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), followed.getComponent().getClassName());
        assertEquals("32", followed.getStringExtra("customerId"));
    }

    @Test
    public void theIntroductionShowsTheConsultantAndLeadsToChatAndAChallenge() {
        Intent intent = new Intent().putExtra("consultId", "33");
        Activity guest = Robolectric.buildActivity(IntroduceUserActivity.class, intent).setup().get();
        // A guest is sent to LoginActivity as soon as the screen starts, and no consult request is
        // made.
        assertEquals(LoginActivity.class.getName(), started(guest));
        assertEquals(0, api.count("appLookConsult"));

        signIn();
        // The same intent is reused once the user is signed in.
        Activity intro = Robolectric.buildActivity(IntroduceUserActivity.class, intent).setup().get();
        View root = intro.getWindow().getDecorView();
        // The nickname is set when appLookConsult answers, so it marks the page as loaded.
        Wait.until(() -> "陈师傅".equals(text(root, R.id.tv_nick)));
        assertEquals("33", api.lastForm("appLookConsult").get("consultId"));
        assertEquals("200/场", text(root, R.id.tv_money));
        // A nonzero width shows the level label was laid out.
        assertTrue(root.findViewById(R.id.tv_level).getWidth() > 0); // beside the gender badge

        intro.findViewById(R.id.rl_chat).performClick();
        Intent chat = shadowOf(intro).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("33", chat.getStringExtra("username"));
        // Idled so the debounce lets the buy tap through after the chat tap.
        shadowOf(Looper.getMainLooper()).idle();
        intro.findViewById(R.id.bt_buy).performClick();
        Intent challenge = shadowOf(intro).getNextStartedActivity();
        assertEquals(ReleaseFightingActivity.class.getName(), challenge.getComponent().getClassName());
        // The challenge screen receives the consultant's explanation text as explainNews.
        assertEquals("每周六有空", challenge.getStringExtra("explainNews"));
    }
}
