/*
 * Switches one container between two fragments keyed by the id of the tapped view. showFragment
 * creates and adds a fragment on the first tap of its id and caches it in fragmentMap; every call
 * then shows the chosen fragment and hides all the other cached ones, so each fragment keeps its
 * state between switches.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.support.v4.app.Fragment;

import java.util.HashMap;
import java.util.Set;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.view.IShowView;
import ixrovik.qiutiaozhan.ui.me.MyInformation.JoinFragment;
import ixrovik.qiutiaozhan.ui.me.MyInformation.TissueFragment;

public class ShowPresenter {
    private HashMap<Integer, Fragment> fragmentMap;
    private IShowView iShowView;

    public ShowPresenter(IShowView iShowView) {
        this.iShowView = iShowView;
        fragmentMap = new HashMap<>();
    }

    /**
     * customerId is used only when creating the tissue fragment and customerType only when
     * creating the join fragment; once a fragment is cached, later arguments are ignored. For
     * example, tapping the tissue id and then the join id creates the join fragment, shows it, and
     * hides the tissue one.
     */
    public void showFragment(int viewId, String customerType, String customerId) {
        Fragment fragment = fragmentMap.get(viewId);
        if (fragment == null) {
            switch (viewId) {
                case R.id.iv_tissue:
                    fragment = new TissueFragment(customerId);
                    break;
                case R.id.iv_join:
                    fragment = new JoinFragment(customerType);
                    break;
                default:
                    break;
            }
            fragmentMap.put(viewId, fragment);
            // commitAllowingStateLoss lets the commit go through even after the host has saved its
            // state, at the cost of the change possibly being lost if that state is restored.
            iShowView.getFragmentTransaction().add(R.id.fl_baseball, fragment).commitAllowingStateLoss();
        }
        Set<Integer> integers = fragmentMap.keySet();

        for (Integer integer : integers) {
            if (viewId == integer) {
                iShowView.getFragmentTransaction().show(fragmentMap.get(integer)).commitAllowingStateLoss();
            } else {
                iShowView.getFragmentTransaction().hide(fragmentMap.get(integer)).commitAllowingStateLoss();
            }
        }
    }
}
