/*
 * Lists coaches in a paged, pull-to-refresh RecyclerView and filters them by a name typed into a
 * search box. init wires the back, cancel and delete buttons, gives the RecyclerView the adapter
 * from CoachListPresenter and starts the first load. After that, the text watcher restarts loading
 * from page 1 on every edit. The presenter reads the query through getCostomerName, getPage and
 * getRows and reports back through the success and fail callbacks, which hide or show the
 * empty-state layout. Tapping a row opens the coach detail screen.
 */
package ixrovik.qiutiaozhan.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import java.util.List;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.decoration.DividerItemDecoration;
import ixrovik.qiutiaozhan.mvp.model.CoachInfo;
import ixrovik.qiutiaozhan.mvp.presenter.CoachListPresenter;
import ixrovik.qiutiaozhan.mvp.view.ICoachListView;
import ixrovik.qiutiaozhan.ui.base.BasePullToRefreshActivity;
import ixrovik.qiutiaozhan.ui.login.LoginActivity;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.StringUtils;
import ixrovik.tools.utils.ToastUtils;

public class CoachListActivity extends BasePullToRefreshActivity<CoachInfo> implements ICoachListView {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private CoachListPresenter coachListPresenter;
    @Bind(R.id.iv)
    ImageView iv;//空布局图片
    @Bind(R.id.tv)
    TextView tv;//空布局文字
    @Bind(R.id.iv_del)
    ImageView ivDel;
    @Bind(R.id.et_search)
    EditText etSearch;
    /**
     * Null until the first edit; after that it holds the trimmed query or an empty string.
     * getCostomerName returns it to the presenter.
     */
    private String customerName;
    @Bind(R.id.rl_empty)
    RelativeLayout rlEmpty;

    @Override
    protected void init() {
        // The base setup runs first; the page and rows values used below are not declared in this
        // class.
        super.init();

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also fires the watcher added below, which resets customerName
                // and reloads.
                etSearch.setText("");
            }
        });
        coachListPresenter = new CoachListPresenter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(coachListPresenter.initCoachAdapter());
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1));//分割线
        // This first load happens before the text watcher is attached, so it does not set off an
        // extra reload.
        coachListPresenter.loadData();


        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etSearch.setText("");
                ivDel.setVisibility(View.GONE);
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The emptiness test uses the raw text, while the stored query is trimmed: typing
                // two spaces shows the delete icon yet searches with an empty name.
                if (!StringUtils.isEmpty(s.toString())) {
                    customerName = etSearch.getText().toString().trim();
                    ivDel.setVisibility(View.VISIBLE);
                } else {
                    customerName = "";
                    ivDel.setVisibility(View.GONE);
                }
                // Fires even when the change came from setText(""), so clearing the box reloads
                // the full list, from its first page.
                page = 1;
                coachListPresenter.loadData();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        initEmptyView();

    }

    //初始化空布局
    private void initEmptyView() {
        tv.setText("没有找到相应的结果");
        iv.setImageResource(R.mipmap.iv_empty_search);
    }


    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_coach_list;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void loadData() {
        coachListPresenter.loadData();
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
    public String getCostomerName() {
        return customerName;
    }

    @Override
    public String getPage() {
        // page and rows are numbers sent to the presenter as strings; for example, page 2 becomes
        // "2".
        return page + "";
    }

    @Override
    public String getRows() {
        return rows + "";
    }

    @Override
    public void pullToRefreshSuccess() {
        super.pullToRefreshSuccess();
        rlEmpty.setVisibility(View.GONE);
    }

    @Override
    public void loadMoreSuccess(List<CoachInfo> list) {
        super.loadMoreSuccess(list);
        rlEmpty.setVisibility(View.GONE);
    }

    /**
     * A failed refresh shows the empty-state text set in initEmptyView; a failed load-more leaves
     * that layout as it was.
     */
    @Override
    public void pullToRefreshFail() {
        super.pullTorefreshFail();
        rlEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadMoreFail() {
        super.loadMoreFail();
    }

    @Override
    public void clickItem(CoachInfo item) {
        Bundle bundle = new Bundle();
        // The coach's customerId is passed under the key friendId.
        bundle.putString("friendId", item.customerId);
        readyGo(CoachDetailActivity2.class, bundle);
    }


}
