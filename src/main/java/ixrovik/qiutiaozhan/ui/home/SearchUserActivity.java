/*
 * Searches users by name, with paging and pull-to-refresh handled through the inherited list base
 * class and SearchUserPresenter. Each text change resets page to 1 and clears the presenter's
 * data, then either runs a new search or shows the emptied list. loadData runs the same search,
 * and getEtName, getPage and getRows expose the query, page and row count as strings for the
 * presenter. A layout listener on the window keeps flag up to date so the back button closes the
 * soft keyboard only when it appears open. The type read from the launching bundle decides whether
 * a tapped user goes back to the caller or opens in UserDetailActivity.
 */
package ixrovik.qiutiaozhan.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.List;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.User;
import ixrovik.qiutiaozhan.mvp.presenter.SearchUserPresenter;
import ixrovik.qiutiaozhan.mvp.view.ISearchUserView;
import ixrovik.qiutiaozhan.ui.base.BasePullToRefreshActivity;
import ixrovik.qiutiaozhan.ui.me.AssistantActivity;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.StringUtils;
import ixrovik.tools.utils.ToastUtils;

public class SearchUserActivity extends BasePullToRefreshActivity<User.info> implements ISearchUserView {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.iv_del)
    ImageView ivDel;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.iv)
    ImageView iv;
    @Bind(R.id.tv)
    TextView tv;
    @Bind(R.id.rl_empty)
    RelativeLayout rlEmpty;
    private SearchUserPresenter searchUserPresenter;
    private String type;
    /**
     * Written only by the listener in checkKeyboard. True means the last layout showed the
     * window's bottom inside the visible frame, which is read as the keyboard being closed.
     */
    private boolean flag;

    @Override
    protected void init() {
        super.init();
        // Registers the listener before any text is typed, so flag is current by the time the back
        // button is pressed.
        checkKeyboard();
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // flag is false while the keyboard looks open, and also before two non-zero
                // layouts have been seen. In either case the keyboard is hidden before the screen
                // finishes.
                if (!flag){
                    closeKeyboard();
                }
                SearchUserActivity.this.finish();
            }
        });
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.setText("");
                ivDel.setVisibility(View.GONE);
            }
        });
        searchUserPresenter = new SearchUserPresenter(this);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit restarts paging at the first page, so a new query never continues the
                // old query's page count.
                page = 1;
                if (!StringUtils.isEmpty(s.toString())) {
                    // The old results are cleared before the new search, so earlier matches are
                    // not mixed into the new list.
                    searchUserPresenter.cleanData();
                    searchUserPresenter.searchUser();
                    ivDel.setVisibility(View.VISIBLE);
                } else {
                    searchUserPresenter.cleanData();
                    // With no query nothing is searched. The cleared data is pushed to the list
                    // instead.
                    searchUserPresenter.notifyData();
                    ivDel.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Text and image for the empty-result panel, which pullToRefreshFail makes visible. The
        // message says no matching results were found.
        tv.setText("没有找到相应的结果");
        iv.setImageResource(R.mipmap.iv_empty_search);
    }

    public void checkKeyboard(){
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right,
                                       int bottom, int oldLeft, int oldTop,
                                       int oldRight, int oldBottom) {
                //判断窗口可见区域大小
                Rect r = new Rect();
                //获取当前界面可视部分
                SearchUserActivity.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                // Example: with bottom 1920 and a visible frame bottom of 1920, the difference is
                // 0, so flag becomes true. With the keyboard up the frame bottom might be 1100,
                // giving 820, so flag becomes false. A zero bottom on either layout also gives
                // false.
                if (bottom != 0 && oldBottom != 0 && bottom - r.bottom <= 0) {
                    flag = true;
                } else {
                    flag = false;
                }
            }
        });
    }


    @Override
    protected void loadData() {
        searchUserPresenter.searchUser();
    }

    private void closeKeyboard(){
        // peekDecorView returns null when the window has no decor view yet, and then there is no
        // token to hide the keyboard from.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void show(){
        InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // SHOW_FORCED is used so the keyboard is shown even though the show is not triggered by
        // the user touching the field.
        inputmanger.showSoftInput(etSearch, InputMethodManager.SHOW_FORCED);
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        // Compared against AssistantActivity.SEARCH_TYPE_CODE in setOnItemClick. A null or
        // different value makes taps open the detail screen.
        type = bundle.getString(AssistantActivity.SEARCH_TYPE);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_search_user;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public String getEtName() {
        return etSearch.getText().toString().trim();
    }

    @Override
    public String getPage() {
        // page and rows are inherited counters sent as strings, so page 1 becomes "1".
        return page+"";
    }

    @Override
    public String getRows() {
        return rows+"";
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(this,msg);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void loadMoreComplete() {
        // Tells the pull-to-refresh view that loading has finished. stopLoadMore below instead
        // stops the current load-more with a false flag.
        xRefreshView.setLoadComplete(true);
    }

    @Override
    public void stopLoadMore() {
        xRefreshView.stopLoadMore(false);
    }

    @Override
    public void setAdapter(CommonAdapter<User.info> commonAdapter) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(commonAdapter);
    }

    @Override
    public void setOnItemClick(User.info info) {
        Bundle bundle = new Bundle();
        Intent intent ;
        bundle.putString("customerId",info.customerId);
        bundle.putSerializable("info",info);
        // The constant comes first, so a null type falls through to readyGo instead of throwing.
        // The bundle carries both the customerId string and the whole info object.
        if (AssistantActivity.SEARCH_TYPE_CODE.equals(type)) {
            intent = new Intent();
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
            return;
        }
        readyGo(UserDetailActivity.class,bundle);
    }

    @Override
    public void loadMoreSuccess(List<User.info> list) {
        super.loadMoreSuccess(list);
    }

    @Override
    public void pullToRefreshSuccess() {
        super.pullToRefreshSuccess();
        rlEmpty.setVisibility(View.GONE);
        // After a successful refresh the empty panel is hidden, and focus and the keyboard return
        // to the search field so typing can continue.
        etSearch.requestFocus();
        show();
    }

    @Override
    public void pullToRefreshFail() {
        super.pullTorefreshFail();
        // A failed refresh shows the empty-result panel in place of the list.
        rlEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadMoreFail() {
        super.loadMoreFail();
    }
}
