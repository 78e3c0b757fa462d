/*
 * Saves profile edits in two calls driven by the view. saveData gets an upload token, uploads the
 * local header image under its file name, and on status 200 gives the view the public URL; other
 * statuses are ignored. appEditInfo gathers the profile fields from the view into a form map and
 * sends it. Nothing is sent when the city is empty, and on success the customer id is stored and
 * the returned user is passed to the view.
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
import ixrovik.qiutiaozhan.mvp.view.IMyprofileView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.StringUtils;
import ixrovik.tools.utils.ToastUtils;

public class MyProfilePresenter {
    private IMyprofileView iMyprofileView;

    public MyProfilePresenter(IMyprofileView iMyprofileView) {
        this.iMyprofileView=iMyprofileView;
    }

    public void saveData() {
        final UploadManager uploadManager = new UploadManager();
        HttpMethods.getInstance().appGetUpToken(new ProgressSubscriber<Data>(iMyprofileView.getContext(),
                new ProgressSubscriber.SubscriberOnNextListener<Data>() {
                    @Override
                    public void onNext(Data data) {
                        if (data.code.equals("1")) {
                            // getHeaderPath must name a local image file; the upload key is its
                            // file name.
                            final File file = new File(iMyprofileView.getHeaderPath());
                            uploadManager.put(file, file.getName(), data.token,
                                            new UpCompletionHandler() {
                                                @Override
                                                public void complete(String key, ResponseInfo info, JSONObject response) {
                                                    if (info.statusCode== 200) {
                                                        // Public URL is a fixed image-host prefix plus the
                                                        // key returned by the upload.
                                                        String img = "http://image.cdn.example/" + key;
                                                        iMyprofileView.setHeaderImg(img);
                                                    }
                                                }
                                            }, new UploadOptions(null, null, false
                                                    , null, null));

                        }
                    }
                },false));
    }

    public void appEditInfo() {
            HashMap<String,String> map=new HashMap<>();
            map.put("customerId",iMyprofileView.getCustomerID());
            map.put("customerName",iMyprofileView.getNickName());
            // Without a new header URL from the view, the header stored by InfoUtils is sent
            // instead.
            if (!StringUtils.isEmpty(iMyprofileView.getHeaderImg())) {
                map.put("customerHeadimg",iMyprofileView.getHeaderImg());
            }else {
                map.put("customerHeadimg", InfoUtils.getcustomerHeadimg());
            }
            map.put("customerAge",iMyprofileView.getAge());
            // An empty city shows a toast and stops here, so nothing is sent.
            if (StringUtils.isEmpty(iMyprofileView.getCity())) {
                ToastUtils.show(iMyprofileView.getContext(), "城市不能为空");
            }else {
                map.put("customerCity",iMyprofileView.getCity());
                // Province, added pictures and deleted picture ids are sent only when non-empty;
                // sex and remark are always sent as the view returns them.
                if (!StringUtils.isEmpty(iMyprofileView.getProvince())){
                    map.put("customerProvince",iMyprofileView.getProvince());
                }
                map.put("customerSex",iMyprofileView.getSex());
                map.put("customerRemark",iMyprofileView.getRemark());
                if (!StringUtils.isEmpty(iMyprofileView.getAddPic())){
                    map.put("customerPic",iMyprofileView.getAddPic());
                }
                if (!StringUtils.isEmpty(iMyprofileView.getDeletePic())){
                    map.put("picId",iMyprofileView.getDeletePic());
                }
                HttpMethods.getInstance().appEditMyInfo(map, new ProgressSubscriber<User>(iMyprofileView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<User>() {
                    @Override
                    public void onNext(User user) {
                        // Only code "1" stores the id and moves on; any other code leaves the
                        // screen as it is.
                        if (user.code.equals("1")){
                            InfoUtils.saveId(iMyprofileView.getCustomerID());
                            iMyprofileView.toActivity(user);
                        }
                    }
                },false));

            }
    }
}
