/*
 * Loads the signed-in customer's courses page by page into a list that the adapter built here
 * reads directly, and turns each course's status and times into a row with its action buttons.
 * CourseList asks the view for the page number and row count, fetches that page, then either
 * replaces the list (page "1") or appends to it, and reports success or failure back to the view.
 * Row buttons open confirmation dialogs; on confirm, the settle, cancel or close work is handed to
 * the view and the adapter is refreshed. initAdapter or setAdapter must run before any dialog is
 * confirmed, since the confirm handlers refresh the adapter without a null check.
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
import java.util.HashMap;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.CourseList;
import ixrovik.qiutiaozhan.mvp.view.IWantCourseView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.DateUtils;
import ixrovik.tools.utils.GlideUtils;

public class WantCoursePresenter {

    /**
     * Adapter that each load and each confirmed dialog refreshes; initAdapter creates it and
     * setAdapter can replace it.
     */
    private CommonAdapter<CourseList.Course> commonAdapter;
    private IWantCourseView iWantCourseView;
    /**
     * Holds only the most recently opened confirmation dialog; each of the three dialog methods
     * overwrites it.
     */
    private SweetAlertDialog sweetAlertDialog;
    /**
     * Backing list shared by reference with the adapter from initAdapter, so filling or clearing
     * it here changes what that adapter shows once notified.
     */
    private ArrayList<CourseList.Course> mData = new ArrayList<>();

    public WantCoursePresenter(IWantCourseView iWantCourseView) {
        this.iWantCourseView = iWantCourseView;
    }

    /**
     * Replaces the adapter that loads and dialogs notify; a replacement shows mData only if it was
     * built over this same list.
     */
    public void setAdapter(CommonAdapter<CourseList.Course> commonAdapter) {
        this.commonAdapter = commonAdapter;
    }

    /**
     * Requests one page for the current customer; the reply handler picks replace or append by
     * whether the view's page is the string "1".
     */
    public void CourseList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("customerId", InfoUtils.getID());
        map.put("page", iWantCourseView.getPage());
        map.put("rows", iWantCourseView.getRow());
        HttpMethods.getInstance().appMyCourse(map, new ProgressSubscriber<CourseList>(iWantCourseView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<CourseList>() {
            @Override
            public void onNext(CourseList courseList) {
                // Only code "1" counts as success; any other code leaves mData untouched and
                // reports a refresh or load-more failure, depending on the page.
                if (courseList.code.equals("1")) {
                    if (courseList.list == null || courseList.list.size() == 0) {
                        // An empty first page empties the list so stale rows disappear, while an
                        // empty later page keeps what is loaded and only reports that nothing more
                        // came.
                        if (iWantCourseView.getPage().equals("1")){
                            mData.clear();
                        if (commonAdapter != null) {
                            commonAdapter.notifyDataSetChanged();
                        }
                            iWantCourseView.pullToRefreshFail();
                        }else {
                            iWantCourseView.loadMoreFail();}
                    } else {
                        // On page "1" the old rows are dropped before adding, so a refresh
                        // returning 10 courses leaves exactly 10; on page 3 the same 10 are
                        // appended after the earlier pages.
                        if (iWantCourseView.getPage().equals("1")){
                            mData.clear();
                        }
                        for (CourseList.Course course : courseList.list) {
                            mData.add(course);
                        }
                        if (iWantCourseView.getPage().equals("1")){
                            iWantCourseView.pullToRefreshSuccess();
                        }else {
                            // Load-more hands the view only this page's courses, not the whole
                            // list.
                            iWantCourseView.loadMoreSuccess(courseList.list);
                        }
                        if (commonAdapter != null) {
                            commonAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    if (iWantCourseView.getPage().equals("1")){
                    iWantCourseView.pullToRefreshFail();
                    }else {
                        iWantCourseView.loadMoreFail();
                    }
                }
            }
        }, false));
    }

    /**
     * Builds the adapter over mData, stores it in commonAdapter for later refreshes, and sends
     * taps on a whole row to the view's clickItem.
     */
    public CommonAdapter<CourseList.Course> initAdapter() {
        commonAdapter = new CommonAdapter<CourseList.Course>(iWantCourseView.getContext(), R.layout.item_course_list, mData) {
            @Override
            protected void convert(ViewHolder holder, final CourseList.Course course, int position) {
                // The last two characters of each time string are cut off before it goes to
                // DateUtils with the date-only pattern; both strings must be non-null and at least
                // two characters long, or substring throws.
                String starTime = DateUtils.getStringByFormat(course.ceStsrtTime.substring(0, course.ceStsrtTime.length() - 2), "yyyy-MM-dd");
                String endTime = DateUtils.getStringByFormat(course.ceEndTime.substring(0, course.ceEndTime.length() - 2), "yyyy-MM-dd");
                holder.setText(R.id.tv_coursetime, new StringBuilder().append(starTime)
                        .append("-").append(endTime).toString());
                holder.setText(R.id.tv_coursename, course.courseName);
                holder.setText(R.id.tv_courseress, course.ceAddress);
                ImageView ivPic = holder.getView(R.id.coursePic);
                GlideUtils.getInstance().initImage(iWantCourseView.getContext(), course.coursePic, ivPic);
                final ImageView ivOne = holder.getView(R.id.iv_one);
                final ImageView ivTwo = holder.getView(R.id.iv_two);
                final TextView tvMessage = holder.getView(R.id.tv_message);
                // Rows are recycled, so both buttons and the message are hidden first and each
                // status case turns on only what it needs; a status matching no case leaves all
                // three hidden.
                ivOne.setVisibility(View.GONE);
                ivTwo.setVisibility(View.GONE);
                tvMessage.setVisibility(View.GONE);
                // The three parsed times stay null if any parse fails, and a check against a null
                // time is skipped.
                Long curDate = System.currentTimeMillis();
                SimpleDateFormat sdf =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Long curendDate = null;
                Long curstarDate = null;
                Long curceDate = null;
                // The strings are parsed in the order end, start, enrolment time; when one parse
                // throws, the ones after it are skipped.
                try {
                    curendDate = sdf.parse(course.ceEndTime).getTime();
                    curstarDate = sdf.parse(course.ceStsrtTime).getTime();
                    curceDate = sdf.parse(course.ceTime).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // ceStatus chooses the controls: "0" and "1" get settle and cancel buttons, "2" a
                // detail button, and "3" and "4" a close-order button.
                switch (course.ceStatus) {
                    case "0":
                        tvMessage.setVisibility(View.VISIBLE);
                        ivOne.setVisibility(View.VISIBLE);
                        ivTwo.setVisibility(View.VISIBLE);
                        tvMessage.setText("报名中");
                        ivOne.setImageResource(R.mipmap.course_account);
                        ivTwo.setImageResource(R.mipmap.cancel_course);
                            // The three time checks run in this order and each overwrites the
                            // text, so the last one that holds wins: once now is past the
                            // enrolment time and the start but not yet at the end, the row shows
                            // 课程进行中.
                            if (curceDate!=null&&curDate>curceDate){
                            tvMessage.setVisibility(View.VISIBLE);
                            tvMessage.setText("报名已结束");
                            }
                            if (curstarDate!=null&&curDate>curstarDate){
                            tvMessage.setVisibility(View.VISIBLE);
                            tvMessage.setText("课程进行中");
}
// Uses >= so the exact end instant already counts as ended, and this text replaces any set just
// above.
if (curendDate!=null&&curDate>=curendDate){
    tvMessage.setVisibility(View.VISIBLE);
    tvMessage.setText("课程已结束,可进行结算");
}
                        ivOne.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AccountCourse(course.ceId);
                            }
                        });
                        ivTwo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CancelCourse(course.ceId);
                            }
                        });
                        break;
                    case "1":
                        ivOne.setVisibility(View.VISIBLE);
                        ivTwo.setVisibility(View.VISIBLE);
                        ivOne.setImageResource(R.mipmap.course_account);
                        ivTwo.setImageResource(R.mipmap.cancel_course);
                        // Status "1" shows a message only after the end time is reached; before
                        // that the message stays hidden from the reset above.
                        if (curendDate!=null&&curDate>=curendDate){
                            tvMessage.setVisibility(View.VISIBLE);
                            tvMessage.setText("课程已结束,可进行结算");
                        }
                        ivOne.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AccountCourse(course.ceId);
                            }
                        });
                        ivTwo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CancelCourse(course.ceId);
                            }
                        });
                        break;
                    case "2":
                        tvMessage.setVisibility(View.VISIBLE);
                        ivOne.setVisibility(View.VISIBLE);
                        ivOne.setImageResource(R.mipmap.see_coursedetail);
                        tvMessage.setText("结算中,请等待");
                        ivOne.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Same action as tapping the row itself.
                                iWantCourseView.clickItem(course);
                            }
                        });
                        break;
                    case "3":
                        ivOne.setVisibility(View.VISIBLE);
                        tvMessage.setVisibility(View.VISIBLE);
                        ivOne.setImageResource(R.mipmap.close_order);
                        tvMessage.setText("已结算,请核对您的余额");
                        ivOne.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // position is the index captured when this row was bound; it goes
                                // on to CloseOrder together with the shared list.
                                CloseOrder(course.ceId, position, mData);
                            }
                        });
                        break;
                    case "4":
                        ivOne.setVisibility(View.VISIBLE);
                        tvMessage.setVisibility(View.VISIBLE);
                        ivOne.setImageResource(R.mipmap.close_order);
                        tvMessage.setText("课程已取消");
                        ivOne.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CloseOrder(course.ceId, position, mData);
                            }
                        });
                        break;
                }

            }
        };
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes mData directly, because the adapter was built over that list.
                CourseList.Course course = mData.get(position);
                iWantCourseView.clickItem(course);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return commonAdapter;
    }
    //关闭订单
    public void CloseOrder(final String ceId, final int position, final ArrayList<CourseList.Course> mData) {
        // Shows a warning dialog that does nothing unless confirmed. On confirm, the view's Close
        // runs first, then the dialog is dismissed and the adapter refreshed, so any change Close
        // makes to mData before returning appears at once.
        sweetAlertDialog = new SweetAlertDialog(iWantCourseView.getContext(), SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setTitleText("提示").setContentText("确定关闭订单？")
                .setCancelText("取消").setConfirmText("确定").showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        iWantCourseView.Close(ceId, position, mData);
                        sweetAlertDialog.dismiss();
                        commonAdapter.notifyDataSetChanged();
                    }
                }).show();
    }
    //结算课程
    public void AccountCourse(final String ceId) {
                // Same confirm flow as CloseOrder, handing only the course id to the view's
                // Account.
                sweetAlertDialog = new SweetAlertDialog(iWantCourseView.getContext(), SweetAlertDialog.WARNING_TYPE);
                sweetAlertDialog.setTitleText("提示").setContentText("确定结算课程？")
                        .setCancelText("取消").setConfirmText("确定").showCancelButton(true)
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                iWantCourseView.Account(ceId);
                                sweetAlertDialog.dismiss();
                                commonAdapter.notifyDataSetChanged();
                            }
                        }).show();
            }
    //取消课程
    public void CancelCourse(final String ceId) {
        // Same confirm flow, handing the course id to the view's Cancel.
        sweetAlertDialog = new SweetAlertDialog(iWantCourseView.getContext(), SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setTitleText("提示").setContentText("确定取消课程？")
                .setCancelText("取消").setConfirmText("确定").showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        iWantCourseView.Cancel(ceId);
                        sweetAlertDialog.dismiss();
                        commonAdapter.notifyDataSetChanged();
                    }
                }).show();
    }
}
