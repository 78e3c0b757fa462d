/*
 * Coach-profile editing screen listing the user's arenas and themes. The user can add up to five
 * of each through child screens, remove arenas, toggle agreement to the rules and submit. A
 * PersonalPresenter holds the lists and builds the adapters. This activity forwards clicks and
 * activity results to it and answers it through IPersonalView. Removed ids are collected in
 * comma-separated buffers and exposed through getDelArenaId and getDelThemeId without the trailing
 * comma.
 */
package ixrovik.qiutiaozhan.ui.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.decoration.SpacesItemDecoration;
import ixrovik.qiutiaozhan.mvp.model.Address;
import ixrovik.qiutiaozhan.mvp.model.CoachInfo;
import ixrovik.qiutiaozhan.mvp.model.Theme;
import ixrovik.qiutiaozhan.mvp.presenter.PersonalPresenter;
import ixrovik.qiutiaozhan.mvp.view.IPersonalView;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.qiutiaozhan.ui.fighting.MapActivity;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.StringUtils;
import ixrovik.tools.utils.ToastUtils;

public class PersonalActivity extends BaseActivity implements IPersonalView {
    @Bind(R.id.tv_title)
    TextView tvTitle;                   //标题
    @Bind(R.id.recyclerView_address)
    RecyclerView recyclerViewAddress;   //球馆列表
    @Bind(R.id.bt_address)
    Button btAddress;                   //添加球馆
    @Bind(R.id.recyclerView_theme)
    RecyclerView recyclerViewTheme;     //主题列表
    @Bind(R.id.bt_theme)
    Button btTheme;                     //添加主题
    @Bind(R.id.tv_rule)
    TextView tvRule;                    //点击跳转至协议界面
    @Bind(R.id.iv_rule)
    ImageView ivRule;                   //协议选择按钮

    private PersonalPresenter personalPresenter;
    /**
     * The two request codes let onActivityResult tell an arena pick from a new theme; they only
     * need to differ from each other.
     */
    private static final int CHOOSE_ADDRESS = 1;            //添加球馆请求码
    private static final int RELEASE_THEME_SUCCESS = 2;     //添加主题请求码
    /**
     * Holds the ids of removed themes, each followed by a comma, for example "7,9,".
     */
    private StringBuffer ThemeDelIds = new StringBuffer();  //将要删除的主题
    private StringBuffer addressIds = new StringBuffer();   //将要删除的球馆
    /**
     * Local list of arenas, filled by setData and addArenaSuccess and shrunk by delAddress. The
     * limit checks in onViewClicked use the presenter's list, not this one.
     */
    private ArrayList<Address> addresses = new ArrayList<>();   //球馆列表
    /**
     * Starts true, so ruleIsCheck reports agreement until the user taps ivRule.
     */
    private boolean flag = true;    //是否勾选协议


    @Override
    protected void init() {
        tvTitle.setText("私教");
        //创建P层
        personalPresenter = new PersonalPresenter(this);
        //加载展示初始数据
        personalPresenter.initData();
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
        return R.layout.activity_personal;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @OnClick({R.id.bt_address, R.id.bt_theme, R.id.bt_submit, R.id.iv_rule, R.id.tv_rule, R.id.iv_title_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.bt_address:   //添加球馆
                // Adding stops once the presenter's list holds exactly 5 arenas; otherwise
                // MapActivity opens and its result arrives in onActivityResult.
                if (personalPresenter.getAddressList().size() == 5) {
                    showError("最多只能添加5个场地");
                } else {
                    //进入选择球馆界面
                    readyGoForResult(MapActivity.class, CHOOSE_ADDRESS);
                }
                break;
            case R.id.bt_theme:     //添加主题
                // Themes need at least one arena first. After that, the same five-item cap applies
                // to the theme list.
                if (personalPresenter.getAddressList().size() == 0) {
                    showError("请先添加约定场地");
                } else {
                    if (personalPresenter.getThemeList().size() == 5) {
                        showError("最多只能添加5个项目");
                    } else {
                        //进入添加项目界面
                        readyGoForResult(AddProjectActivity.class, RELEASE_THEME_SUCCESS);
                    }
                }
                break;
            case R.id.iv_rule:      //协议选择
                // The image and the flag flip together: while flag is true, a tap shows the
                // unchecked image and sets flag to false, and the next tap reverses both.
                if (flag) {
                    ivRule.setImageResource(R.mipmap.check_false);
                } else {
                    ivRule.setImageResource(R.mipmap.check_true);
                }
                flag = !flag;
                break;
            case R.id.tv_rule:      //协议界面
                readyGo(CoachRuleActivity.class);
                break;
            case R.id.bt_submit:    //提交成为教练
                // submit is also called from delAddress, so a single arena removal reaches the
                // presenter without this button.
                personalPresenter.submit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //判断添加的是球馆还是主题
        if (requestCode == CHOOSE_ADDRESS) {
            if (resultCode == Activity.RESULT_OK) {
                // The map picker returns the chosen place as a Parcelable under "poiItem"; a null
                // item is ignored.
                PoiItem poiItem = (PoiItem) data.getExtras().getParcelable("poiItem");
                if (poiItem != null) {
                    //将球馆添加至集合
                    personalPresenter.addArena(poiItem);
                }
            }
        } else if (requestCode == RELEASE_THEME_SUCCESS) {
            if (resultCode == Activity.RESULT_OK) {
                // The theme arrives as a Serializable under "theme" and is handed to the presenter
                // without a null check.
                Theme theme = (Theme) data.getSerializableExtra("theme");
                //将主题添加到集合
                personalPresenter.setTheme(theme);
            }
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void goLogin() {

    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(mContext, msg);
    }


    @Override
    public void setData(CoachInfo coachInfo) {
        //初始化一下球馆Model,添加至集合
        if (coachInfo != null && coachInfo.arenaList != null && coachInfo.arenaList.size() != 0) {
            for (CoachInfo.Arena arena : coachInfo.arenaList) {
                Address address = new Address();
                address.address = arena.coArena;
                address.id = arena.id;
                addresses.add(address);
            }
        }
        //将球馆列表填充至列表
        recyclerViewAddress.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewAddress.addItemDecoration(new SpacesItemDecoration(0, 1, Color.parseColor("#ffe8e8e8")));
        // The presenter turns the arena list into its own address list for the adapter. A null
        // arenaList becomes an empty list so the adapter still receives a list.
        recyclerViewAddress.setAdapter(personalPresenter.initAddressAdapter(personalPresenter.getAddressList(coachInfo.arenaList == null ? new ArrayList<CoachInfo.Arena>() : coachInfo.arenaList)));

        //将主题列表填充至列表
        recyclerViewTheme.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewTheme.addItemDecoration(new SpacesItemDecoration(0, 1, Color.parseColor("#ffe8e8e8")));
        // A null themeList is likewise replaced by an empty list before building the theme
        // adapter.
        recyclerViewTheme.setAdapter(personalPresenter.initThemeAdapter(coachInfo.themeList == null ? new ArrayList<Theme>() : coachInfo.themeList));
    }

    /**
     * 先在集合中移除该球馆，记录其id后提交删除
     */

    @Override
    public void delAddress(Address address) {
        // The loop scans the whole list and keeps the last index whose id matches. For example,
        // ids [3,5,8] with 5 removed give index 1 and leave [3,8].
        int index = -1;
        for (int i = 0; i < addresses.size(); i++) {
            if (address.id.equals(addresses.get(i).id)) {
                index = i;
            }
        }
        if (index != -1) {
            addresses.remove(index);
        }
        // The id is recorded and submit runs even when no local entry matched; for the example
        // above the buffer becomes "5,".
        addressIds.append(address.id);
        addressIds.append(",");
        // Removing an arena submits at once, whereas theme ids only accumulate in ThemeDelIds
        // until submit is called.
        personalPresenter.submit();
    }

    @Override
    public void addArenaSuccess(Address address) {
        addresses.add(address);
        ToastUtils.show(mContext, "球馆添加成功");
    }

    @Override
    public void delThemeSuccess(Theme theme) {
        ThemeDelIds.append(theme.id);
        ThemeDelIds.append(",");
    }

    @Override
    public boolean ruleIsCheck() {
        return flag;
    }

    @Override
    public String getDelArenaId() {
        // Drops the trailing comma, so a buffer of "5,8," gives "5,8"; an empty buffer gives null.
        return StringUtils.isEmpty(addressIds.toString()) ? null : addressIds.toString().substring(0, addressIds.toString().length() - 1);
    }

    @Override
    public String getDelThemeId() {
        // Same trimming as getDelArenaId; for example, "7,9," becomes "7,9", and an empty buffer
        // gives null.
        return StringUtils.isEmpty(ThemeDelIds.toString()) ? null : ThemeDelIds.toString().substring(0, ThemeDelIds.toString().length() - 1);
    }

    @Override
    public void submitSuccess() {
        ToastUtils.show(mContext, "删除成功");
        // Clearing the arena id buffer after success keeps the next submit from sending those ids
        // again.
        addressIds.setLength(0);
    }
}
