/*
 * Form for releasing a ball game. Every field is read as a string, including times, coordinates,
 * people count, money and court. Picker confirmations come back through clickOk, clickRefundRuleOk
 * with an int index, and clickStartTime.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.widget.LinearLayout;

public interface IReleaseBallGamesView extends IBaseView {
    String getBallTitle();
    String getStartTime();
    String getEndTime();
    String getArena();
    String getArenaLat();
    String getArenaLng();
    void clickOk(String data);
    String getPeopleNum();
    String getMoney();
    String getExplain();
    void releaseGamesSuccess();
    LinearLayout getLLBottom();
    void clickRefundRuleOk(String data, int i);
    void clickStartTime(String startTime);
    String getCity();
    String getArenaCourt();
    /**
     * Despite its is prefix, this returns a String, not a boolean.
     */
    String isCanRefund();
}
