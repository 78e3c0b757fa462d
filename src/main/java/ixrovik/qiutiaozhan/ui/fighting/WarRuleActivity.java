package ixrovik.qiutiaozhan.ui.fighting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.tools.eventbus.EventCenter;

/**
 * The rules for fights (约战), opened from the banner of WarFragment; the text is a string resource.
 */
public class WarRuleActivity extends BaseActivity {

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_title)).setText("约战规则");
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.war_rule);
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
        return R.layout.activity_war_rule;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
