/*
 * Shows a training course's introduction: header details and countdown from a TrainIntorBean, a
 * pair of tabs with counts, and a fragment area that the presenter switches by tab. init creates
 * TrainIntorPresenter, selects the undrill fragment and requests the data with showDt; the
 * presenter reads back suId, a context and new fragment transactions through the ITrainIntorView
 * methods. show fills the header and records the base drilled count, while the public setNum and
 * setNums update the two tab counts. The suId taken from the launch extras is also what the
 * details and history screens receive.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation.Train;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.TrainIntorBean;
import ixrovik.qiutiaozhan.mvp.presenter.TrainIntorPresenter;
import ixrovik.qiutiaozhan.mvp.view.ITrainIntorView;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.DateUtils;
import ixrovik.tools.utils.MyLog;

public class TrainIntorActivity extends BaseActivity implements ITrainIntorView {
    private TrainIntorPresenter trainIntorPresenter;
    private String suId;
    /**
     * Base drilled count parsed from startNum in show; setNums adds its argument to this value.
     */
    public int numss;
    /**
     * Last drilled total written to tvDrillNum by setNums.
     */
    public int drillNums;

    @Bind(R.id.rl_undrill)
    RelativeLayout rlUndrill;
    @Bind(R.id.tv_undrill)
    TextView tvUndrill;
    @Bind(R.id.rl_drill)
    RelativeLayout rlDrill;
    @Bind(R.id.tv_drill)
    TextView tvDrill;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.iv_undrill)
    ImageView ivUndrill;
    @Bind(R.id.iv_drill)
    ImageView ivDrill;
    @Bind(R.id.iv_type)
    ImageView ivType;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.abort_time)
    TextView tvAbortTime;
    @Bind(R.id.tv_create_time)
    TextView tvCreateTime;
    @Bind(R.id.tv_cycle)
    TextView tvCycle;
    @Bind(R.id.tv_arena)
    TextView tvArena;
    @Bind(R.id.tv_undrill_num)
    TextView tvUndrillNum;
    @Bind(R.id.tv_drill_num)
    TextView tvDrillNum;
    /**
     * Resets both tabs first, then highlights this tab's label and count, shows its indicator, and
     * asks the presenter for the fragment keyed by this layout id.
     */
    @OnClick(R.id.rl_undrill)
    public void clickUndrill() {
        clean();
        tvUndrill.setTextColor(Color.parseColor("#ffffff"));
        tvUndrillNum.setTextColor(Color.parseColor("#ffffff"));
        ivUndrill.setVisibility(View.VISIBLE);
        trainIntorPresenter.showFragment(R.id.rl_undrill);
    }

    @OnClick(R.id.rl_drill)
    public void clickDrill() {
        clean();
        tvDrill.setTextColor(Color.parseColor("#ffffff"));
        tvDrillNum.setTextColor(Color.parseColor("#ffffff"));
        ivDrill.setVisibility(View.VISIBLE);
        trainIntorPresenter.showFragment(R.id.rl_drill);
    }

    /**
     * Puts both tabs in the unselected style; each tab handler calls this first so only one tab
     * ever shows as selected.
     */
    private void clean() {
        tvUndrill.setTextColor(Color.parseColor("#2ba1fe"));
        tvUndrillNum.setTextColor(Color.parseColor("#2ba1fe"));
        tvDrill.setTextColor(Color.parseColor("#2ba1fe"));
        tvDrillNum.setTextColor(Color.parseColor("#2ba1fe"));
        ivUndrill.setVisibility(View.GONE);
        ivDrill.setVisibility(View.GONE);
    }
    /**
     * Opens the course details screen for the same suId this screen was started with.
     */
    @OnClick(R.id.rl_details)
    public void clickDetails(){
        Bundle bundle=new Bundle();
        bundle.putString("suId",suId);
        readyGo(TrainDetailsActivity.class,bundle);
    }
    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundle(Bundle extras) {
        // Bundle.getString returns null when the extra is absent, and that null is then passed on
        // to the presenter and to the screens opened from here.
        suId = extras.getString("suId");
    }

    @Override
    protected void init() {
        // The undrill fragment is shown without calling clickUndrill, so the initial tab styling
        // comes from the layout itself.
        tvTitle.setText("课程介绍");
        trainIntorPresenter = new TrainIntorPresenter(this);
        // Data is requested after the fragment is selected; the header fields are filled later,
        // when show is called back.
        trainIntorPresenter.showFragment(R.id.rl_undrill);
        trainIntorPresenter.showDt();
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("历史学员");
        tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("suId",suId);
                readyGo(TrainHistoryActivity.class,bundle);
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_train_intor;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public FragmentTransaction getFragmentTransactions() {
        return getSupportFragmentManager().beginTransaction();
    }

    public String returnSuId() {
        return suId;
    }

    @Override
    public String getSuId() {
        return suId;
    }
    /**
     * Chooses the status icon for suStatus "0", "1" or "2"; any other value leaves ivType showing
     * whatever it showed before.
     */
    @Override
    public void show(TrainIntorBean trainIntor) {
        switch (trainIntor.info.suStatus){
            case "0":
                ivType.setImageResource(R.mipmap.mytrain_list_apply);
                break;
            case "1":
                ivType.setImageResource(R.mipmap.mytrain_list_down);
                break;
            case "2":
                ivType.setImageResource(R.mipmap.mytrain_list_past);
                break;

        }
        tvMoney.setText("实际收入："+trainIntor.info.totalMoney + "元");
        tvName.setText(trainIntor.info.suTitle);
        tvCreateTime.setText("创建时间："+trainIntor.info.createTime);
        tvCycle.setText("训练周期："+trainIntor.info.suTime);
        tvArena.setText("训练场馆："+trainIntor.info.suArena);
        //计算当前时间距离课程结束时间的天数
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // The countdown compares this instant with local midnight at the start of the course end
        // date.
        Long now=System.currentTimeMillis();
        MyLog.i("当前时间"+now);
        Long time = null;
        try {
            // DateFormat.parse reads only as far as the yyyy-MM-dd pattern needs, so the appended
            // time text is ignored and the result is midnight of suEndTime.
            time = format.parse(trainIntor.info.suEndTime+" 00:00:00").getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Integer division truncates toward zero. For example, with the end midnight 36 hours
        // away, dd is 1 and the label below reads 2 days, counting the end day itself.
        int dd = (int) ((time-now)/(1000*3600*24));
        String nows = DateUtils.getCurrentDataYMD();
        MyLog.i("当前时间"+nows);
        // Once the end midnight has passed, the course shows as expired, except on the end date
        // itself: when suEndTime equals today's yyyy-MM-dd string, it shows 0 days left instead.
        if (now >time){
            tvAbortTime.setText("课程已过期");
            if (trainIntor.info.suEndTime.equals(nows)) {
                tvAbortTime.setText("距离课程结束还有0天");
            }

        }else {
            tvAbortTime.setText("距离课程结束："+String.valueOf(dd+1)+"天");
        }
        tvDrillNum.setText("("+trainIntor.info.startNum+")");
        // parseInt throws NumberFormatException if startNum is not a plain integer; the label
        // above still shows the raw string.
        numss = Integer.parseInt(trainIntor.info.startNum);
    }

    /**
     * Writes the undrilled count directly, with no base value added.
     */
    public void setNum(int number){
        tvUndrillNum.setText("("+number+")");
    }
    /**
     * The total is numss plus number. Before show has run, numss is 0, so for example setNums(3)
     * shows "(3)".
     */
    public void setNums(int number){
        drillNums = numss+number;
        tvDrillNum.setText("("+drillNums+")");
    }
}
