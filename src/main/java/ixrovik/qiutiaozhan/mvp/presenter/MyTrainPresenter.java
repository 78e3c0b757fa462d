/*
 * Manages a paged list of the user's training posts and the row actions that change a post's
 * status. MyTrainList requests the page and row count given by the view and merges each response
 * into mData, which the adapter from initAdapter displays. Page "1" replaces the list, and later
 * pages append to it. An adapter must first be set through initAdapter or setAdapter, because the
 * refresh is skipped while commonAdapter is null. Each row's action icon opens a confirmation
 * dialog, and its confirm button passes the post id to the view's Away, UpAway or closeItem
 * method.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.MyTrainBean;
import ixrovik.qiutiaozhan.mvp.view.IMyTrainView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.GlideUtils;

public class MyTrainPresenter {

    private IMyTrainView iMyTrainView;
    /**
     * Shared list: MyTrainList writes it, the adapter reads it, and the item click listener
     * indexes into it by position.
     */
    private ArrayList<MyTrainBean.Train> mData = new ArrayList<>();
    /**
     * Gets refreshed after each response and each confirmed action. It is null until initAdapter
     * or setAdapter runs.
     */
    private CommonAdapter<MyTrainBean.Train> commonAdapter;
    /**
     * Holds the most recently opened confirmation dialog; each tap on a row's action icon replaces
     * it with a new one.
     */
    private SweetAlertDialog sweetAlertDialog;

    public MyTrainPresenter(IMyTrainView iMyTrainView) {
        this.iMyTrainView = iMyTrainView;

    }

    /**
     * Lets the view register an adapter it built itself so that MyTrainList still refreshes it; a
     * later initAdapter call overwrites this field.
     */
    public void setAdapter(CommonAdapter<MyTrainBean.Train> adapter) {
        this.commonAdapter = adapter;
    }

    /**
     * Loads one page of training posts for the logged-in user, then updates mData and the view
     * according to the page number and the result.
     */
    public void MyTrainList() {
        HashMap<String, String> parms = new HashMap<>();
        parms.put("customerId", InfoUtils.getID());
        // Page and rows come from the view as strings. The page string is compared with "1"
        // exactly, so only that value counts as a refresh.
        parms.put("page", iMyTrainView.getPage());
        parms.put("rows", iMyTrainView.getRow());
        HttpMethods.getInstance().appSuHomePage(parms, new ProgressSubscriber<>(iMyTrainView.getContext(),
                new ProgressSubscriber.SubscriberOnNextListener<MyTrainBean>() {
                    @Override
                    public void onNext(MyTrainBean myTrainBean) {
                        if (myTrainBean.code.equals("1")) {
                            // A null or empty list is treated as no more data, not as a server
                            // error.
                            if (myTrainBean.list != null && myTrainBean.list.size() != 0) {
                                // Page "1" clears before appending, so a refresh replaces old
                                // rows; later pages append, so two pages of 10 rows leave 20
                                // entries.
                                if (iMyTrainView.getPage().equals("1")) {
                                    mData.clear();
                                }
                                for (MyTrainBean.Train train : myTrainBean.list) {
                                    mData.add(train);
                                }
                                if (iMyTrainView.getPage().equals("1")) {
                                    iMyTrainView.pullToRefreshSuccess();
                                } else {
                                    // loadMoreSuccess receives only the newly returned batch,
                                    // while mData already holds the merged list.
                                    iMyTrainView.loadMoreSuccess(myTrainBean.list);
                                }
                                // Skipped while no adapter is set; mData still changes, and the
                                // rows appear once an adapter over it is refreshed.
                                if (commonAdapter != null) {
                                    commonAdapter.notifyDataSetChanged();
                                }
                            } else if (iMyTrainView.getPage().equals("1")) {
                                mData.clear();
                                if (commonAdapter != null) {
                                    commonAdapter.notifyDataSetChanged();
                                }
                                iMyTrainView.pullToRefreshFail();
                            } else {
                                // An empty later page keeps the rows already loaded and only
                                // reports that loading more failed.
                                iMyTrainView.loadMoreFail();
                            }
                        } else {
                            // A non-"1" code leaves mData untouched and reports failure for
                            // whichever operation the page number implies.
                            if (iMyTrainView.getPage().equals("1")) {
                                iMyTrainView.pullToRefreshFail();
                            } else {
                                iMyTrainView.loadMoreFail();
                            }
                        }

                    }
                }, false));
    }

    /**
     * Builds the row adapter over mData, stores it in commonAdapter and installs the item click
     * listener before returning it.
     */
    public CommonAdapter<MyTrainBean.Train> initAdapter() {
        commonAdapter = new CommonAdapter<MyTrainBean.Train>(iMyTrainView.getContext(), R.layout.item_mytrain, mData) {

            @Override
            protected void convert(ViewHolder holder, MyTrainBean.Train item, int position) {
                // The time line joins createTime and suEndTime with a hyphen, with no
                // reformatting.
                holder.setText(R.id.tv_time, item.createTime + "-" + item.suEndTime);
                holder.setText(R.id.tv_name, item.suTitle);
                holder.setText(R.id.tv_address, item.suArena);

                ImageView imageView = holder.getView(R.id.iv_train_img);
                ImageView ivType = holder.getView(R.id.iv_type);
                ImageView ivAway = holder.getView(R.id.iv_away);
                GlideUtils.getInstance().initImage(iMyTrainView.getContext(), item.suImg, imageView);

                final TextView tvAway = holder.getView(R.id.tv_away);

                RelativeLayout rl = holder.getView(R.id.rl_more);
                // A new listener is set on each bind, so it refers to the item currently bound to
                // this recycled row; like a whole-row tap, it passes the post to clickItem.
                rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iMyTrainView.clickItem(item);
                    }
                });

                // All three action views start hidden on each bind, so a recycled row does not
                // keep icons from an earlier item; statuses other than "0", "1" and "2" show none
                // of them.
                tvAway.setVisibility(View.GONE);
                ivType.setVisibility(View.GONE);
                ivAway.setVisibility(View.GONE);
                // Status "0" offers taking the post down, "1" putting it back up, and "2" closing
                // it. All three show the same action icon and differ in the type badge, the action
                // text and the view method that the dialog confirms into.
                switch (item.suStatus) {
                    case "0":
                        tvAway.setVisibility(View.VISIBLE);
                        ivAway.setVisibility(View.VISIBLE);
                        ivType.setVisibility(View.VISIBLE);

                        ivType.setImageResource(R.mipmap.mytrain_list_apply);
                        ivAway.setImageResource(R.mipmap.putupaway);
                        tvAway.setText("下架");
                        // The dialog is built only when the icon is tapped; nothing is sent until
                        // its confirm button is pressed.
                        ivAway.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sweetAlertDialog = new SweetAlertDialog(iMyTrainView.getContext(), SweetAlertDialog.WARNING_TYPE);
                                sweetAlertDialog.setTitleText("提示")
                                        .setContentText("确定下架？")
                                        .setCancelText("取消")
                                        .setConfirmText("确定")
                                        .showCancelButton(true)
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                // The post id goes to the view, which performs the
                                                // change. The list is then redrawn from mData as it
                                                // stands, without waiting for any result here.
                                                iMyTrainView.Away(item.suId);
                                                sweetAlertDialog.dismiss();
                                                commonAdapter.notifyDataSetChanged();
                                            }
                                        }).show();
                            }
                        });
                        break;
                    case "1":
                        tvAway.setVisibility(View.VISIBLE);
                        ivAway.setVisibility(View.VISIBLE);
                        ivType.setVisibility(View.VISIBLE);

                        ivType.setImageResource(R.mipmap.mytrain_list_down);
                        ivAway.setImageResource(R.mipmap.putupaway);
                        tvAway.setText("上架");
                        ivAway.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sweetAlertDialog = new SweetAlertDialog(iMyTrainView.getContext(), SweetAlertDialog.WARNING_TYPE);
                                sweetAlertDialog.setTitleText("提示")
                                        .setContentText("确定上架？")
                                        .setCancelText("取消")
                                        .setConfirmText("确定")
                                        .showCancelButton(true)
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                // Same flow as taking a post down, but it calls
                                                // UpAway to put the post back up.
                                                iMyTrainView.UpAway(item.suId);
                                                sweetAlertDialog.dismiss();
                                                commonAdapter.notifyDataSetChanged();
                                            }
                                        }).show();
                            }
                        });
                        break;
                    case "2":
                        tvAway.setVisibility(View.VISIBLE);
                        ivAway.setVisibility(View.VISIBLE);
                        ivType.setVisibility(View.VISIBLE);

                        ivType.setImageResource(R.mipmap.mytrain_list_past);
                        ivAway.setImageResource(R.mipmap.putupaway);
                        tvAway.setText("关闭");
                        ivAway.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sweetAlertDialog = new SweetAlertDialog(iMyTrainView.getContext(), SweetAlertDialog.WARNING_TYPE);
                                sweetAlertDialog.setTitleText("提示")
                                        .setContentText("确定关闭？")
                                        .setCancelText("取消")
                                        .setConfirmText("确定")
                                        .showCancelButton(true)
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                // closeItem also gets the bound position and mData,
                                                // so the view can act on the row's place in the
                                                // shared list.
                                                iMyTrainView.closeItem(item.suId, position, mData);
                                                sweetAlertDialog.dismiss();
                                                commonAdapter.notifyDataSetChanged();
                                            }
                                        }).show();
                            }
                        });
                        break;
                }
            }
        };

        // A row tap looks up the post in mData by adapter position, which matches because this
        // adapter is built over mData.
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                MyTrainBean.Train train = mData.get(position);
                iMyTrainView.clickItem(train);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        return commonAdapter;
    }
}
