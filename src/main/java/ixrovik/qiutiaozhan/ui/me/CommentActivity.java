/*
 * Lets the user give a rating and a short written comment for the item named by coId, then posts
 * both to the server. init makes the rating bar copy its value into tvNum. It also limits the text
 * box to 255 characters and three lines, and makes the title-right text submit. comment checks the
 * text is not empty and sends coId, the user id, tvNum's text and the comment through HttpMethods.
 * On a success code the screen closes; otherwise the server's message is shown.
 */
package ixrovik.qiutiaozhan.ui.me;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import java.util.HashMap;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.qiutiaozhan.widget.RatingBar;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.StringUtils;
import ixrovik.tools.utils.ToastUtils;

public class CommentActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.ratingbar_comment)
    RatingBar ratingbarComment;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.et_comment)
    EditText etComment;
    /**
     * Read from the "coId" extra and sent unchanged with the comment.
     */
    private String coId;

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        coId = bundle.getString("coId");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    protected void init() {
        tvTitle.setText("评论");
        tvTitleRight.setText("发布");
        tvTitleRight.setVisibility(View.VISIBLE);
        ratingbarComment.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // The rating is kept only as tvNum's text, which comment later sends as evaluate;
                // a rating of 4.5 is stored as "4.5".
                tvNum.setText(ratingCount + "");
            }
        });
        tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                comment();
            }
        });
        // LengthFilter caps typed or pasted input at 255 characters. The watcher below also trims
        // any longer text to its first 255 characters.
        etComment.setFilters(new InputFilter[]{new InputFilter.LengthFilter(255)});
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 处理字数限制和提示
                if (s.length() > 255) {
                    ToastUtils.show(mContext, "内容超出最大限制");
                    etComment.setText(s.toString().substring(0, 255));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 超过3行的话，不输入
                if (etComment.getLineCount() > 3) {
                    String str = s.toString();
                    int cursor_start = etComment.getSelectionStart(); // 获取光标开始位置
                    int cursor_end = etComment.getSelectionEnd(); // 获取光标结束位置
                    // Example: for "abcd" with the cursor after "b" (position 2), the text becomes
                    // "a" + "cd" = "acd". A cursor at the start or end, or a selection, falls to
                    // the else branch.
                    if (cursor_start == cursor_end && cursor_start < str.length() && cursor_start >= 1) {
                        // 光标在中间时，删除光标前刚输入的字符
                        str = str.substring(0, cursor_start - 1) + str.substring(cursor_start);
                    } else {
                        // 去掉最后一个字符
                        str = str.substring(0, s.length() - 1);
                    }
                    // 更新内容显示
                    etComment.setText(str);
                    // 控制光标始终在尾部
                    etComment.setSelection(etComment.getText().length());
                }
            }
        });
    }

    private void comment() {
        // The text is checked and sent as typed, without trimming.
        if (StringUtils.isEmpty(etComment.getText().toString())) {
            ToastUtils.show(mContext, "评论不能为空");

        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("coId", coId);
            map.put("customerId", InfoUtils.getID());
            // evaluate is whatever tvNum shows at submit time, so if the rating bar was never
            // touched, the layout's initial text is sent.
            map.put("evaluate", tvNum.getText().toString());
            map.put("evaluateMsg", etComment.getText().toString());
            HttpMethods.getInstance().appCoEvaluate(map, new ProgressSubscriber(mContext, new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
                @Override
                public void onNext(BaseBean baseBean) {
                    // Only code "1" counts as success. Any other code shows the server's msg and
                    // leaves the screen open for another attempt.
                    if (baseBean.code.equals("1")) {
                        ToastUtils.show(mContext, "评价成功");
                        finish();
                    } else {
                        ToastUtils.show(mContext, baseBean.msg);
                    }
                }
            }, false));
        }
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
