/*
 * Backs the add-training screen: saveData uploads the header image chosen in IAddTrainView and
 * hands its URL back, and addTrain sends the training form with appAddSubject. The upload first
 * fetches a token with appGetUpToken and starts only when that response's code is "1". The file's
 * name becomes the storage key, and on a 200 status the fixed image host prefix plus that key
 * becomes the header URL. addTrain does no validation of its own: every value is read from the
 * view and sent as it is.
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
import ixrovik.qiutiaozhan.mvp.view.IAddTrainView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.StringUtils;
import ixrovik.tools.utils.ToastUtils;

public class AddTrainPresenter {

    private IAddTrainView iAddTrainView;

    public AddTrainPresenter(IAddTrainView iAddTrainView) {
        this.iAddTrainView = iAddTrainView;
    }


    public void saveData() {
        // Created per call and final so the token callback can use it.
        final UploadManager uploadManager = new UploadManager();
        HttpMethods.getInstance().appGetUpToken(new ProgressSubscriber<Data>(iAddTrainView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<Data>() {
            @Override
            public void onNext(Data data) {
                // Any other code ends here with no upload and no message to the view.
                if (data.code.equals("1")) {
                    File headerFile = new File(iAddTrainView.getHeaderPath());
                    uploadManager.put(headerFile, headerFile.getName(), data.token,
                            new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo info, JSONObject response) {
                                    // Only status 200 reports a URL; any other status leaves the
                                    // header unset and shows an upload-failed message.
                                    if (info.statusCode == 200) {
                                        String mHeadImg = "http://image.media.example/" + key;
                                        iAddTrainView.setHeaderImg(mHeadImg);
                                    } else {
                                        iAddTrainView.showError("图片上传失败，请重试");
                                    }
                                }
                            }, new UploadOptions(null, null, false,
                                    null, null));
                }
            }
        }, false));
    }

    /**
     * Only suImg and assistant are optional and are added when non-empty. Every other field is put
     * with whatever the view returns.
     */
    public void addTrain() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("customerId", InfoUtils.getID());
        if (!StringUtils.isEmpty(iAddTrainView.getSuImg())) {
            map.put("suImg", iAddTrainView.getSuImg());
        }
        map.put("suTitle", iAddTrainView.getSuTitle());
        map.put("suTime", iAddTrainView.getSuTime());
        map.put("suArena", iAddTrainView.getSuArena());
        map.put("suArenaLng", iAddTrainView.getSuLng());
        map.put("suArenaLat", iAddTrainView.getSuLat());
        map.put("suCity", iAddTrainView.getSuCity());
        map.put("suProvince", iAddTrainView.getSuProvince());
        map.put("suAddress", iAddTrainView.getSuAddress());
        map.put("suEndTime", iAddTrainView.getSuEndTime());
        if (!StringUtils.isEmpty(iAddTrainView.getAssisTant())) {
            map.put("assistant", iAddTrainView.getAssisTant());
        }
        map.put("suDetails", iAddTrainView.getSuDetails());
        map.put("suPackage", iAddTrainView.getSuPackage());
        HttpMethods.getInstance().appAddSubject(map, new ProgressSubscriber<BaseBean>(iAddTrainView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                // Code "1" shows a success toast and closes the screen via finsh; any other code
                // shows the server's msg.
                if (baseBean.code.equals("1")) {
                    ToastUtils.show(iAddTrainView.getContext(), "组织成功");
                    iAddTrainView.finsh();
                } else {
                    iAddTrainView.showError(baseBean.msg);
                }
            }
        }, false));
    }
}
