/*
 * Shows a scrollable list of places with sticky section headers and a letter index bar, and hands
 * the picked place back to the activity that started it. init creates a LocationPresenter with
 * this activity as its view. The presenter supplies the data, the divider and the ContactsAdapter,
 * and it can read getContext and getManager back. Touching a letter on the index bar passes that
 * letter to the presenter's changeItem. Clicking an item puts the place into a result Intent, sets
 * RESULT_OK and finishes.
 */
package ixrovik.qiutiaozhan.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.presenter.LocationPresenter;
import ixrovik.qiutiaozhan.mvp.view.ILocationView;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.tools.adapter.ContactsAdapter;
import ixrovik.tools.bean.ContactsBean;
import ixrovik.tools.eventbus.EventCenter;
import ixrovik.tools.widget.QuickIndexBar;

public class LoactionActivity extends BaseActivity implements ILocationView {

    @Bind(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.id_recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.qib)
    QuickIndexBar qib;
    /**
     * Assigned in init, so getManager returns null before init has run.
     */
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundle(Bundle extras) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_loaction;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void init() {
        final LocationPresenter locationPresenter = new LocationPresenter(this);
        // The manager is assigned before initData and the other presenter calls, so getManager
        // returns it rather than null if the presenter asks for it during them.
        linearLayoutManager = new LinearLayoutManager(this);
        locationPresenter.initData();
        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.addItemDecoration(locationPresenter.initDivider());
        ContactsAdapter contactsAdapter = locationPresenter.initAdapter();
        recyclerview.setAdapter(contactsAdapter);
        StickyHeaderDecoration decor = new StickyHeaderDecoration(contactsAdapter);
        // The divider was added first and sits at index 0, so index 1 places the sticky headers
        // after it in the decoration list.
        recyclerview.addItemDecoration(decor, 1);
        qib.setOnLetterChangeListener(new QuickIndexBar.OnLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                locationPresenter.changeItem(letter);
            }

            // Releasing the index bar has no effect here.
            @Override
            public void onReset() {

            }
        });
        contactsAdapter.setClickListener(new ContactsAdapter.ClickListener() {
            @Override
            public void click(String name) {
                // A click that gives only a name returns just the "loaction" extra with no
                // "province", so the caller must allow that extra to be missing.
                Intent intent = new Intent();
                intent.putExtra("loaction",name);
                setResult(RESULT_OK,intent);
                finish();
            }

            @Override
            public void click(ContactsBean contactsBean) {
                // A click on a whole ContactsBean returns both its province and its name.
                Intent intent = new Intent();
                intent.putExtra("province",contactsBean.province);
                intent.putExtra("loaction",contactsBean.name);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public LinearLayoutManager getManager() {
        return linearLayoutManager;
    }
}
