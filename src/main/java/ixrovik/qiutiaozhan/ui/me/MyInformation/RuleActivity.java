package ixrovik.qiutiaozhan.ui.me.MyInformation;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.tools.eventbus.EventCenter;

/**
 * The rules for withdrawals (提现), opened from DepositActivity; the text is a string resource.
 */
public class RuleActivity extends BaseActivity {

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_title)).setText("提现规则");
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.deposit_rule);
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
        return R.layout.activity_rule;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
