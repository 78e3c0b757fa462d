/*
 * Paged list contract for MyTrainBean.Train items. Page and row are read as strings. Refresh
 * reports success with no data, while load-more hands over the new items.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ixrovik.qiutiaozhan.mvp.model.MyTrainBean;

public interface IMyTrainView {
    void pullToRefreshSuccess();

    void pullToRefreshFail();

    void loadMoreSuccess(List<MyTrainBean.Train> data);

    void loadMoreFail();

    void UpAway(String id);

    void Away(String id);

    String getPage();
    String getRow();
    Context getContext();

    void clickItem(MyTrainBean.Train data);

    /**
     * closeItem carries the item's position and the whole list alongside the id, while UpAway and
     * Away get only the id.
     */
    void closeItem(String id, int position, ArrayList<MyTrainBean.Train> data);
}
