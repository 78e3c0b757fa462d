/*
 * Standalone: supplies a ceId and receives a MyCourseDt and a ready-built CommonAdapter of
 * MyCourseDt.Apply rows. It reports Apply item clicks and exposes a Context.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;

import ixrovik.qiutiaozhan.mvp.model.MyCourseDt;

public interface IMyCourseDtView {

    String getCeId();

    void showDt(MyCourseDt courseDt);

    void clickItem(MyCourseDt.Apply item);


    void setAdapter(CommonAdapter<MyCourseDt.Apply> adapter);

    Context getContext();
}
