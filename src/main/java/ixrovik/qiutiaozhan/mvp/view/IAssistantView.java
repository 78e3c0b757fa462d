/*
 * Base view that receives a built CommonAdapter of User.info rows and a deleteArrayList callback
 * for one entry.
 */
package ixrovik.qiutiaozhan.mvp.view;

import com.zhy.adapter.recyclerview.CommonAdapter;

import ixrovik.qiutiaozhan.mvp.model.User;

public interface IAssistantView extends IBaseView {
    void deleteArrayList(User.info info);
    void setAdapter(CommonAdapter<User.info> commonAdapter);
}
