/*
 * Shows one training course's details. init creates a TrainDetailsPresenter, opens the web tab and
 * requests the detail; show(), the ITrainDtView callback, then receives a TrainDetailsBean and
 * fills the header, rating, coach, up to five assistant avatars and the apply button. Until show()
 * runs, trainDetailsBean is null, and the coach, navigation and comment handlers return early on
 * that. Share text is fetched separately by shap() and kept in title, content and share for the
 * share dialog. The apply button opens a package dialog built by initPakeg; a chosen package is
 * passed with the course fields to TrainApplyActivity.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation.Train;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.ShapeTrain;
import ixrovik.qiutiaozhan.mvp.model.TrainDetailsBean;
import ixrovik.qiutiaozhan.mvp.presenter.TrainDetailsPresenter;
import ixrovik.qiutiaozhan.mvp.view.ITrainDtView;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.qiutiaozhan.ui.fighting.RouteActivity;
import ixrovik.qiutiaozhan.ui.home.UserDetailActivity;
import ixrovik.qiutiaozhan.ui.login.LoginActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.qiutiaozhan.utils.SharedPreferencesUtil;
import ixrovik.qiutiaozhan.utils.WXUtils;
import ixrovik.qiutiaozhan.widget.RatingBar;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.GlideUtils;
import ixrovik.tools.widget.ShareDialog;

public class TrainDetailsActivity extends BaseActivity implements ITrainDtView {


    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_title_right)
    ImageView ivTitleRight;
    @Bind(R.id.v_web)
    View vWeb;
    @Bind(R.id.tv_web)
    TextView tvWeb;
    @Bind(R.id.v_comment)
    View vComment;
    @Bind(R.id.tv_comment)
    TextView tvComment;
    @Bind(R.id.iv_dt_img)
    ImageView ivDtImg;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_cycle)
    TextView tvCycle;
    @Bind(R.id.tv_arena)
    TextView tvArena;
    @Bind(R.id.tv_specific)
    TextView tvSpecific;
    @Bind(R.id.iv_navigation)
    ImageView ivNavigation;
    @Bind(R.id.tv_city)
    TextView tvCity;
    @Bind(R.id.tv_coach_name)
    TextView tvCoachName;
    @Bind(R.id.rl_coach)
    RelativeLayout rlCoach;
    @Bind(R.id.iv_assistan_img1)
    ImageView ivAssistan1;
    @Bind(R.id.iv_assistan_img2)
    ImageView ivAssistan2;
    @Bind(R.id.iv_assistan_img3)
    ImageView ivAssistan3;
    @Bind(R.id.iv_assistan_img4)
    ImageView ivAssistan4;
    @Bind(R.id.iv_assistan_img5)
    ImageView ivAssistan5;
    @Bind(R.id.train_dt_rb)
    RatingBar ratingBar;
    @Bind(R.id.rl_apply)
    RelativeLayout rlApply;
    @Bind(R.id.ll_bottoms)
    LinearLayout llBottom;
    /**
     * Created in init; clickWeb and clickComment call it without a null check, so they rely on
     * init having run.
     */
    private TrainDetailsPresenter trainDetailsPresenter;
    /**
     * Course id from the launch bundle; it feeds the share request and getSuId, while the apply
     * screen gets the bean's own suId instead.
     */
    private String suId;
    private ShareDialog shareDialog;
    /**
     * Share title, text and URL, filled by shap() only on a response with code "1"; until then
     * they are null, and shapePop passes whatever they hold.
     */
    public String title;
    public String content;
    public String share;
    private ShapeTrain shapeTrain;
    /**
     * Package-choice dialog and its content view, rebuilt by every initPakeg call; the apply
     * button's listener shows it.
     */
    private Dialog dialog;
    private View packag;
    private String customerId;
    /**
     * Package rows for the dialog; show() replaces this list with the bean's packageList before
     * initPakeg builds the adapter over it.
     */
    private ArrayList<TrainDetailsBean.PackageList> mData = new ArrayList<>();
    /**
     * Loaded course detail; null until show() runs, and several handlers treat null as not loaded
     * yet.
     */
    private TrainDetailsBean trainDetailsBean;

    @OnClick(R.id.ll_web)
    public void clickWeb() {
        // Unlike clickComment, there is no login or load check, so the web tab opens at any time
        // once the presenter exists.
        clean();
        vWeb.setVisibility(View.VISIBLE);
        trainDetailsPresenter.showFragment(R.id.ll_web);
    }

    @OnClick(R.id.ll_comment)
    public void clickComment() {
        // Login is checked first, so a logged-out user is sent to login even before the detail has
        // loaded; a logged-in tap before loading is ignored.
        if (InfoUtils.isLogin()) {
            if (trainDetailsBean == null) {
                return;
            }
            clean();
            vComment.setVisibility(View.VISIBLE);
            trainDetailsPresenter.showFragment(R.id.ll_comment);
        } else {
            goLogin();
        }
    }

    /**
     * Hiding both markers first leaves only the one the tab handler then shows visible.
     */
    private void clean() {
        vWeb.setVisibility(View.GONE);
        vComment.setVisibility(View.GONE);
    }

    @OnClick(R.id.rl_coach)
    public void clickCoach() {
        if (trainDetailsBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // Reads the loaded detail, so a tap before show() has run is ignored.
        bundle.putString("customerId", trainDetailsBean.info.customerId);
        readyGo(UserDetailActivity.class, bundle);
    }

    public void goLogin() {
        readyGo(LoginActivity.class);
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundle(Bundle bundle) {
        // suId stays null if the launching bundle has no "suId" entry.
        suId = bundle.getString("suId");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_train_details;
    }

    @Override
    protected void init() {
        WXUtils.rigist(this);
        tvTitle.setText("课程详情");
        // The presenter must exist before the two calls below and before any tab click reaches it.
        trainDetailsPresenter = new TrainDetailsPresenter(this);
        // The web tab is requested before the detail, so its content is not held back waiting for
        // show().
        trainDetailsPresenter.showFragment(R.id.ll_web);
        trainDetailsPresenter.showDt();
        ivTitleRight.setVisibility(View.VISIBLE);
        ivTitleRight.setImageResource(R.mipmap.iv_ball_games_share);
        // Share text is fetched once here; a failed or non-"1" reply leaves the share fields null
        // for the rest of the activity.
        shap();
    }

    @OnClick(R.id.iv_title_right)
    public void clickShare() {
        // Logged-out taps go to LoginActivity, the same target as goLogin.
        if (InfoUtils.isLogin()) {
            shapePop();
        } else {
            readyGo(LoginActivity.class);
        }
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    private void shap() {
        // Sends the current user id and course id; the listener copies the fields only when code
        // is "1" and does nothing otherwise.
        HttpMethods.getInstance().appShareSubject(InfoUtils.getID(), suId, new ProgressSubscriber<>(mContext, new ProgressSubscriber.SubscriberOnNextListener<ShapeTrain>() {
            @Override
            public void onNext(ShapeTrain shapeTrain) {
                if (shapeTrain.code.equals("1")) {
                    title = shapeTrain.info.title;
                    content = shapeTrain.info.content;
                    share = shapeTrain.info.shareUrl;
                }
            }
        }, false));
    }

    private void shapePop() {
        // The dialog and its listener are created on the first tap and reused on later ones.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this, R.style.MyDialogStyleTop);
            shareDialog.setListener(new ShareDialog.ClickListener() {
                @Override
                public void start() {
                    // Two entries: an empty label array and two icon resources.
                    shareDialog.setImage(2, new String[]{}, new int[]{R.mipmap.wechat0, R.mipmap.wechat1});
                }

                @Override
                public void click(int position) {
                    // The "share" preference is reset to an empty string before each share
                    // attempt.
                    SharedPreferencesUtil.setSpString("share", "");
                    // Positions 1 and 2 send the same URL, text and icon and differ only in the
                    // final flag (false for 1, true for 2); any other position does nothing.
                    switch (position) {
                        case 1:
                            // The app icon is decoded from resources on each share to serve as the
                            // image passed along.
                            WXUtils.share(share, title, content, BitmapFactory.decodeResource(TrainDetailsActivity.this.getResources(), R.mipmap.app), false);
                            break;
                        case 2:
                            WXUtils.share(share, title, content, BitmapFactory.decodeResource(TrainDetailsActivity.this.getResources(), R.mipmap.app), true);
                            break;
                    }
                }
            });
        }
        shareDialog.show();
    }

    /**
     * Builds a new dialog each time show() calls it; the previous dialog and adapter are replaced.
     */
    private void initPakeg() {
        dialog = new Dialog(this);
        packag = View.inflate(this, R.layout.pakeg_view, null);
        final ListView listView = (ListView) packag.findViewById(R.id.listview);
        final TextView ok = (TextView) packag.findViewById(R.id.tv_ok);
        final TextView cancel = (TextView) packag.findViewById(R.id.tv_cancel);
        final PakegeAdapter pakegeAdapter = new PakegeAdapter(this.mContext, mData);
        listView.setAdapter(pakegeAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The selection lives in the adapter, and notifyDataSetInvalidated makes the list
                // redraw so the highlight moves to the tapped row.
                pakegeAdapter.setSelectedPosition(position);
                pakegeAdapter.notifyDataSetInvalidated();
                // OK's listener is replaced on every row tap and captures that row's position, so
                // OK has no listener and does nothing until a row is picked. Example: tap row 2,
                // then row 0, then OK, and the bundle carries row 0's package.
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("name", mData.get(position).packageName);
                        bundle.putString("num", mData.get(position).packageNum);
                        bundle.putString("price", mData.get(position).packagePrice);
                        bundle.putString("id", mData.get(position).packageId);
                        // trainDetailsBean is read when OK is clicked, not when the listener is
                        // made; show() assigns it right after initPakeg, so it is set before the
                        // dialog can appear.
                        bundle.putString("suName", trainDetailsBean.info.suTitle);
                        bundle.putString("suCycle", trainDetailsBean.info.suTime);
                        bundle.putString("suEndTime", trainDetailsBean.info.suEndTime);
                        bundle.putString("suArena", trainDetailsBean.info.suArena);
                        bundle.putString("suId", trainDetailsBean.info.suId);
                        // The dialog is not dismissed here; it stays open behind the apply screen.
                        readyGo(TrainApplyActivity.class, bundle);
                    }
                });
            }


        });
        pakegeAdapter.notifyDataSetChanged();


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only hides the dialog; the selection and OK listener remain for the next
                // time it is shown.
                dialog.dismiss();
            }
        });
        dialog.setContentView(packag);
    }

    @OnClick(R.id.iv_navigation)
    public void clickNavigation() {
        // Coordinates come from the loaded detail, so nothing happens before show().
        if (trainDetailsBean == null) {
            return;
        }
        // Launched with Intent extras "endLat" and "endLng" rather than through readyGo, so
        // RouteActivity has to read these exact keys.
        Intent intent = new Intent(this, RouteActivity.class);
        intent.putExtra("endLat", trainDetailsBean.info.suArenaLat);
        intent.putExtra("endLng", trainDetailsBean.info.suArenaLng);
        startActivity(intent);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public FragmentTransaction getFragmentTransactions() {
        // Each call begins a new transaction, which the caller has to commit.
        return getSupportFragmentManager().beginTransaction();
    }

    @Override
    public String getSuId() {
        return suId;
    }

    @Override
    public String getCustomerId() {
        // Logged-out users are reported as "0" rather than null.
        return InfoUtils.isLogin() ? InfoUtils.getID() : "0";
    }

    public String reTurnSuId() {
        return suId;
    }

    public String reCustomerId() {
        // Dereferences trainDetailsBean, so calling this before show() throws
        // NullPointerException.
        return trainDetailsBean.info.customerId;
    }

    @Override
    public void show(TrainDetailsBean trainDetailsBean) {
        // The cast requires packageList to be an ArrayList at runtime; any other List type throws
        // ClassCastException here.
        mData = (ArrayList<TrainDetailsBean.PackageList>) trainDetailsBean.info.packageList;
        // initPakeg runs before trainDetailsBean is assigned; its OK handler reads the field only
        // later, at click time.
        initPakeg();
        this.trainDetailsBean = trainDetailsBean;
        // parseDouble throws on an empty or non-numeric averageEvaluate, so the detail must carry
        // a number here.
        double average = Double.parseDouble(trainDetailsBean.info.averageEvaluate);
        // Rounds any fraction up to a whole star: 3.2 becomes 4.0, while 4.0 stays 4.0.
        float star = (float) Math.ceil(average);
        ratingBar.setStar(star);
        // The rating is for display only and does not take taps.
        ratingBar.setClickable(false);
        GlideUtils.getInstance().initImage(mContext, trainDetailsBean.info.suImg, ivDtImg);
        tvName.setText(trainDetailsBean.info.suTitle);
        tvTime.setText("截止时间：" + trainDetailsBean.info.suEndTime);
        tvCycle.setText("训练周期：" + trainDetailsBean.info.suTime);
        tvArena.setText(trainDetailsBean.info.suArena);
        tvSpecific.setText(trainDetailsBean.info.suAddress);
        tvCity.setText(trainDetailsBean.info.suCity);
        tvCoachName.setText(trainDetailsBean.info.customerRealName);

        // A null or empty assistant list hides all five avatar slots.
        if (trainDetailsBean.info.list == null || trainDetailsBean.info.list.size() == 0) {
            ivAssistan1.setVisibility(View.GONE);
            ivAssistan2.setVisibility(View.GONE);
            ivAssistan3.setVisibility(View.GONE);
            ivAssistan4.setVisibility(View.GONE);
            ivAssistan5.setVisibility(View.GONE);
        } else {
            // Sizes 1 to 4 fill that many slots and hide the rest; default covers 5 or more,
            // filling all five and ignoring extras, so seven assistants show list entries 0 to 4.
            switch (trainDetailsBean.info.list.size()) {
                case 1:
                    GlideUtils.getInstance().initCircleImage(this, trainDetailsBean.info.list.get(0).customerHeadimg, ivAssistan1);
                    // Each avatar's listener reads the list from the field at click time with a
                    // fixed index and opens that assistant's profile.
                    ivAssistan1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("customerId", trainDetailsBean.info.list.get(0).customerId);
                            readyGo(UserDetailActivity.class, bundle);
                        }
                    });
                    ivAssistan2.setVisibility(View.GONE);
                    ivAssistan3.setVisibility(View.GONE);
                    ivAssistan4.setVisibility(View.GONE);
                    ivAssistan5.setVisibility(View.GONE);
                    break;
                case 2:
                    GlideUtils.getInstance().initCircleImage(this, trainDetailsBean.info.list.get(0).customerHeadimg, ivAssistan1);
                    GlideUtils.getInstance().initCircleImage(this, trainDetailsBean.info.list.get(1).customerHeadimg, ivAssistan2);
                    ivAssistan1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("customerId", trainDetailsBean.info.list.get(0).customerId);
                            readyGo(UserDetailActivity.class, bundle);
                        }
                    });
                    ivAssistan2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("customerId", trainDetailsBean.info.list.get(1).customerId);
                            readyGo(UserDetailActivity.class, bundle);
                        }
                    });
                    ivAssistan3.setVisibility(View.GONE);
                    ivAssistan4.setVisibility(View.GONE);
                    ivAssistan5.setVisibility(View.GONE);
                    break;
                case 3:
                    GlideUtils.getInstance().initCircleImage(this, trainDetailsBean.info.list.get(0).customerHeadimg, ivAssistan1);
                    GlideUtils.getInstance().initCircleImage(this, trainDetailsBean.info.list.get(1).customerHeadimg, ivAssistan2);
                    GlideUtils.getInstance().initCircleImage(this, trainDetailsBean.info.list.get(2).customerHeadimg, ivAssistan3);
                    ivAssistan1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("customerId", trainDetailsBean.info.list.get(0).customerId);
                            readyGo(UserDetailActivity.class, bundle);
                        }
                    });
                    ivAssistan2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("customerId", trainDetailsBean.info.list.get(1).customerId);
                            readyGo(UserDetailActivity.class, bundle);
                        }
                    });
                    ivAssistan3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("customerId", trainDetailsBean.info.list.get(2).customerId);
                            readyGo(UserDetailActivity.class, bundle);
                        }
                    });
                    ivAssistan4.setVisibility(View.GONE);
                    ivAssistan5.setVisibility(View.GONE);
                    break;
                case 4:
                    GlideUtils.getInstance().initCircleImage(this, trainDetailsBean.info.list.get(0).customerHeadimg, ivAssistan1);
                    GlideUtils.getInstance().initCircleImage(this, trainDetailsBean.info.list.get(1).customerHeadimg, ivAssistan2);
                    GlideUtils.getInstance().initCircleImage(this, trainDetailsBean.info.list.get(2).customerHeadimg, ivAssistan3);
                    GlideUtils.getInstance().initCircleImage(this, trainDetailsBean.info.list.get(3).customerHeadimg, ivAssistan4);
                    ivAssistan1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("customerId", trainDetailsBean.info.list.get(0).customerId);
                            readyGo(UserDetailActivity.class, bundle);
                        }
                    });
                    ivAssistan2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("customerId", trainDetailsBean.info.list.get(1).customerId);
                            readyGo(UserDetailActivity.class, bundle);
                        }
                    });
                    ivAssistan3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("customerId", trainDetailsBean.info.list.get(2).customerId);
                            readyGo(UserDetailActivity.class, bundle);
                        }
                    });
                    ivAssistan4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("customerId", trainDetailsBean.info.list.get(3).customerId);
                            readyGo(UserDetailActivity.class, bundle);
                        }
                    });
                    ivAssistan5.setVisibility(View.GONE);
                    break;
                default:
                    GlideUtils.getInstance().initCircleImage(this, trainDetailsBean.info.list.get(0).customerHeadimg, ivAssistan1);
                    GlideUtils.getInstance().initCircleImage(this, trainDetailsBean.info.list.get(1).customerHeadimg, ivAssistan2);
                    GlideUtils.getInstance().initCircleImage(this, trainDetailsBean.info.list.get(2).customerHeadimg, ivAssistan3);
                    GlideUtils.getInstance().initCircleImage(this, trainDetailsBean.info.list.get(3).customerHeadimg, ivAssistan4);
                    GlideUtils.getInstance().initCircleImage(this, trainDetailsBean.info.list.get(4).customerHeadimg, ivAssistan5);
                    ivAssistan1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("customerId", trainDetailsBean.info.list.get(0).customerId);
                            readyGo(UserDetailActivity.class, bundle);
                        }
                    });
                    ivAssistan2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("customerId", trainDetailsBean.info.list.get(1).customerId);
                            readyGo(UserDetailActivity.class, bundle);
                        }
                    });
                    ivAssistan3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("customerId", trainDetailsBean.info.list.get(2).customerId);
                            readyGo(UserDetailActivity.class, bundle);
                        }
                    });
                    ivAssistan4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("customerId", trainDetailsBean.info.list.get(3).customerId);
                            readyGo(UserDetailActivity.class, bundle);
                        }
                    });
                    ivAssistan5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("customerId", trainDetailsBean.info.list.get(4).customerId);
                            readyGo(UserDetailActivity.class, bundle);
                        }
                    });
                    break;
            }

        }
        // Apply is enabled only when the course's customerId differs from the current user's id
        // and suStatus is "0"; your own course, or status "1", gets the gray background instead.
        if (!trainDetailsBean.info.customerId.equals(InfoUtils.getID()) && trainDetailsBean.info.suStatus.equals("0")) {
            rlApply.setBackgroundColor(getResources().getColor(R.color.trainDetailsApply));
            rlApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Login is checked at tap time, not when the listener is set; dialog is
                    // non-null because initPakeg ran earlier in this same show() call.
                    if (InfoUtils.isLogin()) {
                        dialog.show();
                    } else {
                        goLogin();
                    }
                }
            });
        } else {
            // This branch only changes the color and sets no click listener.
            rlApply.setBackgroundColor(getResources().getColor(R.color.gray_btn_bg_pressed_color));
        }

    }
}
