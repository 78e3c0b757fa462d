/*
 * Drives the login screen through two flows: phone plus SMS code, and a general login whose type
 * comes from the view and uses either an openId or a phone. Each flow validates input through the
 * view, builds a string map of request fields and sends it through the HttpMethods singleton. The
 * response then leads to one of four outcomes: the view is asked to complete the profile, the
 * session is stored in InfoUtils and success is reported, the user is sent to registration, or the
 * server message is shown.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import java.util.HashMap;

import rx.Subscriber;

import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.User;
import ixrovik.qiutiaozhan.mvp.view.ILoginView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.StringUtils;

public class LoginPresenter {
    /**
     * The view both supplies the form values and receives every outcome of a login attempt.
     */
    private ILoginView iLoginView;

    public LoginPresenter(ILoginView iLoginView) {
        this.iLoginView = iLoginView;
    }

    /**
     * 跳转到注册页面
     */
    public void toRegistActivity(){
        iLoginView.toRegistActivity();
    }

    /**
     * 手机号登录
     */
    public void loginForPhone(){
        // loginType goes into the map before validation, but the map is only sent once every check
        // passes.
        HashMap<String,String> map=new HashMap<>();
        map.put("loginType",iLoginView.getLoginType());
        // Checks run in order (empty phone, phone format, empty code), only the first failing one
        // is shown, and no request is made after any failure.
        if (StringUtils.isEmpty(iLoginView.getPhone())){
            iLoginView.showError("手机号不能为空");
        }else if (!StringUtils.isPhone(iLoginView.getPhone())){
            iLoginView.showError("手机号格式不正确");
        }else if (StringUtils.isEmpty(iLoginView.getVerificationCodeForET())){
            iLoginView.showError("验证码不能为空");
        }else {
            map.put("loginPhone", iLoginView.getPhone());
            map.put("sysCode", iLoginView.getVerificationCodeForET());
            // Only an onNext listener is supplied, so how a failed request is reported depends on
            // ProgressSubscriber.
            HttpMethods.getInstance().appLoginForPhone(map, new ProgressSubscriber<User>(iLoginView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<User>() {
                @Override
                public void onNext(User user) {
                    // A code of "1" is the success branch; within it an isPerfectInfo of "N"
                    // passes only the customerId to the view and stores nothing, so the user is
                    // not marked logged in.
                    if (user.code.equals("1")) {
                        if (user.info.isPerfectInfo.equals("N")) {
                            iLoginView.PerfectInformation(user.info.customerId);
                        } else {
                            // Session fields are saved before loginSuccess is called, so anything
                            // the view does there already sees them; the phone is taken from the
                            // view's field, not the response.
                            InfoUtils.saveLoginSuccess();
                            InfoUtils.saveId(user.info.customerId);
                            InfoUtils.savecustomerName(user.info.customerName);
                            InfoUtils.savecustomerHeadimg(user.info.customerHeadimg);
                            InfoUtils.saveUserPhone(iLoginView.getPhone());
                            iLoginView.loginSuccess(user);
                        }
                    } else {
                        // For any code other than "1", isRegist "N" routes to registForWx;
                        // otherwise the server's msg is shown and NotConnected is called.
                        if (user.info.isRegist.equals("N")) {
                            iLoginView.registForWx();
                        } else {
                            iLoginView.showError(user.msg);
                            iLoginView.NotConnected();
                        }
                    }
                }
            }, false));
        }
    }

    /**
     * 登录
     */
    public void login(){
        HashMap<String,String> map=new HashMap<>();
        map.put("loginType", iLoginView.getLoginType());

        // Login type "2" sends only openId and skips all phone validation and the checkCode field.
        if (iLoginView.getLoginType().equals("2")){
            map.put("openId",iLoginView.getOpenId());
        }else {

            if (StringUtils.isEmpty(iLoginView.getPhone())) {
                iLoginView.showError("手机号不能为空");
                return;
            } else if (!StringUtils.isPhone(iLoginView.getPhone())) {
                iLoginView.showError("手机号格式不正确");
                return;
            }
            map.put("loginPhone", iLoginView.getPhone());

            // Unlike loginForPhone, an empty verification code is not rejected here, and the code
            // is sent under the key checkCode rather than sysCode.
            map.put("checkCode", iLoginView.getVerificationCodeForET());
        }


        // A plain Subscriber shows no progress; onError reports a failed request to the view.
        HttpMethods.getInstance().appLogin(map, new Subscriber<User>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed request gives the same showError plus NotConnected pair as a
                // server-side rejection, but with a fixed message.
                iLoginView.showError("登录失败");
                iLoginView.NotConnected();
            }

            @Override
            public void onNext(User user) {
                if (user.code.equals("1")){
                    if (user.info.isPerfectInfo.equals("N")){
                        iLoginView.PerfectInformation(user.info.customerId);
                    }else {
                        // Compared with loginForPhone, this branch also saves customerType and
                        // realNameAuthStatus.
                        InfoUtils.saveLoginSuccess();
                        InfoUtils.saveId(user.info.customerId);
                        InfoUtils.savecustomerName(user.info.customerName);
                        InfoUtils.savecustomerHeadimg(user.info.customerHeadimg);
                        InfoUtils.saveUserPhone(iLoginView.getPhone());
                        InfoUtils.savecustomerType(user.info.customerType);
                        InfoUtils.saveRealNameAuthStatus(user.info.realNameAuthStatus);
                        iLoginView.loginSuccess(user);
                    }
                }else {
                    if (user.info.isRegist.equals("N")){
                        iLoginView.registForWx();
                    }else {
                        iLoginView.showError(user.msg);
                        iLoginView.NotConnected();
                    }

                }
            }
        });
    }

}
