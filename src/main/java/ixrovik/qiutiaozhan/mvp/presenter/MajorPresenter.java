/*
 * Submits a customer authentication, first uploading an image to Qiniu storage and then posting
 * the resulting URL with the view's form fields. savaImg fetches an upload token, shows a
 * LoadingDialog and uploads the file at the view's header path. On status 200 it calls appMajor
 * with a fixed host prefix plus the returned key. appMajor sends the map through appCustomerAuth
 * and calls finsh1 on code "1". A failure at either stage dismisses the shared loadingDialog and
 * shows the error.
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
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.model.Data;
import ixrovik.qiutiaozhan.mvp.view.IMajorView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.StringUtils;
import ixrovik.tools.widget.LoadingDialog;

public class MajorPresenter {

    private IMajorView iMajorView;
    /**
     * Shared between the upload callback and appMajor's response handler so a failure in either
     * stage can close it.
     */
    private LoadingDialog loadingDialog;

    public MajorPresenter(IMajorView iMajorView) {
        this.iMajorView = iMajorView;

    }


    public void savaImg() {
        final UploadManager uploadManager = new UploadManager();
        HttpMethods.getInstance().appGetUpToken(new ProgressSubscriber<Data>(iMajorView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<Data>() {
            @Override
            public void onNext(Data data) {
                // If the token response code is not "1", nothing further happens: no dialog, no
                // upload, no message.
                if (data.code.equals("1")) {
                    // This dialog stays open on success and is dismissed when the upload or the
                    // submission fails.
                    loadingDialog = new LoadingDialog(iMajorView.getContext());
                    loadingDialog.show();
                    // The upload key is the file name alone, so two files with the same name are
                    // uploaded under the same key.
                    File file = new File(iMajorView.getHeaderPath());
                    uploadManager.put(file, file.getName(), data.token, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject response) {
                            // Only status 200 counts as success; for example a key of "a.jpg"
                            // becomes the host prefix followed by "a.jpg" and is sent as authImg.
                            if (info.statusCode == 200) {
                                appMajor("http://images.sample-cdn.example/" + key);
                            } else {
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                iMajorView.showError(info.error);
                            }
                        }
                    }, new UploadOptions(null, null, false, null, null));
                }
            }
        }, false));
    }

    /**
     * Also callable directly, and with an empty authing the authImg field is left out of the
     * request.
     */
    public void appMajor(String authing) {
        // Without a login the user is sent to login and no request is made.
        if (!InfoUtils.isLogin()) {
            iMajorView.goLogin();
        } else {
            HashMap<String, String> map = new HashMap<>();

            map.put("customerId", InfoUtils.getID());
            // Optional fields are added only when non-empty, but honorMessage is always put,
            // whatever the view returns.
            if (!StringUtils.isEmpty(authing)) {
                map.put("authImg", authing);
            }

            if (!StringUtils.isEmpty(iMajorView.getAuthType())) {
                map.put("authType",iMajorView.getAuthType());
            }
            map.put("honorMessage", iMajorView.getHonorMessage());

            if (!StringUtils.isEmpty(iMajorView.getRealName())) {
                map.put("customerRealName", iMajorView.getRealName());
            }

            if (!StringUtils.isEmpty(iMajorView.getDentityNum())) {
                map.put("customerIdentityNum", iMajorView.getDentityNum());
            }

            HttpMethods.getInstance().appCustomerAuth(map, new ProgressSubscriber<BaseBean>(iMajorView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
                @Override
                public void onNext(BaseBean baseBean) {
                    if (baseBean.code.equals("1")) {
                        iMajorView.finsh1();
                    } else {
                        // The null check covers calls to appMajor that did not go through savaImg,
                        // where no dialog was created.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        iMajorView.showError(baseBean.msg);
                    }
                }
            }, false));
        }
    }

}
