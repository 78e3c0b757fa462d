/*
 * Loads pages of courses for a home course list and binds them to a list adapter. show() builds
 * the request from the login state and the page and row values the view supplies. When the reply
 * arrives, it either replaces or extends mData, depending on whether the page is "1".
 * initAdapter() creates the adapter over that same mData, so show() only needs to notify the
 * adapter after editing the list. show() may run before initAdapter(), because it skips the notify
 * while no adapter exists. Results go back to the view as refresh outcomes on page "1" and as
 * load-more outcomes on other pages.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.adapter.CommonAdapter;
import ixrovik.qiutiaozhan.adapter.OnItemClickListener;
import ixrovik.qiutiaozhan.adapter.ViewHolder;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.CourseLists;
import ixrovik.qiutiaozhan.mvp.view.IHomeCourseView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.GlideUtils;

public class HomeCoursePresenter {
    private IHomeCourseView iHomeCourseView;
    /**
     * Kept for the presenter's lifetime and shared with the adapter and its click listener;
     * positions reported by clicks index into it.
     */
    private ArrayList<CourseLists.Courses> mData=new ArrayList<>();//刷新，加载更多等都操作这个集合，自动进行添加和删除
    private CommonAdapter<CourseLists.Courses> commonAdapter;
    public HomeCoursePresenter(IHomeCourseView iHomeCourseView){
        this.iHomeCourseView=iHomeCourseView;
    }
    public void show(){
        HashMap<String,String> map=new HashMap<>();
        // A user who is not logged in is sent as customerId "0" instead of a real ID.
        if (InfoUtils.isLogin()){
            map.put("customerId",InfoUtils.getID());
        }else {
            map.put("customerId", "0");
        }
        map.put("page",iHomeCourseView.getPage());
        map.put("rows",iHomeCourseView.getRows());
        HttpMethods.getInstance().appCourseList(map,new ProgressSubscriber<CourseLists>(iHomeCourseView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<CourseLists>() {
            @Override
            public void onNext(CourseLists courseLists) {
                // Only code "1" counts as a successful reply; any other code reports failure and
                // leaves mData as it was.
                if (courseLists.code.equals("1")){
                    if (courseLists.list!=null&&courseLists.list.size()!=0){
                        // Page "1" means a refresh: with 10 courses returned, mData is cleared and
                        // ends with 10 items, and a later page "2" with 10 more appends them,
                        // giving 20.
                        if (iHomeCourseView.getPage().equals("1")){
                            //先清空集合，然后在添加，适配器刷新
                            mData.clear();
                        }
                        for (CourseLists.Courses course:courseLists.list){
                            mData.add(course);
                        }
                        if (iHomeCourseView.getPage().equals("1")){
                            iHomeCourseView.pullToRefreshSuccess();
                        }else {
                            // Load more receives only the newly fetched items, while refresh just
                            // signals success, since the full list already sits in mData.
                            iHomeCourseView.loadMoreSuccess(courseLists.list);
                        }
                        if (commonAdapter!=null){
                            commonAdapter.notifyDataSetChanged();
                        }
                    }else {
                        // An empty first page clears the shown list before reporting failure, so
                        // old courses do not stay on screen; an empty later page keeps what was
                        // already loaded.
                        if (iHomeCourseView.getPage().equals("1")){
                            //先清空集合，然后刷新
                            mData.clear();
                            if (commonAdapter!=null){
                                commonAdapter.notifyDataSetChanged();
                            }
                            iHomeCourseView.pullToRefreshFail();
                        }else {
                            iHomeCourseView.loadMoreFail();
                        }
                    }
                }else {
                    if (iHomeCourseView.getPage().equals("1")){
                        iHomeCourseView.pullToRefreshFail();
                    }else {
                        iHomeCourseView.loadMoreFail();
                    }
                }

            }
        },false));
    }

    public CommonAdapter<CourseLists.Courses> initAdapter(){
        commonAdapter=new CommonAdapter<CourseLists.Courses>(iHomeCourseView.getContext(), R.layout.home_course_list_item,mData) {
            @Override
            public void convert(ViewHolder holder, CourseLists.Courses courses) {
                //设置背景图片
                ImageView ivBg= (ImageView) holder.getView(R.id.iv_bg);
                GlideUtils.getInstance().initImage(iHomeCourseView.getContext(),courses.coursePic,ivBg);
                // The start and end times each lose their last two characters and are joined with
                // a hyphen.
                holder
                        .setText(R.id.tv_course_name,courses.courseName)
                        .setText(R.id.tv_time,courses.ceStsrtTime.substring(0,courses.ceStsrtTime.length()-2)+"-"+courses.ceEndTime.substring(0,courses.ceEndTime.length()-2))
                        .setText(R.id.tv_address,courses.ceAddress)
                        .setText(R.id.tv_money,"￥"+courses.coursePrice);
                TextView tvDescribe= (TextView) holder.getView(R.id.tv_describe);
                // The status label compares now with ceTime: a ceTime still in the future shows
                // the enrolling label, while a past one, or one that fails to parse as yyyy-MM-dd
                // HH:mm:ss, shows the ended label.
                Long curDate=System.currentTimeMillis();
                SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Long cursDate=null;
                try {
                    cursDate=format.parse(courses.ceTime).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (cursDate==null||curDate>=cursDate){
                    tvDescribe.setText("已结束");
                }else {
                    tvDescribe.setText("火热报名中");
                }
            }
        };
        commonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // The click position indexes mData, the same list the adapter draws its rows from.
                CourseLists.Courses courses=mData.get(position);
                iHomeCourseView.clickItem(courses);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
        return commonAdapter;
    }
}
