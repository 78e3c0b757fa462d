/*
 * Fetches one page of trainings from the server and shows them in a list whose adapter reads the
 * same mData list the presenter fills. initData takes page and rows from the view and sends them
 * through HttpMethods.appSuList. In onNext, a page value of "1" means a refresh: mData is cleared
 * before the new rows are appended. Any other page value means load-more, and the rows are
 * appended after the existing ones. In each case the view is told whether the refresh or load-more
 * worked, and the adapter is notified only if initAdapter has already created it, so the two
 * methods can be called in either order.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.adapter.CommonAdapter;
import ixrovik.qiutiaozhan.adapter.OnItemClickListener;
import ixrovik.qiutiaozhan.adapter.ViewHolder;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.MyTrainBean;
import ixrovik.qiutiaozhan.mvp.view.ITrainListView;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.GlideUtils;

public class TrainListPresenter {
    private ITrainListView iTrainListView;
    /**
     * Shared backing list; the adapter built in initAdapter holds this same list, so changes made
     * here are what the list displays.
     */
    private ArrayList<MyTrainBean.Train> mData = new ArrayList<>();
    private CommonAdapter<MyTrainBean.Train> commonAdapter;

    public TrainListPresenter(ITrainListView iTrainListView) {
        this.iTrainListView = iTrainListView;
    }

    public void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", iTrainListView.getPage());
        map.put("rows", iTrainListView.getRows());
        ProgressSubscriber<MyTrainBean> subscriber = new ProgressSubscriber<>(iTrainListView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<MyTrainBean>() {
            @Override
            public void onNext(MyTrainBean myTrainBean) {
                    // Only the code "1" counts as success; any other code goes to the failure
                    // branch below, even if the response carries a list.
                    if(myTrainBean.code.equals("1")){
                        // 判断数据是否为空
                        if(myTrainBean.list!=null&&myTrainBean.list.size()!=0){
                            //数据总数据不为空
                            if(iTrainListView.getPage().equals("1")){
                                //第一页
                                //加载新的数据前,清空原先的老的数据
                                mData.clear();
                                // The view hears of success before the new rows are appended
                                // below, so the rows reach the screen only when the adapter is
                                // notified afterwards.
                                iTrainListView.pullToRefreshSuccess();
                            }else {
                                //第一页以后
                                iTrainListView.loadMoreSuccess(myTrainBean.list);
                            }

                        }else {
                            //服务器的数据为空
                            if(iTrainListView.getPage().equals("1")){
                                // An empty first page is reported as a failed refresh, and the
                                // rows already in mData are left as they are.
                                iTrainListView.pullToRefreshFail();
                            }else {
                                iTrainListView.loadMoreFail();
                            }

                        }
                        // Runs for both non-empty and empty pages; a null list is skipped, and an
                        // empty one adds nothing.
                        if (myTrainBean.list != null) {
                            mData.addAll(myTrainBean.list);
                        }
                        // Null until initAdapter runs, so a response that arrives first fills
                        // mData without redrawing anything.
                        if (commonAdapter != null) {
                            commonAdapter.notifyDataSetChanged();
                        }
                    }else {
                        // A failed code on page "1" clears the list, so after the notify below the
                        // user sees an empty list rather than stale rows.
                        if (iTrainListView.getPage().equals("1")) {
                            //如果是第1页
                            // 加载新数据前 , 需要 清空原始数据
                            mData.clear();
                            iTrainListView.pullToRefreshFail();
                        } else {
                            iTrainListView.loadMoreFail();
                        }

                        if (commonAdapter!=null) {
                            commonAdapter.notifyDataSetChanged();
                        }

                    }




            }
        }, false);

        // Network errors only end the refresh or load-more state; mData and the adapter stay as
        // they were.
        subscriber.setErrorListener(new ProgressSubscriber.ErrorListener() {
            @Override
            public void onError(Throwable e) {
                //网络异常

                if (iTrainListView.getPage().equals("1")) {
                    //刷新结束
                    iTrainListView.pullToRefreshFail();
                } else {
                    //加载失败
                    iTrainListView.loadMoreFail();
                }
            }
        });

        //request
        HttpMethods.getInstance().appSuList(map, subscriber);
    }


    /**
     * Builds the adapter over mData and stores it in the field, so later initData responses can
     * notify it.
     */
    public CommonAdapter<MyTrainBean.Train> initAdapter() {
        commonAdapter = new CommonAdapter<MyTrainBean.Train>(iTrainListView.getContext(), R.layout.train_list_item, mData) {
            @Override
            public void convert(ViewHolder holder, final MyTrainBean.Train train) {
                ImageView ivTrainImg = (ImageView) holder.getView(R.id.iv_train_img);
                // The image is loaded from the suImg URL into this row's ImageView; the other
                // fields are plain text.
                GlideUtils.getInstance().initImage(iTrainListView.getContext(), train.suImg, ivTrainImg);
                holder.setText(R.id.tv_address, train.suArena);
                holder.setText(R.id.tv_name, train.suTitle);
                // For example, suJoinInfoNum 12 shows as "已报名12人".
                holder.setText(R.id.buy_num, "已报名" + train.suJoinInfoNum + "人");

            }
        };
        commonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // The position indexes mData directly, because mData is the same list the adapter
                // renders.
                MyTrainBean.Train data = mData.get(position);
                iTrainListView.clickItem(data);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
        return commonAdapter;
    }


}
