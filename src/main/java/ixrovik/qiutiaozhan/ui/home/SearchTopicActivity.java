/*
 * Lets the user search topics by typed title, then either hands the chosen topic back to the
 * caller or opens it. init wires the back and clear buttons, creates the presenter, gives the list
 * the presenter's adapter and initial topics, and then reruns the search on each text change. The
 * presenter reads the query through getTopicTitle and reports taps through onItemClickForTopic and
 * onItemClickForCreate. The forRelease flag, taken from the launching bundle, decides whether a
 * tap returns a result and finishes or navigates to another screen.
 */
package ixrovik.qiutiaozhan.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.TopicList;
import ixrovik.qiutiaozhan.mvp.presenter.SearchTopicPersenter;
import ixrovik.qiutiaozhan.mvp.view.ISearchTopicView;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.StringUtils;
import ixrovik.tools.utils.ToastUtils;

public class SearchTopicActivity extends BaseActivity implements ISearchTopicView{

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.iv_del)
    ImageView ivDel;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private SearchTopicPersenter searchTopicPersenter;
    /**
     * True makes this screen a picker that returns the topic through setResult. False makes a tap
     * open the topic's screen instead.
     */
    private boolean forRelease;

    @Override
    protected void init() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchTopicActivity.this.finish();
            }
        });
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.setText("");
            }
        });
        searchTopicPersenter = new SearchTopicPersenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter comes from the presenter, so the presenter must be created first. initTopic
        // then fills the list before any text has been typed.
        recyclerView.setAdapter(searchTopicPersenter.initAdapter());
        searchTopicPersenter.initTopic();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text starts a fresh search and shows the clear icon. Emptying the
                // field, including through ivDel, hides the icon and puts back the presenter's
                // default data.
                if (!StringUtils.isEmpty(s.toString())){
                    searchTopicPersenter.searchTopic();
                    ivDel.setVisibility(View.VISIBLE);
                }else {
                    ivDel.setVisibility(View.GONE);
                    searchTopicPersenter.setDefaultData();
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
    protected void getBundle(Bundle bundle) {
        // Bundle.getBoolean yields false for a missing key, so a caller that omits forRelease gets
        // the navigating behaviour.
        forRelease = bundle.getBoolean("forRelease");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_search_topic;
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
        ToastUtils.show(getContext(),msg);
    }

    @Override
    public void onItemClickForTopic(TopicList.Topic topic) {
        if (forRelease){
            Intent intent = new Intent();
            // In picker mode the caller receives both the id and the title as extras, along with
            // RESULT_OK.
            intent.putExtra("topicId", topic.id);
            intent.putExtra("topicTitle", topic.topicTitle);
            setResult(RESULT_OK, intent);
            finish();
        }else {
            Bundle bundle = new Bundle();
            bundle.putString("topicId", topic.id);
            bundle.putString("topicTitle", topic.topicTitle);
            readyGo(CircleListActivity.class,bundle);
        }

    }

    @Override
    public void onItemClickForCreate(String topicTitle) {
        // Handles a typed title rather than an existing topic. Only the title travels with it,
        // because this method receives no topic id.
        if (forRelease){
            Intent intent = new Intent();
            intent.putExtra("topicTitle", topicTitle);
            setResult(RESULT_OK, intent);
            finish();
        }else {
            Bundle bundle = new Bundle();
            bundle.putString("topicTitle", topicTitle);
            // Outside picker mode a new title opens EmptyTopicActivity, while an existing topic
            // opens CircleListActivity.
            readyGo(EmptyTopicActivity.class,bundle);
        }

    }

    @Override
    public String getTopicTitle() {
        // The text is trimmed, so "  ball " is searched as "ball".
        return etSearch.getText().toString().trim();
    }
}
