/*
 * Standalone paged BuyCourse.BuCourseList contract with String page, row and status getters,
 * refresh and load-more callbacks, and per-order actions. Most of these actions take only a
 * ceBuyId string.
 */
package ixrovik.qiutiaozhan.mvp.view;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ixrovik.qiutiaozhan.mvp.model.BuyCourse;

public interface IMyBuyCourseView {

    String getPage();

    String getRow();

    String getStatus();

    void ClickItem(BuyCourse.BuCourseList item);

    void regoPay(BuyCourse.BuCourseList list);

    void regoComment(BuyCourse.BuCourseList list);

    Context getContext();

    void pullToRefreshSuccess();

    void pullToRefreshFail();

    void loadMoreSuccess(List<BuyCourse.BuCourseList> busCourseLists);

    void loadMoreFail();

    void Quit(String ceBuyId);

    /**
     * Unlike Quit and Complaint, this and closeRureau also receive the item position and an
     * ArrayList of BuyCourse.BuCourseList.
     */
    void Cancel(String ceBuyId,int position,ArrayList<BuyCourse.BuCourseList> Course_Order_Pay);

    void Complaint(String ceBuyId);

    void closeRureau(String ceBuyId, int position, ArrayList<BuyCourse.BuCourseList> Course_Order_Pay);
}
