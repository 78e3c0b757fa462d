/*
 * Screen for editing the list of arenas a coach works at. getBundle reads the CoachInfo extra and
 * copies its arenas into addresses. init sets up the exit callback, the map-picker button and a
 * RecyclerView whose adapter the AppointPresenter builds from coachInfo.arenaList. A point picked
 * on the map is passed to the presenter's addArena, and addArenaSuccess and delAddress are the
 * callbacks that keep addresses and the deleted-id list up to date. On leaving, through a back
 * press or rl's left-finish callback, setData returns both lists to the caller.
 */
package ixrovik.qiutiaozhan.ui.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.Address;
import ixrovik.qiutiaozhan.mvp.model.CoachInfo;
import ixrovik.qiutiaozhan.mvp.presenter.AppointPresenter;
import ixrovik.qiutiaozhan.mvp.view.IAppointView;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.qiutiaozhan.ui.fighting.MapActivity;
import ixrovik.qiutiaozhan.ui.login.LoginActivity;
import ixrovik.qiutiaozhan.widget.MyRelativeLayout;
import ixrovik.qiutiaozhan.widget.TitleBackView;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.StringUtils;
import ixrovik.tools.utils.ToastUtils;

/**
 * 预约界面
 */

public class AppointActivity extends BaseActivity implements IAppointView{
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.iv_title_right)
    ImageView ivTitleRight;
    @Bind(R.id.back_view)
    TitleBackView backView;
    @Bind(R.id.rl)
    MyRelativeLayout rl;

    /**
     * Request code that marks results coming back from MapActivity.
     */
    private static final int CHOOSE_ADDRESS = 1;

    private AppointPresenter appointPresenter;
    /**
     * Ids of deleted arenas, each followed by a comma, for example "5,9,". setData drops the last
     * comma.
     */
    private StringBuffer addressIds = new StringBuffer();
    private ArrayList<Address> addresses = new ArrayList<>();
    private CoachInfo coachInfo;

    @Override
    protected void init() {
        rl.setListener(new MyRelativeLayout.OnFinishListener() {
            @Override
            public void isLeftFinish() {
                // The result is set before finish so the caller still receives it.
                setData();
                finish();
            }

            @Override
            public void isRightClick() {

            }
        });

        tvTitle.setText("添加球馆");
        ivTitleRight.setVisibility(View.VISIBLE);
        ivTitleRight.setImageResource(R.mipmap.iv_appoint);
        ivTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGoForResult(MapActivity.class,CHOOSE_ADDRESS);
            }
        });
        appointPresenter = new AppointPresenter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // coachInfo must already be set from the starting intent's "coachInfo" extra, because
        // arenaList is read from it here.
        recyclerView.setAdapter(appointPresenter.initAdapter(appointPresenter.getAddressList(coachInfo.arenaList)));
    }

    private void setData() {
        Intent intent = new Intent();
        // With no deletions the extra is an empty string. Otherwise the trailing comma is cut, so
        // "5,9," is sent as "5,9".
        if(StringUtils.isEmpty(addressIds.toString())){
            intent.putExtra("addressIds","");
        }else{
            intent.putExtra("addressIds",addressIds.toString().substring(0,addressIds.toString().length()-1));
        }
        intent.putExtra("addresses",addresses);
        setResult(RESULT_OK,intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHOOSE_ADDRESS && resultCode == RESULT_OK) {
            // Only a null poiItem is guarded against. The result intent itself is expected to
            // carry extras.
            PoiItem poiItem = (PoiItem) data.getExtras().getParcelable("poiItem");
            if (poiItem != null) {
                appointPresenter.addArena(poiItem);
            }
        }
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundle(Bundle extras) {
        coachInfo = (CoachInfo) extras.getSerializable("coachInfo");
        // Each Arena becomes an Address, with coArena as its address text and the same id. A
        // missing list or an empty one leaves addresses empty.
        if(coachInfo!=null&&coachInfo.arenaList!=null&&coachInfo.arenaList.size()!=0){
            for(CoachInfo.Arena arena:coachInfo.arenaList){
                Address address = new Address();
                address.address = arena.coArena;
                address.id = arena.id;
                addresses.add(address);
            }
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_appoint;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(mContext, msg);
    }

    @Override
    public void goLogin() {
        readyGo(LoginActivity.class);
    }

    @Override
    public void addArenaSuccess(Address address) {
        addresses.add(address);
        ToastUtils.show(mContext, "球馆添加成功");
    }


    /**
     * 删除选中的球馆
     */
    @Override
    public void delAddress(Address address) {
        // The scan does not stop at a match, so index ends on the last entry with that id, and
        // only that entry is removed.
        int index=-1;
        for(int i=0;i<addresses.size();i++){
            if(address.id.equals(addresses.get(i).id)){
                index = i;
            }
        }
        if(index!=-1){
            addresses.remove(index);
        }
        // The id is recorded as deleted even when it was not found in addresses.
        addressIds.append(address.id);
        addressIds.append(",");
    }

    @Override
    public void onBackPressed() {
        // the result has to be set before finishing, otherwise it is not delivered
        setData();
        super.onBackPressed();
    }
}
