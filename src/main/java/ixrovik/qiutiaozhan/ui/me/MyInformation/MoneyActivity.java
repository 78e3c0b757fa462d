/*
 * Shows the user's wallet: two amounts loaded from the server, and two tabs whose content
 * fragments MoneyPresenter switches. init creates the presenter, shows the balance tab's fragment,
 * sets the title and starts the balance request. The tab click handlers use the presenter, so they
 * depend on init having run first.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import rx.Subscriber;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BalanceBean;
import ixrovik.qiutiaozhan.mvp.presenter.MoneyPresenter;
import ixrovik.qiutiaozhan.mvp.view.IMoneyView;
import ixrovik.qiutiaozhan.ui.base.BaseActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.eventbus.EventCenter;

public class MoneyActivity extends BaseActivity implements IMoneyView {
    @Bind(R.id.tv_money)
    TextView textView;
    @Bind(R.id.tv_lock_money)
    TextView tvLock;
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.iv_balance)
    ImageView ivBalance;
    @Bind(R.id.tv_withdraw)
    TextView tvWithdraw;
    @Bind(R.id.iv_withdraw)
    ImageView ivWithdraw;
   @Bind(R.id.tv_title)
    TextView tvTitle;
    private MoneyPresenter moneyPresenter;
    @OnClick(R.id.iv_tixian)
    public void clickTixian(){
        readyGo(DepositActivity.class);
    }
    @OnClick(R.id.ll_balance)
    public void clickBalance(){
        // clean resets both tabs first, so after each click exactly one tab shows the blue marker
        // and the #0072ff label colour.
        clean();
        ivBalance.setVisibility(View.VISIBLE);
        ivBalance.setImageResource(R.mipmap.blue);
        tvBalance.setTextColor(Color.parseColor("#0072ff"));
        moneyPresenter.showFragment(R.id.ll_balance);
    }
    @OnClick(R.id.ll_withdraw)
    public void clickWithdraw(){
        clean();
        ivWithdraw.setVisibility(View.VISIBLE);
        ivWithdraw.setImageResource(R.mipmap.blue);
        tvWithdraw.setTextColor(Color.parseColor("#0072ff"));
        moneyPresenter.showFragment(R.id.ll_withdraw);
    }

    /**
     * Hides both marker images and sets both labels back to #0c0c0c. GONE also removes the markers
     * from the layout.
     */
    private void clean(){
        ivBalance.setVisibility(View.GONE);
        ivWithdraw.setVisibility(View.GONE);
        tvBalance.setTextColor(Color.parseColor("#0c0c0c"));
        tvWithdraw.setTextColor(Color.parseColor("#0c0c0c"));


    }
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_mymoney;
    }

    @Override
    protected boolean isBindEventBus() {
        return true;
    }

    @Override
    protected void init() {
        moneyPresenter=new MoneyPresenter(this);
        // Starts on the balance tab's fragment, the same call that clickBalance makes.
        moneyPresenter.showFragment(R.id.ll_balance);
        tvTitle.setText("我的钱包");
        showBalance();
    }
    public void showBalance(){
        // InfoUtils.getID supplies the user id for the request. Only a reply whose code is "1"
        // updates the texts, putting customerBalance into tv_money and customerDeposit into
        // tv_lock_money. Other codes leave the texts unchanged, and so do errors, because onError
        // is empty.
        HttpMethods.getInstance().appMyBalance(InfoUtils.getID(), new Subscriber<BalanceBean>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {}

            @Override
            public void onNext(BalanceBean balanceBean) {
                if(balanceBean.code.equals("1")){
                    textView.setText(balanceBean.customerBalance);
                    tvLock.setText(balanceBean.customerDeposit);
                }
            }
        });
    }
    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void getBundle(Bundle extras) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Begins a new transaction on every call, and the caller must commit it for a fragment change
     * to take effect.
     */
    @Override
    public FragmentTransaction getFragmentTransactions() {
        return getSupportFragmentManager().beginTransaction();
    }
}
