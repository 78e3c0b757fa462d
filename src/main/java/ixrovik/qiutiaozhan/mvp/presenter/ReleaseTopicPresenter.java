/*
 * Validates a new circle post from the view and sends it with HttpMethods.appAddCircle. A picture
 * and text are both required. The topic and the linked match are attached according to what the
 * view holds. On code "1" the view is told of success; otherwise the server message is shown.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import java.util.HashMap;

import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.view.IReleaseTopicView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;
import ixrovik.tools.utils.StringUtils;

public class ReleaseTopicPresenter {

    private IReleaseTopicView iReleaseTopicView;


    public ReleaseTopicPresenter(IReleaseTopicView iReleaseTopicView) {
        this.iReleaseTopicView = iReleaseTopicView;
    }

    public void releaseTopic() {
        HashMap<String, String> map = new HashMap<>();
        map.put("customerId", InfoUtils.getID());
        // The picture is checked before the text, so when both are empty only the picture message
        // appears.
        if (StringUtils.isEmpty(iReleaseTopicView.getCirclePic()))
            iReleaseTopicView.showError("图片不能少于一张");
        else if (StringUtils.isEmpty(iReleaseTopicView.getReleaseNews()))
            iReleaseTopicView.showError("内容不能为空");
        else {
            if (!StringUtils.isEmpty(iReleaseTopicView.getReleaseNews()))
                map.put("releaseNews", iReleaseTopicView.getReleaseNews());
            if (!StringUtils.isEmpty(iReleaseTopicView.getCirclePic()))
                map.put("circlePic", iReleaseTopicView.getCirclePic());
            // An existing topicId takes precedence. topicTitle is sent only when no id is given,
            // and neither is sent if both are empty.
            if (!StringUtils.isEmpty(iReleaseTopicView.getTopicId()))
                map.put("topicId", iReleaseTopicView.getTopicId());
            else if (!StringUtils.isEmpty(iReleaseTopicView.getTopicTItle()))
                map.put("topicTitle", iReleaseTopicView.getTopicTItle());
            // The match type decides which key carries the same match id: "2" sends it as
            // dekaronMatchId, "1" sends it as matchId, and any other or empty type sends no match
            // id.
            if (!StringUtils.isEmpty(iReleaseTopicView.getMatchType()) && iReleaseTopicView.getMatchType().equals("2"))
                map.put("dekaronMatchId", iReleaseTopicView.getMatchId());
            if (!StringUtils.isEmpty(iReleaseTopicView.getMatchType()) && iReleaseTopicView.getMatchType().equals("1"))
                map.put("matchId", iReleaseTopicView.getMatchId());
            HttpMethods.getInstance().appAddCircle(map, new ProgressSubscriber<BaseBean>(iReleaseTopicView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean>() {
                @Override
                public void onNext(BaseBean data) {
                    if (data.code.equals("1")) {
                        iReleaseTopicView.releaseTopicSuccess();
                    } else {
                        iReleaseTopicView.showError(data.msg);
                    }
                }
            }, false));
        }
    }
}
