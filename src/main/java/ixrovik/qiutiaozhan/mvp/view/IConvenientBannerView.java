/*
 * Standalone interface exposing a ConvenientBanner widget, its Banner list, a Context and a
 * User.CustomerPic list, plus click callbacks taking either an int position or a Banner.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;

import com.bigkoo.convenientbanner.ConvenientBanner;

import java.util.ArrayList;

import ixrovik.qiutiaozhan.mvp.model.Banner;
import ixrovik.qiutiaozhan.mvp.model.User;

public interface IConvenientBannerView {

    ConvenientBanner getBanner();

    ArrayList<Banner> getBannerData();

    void clickBanner(int position);

    Context getContext();

    void setBannerClick(Banner banner);

    ArrayList<User.CustomerPic> getData();

}
