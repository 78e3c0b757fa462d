/*
 * Shows the current customer's match totals. init sets the title and calls Statistics, which asks
 * HttpMethods.appMatchStatistics for InfoUtils.getID() and fills the views when the reply arrives.
 * Results reach the screen only through onNext, and only when code equals "1".
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.adapter.IntotalPrograbar;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.StatisticsBean;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.http.ProgressSubscriber;

public class IntotalActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.tv_win)
    TextView tvWin;
    @Bind(R.id.tv_lose)
    TextView tvLose;
    @Bind(R.id.intotalprograbar)
    IntotalPrograbar intotalPrograbar;

    @Override
    protected void init() {
        tvTitle.setText("赛事统计");
        Statistics();
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundle(Bundle extras) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_me_intotal;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
    /**
     * Called from init; each call sends a new request, with the listener wrapped in a
     * ProgressSubscriber built on mContext.
     */
    public void Statistics(){
        HttpMethods.getInstance().appMatchStatistics(InfoUtils.getID(), new ProgressSubscriber<StatisticsBean>(mContext, new ProgressSubscriber.SubscriberOnNextListener<StatisticsBean>() {
            @Override
            public void onNext(StatisticsBean statistics) {
                // Any other code leaves the views unchanged.
                if (statistics.code.equals("1")){
                    tvNum.setText(statistics.info.customerTotalNum);
                    tvWin.setText(statistics.info.customerTotalVictoryNum);
                    // Losses are derived as total minus wins. For example, a total of "10" and
                    // wins of "7" show 3 lost, and the bar gets progress 7 and maximum 10.
                    tvLose.setText((Integer.parseInt(statistics.info.customerTotalNum)-Integer.parseInt(statistics.info.customerTotalVictoryNum))+"");
                    intotalPrograbar.setProgress(Integer.parseInt(statistics.info.customerTotalVictoryNum));
                    intotalPrograbar.setMaxProgress(Integer.parseInt(statistics.info.customerTotalNum));
                }
            }
        },false)

        );
    }
}
