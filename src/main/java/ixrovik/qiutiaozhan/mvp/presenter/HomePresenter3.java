/*
 * Feeds a home screen with banners, a list of image tiles and a scrolling message bar. getBanner()
 * and getData() pass their lists to the view only when the reply code is "1". getMessage() does
 * the same, but otherwise reports the reply's message as an error. initAdapter() wraps a given
 * list of ImageBean tiles, each showing a name over a background image, and passes the tapped tile
 * to the view.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.Banner;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.model.HomeBean;
import ixrovik.qiutiaozhan.mvp.model.ImageBean;
import ixrovik.qiutiaozhan.mvp.model.Message;
import ixrovik.qiutiaozhan.mvp.view.IHomeView3;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.GlideUtils;

public class HomePresenter3 {
    /**
     * The only state: it supplies the context for requests and image loading, and it receives
     * every result.
     */
    private IHomeView3 iHomeView3;
    public HomePresenter3(IHomeView3 iHomeView3){
        this.iHomeView3=iHomeView3;
    }

    public void getBanner(){
        HttpMethods.getInstance().appBannerList(new ProgressSubscriber<BaseBean<List<Banner>>>(iHomeView3.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean<List<Banner>>>() {
            @Override
            public void onNext(BaseBean<List<Banner>> listBaseBean) {
                if (listBaseBean.code.equals("1")){
                    iHomeView3.setBanner(listBaseBean.list);
                }
            }
        },false));
    }

    public void getData(){
        HttpMethods.getInstance().appHomePageShow(new ProgressSubscriber<HomeBean>(iHomeView3.getContext(), new ProgressSubscriber.SubscriberOnNextListener<HomeBean>() {
            @Override
            public void onNext(HomeBean homeBean) {
                if (homeBean.code.equals("1")){
                    // Only the list inside the reply is forwarded, not the whole HomeBean.
                    iHomeView3.setData(homeBean.list);
                }
            }
        },false));
    }

    public CommonAdapter<ImageBean> initAdapter(List<ImageBean> list){
        final CommonAdapter<ImageBean> commonAdapter=new CommonAdapter<ImageBean>(iHomeView3.getContext(),R.layout.home_bean_list,list){
            @Override
            protected void convert(ViewHolder holder, ImageBean imageBean, int position) {
                //设置背景图片
                holder.setText(R.id.tv_name,imageBean.name);
                ImageView ivBg= (ImageView) holder.getView(R.id.iv_bg);
                GlideUtils.getInstance().initImage(iHomeView3.getContext(),imageBean.imgUrl,ivBg);
            }
        };
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The tile is read back from the adapter's own data by position, which is why the
                // adapter is declared final.
                ImageBean imageBean=commonAdapter.getDatas().get(position);
                iHomeView3.clickItem(imageBean);
            }
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return commonAdapter;
    }

    public void getMessage(){
        HttpMethods.getInstance().appHPScrollbar(new ProgressSubscriber<BaseBean<List<Message>>>(iHomeView3.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean<List<Message>>>() {
            @Override
            public void onNext(BaseBean<List<Message>> listBaseBean) {
                // Unlike the banner and tile requests, a failed message request is reported to the
                // view through showError.
                if (listBaseBean.code.equals("1")){
                    iHomeView3.setMessage(listBaseBean.list);
                }else {
                    iHomeView3.showError(listBaseBean.msg);
                }
            }
        },false));
    }
}
