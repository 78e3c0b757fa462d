package ixrovik.qiutiaozhan.ui.fighting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.tools.eventbus.EventCenter;

/**
 * The rules for ball games (约球), opened from the banner of BallGamesFragment; the text is a string resource.
 */
public class BallGamesRuleActivity extends BaseActivity {

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_title)).setText("约球规则");
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.ball_games_rule);
        findViewById(R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundle(Bundle extras) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_ball_games_rule;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
