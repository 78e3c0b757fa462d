/*
 * Shows the same layout as SubscribeActivity but reads no bundle, skips the event bus and does no
 * setup. Its views therefore keep whatever the layout declares, and no clicks are handled.
 */
package ixrovik.qiutiaozhan.ui.home;

import android.os.Bundle;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.tools.eventbus.EventCenter;

public class SubscribeActivity2 extends BaseActivity {


    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundle(Bundle bundle) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_subscribe2;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void init() {

    }
}
