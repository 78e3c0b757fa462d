/*
 * Screen for adding a theme: it shows a two-column grid of themes from ReleaseThemePresenter and
 * collects an amount, a people count and any mix of three time-of-day slots. The people-count
 * buttons act as a single choice, while the three time buttons toggle on their own. Submitting
 * hands control to the presenter, which reads the form back through the IReleaseThemeView getters
 * and answers through showError, goLogin or submitThemeSuccess. The selection lives in coPeople,
 * the forenoon/after/night strings and three boolean flags, which click keeps in step with each
 * button's look. On success the new Theme goes back to the caller with RESULT_OK.
 */
package ixrovik.qiutiaozhan.ui.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.Theme;
import ixrovik.qiutiaozhan.mvp.presenter.ReleaseThemePresenter;
import ixrovik.qiutiaozhan.mvp.view.IReleaseThemeView;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.qiutiaozhan.ui.login.LoginActivity;
import ixrovik.qiutiaozhan.widget.TitleBackView;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.StringUtils;
import ixrovik.tools.utils.ToastUtils;

public class ReleaseThemeActivity extends BaseActivity implements IReleaseThemeView {

    @Bind(R.id.back_view)
    TitleBackView backView;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    /**
     * Created in init; the submit case of click calls it, so it must exist before any button is
     * pressed.
     */
    private ReleaseThemePresenter releaseThemePresenter;

    @Bind(R.id.recyclerView_theme)
    RecyclerView recyclerViewTheme;

    @Bind(R.id.et_money)
    EditText etMoney;
    @Bind(R.id.bt_1)
    Button bt1;
    @Bind(R.id.bt_2)
    Button bt2;
    @Bind(R.id.bt_3)
    Button bt3;
    @Bind(R.id.bt_4)
    Button bt4;

    @Bind(R.id.bt_forenoon)
    Button btForenoon;
    @Bind(R.id.bt_after)
    Button btAfter;
    @Bind(R.id.bt_night)
    Button btNight;

    /**
     * Null until one of bt1 to bt4 is pressed, then "1" to "4"; getPeopleNum returns it unchanged,
     * so it may still be null at submit.
     */
    private String coPeople;
    /**
     * Each holds its code ("1", "2" or "3") while its button is checked and "" once unchecked;
     * each is null before its first press.
     */
    private String forenoon,after,night;

    /**
     * True while the matching time button shows the checked look; all start false, matching the
     * initial normal look.
     */
    private boolean forenoonIsCheck,afterIsCheck,nightIsCheck;

    @Override
    protected void getBundle(Bundle extras) {

    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_release_theme;
    }

    @Override
    protected void init() {
        // The presenter is built with this activity as its view and asked for its theme data
        // before its adapter is requested and put into a grid with a span count of 2.
        tvTitle.setText("添加主题");

       releaseThemePresenter = new ReleaseThemePresenter(this);
       releaseThemePresenter.initThemeData();

        recyclerViewTheme.setLayoutManager(new GridLayoutManager(this,2));
        recyclerViewTheme.setAdapter(releaseThemePresenter.initThemeAdapter());
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    /**
     * One handler serves eight buttons and dispatches on the view id.
     */
    @OnClick({R.id.bt_submit,R.id.bt_1,R.id.bt_2,R.id.bt_3,R.id.bt_4,R.id.bt_forenoon,R.id.bt_after,R.id.bt_night})
    public void click(View view){
        switch (view.getId()){
            case R.id.bt_submit:
                releaseThemePresenter.submit();
                break;
            case R.id.bt_1:
                // Pressing bt_3, for example, sets coPeople to "3", gives bt3 the checked image
                // and white text, and resets bt1, bt2 and bt4 to the normal image and grey text,
                // so only one count ever looks selected.
                coPeople = "1";
                bt1.setBackgroundResource(R.mipmap.iv_release_theme_people_num_check);
                bt1.setTextColor(Color.parseColor("#ffffff"));
                bt2.setBackgroundResource(R.mipmap.iv_release_theme_people_num_normal);
                bt2.setTextColor(Color.parseColor("#bdbdbd"));
                bt3.setBackgroundResource(R.mipmap.iv_release_theme_people_num_normal);
                bt3.setTextColor(Color.parseColor("#bdbdbd"));
                bt4.setBackgroundResource(R.mipmap.iv_release_theme_people_num_normal);
                bt4.setTextColor(Color.parseColor("#bdbdbd"));
                break;
            case R.id.bt_2:
                coPeople = "2";
                bt2.setBackgroundResource(R.mipmap.iv_release_theme_people_num_check);
                bt2.setTextColor(Color.parseColor("#ffffff"));
                bt1.setBackgroundResource(R.mipmap.iv_release_theme_people_num_normal);
                bt1.setTextColor(Color.parseColor("#bdbdbd"));
                bt3.setBackgroundResource(R.mipmap.iv_release_theme_people_num_normal);
                bt3.setTextColor(Color.parseColor("#bdbdbd"));
                bt4.setBackgroundResource(R.mipmap.iv_release_theme_people_num_normal);
                bt4.setTextColor(Color.parseColor("#bdbdbd"));
                break;
            case R.id.bt_3:
                coPeople = "3";
                bt3.setBackgroundResource(R.mipmap.iv_release_theme_people_num_check);
                bt3.setTextColor(Color.parseColor("#ffffff"));
                bt2.setBackgroundResource(R.mipmap.iv_release_theme_people_num_normal);
                bt2.setTextColor(Color.parseColor("#bdbdbd"));
                bt1.setBackgroundResource(R.mipmap.iv_release_theme_people_num_normal);
                bt1.setTextColor(Color.parseColor("#bdbdbd"));
                bt4.setBackgroundResource(R.mipmap.iv_release_theme_people_num_normal);
                bt4.setTextColor(Color.parseColor("#bdbdbd"));
                break;
            case R.id.bt_4:
                coPeople = "4";
                bt4.setBackgroundResource(R.mipmap.iv_release_theme_people_num_check);
                bt4.setTextColor(Color.parseColor("#ffffff"));
                bt2.setBackgroundResource(R.mipmap.iv_release_theme_people_num_normal);
                bt2.setTextColor(Color.parseColor("#bdbdbd"));
                bt3.setBackgroundResource(R.mipmap.iv_release_theme_people_num_normal);
                bt3.setTextColor(Color.parseColor("#bdbdbd"));
                bt1.setBackgroundResource(R.mipmap.iv_release_theme_people_num_normal);
                bt1.setTextColor(Color.parseColor("#bdbdbd"));
                break;
            case R.id.bt_forenoon:
                // The first press checks the button and stores "1"; a second press restores the
                // normal look and stores "", and the flag flips after either branch.
                if(!forenoonIsCheck){
                    check(btForenoon);
                    forenoon = "1";
                }else {
                    normal(btForenoon);
                    forenoon = "";
                }
                forenoonIsCheck = !forenoonIsCheck;
                break;
            case R.id.bt_after:
                if(!afterIsCheck){
                    check(btAfter);
                    after = "2";
                }else {
                    normal(btAfter);
                    after = "";
                }
                afterIsCheck = !afterIsCheck;
                break;
            case R.id.bt_night:
                if(!nightIsCheck){
                    check(btNight);
                    night = "3";
                }else {
                    // Same toggle as the other two; clearing the code before restoring the look
                    // changes nothing.
                    night = "";
                    normal(btNight);
               }
                nightIsCheck = !nightIsCheck;
                break;
        }
    }

    /**
     * 未选中背景
     * @param button
     */
    private void normal(Button button){
        // Applies the grey-text, normal-image look that bt1 to bt4 also get inline in click.
        button.setTextColor(Color.parseColor("#bdbdbd"));
        button.setBackgroundResource(R.mipmap.iv_release_theme_people_num_normal);
    }

    /**
     * 选中背景
     * @param button
     */
    private void check(Button button){
        button.setTextColor(Color.parseColor("#ffffff"));
        button.setBackgroundResource(R.mipmap.iv_release_theme_people_num_check);
    }


    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(mContext,msg);
    }

    @Override
    public void goLogin() {
        readyGo(LoginActivity.class);
    }

    @Override
    public String getThemeId() {
        // Null until setTheme has been given a non-null Theme.
        return theme != null ? theme.id : null;
    }

    @Override
    public String getEtMoney() {
        // Returns the raw, untrimmed text, which may be empty.
        return etMoney.getText().toString();
    }

    @Override
    public String getPeopleNum() {
        return coPeople;
    }

    @Override
    public String getTime() {
        // Joins the selected slot codes in a fixed order (forenoon, then after, then night),
        // skipping each value that StringUtils.isEmpty treats as empty. Example: all three checked
        // and then afternoon unchecked leaves after as "", so the result is "13".
        StringBuffer stringBuffer = new StringBuffer();
        if(!StringUtils.isEmpty(forenoon)){
            stringBuffer.append(forenoon);
        }
        if(!StringUtils.isEmpty(after)){
            stringBuffer.append(after);
        }
        if(!StringUtils.isEmpty(night)){
            stringBuffer.append(night);
        }
        return stringBuffer.toString();
    }

    @Override
    public void submitThemeSuccess(Theme theme) {
        // Puts the created theme in the "theme" extra, sets RESULT_OK and finishes, so the caller
        // gets it in its activity result.
        ToastUtils.show(mContext,"添加主题成功");
        Intent intent = new Intent();
        intent.putExtra("theme",theme);
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * Set only through setTheme and read only by getThemeId.
     */
    private Theme theme;

    @Override
    public void setTheme(Theme theme) {
        this.theme = theme;
    }
}
