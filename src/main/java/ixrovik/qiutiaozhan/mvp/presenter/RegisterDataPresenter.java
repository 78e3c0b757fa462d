/*
 * Collects a new user's profile details from the view, can upload a chosen avatar image to Qiniu
 * storage first, then submits the profile and saves the returned account fields locally before
 * opening the main screen. updateHeader asks the server for an upload token, uploads the file at
 * the view's header path, and on success passes the resulting image address to appPerfectInfo.
 * registerData skips the upload and calls appPerfectInfo with null. Both paths check nickname, age
 * and city in that order and report only the first empty one through the view.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.Data;
import ixrovik.qiutiaozhan.mvp.model.User;
import ixrovik.qiutiaozhan.mvp.view.IRegisterDataView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.StringUtils;

public class RegisterDataPresenter {
    private IRegisterDataView iRegisterDataView;

    public RegisterDataPresenter(IRegisterDataView iRegisterDataView){
        this.iRegisterDataView = iRegisterDataView;

    }


    /**
     * The upload only starts when the token response code is "1". The storage key is the file's
     * bare name without its directory, and the returned token authorises the put.
     */
    public void updateHeader(){
        final UploadManager uploadManager = new UploadManager();
        HttpMethods.getInstance().appGetUpToken(new ProgressSubscriber<Data>(iRegisterDataView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<Data>() {
            @Override
            public void onNext(Data data) {
                if(data.code.equals("1")){
                    File file = new File(iRegisterDataView.getHeaderPath());
                    final String path = file.getName();
                    uploadManager.put(file,path,data.token, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            // On HTTP 200 the avatar address is the fixed image host followed by
                            // the key the storage service returned, and the profile is then
                            // submitted with it. Any other status shows an upload-failure message
                            // and submits nothing, so the profile is not saved on this path.
                            if(info.statusCode == 200) {
                                String img = "http://images.sports-app.example/" + key;
                                appPerfectInfo(img);
                            }else {
                                iRegisterDataView.showError("头像上传失败");
                            }
                        }

                    },new UploadOptions(null,null,false,null,null));
                }
            }
        },false));
    }

    /**
     * Runs the same three empty-field checks as appPerfectInfo before calling it with no uploaded
     * avatar. Because appPerfectInfo repeats the checks, a direct call to it is validated too.
     */
    public void registerData(){
        if(StringUtils.isEmpty(iRegisterDataView.getNickName())){
            iRegisterDataView.showError("昵称不能为空");
        }else if(StringUtils.isEmpty(iRegisterDataView.getAge())){
            iRegisterDataView.showError("年龄不能为空");
        }else if(StringUtils.isEmpty(iRegisterDataView.getCity())){
            iRegisterDataView.showError("城市不能为空");
        }else {
                appPerfectInfo(null);
        }
    }

    /**
     * Builds the profile form from the view and posts it. The view supplies customer id, name,
     * province, age, city and sex as they are. The avatar value depends on how the user signed up.
     */
    public void appPerfectInfo(String headerImg) {
        HashMap<String,String> map = new HashMap<>();
        if (StringUtils.isEmpty(iRegisterDataView.getNickName())){
            iRegisterDataView.showError("昵称不能为空");
        }else if (StringUtils.isEmpty(iRegisterDataView.getAge())){
            iRegisterDataView.showError("年龄不能为空");
        }else if(StringUtils.isEmpty(iRegisterDataView.getCity())){
            iRegisterDataView.showError("城市不能为空");
        }else {
            map.put("customerId",iRegisterDataView.getCustomerID());
            map.put("customerName",iRegisterDataView.getNickName());
            map.put("customerProvince",iRegisterDataView.getProvince());
            // A WeChat sign-up always sends the view's WeChat avatar and ignores headerImg.
            // Otherwise the customerHeadimg key is left out entirely when headerImg is null, as on
            // the registerData path.
            if(iRegisterDataView.isForWx()){
                map.put("customerHeadimg",iRegisterDataView.getWxHeaderImg());
            }else {
                if(headerImg!=null){
                    map.put("customerHeadimg",headerImg);
                }
            }
            map.put("customerAge",iRegisterDataView.getAge());
            map.put("customerCity",iRegisterDataView.getCity());
            map.put("customerSex",iRegisterDataView.getGender());
            HttpMethods.getInstance().appPerfectInfo(map,new ProgressSubscriber<User>(iRegisterDataView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<User>() {
                @Override
                public void onNext(User user) {
                    // On code "1" the login flag, id, name, avatar, real-name status and customer
                    // type are saved from the response, and the phone is saved from the view. All
                    // of this happens before toMainActivity, so the next screen can read them. Any
                    // other code shows the server's message.
                    if(user.code.equals("1")){
                        InfoUtils.saveLoginSuccess();
                        InfoUtils.saveId(user.info.customerId);
                        InfoUtils.savecustomerName(user.info.customerName);
                        InfoUtils.savecustomerHeadimg(user.info.customerHeadimg);
                        InfoUtils.saveUserPhone(iRegisterDataView.getPhone());
                        InfoUtils.saveRealNameAuthStatus(user.info.realNameAuthStatus);
                        InfoUtils.savecustomerType(user.info.customerType);
                        iRegisterDataView.toMainActivity(user);
                    }else {
                        iRegisterDataView.showError(user.msg);
                    }
                }
            },false));
        }
    }
}
