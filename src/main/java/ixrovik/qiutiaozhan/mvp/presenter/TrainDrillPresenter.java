/*
 * Runs the screen listing join records for one training item, paged from the server, where rows
 * can be picked into a pop-up list and then checked in. MyTrainList fills mData, which backs the
 * history adapter from initAdapter. Tapping a row's pick icon flips its isCheck flag and adds or
 * removes a ProcessBean in both arrayList (the pop-up adapter's data) and suJoinIdArrayList, while
 * num counts the picks for the view. The pop-up's minus button and cleanPopData undo picks and
 * unmark the matching rows. suLock sends the check-in request, then drops every pick and reloads.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.model.HistoryBean;
import ixrovik.qiutiaozhan.mvp.model.ProcessBean;
import ixrovik.qiutiaozhan.mvp.view.IDrillView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.DateUtils;
import ixrovik.tools.utils.GlideUtils;
import ixrovik.tools.utils.ToastUtils;

public class TrainDrillPresenter {
    /**
     * Backs the history adapter; a row counts as picked through its own isCheck flag.
     */
    private ArrayList<HistoryBean.History> mData = new ArrayList<>();
    private CommonAdapter<HistoryBean.History> commonAdapter;
    private IDrillView iDrillView;
    /**
     * Backs the pop-up adapter; every add, remove and clear in this class also goes to
     * suJoinIdArrayList, so one index fits both lists.
     */
    private ArrayList<ProcessBean> arrayList = new ArrayList<>();

    private CommonAdapter<ProcessBean> commonAdapters;
    /**
     * Number of picked rows, pushed to the view through setNum after each change.
     */
    private int num = 0;
    private SweetAlertDialog sweetAlertDialog;
    /**
     * Same entries as arrayList, returned by getPopData and used to re-mark rows after a reload.
     */
    private ArrayList<ProcessBean> suJoinIdArrayList = new ArrayList<>();
    private int nums = 0;

    public TrainDrillPresenter(IDrillView iDrillView) {
        this.iDrillView = iDrillView;
    }

    public void setAdapter(CommonAdapter<HistoryBean.History> commonAdapter) {
        this.commonAdapter = commonAdapter;
    }

    /**
     * inittAdapter builds its adapter over whichever list arrayList holds at that first call.
     */
    public void setData(ArrayList<ProcessBean> processBeans) {
        this.arrayList = processBeans;
    }

    /**
     * Requests one page of join records with status "2" for the view's suId; page "1" replaces the
     * list and reports a refresh, and any other page appends and reports load-more.
     */
    public void MyTrainList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("customerId", InfoUtils.getID());
        map.put("suId", iDrillView.getSuId());
        map.put("status", "2");
        map.put("page", iDrillView.getPage());
        map.put("rows", iDrillView.getRow());
        HttpMethods.getInstance().appSuJoinInfoList(map, new ProgressSubscriber<HistoryBean>(iDrillView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<HistoryBean>() {
            @Override
            public void onNext(HistoryBean historyBean) {
                // Only code "1" counts as success; any other code reports the same failure as an
                // empty page.
                if (historyBean.code.equals("1")) {
                    if (historyBean.list != null && historyBean.list.size() != 0) {
                        if (iDrillView.getPage().equals("1")) {
                            mData.clear();
                        }

                        for (HistoryBean.History history : historyBean.list) {
                            mData.add(history);
                        }
                        if (iDrillView.getPage().equals("1")) {
                            iDrillView.pullToRefreshSuccess();
                        } else {
                            iDrillView.loadMoreSuccess(historyBean.list);
                        }

                        // Picks survive refresh and paging: any row whose suJoinInfoId matches a
                        // picked entry gets isCheck set again. Example: A is picked, page 2
                        // arrives holding a row with A's id, and that row shows the minus icon.
                        if (suJoinIdArrayList.size() > 0) {
                            for (ProcessBean processBean : suJoinIdArrayList) {
                                for (int i = 0; i < mData.size(); i++) {
                                    HistoryBean.History history = mData.get(i);
                                    if (history.suJoinInfoId.equals(processBean.suJoinInfoId)) {
                                        history.isCheck = true;
                                        // Removing and re-adding at the same index puts the same
                                        // object back, so row order is unchanged.
                                        mData.remove(i);
                                        mData.add(i, history);
                                    }
                                }
                            }
                        }
                        if (commonAdapter != null) {
                            commonAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // An empty first page clears the list and refreshes the adapter so old
                        // rows disappear; an empty later page only reports load-more failure.
                        if (iDrillView.getPage().equals("1")) {
                            mData.clear();
                            if (commonAdapter != null) {
                                commonAdapter.notifyDataSetChanged();
                            }
                            iDrillView.pullToRefreshFail();
                        } else {
                            iDrillView.loadMoreFail();
                        }
                    }
                } else {
                    if (iDrillView.getPage().equals("1")) {
                        iDrillView.pullToRefreshFail();
                    } else {
                        iDrillView.loadMoreFail();
                    }
                }
            }
        }, false));
    }

    /**
     * Makes a new adapter over mData on each call and stores it, so MyTrainList and the pick
     * handlers notify that instance.
     */
    public CommonAdapter<HistoryBean.History> initAdapter() {

        commonAdapter = new CommonAdapter<HistoryBean.History>(
                iDrillView.getContext(), R.layout.item_history, mData) {
            @Override
            protected void convert(ViewHolder holder, final HistoryBean.History history, final int position) {
                ImageView ivPic = holder.getView(R.id.iv_pic);
                // Looks the row up in mData by its bound position when clicked, then hands it to
                // the view.
                ivPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HistoryBean.History history1 = mData.get(position);
                        iDrillView.clickItem(history1);
                    }
                });
                // The coach badge takes priority over the real-name badge; with neither status the
                // badge is hidden.
                if (history.customerType.equals("2")) {//教练认证
                    holder.setImageResource(R.id.iv_attestation, R.mipmap.iv_coach_attestation_bg).setVisible(R.id.iv_attestation, true);
                } else if (history.realNameAuthStatus.equals("2")) {//实名认证
                    holder.setImageResource(R.id.iv_attestation, R.mipmap.iv_name_attestation_bg).setVisible(R.id.iv_attestation, true);
                } else {
                    holder.setVisible(R.id.iv_attestation, false);
                }
                final RelativeLayout rl = holder.getView(R.id.rl_activate);
                final TextView tvActivate = holder.getView(R.id.tv_activate);
                final ImageView ivDesk = holder.getView(R.id.iv_desk);
                ivDesk.setVisibility(View.VISIBLE);
                GlideUtils.getInstance().initCircleImage(iDrillView.getContext(), history.customerHeadimg, ivPic);
                // Drops the last two characters of createTime before reformatting it as
                // yyyy-MM-dd.
                String createTime = history.createTime.substring(0, history.createTime.length() - 2);
                String starTime = DateUtils.getStringByFormat(createTime, "yyyy-MM-dd");
                holder.setText(R.id.tv_name, history.joinCustomerName)
                        .setText(R.id.his_phone, history.joinCustomerPhone)
                        .setText(R.id.his_num, history.unUsedPackageNum + "/" + history.packageNum + "课次")
                        .setText(R.id.his_time, starTime);
                // Evaluated rows hide both the assessment button and the pick icon; clocked rows
                // that are not yet evaluated show the button, which passes the row to goAsses.
                if (history.isEvaluate.equals("Y")) {//已评
                    rl.setVisibility(View.GONE);
                    tvActivate.setVisibility(View.GONE);
                    ivDesk.setVisibility(View.GONE);
                } else if (history.isClock.equals("Y")) {//打卡
                    rl.setVisibility(View.VISIBLE);
                    tvActivate.setVisibility(View.VISIBLE);
                    ivDesk.setVisibility(View.GONE);
                    tvActivate.setText("课堂表现");
                    rl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            iDrillView.goAsses(history);
                        }
                    });
                } else {
                    // Rows that are neither evaluated nor clocked hide the button but keep the
                    // pick icon shown earlier in this method.
                    rl.setVisibility(View.GONE);
                    tvActivate.setVisibility(View.GONE);
                }
                // The icon follows isCheck: minus for picked rows, add for the rest.
                if (history.isCheck) {
                    ivDesk.setImageResource(R.mipmap.history_minus);
                } else {
                    ivDesk.setImageResource(R.mipmap.history_add);
                }
                holder.setOnClickListener(R.id.iv_desk, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Unpicking finds the matching entry in arrayList, the last match because
                        // the loop never breaks, and removes it from both lists at that index.
                        // Example: num is 1 and both lists hold [A]; tapping A again gives loc 0,
                        // empties both lists and sets num to 0.
                        if (history.isCheck) {
                            num--;
                            ivDesk.setImageResource(R.mipmap.history_add);
                            int loc = -1;
                            for (int i = 0; i < arrayList.size(); i++) {
                                ProcessBean processBean = arrayList.get(i);
                                if (processBean.suJoinInfoId.equals(history.suJoinInfoId)) {
                                    loc = i;
                                }
                            }
                            if (loc != -1) {
                                arrayList.remove(loc);
                                suJoinIdArrayList.remove(loc);
                            }
                        } else {
                            // Picking builds one ProcessBean from head image, name and join id and
                            // appends that same object to both lists.
                            num++;
                            ivDesk.setImageResource(R.mipmap.history_minus);
                            ProcessBean processBean = new ProcessBean(history.customerHeadimg, history.joinCustomerName,
                                    history.suJoinInfoId);
                            arrayList.add(processBean);

                            suJoinIdArrayList.add(processBean);
                        }
                        // The flag is flipped only after the lists change; both adapters are then
                        // refreshed so the row icon and the pop-up agree.
                        history.isCheck = !history.isCheck;
                        if (commonAdapter != null) {
                            commonAdapter.notifyDataSetChanged();
                        }
                        if (commonAdapters != null) {
                            commonAdapters.notifyDataSetChanged();
                        }
                        iDrillView.setNum(num);
                    }
                });
                // Each bind sends num again, so the view's count stays current after scrolling or
                // a reload.
                iDrillView.setNum(num);
            }
        };
        return commonAdapter;
    }

    /**
     * Builds the pop-up adapter over arrayList on the first call only; later calls return that
     * same instance.
     */
    public CommonAdapter<ProcessBean> inittAdapter() {
        if (commonAdapters == null) {
            commonAdapters = new CommonAdapter<ProcessBean>(iDrillView.getContext(), R.layout.item_process, arrayList) {
                @Override
                protected void convert(ViewHolder holder, final ProcessBean processBean, final int position) {
                    ImageView ivPic = holder.getView(R.id.iv_pic);
                    GlideUtils.getInstance().initCircleImage(iDrillView.getContext(), processBean.img, ivPic);
                    holder.setText(R.id.tv_name, processBean.name);
                    holder.setOnClickListener(R.id.iv_minus, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Removes by bound position from both lists, which relies on their
                            // shared order; once none remain the pop-up is closed instead of
                            // refreshed.
                            arrayList.remove(position);
                            suJoinIdArrayList.remove(position);
                            num--;
                            iDrillView.setNum(num);
                            if (arrayList.size() == 0) {
                                iDrillView.closePop();
                            } else {
                                if (commonAdapters != null) {
                                    commonAdapters.notifyDataSetChanged();
                                }
                            }
                            // Unmarks the matching row in mData (last match) and refreshes the
                            // history list so its icon goes back to add.
                            int loc = -1;
                            for (int i = 0; i < mData.size(); i++) {
                                HistoryBean.History history = mData.get(i);
                                if (history.suJoinInfoId.equals(processBean.suJoinInfoId)) {
                                    loc = i;
                                }
                            }
                            if (loc != -1) {
                                HistoryBean.History history = mData.get(loc);
                                history.isCheck = false;
                                mData.remove(loc);
                                mData.add(loc, history);
                                if (commonAdapter != null) {
                                    commonAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    });
                }
            };
        }
        return commonAdapters;
    }


    /**
     * Drops every pick: both lists emptied, count reset and reported, every row in mData unmarked,
     * history list refreshed.
     */
    public void cleanPopData() {
        arrayList.clear();
        suJoinIdArrayList.clear();
        num = 0;
        iDrillView.setNum(num);
        for (int i = 0; i < mData.size(); i++) {
            HistoryBean.History history = mData.get(i);
            history.isCheck = false;
            mData.remove(i);
            mData.add(i, history);
        }
        if (commonAdapter != null) {
            commonAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends the check-in request for the view's suId and the join id the view supplies; other
     * response codes change nothing here.
     */
    public void suLock() {
        HashMap<String, String> map = new HashMap<>();
        map.put("customerId", InfoUtils.getID());
        map.put("suId", iDrillView.getSuId());
        map.put("suJoinInfoId", iDrillView.getSuJoinId());
        HttpMethods.getInstance().appSuClock(map, new ProgressSubscriber<BaseBean>(iDrillView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
            @Override
            public void onNext(BaseBean baseBean) {
                if (baseBean.code.equals("1")) {
                    ToastUtils.show(iDrillView.getContext(), "已签到");
                    // Picks are cleared before reloading, so the re-marking step in MyTrainList
                    // has nothing left to restore.
                    arrayList.clear();
                    suJoinIdArrayList.clear();
                    num = 0;
                    iDrillView.setNum(num);
                    MyTrainList();
                }
            }
        }, false));
    }

    /**
     * Returns the field itself, so changes the caller makes also change the presenter's pick list.
     */
    public ArrayList<ProcessBean> getPopData() {
        return suJoinIdArrayList;
    }
}
