/*
 * Covers the WeChat paths: the login and profile-binding taps, the WXEntryActivity callback, and
 * registering a phone for a new WeChat user. With no WeChat app installed, the taps only toast.
 * The callback is built with the WeChat SDK's MMessageActV2, and the activity start it records is
 * used to build WXEntryActivity. The registration test passes a WeChat profile to RegistActivity
 * as extras and follows it into RegisterDataActivity, checking the forms sent to appRegist and
 * appPerfectInfo.
 */
package ixrovik.qiutiaozhan.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ixrovik.qiutiaozhan.ApiStandIn;
import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.Wait;
import ixrovik.qiutiaozhan.ui.me.MyInformation.ProfileActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.qiutiaozhan.wxapi.WXEntryActivity;

/** WeChat is not installed here: the screens say so and no test reaches WeChat's hosts. */
@RunWith(RobolectricTestRunner.class)
public class WeChatTest {
    private ApiStandIn api;

    @Before
    public void start() throws IOException {
        api = ApiStandIn.start(new File("src/test/resources/api/wechat"));
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aWeChatLoginSaysWeChatIsMissing() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.iv_wechat);
        assertEquals("您还未安装微信", ShadowToast.getTextOfLatestToast());
        // Nothing is started, so the toast is the only outcome of the tap.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void bindingWeChatFromTheProfileSaysWeChatIsMissing() {
        InfoUtils.saveLoginSuccess();
        InfoUtils.saveId("1001");
        Activity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        TextView state = profile.findViewById(R.id.tv_wechat);
        // The profile's reply is waited for first, which marks WeChat 未绑定. The tap then only
        // toasts, and appBindWeChat is never called.
        Wait.until(() -> "未绑定".equals(state.getText().toString()));
        click(profile, R.id.rl_wechat);
        assertEquals("您还未安装微信", ShadowToast.getTextOfLatestToast());
        assertEquals(0, api.count("appBindWeChat"));
    }

    @Test
    public void theEntryScreenHandlesWeChatsCallbackAndCloses() {
        Robolectric.buildActivity(LoginActivity.class).setup();
        SendAuth.Resp resp = new SendAuth.Resp();
        // The user-cancel code is what WXEntryActivity turns into the 取消 toast before it finishes.
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // send aims an activity start at targetClassName in this package. Robolectric records it
        // on the application, and the test takes it from there as the callback intent.
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Intent callback = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        Activity entry = Robolectric.buildActivity(WXEntryActivity.class, callback).setup().get();
        assertEquals("取消", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void aNewWeChatUserRegistersAPhoneWithTheOpenIdAndKeepsTheWeChatProfile() {
        Intent fromLogin = new Intent().putExtra("forWx", true).putExtra("openid", "wx-open-1")
                .putExtra("nickname", "微信用户小明明").putExtra("sex", "0").putExtra("headImgUrl", "http://wx.example/h.png");
        Activity regist = Robolectric.buildActivity(RegistActivity.class, fromLogin).setup().get();
        ((EditText) regist.findViewById(R.id.et_phone)).setText("13700000000");
        click(regist, R.id.rl_verification_code);
        Wait.until(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) regist.findViewById(R.id.et_verification)).setText("2468");
        click(regist, R.id.bt_register);
        // The start is waited for, because registration completes later.
        Wait.until(() -> shadowOf(regist).peekNextStartedActivity() != null);
        Map<String, String> form = api.lastForm("appRegist");
        // registType 2 marks the WeChat route, and openId carries the openid extra.
        assertEquals("2", form.get("registType"));
        assertEquals("wx-open-1", form.get("openId"));

        // The register screen's started intent is used to build the profile screen, so the WeChat
        // profile reaches it.
        Activity profile = Robolectric.buildActivity(RegisterDataActivity.class, shadowOf(regist).getNextStartedActivity()).setup().get();
        // The nickname field keeps the first five characters of the seven-character WeChat
        // nickname.
        assertEquals("微信用户小", ((EditText) profile.findViewById(R.id.et_nickname)).getText().toString());
        click(profile, R.id.rl_age);
        // Age and address are confirmed with their wheels as they first appear.
        click(profile, R.id.tv_ok);
        click(profile, R.id.rl_address);
        profile.findViewById(R.id.ll_bottom).findViewById(R.id.tv_ok).performClick();
        click(profile, R.id.bt_commit);
        // The commit completes later, so the recorded form is waited for.
        Wait.until(() -> api.lastForm("appPerfectInfo") != null);
        form = api.lastForm("appPerfectInfo");
        assertEquals("4004", form.get("customerId"));
        assertEquals("0", form.get("customerSex"));
        // Sex and head picture come from the WeChat extras, so the given URL is sent as is with
        // customerSex 0.
        assertEquals("http://wx.example/h.png", form.get("customerHeadimg"));
    }
}
