/*
 * Extends IBaseView to receive Banner, ImageBean and Message lists and to report ImageBean clicks.
 * In setData, ImageBean is written fully qualified, but it names the same imported class.
 */
package ixrovik.qiutiaozhan.mvp.view;

import java.util.List;

import ixrovik.qiutiaozhan.mvp.model.Banner;
import ixrovik.qiutiaozhan.mvp.model.ImageBean;
import ixrovik.qiutiaozhan.mvp.model.Message;

public interface IHomeView3 extends IBaseView {

    void setBanner(List<Banner> body);

    void setData(List<ixrovik.qiutiaozhan.mvp.model.ImageBean> imageBeanList);

    void clickItem(ImageBean item);

    void setMessage(List<Message> message);
}
