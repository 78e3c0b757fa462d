/*
 * Takes a CommonAdapter of SystemPic.Pic, supplies a Context, and receives the clicked picture.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;

import ixrovik.qiutiaozhan.mvp.model.SystemPic;

public interface ISystemView {
    void setAdapter(CommonAdapter<SystemPic.Pic>adapter);
    Context getContext();
    void clickItem(SystemPic.Pic data);
}
