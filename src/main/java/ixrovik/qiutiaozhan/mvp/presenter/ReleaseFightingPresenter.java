/*
 * Collects a match-challenge form from the view, checks that a city was entered, and posts the
 * filled-in fields to the server through HttpMethods.appAddDekaronMatch. The view supplies every
 * value and receives the outcome: a success response goes to releaseFightingSuccess, and any other
 * code shows the server message. getDay is a separate helper that returns how many days a given
 * month has.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import java.util.HashMap;

import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.view.IReleaseFightingView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.StringUtils;
import ixrovik.tools.utils.ToastUtils;

public class ReleaseFightingPresenter {
    private IReleaseFightingView iReleaseFightingView;

    public ReleaseFightingPresenter(IReleaseFightingView iReleaseFightingView) {
        this.iReleaseFightingView = iReleaseFightingView;
    }

    /**
     * Returns 31, 30, 28 or 29 for month numbers 1 to 12. Any other month number, such as 0 or 13,
     * falls to the default and gives 30. February gets 29 whenever year % 4 is 0, so year 12 gives
     * 29 and year 13 gives 28.
     */
    public int getDay(int year, int month) {
        int day = 0;
        boolean flag = false;
        switch (year % 4) {
            case 0:
                flag = true;
                break;
            default:
                flag = false;
                break;
        }

        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day = 31;
                break;
            case 2:
                day = flag ? 29 : 28;
                break;
            default:
                day = 30;
                break;
        }
        return day;
    }

    /**
     * Both ids are put into the map before validation. When the city is empty, only a toast is
     * shown and no request is sent.
     */
    public void releaseFighting() {
        HashMap<String, String> map = new HashMap<>();
        map.put("customerId", InfoUtils.getID());
        map.put("joinCustomerId", iReleaseFightingView.getJoinCustomer());
        //1.地址不能为空
        if (StringUtils.isEmpty(iReleaseFightingView.getMatchCity()))
            ToastUtils.show(iReleaseFightingView.getContext(), "地址不能为空");
        else {
            // These optional fields are added only when non-empty, so the server gets no key for a
            // blank value. By contrast, siteFeeType, matchMoney and matchMsg are put whatever the
            // view returns.
            if (!StringUtils.isEmpty(iReleaseFightingView.getMatchTime()))
                map.put("matchTime", iReleaseFightingView.getMatchTime());
            if (!StringUtils.isEmpty(iReleaseFightingView.getMatchArena()))
                map.put("matchArena", iReleaseFightingView.getMatchArena());
            if (!StringUtils.isEmpty(iReleaseFightingView.getMatchArenaLat()))
                map.put("matchArenaLat", iReleaseFightingView.getMatchArenaLat());
            if (!StringUtils.isEmpty(iReleaseFightingView.getMatchArenaLng()))
                map.put("matchArenaLng", iReleaseFightingView.getMatchArenaLng());
            if (!StringUtils.isEmpty(iReleaseFightingView.getMatchSiteFee()))
                map.put("matchSiteFee", iReleaseFightingView.getMatchSiteFee());
            map.put("siteFeeType", iReleaseFightingView.getSiteFeeType());
            if (!StringUtils.isEmpty(iReleaseFightingView.getMatchCity()))
                map.put("matchCity", iReleaseFightingView.getMatchCity());
            map.put("matchMoney", iReleaseFightingView.getMatchMoney());
            map.put("matchMsg", iReleaseFightingView.getMatchMsg());

            HttpMethods.getInstance().appAddDekaronMatch(map, new ProgressSubscriber<BaseBean>(iReleaseFightingView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
                @Override
                public void onNext(BaseBean data) {
                    // Code "1" counts as success and passes the whole response to the view; any
                    // other code hands the server's msg to showError.
                    if (data.code.equals("1")) {
                        iReleaseFightingView.releaseFightingSuccess(data);
                    } else {
                        iReleaseFightingView.showError(data.msg);
                    }
                }
            }, false));


        }

    }
}
