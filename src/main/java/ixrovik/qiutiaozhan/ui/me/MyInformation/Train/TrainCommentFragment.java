/*
 * Lists training comments in a RecyclerView inside a TrainDetailsActivity. onAttach takes the
 * customer id from the host, and init creates a TrainCommentPresenter and calls initComment. The
 * ITrainCommentView methods let that presenter read the id, install the list adapter and open a
 * commenter's profile.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation.Train;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.zhy.adapter.recyclerview.CommonAdapter;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.CoachComment;
import ixrovik.qiutiaozhan.mvp.presenter.TrainCommentPresenter;
import ixrovik.qiutiaozhan.mvp.view.ITrainCommentView;
import ixrovik.qiutiaozhan.ui.base.BaseFragment;
import ixrovik.qiutiaozhan.ui.home.UserDetailActivity;
import ixrovik.tools.eventbus.EventCenter;

public class TrainCommentFragment extends BaseFragment implements ITrainCommentView {
    @Bind(R.id.comment_recyclerview)
    RecyclerView recyclerView;
    private String customerId;
    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_train_comment;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected int getChildLayoutId() {
        return 0;
    }

    @Override
    protected void init() {
        TrainCommentPresenter presenter =new TrainCommentPresenter(this);
        presenter.initComment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        customerId = ((TrainDetailsActivity)activity).reCustomerId();
    }

    @Override
    public void setAdapter(CommonAdapter<CoachComment> adapter) {
        // Nested scrolling is disabled and the size is marked fixed, so changes to the adapter's
        // content do not resize the RecyclerView itself.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public String getReCustomerId() {
        return customerId;
    }

    @Override
    public void setClickItem(CoachComment pojo, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("customerId",pojo.customerId);
        readyGo(UserDetailActivity.class,bundle);
    }
}
