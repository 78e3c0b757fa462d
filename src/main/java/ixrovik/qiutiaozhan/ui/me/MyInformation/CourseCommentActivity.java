/*
 * Lets the user write and publish a comment on a course. getBundle keeps the ids ceId, ceBuyInfoId
 * and reCustomerId and the course name from the extras. init labels the screen, shows the name and
 * wires the right title action to CourseCommentPresenter.Comment. The presenter receives this
 * activity as its ICourseCommentView, whose getters return those ids and the typed text, and which
 * also offers goLogin and finsh.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.presenter.CourseCommentPresenter;
import ixrovik.qiutiaozhan.mvp.view.ICourseCommentView;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.qiutiaozhan.ui.login.LoginActivity;
import ixrovik.tools.eventbus.EventCenter;

public class CourseCommentActivity extends BaseActivity implements ICourseCommentView {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.edit_comment)
    EditText etComment;
    @Bind(R.id.tv_name)
    TextView tvName;
    private CourseCommentPresenter courseCommentPresenter;
    private String ceId;
    private String ceBuyInfoId;
    private String reCustomerId;
    private String courseName;
    @Override
    protected void init() {
        tvTitle.setText("评价");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText("发布");
        courseCommentPresenter = new CourseCommentPresenter(this);
        tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                courseCommentPresenter.Comment();
            }
        });
        // Shows whatever courseName holds at this point, taken from the "name" extra in getBundle.
        tvName.setText(courseName);
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundle(Bundle extras) {
        ceId = extras.getString("ceId");
        ceBuyInfoId = extras.getString("ceBuyInfoId");
        reCustomerId = extras.getString("reCustomerId");
        courseName = extras.getString("name");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_course_comment;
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
    }

    @Override
    public void goLogin() {
        readyGo(LoginActivity.class);
    }

    @Override
    public String getCeBuyId() {
        return ceBuyInfoId;
    }

    @Override
    public String getComment() {
        // Leading and trailing whitespace is removed, so "  good  " becomes "good" and input of
        // only spaces becomes "".
        return etComment.getText().toString().trim();
    }

    @Override
    public String getCeId() {
        return ceId;
    }

    @Override
    public String getReCustomerId() {
        return reCustomerId;
    }

    @Override
    public void finsh() {
        // finsh is the view-side callback that closes this screen through finish.
        finish();
    }
}
