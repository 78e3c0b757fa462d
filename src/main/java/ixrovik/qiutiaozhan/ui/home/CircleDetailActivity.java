/*
 * Shows one circle post as a header above a paged list that switches between its comments and its
 * likes. CommentPresenter does the loading and calls back through the ICommentView methods here,
 * reading circleId, page, rows, parentId and flag from this activity. getBundle runs before init.
 * When only a circleId arrives, init first loads the post and loadCircleDetailSuccess then fills
 * circleNew and starts the comment load. The bottom bar toggles between a share/like bar and a
 * comment input, and sharing needs login, a share-URL request and then a WeChat dialog.
 */
package ixrovik.qiutiaozhan.ui.home;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.entity.PhotoInfo;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.CircleNewInfo;
import ixrovik.qiutiaozhan.mvp.model.CircleNews;
import ixrovik.qiutiaozhan.mvp.model.CommentList;
import ixrovik.qiutiaozhan.mvp.presenter.CommentPresenter;
import ixrovik.qiutiaozhan.mvp.view.ICommentView;
import ixrovik.qiutiaozhan.ui.base.BasePullToRefreshActivity;
import ixrovik.qiutiaozhan.ui.login.LoginActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.qiutiaozhan.utils.SharedPreferencesUtil;
import ixrovik.qiutiaozhan.utils.UIHelper;
import ixrovik.qiutiaozhan.utils.WXUtils;
import ixrovik.qiutiaozhan.widget.ExpandTextView;
import ixrovik.qiutiaozhan.widget.MultiImageView;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.eventbus.RxBus;
import ixrovik.tools.utils.DateUtils;
import ixrovik.tools.utils.GlideUtils;
import ixrovik.tools.utils.StringUtils;
import ixrovik.tools.utils.ToastUtils;
import ixrovik.tools.widget.ShareDialog;

public class CircleDetailActivity extends BasePullToRefreshActivity<CommentList.Comment> implements ICommentView {
    @Bind(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.ll_zan)
    LinearLayout llZan;
    @Bind(R.id.ll_share)
    LinearLayout llShare;
    @Bind(R.id.inc_shear)
    LinearLayout incShear;
    @Bind(R.id.circleEt)
    EditText circleEt;
    @Bind(R.id.editTextBodyLl)
    LinearLayout editTextBodyLl;
    @Bind(R.id.ll_main)
    LinearLayout llMain;
    @Bind(R.id.iv_zan)
    ImageView ivZan;
    /**
     * Set in getHeaderView; the displayed text doubles as the counter that sendCommentSuccess and
     * clickZanSuccess parse and increment.
     */
    private TextView tvCommentNum;
    private TextView tvZanNum;
    private CommentPresenter commentPresenter;
    /**
     * Comes from the extras or is replaced by loadCircleDetailSuccess; getHeaderView, clickShare
     * and getCircleId read it.
     */
    private CircleNews.CircleNew circleNew;
    /**
     * Holds the customer id of the comment being replied to. It stays null until commentForId runs
     * and becomes an empty string after a send.
     */
    private String parentId;
    /**
     * Defaults to false, so the first load shows comments. loadData, loadMoreSuccess and isZan all
     * branch on it.
     */
    private boolean flag; //true 点赞  false 评论 点击评论回复的时候为false
    private InputMethodManager imm;
    private int screenHeight = 0;//屏幕高度
    /**
     * A third of the screen height, for example 640 on a 1920-pixel display. A layout growing by
     * more than this is taken as the keyboard closing.
     */
    private int keyHeight = 0; //软件盘弹起后所占高度阀值
    private ShareDialog shareDialog;
    /**
     * Filled with the server's share address in initShareUrl and read when a share target is
     * tapped.
     */
    public String share = "";
    /**
     * Built once when the activity is constructed, from the customer name InfoUtils returns at
     * that moment.
     */
    public String title = InfoUtils.getcustomerName() + "在发球吧上说:";
    public String content = "在这里可以找到你的班长或者让他找到你";
    /**
     * Set from the extras and overwritten by clickShare; getCircleId prefers it over circleNew's
     * id.
     */
    private String circleId;


    @Override
    protected boolean isBindEventBus() {
        // Event bus delivery is off for this screen, matching the empty onEventComming below.
        return false;
    }

    @Override
    protected void getBundle(Bundle extras) {
        // Either key may be absent. When only circleId is passed, circleNew stays null until
        // loadCircleDetailSuccess.
        circleNew = (CircleNews.CircleNew) extras.getSerializable("circleNew");
        circleId = extras.getString("circleId");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_circle_detail;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public Context getContext() {
        return this;
    }


    /**
     * Inflates a new header on each call and rebinds tvCommentNum and tvZanNum to it. circleNew
     * must be non-null by then.
     */
    @Override
    public View getHeaderView() {
        View view = View.inflate(this, R.layout.comment_list_header_view, null);
        final ImageView ivHeader = (ImageView) view.findViewById(R.id.iv_header);
        TextView tvNick = (TextView) view.findViewById(R.id.tv_nick);
        TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
        tvCommentNum = (TextView) view.findViewById(R.id.tv_comment_num);
        tvZanNum = (TextView) view.findViewById(R.id.tv_zan_num);
        final ImageView iv1 = (ImageView) view.findViewById(R.id.iv_1);
        final ImageView iv2 = (ImageView) view.findViewById(R.id.iv_2);
        ImageView iv_attestation = (ImageView) view.findViewById(R.id.iv_attestation);
        ExpandTextView expandTextView = (ExpandTextView) view.findViewById(R.id.expandTextView);
        final MultiImageView multiImageView = (MultiImageView) view.findViewById(R.id.multiImageView);
        final RelativeLayout rlAttestation = (RelativeLayout) view.findViewById(R.id.rl_attestation);
        RelativeLayout rlZan = (RelativeLayout) view.findViewById(R.id.rl_zan);
        RelativeLayout rlComment = (RelativeLayout) view.findViewById(R.id.rl_comment);
        GlideUtils.getInstance().initCircleImage(this, circleNew.customerHeadimg, ivHeader);
        tvNick.setText(circleNew.customerName);
        // Drops the last two characters of createTime before formatting, so createTime needs at
        // least two characters.
        tvTime.setText(DateUtils.friendlyTime(circleNew.createTime.substring(0, circleNew.createTime.length() - 2)));
        expandTextView.setText(circleNew.releaseNews);
        // Both counts are set as text and later parsed back by the success callbacks.
        tvCommentNum.setText(circleNew.commentNum);
        tvZanNum.setText(circleNew.likesNum);
        // A customerType of "2" takes precedence over real-name status. With neither, the layout's
        // own image stays.
        if (circleNew.customerType.equals("2")) {
            iv_attestation.setImageResource(R.mipmap.iv_coach_attestation_bg);
        } else if (circleNew.realNameAuthStatus.equals("2")) {
            iv_attestation.setImageResource(R.mipmap.iv_name_attestation_bg);
        }
        // ivZan is the bottom-bar icon, not part of the header. It is only ever switched to the
        // checked image here.
        if (circleNew.isLike.equals("Y")) {
            ivZan.setImageResource(R.mipmap.iv_zan_check);
        }
        if (circleNew.customerType.equals("1")) {
            rlAttestation.setVisibility(View.VISIBLE);
        } else {
            rlAttestation.setVisibility(View.GONE);
        }
        // A null or empty picture list hides the grid. A single picture keeps only its URL, while
        // multiple pictures also parse non-empty width and height strings. photos is filled in
        // step with trendsPhotos, so a click position indexes the URL list directly.
        if (circleNew.picList != null) {
            ArrayList<PhotoInfo> trendsPhotos = new ArrayList<>();
            final ArrayList<String> photos = new ArrayList<>();
            if (circleNew.picList.size() > 0) {
                if (circleNew.picList.size() == 1) {
                    PhotoInfo info = new PhotoInfo();
                    info.url = circleNew.picList.get(0).circlePic;
                    trendsPhotos.add(info);
                    photos.add(circleNew.picList.get(0).circlePic);
                } else {
                    for (CircleNews.PicList photo : circleNew.picList) {
                        PhotoInfo info = new PhotoInfo();
                        info.url = photo.circlePic;
                        if (photo.height != null && photo.height.length() != 0) {
                            info.h = Integer.parseInt(photo.height);
                        }
                        if (photo.width != null && photo.width.length() != 0) {
                            info.w = Integer.parseInt(photo.width);
                        }
                        trendsPhotos.add(info);
                        photos.add(photo.circlePic);
                    }
                }
                multiImageView.setVisibility(View.VISIBLE);
                multiImageView.setList(trendsPhotos);
                multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        UIHelper.showPicInPhotoView(mContext, photos, position);
                    }
                });
            } else {
                multiImageView.setVisibility(View.GONE);
            }
        } else {
            multiImageView.setVisibility(View.GONE);
        }

        rlZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // flag is read before it is set, so page resets only on a switch from comments
                // to likes.
                if (!flag) {
                    page = 1;
                }
                // initZan is used until the presenter's getIsZan reports true, and changeZan after
                // that.
                flag = true;
                iv2.setVisibility(View.VISIBLE);
                iv1.setVisibility(View.INVISIBLE);
                if (!commentPresenter.getIsZan()) {
                    commentPresenter.initZan();
                } else {
                    commentPresenter.changeZan();
                }
            }
        });
        // flag is cleared only after changeComment returns, so isZan() still reports true while
        // changeComment runs.
        rlComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag) {
                    page = 1;
                }
                iv1.setVisibility(View.VISIBLE);
                iv2.setVisibility(View.INVISIBLE);
                commentPresenter.changeComment();
                flag = false;
            }
        });
        return view;
    }

    @Override
    protected void init() {
        // The base setup runs before the presenter exists and before any load starts.
        super.init();
        tvTitle.setText("动态详情");
        tvTitleRight.setText("投诉");
        tvTitleRight.setVisibility(View.GONE);
        editTextBodyLl.setVisibility(View.GONE);
        commentPresenter = new CommentPresenter(this);
        // A non-empty circleId means the post must be fetched first; otherwise circleNew from the
        // extras is used directly.
        if (!StringUtils.isEmpty(circleId)) {
            commentPresenter.loadCircleDetail();
        } else {
            commentPresenter.initComment();
        }
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        keyHeight = screenHeight / 3;
        llMain.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                //布局明显变高说明软键盘已收起，隐藏输入框
                if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {
                    editTextBodyLl.setVisibility(View.GONE);
                    incShear.setVisibility(View.VISIBLE);
                }
            }
        });
        circleEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cuts the text to 255 characters. The setText fires this callback again with
                // length 255, which cuts nothing more.
                if (s.length() > 255) {
                    circleEt.setText(s.toString().substring(0, 255));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void loadData() {
        // A refresh or load-more pages the list that the chosen tab shows.
        if (flag) {
            commentPresenter.initZan();
        } else {
            commentPresenter.initComment();
        }
    }

    @OnClick(R.id.tv_send)
    public void sendComment() {
        commentPresenter.sendComment(circleEt.getText().toString());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                editTextBodyLl.setVisibility(View.GONE);
                incShear.setVisibility(View.VISIBLE);
            }
        }
        return super.onTouchEvent(event);
    }

    @OnClick(R.id.ll_pinglun)
    public void clickComment() {
        comment(null);
    }

    @OnClick(R.id.ll_zan)
    public void clickZan() {
        // The like result comes back through clickZanSuccess.
        commentPresenter.zan();
    }

    @OnClick(R.id.ll_share)
    public void clickShare() {
        circleId = circleNew.circleId;
        if (StringUtils.isEmpty(circleNew.releaseNews)) {
            content = "如图";
        } else {
            content = circleNew.releaseNews;
        }
        initShareUrl();
    }

    public void initShareUrl() {
        // A logged-out user is sent to LoginActivity with toMain false, and nothing here retries
        // the share afterwards. Logged in, the share URL is requested and the dialog opens only on
        // code "1". Other codes show a toast, while JSON errors are only printed, so no dialog and
        // no toast.
        if (!InfoUtils.isLogin()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("toMain", false);
            readyGo(LoginActivity.class, bundle);
        } else {
            HashMap<String, String> queryMap = new HashMap<>();
            queryMap.put("customerId", InfoUtils.getID());
            queryMap.put("circleId", circleId);
            HttpMethods.getInstance().appCuCircleShare(queryMap, new Subscriber<JsonObject>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    showError("网络异常、请稍后再试");
                }

                @Override
                public void onNext(JsonObject t) {
                    JSONObject json = null;
                    try {
                        json = new JSONObject(t.toString());
                        if (json.getString("code").equals("1")) {
                            share = json.getString("shareAddress");
                            initSharePop();
                        } else {
                            showError("未获取链接、请重试");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    private void initSharePop() {
        // The dialog and its listener are built once and reused. The listener reads share when
        // tapped, so it uses the latest URL.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(CircleDetailActivity.this, R.style.MyDialogStyleTop);
            shareDialog.setListener(new ShareDialog.ClickListener() {
                @Override
                public void start() {
                    shareDialog.setImage(2, new String[]{}, new int[]{R.mipmap.wechat0, R.mipmap.wechat1});
                }

                @Override
                public void click(int position) {
                    // Clears the "share" preference before each share attempt.
                    SharedPreferencesUtil.setSpString("share", "");
                    switch (position) {
                        // Positions 1 and 2 differ only in the final boolean passed to
                        // WXUtils.share; any other position does nothing.
                        case 1:
                            WXUtils.share(share, title, content, BitmapFactory.decodeResource(getResources(), R.mipmap.app), false);
                            break;
                        case 2:
                            WXUtils.share(share, title, content, BitmapFactory.decodeResource(getResources(), R.mipmap.app), true);
                            break;
                    }
                }
            });
        }
        shareDialog.show();

    }

    /**
     * Swaps the share bar for the input bar, focuses the field and toggles the keyboard. The
     * window's soft input mode is then set to always visible.
     */
    protected void comment(final String username) {
        if (username != null) {
            circleEt.setHint("回复" + username);
        }
        editTextBodyLl.setVisibility(View.VISIBLE);
        incShear.setVisibility(View.GONE);
        circleEt.setFocusable(true);
        circleEt.setEnabled(true);
        circleEt.setFocusableInTouchMode(true);
        circleEt.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) circleEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public String getCircleId() {
        if (!StringUtils.isEmpty(circleId)) {
            return circleId;
        } else {
            return circleNew.circleId;
        }
    }

    @Override
    public String getRows() {
        return rows + "";
    }

    @Override
    public String getPage() {
        return page + "";
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(this, msg);
    }

    @Override
    public void goLogin() {
        readyGo(LoginActivity.class);
    }

    @Override
    public String getParentId() {
        return parentId;
    }

    @Override
    public void setAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(commentPresenter.addHeader());
    }

    @Override
    public void sendCommentSuccess() {
        if (imm == null) {
            imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        editTextBodyLl.setVisibility(View.GONE);
        incShear.setVisibility(View.VISIBLE);
        circleEt.setText("");
        parentId = "";
        int referCount = Integer.parseInt(tvCommentNum.getText().toString()) + 1;
        tvCommentNum.setText(referCount + "");
        RxBus.getDefault().post(new EventCenter(2, referCount));//刷新首页评论数目
    }

    @Override
    public void loadMoreSuccess(CommentList commentList) {
        super.loadMoreSuccess(flag ? commentList.likesInfoList : commentList.list);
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
    public void commentForId(String reCustomerName, String reCustomerId) {
        parentId = reCustomerId;
        comment(reCustomerName);
    }

    @Override
    public boolean isZan() {
        return flag;
    }

    @Override
    public void clickZanSuccess() {
        ivZan.setImageResource(R.mipmap.iv_zan_check);
        int zan = Integer.parseInt(tvZanNum.getText().toString().trim()) + 1;
        tvZanNum.setText(zan + "");
        RxBus.getDefault().post(new EventCenter(4, zan));//刷新首页点赞数目
    }

    @Override
    public void clickUser(String customerId) {
        Bundle bundle = new Bundle();
        bundle.putString("customerId", customerId);
        readyGo(UserDetailActivity.class, bundle);
    }

    @Override
    public void loadCircleDetailSuccess(CircleNewInfo circleNewInfo) {
        circleNew = circleNewInfo.info;
        commentPresenter.initComment();
    }

    @Override
    public void clickZanHeader(String customerId) {
        Bundle bundle = new Bundle();
        bundle.putString("customerId", customerId);
        readyGo(UserDetailActivity.class, bundle);
    }
}
