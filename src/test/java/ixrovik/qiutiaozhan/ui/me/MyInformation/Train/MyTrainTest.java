package ixrovik.qiutiaozhan.ui.me.MyInformation.Train;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ixrovik.qiutiaozhan.ApiStandIn;
import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.Wait;
import ixrovik.qiutiaozhan.utils.InfoUtils;

@RunWith(RobolectricTestRunner.class)
public class MyTrainTest {
    private ApiStandIn api;

    @Before
    public void api() throws IOException {
        api = ApiStandIn.start(new File("src/test/resources/api/train"));
        InfoUtils.saveLoginSuccess();
        InfoUtils.saveId("1001");
    }

    static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theCoachDelistsAndClosesHisCoursesAndOpensOne() {
        MyTrainActivity mine = Robolectric.buildActivity(MyTrainActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.course_recycler);
        Wait.until(() -> list.getChildCount() == 2);
        assertEquals("2018-01-01-2018-03-01", text(list.getChildAt(0), R.id.tv_time));
        assertEquals("下架", text(list.getChildAt(0), R.id.tv_away));
        assertEquals("关闭", text(list.getChildAt(1), R.id.tv_away));

        list.getChildAt(0).findViewById(R.id.iv_away).performClick();
        confirm();
        Wait.until(() -> "下架成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("s1", api.lastForm("appSuStopSign").get("suId"));
        assertEquals("1", api.lastForm("appSuStopSign").get("suStatus"));

        list.getChildAt(1).findViewById(R.id.iv_away).performClick();
        confirm();
        Wait.until(() -> "已关闭".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("s2", api.lastForm("appSuCloseDisplay").get("suId"));

        list.getChildAt(0).performClick();
        assertEquals("s1", next(mine, TrainIntorActivity.class).getStringExtra("suId"));
    }
}
