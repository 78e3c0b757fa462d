/*
 * Drives the post-release screen and its topic search under Robolectric. Each test builds
 * ReleaseTopicActivity, types the text and attaches a picture through the image selector. Answers
 * from SearchTopicActivity or SelectMatchActivity are handed back by replaying their result intent
 * with receiveResult. Sends go to an ApiStandIn started from a resources folder, and assertions
 * read the form it recorded for appAddCircle and the latest toast. Clicks idle the main looper so
 * posted work runs before the checks, and Wait.until covers rows and sends that complete later.
 */
package ixrovik.qiutiaozhan.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ixrovik.qiutiaozhan.ApiStandIn;
import ixrovik.qiutiaozhan.R;
import ixrovik.qiutiaozhan.Wait;
import ixrovik.qiutiaozhan.utils.InfoUtils;

@RunWith(RobolectricTestRunner.class)
public class TopicTest {
    /**
     * Started again before each test; lastForm and count read back what the screens sent to each
     * API name.
     */
    private ApiStandIn api;

    @Before
    public void start() throws IOException {
        api = ApiStandIn.start(new File("src/test/resources/api/circle"));
        // Saved before any screen is built, so every screen in this class starts with user 1001
        // signed in.
        InfoUtils.saveLoginSuccess();
        InfoUtils.saveId("1001");
    }

    private static void click(Activity screen, int id) {
        // The looper is idled after the click so handlers it posted have run before the caller
        // asserts, such as starting an activity or showing a toast.
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static Activity follow(Intent intent, Class<? extends Activity> to) {
        // The intent's target class is checked first, because buildActivity would build the given
        // class whatever the intent names, hiding a wrong navigation.
        assertEquals(to.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(to, intent).setup().get();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first search that returns the first view of the type, the root itself included.
        // Children are tried in index order, and null comes back when nothing matches. It is used
        // on the selector's decor view, whose ids this code never references.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks the device's picture through the image selector. */
    private static void pickPicture(Activity release) throws IOException {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The folder may not exist yet. A 100,000-byte file of zeros is enough for the selector to
        // list one image.
        pictures.mkdirs();
        Files.write(new File(pictures, "court.jpg").toPath(), new byte[100_000]);
        click(release, R.id.iv_pictrue);
        // The selector is built from the exact intent the release screen started, so it sees the
        // same extras.
        Intent pick = shadowOf(release).getNextStartedActivity();
        Activity selector = Robolectric.buildActivity(ImagesSelectorActivity.class, pick).setup().get();
        GridView grid = find(selector.getWindow().getDecorView(), GridView.class);
        grid.performItemClick(grid.getChildAt(1), 1, 1); // cell 0 is the camera
        // The first Button under the selector's decor view is the one clicked to confirm the
        // choice and set the selector's result.
        find(selector.getWindow().getDecorView(), Button.class).performClick();
        // The selector's result code and intent go back to the release screen against the original
        // intent, as on a real return. The idle that follows lets the screen refresh its picture
        // list.
        shadowOf(release).receiveResult(pick, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPostWithAPictureAndAChosenTopicIsUploadedAndSent() throws IOException {
        Activity release = Robolectric.buildActivity(ReleaseTopicActivity.class).setup().get();
        ((EditText) release.findViewById(R.id.et_topic_context)).setText("周末约球");

        pickPicture(release);
        // One picked picture gives two children, so the list holds one row besides the picture.
        assertEquals(2, ((RecyclerView) release.findViewById(R.id.recyclerView)).getChildCount());

        click(release, R.id.iv_topic);
        Intent toSearch = shadowOf(release).getNextStartedActivity();
        Activity search = follow(toSearch, SearchTopicActivity.class);
        RecyclerView topics = search.findViewById(R.id.recyclerView);
        // Topic rows arrive from the API later; the circle folder serves four of them, and the
        // fourth is the one picked.
        Wait.until(() -> topics.getChildCount() == 4);
        topics.getChildAt(3).performClick();
        // A row click sets the search screen's result. Replaying it makes the release screen show
        // that topic's title in tv_topic.
        Intent chosen = shadowOf(search).getResultIntent();
        shadowOf(release).receiveResult(toSearch, shadowOf(search).getResultCode(), chosen);
        assertEquals("足球", text(release, R.id.tv_topic));

        click(release, R.id.iv_title_right);
        // Sending ends with the screen finishing, so waiting on isFinishing covers the whole send.
        // circlePic holds a remote URL rather than the local file, so the picture was uploaded
        // before the post.
        Wait.until(release::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        Map<String, String> form = api.lastForm("appAddCircle");
        assertEquals("周末约球", form.get("releaseNews"));
        assertEquals("http://image.cdn.example/court.jpg", form.get("circlePic"));
        // t2 is the id that the circle folder gives the fourth row.
        assertEquals("t2", form.get("topicId"));
    }

    @Test
    public void aPostWithoutTextOrWithoutAPictureIsRefused() {
        Activity release = Robolectric.buildActivity(ReleaseTopicActivity.class).setup().get();
        // With no text, the text check fires first and the picture check is not reached.
        click(release, R.id.iv_title_right);
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) release.findViewById(R.id.et_topic_context)).setText("周末约球");
        // Text alone still fails, this time on the picture rule, so the checks run text first and
        // then picture.
        click(release, R.id.iv_title_right);
        assertEquals("图片不能少于一张", ShadowToast.getTextOfLatestToast());
        // Neither the upload token nor the post was requested, so both refusals happen before any
        // network call.
        assertEquals(0, api.count("appGetUpToken") + api.count("appAddCircle"));
    }

    @Test
    public void aPostCarriesAMatchChosenInSelectMatch() throws IOException {
        Activity release = Robolectric.buildActivity(ReleaseTopicActivity.class).setup().get();
        ((EditText) release.findViewById(R.id.et_topic_context)).setText("赢了");
        pickPicture(release);

        click(release, R.id.iv_match);
        Intent toSelect = shadowOf(release).getNextStartedActivity();
        Activity select = follow(toSelect, SelectMatchActivity.class);
        RecyclerView matches = select.findViewById(R.id.recyclerView);
        // The API serves a single match row, and its opponent nickname is checked before that row
        // is clicked.
        Wait.until(() -> matches.getChildCount() == 1);
        assertEquals("张三", ((TextView) matches.getChildAt(0).findViewById(R.id.tv_right_nick)).getText().toString());
        matches.getChildAt(0).performClick();
        shadowOf(release).receiveResult(toSelect, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // A match result makes the release screen show rl_match.
        assertEquals(View.VISIBLE, release.findViewById(R.id.rl_match).getVisibility());

        click(release, R.id.iv_title_right);
        Wait.until(release::isFinishing);
        assertEquals("m3", api.lastForm("appAddCircle").get("matchId"));
    }

    @Test
    public void aNewTopicTypedInSearchIsSentByItsTitle() throws IOException {
        Activity release = Robolectric.buildActivity(ReleaseTopicActivity.class).setup().get();
        ((EditText) release.findViewById(R.id.et_topic_context)).setText("第一次");
        pickPicture(release);
        click(release, R.id.iv_topic);
        Intent toSearch = shadowOf(release).getNextStartedActivity();
        Activity search = follow(toSearch, SearchTopicActivity.class);
        RecyclerView topics = search.findViewById(R.id.recyclerView);
        // The first four rows are waited for before typing, so the filtered single row is not
        // confused with a list that is still loading.
        Wait.until(() -> topics.getChildCount() == 4);
        ((EditText) search.findViewById(R.id.et_search)).setText("羽毛球");
        // A title that is not among the listed topics leaves one row, which stands for the typed
        // title.
        Wait.until(() -> topics.getChildCount() == 1);
        topics.getChildAt(0).performClick();
        shadowOf(release).receiveResult(toSearch, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());

        click(release, R.id.iv_title_right);
        Wait.until(release::isFinishing);
        Map<String, String> form = api.lastForm("appAddCircle");
        assertEquals("羽毛球", form.get("topicTitle"));
        // A typed topic is sent by topicTitle with no topicId, whereas a listed topic goes by
        // topicId.
        assertNull(form.get("topicId"));
    }

    @Test
    public void aSearchHitWithoutTheTypedWordIsStillListed() throws IOException {
        // The circle-fuzzy folder's search reply holds a topic whose title does not contain the
        // typed text.
        ApiStandIn.start(new File("src/test/resources/api/circle-fuzzy"));
        Activity search = Robolectric.buildActivity(SearchTopicActivity.class).setup().get();
        RecyclerView topics = search.findViewById(R.id.recyclerView);
        ((EditText) search.findViewById(R.id.et_search)).setText("蓝球");
        Wait.until(() -> topics.getChildCount() == 1);
        // The row shows the returned title between # marks, even though it differs from what was
        // typed.
        assertEquals("#篮球#", ((TextView) topics.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
    }
}
