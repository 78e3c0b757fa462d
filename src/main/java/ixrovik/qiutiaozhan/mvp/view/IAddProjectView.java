/*
 * Base view that exposes time, theme, money and rule-check inputs, plus a callback that receives
 * the submitted Theme.
 */
package ixrovik.qiutiaozhan.mvp.view;

import ixrovik.qiutiaozhan.mvp.model.Theme;

public interface IAddProjectView extends IBaseView{
    String getTime();
    String getThemeMsg();
    String getThemeId();
    String getEtMoney();
    boolean ruleIsCheck();
    void submitThemeSuccess(Theme theme);

}
