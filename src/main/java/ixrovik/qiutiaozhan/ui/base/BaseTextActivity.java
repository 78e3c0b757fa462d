/*
 * Shows a fixed title over a text taken from a string resource, with a back button that closes the
 * screen; subclasses only pass the pair to the constructor.
 */
package ixrovik.qiutiaozhan.ui.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import ixrovik.qiutiaozhan.R;
import ixrovik.tools.eventbus.EventCenter;

/**
 * A screen of a title and a text (rules, the user agreement); the text is a string resource.
 */
public abstract class BaseTextActivity extends BaseActivity {
    /**
     * Set once through the constructor and shown in the title bar by init.
     */
    private final String title;
    /**
     * A string resource id, so setText(int) looks the text up rather than printing the number.
     */
    private final int textId;

    protected BaseTextActivity(String title, int textId) {
        this.title = title;
        this.textId = textId;
    }

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_content)).setText(textId);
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
        // Every text screen shares this one layout, so it must hold tv_title, tv_content and
        // iv_title_left.
        return R.layout.activity_rule;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
