/*
 * Base view with two WeChat binding hooks, each documented on its member.
 */
package ixrovik.qiutiaozhan.mvp.view;

public interface IBindWechatView extends IBaseView {

    /**
     * 注册并绑定微信
     */
    void registForWx();

    /**
     * 获得微信的openID
     */
    String getOpenId();
}
