/*
 * Base view that receives both a CommonAdapter and its backing ArrayList of FollowBean.Follow. It
 * maps a Follow to an id string via getReCustomerId and opens a user detail for one.
 */
package ixrovik.qiutiaozhan.mvp.view;

import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;

import ixrovik.qiutiaozhan.mvp.model.FollowBean;

public interface IAttentionView extends IBaseView{
    void setAdapter(CommonAdapter<FollowBean.Follow> commonAdapter, ArrayList<FollowBean.Follow> arrayList);
    String getReCustomerId(FollowBean.Follow follow);
    void goUserDetailActivity(FollowBean.Follow follow);
}
