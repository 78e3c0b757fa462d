/*
 * Declares, beyond IBaseView, String getters for a coach id, a customer id and paging values, plus
 * a header View. It also declares success and failure callbacks for refresh and load-more, and
 * click callbacks taking a Theme, an image position, a CoachComment or a MyTrainBean.Train.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.view.View;

import java.util.ArrayList;

import ixrovik.qiutiaozhan.mvp.model.CoachComment;
import ixrovik.qiutiaozhan.mvp.model.CoachDetailBean;
import ixrovik.qiutiaozhan.mvp.model.MyTrainBean;
import ixrovik.qiutiaozhan.mvp.model.Theme;
import ixrovik.qiutiaozhan.mvp.model.User;

public interface ICoachDetailView2 extends IBaseView {

    String getCoachId();

    View getHeaderView();

    String getReCustomerId();

    void loadMoreSuccess(ArrayList<CoachDetailBean> list);

    void loadMoreFail();

    void pullToRefreshSuccess();

    void pullToRefreshFail();

    void setData(User.info info);

    void changeAttentionSuccess();

    String getPage();

    String getRows();

    void clickTheme(Theme theme);

    void clickImg(int position);

    void clickComment(CoachComment body);

    void clickCourse(MyTrainBean.Train body);
}
