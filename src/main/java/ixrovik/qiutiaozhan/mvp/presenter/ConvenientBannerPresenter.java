/*
 * Turns the user's photos into banner items and hands them to the parent banner code.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import java.util.ArrayList;

import ixrovik.qiutiaozhan.mvp.model.Banner;
import ixrovik.qiutiaozhan.mvp.model.User;
import ixrovik.qiutiaozhan.mvp.view.IConvenientBannerView;

/**
 * The banner of a user's photos (the view's getData()): HomeConvenientBannerPresenter with
 * centre-cropped pages whose taps report their position (clickBanner).
 */
public class ConvenientBannerPresenter extends HomeConvenientBannerPresenter {

    private IConvenientBannerView iConvenientBannerView;

    public ConvenientBannerPresenter(IConvenientBannerView iConvenientBannerView) {
        // The flag is passed to the parent constructor, which decides what it controls.
        super(iConvenientBannerView, true);
        this.iConvenientBannerView = iConvenientBannerView;
    }

    @Override
    public void setImg() {
        // A null photo list gives an empty banner rather than an exception. For each photo only
        // its picture address is copied into a Banner; every other Banner field stays unset.
        ArrayList<Banner> banners = new ArrayList<>();
        if (iConvenientBannerView.getData() != null) {
            for (User.CustomerPic customerPic : iConvenientBannerView.getData()) {
                Banner banner = new Banner();
                banner.bannerPic = customerPic.customerPic;
                banners.add(banner);
            }
        }
        setImg(banners);
    }
}
