/*
 * Hosts the main screen's four tabs as lazily created fragments, cached by the id of the clicked
 * view. showFragment adds a fragment to fl_main on its first click, then shows it and hides every
 * other cached fragment. customerLoginRecord either sends the user to login or fires a request
 * whose result is ignored.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.support.v4.app.Fragment;

import java.util.HashMap;
import java.util.Set;

import rx.Subscriber;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.view.IMainView;
import ixrovik.qiutiaozhan.ui.chat.ChatFragment;
import ixrovik.qiutiaozhan.ui.fighting.CircleFragment;
import ixrovik.qiutiaozhan.ui.home.HomeFragment3;
import ixrovik.qiutiaozhan.ui.me.MeFragment2;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.utils.StringUtils;

public class MainPresenter {
    private IMainView iMainView;
    /**
     * 管理Fragment集合，方便切换
     */
    private final HashMap<Integer, Fragment> fragmentMap;

    public MainPresenter(IMainView iMainView) {
        this.iMainView = iMainView;
        fragmentMap = new HashMap<>();
    }

    public void showFragment(int clickId) {
        Fragment fragment = fragmentMap.get(clickId);
        if (fragment == null) {
            switch (clickId) {
                case R.id.rl_chat:
                    fragment = new ChatFragment();
                    break;
                case R.id.rl_home:
                    fragment = new HomeFragment3();
                    break;
                case R.id.rl_fighting:
                    fragment = new CircleFragment();
                    break;
                case R.id.rl_me:
                    fragment = new MeFragment2();
                    break;
            }
            fragmentMap.put(clickId, fragment);
            // Each getFragmentTransaction call is used for one operation and committed with
            // commitAllowingStateLoss, which does not throw after the activity state has been
            // saved.
            iMainView.getFragmentTransaction().add(R.id.fl_main, fragment).commitAllowingStateLoss();
        }
        // Example: after clicks on rl_home then rl_me, both are cached; clicking rl_home again
        // shows HomeFragment3 and hides MeFragment2, each in its own commit.
        Set<Integer> keySet = fragmentMap.keySet();
        for (Integer key : keySet) {
            if (clickId == key) {
                iMainView.getFragmentTransaction().show(fragmentMap.get(key)).commitAllowingStateLoss();
            } else {
                iMainView.getFragmentTransaction().hide(fragmentMap.get(key)).commitAllowingStateLoss();

            }
        }
    }

    public void customerLoginRecord() {

        // Without a login the user is sent to login and no record request is made.
        if (!InfoUtils.isLogin()) {
            iMainView.goLogin();
        }else {
             // With a login but an empty stored ID, nothing is sent.
             if (!StringUtils.isEmpty(InfoUtils.getID())){
                 // All three callbacks are empty, so success or failure of the record call has no
                 // effect on the screen.
                 HttpMethods.getInstance().appCustomerLoginRecord(InfoUtils.getID(), new Subscriber<BaseBean>() {
                     @Override
                     public void onCompleted() {

                     }

                     @Override
                     public void onError(Throwable e) {

                     }

                     @Override
                     public void onNext(BaseBean baseBean) {

                     }
                 });

             }
        }
    }
}
