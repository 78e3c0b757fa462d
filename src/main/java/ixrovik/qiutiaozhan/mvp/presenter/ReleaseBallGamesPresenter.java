/*
 * Drives the form for publishing a ball game. It offers two bottom-panel wheel pickers, one for
 * the refund rule and one for a number from 1 to 8, plus a date-time picker for the start time. It
 * also validates the form and posts it to the server. Each wheel panel is inflated once and
 * cached. Its wheel listener stores the selected position in a field that the OK button reads
 * later. initDatePicker must run before showStartTime, because only it creates the picker.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.view.IReleaseBallGamesView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.qiutiaozhan.widget.wheel.ArrayWheelAdapter;
import ixrovik.qiutiaozhan.widget.wheel.OnWheelChangedListener;
import ixrovik.qiutiaozhan.widget.wheel.WheelView;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.DateUtils;
import ixrovik.tools.utils.StringUtils;
import ixrovik.tools.widget.CustomDatePicker;

public class ReleaseBallGamesPresenter {
    private IReleaseBallGamesView iReleaseBallGamesView;
    /**
     * Cached panel for the 1–8 number wheel, created on the first initTimeView call.
     */
    private View ageView;
    private CustomDatePicker customDatePicker;
    /**
     * Wheel position in strings. It stays 0 until the user scrolls, so OK without scrolling picks
     * "1".
     */
    private int index;
    /**
     * Backing list for the number wheel, filled by getTimeData and read by the OK handler.
     */
    private ArrayList<String> strings;
    private View refundRuleView;
    /**
     * Selected position in refundRuleStrings, 0 until the wheel changes.
     */
    private int refunRuleIndex;
    private String[] refundRuleStrings;

    public ReleaseBallGamesPresenter(IReleaseBallGamesView iReleaseBallGamesView){
        this.iReleaseBallGamesView = iReleaseBallGamesView;
    }
    /**
     * Inflates the shared picker layout on the first call only and wires OK and Cancel, which both
     * hide the bottom container. Every call shows the container and returns the same cached view.
     * OK reports the selected rule text and its index.
     */
    public View initRefundRule(){
        if(refundRuleView==null){
            refundRuleView = View.inflate(iReleaseBallGamesView.getContext(), R.layout.age_view,null);
            TextView ivOk = (TextView) refundRuleView.findViewById(R.id.tv_ok);
            TextView ivCancel = (TextView) refundRuleView.findViewById(R.id.tv_cancel);
            ivOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    iReleaseBallGamesView.getLLBottom().setVisibility(View.INVISIBLE);
                    iReleaseBallGamesView.clickRefundRuleOk(refundRuleStrings[refunRuleIndex],refunRuleIndex);
                }
            });
            ivCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    iReleaseBallGamesView.getLLBottom().setVisibility(View.INVISIBLE);
                }
            });
            WheelView wheelAge = (WheelView) refundRuleView.findViewById(R.id.wheelView_age);
            // Two visible items, one for each refund rule.
            wheelAge.setVisibleItems(2);
            wheelAge.setViewAdapter(new ArrayWheelAdapter<String>(iReleaseBallGamesView.getContext(), getRefundRuleData()));
            // The wheel starts at item 0 and refunRuleIndex also starts at 0. The change listener
            // only fires on a scroll, so these two must agree for OK to report the item shown.
            wheelAge.setCurrentItem(0);
            wheelAge.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    refunRuleIndex = newValue;
                }
            });
        }
        iReleaseBallGamesView.getLLBottom().setVisibility(View.VISIBLE);
        return refundRuleView;
    }

    /**
     * Fills the field that the OK handler indexes into, so it has to run during panel setup,
     * before any OK click.
     */
    private String[] getRefundRuleData() {
        refundRuleStrings = new String[2];
        refundRuleStrings[0] = "不支持退款";
        refundRuleStrings[1] = "开始前两小时支持退款";
        return refundRuleStrings;
    }

    /**
     * Same pattern as initRefundRule, using a five-row wheel over the number list and reporting
     * the selected string through clickOk.
     */
    public View initTimeView(){
        if(ageView == null){
            ageView = View.inflate(iReleaseBallGamesView.getContext(), R.layout.age_view,null);
            TextView ivOk = (TextView) ageView.findViewById(R.id.tv_ok);
            TextView ivCancel = (TextView) ageView.findViewById(R.id.tv_cancel);
            ivOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    iReleaseBallGamesView.getLLBottom().setVisibility(View.INVISIBLE);
                    iReleaseBallGamesView.clickOk(strings.get(index));
                }
            });
            ivCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    iReleaseBallGamesView.getLLBottom().setVisibility(View.INVISIBLE);
                }
            });
            WheelView wheelAge = (WheelView) ageView.findViewById(R.id.wheelView_age);
            wheelAge.setVisibleItems(5);
            wheelAge.setViewAdapter(new ArrayWheelAdapter<String>(iReleaseBallGamesView.getContext(), getTimeData()));
            wheelAge.setCurrentItem(0);
            wheelAge.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    index = newValue;
                }
            });
        }
        iReleaseBallGamesView.getLLBottom().setVisibility(View.VISIBLE);
        return ageView;
    }

    /**
     * The loop runs i from 1 to 8, giving "1" to "8". The list is kept for the OK lookup and
     * copied into an array for the adapter.
     */
    private String[] getTimeData() {
        strings = new ArrayList<>();
        for(int i = 1; i<9;i++){
            strings.add(i+"");
        }
        String[] s = new String[strings.size()];
        for(int i = 0; i<s.length;i++){
            s[i] = strings.get(i);
        }
        return s;
    }

    /**
     * The earliest selectable time is now plus 3*60*60*1000 = 10,800,000 ms, three hours ahead.
     * The latest is one calendar month after that earliest time. For example, if it is 10:00 now,
     * the range runs from 13:00 today to 13:00 on the same day next month. Calendar clamps the day
     * when the next month is shorter.
     */
    public void initDatePicker(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Date date = new Date(DateUtils.getCurrentTimeMillis()+3*60*60*1000);
        String now = sdf.format(date);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH,1);
        String monthLater = sdf.format(calendar.getTime());
        customDatePicker = new CustomDatePicker(iReleaseBallGamesView.getContext(), new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                iReleaseBallGamesView.clickStartTime(time);
            }
        }, now, monthLater);
        customDatePicker.showSpecificTime(true); // 显示时和分
        customDatePicker.setIsLoop(false); // 不允许循环滚动
    }

    /**
     * Recomputes now plus three hours at each call, so the first selection moves forward if the
     * screen stays open. It also keeps the first selection inside the range as long as the
     * picker's range was set no later than this call.
     */
    public void showStartTime(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Date date = new Date(DateUtils.getCurrentTimeMillis()+3*60*60*1000);
        String now = sdf.format(date);
        customDatePicker.show(now);
    }

    /**
     * Each required field is checked in order, and the first empty one is reported. City,
     * coordinates and the refund flag are not checked and are sent as the view returns them.
     * customerId comes from the locally stored login id. A response code of "1" calls
     * releaseGamesSuccess, and any other code shows the server's message.
     */
    public void releaseBallGames() {
        HashMap<String,String> map = new HashMap<>();
        map.put("customerId", InfoUtils.getID());
        if(StringUtils.isEmpty(iReleaseBallGamesView.getBallTitle())){
            iReleaseBallGamesView.showError("标题不能为空");
        }else if(StringUtils.isEmpty(iReleaseBallGamesView.getStartTime())){
            iReleaseBallGamesView.showError("开始时间不能为空");
        }else if(StringUtils.isEmpty(iReleaseBallGamesView.getEndTime())){
            iReleaseBallGamesView.showError("结束时间不能为空");
        }else if(StringUtils.isEmpty(iReleaseBallGamesView.getArena())){
            iReleaseBallGamesView.showError("球馆不能为空");
        }else if(StringUtils.isEmpty(iReleaseBallGamesView.getArenaCourt())){
            iReleaseBallGamesView.showError("场地不能为空");
        }else if(StringUtils.isEmpty(iReleaseBallGamesView.getPeopleNum())){
            iReleaseBallGamesView.showError("人数不能为空");
        }else if(StringUtils.isEmpty(iReleaseBallGamesView.getMoney())){
            iReleaseBallGamesView.showError("费用不能为空");
        }else if(StringUtils.isEmpty(iReleaseBallGamesView.getExplain())){
            iReleaseBallGamesView.showError("介绍不能为空");
        }else {
            map.put("buTitle",iReleaseBallGamesView.getBallTitle());
            map.put("buStartTime",iReleaseBallGamesView.getStartTime());
            map.put("buEndTime",iReleaseBallGamesView.getEndTime());
            map.put("buCity",iReleaseBallGamesView.getCity());
            map.put("buArena",iReleaseBallGamesView.getArena());
            map.put("buArenaLng",iReleaseBallGamesView.getArenaLng());
            map.put("buArenaLat",iReleaseBallGamesView.getArenaLat());
            map.put("buArenaCourt",iReleaseBallGamesView.getArenaCourt());
            map.put("buPeopleNum",iReleaseBallGamesView.getPeopleNum());
            map.put("buMoney",iReleaseBallGamesView.getMoney());
            map.put("canRefund",iReleaseBallGamesView.isCanRefund());
            map.put("buExplain",iReleaseBallGamesView.getExplain());
            HttpMethods.getInstance().appAddBureau(map,new ProgressSubscriber<BaseBean>(iReleaseBallGamesView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
                @Override
                public void onNext(BaseBean baseBean) {
                    if(baseBean.code.equals("1")){
                        iReleaseBallGamesView.releaseGamesSuccess();
                    }else {
                        iReleaseBallGamesView.showError(baseBean.msg);
                    }
                }
            },false));
        }
    }
}
