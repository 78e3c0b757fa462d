/*
 * Extends IBaseView for a paged CircleNews feed with a String status getter. The per-item
 * callbacks take a String id; Delete also takes the list position and Pingjia a body text.
 * Load-more receives the whole CircleNews.
 */
package ixrovik.qiutiaozhan.mvp.view;

import ixrovik.qiutiaozhan.mvp.model.CircleNews;

public interface ILiveView extends IBaseView{
    void Delete(String id, int position);

    void Star(String id);

    void Win(String id);

    void Lose(String id);

    void Pingjia(String body,String id);

    void clickLive(CircleNews.Match match);

    void loadMoreSuccess(CircleNews circleNews);

    void loadMoreFail();

    void pullToRefreshSuccess();

    void pullToRefreshFail();


    void Promise(String memberId);

    String getRows();

    String getPage();

    String getStatus();

}
