/*
 * Shows the preset head pictures in a four-column grid and returns the one tapped. init builds the
 * grid, then SystemPresenter.showPic supplies the adapter later through setAdapter. A tap comes
 * back through clickItem, which sets the result and closes the screen.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.CommonAdapter;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.SystemPic;
import ixrovik.qiutiaozhan.mvp.presenter.SystemPresenter;
import ixrovik.qiutiaozhan.mvp.view.ISystemView;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.tools.eventbus.EventCenter;

/**
 * The preset head images (SystemPresenter); the one tapped goes back to the profile as
 * RESULT_OK with its address under "3".
 */
public class SystemPicActivity extends BaseActivity implements ISystemView {

    /**
     * Assigned in init before showPic, because setAdapter, which the presenter calls, uses it.
     */
    private RecyclerView recyclerView;

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_title)).setText("系统头像");
        findViewById(R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing this way sets no result, so the caller receives RESULT_CANCELED.
                finish();
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Four pictures per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // The presenter is not kept in a field; it reaches this screen only through setAdapter and
        // clickItem.
        new SystemPresenter(this).showPic();
    }

    @Override
    public void setAdapter(CommonAdapter<SystemPic.Pic> adapter) {
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void clickItem(SystemPic.Pic data) {
        // The caller reads the picture's value under the key "3"; finish right after delivers it.
        setResult(RESULT_OK, new Intent().putExtra("3", data.value));
        finish();
    }

    @Override
    public Context getContext() {
        return this;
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
        return R.layout.activity_system_pic;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
