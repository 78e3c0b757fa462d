/*
 * Loads a coach's profile for a view and sends follow requests about that coach, passing results
 * or server messages back to the view. Both calls go through HttpMethods with a ProgressSubscriber
 * and treat code "1" as success.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import java.util.HashMap;

import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.model.User;
import ixrovik.qiutiaozhan.mvp.view.ICoachInfoView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;

public class CoachInfoPresenter {
    private ICoachInfoView iCoachInfoView;
    public CoachInfoPresenter(ICoachInfoView iCoachInfoView) {
        this.iCoachInfoView = iCoachInfoView;
    }

    /**
     * customerId is the logged-in user's id, or "0" without a login, and friendId is the coach
     * from the view. On success info goes to setData; otherwise msg goes to showError.
     */
    public void initData() {
        HashMap<String,String> hashMap=new HashMap<>();
        if(InfoUtils.isLogin()){
            hashMap.put("customerId", InfoUtils.getID());
        }else{
            hashMap.put("customerId", "0");//未登入
        }
        hashMap.put("friendId", iCoachInfoView.getCoachId());
        HttpMethods.getInstance().appCoachDetails(hashMap, new ProgressSubscriber<User>(iCoachInfoView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<User>() {

            @Override
            public void onNext(User userHttpResult) {

                if(userHttpResult.code.equals("1")){
                    iCoachInfoView.setData(userHttpResult.info);
                }else {
                    iCoachInfoView.showError(userHttpResult.msg);
                }

            }
        },false));
    }

    public void changeAttention(){
        // Uses InfoUtils.getID() without checking login, paired with the id the view returns from
        // getReCustomerId.
        HttpMethods.getInstance().appCustomerFans(InfoUtils.getID(), iCoachInfoView.getReCustomerId(),new ProgressSubscriber<>(iCoachInfoView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {

            @Override
            public void onNext(BaseBean httpResult) {
                if(httpResult.code.equals("1")){
                    iCoachInfoView.changeAttentionSuccess();
                }else {
                    iCoachInfoView.showError(httpResult.msg);
                }

            }
        },false));
    }
}
