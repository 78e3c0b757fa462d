/*
 * Comment list contract. It takes a CommonAdapter of CoachComment, receives the clicked comment
 * with its int position, and supplies a customer id string.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;

import ixrovik.qiutiaozhan.mvp.model.CoachComment;

public interface ITrainCommentView {
    void setClickItem(CoachComment Data,int postion);
    void setAdapter(CommonAdapter<CoachComment>Adapter);
    Context getContext();
    String getReCustomerId();
}
