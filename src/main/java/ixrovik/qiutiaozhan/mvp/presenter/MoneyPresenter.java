/*
 * Switches the fl_money container between a balance fragment and a withdrawal fragment, keyed by
 * the id of the clicked item. Each fragment is created and added once, then cached in
 * fragmentHashMap. Every call then shows the chosen fragment and hides each other cached one.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.support.v4.app.Fragment;

import java.util.HashMap;
import java.util.Set;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.view.IMoneyView;
import ixrovik.qiutiaozhan.ui.me.MyInformation.BlanceFragment;
import ixrovik.qiutiaozhan.ui.me.MyInformation.WithDrawFragment;

public class MoneyPresenter {
    private IMoneyView iMoneyView;
    private final HashMap<Integer, Fragment> fragmentHashMap;

    public MoneyPresenter(IMoneyView iMoneyView) {
        this.iMoneyView = iMoneyView;
        fragmentHashMap = new HashMap<>();
    }

    /**
     * For example, the first call with ll_withdraw creates WithDrawFragment and adds it. A later
     * call with ll_balance adds BlanceFragment, shows it and hides the cached WithDrawFragment.
     */
    public void showFragment(int id) {
        Fragment fragment = fragmentHashMap.get(id);
        if (fragment == null) {
            switch (id) {
                case R.id.ll_balance:
                    fragment = new BlanceFragment();
                    break;
                case R.id.ll_withdraw:
                    fragment = new WithDrawFragment();
                    break;
                default:
                    break;
            }
            // Caching before the add lets later calls with the same id skip creation and go
            // straight to show and hide.
            fragmentHashMap.put(id, fragment);

            iMoneyView.getFragmentTransactions().add(R.id.fl_money, fragment).commitAllowingStateLoss();
        }
        Set<Integer> integers = fragmentHashMap.keySet();
        using:
        for (Integer integer : integers) {
            // The Integer key is unboxed to compare with id. The labeled continue skips the hide
            // for the selected fragment, and each show or hide is committed on its own.
            if (id == integer) {
                iMoneyView.getFragmentTransactions().show(fragmentHashMap.get(integer)).commitAllowingStateLoss();
                continue using;
            }
            iMoneyView.getFragmentTransactions().hide(fragmentHashMap.get(integer)).commitAllowingStateLoss();
        }
    }
}
