/*
 * Standalone: receives a CommonAdapter of FansListBean.Fans together with an ArrayList of the same
 * type, exposes a Context, and declares a callback taking a clicked Fans entry.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;

import ixrovik.qiutiaozhan.mvp.model.FansListBean;

public interface IMyFansView {

    void goUserDetailActivity(FansListBean.Fans fans);

    void setAdapter(CommonAdapter<FansListBean.Fans> adapter, ArrayList<FansListBean.Fans> fansArrayList);

    Context getContext();
}
