/*
 * Validates a phone-number registration and sends it to the server, then moves to the profile-data
 * screen when the server accepts it. The code the user typed must be non-empty and equal to the
 * code the view reports as received, and the phone must be non-empty and pass StringUtils.isPhone.
 * A failure on the server side is passed to registerFail with the server's message.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import java.util.HashMap;

import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.User;
import ixrovik.qiutiaozhan.mvp.view.IRegistView;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.StringUtils;

public class RegisterPresenter {
    /**
     * Shared HttpMethods instance, fetched once in the constructor.
     */
    private final HttpMethods httpMethods;
    private IRegistView iRegistView;
    public RegisterPresenter(IRegistView iRegistView){
        this.iRegistView = iRegistView;
        httpMethods = HttpMethods.getInstance();
    }

    /**
     * The verification checks come first, in this order. An empty received code shows "code
     * incorrect", an empty typed code shows "code required", and a mismatch calls
     * verificationIsNotTrue. Only after these pass are the phone checks run.
     */
    public void register(String registType,String openId) {

        if(StringUtils.isEmpty(iRegistView.getResultCode())){
            iRegistView.showError("验证码不正确");
        } else if(StringUtils.isEmpty(iRegistView.getETVerificationCode())){
            iRegistView.showError("验证码不能为空");
        } else if(!iRegistView.getResultCode().equals(iRegistView.getETVerificationCode())){
            iRegistView.verificationIsNotTrue();
        }else {
            HashMap<String,String> map = new HashMap<>();
            if(StringUtils.isEmpty(iRegistView.getPhone())){
                iRegistView.showError("手机号不能为空");
            } else if(!StringUtils.isPhone(iRegistView.getPhone())){
                iRegistView.showError("手机号格式不正确");
            } else if(!iRegistView.getETVerificationCode().equals(iRegistView.getETVerificationCode())){
                iRegistView.showError("验证码不正确");
            }else {
                map.put("loginPhone",iRegistView.getPhone());
                map.put("checkCode",iRegistView.getETVerificationCode());
                map.put("registType",registType);
                // The openId key is only added when registType is "2". Other types send just the
                // phone, code and type.
                if(registType.equals("2")){
                    map.put("openId",openId);
                }
                httpMethods.appRegist(map,new ProgressSubscriber<User>(iRegistView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<User>() {
                    @Override
                    public void onNext(User user) {
                        if(user.code.equals("1")){
                            iRegistView.toRegistDataActivity(user);
                        }else {
                            iRegistView.registerFail(user.msg);
                        }
                    }
                },false));
            }
        }
    }
}
