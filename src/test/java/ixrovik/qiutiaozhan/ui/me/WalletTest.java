/*
 * Drives the wallet screens under Robolectric against an ApiStandIn fed from a folder of canned
 * replies, and checks both what the screens show and the forms they post. The @Before method
 * starts the default wallet server and stores a logged-in customer 1001, which the withdrawal form
 * must carry as customerId. Each step polls with Wait.until on a visible text or on api.count of
 * an endpoint before it asserts, because the framework does not wait for the loads. deposit()
 * reaches DepositActivity the way a user does, from the wallet's withdraw button, and withdraw()
 * types an amount, presses submit and idles the main looper.
 */
package ixrovik.qiutiaozhan.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ixrovik.qiutiaozhan.ApiStandIn;
import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.Wait;
import ixrovik.qiutiaozhan.ui.me.MyInformation.DepositActivity;
import ixrovik.qiutiaozhan.ui.me.MyInformation.MoneyActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private ApiStandIn api;

    @Before
    public void api() throws IOException {
        api = ApiStandIn.start(new File("src/test/resources/api/wallet"));
        InfoUtils.saveLoginSuccess();
        InfoUtils.saveId("1001");
    }

    /**
     * populateItems makes the Robolectric ListView shadow build its adapter's rows, so
     * getChildCount and getChildAt can see them. The poll calls it again each time because rows
     * appear only after the records reply has filled the adapter.
     */
    private static ListView records(View tab) {
        ListView list = tab.findViewById(R.id.listview);
        shadowOf(list).populateItems();
        return list;
    }

    @Test
    public void theWalletShowsTheBalanceAndTheRecordsOfBothTabs() {
        MoneyActivity money = Robolectric.buildActivity(MoneyActivity.class).setup().get();
        TextView balance = money.findViewById(R.id.tv_money);
        // Both the balance text and one record request are awaited, so the balance tab's first
        // list load has been sent before its rows are checked.
        Wait.until(() -> "100.00".equals(balance.getText().toString()) && api.count("appWalletRecord") == 1);
        View balanceTab = money.findViewById(R.id.fl_money);
        Wait.until(() -> records(balanceTab).getChildCount() == 1);
        ListView list = records(balanceTab);
        assertEquals("30.00元", ((TextView) list.getChildAt(0).findViewById(R.id.tv_money)).getText().toString());
        assertEquals("课程收入", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        // The first load asks for recordType 0, the balance tab's records.
        assertEquals("0", api.lastForm("appWalletRecord").get("recordType"));

        // Clicking the withdraw tab sends a second record request with recordType 1 and swaps
        // which tab's marker image is shown.
        money.findViewById(R.id.ll_withdraw).performClick();
        Wait.until(() -> api.count("appWalletRecord") == 2);
        assertEquals("1", api.lastForm("appWalletRecord").get("recordType"));
        assertEquals(View.GONE, money.findViewById(R.id.iv_balance).getVisibility());
        assertEquals(View.VISIBLE, money.findViewById(R.id.iv_withdraw).getVisibility());
    }

    /**
     * Starts DepositActivity with the very Intent the wallet fired from iv_tixian, so any extras
     * it carries are kept. It then waits for the 100.00 balance, since the amount checks in the
     * tests below depend on it.
     */
    private DepositActivity deposit() {
        MoneyActivity money = Robolectric.buildActivity(MoneyActivity.class).setup().get();
        money.findViewById(R.id.iv_tixian).performClick();
        Intent next = shadowOf(money).getNextStartedActivity();
        DepositActivity deposit = Robolectric.buildActivity(DepositActivity.class, next).setup().get();
        TextView balance = deposit.findViewById(R.id.tv_money);
        Wait.until(() -> "100.00".equals(balance.getText().toString()));
        return deposit;
    }

    private static void withdraw(DepositActivity deposit, String amount) {
        ((EditText) deposit.findViewById(R.id.et_money)).setText(amount);
        deposit.findViewById(R.id.iv_deposit).performClick();
        // Idling the main looper runs posted work, including toasts, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aWithdrawalSendsTheAmountToTheBoundWechatAccount() {
        DepositActivity deposit = deposit();
        assertEquals("微信已绑定", ((TextView) deposit.findViewById(R.id.tv_wechat_bind)).getText().toString());
        withdraw(deposit, "50");
        Wait.until(() -> api.count("appWalletCashing") == 1);
        Map<String, String> form = api.lastForm("appWalletCashing");
        assertEquals("50", form.get("cashingAmount"));
        assertEquals("1001", form.get("customerId"));
        assertEquals("wx-open-1", form.get("cashingAccount"));
        assertEquals("提现申请已提交!", ShadowToast.getTextOfLatestToast());
        // A successful submission closes the screen.
        assertTrue(deposit.isFinishing());
    }

    @Test
    public void anEmptyZeroOrTooLargeAmountIsRefused() {
        DepositActivity deposit = deposit();
        withdraw(deposit, "");
        assertEquals("提现金额不能为空", ShadowToast.getTextOfLatestToast());
        // 0 and 100.01, one cent over the 100.00 balance, get the same refusal, and none of the
        // three amounts sends a cashing request.
        withdraw(deposit, "0");
        assertEquals("请核对金额是否有误", ShadowToast.getTextOfLatestToast());
        withdraw(deposit, "100.01");
        assertEquals("请核对金额是否有误", ShadowToast.getTextOfLatestToast());
        assertEquals(0, api.count("appWalletCashing"));
    }

    @Test
    public void aWithdrawalBeforeTheBalanceLoadsSendsNothing() throws IOException {
        // Built without the wallet's Intent. Waiting for the appMyBalance request makes sure the
        // screen has asked, so the withdrawal below runs with no balance known.
        api = ApiStandIn.start(new File("src/test/resources/api/ball")); // no balance reply
        DepositActivity deposit = Robolectric.buildActivity(DepositActivity.class).setup().get();
        Wait.until(() -> api.count("appMyBalance") == 1);
        withdraw(deposit, "50");
        assertEquals(0, api.count("appWalletCashing"));
    }

    @Test
    public void noWithdrawalWithoutABoundWechat() throws IOException {
        // A reply folder with no WeChat bound. tv_wechat_bind then reads 未绑定, and submitting is
        // refused with a toast.
        api = ApiStandIn.start(new File("src/test/resources/api/wallet-unbound"));
        DepositActivity deposit = deposit();
        assertEquals("未绑定", ((TextView) deposit.findViewById(R.id.tv_wechat_bind)).getText().toString());
        withdraw(deposit, "50");
        assertEquals("还未绑定微信,请前往资料界面绑定微信", ShadowToast.getTextOfLatestToast());
        assertEquals(0, api.count("appWalletCashing"));
    }
}
