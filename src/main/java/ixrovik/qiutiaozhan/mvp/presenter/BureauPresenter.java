/*
 * Loads the logged-in user's bureaus page by page and binds each one to a RecyclerView row whose
 * buttons depend on its status. TextureList sends the customer id, type, page and rows to the
 * server. On a code of "1" it replaces mData for page "1" or appends to it for later pages, then
 * tells the view whether a refresh or a load-more succeeded or failed. initAdapter builds the
 * adapter over that same mData list, so list changes only reach the screen once an adapter exists,
 * either built there or given through setAdapter. Row buttons open confirmation dialogs; a confirm
 * passes the action to the view and then redraws the list.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BureauBean;
import ixrovik.qiutiaozhan.mvp.view.IBureauView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;

/**
 * 类目：BureauPresenter
 * 功能描述：调和IBureauView 与 BureauBean
 */
public class BureauPresenter{
    /**
     * The one list the adapter shows and the view receives through setData. TextureList fills it,
     * and it is passed on to Quit and CloseBureau.
     */
    private ArrayList<BureauBean.Bureau> mData=new ArrayList<>();
    private CommonAdapter<BureauBean.Bureau> commonAdapter;
    /**
     * Holds the last dialog built; each of Quit, Close and CloseBureau replaces it with a new one.
     */
    private SweetAlertDialog sweetAlertDialog;
    private IBureauView iBureauView;
    public BureauPresenter(IBureauView iBureauView) {
        this.iBureauView=iBureauView;
    }

    /**
     * Lets a caller supply the adapter that TextureList and the dialogs notify; initAdapter
     * overwrites this field with the adapter it builds.
     */
    public void setAdapter(CommonAdapter<BureauBean.Bureau> commonAdapter) {
        this.commonAdapter = commonAdapter;
    }

    /**
     * 用户看场次
     */
    public void TextureList() {
        // Without a login no request is sent; the view is sent to login instead.
        if (!InfoUtils.isLogin()) {
            iBureauView.goLogin();
        } else {
            // Type, page and rows all come from the view as strings, so the view keeps the paging
            // state and this class only reads it.
            HashMap<String, String> map = new HashMap<>();
            map.put("customerId", InfoUtils.getID());
            map.put("buType",iBureauView.getBuType());
            map.put("page",iBureauView.getPage());
            map.put("rows",iBureauView.getRows());
            HttpMethods.getInstance().appMyBureau(map, new ProgressSubscriber<BureauBean>(iBureauView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BureauBean>() {
                @Override
                public void onNext(BureauBean bureauBean) {
                    // Only code "1" is treated as data. Any other code is reported as a failed
                    // refresh on page "1", or as a failed load-more on later pages.
                    if (bureauBean.code.equals("1")) {
                        // An empty page "1" means there is nothing to show, so old rows are
                        // cleared and the adapter redrawn before the refresh is reported as
                        // failed. An empty later page only ends the load-more and keeps the rows.
                        if (bureauBean.list == null || bureauBean.list.size() == 0) {
                            if (iBureauView.getPage().equals("1")) {
                                mData.clear();
                                if (commonAdapter!=null){
                                    commonAdapter.notifyDataSetChanged();
                                }
                                iBureauView.pullToRefreshFail();
                            } else {
                                iBureauView.loadMoreFail();
                            }
                        } else {
                            // Page "1" replaces the list and later pages append to it. For
                            // example, 2 rows from page 1 followed by 3 from page 2 leave 5 rows
                            // in mData.
                            if (iBureauView.getPage().equals("1")) {
                                mData.clear();
                            }
                            for (BureauBean.Bureau bureau : bureauBean.list) {
                                mData.add(bureau);
                            }
                            if (iBureauView.getPage().equals("1")) {
                                iBureauView.pullToRefreshSuccess();
                            } else {
                                // loadMoreSuccess receives the whole response, not just the rows
                                // that were added.
                                iBureauView.loadMoreSuccess(bureauBean);
                            }
                            if (commonAdapter!=null){
                                commonAdapter.notifyDataSetChanged();
                            }
                        }
                    }else{
                        if (iBureauView.getPage().equals("1")) {
                            iBureauView.pullToRefreshFail();
                        } else {
                            iBureauView.loadMoreFail();
                        }
                    }
                }
            }, false));
        }
    }
    /**
    *  item设置
    * */
    public CommonAdapter<BureauBean.Bureau> initAdapter() {
        commonAdapter = new CommonAdapter<BureauBean.Bureau>(iBureauView.getContext(), R.layout.item_texture, mData) {
            @Override
            protected void convert(ViewHolder holder, final BureauBean.Bureau bureau, final int position) {
                // buEndTime is parsed with the full "yyyy-MM-dd HH:mm:ss" pattern, but only its
                // hour and minute reach the screen; buStartTime is shown exactly as received.
                String endTimeText=bureau.buEndTime;
                try {
                    // The hour is 24-hour ("HH"), so an end time of 15:30 gives "1530". If
                    // parsing fails, tv_time keeps whatever text the recycled holder had before.
                    Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(endTimeText);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH");
                    SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("mm");
                    String hour= simpleDateFormat.format(date);
                    String mm= simpleDateFormat1.format(date);
                    //拼接时间
                    holder.setText(R.id.tv_time, "使用日期:" + bureau.buStartTime + "~" + hour+mm);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Title, joined/total head count and total money are set on every bind, whatever
                // the status.
                holder.setText(R.id.tv_site, bureau.buTitle)
                        .setText(R.id.tv_number, "已报名:" + bureau.buJoinPeopleNum + "/" + bureau.buPeopleNum)
                        .setText(R.id.tv_money, "共￥:" + bureau.buTotalMoney + "元");
                final ImageView iv_one = (ImageView) holder.getView(R.id.iv_one);
                final ImageView iv_two = (ImageView) holder.getView(R.id.iv_two);
                TextView tv_satus = (TextView) holder.getView(R.id.tv_satus);
                TextView tv_message = (TextView) holder.getView(R.id.tv_message);
                // All four status views are hidden first because holders are recycled; each case
                // shows only what its status needs. A status outside "0" to "4" leaves the row
                // with no status text and no buttons.
                iv_one.setVisibility(View.GONE);
                iv_two.setVisibility(View.GONE);
                tv_satus.setVisibility(View.GONE);
                tv_message.setVisibility(View.GONE);
                // Statuses "0" and "1" get identical rows: "未结算" with cancel and settle buttons.
                // "2" and "4" get a close-order button, and "2" also shows "已关闭". "3" gets a
                // details button.
                switch (bureau.buStatus){
                    case "0":
                        tv_satus.setVisibility(View.VISIBLE);
                        iv_one.setVisibility(View.VISIBLE);
                        iv_two.setVisibility(View.VISIBLE);
                        tv_satus.setText("未结算");
                        iv_one.setImageResource(R.mipmap.cancel_part);
                        iv_two.setImageResource(R.mipmap.closing_part);
                        iv_one.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The row position and the shared list are passed along so the
                                // view receives both with the bureau id.
                                Quit(bureau,position ,mData);
                            }
                        });
                        iv_two.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Close(bureau);
                            }
                        });
                        break;
                    case "1":
                        tv_satus.setVisibility(View.VISIBLE);
                        iv_one.setVisibility(View.VISIBLE);
                        iv_two.setVisibility(View.VISIBLE);
                        tv_satus.setText("未结算");
                        iv_one.setImageResource(R.mipmap.cancel_part);
                        iv_two.setImageResource(R.mipmap.closing_part);
                        iv_one.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Quit(bureau,position ,mData);
                            }
                        });
                        iv_two.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Close(bureau);
                            }
                        });
                        break;
                    // Only this case shows tv_message.
                    case "2":
                        tv_satus.setVisibility(View.VISIBLE);
                        tv_message.setVisibility(View.VISIBLE);
                        iv_one.setVisibility(View.VISIBLE);
                        tv_satus.setText("已结算");
                        tv_message.setText("已关闭");
                        iv_one.setImageResource(R.mipmap.close_bureau);
                        iv_one.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                CloseBureau(bureau,position ,mData);
                            }
                        });
                        break;
                    case "3":
                        tv_satus.setVisibility(View.VISIBLE);
                        iv_one.setVisibility(View.VISIBLE);
                        tv_satus.setText("已结算");
                        iv_one.setImageResource(R.mipmap.see_details);
                        iv_one.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                seeDetails(bureau);
                            }
                        });
                        break;
                    case "4":
                        tv_satus.setVisibility(View.VISIBLE);
                        iv_one.setVisibility(View.VISIBLE);
                        tv_satus.setText("已结算");
                        iv_one.setImageResource(R.mipmap.close_bureau);
                        iv_one.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                CloseBureau(bureau,position ,mData);
                            }
                        });
                        break;
                }
            }
        };
        // The view receives the same list object the adapter draws from, not a copy.
        iBureauView.setData(mData);
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The tapped adapter position is used directly as an index into mData.
                BureauBean.Bureau bureau = mData.get(position);
                iBureauView.ClickBureau(bureau);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        return commonAdapter;
    }
    /**
     * 取消场次
     */
    public void Quit(final BureauBean.Bureau bureau,final int position,final ArrayList<BureauBean.Bureau> mData) {
        // Nothing is sent until the confirm button is pressed.
        sweetAlertDialog = new SweetAlertDialog(iBureauView.getContext(), SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog
                .setTitleText("提示")
                .setContentText("确定取消球局？")
                .setCancelText("取消")
                .setConfirmText("确定")
                .showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // The view receives the bureau id, row position and list. The adapter is
                        // then redrawn from mData as it stands once that call returns.
                        iBureauView.Quit(bureau.buId, position,mData);
                        sweetAlertDialog.dismiss();
                        commonAdapter.notifyDataSetChanged();
                    }
                })
                .show();


    }
    /**
     * 结算
     */
    public void Close(final BureauBean.Bureau bureau) {
        // Settling passes only the bureau id to the view; no position or list is involved.
        sweetAlertDialog = new SweetAlertDialog(iBureauView.getContext(), SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog
                .setTitleText("提示")
                .setContentText("确定结算？")
                .setCancelText("取消")
                .setConfirmText("确定")
                .showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        iBureauView.Close(bureau.buId);
                        sweetAlertDialog.dismiss();
                        commonAdapter.notifyDataSetChanged();
                    }
                })
                .show();

    }
    /**
     * 关闭订单
     */
    public void CloseBureau(final BureauBean.Bureau bureau, final int position, final ArrayList<BureauBean.Bureau> mData) {
        // Reached from rows with status "2" or "4"; it follows the same confirm, hand-off and
        // redraw steps as Quit.
        sweetAlertDialog = new SweetAlertDialog(iBureauView.getContext(), SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog
                .setTitleText("提示")
                .setContentText("确定关闭此条订单？")
                .setCancelText("取消")
                .setConfirmText("确定")
                .showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        iBureauView.closeBureau(bureau.buId,position,mData);
                        sweetAlertDialog.dismiss();
                        commonAdapter.notifyDataSetChanged();
                    }
                })
                .show();
    }

    /**
     * 查看详情
     */
    public void seeDetails(BureauBean.Bureau bureau) {
        // Opens details through the same view callback as tapping a row.
        iBureauView.ClickBureau(bureau);

    }
}
