/*
 * Loads one course's details for the current user and lists its applicants in a RecyclerView.
 * showCourseDt requests by user id and the view's ceId. On code "1" it passes the whole response
 * to showDt, and on the first success it builds an adapter over infoVo.list and gives it to the
 * view. The adapter and mData live in fields, so later calls reuse the existing adapter. Each
 * success also refreshes the adapter and sets a click listener that maps a row position back to an
 * Apply in mData and hands it to clickItem.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.MyCourseDt;
import ixrovik.qiutiaozhan.mvp.view.IMyCourseDtView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.GlideUtils;

public class MyCourseDtPresenter {
    private IMyCourseDtView iMyCourseDtView;

    public MyCourseDtPresenter(IMyCourseDtView iMyCourseDtView) {
        this.iMyCourseDtView = iMyCourseDtView;
    }

    /**
     * The list the adapter binds. The click handler indexes into it, so it must be the same object
     * the adapter was built with. It starts empty and is replaced on the first successful
     * response.
     */
    private ArrayList<MyCourseDt.Apply> mData = new ArrayList<>();
    /**
     * Stays null until the first successful response. Being non-null is the only thing that stops
     * a new adapter from being built.
     */
    private CommonAdapter<MyCourseDt.Apply> commonAdapter;

    /**
     * 课程详情
     */
    public void showCourseDt() {
        HttpMethods.getInstance().appMyCourseDetailsInfo(InfoUtils.getID(), iMyCourseDtView.getCeId(), new ProgressSubscriber<>(iMyCourseDtView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<MyCourseDt>() {
            @Override
            public void onNext(MyCourseDt myCourseDt) {
                // Codes other than "1" are dropped without any callback to the view.
                if (myCourseDt.code.equals("1")) {
                    iMyCourseDtView.showDt(myCourseDt);
                    if (commonAdapter == null) {
                        // The cast requires infoVo.list to be an ArrayList at runtime; any other
                        // List type throws ClassCastException.
                        mData = (ArrayList<MyCourseDt.Apply>) myCourseDt.infoVo.list;
                        commonAdapter = new CommonAdapter<MyCourseDt.Apply>(iMyCourseDtView.getContext(), R.layout.item_course_apply, mData) {
                            @Override
                            protected void convert(ViewHolder holder, MyCourseDt.Apply apply, int position) {
                                ImageView ivPic = (ImageView) holder.getView(R.id.iv_apply_img);
                                // Loads the applicant's avatar as a circle into the row's image
                                // view, using the view's context.
                                GlideUtils.getInstance().initCircleImage(iMyCourseDtView.getContext(),apply.customerHeadimg,ivPic);
                                // Only status values 2 to 7 set tv_status. Any other value sets
                                // neither its text nor its color.
                                switch (apply.status){
                                    case "2" :
                                        holder.setText(R.id.tv_status,"等待");
                                        holder.setTextColor(R.id.tv_status, Color.parseColor("#898989"));
                                        break;
                                    case "3" :
                                        holder.setText(R.id.tv_status,"成交");
                                        holder.setTextColor(R.id.tv_status, Color.parseColor("#7ab770"));
                                        break;
                                    case "4" :
                                        holder.setText(R.id.tv_status,"投诉中");
                                        holder.setTextColor(R.id.tv_status, Color.parseColor("#ffae28"));
                                        break;
                                    case "5" :
                                        holder.setText(R.id.tv_status,"已退款");
                                        holder.setTextColor(R.id.tv_status, Color.parseColor("#ff4747"));
                                        break;
                                    // Status 6 is shown exactly like 3, and 7 exactly like 5.
                                    case "6" :
                                        holder.setText(R.id.tv_status,"成交");
                                        holder.setTextColor(R.id.tv_status, Color.parseColor("#7ab770"));
                                        break;
                                    case "7" :
                                        holder.setText(R.id.tv_status,"已退款");
                                        holder.setTextColor(R.id.tv_status, Color.parseColor("#ff4747"));
                                        break;
                                }

                                holder.setText(R.id.tv_use_name,apply.customerName);
                                // Builds display strings from the fields, e.g. buyName "A" gives
                                // "(A)", buyNum 2 gives "x2份", totalMoney 50 gives "50元".
                                holder.setText(R.id.tv_buy_name,"("+apply.buyName+")");
                                holder.setText(R.id.tv_buy_number,"x"+apply.buyNum+"份");
                                holder.setText(R.id.tv_buy_money,apply.totalMoney+"元");
                                holder.setText(R.id.tv_apply_phone,apply.buyPhone);
                                holder.setText(R.id.tv_apply_carid,apply.idCard);

                            }
                        };
                        iMyCourseDtView.setAdapter(commonAdapter);
                    }
                    commonAdapter.notifyDataSetChanged();
                    // The listener is set again after every successful load, not only when the
                    // adapter is created.
                    commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            // The row position is used directly as an index into mData.
                            MyCourseDt.Apply joinCour = mData.get(position);
                            iMyCourseDtView.clickItem(joinCour);
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            return false;
                        }
                    });
                }
            }
        },false));
    }
}
