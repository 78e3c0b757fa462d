/*
 * Coach record editing contract. Getters supply style, explanation, image and voice fields as
 * strings. The IsChange flags tell which fields changed, and callbacks report submit, change and
 * theme deletion results.
 */
package ixrovik.qiutiaozhan.mvp.view;

import ixrovik.qiutiaozhan.mvp.model.CoachInfo;
import ixrovik.qiutiaozhan.mvp.model.Theme;

public interface IRecordView2 extends IBaseView{
    //老师风格
    String getCoModel();
    //说明
    String getExplain();
    //第一张图
    String getFirstPic();
    //其他图片
    String getOtherImgPic();
    //语音地址
    String getVoicePath();
    //语音时间
    String getVoiceSecond();
    //声明是否改变
    boolean explainIsChange();
    //是否统一规则
    boolean ruleIsCheck();
    //第一张图是否改变
    boolean firstImgIsChange();
    //其他图是否改变
    boolean otherImgIsChange();

    /**
     * Voice counterpart to the image change flags, paired with getVoicePath and getVoiceSecond.
     */
    boolean voiceIsChange();

    void submitSuccess();

    String getDelArenaId();

    String getDelPicId();

    void changeSuccess();

    void setCoachInfo(CoachInfo data);

    void delThemeSuccess(Theme data);

    String getDelThemeId();

    void clickAddProject();
}
