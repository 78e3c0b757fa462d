package ixrovik.qiutiaozhan.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.tools.eventbus.EventCenter;

/**
 * The user agreement, opened from the login screen; the text is a string resource.
 */
public class RegisterAgreementActivity extends BaseActivity {

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_title)).setText("用户协议");
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.register_agreement);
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
        return R.layout.activity_register_agreement;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
