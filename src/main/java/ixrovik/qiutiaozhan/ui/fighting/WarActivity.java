package ixrovik.qiutiaozhan.ui.fighting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.tools.eventbus.EventCenter;

/**
 * The fight list (WarFragment with its date and gender filters) as a screen of its own, opened
 * from the home page, with the add button that releases one (as FightFragment gives its tab).
 * Outside FightFragment the list has no city filter.
 */
public class WarActivity extends BaseActivity {

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_title)).setText("约战");
        findViewById(R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The add button opens the release screen for a new fight.
        findViewById(R.id.iv_title_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGo(ReleaseChallengeActicity.class);
            }
        });
        // The fragment manager restores its fragments when the activity is recreated. The list is
        // added only while fl_content is empty, so no second list is stacked on the restored one.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            // If state was already saved, this add is dropped instead of throwing.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new WarFragment()).commitAllowingStateLoss();
        }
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
        return R.layout.activity_war;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
