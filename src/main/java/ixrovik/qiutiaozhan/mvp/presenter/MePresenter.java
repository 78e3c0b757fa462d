/*
 * Loads the current user's profile through HttpMethods using the id from InfoUtils and passes it
 * to IMeView.setInfo when the response code is "1"; other codes are ignored.
 */
package ixrovik.qiutiaozhan.mvp.presenter;

import android.support.v4.app.Fragment;

import java.util.HashMap;

import ixrovik.qiutiaozhan.http.HttpMethods;
import ixrovik.qiutiaozhan.mvp.model.Personal;
import ixrovik.qiutiaozhan.mvp.view.IMeView;
import ixrovik.qiutiaozhan.utils.InfoUtils;
import ixrovik.tools.http.ProgressSubscriber;

public class MePresenter {

    private IMeView iMeView;

    public MePresenter(IMeView iMeView) {
        this.iMeView = iMeView;
    }

    private Personal personal = new Personal();

    private final HashMap<Integer, Fragment> fragmentHashMap;


    public void getInformation() {
        // Makes no login check; it sends whatever id InfoUtils.getID returns.
        HttpMethods.getInstance().appMyCustomerInfo(InfoUtils.getID(), new ProgressSubscriber<Personal>(iMeView.getContext(), new ProgressSubscriber.SubscriberOnNextListener<Personal>() {
            @Override
            public void onNext(Personal personal1) {
                if (personal1.code.equals("1")) {
                    iMeView.setInfo(personal1);
                }
            }
        }, false));
    }

    //初始化部分使用到的 数据
    {
        // This instance initializer runs before the constructor body, which is what assigns the
        // final field.
        fragmentHashMap = new HashMap<>();
    }

}
