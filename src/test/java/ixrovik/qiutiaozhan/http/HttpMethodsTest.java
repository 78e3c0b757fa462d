package ixrovik.qiutiaozhan.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import java.io.File;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ixrovik.qiutiaozhan.ApiStandIn;
import ixrovik.qiutiaozhan.Wait;
import ixrovik.qiutiaozhan.mvp.model.SmsBean;
import rx.Subscriber;

@RunWith(RobolectricTestRunner.class)
public class HttpMethodsTest {
    private SmsBean bean;
    private Throwable error;
    private Looper deliveredOn;

    private Subscriber<SmsBean> subscriber() {
        return new Subscriber<SmsBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                error = e;
                // The delivering thread's looper; comparing it to the main looper shows the reply
                // was moved back onto it.
                deliveredOn = Looper.myLooper();
            }

            @Override
            public void onNext(SmsBean smsBean) {
                bean = smsBean;
                deliveredOn = Looper.myLooper();
            }
        };
    }

    @Test
    public void sendsTheFormAndDeliversTheParsedBeanOnTheMainLooper() throws Exception {
        ApiStandIn api = ApiStandIn.start(new File("src/test/resources/api/sms"));
        HttpMethods.getInstance().getSmsCode("13800000000", 4, subscriber());
        Wait.until(() -> deliveredOn != null);

        Map<String, String> form = api.lastForm("getSmsCode");
        assertEquals("13800000000", form.get("phone"));
        assertEquals("4", form.get("sendType"));
        assertEquals("1", bean.code);
        assertEquals("200", bean.resultCode);
        assertSame(Looper.getMainLooper(), deliveredOn);
    }

    @Test
    public void anEndpointWithoutReplyEndsInOnError() throws Exception {
        // The none folder has no reply for getSmsCode, so the request ends in an HTTP error
        // instead of a bean.
        ApiStandIn.start(new File("src/test/resources/api/none"));
        HttpMethods.getInstance().getSmsCode("13800000000", 1, subscriber());
        Wait.until(() -> deliveredOn != null);

        assertTrue(error instanceof retrofit2.adapter.rxjava.HttpException);
        assertSame(Looper.getMainLooper(), deliveredOn);
    }
}
