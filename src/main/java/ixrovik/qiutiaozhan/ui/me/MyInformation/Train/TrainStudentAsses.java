/*
 * Lets a student rate a training course and leave a comment. init wires three listeners. The
 * rating bar records the latest star count as text, and the text watcher keeps the comment within
 * 225 characters and three lines. The publish icon sends the review only when the trimmed comment
 * is not empty. Issue posts the bundle's ids, the current user's id, the rating and the comment,
 * then closes the screen on success.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation.Train;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

/**
 * Description:  体校学生评论

 */
public class TrainStudentAsses extends BaseActivity {

    @Bind(R.id.iv_issue)
    ImageView ivIssue;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.edit_opinion)
    EditText etOpinion;
    @Bind(R.id.studen_rb)
    RatingBar studenRb;
    /**
     * Stays null until the rating bar reports a change; Issue sends 5 in its place.
     */
    private String evaluate;
    private String suId, suJoinInfoId;

    @Override
    protected void init() {
        tvTitle.setText("发布评分");
        studenRb.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {//移动星星的点击事件
                // For example, a rating of 4 is stored as the text 4.0.
                evaluate = String.valueOf(ratingCount);
            }
        });
        ivIssue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtils.isEmpty(etOpinion.getText().toString().trim())) {
                    ToastUtils.show(mContext, "请填写评论");
                } else {
                    Issue();
                }
            }
        });
        etOpinion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Text over 225 characters is cut to its first 225. setText calls this watcher
                // again, and the shortened text then passes the check.
                if (charSequence.length() > 225) {
                    ToastUtils.show(mContext, "评论内容超出限制");
                    etOpinion.setText(charSequence.toString().substring(0, 225));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // When the text spans more than three lines, one character is removed. If the
                // caret is collapsed and strictly inside the text, the character before it goes:
                // abcd with the caret at 2 becomes acd. Otherwise the last character is dropped.
                // The caret is then moved to the end.
                if (etOpinion.getLineCount() > 3) {
                    String str = editable.toString();
                    int start = etOpinion.getSelectionStart();
                    int end = etOpinion.getSelectionEnd();
                    if (start == end && start < str.length() && start >= 1) {
                        str = str.substring(0, start - 1) + str.substring(start);
                    } else {
                        str = str.substring(0, editable.length() - 1);
                    }
                    etOpinion.setText(str);
                    etOpinion.setSelection(etOpinion.getText().length());
                }
            }
        });
    }

    private void Issue() {
        HashMap<String, String> map = new HashMap<>();
        map.put("customerId", InfoUtils.getID());
        map.put("suId", suId);
        map.put("suJoinInfoId", suJoinInfoId);
        if (StringUtils.isEmpty(evaluate)) {
            map.put("evaluate", "5");
        } else {
            map.put("evaluate", evaluate);
        }
        map.put("evaluateMsg", etOpinion.getText().toString().trim());
        HttpMethods.getInstance().
                appSuEvaluate(map, new ProgressSubscriber<>(mContext, new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // Only response code 1 counts as success and finishes the activity. Any
                        // other code shows the failure toast and leaves the screen open.
                        if (baseBean.code.equals("1")) {
                            ToastUtils.show(mContext, "评价成功");
                            finish();
                        } else {
                            ToastUtils.show(mContext, "评价失败");
                        }
                    }
                }, false));
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override

    protected void getBundle(Bundle extras) {
        suId = extras.getString("suId");
        suJoinInfoId = extras.getString("suJoinInfoId");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_train_student_asses;
    }
}
