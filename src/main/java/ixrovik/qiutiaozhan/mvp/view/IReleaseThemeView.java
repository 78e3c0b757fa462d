/*
 * Theme form contract. It shows a Theme and reads time, people count, money and theme id as
 * strings. It then receives the submitted Theme.
 */
package ixrovik.qiutiaozhan.mvp.view;

import ixrovik.qiutiaozhan.mvp.model.Theme;

public interface IReleaseThemeView extends IBaseView {
    void setTheme(Theme theme);
    String getTime();
    String getPeopleNum();
    String getEtMoney();
    void submitThemeSuccess(Theme theme);
    String getThemeId();
}
