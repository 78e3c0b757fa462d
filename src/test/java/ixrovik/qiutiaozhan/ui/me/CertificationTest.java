/*
 * Drives the real-name and coach-certificate screens under Robolectric against ApiStandIn answers
 * from the certify resources. It checks both the toasts that block a submit and the fields of the
 * appCustomerAuth form that a valid submit sends. Setup signs in as customer 1001, grants camera
 * and storage permissions and writes a small file into the cache directory. choosePicture hands
 * that file back through the chooser's result, so every test submits the same path. Refused
 * submits are checked to leave appGetUpToken uncalled, so no upload starts before the input passes
 * the checks.
 */
package ixrovik.qiutiaozhan.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import ixrovik.qiutiaozhan.ApiStandIn;
import ixrovik.qiutiaozhan.ChoicePicActivity;
import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.Wait;
import ixrovik.qiutiaozhan.ui.me.MyInformation.MajorsActivity;
import ixrovik.qiutiaozhan.ui.me.MyInformation.MyProfile.MajorPicActivity;
import ixrovik.qiutiaozhan.utils.InfoUtils;

@RunWith(RobolectricTestRunner.class)
public class CertificationTest {
    /**
     * An ID number the checks accept; the ten-digit prefix typed in the tests is the malformed
     * case.
     */
    private static final String ID = "11010519491231002X";
    private ApiStandIn api;
    private File picture;

    @Before
    public void signedIn() throws IOException {
        // Answers come from the files in this folder, and the tests read the requests back through
        // count and lastForm.
        api = ApiStandIn.start(new File("src/test/resources/api/certify"));
        InfoUtils.saveLoginSuccess();
        // The forms must carry this id as customerId.
        InfoUtils.saveId("1001");
        Application app = RuntimeEnvironment.getApplication();
        // Granted before any screen is built, since each test reaches the picture menu.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The file only has to exist, and its bytes are four ASCII characters rather than an
        // image; its name card.jpg matches the end of the authImg value the forms expect.
        picture = new File(app.getCacheDir(), "card.jpg");
        Files.write(picture.toPath(), "card".getBytes());
    }

    /**
     * Drains the main looper after the click, so toasts, popups and posted work caused by it are
     * in place before the caller asserts.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text directly, with no focus change or key events.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The picture frame opens the menu, its album entry the picture chooser, which answers with the file. */
    private void choosePicture(Activity screen) {
        click(screen, R.id.iv_major);
        // The menu is taken as the latest popup the application shadow recorded, so the click
        // above must already have shown it.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.getLatestPopupWindow().getContentView().findViewById(R.id.bt_2).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChoicePicActivity.class.getName(), chooser.getComponent().getClassName());
        // Replies with RESULT_PIC and a pic_path extra, which is how the screen receives the
        // chosen file; no real chooser runs.
        shadowOf(screen).receiveResult(chooser, ChoicePicActivity.RESULT_PIC, new Intent().putExtra("pic_path", picture.getPath()));
    }

    @Test
    public void realNameIsSentWithTheUploadedPictureAfterTheChecks() {
        Activity realName = Robolectric.buildActivity(RealNameActivity.class).setup().get();
        // Nothing is filled in yet, so the picture check is the first to refuse.
        click(realName, R.id.iv_shangchuan);
        assertEquals("请选择一张照片", ShadowToast.getTextOfLatestToast());
        choosePicture(realName);
        // With a picture chosen, the name check is the next to refuse.
        click(realName, R.id.iv_shangchuan);
        assertEquals("请输入你的真实姓名", ShadowToast.getTextOfLatestToast());
        type(realName, R.id.et_name, "王明");
        // Ten digits fail the format check while the name already passes.
        type(realName, R.id.et_carid, "1101051949");
        click(realName, R.id.iv_shangchuan);
        assertEquals("身份证号格式不正确", ShadowToast.getTextOfLatestToast());
        // None of the three refused submits asked for an upload token.
        assertEquals(0, api.count("appGetUpToken"));

        type(realName, R.id.et_carid, ID);
        click(realName, R.id.iv_shangchuan);
        // The upload and the send run asynchronously, and the activity finishing marks the end of
        // the submit.
        Wait.until(realName::isFinishing);
        Map<String, String> form = api.lastForm("appCustomerAuth");
        assertEquals("http://images.sample-cdn.example/card.jpg", form.get("authImg"));
        // Real-name certification uses authType 101, while the coach certificate below sends its
        // own type 11.
        assertEquals("101", form.get("authType"));
        assertEquals("王明", form.get("customerRealName"));
        assertEquals(ID, form.get("customerIdentityNum"));
        assertEquals("1001", form.get("customerId"));
    }

    @Test
    public void coachCertificatesShowTheirStateAndANewOneIsSentForItsType() {
        Activity majors = Robolectric.buildActivity(MajorsActivity.class).setup().get();
        ImageView sportman = majors.findViewById(R.id.sportman);
        // Once the certificate states are applied, sportman stops being clickable, so its state is
        // read only after that.
        Wait.until(() -> !sportman.isClickable());
        // Each state is told apart by the mipmap resource its drawable was created from.
        assertEquals(R.mipmap.sportman_three, shadowOf(sportman.getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.statesport_two, shadowOf(((ImageView) majors.findViewById(R.id.statesport)).getDrawable()).getCreatedFromResId());

        click(majors, R.id.intersport);
        // intersport starts the picture screen with type 11, and that intent is replayed into the
        // next activity so it sees the same extra.
        Intent started = shadowOf(majors).getNextStartedActivity();
        assertEquals("11", started.getStringExtra("type"));
        Activity pic = Robolectric.buildActivity(MajorPicActivity.class, started).setup().get();
        EditText name = pic.findViewById(R.id.et_name);
        assertEquals("王明", name.getText().toString());
        // The name arrives prefilled and locked for a certificate.
        assertFalse(name.isFocusable());
        type(pic, R.id.et_context, "省赛亚军");
        choosePicture(pic);
        click(pic, R.id.iv_shangchuan);
        Wait.until(pic::isFinishing);
        Map<String, String> form = api.lastForm("appCustomerAuth");
        assertEquals("11", form.get("authType"));
        assertEquals("省赛亚军", form.get("honorMessage"));
        assertEquals("http://images.sample-cdn.example/card.jpg", form.get("authImg"));
        // A certificate form carries no real name, unlike the real-name form.
        assertNull(form.get("customerRealName"));
    }

    @Test
    public void aCertificateWithoutAnIdentityOnRecordNeedsAWellFormedIdNumber() {
        // Type 31 is opened directly, so no identity is on record and the ID field stays editable,
        // as the last assertion shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MajorPicActivity.class).putExtra("type", "31");
        Activity pic = Robolectric.buildActivity(MajorPicActivity.class, intent).setup().get();
        choosePicture(pic);
        type(pic, R.id.et_name, "王明");
        type(pic, R.id.et_context, "教练员");
        click(pic, R.id.iv_shangchuan);
        // An empty ID and a malformed ID are refused with two different toasts.
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        type(pic, R.id.et_carid, "1101051949");
        click(pic, R.id.iv_shangchuan);
        assertEquals("请检查身份证号码是否正确", ShadowToast.getTextOfLatestToast());
        assertEquals(0, api.count("appGetUpToken"));
        assertTrue(pic.findViewById(R.id.et_carid).isFocusable());
    }
}
