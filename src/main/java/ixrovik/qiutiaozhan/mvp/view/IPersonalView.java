/*
 * Coach profile contract. It takes CoachInfo and reports the ids of arenas and themes to delete.
 * It receives add, delete and submit results and reports whether the rule is checked.
 */
package ixrovik.qiutiaozhan.mvp.view;

import ixrovik.qiutiaozhan.mvp.model.Address;
import ixrovik.qiutiaozhan.mvp.model.CoachInfo;
import ixrovik.qiutiaozhan.mvp.model.Theme;

public interface IPersonalView extends IBaseView {
    void setData(CoachInfo data);
    void delAddress(Address data);
    String getDelArenaId();
    void addArenaSuccess(Address data);
    boolean ruleIsCheck();
    void submitSuccess();
    void delThemeSuccess(Theme data);

    String getDelThemeId();
}
