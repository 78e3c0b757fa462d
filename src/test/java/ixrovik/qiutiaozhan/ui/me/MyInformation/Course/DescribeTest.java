/*
 * Checks DescribeActivity's rich-text editor: picking a picture uploads it and puts an image tag
 * into the editor's HTML, and pausing keeps that HTML in shared preferences. The nested Media
 * provider is registered under the MediaStore authority. The lookup made for the picked picture's
 * content URI is therefore answered with the path of the temporary file that setUp creates.
 */
package ixrovik.qiutiaozhan.ui.me.MyInformation.Course;

import static ixrovik.qiutiaozhan.ui.me.MyInformation.Course.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ixrovik.qiutiaozhan.ApiStandIn;
import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.Wait;
import ixrovik.qiutiaozhan.ui.me.MyInformation.DescribeActivity;
import ixrovik.qiutiaozhan.widget.RichEditor;

@RunWith(RobolectricTestRunner.class)
public class DescribeTest {
    /**
     * Static because Robolectric creates the Media instance itself; setUp fills it in before
     * registering the provider.
     */
    private static String picked;

    /** The device's media store: answers the picked picture's file path. */
    public static class Media extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Ignores the URI, projection and selection and returns a single row with only the
            // DATA column, holding the temporary file's path.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{picked});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The write operations change nothing: insert returns null, and delete and update
            // report zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private ApiStandIn api;

    @Before
    public void setUp() throws Exception {
        api = ApiStandIn.start(new File("src/test/resources/api/course"));
        // A small three-byte temporary file gives the upload something to read, and its path is
        // what Media reports.
        File picture = File.createTempFile("court", ".jpg");
        Files.write(picture.toPath(), new byte[]{4, 5, 6});
        picked = picture.getPath();
        // Registering under MediaStore.AUTHORITY routes resolver queries for media content URIs to
        // Media.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        // The storage permission is granted on the application up front, so a check for it passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void aPictureIsUploadedIntoTheDetailsWhichAreKeptOnLeaving() {
        // The controller is kept because the pause at the end is driven through it.
        ActivityController<DescribeActivity> controller = Robolectric.buildActivity(DescribeActivity.class).setup();
        Activity screen = controller.get();
        RichEditor editor = screen.findViewById(R.id.editor);
        editor.setText("场地在二楼");
        tap(screen.findViewById(R.id.iv_button));
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The result's data URI only has to be a media URI; the id 7 is never read, since Media
        // answers every query the same way.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7")));
        // The image tag arrives asynchronously, so the test polls the HTML instead of reading it
        // right away.
        Wait.until(() -> editor.getHtml().contains("<img"));

        String name = new File(picked).getName();
        // The tag's URL ends with the temporary file's own name, and a copy of the file is
        // expected under that name in the temporary directory.
        assertTrue(editor.getHtml().contains("http://image.upload.example/" + name));
        assertTrue(new File(System.getProperty("java.io.tmpdir"), "qiniu-standin/" + name).isFile());
        // After the pause, the "html" preferences file must hold the HTML under the key "html",
        // checked by looking for the file name in it.
        controller.pause();
        assertTrue(screen.getSharedPreferences("html", 0).getString("html", "").contains(name));
    }
}
