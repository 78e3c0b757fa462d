/*
 * Extends IBaseView to expose a ConvenientBanner and its Message list, with a click callback that
 * passes only a body URL string.
 */
package ixrovik.qiutiaozhan.mvp.view;

import com.bigkoo.convenientbanner.ConvenientBanner;

import java.util.List;

import ixrovik.qiutiaozhan.mvp.model.Message;

public interface IMessageView extends IBaseView{
    ConvenientBanner getMessage();

    List<Message> getMessageData();

    void clickMessage(String bodyUrl);
}
