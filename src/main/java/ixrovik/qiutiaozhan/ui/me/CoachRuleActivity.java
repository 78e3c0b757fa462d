package ixrovik.qiutiaozhan.ui.me;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.tools.eventbus.EventCenter;

/**
 * The rules for coaches (courses, training plans, payments), opened from the coach screens; the
 * text is a string resource.
 */
public class CoachRuleActivity extends BaseActivity {

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_title)).setText("教练规则");
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.coach_rule);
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
        return R.layout.activity_coach_rule;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
