/*
 * Fetches one game's details and its share text for a detail screen, both keyed by the game id the
 * view supplies. initData passes the view either the info object or the server's message. share
 * requires login and pushes the title, content and share link into the view.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import com.google.gson.JsonObject;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BallList;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.view.IBallGamesDetailView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;

public class BallGamesDetailPresenter {
    private IBallGamesDetailView iBallGamesDetailView;

    public BallGamesDetailPresenter(IBallGamesDetailView iBallGamesDetailView) {
        this.iBallGamesDetailView = iBallGamesDetailView;
    }

    public void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("buId", iBallGamesDetailView.getBallId());
        HttpMethods.getInstance().appBureauDetails(map, new ProgressSubscriber<>(iBallGamesDetailView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<BaseBean<BallList.Ball>>() {
            @Override
            public void onNext(BaseBean<BallList.Ball> baseBean) {
                // Only code "1" counts as success; any other code shows the server's msg.
                if (baseBean.code.equals("1")) {
                    iBallGamesDetailView.initBallDetailSuccess(baseBean.info);
                } else {
                    iBallGamesDetailView.showError(baseBean.msg);
                }
            }
        },false));

    }

    public void share() {
        if (!InfoUtils.isLogin()) {
            iBallGamesDetailView.goLogin();
        } else {
            HttpMethods.getInstance().appShareBureau(iBallGamesDetailView.getBallId(), InfoUtils.getID(), new ProgressSubscriber<>(iBallGamesDetailView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<JsonObject>() {
                @Override
                public void onNext(JsonObject jsonObject) {
                    try {
                        // Converts the Gson tree to an org.json object through its text form, so
                        // the fields can be read with getString.
                        JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                        // A code other than "1" is ignored without telling the view.
                        if (jsonObject1.getString("code").equals("1")) {
                            JSONObject info = jsonObject1.getJSONObject("info");
                            iBallGamesDetailView.setTitle(info.getString("title"));
                            iBallGamesDetailView.setContent(info.getString("content"));
                            iBallGamesDetailView.setShareUrl(info.getString("shareUrl"));

                        }
                    } catch (JSONException e) {
                        // A missing key throws here, so the setters after it are skipped and only
                        // a stack trace is printed.
                        e.printStackTrace();
                    }
                }
            },false));
        }
    }
}
