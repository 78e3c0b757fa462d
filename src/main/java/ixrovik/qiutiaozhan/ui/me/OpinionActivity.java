/*
 * Feedback screen where the user types up to 100 characters and a counter shows the current
 * length. The right-hand title text acts as the submit button. On submit, non-empty input is
 * passed to a PoinionPresenter, which gets the text from this activity through getReleaseNews, and
 * the screen then closes. Empty input only shows a prompt and the screen stays open.
 */
package ixrovik.qiutiaozhan.ui.me;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.presenter.PoinionPresenter;
import ixrovik.qiutiaozhan.mvp.view.IPoinionView;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.ToastUtils;

public class OpinionActivity extends BaseActivity implements IPoinionView{

    @Bind(R.id.tv_title)
    TextView tvTitle;       //标题
    @Bind(R.id.tv_title_right)
    TextView tvRight;       //提交
    @Bind(R.id.edit_opinion)
    EditText editText;      //输入框
    @Bind(R.id.tv_opinion)
    TextView textView;      //字数显示


    @Override

    protected void init() {
        // The presenter is a final local so the click listener below can capture it; it receives
        // this activity as its view.
        final PoinionPresenter poinionPresenter=new PoinionPresenter(this);
        tvTitle.setText("意见反馈");
        tvRight.setText("提交");
        tvRight.setVisibility(View.VISIBLE);
        //点击提交意见
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The length is checked untrimmed, so input made only of spaces counts as
                // non-empty here, while getReleaseNews returns it trimmed.
                if(editText.length()>0) {
                    // Poinion runs before finish is requested, so the presenter reads the text
                    // while the activity is still alive.
                    poinionPresenter.Poinion();
                    OpinionActivity.this.finish();
                    ToastUtils.show(mContext, "我们已收到您的反馈,感谢！");
                }else{
                    ToastUtils.show(mContext,"请给一点反馈啦！");
                }
            }
        });

        //输入限制
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});

        //意见输入
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String editable = editText.getText().toString();
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
                // The counter shows the length over the cap; for example, 37 typed characters give
                // "37/100".
                textView.setText(editable.length()+"/100");
                // This warning fires on every change that leaves the text at the 100-character
                // limit.
                if(editText.length()>=100){
                    ToastUtils.show(mContext,"最多只能输入一百字");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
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
        return R.layout.setting_opinion;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }


    @Override
    public String getReleaseNews() {
        // The trimmed text is what the presenter receives as the feedback content.
        return editText.getText().toString().trim();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
