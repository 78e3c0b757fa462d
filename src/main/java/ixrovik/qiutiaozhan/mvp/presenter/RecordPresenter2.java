/*
 * Presenter for the coach-profile editing screen. It keeps a theme list whose last entry is a
 * placeholder row (isTheme false) that the adapter draws as an add button. It also submits profile
 * edits and toggles service visibility. initData reloads themes from the server and appends the
 * placeholder again; setTheme inserts new themes just before it, and row clicks either ask the
 * view to add a project or delete a theme. submit and openOrClose build form maps from the view's
 * getters and report through submitSuccess, changeSuccess or showError.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.view.View;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.model.CoachInfo;
import ixrovik.qiutiaozhan.mvp.model.Theme;
import ixrovik.qiutiaozhan.mvp.view.IRecordView2;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.StringUtils;
import ixrovik.tools.utils.ToastUtils;

public class RecordPresenter2 {
    private IRecordView2 iRecordView2;
    /**
     * After initData, holds the real themes followed by one placeholder; setTheme relies on that
     * trailing placeholder.
     */
    private ArrayList<Theme> mData = new ArrayList<>();
    private CommonAdapter<Theme> commonAdapter;

    public RecordPresenter2(IRecordView2 iRecordView2) {
        this.iRecordView2 = iRecordView2;
    }


    /**
     * Appends a placeholder row, not a real theme, which the adapter renders as the add button.
     */
    public void setAddProject() {
        Theme theme = new Theme();
        theme.isTheme = false;
        mData.add(theme);
        if (commonAdapter != null) {
            commonAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取信息
     */
    public void initData() {
        HttpMethods.getInstance().appGetCoachInfo(InfoUtils.getID(),
                new ProgressSubscriber<BaseBean<CoachInfo>>(
                        iRecordView2.getContext(),
                        new ProgressSubscriber.SubscriberOnNextListener<BaseBean<CoachInfo>>() {
                            @Override
                            public void onNext(BaseBean<CoachInfo> coachInfoBaseBean) {
                                if (coachInfoBaseBean.code.equals("1")) {
                                    // Clears before refilling so repeat loads do not duplicate;
                                    // each server theme is marked real and the placeholder goes
                                    // last, so two server themes give [T1, T2, placeholder], and
                                    // an empty or null list gives just the placeholder.
                                    mData.clear();
                                    iRecordView2.setCoachInfo(coachInfoBaseBean.info);
                                    if (coachInfoBaseBean.info.themeList != null && coachInfoBaseBean.info.themeList.size() != 0) {
                                        for (Theme theme : coachInfoBaseBean.info.themeList) {
                                            theme.isTheme = true;
                                            mData.add(theme);
                                        }
                                    }
                                    setAddProject();
                                } else {
                                    // On failure the list is left as it was and the server msg is
                                    // toasted.
                                    ToastUtils.show(iRecordView2.getContext(), coachInfoBaseBean.msg);
                                }
                            }
                        }, false));
    }

    public CommonAdapter<Theme> initAdapter() {
        commonAdapter = new CommonAdapter<Theme>(iRecordView2.getContext(), R.layout.theme_item, mData) {
            @Override
            protected void convert(ViewHolder viewHolders, final Theme data, final int position) {
                // Real themes show the theme layout, with the people count as "1v" + coPeople +
                // "人" (coPeople 3 shows 1v3人) and the price per hour; placeholders show only the
                // add layout.
                if (data.isTheme) {
                    viewHolders.setVisible(R.id.rl_add_theme, false)
                            .setVisible(R.id.rl_theme, true)
                            .setText(R.id.tv_num, "1v" + data.coPeople + "人")
                            .setText(R.id.tv_name, data.name)
                            .setText(R.id.tv_money, data.coMoney+"/小时");
                } else {
                    viewHolders.setVisible(R.id.rl_add_theme, true)
                            .setVisible(R.id.rl_theme, false);
                }
                // Both listeners are attached on every row whatever its type; which one can be
                // tapped depends on which layout is visible.
                viewHolders.setOnClickListener(R.id.rl_add_theme, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iRecordView2.clickAddProject();
                    }
                });
                viewHolders.setOnClickListener(R.id.iv_record_theme_del, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes by bind position with no guard, refreshes, then hands the
                        // removed Theme to delThemeSuccess.
                        mData.remove(position);
                        if (commonAdapter != null) {
                            commonAdapter.notifyDataSetChanged();
                        }
                        iRecordView2.delThemeSuccess(data);
                    }
                });
            }
        };
        return commonAdapter;
    }

    public void setTheme(Theme theme) {
        theme.isTheme = true;
        // Requires at least one element, normally the placeholder from initData; the insert goes
        // before the last item, so [T1, placeholder] becomes [T1, theme, placeholder].
        mData.add(mData.size() - 1, theme);
        if (commonAdapter != null) {
            commonAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 修改信息
     * customerId,coExplain,firstPic,customerPic
     * coSoundsExplain,coSoundsExplainLength,delArenaId,delThemeId
     */
    public void submit() {
        HashMap<String, String> map = new HashMap<>();
        map.put("customerId", InfoUtils.getID());
        // An unchecked agreement stops submission with an error before any field is read.
        if (!iRecordView2.ruleIsCheck()) {
            iRecordView2.showError("请阅读协议并勾选");
        } else {
            // The explanation is sent only when it has changed, and a changed but empty
            // explanation aborts the whole submit with no request.
            if (iRecordView2.explainIsChange()) {
                if (StringUtils.isEmpty(iRecordView2.getExplain())) {
                    iRecordView2.showError("个人简介不能为空");
                    return;
                } else
                    map.put("coExplain", iRecordView2.getExplain());
            }
            // Pictures, voice length and deletion ids are optional and sent only when non-empty;
            // the voice path is sent whenever voiceIsChange is true, even if empty.
            if (!StringUtils.isEmpty(iRecordView2.getFirstPic()))
                map.put("firstPic", iRecordView2.getFirstPic());
            if (!StringUtils.isEmpty(iRecordView2.getOtherImgPic()))
                map.put("customerPic", iRecordView2.getOtherImgPic());
            if (iRecordView2.voiceIsChange())
                map.put("coSoundsExplain", iRecordView2.getVoicePath());
            if (!StringUtils.isEmpty(iRecordView2.getVoiceSecond()))
                map.put("coSoundsExplainLength", iRecordView2.getVoiceSecond());
            if (!StringUtils.isEmpty(iRecordView2.getDelArenaId()))
                map.put("delArenaId", iRecordView2.getDelArenaId());
            if (!StringUtils.isEmpty(iRecordView2.getDelThemeId()))
                map.put("delThemeId", iRecordView2.getDelThemeId());
            HttpMethods.getInstance().appEditCoachInfo(map, new ProgressSubscriber<BaseBean>(
                    iRecordView2.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
                @Override
                public void onNext(BaseBean baseBean) {
                    if (baseBean.code.equals("1")) {
                        iRecordView2.submitSuccess();
                    } else {
                        iRecordView2.showError(baseBean.msg);
                    }
                }
            }, false
            ));
        }
    }


    /**
     * 公开/隐藏服务 appCoModel
     * <p>
     * customerId
     * coModel
     */
    public void openOrClose() {
        // Sends the view's coModel value as is; success calls changeSuccess, otherwise the server
        // msg goes to showError.
        HashMap<String, String> map = new HashMap<>();
        map.put("customerId", InfoUtils.getID());
        map.put("coModel", iRecordView2.getCoModel());
        HttpMethods.getInstance().appCoModel(
                map, new ProgressSubscriber<BaseBean>(
                        iRecordView2.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.code.equals("1")) {
                            iRecordView2.changeSuccess();
                        } else {
                            iRecordView2.showError(baseBean.msg);
                        }
                    }
                }, false
        ));
    }


}
