/*
 * Paged bureau list, with page, rows and getBuType as strings. Quit and closeBureau each pass a
 * salary string, a position and the list itself. Close takes a reason, and setData replaces the
 * list.
 */
package ixrovik.qiutiaozhan.mvp.view;

import java.util.ArrayList;

import ixrovik.qiutiaozhan.mvp.model.BureauBean;

public interface IBureauView extends IBaseView {
    void Quit(String salary, int position, ArrayList<BureauBean.Bureau> data);
    void closeBureau(String salary, int position, ArrayList<BureauBean.Bureau> data);
    void ClickBureau(BureauBean.Bureau bureau);
    void Close(String reason);

    void setData(ArrayList<BureauBean.Bureau> data);

    void loadMoreSuccess(BureauBean bureauBean);
    void loadMoreFail();
    void pullToRefreshSuccess();
    void pullToRefreshFail();
    String getPage();
    String getRows();
    String getBuType();
}
