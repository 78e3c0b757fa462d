/*
 * Paged MyTrainBean.Train list contract with rows and page read as strings.
 */
package ixrovik.qiutiaozhan.mvp.view;

import java.util.List;

import ixrovik.qiutiaozhan.mvp.model.MyTrainBean;

public interface ITrainListView extends IBaseView {
    String getRows();
    String getPage();
    /**
     * pullToRefreshSuccess is overloaded: this form carries the refreshed list, while the
     * no-argument form below carries nothing.
     */
    void pullToRefreshSuccess(List<MyTrainBean.Train> data);
    void pullToRefreshFail();
    void loadMoreSuccess(List<MyTrainBean.Train> data);
    void loadMoreFail();
    void clickItem(MyTrainBean.Train data);
    void pullToRefreshSuccess();
}
