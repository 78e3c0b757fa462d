/*
 * Shows one of two fragment pages, chosen with the join and tissue icons, through ShowPresenter.
 * As the IShowView, this activity gives the presenter its context and fragment transactions.
 * getBundle stores type and type1 from the extras, and init builds the presenter and asks for the
 * join page. Each icon click resets both icons, highlights the clicked one and then asks the
 * presenter for that page.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.presenter.ShowPresenter;
import ixrovik.qiutiaozhan.mvp.view.IShowView;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.tools.eventbus.EventCenter;

public class BaseBallActivity extends BaseActivity implements IShowView {
    @Bind(R.id.iv_join)
    ImageView ivJoin;
    @Bind(R.id.iv_tissue)
    ImageView ivTissue;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    private ShowPresenter showPresenter;
    private String type;
    // The me tab starts this screen without extras: "" asks for the organised games of every type.
    private String type1 = "";

    @OnClick(R.id.iv_join)
    public void clickJoin() {
        // clean resets both icons to their inactive images first, so only the icon set on the next
        // line ends up active.
        clean();
        ivJoin.setImageResource(R.mipmap.join);
        // The join page gets type as its second argument and an empty third, and clickTissue does
        // the reverse with type1.
        showPresenter.showFragment(R.id.iv_join, type, "");
    }

    @OnClick(R.id.iv_tissue)
    public void clickTissue() {
        clean();
        ivTissue.setImageResource(R.mipmap.tissue);
        showPresenter.showFragment(R.id.iv_tissue, "", type1);
    }

    private void clean() {
        ivJoin.setImageResource(R.mipmap.join_null);
        ivTissue.setImageResource(R.mipmap.tissue_null);
    }

    @Override
    protected void init() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        showPresenter = new ShowPresenter(this);
        // The join page is always requested here. The tissue page follows only when type1 is "0"
        // or "1", so for those values it is the last page requested.
        showPresenter.showFragment(R.id.iv_join,type,"");
        if ("0".equals(type1) || "1".equals(type1))
            showPresenter.showFragment(R.id.iv_tissue,"",type1);
    }

    @Override
    protected boolean isBindEventBus() {
        return false;
    }

    @Override
    protected void getBundle(Bundle extras) {
        type = extras.getString("type");
        type1 = extras.getString("type1");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_baseball;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public FragmentTransaction getFragmentTransaction() {
        // beginTransaction starts a new transaction on each call, and nothing in it takes effect
        // until the presenter commits it.
        return getSupportFragmentManager().beginTransaction();
    }
}
