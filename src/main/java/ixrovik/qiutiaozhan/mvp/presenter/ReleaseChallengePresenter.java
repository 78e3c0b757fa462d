/*
 * Validates and submits a new challenge match for the logged-in customer. A match time is
 * optional, but if one is given it must not be earlier than DateUtils.getFirstTimeOfDay(). The
 * city is required. Every other optional field is added only when non-empty, while fee type and
 * match type are always sent. getDay gives the number of days in a month for date pickers.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import java.util.Calendar;
import java.util.HashMap;

import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.view.IReleaseChallengeView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.DateUtils;
import ixrovik.tools.utils.StringUtils;
import ixrovik.tools.utils.ToastUtils;

public class ReleaseChallengePresenter {

    private IReleaseChallengeView iReleaseChallengeView;
    /**
     * Default date parts, with the month zero-based as in Calendar, so 0 is January.
     */
    private int mYear = 1996;
    private int mMonth = 0;
    private int mDay = 1;

    public ReleaseChallengePresenter(IReleaseChallengeView iReleaseChallengeView){
        this.iReleaseChallengeView = iReleaseChallengeView;
    }


    public void releaseChallenge() {
        HashMap<String,String> map = new HashMap<>();
        map.put("customerId", InfoUtils.getID());
        // The time check runs before the city check, so a past time is reported and the method
        // returns even when the city is also empty. An empty time skips the check.
        if(!StringUtils.isEmpty(iReleaseChallengeView.getMatchTime())){
            long millis = DateUtils.convertStr2Millis(iReleaseChallengeView.getMatchTime());
            long firstTimeOfDay = DateUtils.getFirstTimeOfDay();
            if(firstTimeOfDay>millis){
                iReleaseChallengeView.showError("比赛时间不能小于今日日期");
                return;
            }
        }
        // A missing city is shown as a toast rather than through the view's showError.
        if(StringUtils.isEmpty(iReleaseChallengeView.getMatchCity())){
            ToastUtils.show(iReleaseChallengeView.getContext(),"地址不能为空");
        }else {
            // Optional fields are left out of the map when empty, so the server gets no key
            // instead of an empty string.
            if(!StringUtils.isEmpty(iReleaseChallengeView.getMatchTime())) {
                map.put("matchTime", iReleaseChallengeView.getMatchTime());
            }
            if(!StringUtils.isEmpty(iReleaseChallengeView.getMatchArena())){
                map.put("matchArena",iReleaseChallengeView.getMatchArena());
            }
            if(!StringUtils.isEmpty(iReleaseChallengeView.getMatchArenaLat())){
                map.put("matchArenaLat",iReleaseChallengeView.getMatchArenaLat());
            }
            if(!StringUtils.isEmpty(iReleaseChallengeView.getMatchArenaLng())){
                map.put("matchArenaLng",iReleaseChallengeView.getMatchArenaLng());
            }
            if(!StringUtils.isEmpty(iReleaseChallengeView.getMatchSiteFee())){
                map.put("matchSiteFee",iReleaseChallengeView.getMatchSiteFee());
            }
            // siteFeeType and matchType are added unconditionally, whatever the view returns.
            map.put("siteFeeType",iReleaseChallengeView.getSiteFeeType());
            if(!StringUtils.isEmpty(iReleaseChallengeView.getMatchCity())){
                map.put("matchCity",iReleaseChallengeView.getMatchCity());
            }
            if(!StringUtils.isEmpty(iReleaseChallengeView.getMatchMoney())){
                map.put("matchMoney",iReleaseChallengeView.getMatchMoney());
            }
            if(!StringUtils.isEmpty(iReleaseChallengeView.getMatchMsg())){
                map.put("matchMsg",iReleaseChallengeView.getMatchMsg());
            }
            map.put("matchType",iReleaseChallengeView.getMatchType());
            HttpMethods.getInstance().appAddInvitedMatch(map,new ProgressSubscriber<BaseBean>(iReleaseChallengeView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
                @Override
                public void onNext(BaseBean baseBean) {
                    if (baseBean.code.equals("1")){
                        iReleaseChallengeView.releaseChallengeSuccess(baseBean);
                    }else {
                        iReleaseChallengeView.showError(baseBean.msg);
                    }
                }
            },false));
        }
    }

    public void initDate() {
        Calendar c = Calendar.getInstance();
        c.get(Calendar.YEAR);
        int mYear = this.mYear;
        int mMonth = this.mMonth+1;
        int mDay = this.mDay;
    }


    /**
     * Month is one-based, so 1 is January. Any year divisible by 4 counts as a leap year and gives
     * 29 for month 2; other years give 28. A value outside 1–12, such as 0 or 13, falls to the
     * default of 30.
     */
    public int getDay(int year, int month) {
        boolean isLeapYear = (year % 4 == 0);
        int day;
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
                day = isLeapYear ? 29 : 28;
                break;
            default:
                day = 30;
                break;
        }
        return day;
    }
}
