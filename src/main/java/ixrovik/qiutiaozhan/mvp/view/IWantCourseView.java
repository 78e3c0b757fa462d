/*
 * Contract for a paged course list screen: refresh and load-more outcomes, item clicks, text
 * results of the account, cancel and close actions, and the page, row and context values read from
 * the screen.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ixrovik.qiutiaozhan.mvp.model.CourseList;

public interface IWantCourseView {
    void pullToRefreshSuccess();
    void pullToRefreshFail();
    void loadMoreSuccess(List<CourseList.Course> topics);
    void loadMoreFail();
    void Account(String text);
    void clickItem(CourseList.Course course);
    void Cancel(String text);
    void Close(String text,int position,ArrayList<CourseList.Course> courses);
    String getPage();
    String getRow();
    Context getContext();

}
