/*
 * Switches between two child screens for a training item and loads that item's details.
 * showFragment creates each child once, caches it by the tapped view id and adds it to the
 * container, then shows the chosen child and hides every other cached one. showDt fetches the
 * details and passes them to the view on success.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.support.v4.app.Fragment;

import java.util.HashMap;
import java.util.Set;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.TrainIntorBean;
import ixrovik.qiutiaozhan.mvp.view.ITrainIntorView;
import ixrovik.qiutiaozhan.ui.me.MyInformation.Train.DrillFragment;
import ixrovik.qiutiaozhan.ui.me.MyInformation.Train.UnDrillFrafment;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;

public class TrainIntorPresenter {

    /**
     * Maps a tab view id to its child screen so each one is created and added only once.
     */
    private final HashMap<Integer,Fragment> fragmentHashMap = new HashMap<>();
    private ITrainIntorView iTrainIntorView;

    public TrainIntorPresenter(ITrainIntorView iTrainIntorView) {
        this.iTrainIntorView = iTrainIntorView;
    }

    public void showFragment(int id){
        Fragment fragment = fragmentHashMap.get(id);
        // On the first tap of an id, builds the matching child and adds it to the fl_drill
        // container.
        if(fragment == null){
            switch (id){
                case R.id.rl_undrill:
                    fragment = new UnDrillFrafment();
                    break;
                case R.id.rl_drill:
                    fragment = new DrillFragment();
                    break;
            }
            fragmentHashMap.put(id,fragment);
            iTrainIntorView.getFragmentTransactions().add(R.id.fl_drill, fragment).commitAllowingStateLoss();
        }

        // Commits a separate show or hide transaction for each cached child, leaving only the
        // tapped one visible.
        Set<Integer> integers = fragmentHashMap.keySet();
        for (Integer integer : integers) {
            if(id == integer){
                iTrainIntorView.getFragmentTransactions().show(fragmentHashMap.get(integer)).commitAllowingStateLoss();

            }else {
                iTrainIntorView.getFragmentTransactions().hide(fragmentHashMap.get(integer)).commitAllowingStateLoss();
            }
        }
    }

    /**
     * Fetches details for the view's suId and the current user; only code "1" reaches the view.
     */
    public void showDt(){
        HttpMethods.getInstance().appSuInfo(InfoUtils.getID(), iTrainIntorView.getSuId(), new ProgressSubscriber<TrainIntorBean>(iTrainIntorView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<TrainIntorBean>() {
            @Override
            public void onNext(TrainIntorBean trainIntorBean) {
                if(trainIntorBean.code.equals("1")){
                    iTrainIntorView.show(trainIntorBean);
                }
            }
        },false));
    }

}
