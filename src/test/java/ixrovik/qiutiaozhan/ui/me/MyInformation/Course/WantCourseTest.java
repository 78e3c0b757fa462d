/*
 * Exercises the courses the user has published. WantCourseActivity lists two courses for user
 * 1001: the ended course c1 and the settled course c2. MyCourseDetailsActivity shows one of them
 * with its applicants. Row and page buttons go through the SweetAlert confirm dialog before their
 * request is sent, and each request's form is checked by endpoint name.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation.Course;

import static ixrovik.qiutiaozhan.ui.me.MyInformation.Course.Screen.confirm;
import static ixrovik.qiutiaozhan.ui.me.MyInformation.Course.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ixrovik.qiutiaozhan.ApiStandIn;
import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.Wait;
import ixrovik.qiutiaozhan.ui.me.MyInformation.AddCourseActivity;
import ixrovik.qiutiaozhan.ui.me.MyInformation.MyCourseDetailsActivity;
import ixrovik.qiutiaozhan.ui.me.MyInformation.WantCourseActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;

@RunWith(RobolectricTestRunner.class)
public class WantCourseTest {
    /**
     * Only started in setUp; each test builds the screens it needs.
     */
    private ApiStandIn api;

    @Before
    public void setUp() throws Exception {
        api = ApiStandIn.start(new File("src/test/resources/api/course"));
        InfoUtils.saveLoginSuccess();
        InfoUtils.saveId("1001");
    }

    @Test
    public void theListOffersAddSettleCancelAndClose() {
        // Both rows must be bound before they are picked by index.
        Activity screen = Robolectric.buildActivity(WantCourseActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.course_recycler);
        Wait.until(() -> list.getChildCount() == 2);
        View open = list.getChildAt(0);
        View settled = list.getChildAt(1);
        assertEquals("2020-06-02-2020-07-02", ((TextView) open.findViewById(R.id.tv_coursetime)).getText().toString());
        // Each row's message follows its state: the ended course offers settlement, and the
        // settled one asks the user to check the balance.
        assertEquals("课程已结束,可进行结算", ((TextView) open.findViewById(R.id.tv_message)).getText().toString());
        assertEquals("已结算,请核对您的余额", ((TextView) settled.findViewById(R.id.tv_message)).getText().toString());

        // iv_one on the ended course settles it; one wait covers the request, and a second wait
        // covers the success toast that follows.
        tap(open.findViewById(R.id.iv_one));
        confirm();
        Wait.until(() -> api.count("appCeSettlement") == 1);
        assertEquals("c1", api.lastForm("appCeSettlement").get("ceId"));
        Wait.until(() -> "结算成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // The first row is looked up again from the list rather than reused from the earlier
        // reference, and its iv_two then cancels course c1 through appDelCourse.
        tap(list.getChildAt(0).findViewById(R.id.iv_two));
        confirm();
        Wait.until(() -> "取消成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("c1", api.lastForm("appDelCourse").get("ceId"));

        // On the settled row the same iv_one button closes the course instead, sending both the
        // course id and the user id.
        tap(list.getChildAt(1).findViewById(R.id.iv_one));
        confirm();
        Wait.until(() -> "已关闭".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("c2", api.lastForm("appMyCourseHide").get("ceId"));
        assertEquals("1001", api.lastForm("appMyCourseHide").get("customerId"));

        // The title's right-hand icon starts AddCourseActivity.
        tap(screen.findViewById(R.id.iv_title_right));
        assertEquals(AddCourseActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRowOpensItsDetailsWhereTheActivityCanBeCancelled() {
        Activity list = Robolectric.buildActivity(WantCourseActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.course_recycler);
        Wait.until(() -> rows.getChildCount() == 2);
        // A tap on the row itself passes ceId c1 in the started Intent.
        tap(rows.getChildAt(0));
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals("c1", open.getStringExtra("ceId"));

        // The details page is built from that Intent and waits for its single applicant row; the
        // details request must carry c1.
        Activity details = Robolectric.buildActivity(MyCourseDetailsActivity.class, open).setup().get();
        RecyclerView applicants = details.findViewById(R.id.recyclerView);
        Wait.until(() -> applicants.getChildCount() == 1);
        assertEquals("c1", api.lastForm("appMyCourseDetailsInfo").get("ceId"));
        assertEquals("暑期篮球训练营", ((TextView) details.findViewById(R.id.tv_course_title)).getText().toString());
        // The expected income of 600.0 is asserted together with an applicant row whose quantity
        // is two.
        assertEquals("预计总收入:￥600.0元", ((TextView) details.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("报名截止：2020-06-01 12:00", ((TextView) details.findViewById(R.id.tv_abort_time)).getText().toString());
        assertEquals("报名中", ((TextView) details.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("x2份", ((TextView) applicants.getChildAt(0).findViewById(R.id.tv_buy_number)).getText().toString());

        // Cancelling from the details page uses the same appDelCourse endpoint as the list, and
        // the page closes once it succeeds.
        tap(details.findViewById(R.id.iv_cancel));
        confirm();
        Wait.until(details::isFinishing);
        assertEquals("c1", api.lastForm("appDelCourse").get("ceId"));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
    }
}
