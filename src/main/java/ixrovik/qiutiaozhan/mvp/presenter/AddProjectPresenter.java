/*
 * Validates the new training-theme form held by IAddProjectView and submits it with appAddTheme.
 * The agreement checkbox is checked first, then theme, price, time and description in that order.
 * The first failing check shows its message and nothing is sent. On a response code of "1" the
 * returned Theme is handed to submitThemeSuccess; otherwise the server's msg is shown.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import java.util.HashMap;

import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.model.Theme;
import ixrovik.qiutiaozhan.mvp.view.IAddProjectView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.StringUtils;

public class AddProjectPresenter {

    private IAddProjectView iAddProjectView;

    public AddProjectPresenter(IAddProjectView iAddProjectView) {
        this.iAddProjectView = iAddProjectView;
    }

    public void submit() {
        if (!iAddProjectView.ruleIsCheck()) {
            iAddProjectView.showError("请阅读并勾选协议");
        } else {
            HashMap<String, String> map = new HashMap<String, String>();
            // customerId is put before the field checks, and if a check fails the map is simply
            // dropped.
            map.put("customerId", InfoUtils.getID());
            if (StringUtils.isEmpty(iAddProjectView.getThemeId())) {
                iAddProjectView.showError("训练主题不能为空");
            } else if (StringUtils.isEmpty(iAddProjectView.getEtMoney())) {
                iAddProjectView.showError("价格不能为空");
            } else if (StringUtils.isEmpty(iAddProjectView.getTime())) {
                iAddProjectView.showError("时间不能为空");
            } else if (StringUtils.isEmpty(iAddProjectView.getThemeMsg())) {
                iAddProjectView.showError("内容简介不能为空");
            } else {
                map.put("themeMsg", iAddProjectView.getThemeMsg());
                // The value from getThemeId is sent under the themeName key.
                map.put("themeName", iAddProjectView.getThemeId());
                map.put("coMoney", iAddProjectView.getEtMoney());
                map.put("coTime", iAddProjectView.getTime());
                HttpMethods.getInstance().appAddTheme(map, new ProgressSubscriber<BaseBean<Theme>>(iAddProjectView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean<Theme>>() {
                    @Override
                    public void onNext(BaseBean<Theme> baseBean) {
                        if (baseBean.code.equals("1")) {
                            iAddProjectView.submitThemeSuccess(baseBean.info);
                        } else {
                            iAddProjectView.showError(baseBean.msg);
                        }
                    }
                }, false));

            }
        }

    }
}
