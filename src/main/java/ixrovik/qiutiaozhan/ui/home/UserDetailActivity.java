/*
 * Shows one user's profile: a picture banner, a header with stats and labels, a list of circle
 * posts or matches, and bottom actions to message, follow or challenge that user. getBundle takes
 * the user id, and init creates the presenters and requests the user info. setImg then receives
 * the user's pictures, fills the banner, attaches the list adapter and sets the follow and
 * challenge texts. The click handlers, setImg and getHeaderView all read profile values from
 * userPresenter, so they depend on the user info having arrived. Sharing takes three steps:
 * clickShare stores the post, the presenter fetches a URL, and shareUrlSuccess opens the dialog.
 */
package ixrovik.qiutiaozhan.ui.home;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.bigkoo.convenientbanner.ConvenientBanner;

import java.util.ArrayList;
import java.util.List;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.Banner;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.model.CircleNews;
import ixrovik.qiutiaozhan.mvp.model.FightingList;
import ixrovik.qiutiaozhan.mvp.model.User;
import ixrovik.qiutiaozhan.mvp.presenter.CircleNewsPresenter;
import ixrovik.qiutiaozhan.mvp.presenter.ConvenientBannerPresenter;
import ixrovik.qiutiaozhan.mvp.presenter.UserPresenter;
import ixrovik.qiutiaozhan.mvp.view.ICircleNewsView;
import ixrovik.qiutiaozhan.mvp.view.IConvenientBannerView;
import ixrovik.qiutiaozhan.mvp.view.IUserView;
import ixrovik.qiutiaozhan.ui.base.BasePullToRefreshActivity;
import ixrovik.qiutiaozhan.ui.chat.ChatActivity;
import ixrovik.qiutiaozhan.ui.fighting.ReleaseFightingActivity;
import ixrovik.qiutiaozhan.ui.login.LoginActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.qiutiaozhan.utils.SharedPreferencesUtil;
import ixrovik.qiutiaozhan.utils.UIHelper;
import ixrovik.qiutiaozhan.utils.WXUtils;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.GlideUtils;
import ixrovik.tools.utils.StringUtils;
import ixrovik.tools.utils.ToastUtils;
import ixrovik.tools.widget.ShareDialog;

/**
 * Acts as the view for three presenters at once; the paging, rows and list callbacks come from the
 * pull-to-refresh base class, typed on circle entries.
 */
public class UserDetailActivity extends BasePullToRefreshActivity<CircleNews.CircleNew> implements IConvenientBannerView,IUserView,ICircleNewsView {
    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.xRefreshView)
    XRefreshView xRefreshView;
    @Bind(R.id.ll_main)
    LinearLayout llMain;//主要UI界面
    @Bind(R.id.tv_attention)
    TextView tvAttention;//关注控件
    @Bind(R.id.tv_fighting)
    TextView tvFighting;//请教状态控件
    @Bind(R.id.tv_fans)
    TextView tvFans;//粉丝控件
    @Bind(R.id.tv_attention_top)
    TextView tvAttentionTop;//关注人数控件
    @Bind(R.id.rl_fighting)
    RelativeLayout rlFighting;//请教控件
    @Bind(R.id.iv_title_left)
    ImageView ivLeftTitle;//用户自定义标题左边的返回键等其他图标
    private ConvenientBannerPresenter convenientBannerPresenter;
    private UserPresenter userPresenter;
    /**
     * Picture URLs in the same order as customerPics, so a banner position indexes straight into
     * it when the pictures are opened full screen.
     */
    private ArrayList<String> picList = new ArrayList<>();//图片地址集合
    private boolean ischallenge = false;//是否立可发起挑战
    /**
     * Seeded from the server in setImg and then flipped locally after each successful follow call,
     * rather than read from the server again.
     */
    private boolean isFollow = false;//是否已关注
    private String customerId;//用户ID
    private CircleNewsPresenter circleNewsPresenter;//圈子和比赛列表控制器
    /**
     * true selects the circle list and false the match list; loadData and isCircleNews both read
     * it.
     */
    private boolean flag = true;//判断是显示圈子还是比赛列表
    /**
     * Returned by getData; stays null until setImg runs.
     */
    private ArrayList<User.CustomerPic> customerPics;//个人图片

    @Override
    protected void getBundle(Bundle extras) {
        // Every request and comparison on this screen is keyed on this id, so an empty one closes
        // the activity.
        customerId = extras.getString("customerId");
        if(StringUtils.isEmpty(customerId)){
            this.finish();
        }
    }

    @Override
    protected boolean isBindEventBus() {
        // Registers for bus events; they arrive in onEventComming.
        return true;
    }
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_user_detail;
    }


    @Override
    protected void init() {
        super.init();
        // The profile does not refresh on a pull-down; setImg turns this off again after it sets
        // up the list.
        xRefreshView.setPullRefreshEnable(false);
        circleNewsPresenter = new CircleNewsPresenter(this);
        userPresenter = new UserPresenter(this);//初始化
        // The result of this request feeds setImg, the header and the bottom actions.
        userPresenter.userInfo();//获取用户信息
        // flag starts true, so this first load matches what loadData would request.
        circleNewsPresenter.initCircleNews();//圈子或比赛列表
        // setImg calls this presenter, so it must exist before setImg runs.
        convenientBannerPresenter = new ConvenientBannerPresenter(this);//轮播图初始化
        // On your own profile the bar in llMain is hidden, so you cannot message, follow or
        // challenge yourself.
        if(customerId.equals(InfoUtils.getID())){//如果是自己则不显示底部UI
            llMain.setVisibility(View.GONE);
        }
        //左边返回键监听
        ivLeftTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserDetailActivity.this.finish();
            }
        });
    }

    /**
     * 标题栏返回键监听
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the action bar's Up button, which closes the screen here as the
        // custom back icon does.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void loadData() {
        // The same paging request is used for both lists; only flag decides which endpoint is
        // called.
        if(flag){
            circleNewsPresenter.initCircleNews();
        }else{
            circleNewsPresenter.initMatch();
        }
    }

    /**
     * 所有按钮的监听合集
     * @param view 控件
     */
    @OnClick({R.id.rl_message, R.id.rl_attenttion, R.id.rl_fighting,R.id.tv_fans,R.id.tv_attention_top})
    public void click(View view){
        // Single handler for all bound clicks, told apart by view id.
        switch (view.getId()){
            case R.id.rl_message:
                // Passes the peer's id, avatar and nickname from userPresenter, so the chat screen
                // opens with data from the loaded profile.
                if(InfoUtils.isLogin()){//如果已登录
                    Bundle bundle = new Bundle();
                    bundle.putString("username",customerId);//聊天对象用户ID
                    bundle.putString("headerImg",userPresenter.getHeaderImg());//聊天对象头像
                    bundle.putString("nickName",userPresenter.getNick());//聊天对象到昵称
                    readyGo(ChatActivity.class,bundle);//跳转到聊天界面
                }else{
                    goLogin();
                }
                break;
            case R.id.rl_attenttion:
                /**
                 * 设置关注或者取消关注
                 */
                if(!InfoUtils.isLogin()){//未登录
                    goLogin();
                    break;
                }
               // The same call both follows and unfollows; the server toggles the relation between
               // the logged-in id and customerId.
               HttpMethods.getInstance().appCustomerFans(InfoUtils.getID(), customerId, new ProgressSubscriber<BaseBean>(this, new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
                   @Override
                   public void onNext(BaseBean baseBean) {
                       // Only code "1" changes state; any other code leaves the text and isFollow
                       // as they were, with no message. For example, false becomes true and the
                       // text reads 已关注.
                       if(baseBean.code.equals("1")) {//1代表成功
                           isFollow = !isFollow;
                           if (isFollow) {//关注成功
                               ToastUtils.show(UserDetailActivity.this, "已关注");
                               tvAttention.setText("已关注");
                           } else {
                               tvAttention.setText("关注");
                               ToastUtils.show(UserDetailActivity.this, "取消关注");
                           }
                       }
                   }
               },false));

                break;
            case R.id.rl_fighting:
                // A value of "1" means the user is in 免战 and the tap does nothing. Otherwise the
                // opponent's id, worth, avatar and name go to the release screen together with the
                // note text.
                if(!userPresenter.getisFighting().equals("1")) {//非免战状态
                    Bundle bundle1 = new Bundle();
                    FightingList fightingList = new FightingList();
                    // Fighting is an inner class, so a FightingList instance is made only to
                    // create it.
                    FightingList.Fighting fighting = fightingList.new Fighting();
                    fighting.customerId = customerId;
                    fighting.customerWorth = userPresenter.getCustomerWorth();
                    fighting.customerHeadimg = userPresenter.getHeaderImg();
                    fighting.customerName = userPresenter.getNick();
                    bundle1.putSerializable("fighting", fighting);
                    bundle1.putString("explainNews", userPresenter.getExplainNews());//请教备注信息
                    readyGo(ReleaseFightingActivity.class, bundle1);
                }
                break;
            case R.id.tv_fans:
                // Opens the fan list of the profile's user, not of the logged-in user.
                Bundle bundle = new Bundle();
                bundle.putString("customerId",customerId);
                readyGo(FansActivity.class,bundle);
                break;
            case R.id.tv_attention_top:
                Bundle bundle2 = new Bundle();
                bundle2.putString("customerId",customerId);
                readyGo(AttentionListActivity.class,bundle2);
                break;
        }

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Code 2 carries a new comment count and code 4 a new zan count, each as an Integer for
        // the item the presenter is tracking. Code 8 tells the presenter to remove a match.
        if(eventCenter.getEventCode()==2){
            Integer commentNum = (Integer) eventCenter.getData();
            circleNewsPresenter.changeItemCommentNum(commentNum);
        }else if(eventCenter.getEventCode()==4){
            Integer zanNum = (Integer) eventCenter.getData();
            circleNewsPresenter.changeItemZanNum(zanNum);
        }else if(eventCenter.getEventCode()==8){
            circleNewsPresenter.delMatch();

        }
    }

    @Override
    public ConvenientBanner getBanner() {
        return convenientBanner;
    }

    @Override
    public ArrayList<User.CustomerPic> getData() {
        return customerPics;
    }

    @Override
    public ArrayList<Banner> getBannerData() {
        return null;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setBannerClick(Banner banner) {

    }

    /**
     * 点击轮播图事件
     * @param position 几号图片
     */
    @Override
    public void clickBanner(int position) {
        // position is the banner page, which matches the picList index because both come from
        // customerPics in the same order.
        UIHelper.showPicInPhotoView(this,picList,position);
    }

    /**
     * 设置轮播图片，然后进行相应的配置
     * @param customerPicList 用户图片集合
     */
    @Override
    public void setImg(List<User.CustomerPic> customerPicList) {
        if(customerPics==null){
            customerPics = new ArrayList<>();
        }
        // The cast needs the caller to pass an ArrayList. The field now refers to the caller's own
        // list, so the placeholder added below goes into that list too.
        customerPics = (ArrayList<User.CustomerPic>) customerPicList;
        // An empty list gets one default picture, so the banner always has a page: 0 pictures give
        // 1 page.
        if(customerPics.size()==0) {
            User user = new User();
            User.CustomerPic customerPic = user.new CustomerPic();
            customerPic.customerPic = "http://pic6.huitu.com/res/20130116/84481_20130116142820494200_1.jpg";
            customerPics.add(customerPic);
        }
        // URLs are appended in banner order, so picList index i matches banner page i.
        for(User.CustomerPic customerPic:customerPics){
            picList.add(customerPic.customerPic);
        }
        // Runs only after customerPics holds at least one entry, so the banner is never set up
        // empty.
        convenientBannerPresenter.setImg();
        xRefreshView.setPullRefreshEnable(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The list adapter is attached only here, once the user info is present.
        recyclerView.setAdapter(circleNewsPresenter.addHeader());
        // Only "N" means not followed; any other value, including empty, shows 已关注.
        if(userPresenter.getIsFollow().equals("N")){//是否已经关注
            tvAttention.setText("关注");
            isFollow = false;
        }else {
            isFollow = true;
            tvAttention.setText("已关注");
        }
        // An empty, null or any value other than "1" shows the 请教 action.
        if(!StringUtils.isEmpty(userPresenter.getisFighting())&&userPresenter.getisFighting().equals("1")) {//免战中
            tvFighting.setText("免战中");
        }else{
            tvFighting.setText("请教");
        }
    }

    /**
     * 个人信息获取失败返回
     * @param msg 错误信息
     */
    @Override
    public void showError(String msg) {
        ToastUtils.show(mContext,msg);
    }

    /**
     * 跳转到登录界面
     */
    @Override
    public void goLogin() {
        readyGo(LoginActivity.class);
    }

    @Override
    public String getCustomerId() {
        return customerId;
    }

    /**
     * 初始化头部界面
     * @return 头部View
     */
    @Override
    public View getHeaderView() {
        // A new header is inflated on each call, with no parent, and filled from userPresenter.
        View header = View.inflate(this,R.layout.user_detail_header,null);
        View view_record =header.findViewById(R.id.view_record);//胜率View
        View view_consult = header.findViewById(R.id.view_consult);//请教View
        header.findViewById(R.id.view_ball);//球局场
        ImageView iv_header = (ImageView) header.findViewById(R.id.iv_header);
        ImageView ivGender = (ImageView) header.findViewById(R.id.iv_gender);
        ImageView iv_attestation = (ImageView) header.findViewById(R.id.iv_attestation);
        TextView tv_nick = (TextView) header.findViewById(R.id.tv_nick);
        TextView tv_age = (TextView) header.findViewById(R.id.tv_age);
        TextView tv_address = (TextView) header.findViewById(R.id.tv_address);
        TextView tv_describe = (TextView) header.findViewById(R.id.tv_describe);
        TextView tv_level = (TextView) header.findViewById(R.id.tv_level);
        TextView tv_record_describe = (TextView) header.findViewById(R.id.tv_record_describe);
        TextView tv_consult_describe = (TextView) header.findViewById(R.id.tv_consult_describe);
        TextView tv_ball = (TextView) header.findViewById(R.id.tv_ball);
        RelativeLayout rl_gender = (RelativeLayout) header.findViewById(R.id.rl_gender);
        RelativeLayout rl_record = (RelativeLayout) header.findViewById(R.id.rl_record);
        LinearLayout ll_label = (LinearLayout) header.findViewById(R.id.ll_label);
        RelativeLayout rl_attestation = (RelativeLayout) header.findViewById(R.id.rl_attestation);
        GlideUtils.getInstance().initCircleImage(this,userPresenter.getHeaderImg(),iv_header);//用户头像
        tv_nick.setText(userPresenter.getNick());
        tv_age.setText(userPresenter.getAge());
        // Any gender value other than "1", including empty, gets the female styling.
        if(userPresenter.getGender().equals("1")){//性别，男
            rl_gender.setBackgroundResource(R.mipmap.rl_man_bg);
            ivGender.setImageResource(R.mipmap.iv_man);
        }else{//女
            rl_gender.setBackgroundResource(R.mipmap.rl_woman_bg);
            ivGender.setImageResource(R.mipmap.iv_woman);
        }
        tv_ball.setText("球局场    "+userPresenter.getBallNum()+"场");
        tv_address.setText(userPresenter.getAddress());//地址
        tv_level.setText("LV"+userPresenter.getLevel());//等级
        tv_describe.setText(userPresenter.getRemark());//备注
        // The fan and following counts go into the activity's bound views, not into the header.
        tvFans.setText("粉丝:" + userPresenter.getFans());//粉丝
        tvAttentionTop.setText("关注:" + userPresenter.getFollow());//关注
        tv_record_describe.setText(userPresenter.getDescribe());//比赛场次
        // Measuring with 0 for both specs means unspecified size, which gives the row's natural
        // width before the header is laid out. That width stands for 100% of both bars.
        rl_record.measure(0,0);
        int width = rl_record.getMeasuredWidth();
        ViewGroup.LayoutParams log = view_record.getLayoutParams();
        // The record bar width is the row width times the ratio; for example, 600 px times 0.25
        // gives 150 px.
        log.width =(int)(width*userPresenter.getRecord());
        view_record.setLayoutParams(log);//赛事进度条
        view_record.setBackgroundResource(R.drawable.rl_record_bg);

        ViewGroup.LayoutParams log1 = view_consult.getLayoutParams();
        // The same scaling is used for the consult bar; a width of 600 and a ratio of 0.5 give
        // 300.
        log1.width = (int)(width*userPresenter.getConsult());//请教进度条
        tv_consult_describe.setText(userPresenter.getConsultDescribe());
        // The coach badge wins over the real-name badge. If neither type is "2", the badge keeps
        // its layout visibility.
        if(userPresenter.getType().equals("2")) {//教练认证
            iv_attestation.setVisibility(View.VISIBLE);
            iv_attestation.setImageResource(R.mipmap.iv_coach_attestation_bg);
        }else if(userPresenter.getRealNameType().equals("2")) {//实名认证
            iv_attestation.setVisibility(View.VISIBLE);
            iv_attestation.setImageResource(R.mipmap.iv_name_attestation_bg);
        }
        // Labels go into ll_label in a fixed order: the user's tags, then the type name, then the
        // honors, each using label_item.
        if(userPresenter.getLabel()!=null&&userPresenter.getLabel().size()!=0) {//个人标签
            for (User.Label label : userPresenter.getLabel()) {
                View view = View.inflate(this, R.layout.label_item, null);
                TextView tv_label = (TextView) view.findViewById(R.id.tv_label);
                tv_label.setText(label.labelName);
                ll_label.addView(view);
            }
        }
        if(!StringUtils.isEmpty(userPresenter.getTypeName())) {//类型
            View view = View.inflate(this, R.layout.label_item, null);
            TextView tv_label = (TextView) view.findViewById(R.id.tv_label);
            tv_label.setText(userPresenter.getTypeName());
            ll_label.addView(view);
        }
        if(userPresenter.getHonorList()!=null&&userPresenter.getHonorList().size()!=0) {//个人荣誉
            for (User.honor honor : userPresenter.getHonorList()) {
                View view = View.inflate(this, R.layout.label_item, null);
                TextView tv_label = (TextView) view.findViewById(R.id.tv_label);
                tv_label.setText(honor.honorName);
                ll_label.addView(view);
            }
        }
        return header;
    }

    @Override
    public String getRows() {
        // rows comes from the base class and is passed as text for the request parameters.
        return ""+rows;
    }

    /**
     * 点击话题内容
     * @param topicId 话题ID
     * @param topic 话题内容
     */
    @Override
    public void clickTopic(String topicId, String topic) {

    }

    /**
     * 点击连接
     * @param url 链接地址
     */
    @Override
    public void clickUrl(String url) {

    }

    /**
     * 点击评论。跳转到圈子详情界面
     * @param circleNew 圈子条目
     */
    @Override
    public void clickComment(CircleNews.CircleNew circleNew) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("circleNew",circleNew);
        readyGo(CircleDetailActivity.class, bundle);
    }

    /**
     * 加载更多成功
     * @param circleNews 获取到的集合
     */
    @Override
    public void loadMoreSuccess(CircleNews circleNews) {
        // Only the list goes to the base class, which appends it to the adapter.
        super.loadMoreSuccess(circleNews.list);
    }

    @Override
    public void pullToRefreshSuccess() {
        super.pullToRefreshSuccess();
    }

    @Override
    public void pullToRefreshFail() {
        super.pullTorefreshFail();
    }

    @Override
    public void loadMoreFail() {
        super.loadMoreFail();
    }

    @Override
    public void clickZan(String circleId, int position) {
        circleNewsPresenter.clickZan(circleId,position);
    }

    @Override
    public void onItemClickCircleNews(CircleNews.CircleNew circleNew) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("circleNew",circleNew);
        readyGo(CircleDetailActivity.class, bundle);
    }

    @Override
    public boolean isCircleNews() {
        return flag;
    }

    /**
     * 点击比赛条目，跳转到相应的比赛界面
     * @param circleNew 比赛条目
     */
    @Override
    public void onItemClickMatch(CircleNews.CircleNew circleNew) {
        // matchType "1" stores the id under matchId and "2" under dekaronMatchId; any other type
        // puts in no id.
        Bundle bundle = new Bundle();
        if(!StringUtils.isEmpty(circleNew.matchType)){
            if(circleNew.matchType.equals("1")){
                bundle.putString("matchId",circleNew.matchId);
            }else if(circleNew.matchType.equals("2")){
                bundle.putString("dekaronMatchId",circleNew.matchId);
            }
        }
        if(!StringUtils.isEmpty(circleNew.matchType)){
            bundle.putString("matchType",circleNew.matchType);
        }
        bundle.putSerializable("circleNew",circleNew);
        // Opens MatchDetailActivity if the logged-in user is either player, otherwise
        // MatchCircleActivity. If either id is empty, nothing opens.
        if(!StringUtils.isEmpty(circleNew.customerId)&&!StringUtils.isEmpty(circleNew.joinCustomerId)) {
            if (circleNew.customerId.equals(InfoUtils.getID()) || circleNew.joinCustomerId.equals(InfoUtils.getID())) {
                readyGo(MatchDetailActivity.class, bundle);
            } else {
                readyGo(MatchCircleActivity.class, bundle);
            }
        }
    }



    @Override
    public String getTopicId() {
        return null;
    }

    @Override
    public boolean isChallenge() {
        return ischallenge;
    }

    @Override
    public void clickHeader(String customerId) {

    }

    @Override
    public boolean isUserDetail() {
        return true;
    }
    @Override
    public void onItemClickCircleMatch(CircleNews.CircleNew circleNew) {
        // Ids come from the nested match objects, and both keys are set when both objects exist.
        Bundle bundle = new Bundle();
        if(circleNew.matchInfo!=null){
            bundle.putString("matchId",circleNew.matchInfo.matchId);
        }
        if(circleNew.dekaronMatchInfo!=null){
            bundle.putString("dekaronMatchId",circleNew.dekaronMatchInfo.matchId);
        }
       
        if(!StringUtils.isEmpty(circleNew.matchType)){
            bundle.putString("matchType",circleNew.matchType);
        }
        bundle.putSerializable("circleNew",circleNew);
        if(!StringUtils.isEmpty(circleNew.customerId)&&!StringUtils.isEmpty(circleNew.joinCustomerId)) {
            if (circleNew.customerId.equals(InfoUtils.getID()) || circleNew.joinCustomerId.equals(InfoUtils.getID())) {
                readyGo(MatchDetailActivity.class, bundle);
            } else {
                readyGo(MatchCircleActivity.class, bundle);
            }
        }else{
            // With no top-level player ids, the players are read from matchInfo first, then from
            // dekaronMatchInfo. Nothing opens if neither object is present or a player id is
            // empty.
            if(circleNew.matchInfo!=null) {
                if (!StringUtils.isEmpty(circleNew.matchInfo.leftCustomerId) && !StringUtils.isEmpty(circleNew.matchInfo.rightCustomerId)) {
                    if (circleNew.matchInfo.leftCustomerId.equals(InfoUtils.getID()) || circleNew.matchInfo.rightCustomerId.equals(InfoUtils.getID())) {
                        readyGo(MatchDetailActivity.class, bundle);
                    } else {
                        readyGo(MatchCircleActivity.class, bundle);
                    }
                }
            }else if (circleNew.dekaronMatchInfo!=null) {
                if (!StringUtils.isEmpty(circleNew.dekaronMatchInfo.leftCustomerId) && !StringUtils.isEmpty(circleNew.dekaronMatchInfo.rightCustomerId)) {
                    if (circleNew.dekaronMatchInfo.leftCustomerId.equals(InfoUtils.getID()) || circleNew.dekaronMatchInfo.rightCustomerId.equals(InfoUtils.getID())) {
                        readyGo(MatchDetailActivity.class, bundle);
                    } else {
                        readyGo(MatchCircleActivity.class, bundle);
                    }
                }
            }
        }
    }
    private ShareDialog shareDialog;
    public  String share = "";
    /**
     * Built once when the activity is created, so it holds the name of the user who was logged in
     * at that moment.
     */
    public  String title = InfoUtils.getcustomerName()+"在发球吧上说:";
    public  String content = "在这里可以找到你的班长或者让他找到你";
    private String circleId;
    /**
     * 分享圈子
     * @param circleNew 要分享的圈子条目
     */
    @Override
    public void clickShare(CircleNews.CircleNew circleNew) {
        // Stored so the presenter can read it through getCircleId when it builds the share URL.
        circleId = circleNew.circleId;
        // A post with no text is shared with the caption 如图.
        if(StringUtils.isEmpty(circleNew.releaseNews)){
            content = "如图";
        }else{
            content = circleNew.releaseNews;
        }
        // The URL comes back asynchronously through shareUrlSuccess, which opens the dialog.
        circleNewsPresenter.initShareUrl();
    }
    @Override
    public String getCircleId() {
        return circleId;
    }
    /**
     * 获取url
     * @param shareAddress url
     */
    @Override
    public void shareUrlSuccess(String shareAddress) {
        share = shareAddress;//分享URL
        initSharePop();
    }

    /**
     * 初始化分享界面
     */
    private void initSharePop() {
        // The dialog is created once and reused. Its listener reads share, title and content when
        // tapped, so each new share uses the latest values.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this, R.style.MyDialogStyleTop);
            shareDialog.setListener(new ShareDialog.ClickListener() {
                @Override
                public void start() {
                    // Sets two icons; the empty string array means no icon text is given.
                    shareDialog.setImage(2, new String[]{}, new int[]{R.mipmap.wechat0,
                            R.mipmap.wechat1});

                }

                @Override
                public void click(int position) {
                    // The share preference is cleared before each share.
                    SharedPreferencesUtil.setSpString("share","");
                    switch (position) {

                        // Position 1 sends to a WeChat chat and 2 to Moments; the last argument is
                        // true only for Moments.
                        case 1://微信

                            WXUtils.share(share, title, content, BitmapFactory.decodeResource(getResources(),
                                    R.mipmap.app),false);
                            break;
                        case 2://朋友圈
                            WXUtils.share(share, title, content, BitmapFactory.decodeResource(getResources(),
                                    R.mipmap.app),true);

                            break;

                        default:
                            break;
                    }
                }
            });
        }
        shareDialog.show();
    }
    @Override
    public String getPage() {
        // page is kept by the base class and sent as text with each list request.
        return page+"";
    }
}
