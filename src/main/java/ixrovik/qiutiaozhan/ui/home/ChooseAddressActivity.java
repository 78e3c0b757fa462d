/*
 * Lets the user pick one arena from the coach info passed as "user" and hands it back to the
 * caller that started this screen for a result. getBundle stores the coach info. init copies its
 * arenas into a list and binds each to a row showing its coArena text. A tap puts that arena in
 * the result intent under "arena" with RESULT_OK and closes the screen. Leaving by the back button
 * sets no result, so the caller gets Android's default RESULT_CANCELED.
 */
package ixrovik.qiutiaozhan.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.adapter.CommonAdapter;
import ixrovik.qiutiaozhan.adapter.OnItemClickListener;
import ixrovik.qiutiaozhan.adapter.ViewHolder;
import ixrovik.qiutiaozhan.mvp.model.CoachInfo;
import ixrovik.qiutiaozhan.mvp.model.User;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.tools.eventbus.EventCenter;

/**
 * Picks one of the coach's arenas (the "user" extra's arenaList) for a booking and returns it as
 * the "arena" extra with RESULT_OK; back returns nothing.
 */
public class ChooseAddressActivity extends BaseActivity {
    private User.info user;

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tv_title)).setText("选择地址");
        findViewById(R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Starts empty, so a missing user or arena list yields an empty list for the adapter.
        List<CoachInfo.Arena> arenas = new ArrayList<>();
        if (user != null && user.arenaList != null) {
            arenas.addAll(user.arenaList);
        }
        CommonAdapter<CoachInfo.Arena> adapter = new CommonAdapter<CoachInfo.Arena>(this, R.layout.choose_address_item, arenas) {
            @Override
            public void convert(ViewHolder holder, CoachInfo.Arena arena) {
                holder.setText(R.id.tv_address, arena.coArena);
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener<CoachInfo.Arena>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, CoachInfo.Arena arena, int position) {
                Intent intent = new Intent();
                // The arena travels as an intent extra, so CoachInfo.Arena has to be a type
                // putExtra accepts, such as Serializable or Parcelable.
                intent.putExtra("arena", arena);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, CoachInfo.Arena arena, int position) {
                // Returning false leaves the long press unhandled, so it does nothing here.
                return false;
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundle(Bundle extras) {
        user = (User.info) extras.getSerializable("user");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_choose_address;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
