/*
 * Fills the view's ConvenientBanner with pages of rounded network images and routes taps back to
 * the view. setImg hands the banner a creator of NetworkImageHolderView; the banner library builds
 * each page view with createView and then binds its Banner in UpdateUI. The flag chosen at
 * construction sets each image's crop and decides whether a tap reports the page position or the
 * Banner itself; the one-argument constructor leaves it false.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.CBPageAdapter;
import com.bigkoo.convenientbanner.CBViewHolderCreator;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.joooonho.SelectableRoundedImageView;

import java.util.List;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.Banner;
import ixrovik.qiutiaozhan.mvp.view.IConvenientBannerView;
import ixrovik.tools.utils.GlideUtils;

public class HomeConvenientBannerPresenter {

    private IConvenientBannerView iConvenientBannerView;

    private boolean flag;//true 时图片居中裁剪，点击按位置回调；false 时点击回调 Banner

    public HomeConvenientBannerPresenter(IConvenientBannerView iConvenientBannerView) {
        this.iConvenientBannerView = iConvenientBannerView;
    }

    public HomeConvenientBannerPresenter(IConvenientBannerView iConvenientBannerView, boolean flag) {
        this.iConvenientBannerView = iConvenientBannerView;
        this.flag = flag;
    }

    /**
     * Uses the view's own banner list; subclasses can call the protected overload with another
     * list.
     */
    public void setImg() {
        setImg(iConvenientBannerView.getBannerData());
    }

    /**
     * Pages the banner over the given pictures; ConvenientBannerPresenter passes the user's photos.
     */
    protected void setImg(List<Banner> banners) {
        ConvenientBanner convenientBanner = iConvenientBannerView.getBanner();
        // Pages, indicator icons and transformer are set in one chain; the two icons are the
        // unselected and selected dots.
        convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
                    @Override
                    public NetworkImageHolderView createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, banners)
                //设置两个点图片作为翻页指示器
                .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused})
                .setPageTransformer(ConvenientBanner.Transformer.DefaultTransformer);
    }

    /**
     * Inner rather than static so it can read flag and the presenter's view. Each holder keeps one
     * image view, so createView must run before UpdateUI for that holder.
     */
    public class NetworkImageHolderView implements CBPageAdapter.Holder<Banner> {

        private SelectableRoundedImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = (SelectableRoundedImageView) LayoutInflater.from(context).inflate(R.layout.view_rounded_image_view, null).findViewById(R.id.image);
            if (flag) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, final int position, final Banner banner) {
            GlideUtils.getInstance().initImage(iConvenientBannerView.getContext(), banner.bannerPic, imageView);
            // The click listener is set again on every bind, so a reused view reports the position
            // and Banner of its latest bind.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (flag) {
                        iConvenientBannerView.clickBanner(position);
                    } else {
                        iConvenientBannerView.setBannerClick(banner);
                    }
                }
            });
        }
    }
}
