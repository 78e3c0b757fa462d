package ixrovik.qiutiaozhan.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.tools.eventbus.EventCenter;

/**
 * A searched topic that does not exist yet ("topicTitle", no id): says it has no posts and offers
 * to post the first one, which creates the topic by its title.
 */
public class EmptyTopicActivity extends BaseActivity {
    private String topicTitle;

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_title)).setText("#" + topicTitle + "#");
        findViewById(R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The release screen gets only the title, because the topic has no id yet.
        findViewById(R.id.bt_release).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a topicId the release screen sends the title, so the topic is made then.
                Bundle bundle = new Bundle();
                bundle.putString("topicTitle", topicTitle);
                // The release screen opens with a bundle that holds only "topicTitle".
                readyGoThenKill(ReleaseTopicActivity.class, bundle);
            }
        });
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundle(Bundle extras) {
        // The searched text is shown as the title between # marks, so "run" shows as #run#.
        topicTitle = extras.getString("topicTitle");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_empty_topic;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
