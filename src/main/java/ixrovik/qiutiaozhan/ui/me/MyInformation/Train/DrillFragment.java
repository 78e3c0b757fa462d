/*
 * Shows a paged, pull-to-refresh list of training history entries for one course and a popup of
 * entries picked for processing. TrainDrillPresenter builds both adapters and loads the list. The
 * fragment answers it through IDrillView: it supplies the course id, page, row count and the
 * joined ids of the picked entries, and it reacts to load results. The course id comes from the
 * hosting TrainIntorActivity in onAttach, so it is set before init and every load. An empty-state
 * panel is hidden when a refresh succeeds and shown when one fails. A badge shows the number of
 * picked entries.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation.Train;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.andview.refreshview.XRefreshView;

import java.util.ArrayList;
import java.util.List;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.HistoryBean;
import ixrovik.qiutiaozhan.mvp.model.ProcessBean;
import ixrovik.qiutiaozhan.mvp.presenter.TrainDrillPresenter;
import ixrovik.qiutiaozhan.mvp.view.IDrillView;
import ixrovik.qiutiaozhan.ui.base.BasePullToRefreshFragment;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.utils.ToastUtils;

public class DrillFragment extends BasePullToRefreshFragment<HistoryBean.History> implements IDrillView {
    @Bind(R.id.recycler_history)
    RecyclerView recyclerView;
    @Bind(R.id.xRefreshView)
    XRefreshView xRefreshView;
    @Bind(R.id.iv)
    ImageView iv;
    @Bind(R.id.tv)
    TextView tv;
    @Bind(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @Bind(R.id.tv_process_num)
    TextView tvNum;
    @Bind(R.id.rl)
    ImageView rl;
    @Bind(R.id.rl_process)
    RelativeLayout rlProcess;
    @Bind(R.id.rl_num)
    RelativeLayout rlNum;
    /**
     * A new window is built on every show(). closePop and the clean button dismiss only the most
     * recent one.
     */
    private PopupWindow popupWindow;
    private ArrayList<ProcessBean> mData = new ArrayList<>();
    private TrainDrillPresenter trainDrillPresenter;
    /**
     * Filled in onAttach from the host activity. It is sent as the course id in every list request
     * and passed on to the assessment screen.
     */
    private String suId;

    @Override
    protected int getChildLayoutId() {
        return 0;
    }

    /**
     * The presenter has to exist before the adapter is taken from it and before the first
     * MyTrainList call.
     */
    @Override
    protected void init() {
        tv.setText("等待您的激活");
        iv.setImageResource(R.mipmap.iv_empty_order);

        trainDrillPresenter = new TrainDrillPresenter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(trainDrillPresenter.initAdapter());
        initData();
        // The list is fetched once here. Both click handlers read its size at the moment of each
        // click, so an empty list blocks the popup and suLock and shows a toast instead.
        final ArrayList<ProcessBean> popList = trainDrillPresenter.getPopData();

        rlProcess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popList.size() == 0) {
                    ToastUtils.show(mContext, "请添加签到学员");
                } else {
                    trainDrillPresenter.suLock();
                }
            }
        });
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popList.size() == 0) {
                    ToastUtils.show(mContext, "请添加签到学员");
                } else {
                    show();
                }
            }
        });


    }

    /**
     * Creates the presenter if it is still null, so the reload on every resume cannot hit a null
     * presenter. The list is fetched again each time the fragment comes back to the front.
     */
    @Override
    public void onResume() {
        if (trainDrillPresenter == null) {
            trainDrillPresenter = new TrainDrillPresenter(this);
        }
        trainDrillPresenter.MyTrainList();
        super.onResume();
    }

    private void initData() {
        trainDrillPresenter.MyTrainList();
    }

    @Override
    protected void loadData() {
        trainDrillPresenter.MyTrainList();

    }

    /**
     * The cast requires the host to be TrainIntorActivity. Any other host throws
     * ClassCastException here.
     */
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        suId = ((TrainIntorActivity) context).returnSuId();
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
        return R.layout.fragment_drill;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    /**
     * Inflates a popup list of the picked entries, with its own adapter from the presenter, and
     * anchors the popup just above rl. The clean button clears the picked data and dismisses the
     * popup.
     */
    public void show() {
        View popView = LayoutInflater.from(getContext()).inflate(R.layout.item_process_pp, null);
        RecyclerView recyclerView = (RecyclerView) popView.findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(trainDrillPresenter.inittAdapter());
        RelativeLayout rlClean = (RelativeLayout) popView.findViewById(R.id.rl_clean);
        rlClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                trainDrillPresenter.cleanPopData();
                popupWindow.dismiss();
            }
        });

        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with focusable and outside-touchable lets a touch outside
        // the popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        // 设置点击外部可消失
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // Dims the activity while the popup is open. The dismiss listener below restores full
        // opacity, and this works however the popup was closed.
        setBackgroundAlpha(getActivity(), 0.9f);//添加透明度调用方法
        // Measuring with UNSPECIFIED gives the content its natural height. Without this,
        // getMeasuredHeight would return 0 and the popup would cover rl instead of sitting above
        // it.
        popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(getActivity(), 1f);//设置translucent透明度
            }
        });

        int[] location = new int[2];
        rl.getLocationOnScreen(location);

        // The popup's top is the anchor's screen y minus the popup height. For example, rl at
        // y=1500 with a 400px popup puts the popup at y=1100, so its bottom edge touches rl's top.
        popupWindow.showAtLocation(rl, Gravity.NO_GRAVITY, location[0], location[1] - popupWindow.getContentView().getMeasuredHeight());

    }

    /**
     * 添加透明度
     */
    public void setBackgroundAlpha(Activity activity, float f) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // Only exactly 1f clears the dim flag. Any other value, including values above 1, sets the
        // window alpha and keeps the background dimmed.
        if (f == 1f) {
            params.alpha = 1f;
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {

            params.alpha = f;
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(params);
    }

    @Override
    public String getSuId() {
        return suId;
    }

    /**
     * The page and rows counters belong to the base class and are handed to the presenter as
     * strings.
     */
    @Override
    public String getPage() {
        return page + "";
    }

    @Override
    public void loadMoreSuccess(List<HistoryBean.History> list) {
        super.loadMoreSuccess(list);
    }

    @Override
    public void pullToRefreshSuccess() {
        super.pullToRefreshSuccess();
        // A successful refresh hides the empty-state panel, and a failed one shows it. Paging
        // results leave the panel unchanged.
        rlEmpty.setVisibility(View.GONE);
    }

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
    public String getRow() {
        return rows + "";
    }

    /**
     * Opens the order details for the tapped entry, keyed by its suJoinInfoId.
     */
    @Override
    public void clickItem(HistoryBean.History data) {
        Bundle bd = new Bundle();
        bd.putString("suJoinInfoId", data.suJoinInfoId);
        readyGo(TrainOrderDetailsActivity.class, bd);
    }

    /**
     * The badge is hidden only when the count is 0. For example, 3 shows "3", and 0 hides rlNum.
     */
    @Override
    public void setNum(int num) {
        tvNum.setText(num + "");
        if (tvNum.getText().equals("0")) {
            rlNum.setVisibility(View.GONE);
        } else {
            rlNum.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void closePop() {

        popupWindow.dismiss();
    }

    /**
     * Returns null when nothing is picked. Otherwise it returns the ids of the picked entries
     * joined by commas.
     */
    @Override
    public String getSuJoinId() {
        //添加订单编号Id
        ArrayList<ProcessBean> data = trainDrillPresenter.getPopData();
        String idStr = null;
        if (data.size() > 0) {
            StringBuffer sb = new StringBuffer();
            for (
                    ProcessBean pp : data)

            {
                sb.append(pp.suJoinInfoId + ",");
            }
            // Every id is followed by a comma, so the last character is cut off. For example, ids
            // a and b build "a,b," and return "a,b".
            idStr = sb.toString().substring(0, sb.length() - 1);
        }

        return idStr;
    }

    /**
     * Passes the course id plus the entry's id, head image and name to the coach assessment
     * screen.
     */
    @Override
    public void goAsses(HistoryBean.History data) {
        Bundle bd = new Bundle();
        bd.putString("suId", suId);
        bd.putString("suJoinInfoId", data.suJoinInfoId);
        bd.putString("img", data.customerHeadimg);
        bd.putString("name", data.joinCustomerName);
        readyGo(TrainCoachAsses.class, bd);
    }
}
