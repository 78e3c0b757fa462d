/*
 * Switches the fighting screen between three tabs, keyed by the id of the tapped control. Each
 * tab's fragment is created on first use and kept for later. showFragment adds a new fragment to
 * the main container once, then shows the chosen one and hides every other cached one; refresh
 * forwards to the fragment last shown.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.support.v4.app.Fragment;

import java.util.HashMap;
import java.util.Set;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.mvp.model.IFightView;
import ixrovik.qiutiaozhan.ui.fighting.BallGamesFragment;
import ixrovik.qiutiaozhan.ui.fighting.ChallengeFragment;
import ixrovik.qiutiaozhan.ui.fighting.WarFragment;

public class FightPresenter {
    private IFightView iFightView;
    /**
     * Maps a tab control's id to its fragment, so each fragment is created and added only once.
     */
    private final HashMap<Integer,Fragment> fragmentMap;
    /**
     * The id of the tab last passed to showFragment. refresh uses it, so showFragment must run
     * first.
     */
    private int id;

    public FightPresenter(IFightView iFightView) {
        this.iFightView=iFightView;
        fragmentMap = new HashMap<>();
    }

    public void showFragment(int id) {
        Fragment fragment = fragmentMap.get(id);
        this.id=id;
        if (fragment==null){
            switch (id){
                case R.id.ll_war:
                    fragment = new WarFragment();
                    break;
                case R.id.ll_challenge:
                    fragment = new ChallengeFragment();
                    break;
                case R.id.ll_ball:
                    fragment = new BallGamesFragment();
                    break;
            }
            fragmentMap.put(id, fragment);
            // commitAllowingStateLoss lets the commit go ahead even after the host has saved its
            // state.
            iFightView.getFragmentTransaction().add(R.id.fl_main, fragment).commitAllowingStateLoss();
        }
        Set<Integer> integers = fragmentMap.keySet();
        for (Integer integer : integers) {
            if (id==integer){
                iFightView.getFragmentTransaction().show(fragmentMap.get(integer)).commitAllowingStateLoss();
            }else{
                iFightView.getFragmentTransaction().hide(fragmentMap.get(integer)).commitAllowingStateLoss();
            }
        }
    }

    public void refresh() {
        Fragment fragment = fragmentMap.get(id);
        switch (id){
            case R.id.ll_war:
                ((WarFragment)fragment).refresh();
                break;
            case R.id.ll_challenge:
                ((ChallengeFragment)fragment).refresh();
                break;
            case R.id.ll_ball:
                ((BallGamesFragment)fragment).refresh();
                break;
        }
    }
}
