/*
 * Serves a home screen that loads banners and a combined home page reply, and builds the three
 * list adapters the view asks for: coaches, hot circles and courses. getBanner() and initData()
 * each forward their result to the view only when the reply code is "1", and do nothing otherwise.
 * The adapter builders keep no state. Each one wraps the list it is given and returns the adapter.
 * Every click listener reads the tapped item from that adapter's own data by position, so clicks
 * follow whatever list the adapter holds.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.Banner;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.model.CoachInfo;
import ixrovik.qiutiaozhan.mvp.model.CourseList;
import ixrovik.qiutiaozhan.mvp.model.HomeBean;
import ixrovik.qiutiaozhan.mvp.model.HotCircleBean;
import ixrovik.qiutiaozhan.mvp.model.IHomeView2;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.GlideUtils;

public class HomePresenter2 {
    /**
     * The only state: every request, adapter and click reaches its context and its callbacks
     * through this view.
     */
    private IHomeView2 iHomeView2;
    public HomePresenter2(IHomeView2 iHomeView2){
        this.iHomeView2=iHomeView2;
    }
    public void getBanner(){
        HttpMethods.getInstance().appBannerList(new ProgressSubscriber<BaseBean<List<Banner>>>(iHomeView2.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean<List<Banner>>>() {
            @Override
            public void onNext(BaseBean<List<Banner>> listBaseBean) {
                if (listBaseBean.code.equals("1")){
                    iHomeView2.setBanner(listBaseBean.list);
                }
            }
        },false));
    }

    public void initData(){
        // The whole HomeBean is passed on, leaving the view to pick out the lists it feeds into
        // the adapter builders.
        HttpMethods.getInstance().appHomePage(new ProgressSubscriber<HomeBean>(iHomeView2.getContext(), new ProgressSubscriber.SubscriberOnNextListener<HomeBean>() {
            @Override
            public void onNext(HomeBean homeBean) {
                if (homeBean.code.equals("1")){
                    iHomeView2.setData(homeBean);
                }
            }
        },false));
    }

    public CommonAdapter<CoachInfo> initCoachAdapter(List<CoachInfo> list){
        // Declared final so the click listener can read back the adapter's data.
        final CommonAdapter<CoachInfo> coachInfoCommonAdapter=new CommonAdapter<CoachInfo>(iHomeView2.getContext(), R.layout.home_coach_list_item,list) {
            @Override
            protected void convert(ViewHolder holder, CoachInfo coachInfo, int position) {
                ImageView ivHeaderBg=(ImageView) holder.getView(R.id.iv_header_bg);
                // The price is shown as minCoMoney after a yuan sign, so 80 becomes ￥80.
                holder.setText(R.id.tv_name,coachInfo.customerRealName)
                        .setText(R.id.tv_money,"￥"+coachInfo.minCoMoney);
                GlideUtils.getInstance().initImage(iHomeView2.getContext(),coachInfo.customerPic,ivHeaderBg);
            }
        };
        coachInfoCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The item is looked up through the adapter's getDatas() rather than the list
                // argument, then handed to the view's coach click handler.
                CoachInfo coachInfo=coachInfoCommonAdapter.getDatas().get(position);
                //去教练详情
                iHomeView2.coachItemClick(coachInfo);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return coachInfoCommonAdapter;
    }

    public CommonAdapter<HotCircleBean> initCircleAdapter(List<HotCircleBean> list){
        // Each row shows the circle's text, a circular avatar and a background picture, with both
        // images loaded through GlideUtils.
        final CommonAdapter<HotCircleBean> hotCircleAdapter=new CommonAdapter<HotCircleBean>(iHomeView2.getContext(), R.layout.hot_circle_item,list) {
            @Override
            protected void convert(ViewHolder holder, HotCircleBean hotCircleBean, int position) {
                holder.setText(R.id.tv_title,hotCircleBean.releaseNews);
                ImageView ivHeader= (ImageView) holder.getView(R.id.iv_header);
                GlideUtils.getInstance().initCircleImage(iHomeView2.getContext(),hotCircleBean.customerHeadimg,ivHeader);
                ImageView ivBg=(ImageView) holder.getView(R.id.iv_bg);
                GlideUtils.getInstance().initImage(iHomeView2.getContext(),hotCircleBean.circlePic,ivBg);
            }
        };
        hotCircleAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The whole bean goes to the view, which decides how to open the circle's detail.
                HotCircleBean hotCircleBean=hotCircleAdapter.getDatas().get(position);
                //去热门话题的详情
                iHomeView2.hotCircleItemClick(hotCircleBean);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return hotCircleAdapter;
    }

    public CommonAdapter<CourseList.Course> initCourseAdapter(List<CourseList.Course> list){
        //课程
        final CommonAdapter<CourseList.Course> courseCommonAdapter=new CommonAdapter<CourseList.Course>(iHomeView2.getContext(), R.layout.home_course_list_item, list) {
            @Override
            protected void convert(ViewHolder holder, CourseList.Course course, int position) {
                //设置背景图片
                ImageView ivBg= (ImageView) holder.getView(R.id.iv_bg);
                GlideUtils.getInstance().initImage(iHomeView2.getContext(),course.coursePic,ivBg);
                // Start and end times each drop their last two characters and are joined by a
                // hyphen, so a 10-character start and a 10-character end give 8 + 1 + 8 = 17
                // characters.
                holder
                        .setText(R.id.tv_course_name,course.courseName)
                        .setText(R.id.tv_time,course.ceStsrtTime.substring(0,course.ceStsrtTime.length()-2)+"-"+course.ceEndTime.substring(0,course.ceEndTime.length()-2))
                        .setText(R.id.tv_address,course.ceAddress)
                        .setText(R.id.tv_money,"￥"+course.coursePrice);
                TextView tvDescribe= (TextView) holder.getView(R.id.tv_describe);
                // Now at or after ceTime shows the ended label; before it shows the open label.
                // A ceTime that does not parse as yyyy-MM-dd HH:mm:ss shows the ended label too.
                Long curDate=System.currentTimeMillis();
                // A parse failure is caught and printed, which leaves cursDate null for the check
                // below.
                SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Long cursDate=null;
                try {
                    cursDate=format.parse(course.ceTime).getTime();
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
        courseCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The tapped course comes from the adapter's data by position and goes to the
                // view's course click handler.
                CourseList.Course course=courseCommonAdapter.getDatas().get(position);
                //去课程详情
                iHomeView2.courseItemClick(course);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return courseCommonAdapter;
    }

}
