/*
 * Shows a screen with three tabs (war, challenge, ball), an address label and an add button. init
 * creates the presenters, starts location, fills the label from the last stored address or "全部",
 * and shows the war tab. Tab clicks switch the indicator icons and the isShow/isChallenge flags,
 * then ask FightPresenter for the matching child fragment. Location fixes pass through
 * locationListener into CheckPresenter, and the view callbacks setCity and setLatLonPoint store
 * the results. getCity turns the label back into a city name or null.
 */
package ixrovik.qiutiaozhan.ui.fighting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.DPoint;
import com.amap.api.services.core.LatLonPoint;
import com.tbruyelle.rxpermissions.RxPermissions;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.db.AddressDao;
import ixrovik.qiutiaozhan.mvp.model.IFightView;
import ixrovik.qiutiaozhan.mvp.presenter.CheckPresenter;
import ixrovik.qiutiaozhan.mvp.presenter.FightPresenter;
import ixrovik.qiutiaozhan.mvp.view.ICheckLocationView;
import ixrovik.qiutiaozhan.ui.base.BaseFragment;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.StringUtils;

public class FightFragment extends BaseFragment implements ICheckLocationView,IFightView {
    /**
     * Request code for the address picker; onActivityResult matches the literal 1001, not this
     * field.
     */
    private static int CHOOSE_ADDRESS_SUCCESS = 1001;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_war)
    TextView tvWar;
    @Bind(R.id.iv_war)
    ImageView ivWar;
    @Bind(R.id.ll_war)
    RelativeLayout llWar;
    @Bind(R.id.tv_challenge)
    TextView tvChallenge;
    @Bind(R.id.iv_challenge)
    ImageView ivChallenge;
    @Bind(R.id.ll_challenge)
    RelativeLayout llChallenge;
    @Bind(R.id.iv_add)
    ImageView ivAdd;
    @Bind(R.id.tv_ball)
    TextView tvBall;
    @Bind(R.id.iv_ball)
    ImageView ivBall;
    private RxPermissions rxPermissions;
    private CheckPresenter checkPresenter;
    /**
     * Last point given to setLatLonPoint; null until the first call.
     */
    private DPoint dPoint;
    private FightPresenter fightPresenter;

    @Override
    protected int getChildLayoutId() {
        return 0;
    }

    @Override
    protected void init() {
        rxPermissions = new RxPermissions(getActivity());
        // checkPresenter is assigned before initLocation, and the listener returned by
        // getLocationListener forwards every fix to it.
        checkPresenter = new CheckPresenter(this);
        fightPresenter=new FightPresenter(this);
        checkPresenter.initLocation();

        AddressDao addressDao=new AddressDao(getContext());
        String str=addressDao.queryLastOne();
        addressDao.query();
        // An empty stored address shows "全部", which getCity later maps to null.
        if(!StringUtils.isEmpty(str)){
            tvAddress.setText(str);
        }else{
            tvAddress.setText("全部");
        }

        ivAdd.setImageResource(R.mipmap.add);
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add button acts only while isShow is true: the war tab opens the challenge
                // release screen and the ball tab opens the ball-game release screen. The
                // challenge tab hides it.
                if (isShow) {
                    if (isChallenge) {
                        readyGo(ReleaseChallengeActicity.class);
                    } else {
                        readyGo(ReleaseBallGamesActivity.class);
                    }
                }
            }
        });
        // Starts on the war tab, matching the initial isChallenge = true and isShow = true.
        fightPresenter.showFragment(R.id.ll_war);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops location updates so no fix reaches this fragment after it is destroyed.
        checkPresenter.destroyLocation();
    }

    /**
     * Set after the first setCity, so later location callbacks do not overwrite the address
     * label.
     */
    private boolean flag=false;

    @OnClick({R.id.rl_address, R.id.ll_war, R.id.ll_challenge,R.id.ll_ball})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.rl_address:
                Bundle bundle=new Bundle();

                readyGoForResult(LocationActivity.class, CHOOSE_ADDRESS_SUCCESS);
                break;
            case R.id.ll_war:
                // The war tab sets isChallenge so the add button opens ReleaseChallengeActicity.
                isShow=true;
                isChallenge = true;
                ivAdd.setVisibility(View.VISIBLE);
                ivWar.setVisibility(View.VISIBLE);
                ivChallenge.setVisibility(View.GONE);
                ivBall.setVisibility(View.GONE);
                fightPresenter.showFragment(R.id.ll_war);
                break;
            case R.id.ll_challenge:
                // The challenge tab clears isShow, so a tap on the hidden add button does nothing.
                isShow=false;
                isChallenge = false;
                ivAdd.setVisibility(View.GONE);
                ivChallenge.setVisibility(View.VISIBLE);
                ivWar.setVisibility(View.GONE);
                ivBall.setVisibility(View.GONE);
                fightPresenter.showFragment(R.id.ll_challenge);
                break;
            case R.id.ll_ball:
                ivAdd.setVisibility(View.VISIBLE);
                // The ball tab keeps isShow but clears isChallenge, so add opens
                // ReleaseBallGamesActivity.
                isShow=true;
                isChallenge = false;
                ivBall.setVisibility(View.VISIBLE);
                ivWar.setVisibility(View.GONE);
                ivChallenge.setVisibility(View.GONE);
                fightPresenter.showFragment(R.id.ll_ball);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    break;
            }
        }
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_fight;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public AMapLocationListener getLocationListener() {
        // The field is set at construction, so this never returns null, even before init.
        return locationListener;
    }

    @Override
    public RxPermissions getRxPermission() {
        return rxPermissions;
    }
    private String city="";
    @Override
    public void setCity(String city) {
        // city is stored on every call, but only the first call changes the label. That call
        // replaces the stored address shown by init.
        this.city=city;
        if (!flag) {
           if(!StringUtils.isEmpty(city)){
               // A trailing "市" is stripped, so "北京市" is shown as "北京". An empty city falls back
               // to InfoUtils.getArea().
               if(!city.substring(city.length() - 1, city.length()).equals("市")){
                   tvAddress.setText(city);
               }else{
                   tvAddress.setText(city.substring(0, city.length() - 1));
               }
           }else{
               tvAddress.setText(InfoUtils.getArea());
           }
            // The flag is set even when the fallback area was used.
            flag=true;
        }
    }
    private boolean flag1=false;
    @Override
    public void setLatLonPoint(LatLonPoint latLonPoint) {
        // flag1 is not set in the shown code, so each call replaces dPoint with the new latitude
        // and longitude.
        if (!flag1) {
            dPoint = new DPoint(latLonPoint.getLatitude(), latLonPoint.getLongitude());
        }
    }
    public DPoint getDPoint(){
        return dPoint;
    }
    private boolean isChallenge = true;
    private boolean isShow=true;
    @SuppressLint("CommitTransaction")
    @Override
    public FragmentTransaction getFragmentTransaction() {
        // Returns a new, uncommitted child transaction on each call; the caller must commit it.
        // The annotation silences the lint warning about that.
        return getChildFragmentManager().beginTransaction();
    }
    public String getCity(){
       // The label text is "全部" for no filter, a city without "市" after setCity, or a stored
       // address.
       String str=tvAddress.getText().toString();
        if(!StringUtils.isEmpty(str)){
            // For example, "北京市" becomes "北京", "全部" or an empty label becomes null, and any other
            // text is returned as shown.
            if(!str.substring(str.length() - 1, str.length()).equals("市")){
                if(str.equals("全部")){
                    str = null;
                }
            }else{
                str=str.substring(0, str.length() - 1);
            }
        }else{
            str=null;
        }
        return str;
    }

    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Every fix, including failed ones, is handed to checkPresenter, which decides what
            // reaches setCity and setLatLonPoint.
            checkPresenter.checkLocation(aMapLocation);
        }
    };
}
