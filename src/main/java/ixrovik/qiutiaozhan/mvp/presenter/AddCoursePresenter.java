/*
 * Drives the add-course screen through the IAddCourseView it is given. saveData uploads the chosen
 * header image and reports its public URL back, and TissueCourse validates the course form and
 * submits it. The upload is two asynchronous steps: appGetUpToken fetches an upload token, and
 * only a response whose code is "1" starts the upload of the file at getHeaderPath. TissueCourse
 * reads every value from the view at call time, so getPic must already return the uploaded
 * picture's URL for validation to pass. Beyond the view reference the presenter keeps no state.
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
import ixrovik.qiutiaozhan.mvp.view.IAddCourseView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.StringUtils;
import ixrovik.tools.utils.ToastUtils;

public class AddCoursePresenter {

    /**
     * The view supplies every form value and the Context for requests and toasts, and it receives
     * all results and errors.
     */
    private IAddCourseView iAddCourseView;

    public AddCoursePresenter(IAddCourseView iAddCourseView) {
        this.iAddCourseView = iAddCourseView;
    }

    public void saveData() {
        // A new UploadManager is created on each call, and it is final so the anonymous token
        // callback can capture it.
        final UploadManager uploadManager = new UploadManager();
        HttpMethods.getInstance().appGetUpToken(new ProgressSubscriber<Data>(iAddCourseView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<Data>() {
            @Override
            public void onNext(Data data) {
                // Any code other than "1" ends the flow here, with no upload and no message to the
                // view.
                if (data.code.equals("1")) {
                    File headerFile = new File(iAddCourseView.getHeaderPath());
                    // The upload key is the local file's name (for example photo.jpg), and the
                    // token from the previous step authorizes the put.
                    uploadManager.put(headerFile, headerFile.getName(), data.token,
                            new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo info, JSONObject response) {
                                    // Only a 200 status passes the URL to the view; any other
                                    // outcome leaves the header image unchanged and shows an error.
                                    if (info.statusCode == 200) {
                                        // The header URL is the fixed image host prefix followed
                                        // by the key, so a key of photo.jpg yields the prefix plus
                                        // "photo.jpg".
                                        String mHeadImg = "http://image.media.example/" + key;
                                        iAddCourseView.setHeaderImg(mHeadImg);
                                    } else {
                                        iAddCourseView.showError("图片上传失败，请重试");
                                    }
                                }
                            }, new UploadOptions(null, null, false,
                                    null, null));
                }
            }
        }, false));
    }

    /**
     * Checks the fields in a fixed order and stops at the first empty one, showing only that
     * field's message. For example, with a picture set but no name, the title message appears and
     * nothing after it is checked. Login is tested only once every field is filled, and a user who
     * is not logged in is sent to goLogin instead of submitting.
     */
    public void TissueCourse() {
        HashMap<String, String> map = new HashMap<>();
        if (StringUtils.isEmpty(iAddCourseView.getPic())) {
            iAddCourseView.showError("请选择图片");
        } else if (StringUtils.isEmpty(iAddCourseView.getName())) {
            iAddCourseView.showError("请选择标题");
        } else if (StringUtils.isEmpty(iAddCourseView.getCycle())) {
            iAddCourseView.showError("请选择周期");
        } else if (StringUtils.isEmpty(iAddCourseView.getCeTime())) {
            iAddCourseView.showError("请选择报名截止时间");
        } else if (StringUtils.isEmpty(iAddCourseView.getStarTime())) {
            iAddCourseView.showError("请选择开始时间");
        } else if (StringUtils.isEmpty(iAddCourseView.getEndTime())) {
            iAddCourseView.showError("请选择结束时间");
        } else if (StringUtils.isEmpty(iAddCourseView.getRess())) {
            iAddCourseView.showError("请选择开课城市");
        } else if (StringUtils.isEmpty(iAddCourseView.getCeArena())) {
            iAddCourseView.showError("球馆不能为空");
        } else if (StringUtils.isEmpty(iAddCourseView.getCeArenaLng())) {
            iAddCourseView.showError("经度不能为空");
        } else if (StringUtils.isEmpty(iAddCourseView.getCeArenaLat())) {
            iAddCourseView.showError("纬度不能为空");
        } else if (StringUtils.isEmpty(iAddCourseView.getPrice())) {
            iAddCourseView.showError("请选择课程套价");
        } else if (StringUtils.isEmpty(iAddCourseView.getDescribe())) {
            iAddCourseView.showError("请填写图文详情");
        } else if (!InfoUtils.isLogin()) {
            iAddCourseView.goLogin();
        } else {
            // The keys are the names the appAddCourse request carries, so they must stay exactly
            // as written.
            map.put("customerId", InfoUtils.getID());
            map.put("coursePic", iAddCourseView.getPic());
            map.put("courseName", iAddCourseView.getName());
            map.put("courseCycle", iAddCourseView.getCycle());
            map.put("ceTime", iAddCourseView.getCeTime());
            map.put("ceStsrtTime", iAddCourseView.getStarTime());
            map.put("ceEndTime", iAddCourseView.getEndTime());
            map.put("ceAddress", iAddCourseView.getRess());
            map.put("coursePrice", iAddCourseView.getPrice());
            map.put("courseDescribe", iAddCourseView.getDescribe());
            map.put("ceArena", iAddCourseView.getCeArena());
            // The assistant is the only optional field and is sent only when it is non-empty.
            if (!StringUtils.isEmpty(iAddCourseView.getCeAssistant())) {
                map.put("ceAssistant", iAddCourseView.getCeAssistant());
            }
            map.put("ceArenaLng", iAddCourseView.getCeArenaLng());
            map.put("ceArenaLat", iAddCourseView.getCeArenaLat());
            HttpMethods.getInstance().appAddCourse(map, new ProgressSubscriber<BaseBean>(iAddCourseView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
                @Override
                public void onNext(BaseBean baseBean) {
                    // Code "1" shows a success toast and closes the screen through finsh. Any
                    // other code shows the view's default error, without the server's message.
                    if (baseBean.code.equals("1")) {
                        ToastUtils.show(iAddCourseView.getContext(), "组织成功");
                        iAddCourseView.finsh();
                    } else {
                        iAddCourseView.showError();
                    }
                }
            }, false));
        }

    }
}
