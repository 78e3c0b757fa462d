/*
 * Shows the splash layout, then after a 3000 ms delay opens SplashActivity2 when
 * InfoUtils.isDown() is false, or MainActivity otherwise, and finishes itself.
 */
package ixrovik.qiutiaozhan;

import android.os.Bundle;
import android.os.Handler;

import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.eventbus.EventCenter;

public class SplashActivity extends BaseActivity {

    @Override


    protected void init() {
        // The Handler is tied to the looper of the thread running init, so the Runnable runs on
        // that thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean isDown = InfoUtils.isDown();
                if (!isDown) {
                    readyGo(SplashActivity2.class);
                } else {
                    readyGo(MainActivity.class);
                }
                // Finishing removes the splash from the back stack, so pressing back does not
                // return to it.
                finish();
            }
        }, 3000);
    }

    @Override
    protected boolean isBindEventBus() {
        // No events are consumed, so onEventComming stays empty.
        return false;
    }

    @Override
    protected void getBundle(Bundle extras) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onEventComming(EventCenter center) {

    }
}
