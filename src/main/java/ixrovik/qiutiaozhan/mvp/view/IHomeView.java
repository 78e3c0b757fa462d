/*
 * Extends IBaseView, but instead of raw lists it receives ready-built CommonAdapter instances for
 * User.info and HotCircleBean rows. It also receives a Banner list and a network error message,
 * and has navigation callbacks taking a User.info or an int circle id.
 */
package ixrovik.qiutiaozhan.mvp.view;

import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.List;

import ixrovik.qiutiaozhan.mvp.model.Banner;
import ixrovik.qiutiaozhan.mvp.model.HotCircleBean;
import ixrovik.qiutiaozhan.mvp.model.User;

public interface IHomeView extends IBaseView {

    void setBanner(List<Banner> body);

    void setMasterAdapter(CommonAdapter<User.info> adapter);

    void setHotCircleAdapter(CommonAdapter<HotCircleBean> adapter);

    void goUserDetailActivity(User.info info);

    void forNetFail(String errorMessage);

    void goCircleDetailActivity(int circleId);
}
