/*
 * Shows a customer's profile page and sends each of its rows to a detail screen through readyGo.
 * Profile data is requested from MePresenter's getInformation on every resume, on event codes 512
 * and 2048 through onEventComming, and on code 524288 through the RxBus subscription made in init.
 * setInfo, the IMeView callback, fills counts, badges, visibility and label chips from a Personal.
 * UnMatch and setInfo both use two match-process record counts to decide whether hide or show is
 * called on the hosting MainActivity. The RxBus registration made in init is undone in onDestroy.
 */
package ixrovik.qiutiaozhan.ui.me;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import ixrovik.qiutiaozhan.MainActivity;
import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.Personal;
import ixrovik.qiutiaozhan.mvp.model.UnMatch;
import ixrovik.qiutiaozhan.mvp.presenter.MePresenter;
import ixrovik.qiutiaozhan.mvp.view.IMeView;
import ixrovik.qiutiaozhan.ui.base.BaseFragment;
import ixrovik.qiutiaozhan.ui.me.MyInformation.AttentionActivity;
import ixrovik.qiutiaozhan.ui.me.MyInformation.BaseBallActivity;
import ixrovik.qiutiaozhan.ui.me.MyInformation.FeedActivity;
import ixrovik.qiutiaozhan.ui.me.MyInformation.IntotalActivity;
import ixrovik.qiutiaozhan.ui.me.MyInformation.LiveActivity;
import ixrovik.qiutiaozhan.ui.me.MyInformation.MajorsActivity;
import ixrovik.qiutiaozhan.ui.me.MyInformation.MoneyActivity;
import ixrovik.qiutiaozhan.ui.me.MyInformation.MyCourseActivity;
import ixrovik.qiutiaozhan.ui.me.MyInformation.MyFansActivity;
import ixrovik.qiutiaozhan.ui.me.MyInformation.MyLevleActivity;
import ixrovik.qiutiaozhan.ui.me.MyInformation.ProfileActivity;
import ixrovik.qiutiaozhan.ui.me.MyInformation.Train.MyTrainActivity;
import ixrovik.qiutiaozhan.ui.me.MyInformation.Train.TrainOrderActivity;
import ixrovik.qiutiaozhan.ui.me.MyInformation.WantCourseActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.eventbus.RxBus;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.GlideUtils;
import ixrovik.tools.utils.StringUtils;

public class MeFragment extends BaseFragment implements IMeView{

    private String type;
    /**
     * Created in init and, if still null, in onResume, and every profile reload goes through it.
     */
    private MePresenter mePresenter;
    @Bind(R.id.iv_title_right)
    ImageView ivTitleRight;
    @OnClick(R.id.iv_title_right)
    public void clickSetting() {
        readyGo(SettingActivity.class);
    }
    @Bind(R.id.iv_majorname)
    ImageView ivMajor;
    @Bind(R.id.tv_majorname)
    TextView tvMajor;
    @Bind(R.id.me_photo)
    ImageView ivMePhoto;
    @Bind(R.id.tv_myname)
    TextView tvMeName;
    @OnClick(R.id.rl_myprofile)
    public void clickProfile(){
        readyGo(ProfileActivity.class);
    }
    @Bind(R.id.tv_myguanzhu)
    TextView tvMeguanzhu;
    @OnClick(R.id.ll_myguanzhu)
    public void clickGuanzhu(){
        readyGo(AttentionActivity.class);
    }
    @Bind(R.id.tv_myfans)
    TextView tvMeFans;
    @OnClick(R.id.ll_myfans)
    public void clickFans(){
        readyGo(MyFansActivity.class);
    }
    @Bind(R.id.tv_myage)
    TextView tvMeAge;
    /**
     * Background of the sex badge, which setInfo switches between the man and woman backgrounds.
     */
    @Bind(R.id.rl_sex)
    RelativeLayout relativeLayout;
    @Bind(R.id.iv_sex)
    ImageView ivSex;
    @Bind(R.id.ll_label)
    LinearLayout llLabel;
    @OnClick(R.id.ll_level)
    public void clickLevel(){
        readyGo(MyLevleActivity.class);
    }
    @OnClick(R.id.rl_intotal)
    public void clickIntotal(){
        readyGo(IntotalActivity.class);
    }
    @OnClick(R.id.rl_myfeed)
    public void clickMyfeed(){
        readyGo(FeedActivity.class);
    }
    @OnClick(R.id.rl_mymoney)
    public void clickMymoney(){
        readyGo(MoneyActivity.class);
    }
    @OnClick(R.id.ll_mylive)
    public void clickLive(){
        readyGo(LiveActivity.class);
    }
    @Bind(R.id.rl_record)
    RelativeLayout rlRecord;
    @OnClick(R.id.rl_record)
    public void clickRecord(){
        readyGo(RecordActivity2.class);
    }
    @OnClick(R.id.rl_mymajor)
    public void clickMymajor(){
        readyGo(MajorsActivity.class);
    }
    @OnClick(R.id.ll_mygame)
    public void clickMygame(){
        readyGo(BaseBallActivity.class);
    }
    /**
     * Shown only when InfoUtils.getID() equals "10707"; otherwise it is set to GONE.
     */
    @Bind(R.id.rl_mycourse)
    RelativeLayout rlCourse;
    @OnClick(R.id.rl_mycourse)
    public void clickWantCourse(){
        readyGo(WantCourseActivity.class);
    }
    /**
     * Its visibility follows customerType in setInfo, set to INVISIBLE for type "0".
     */
    @Bind(R.id.rl_mytrain)
    RelativeLayout rlMyTrain;
    @OnClick(R.id.rl_mytrain)
    public void clickWantTrain(){
        readyGo(MyTrainActivity.class);
    }
    @OnClick(R.id.ll_course)
    public void clickCourse(){
        readyGo(MyCourseActivity.class);
    }
    @OnClick(R.id.ll_coach)
    public void clickCoach(){
        readyGo(MyCoachListActivity.class);
    }
    /**
     * Bound to ll_mytrain, which is distinct from the rl_mytrain row that clickWantTrain handles.
     */
    @OnClick(R.id.ll_mytrain)
    public void clickTrains(){
        readyGo(TrainOrderActivity.class);
    }

    @Override
    protected int getChildLayoutId() {
        return 0;
    }

    @Override
    protected boolean isBindEventBus() {
        return true;
    }

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_my2;
    }

    @Override
    protected void init() {
        // The presenter receives this fragment as its IMeView.
        mePresenter = new MePresenter(this);
        // register returns a stream of EventCenter posts for this fragment and must be matched by
        // the unregister in onDestroy.
        Observable<EventCenter> observable = RxBus.getDefault().register(this);
        // observeOn moves delivery to the Android main thread, so UnMatch and getInformation start
        // there whatever thread posted the event.
        observable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<EventCenter>() {
            @Override
            public void call(EventCenter eventCenter) {
                // Only code 524288 is acted on here, triggering both the unread-match check and a
                // full profile reload; other codes reaching this subscription are ignored.
                if (eventCenter.getEventCode() == 524288) {
                    UnMatch();
                    mePresenter.getInformation();
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the RxBus registration made in init so the stream stops delivering to this
        // fragment.
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        // Creating the presenter here when it is null keeps getInformation from being called on a
        // null reference.
        if (mePresenter==null) {
            mePresenter = new MePresenter(this);
        }
        // Reloads the profile every time the fragment resumes, before super.onResume runs.
        mePresenter.getInformation();
        super.onResume();
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Codes 512 and 2048 both reload the profile, and since an event has one code, either
        // makes exactly one call.
        if (eventCenter.getEventCode() == 512) {
            mePresenter.getInformation();
        }
        if (eventCenter.getEventCode() == 2048) {
            mePresenter.getInformation();
        }
    }

    @Override
    public void setInfo(Personal personal) {
        // An empty level displays as "LV.1"; otherwise the level is prefixed, so "3" becomes
        // "LV.3".
        if (personal.info.customerLevel.equals("")) {
			tvLevel.setText("LV.1");
		}else {
			tvLevel.setText("LV."+personal.info.customerLevel);
		}

        // Any customerType other than "0" takes the coach branch. INVISIBLE keeps the hidden
        // views' space, unlike the GONE used for rlRecord below.
        if (!personal.info.customerType.equals("0")) {
            //教练
            ivMajor.setVisibility(View.VISIBLE);
            tvMajor.setVisibility(View.VISIBLE);
            rlMyTrain.setVisibility(View.VISIBLE);
        }else {
            //球员
            ivMajor.setVisibility(View.INVISIBLE);
            tvMajor.setVisibility(View.INVISIBLE);
            rlMyTrain.setVisibility(View.INVISIBLE);
        }

        // The head image is drawn as a circle and also saved through InfoUtils together with the
        // name on each load.
        GlideUtils.getInstance().initCircleImage(getContext(),personal.info.customerHeadimg,ivMePhoto);
        InfoUtils.savecustomerHeadimg(personal.info.customerHeadimg);
        InfoUtils.savecustomerName(personal.info.customerName);
        tvMeName.setText(personal.info.customerName);
        tvMeguanzhu.setText(personal.info.customerFollowNum+"");
        tvMeFans.setText(personal.info.customerFansNum+"");
        tvMeAge.setText(personal.info.customerAge+"");

        // Only "1" selects the man background and icon, and any other value, including an empty
        // one, falls to the woman branch.
        if (personal.info.customerSex.equals("1")) {
            //男
            relativeLayout.setBackgroundResource(R.mipmap.rl_man_bg);
            ivSex.setImageResource(R.mipmap.iv_man);
        }else {
            //女
            relativeLayout.setBackgroundResource(R.mipmap.rl_woman_bg);
            ivSex.setImageResource(R.mipmap.iv_woman);
        }

        if (InfoUtils.getID().equals("10707")) {
            rlCourse.setVisibility(View.VISIBLE);
        }else {
            rlCourse.setVisibility(View.GONE);
        }

        if (!personal.info.customerType.equals("0")) {
            //教练
            rlRecord.setVisibility(View.VISIBLE);
        }else {
            //球员
            rlRecord.setVisibility(View.GONE);
        }
        // setInfo runs on every resume and refresh event, so the chip row is cleared first;
        // otherwise chips from earlier loads would pile up.
        llLabel.removeAllViews();

        // Chips are added in order: labels, honors, then typeName. For example, two labels, one
        // honor and a typeName yield four label_item views in that order, while null or empty
        // lists add nothing.
        if (personal.info.labelList!=null&&personal.info.labelList.size()!=0) {
            for (final Personal.Labels label :personal.info.labelList ){
                View view = View.inflate(getContext(), R.layout.label_item, null);
                TextView textView=(TextView)view.findViewById(R.id.tv_label);
                textView.setText(label.labelName);
                llLabel.addView(view);
            }
        }
        if (personal.info.honorList!=null&&personal.info.honorList.size()!=0) {
            for (final Personal.honor honor :personal.info.honorList ){
                View view = View.inflate(getContext(), R.layout.label_item, null);
                TextView textView=(TextView)view.findViewById(R.id.tv_label);
                textView.setText(honor.honorName);
                llLabel.addView(view);
            }
        }
        // typeName adds a chip only when StringUtils.isEmpty reports it has content.
        if (!StringUtils.isEmpty(personal.info.typeName)) {
            View view = View.inflate(getContext(), R.layout.label_item, null);
            TextView textView=(TextView)view.findViewById(R.id.tv_label);
            textView.setText(personal.info.typeName);
            llLabel.addView(view);
        }

        // When both record counts are "0", hide is called; any other pair, such as "0" and "2",
        // calls show.
        if (personal.info.matchProcessRecordNum.equals("0")&&personal.info.dekaronMatchProcessRecordNum.equals("0")) {
            hide();
        }else {
            show();
        }

    }

	@Bind(R.id.tv_mylevel)
	TextView tvLevel;

    /**
     * Asks the server for the two match-process record counts for InfoUtils.getID(). Only when the
     * reply code is "1" does it apply the same hide/show rule as setInfo, and replies with another
     * code change nothing.
     */
    public void UnMatch(){//是否有未读消息
        HttpMethods.getInstance().appUnReadMatchProcessNum(InfoUtils.getID() ,
                new ProgressSubscriber<UnMatch>(mContext, new ProgressSubscriber.SubscriberOnNextListener<UnMatch>() {
                    @Override
                    public void onNext(UnMatch unMatch) {
                        if (unMatch.code.equals("1")) {
                            if (unMatch.info.matchProcessRecordNum.equals("0")&&unMatch.info.dekaronMatchProcessRecordNum.equals("0")) {
                                hide();
                            }else {
                                show();
                            }
                        }
                    }
                },false));
    }

    /**
     * hide and show both require the host activity to be a MainActivity, since any other host
     * makes the cast throw ClassCastException.
     */
    public void hide(){
        ((MainActivity)getActivity()).hideMePosition();
    }
    public void show(){
        ((MainActivity)getActivity()).showMeposition();
    }

}
