/*
 * Switches between the comment tab and the web tab of the training-details screen, and fetches the
 * details shown above them. Each tab fragment is created once, cached by its view id and added to
 * the fl_train container; later switches only show the chosen fragment and hide every other cached
 * one. showDt requests the details for the customer and record ids supplied by the view and passes
 * a successful result back to it.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.support.v4.app.Fragment;

import java.util.HashMap;
import java.util.Set;

import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.TrainDetailsBean;
import ixrovik.qiutiaozhan.mvp.view.ITrainDtView;
import ixrovik.qiutiaozhan.ui.me.MyInformation.Train.TrainCommentFragment;
import ixrovik.qiutiaozhan.ui.me.MyInformation.Train.TrainWebFragment;
import ixrovik.tools.http.ProgressSubscriber;

public class TrainDetailsPresenter {
    private ITrainDtView iTrainDtView;
    /**
     * The key is the clicked view id, and the value is the fragment already added to fl_train for
     * that id.
     */
    private final HashMap<Integer, Fragment> fragmentHashMap = new HashMap<>();

    public TrainDetailsPresenter(ITrainDtView iTrainDtView) {
        this.iTrainDtView = iTrainDtView;
    }

    public void showFragment(int id) {
        Fragment fragment = fragmentHashMap.get(id);
        // The first visit to a tab creates and adds its fragment; later visits skip straight to
        // the show and hide pass.
        if (fragment == null) {
            switch (id) {
                case R.id.ll_comment:
                    fragment = new TrainCommentFragment();
                    break;
                case R.id.ll_web:
                    fragment = new TrainWebFragment();
                    break;
                default:
                    break;
            }
            fragmentHashMap.put(id, fragment);
            iTrainDtView.getFragmentTransactions().add(R.id.fl_train, fragment).commitAllowingStateLoss();
        }
        // For example, after ll_comment and then ll_web have been opened, showFragment(ll_comment)
        // shows the comment fragment and hides the web one. Each show or hide is committed
        // separately with commitAllowingStateLoss.
        Set<Integer> integers = fragmentHashMap.keySet();
        for (Integer integer : integers) {
            if (id == integer) {
                iTrainDtView.getFragmentTransactions().show(fragmentHashMap.get(integer)).commitAllowingStateLoss();
            } else {
                iTrainDtView.getFragmentTransactions().hide(fragmentHashMap.get(integer)).commitAllowingStateLoss();
            }
        }
    }

    public void showDt() {
        HttpMethods.getInstance().appSuDetailsInfo(iTrainDtView.getCustomerId(), iTrainDtView.getSuId(), new ProgressSubscriber<>(iTrainDtView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<TrainDetailsBean>() {
            @Override
            public void onNext(TrainDetailsBean trainDetailsBean) {
                // Only a reply with code "1" reaches the view; other replies are dropped without a
                // message.
                if (trainDetailsBean.code.equals("1")) {
                    iTrainDtView.show(trainDetailsBean);
                }
            }
        }, false));
    }
}
