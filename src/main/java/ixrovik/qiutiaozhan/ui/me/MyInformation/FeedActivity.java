/*
 * Shows the feed for the customer whose id InfoUtils.getID() gives, as a paged list whose entries
 * can be opened or shared. MyFeedPresenter is created in init and reads its request values back
 * through the getters here (page, rows, customerId, topicId, circleId). It returns results through
 * setAdapter, onItemClick and the load and refresh callbacks, which are passed on to
 * BasePullToRefreshActivity. Sharing runs in two steps: clickShare stores circleId and content and
 * asks the presenter for a URL, then shareUrlSuccess stores that URL in share and opens the dialog
 * that reads share, title and content.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.andview.refreshview.XRefreshView;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.CircleNews;
import ixrovik.qiutiaozhan.mvp.presenter.MyFeedPresenter;
import ixrovik.qiutiaozhan.mvp.view.IMyFeedView;
import ixrovik.qiutiaozhan.ui.base.BasePullToRefreshActivity;
import ixrovik.qiutiaozhan.ui.home.CircleDetailActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.qiutiaozhan.utils.SharedPreferencesUtil;
import ixrovik.qiutiaozhan.utils.WXUtils;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.StringUtils;
import ixrovik.tools.utils.ToastUtils;
import ixrovik.tools.widget.ShareDialog;

public class FeedActivity extends BasePullToRefreshActivity<CircleNews.CircleNew> implements IMyFeedView{

    /**
     * Starts at 1. getPage and getRows hand page and rows to the presenter as decimal strings, so
     * 1 and 10 become "1" and "10".
     */
    public int page=1;
    //每页请求条数
    public int rows=10;

    /**
     * Read once when the activity object is created, so this instance does not see a later change
     * in InfoUtils.
     */
    private String customerId= InfoUtils.getID();

    @Bind(R.id.recycler_feed)
    RecyclerView recyclerView;
    @Bind(R.id.xRefreshView)
    XRefreshView xRefreshView;
    @Bind(R.id.iv)
    ImageView iv;
    private MyFeedPresenter myFeedPresenter;
    private String topicId;
    private String circleId;
    private String topicTitle;
    /**
     * content and share stay empty until clickShare and shareUrlSuccess fill them for the item
     * being shared.
     */
    public String content="";
    public String share="";
    /**
     * Built once at creation from the customer's name plus fixed text, and used as the share title
     * for every item.
     */
    public String title= InfoUtils.getcustomerName()+"在发球吧上说:";
    private ShareDialog shareDialog;


    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void init() {
        // WXUtils.rigist is called with this activity before the presenter starts, ahead of any
        // share from the dialog.
        WXUtils.rigist(this);
        tvTitle.setText("我的动态");
        // The presenter is created here, so loadData depends on init having run first.
        myFeedPresenter=new MyFeedPresenter(this);
        myFeedPresenter.initFeed();
    }

    @Override
    protected void loadData() {
        myFeedPresenter.initFeed();
    }

    @Override
    protected boolean isBindEventBus() {
        return true;
    }

    @Override
    protected void getBundle(Bundle extras) {
        // A key absent from extras leaves topicId or topicTitle null, and getTopicId then returns
        // null.
        topicId=extras.getString("topicId");
        topicTitle=extras.getString("topicTitle");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_myfeed;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }


    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getTopicId() {
        return topicId;
    }

    @Override
    public String getPage() {
        return page+"";
    }

    @Override
    public String getRows() {
        return rows+"";
    }

    @Override
    public String getCustomerId() {
        return customerId;
    }

    @Override
    public String getCircleId() {
        // Null until clickShare sets it from the item being shared.
        return circleId;
    }

    /**
     * 点击跳转URL
     *
     * @param string
     */
    @Override
    public void clickUrl(String string) {

    }

    /**
     * 点击话题
     *
     * @param topicId
     * @param topicTitle
     */
    @Override
    public void clickTopic(String topicId, String topicTitle) {

    }

    @Override
    public void setAdapter(CommonAdapter<CircleNews.CircleNew> adapter, ArrayList<CircleNews.CircleNew> mData) {
        // An empty result shows the null_feed image in iv; otherwise iv is hidden.
        if (mData.isEmpty()){
            iv.setImageResource(R.mipmap.null_feed);
        }else {
            iv.setVisibility(View.GONE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Pull-to-refresh is turned off here, and a new LinearLayoutManager is set each time the
        // presenter supplies an adapter.
        xRefreshView.setPullRefreshEnable(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(CircleNews.CircleNew circleNew) {
        Bundle bundle=new Bundle();
        // The whole item goes to CircleDetailActivity as a Serializable under the key circleNew.
        bundle.putSerializable("circleNew", circleNew);
        readyGo(CircleDetailActivity.class, bundle);
    }

    @Override
    public void loadMoreSuccess(CircleNews list) {
        // Unwraps the list field of the response for the base class's load-more handling.
        super.loadMoreSuccess(list.list);
    }

    @Override
    public void pullToRefreshSuccess() {
        super.pullToRefreshSuccess();
    }

    @Override
    public void pullToRefreshFail() {
        // Forwards to the base method spelled pullTorefreshFail.
        super.pullTorefreshFail();
    }

    @Override
    public void loadMoreFail() {
        super.loadMoreFail();
    }

    @Override
    public void clickShare(CircleNews.CircleNew circleNew) {
        circleId=circleNew.circleId;
        // An item with empty releaseNews shares the fixed placeholder text as content, while one
        // with text shares that text. circleId is stored first so getCircleId returns it when
        // initShareUrl runs.
        if (StringUtils.isEmpty(circleNew.releaseNews)){
            content="如图";
        }else {
            content=circleNew.releaseNews;
        }
        myFeedPresenter.initShareUrl();
    }

    @Override
    public void showError(String error) {
        ToastUtils.show(mContext,error);
    }

    @Override
    public void shareUrlSuccess(String h5Url) {
        // The URL is stored before the dialog opens because the click handler reads share when a
        // target is picked.
        share=h5Url;
        initSharePop();
    }
    private void initSharePop(){
        // The dialog and its listener are made once and reused. The listener reads share, title
        // and content at click time, so each later share uses the newest values.
        if (shareDialog==null){
            shareDialog=new ShareDialog(this, R.style.MyDialogStyleTop);
            shareDialog.setListener(new ShareDialog.ClickListener() {
                @Override
                public void start() {
                    // Sets up two entries with an empty text array and the two icons.
                    shareDialog.setImage(2,new String[]{},new int[]{R.mipmap.wechat0,R.mipmap.wechat1});
                }
                @Override
                public void click(int position) {
                    // Clears the share preference to an empty string before either share call.
                    SharedPreferencesUtil.setSpString("share", "");
                    // Position 1 calls WXUtils.share with false and position 2 with true, each
                    // passing the app icon decoded as the bitmap; any other position shares
                    // nothing.
                    switch (position) {
                        case 1: {
                            WXUtils.share(share,title,content, BitmapFactory.decodeResource(getResources(),R.mipmap.app),false);
                        }
                        break;
                        case 2: {
                            WXUtils.share(share,title,content,BitmapFactory.decodeResource(getResources(),R.mipmap.app),true);
                        }
                        break;
                    }
                }
            });
        }
        shareDialog.show();
    }
}
