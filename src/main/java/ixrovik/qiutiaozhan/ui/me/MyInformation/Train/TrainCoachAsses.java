/*
 * Lets the user rate a coach and leave a text opinion, then posts both together with the ids from
 * the launching intent. init shows the coach's photo and name, keeps evaluate updated from the
 * rating bar, limits the opinion box, and sends the form through Issue() when ivIssue is tapped.
 * On a success code the screen closes; otherwise it stays open with a toast.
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
import ixrovik.tools.utils.GlideUtils;
import ixrovik.tools.utils.StringUtils;
import ixrovik.tools.utils.ToastUtils;

public class TrainCoachAsses extends BaseActivity {
  @Bind(R.id.tv_title) TextView tvTitle;
  @Bind(R.id.edit_opinion) EditText etOpinion;
  @Bind(R.id.coach_rb) RatingBar coachRb;
  @Bind(R.id.iv_issue) ImageView ivIssue;
  @Bind(R.id.iv_pic) ImageView ivPic;
  @Bind(R.id.tv_name) TextView tvName;
  @Bind(R.id.tv_rating) TextView tvRating;
  private String suId;
  private String suJoinInfoId;
  private String img;
  private String name;
  /**
   * Last rating as text; for example, 4.0f becomes "4.0". It stays null until the rating bar
   * reports a change.
   */
  private String evaluate;

  @Override protected boolean isBindEventBus() {
    return false;
  }

  @Override protected void getBundle(Bundle bundle) {
    suId = bundle.getString("suId");
    suJoinInfoId = bundle.getString("suJoinInfoId");
    img = bundle.getString("img");
    name = bundle.getString("name");
  }

  @Override protected int getContentLayoutId() {
    return R.layout.activity_train_coach_asses;
  }

  @Override protected void init() {
    tvTitle.setText("发布评分");
    GlideUtils.getInstance().initCircleImage(this, img, ivPic);

    tvName.setText(name);

    coachRb.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
      @Override public void onRatingChange(float f) {
        // The label uses the rating truncated to int, so 3.5 shows "还不错" while evaluate still
        // sends "3.5"; a value outside 1 to 5 leaves the previous label in place.
        switch ((int) f) {
          case 1:
            tvRating.setText("差");
            break;
          case 2:
            tvRating.setText("一般");
            break;
          case 3:
            tvRating.setText("还不错");
            break;
          case 4:
            tvRating.setText("满意");
            break;
          case 5:
            tvRating.setText("非常好");
            break;
        }

        evaluate = String.valueOf(f);
      }
    });
    ivIssue.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Issue();
      }
    });

    etOpinion.addTextChangedListener(new TextWatcher() {

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Calling setText with the cut text fires this watcher again, but at exactly 225
        // characters the check no longer passes, so it stops after one extra pass.
        if (s.length() > 225) {      //225等于你想要的字数限制
          ToastUtils.show(mContext, "评论内容超出限制");
          //仍然超出的话只截取字数
          etOpinion.setText(s.toString().substring(0, 225));
        }
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void afterTextChanged(Editable s) {
        // When the text wraps past three lines, one character is removed and setText re-enters
        // this watcher, which repeats until three lines or fewer remain.
        if (etOpinion.getLineCount() > 3) {
          String str = s.toString();
          int cursorpos =
              etOpinion.getSelectionStart();//输入
          // 框中的光标位置
          int selectEnd = etOpinion.getSelectionEnd();
          // For example, "abcd" with the cursor at 2 becomes "acd"; a selection, or a cursor at
          // either end, drops the last character instead.
          if (cursorpos == selectEnd && cursorpos < str.length() && cursorpos >= 1) {//没有选中
            // 内容，并且
            // 光标的位置在字符串可操作范围内
            str = str.substring(0, cursorpos - 1) + str.substring(cursorpos);
          } else {
            str = str.substring(0, s.length() - 1);
          }
          etOpinion.setText(str);
          // setText resets the cursor, so it is placed at the end of the shortened text.
          etOpinion.setSelection(etOpinion.getText().length());
        }
      }
    });
  }

  private void Issue() {
    HashMap<String, String> hashMap = new HashMap<String, String>();
    hashMap.put("customerId", InfoUtils.getID());
    hashMap.put("suId", suId);
    hashMap.put("suJoinInfoId", suJoinInfoId);
    // If the rating bar was never changed, the request sends "5" as the rating.
    if (StringUtils.isEmpty(evaluate)) {
      hashMap.put("evaluate", "5");
    } else {
      hashMap.put("evaluate", evaluate);
    }

    hashMap.put("evaluateMsg", etOpinion.getText().toString().trim());

    HttpMethods.getInstance().appSuComment(hashMap, new ProgressSubscriber<BaseBean>(mContext,
        new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
          @Override public void onNext(BaseBean pojo) {
            // Only code "1" counts as success and closes the screen; any other code keeps the form
            // filled so the user can send it again.
            if (pojo.code.equals("1")) {
              ToastUtils.show(mContext, "评价成功");
              finish();
            } else {
              ToastUtils.show(mContext, "评价失败");
            }
          }
        }, false));
  }

  @Override protected void onEventComming(EventCenter eventCenter) {

  }
}
