package ixrovik.qiutiaozhan.ui.me.MyInformation.Course;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ixrovik.qiutiaozhan.ApiStandIn;
import ixrovik.qiutiaozhan.ui.me.MyInformation.AddCourseActivity;

@RunWith(RobolectricTestRunner.class)
public class AddCourseTest {
    private ApiStandIn api;

    @Before
    public void setUp() throws Exception {
        api = ApiStandIn.start(new File("src/test/resources/api/course"));
    }

    @Test
    public void opens() {
        AddCourseActivity a = Robolectric.buildActivity(AddCourseActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
