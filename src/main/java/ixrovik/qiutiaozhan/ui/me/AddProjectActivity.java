/*
 * Form for adding a training project. It takes a name capped at 6 characters, a price capped at 8,
 * a free-text description, any mix of morning, afternoon and night slots (morning on at start) and
 * a rule checkbox. init creates the AddProjectPresenter and puts length limits on the two inputs.
 * Every click goes through onViewClicked, which flips the per-slot and rule flags and restyles the
 * tapped view. The IAddProjectView getters expose the current form state for the presenter, and
 * submitThemeSuccess hands the created Theme back to the caller through setResult and closes the
 * screen.
 */
package ixrovik.qiutiaozhan.ui.me;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.Theme;
import ixrovik.qiutiaozhan.mvp.presenter.AddProjectPresenter;
import ixrovik.qiutiaozhan.mvp.view.IAddProjectView;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.ToastUtils;

/**
 * 添加训练
 */

public class AddProjectActivity extends BaseActivity implements IAddProjectView{

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_price)
    EditText etPrice;
    @Bind(R.id.tv_morning)
    TextView tvMorning;
    @Bind(R.id.tv_afternoon)
    TextView tvAfternoon;
    @Bind(R.id.tv_night)
    TextView tvNight;
    @Bind(R.id.et_context)
    EditText etContext;
    @Bind(R.id.iv_rule)
    ImageView ivRule;

    private AddProjectPresenter addProjectPresenter;
    /**
     * Rule-checkbox state. It starts true, is flipped by each iv_rule tap and is reported by
     * ruleIsCheck.
     */
    private boolean flag =true;

    /**
     * Morning starts selected, so getTime returns "1" until the user changes the slots.
     */
    private boolean isCheckMorning = true,isCheckAfternoon = false,isCheckNight = false;

    @Override
    protected void init() {
        tvTitle.setText("添加训练项目");
        addProjectPresenter = new AddProjectPresenter(this);

        // LengthFilter stops typing past 6 characters. The watcher below is a second guard that
        // cuts any longer text down to its first 6.
        etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Calling setText fires onTextChanged again, but the new text is at most 6 long,
                // so this branch is not taken twice.
                if (s.length() > 6) {
                    etName.setText(s.toString().substring(0, 6));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The price field gets the same two-step cap at 8 characters. For example, a text of
        // "123456789" reaching the watcher is cut to "12345678".
        etPrice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length()>8){
                    etPrice.setText(etPrice.getText().toString().substring(0,8));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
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
        return R.layout.activity_add_project;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    /**
     * Sets only the text style. Callers set the matching background drawable separately.
     */
    @SuppressWarnings("deprecation")
    private void setAppearance(TextView textView, int resId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView.setTextAppearance(resId);
        } else {
            textView.setTextAppearance(this, resId);
        }
    }

    /**
     * setTextAppearance(int) with only a style id exists from API 23; setAppearance picks the
     * overload that the running version has.
     */
    @SuppressLint("NewApi")
    @OnClick({R.id.iv_title_left, R.id.tv_morning, R.id.tv_afternoon, R.id.tv_night, R.id.tv_rule, R.id.bt_submit,R.id.iv_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_morning:
                // A selected slot (flag true) turns gray and then becomes unselected; an
                // unselected one turns blue and then becomes selected. Starting from the defaults,
                // one tap on morning makes it gray with isCheckMorning false, and a second tap
                // restores blue with true.
                if (isCheckMorning) {
                    setAppearance(tvMorning, R.style.add_project_time_bg_gary);
                    tvMorning.setBackgroundResource(R.drawable.add_project_gray);
                } else {
                    setAppearance(tvMorning, R.style.add_project_time_bg_blue);
                    tvMorning.setBackgroundResource(R.drawable.add_project_blue);
                }
                isCheckMorning = !isCheckMorning;
                break;
            case R.id.tv_afternoon:
                if (isCheckAfternoon) {
                    setAppearance(tvAfternoon, R.style.add_project_time_bg_gary);
                    tvAfternoon.setBackgroundResource(R.drawable.add_project_gray);
                } else {
                    setAppearance(tvAfternoon, R.style.add_project_time_bg_blue);
                    tvAfternoon.setBackgroundResource(R.drawable.add_project_blue);
                }
                isCheckAfternoon = !isCheckAfternoon;
                break;
            case R.id.tv_night:
                if (isCheckNight) {
                    setAppearance(tvNight, R.style.add_project_time_bg_gary);
                    tvNight.setBackgroundResource(R.drawable.add_project_gray);
                } else {
                    setAppearance(tvNight, R.style.add_project_time_bg_blue);
                    tvNight.setBackgroundResource(R.drawable.add_project_blue);
                }
                isCheckNight = !isCheckNight;
                break;
            case R.id.tv_rule:
                // Shows the rule text screen. The checkbox state is not touched here.
                readyGo(CoachRuleActivity.class);
                break;
            case R.id.iv_rule:
                // The icon is chosen from the flag's old value before flipping. When flag is true
                // the icon switches to check_false and flag becomes false, so the icon matches the
                // new state.
                if(flag){
                    ivRule.setImageResource(R.mipmap.check_false);
                }else{
                    ivRule.setImageResource(R.mipmap.check_true);
                }
                flag = !flag;
                break;
            case R.id.bt_submit:
                // The form values are not read here. The presenter gets them through the getters
                // below.
                addProjectPresenter.submit();
                break;
        }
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

    }

    @Override
    public String getThemeId() {
        // Despite the name, this returns the trimmed project name typed by the user, not an id.
        return etName.getText().toString().trim();
    }

    @Override
    public String getEtMoney() {
        return etPrice.getText().toString().trim();
    }

    @Override
    public String getTime() {
        // Digits are appended in fixed slot order. Morning plus night gives "13", all three give
        // "123", and no slot selected gives an empty string.
        StringBuffer stringBuffer = new StringBuffer();
        if(isCheckMorning){
            stringBuffer.append("1");
        }
        if(isCheckAfternoon){
            stringBuffer.append("2");
        }
        if(isCheckNight){
            stringBuffer.append("3");
        }
        return stringBuffer.toString();
    }

    @Override
    public void submitThemeSuccess(Theme theme) {
        ToastUtils.show(mContext,"添加主题成功");
        Intent intent = new Intent();
        // The created Theme goes back under the key "theme", and RESULT_OK tells the caller that
        // the result carries it.
        intent.putExtra("theme",theme);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public String getThemeMsg() {
        return etContext.getText().toString().trim();
    }

    @Override
    public boolean ruleIsCheck() {
        // Returns the toggle's current value, which is true until the checkbox is first tapped.
        return flag;
    }
}
