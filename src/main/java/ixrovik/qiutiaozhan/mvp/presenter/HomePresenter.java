/*
 * Builds the home screen's master list and hot circle list, and loads its banners. getMasterList()
 * sends the user to login when nobody is logged in. Otherwise it fetches both lists in one request
 * and, on a successful reply, creates two new adapters and hands them to the view. The master
 * adapter shows at most four people, marks the first three with medal icons and routes clicks
 * through mData. The hot circle adapter shows the circles in reverse of reply order. getBanner()
 * runs independently of the list request and passes banners to the view only on success.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.Banner;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.model.HomeBean;
import ixrovik.qiutiaozhan.mvp.model.HotCircleBean;
import ixrovik.qiutiaozhan.mvp.model.User;
import ixrovik.qiutiaozhan.mvp.view.IHomeView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.GlideUtils;

public class HomePresenter {
    private IHomeView iHomeView;
    /**
     * Replaced by the whole master list on each successful load; the master click listener reads
     * from it by position.
     */
    private ArrayList<User.info> mData = new ArrayList<>();
    private CommonAdapter<User.info> userCommonAdapter;

    public HomePresenter(IHomeView iHomeView) {
        this.iHomeView = iHomeView;
    }

    public void getMasterList() {
        // Without a login no request is made; the view is told to go to login instead.
        if (!InfoUtils.isLogin()) {
            iHomeView.goLogin();
        } else {
            HttpMethods.getInstance().appMasterAndCircleList(InfoUtils.getID(), new ProgressSubscriber<HomeBean>(iHomeView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<HomeBean>() {
                @Override
                public void onNext(final HomeBean homeBean) {
                    // Only code "1" builds adapters; any other code passes the reply's message to
                    // the view's failure handler.
                    if (homeBean.code.equals("1")) {
                        // mData keeps the full list even though the adapter shows only the first
                        // four, so click positions 0 to 3 pick the same people in both.
                        mData = (ArrayList<User.info>) homeBean.masterList;
                        // A list of 6 masters is cut to its first 4 by subList; a list of 3 is
                        // used as it is.
                        userCommonAdapter = new CommonAdapter<User.info>(iHomeView.getContext(), R.layout.mester_list_item, (homeBean.masterList.size() > 4 ? homeBean.masterList.subList(0, 4) : homeBean.masterList)) {
                            @Override
                            protected void convert(ViewHolder holder, User.info info, int position) {
                                // customerType "1" shows the attestation badge and every other
                                // value hides it, which also clears a badge left on a reused row.
                                if (info.customerType.equals("1")) {
                                    //代表名师认证，显示名师图标
                                    holder.setVisible(R.id.rl_attestation, true);
                                } else {
                                    //普通用户
                                    holder.setVisible(R.id.rl_attestation, false);
                                }
                                ImageView ivHeader = (ImageView) holder.getView(R.id.iv_header);
                                GlideUtils.getInstance().initCircleImage(iHomeView.getContext(), info.customerHeadimg, ivHeader);
                                holder.setText(R.id.tv_nick, info.customerName);
                                // Rank icons follow row position: 0 gold, 1 silver, 2 bronze. Any
                                // later row hides the icon, so a recycled view does not keep an
                                // old medal.
                                switch (position) {
                                    case 0:
                                        holder.setVisible(R.id.iv_level, true)
                                                .setImageResource(R.id.iv_level, R.mipmap.iv_gold);
                                        break;
                                    case 1:
                                        holder.setVisible(R.id.iv_level, true)
                                                .setImageResource(R.id.iv_level, R.mipmap.iv_silver);
                                        break;
                                    case 2:
                                        holder.setVisible(R.id.iv_level, true)
                                                .setImageResource(R.id.iv_level, R.mipmap.iv_bronze);
                                        break;
                                    default:
                                        holder.setVisible(R.id.iv_level, false);
                                        break;
                                }
                            }
                        };
                        userCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                                User.info info = mData.get(position);
                                //去个人信息
                                iHomeView.goUserDetailActivity(info);
                            }

                            @Override
                            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                                return false;
                            }
                        });
                        final ArrayList<HotCircleBean> hotCircleBeanArrayList = (ArrayList<HotCircleBean>) homeBean.hotCircleList;
                        // Collections.reverse works in place, so the list inside homeBean is
                        // itself reversed: a reply of [A, B, C] displays as C, B, A, and clicks
                        // read the same reversed list.
                        Collections.reverse(hotCircleBeanArrayList);
                        CommonAdapter<HotCircleBean> hotCircleAdapter = new CommonAdapter<HotCircleBean>(iHomeView.getContext(), R.layout.hot_circle_item, hotCircleBeanArrayList) {
                            @Override
                            protected void convert(ViewHolder holder, HotCircleBean hotCircleBean, int position) {
                                holder.setText(R.id.tv_title, hotCircleBean.releaseNews);
                                ImageView ivHeader = (ImageView) holder.getView(R.id.iv_header);
                                GlideUtils.getInstance().initCircleImage(iHomeView.getContext(), hotCircleBean.customerHeadimg, ivHeader);
                                ImageView ivBg = (ImageView) holder.getView(R.id.iv_bg);
                                GlideUtils.getInstance().initImage(iHomeView.getContext(), hotCircleBean.circlePic, ivBg);
                            }
                        };
                        hotCircleAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                                // The circle ID arrives as text and is parsed to an int before its
                                // detail screen is opened.
                                HotCircleBean hotCircleBean = hotCircleBeanArrayList.get(position);
                                //去热门话题的详情
                                iHomeView.goCircleDetailActivity(Integer.parseInt(hotCircleBean.circleId));
                            }

                            @Override
                            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                                return false;
                            }
                        });
                        // Each successful load creates new adapters, so the view receives
                        // replacements rather than updated old ones.
                        iHomeView.setMasterAdapter(userCommonAdapter);
                        iHomeView.setHotCircleAdapter(hotCircleAdapter);
                    } else {
                        //加载失败
                        iHomeView.forNetFail(homeBean.msg);
                    }
                }
            }, false));
        }
    }

    public void getBanner() {
        HttpMethods.getInstance().appBannerList(new ProgressSubscriber<BaseBean<List<Banner>>>(iHomeView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean<List<Banner>>>() {
            @Override
            public void onNext(BaseBean<List<Banner>> listBaseBean) {
                // A reply with any code other than "1" is ignored, which leaves the banner as it
                // was.
                if (listBaseBean.code.equals("1")) {
                    iHomeView.setBanner(listBaseBean.list);
                }
            }
        }, false));
    }
}
