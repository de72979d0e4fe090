/*
 * Drives MainActivity under Robolectric against a local HTTP server that stubs/serve starts before
 * each test over a fresh temporary copy of stubs/data. A test changes an answer with reply, opens
 * the screen with launch, and lets replies arrive with settle. It then reads the visible views
 * through shown and texts. Calling stop partway through a test cuts the app off from the server,
 * so later launches exercise the cached and failed states. The tests check the texts, grids,
 * paging, padding, slides, taps and action bar.
 */
package com.zenbefen.android.modappstyle9;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbefen.android.factory.constants.Constants;
import com.zenbefen.android.factory.util.AppLanguageUtils;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.util.appdata.MultiAppsConfigureUtil;
import com.zenbefen.android.factory.views.comp.slider.SliderImageViewBase;
import com.zenbefen.android.factory.views.comp.slider.SliderImageViewItem;
import com.zenbefen.android.factory.views.recyclerview.RecyclerViewLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.Socket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The links that taps and bar icons open are checked against this base, whose port is the one
     * serve polls.
     */
    static final String HOST = "http://127.0.0.1:18765/";
    /**
     * Visible texts in tree order with the example data: the bar title, the first slide's title,
     * then each group's name followed by its apps' names.
     */
    static final List<String> SCREEN = Arrays.asList("Zenbefen•Life", "Welcome to the app square", "Services", "Mail", "Map", "Daily", "News", "Weather");
    /**
     * Static so the static helpers and ShowScreen see the current test's directory and process;
     * serve replaces both before each test.
     */
    static File data;
    static Process server;

    /** Starts the stand-in of stubs/ on a fresh copy of its example data. */
    @Before
    public void serve() throws Exception {
        // A new copy per test keeps answers rewritten by reply from reaching the next test.
        data = Files.createTempDirectory("data").toFile();
        // The trailing /. copies the folder's contents, hidden files included, and waitFor lets
        // the copy finish before the server starts.
        new ProcessBuilder("cp", "-r", "stubs/data/.", data.getPath()).start().waitFor();
        // Both outputs are discarded so unread pipes cannot fill up and block the server process.
        server = new ProcessBuilder("sh", "stubs/serve", data.getPath()).redirectOutput(ProcessBuilder.Redirect.DISCARD)
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        // Retries the connection up to 102 times with 50ms between tries, about five seconds, then
        // rethrows the last connect error.
        for (int i = 0; ; i++) {
            try (Socket socket = new Socket("127.0.0.1", 18765)) {
                return;
            } catch (Exception e) {
                if (i > 100) throw e;
                Thread.sleep(50);
            }
        }
    }

    @After
    public void stop() throws Exception {
        server.destroy();
        // Waits for the process to exit so the next test's server does not start while the old one
        // still runs.
        server.waitFor();
    }

    static void reply(String path, String json) throws Exception {
        // Overwrites the file for path in this test's copy; the tests after a reply expect that
        // JSON as the answer for path.
        Files.write(new File(data, path).toPath(), json.getBytes("UTF-8"));
    }

    static Activity launch(Intent intent) throws Exception {
        // setup runs create, start, resume and makes the window visible, so the fragment is
        // attached before settle.
        Activity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    /** Lets the requests and image loads answer on the main looper. */
    static void settle() throws Exception {
        // Each of the 25 rounds advances the looper by 50ms and sleeps 20ms of real time. That
        // gives about half a second of wall time for background requests to answer and for their
        // posted results to run.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    static <T extends View> List<T> shown(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        // isShown also needs every ancestor visible, so children of a hidden view are walked but
        // never added.
        if (view.isShown() && type.isInstance(view)) found.add(type.cast(view));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(shown(((ViewGroup) view).getChildAt(i), type));
        }
        return found;
    }

    static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        for (TextView view : shown(activity.getWindow().getDecorView(), TextView.class)) texts.add(view.getText().toString());
        return texts;
    }

    static View find(Activity activity, String text) {
        // texts walks the same views in the same order, so the index lines up; a missing text
        // gives -1 and get throws.
        return shown(activity.getWindow().getDecorView(), TextView.class).get(texts(activity).indexOf(text));
    }

    static RecyclerViewLayout list(Activity activity) {
        return (RecyclerViewLayout) activity.getFragmentManager().findFragmentById(R.id.content).getView();
    }

    static int bitmapWidth(ImageView view) {
        // Measures the bitmap itself rather than the view, so the assertions see the size the
        // image was loaded at.
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void showsGroupsOfAppsUnderTheSlides() throws Exception {
        Activity activity = launch(null);
        assertEquals(SCREEN, texts(activity));
        List<Integer> spans = new ArrayList<>();
        // Only grids count, so [2, 4] means two visible grids in tree order with 2 and 4 columns.
        for (RecyclerView grid : shown(list(activity), RecyclerView.class)) {
            if (grid.getLayoutManager() instanceof GridLayoutManager) spans.add(((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        }
        assertEquals(Arrays.asList(2, 4), spans);
        // The icon is looked up in the Map label's parent, the same cell the tap test clicks.
        ImageView mapIcon = ((ViewGroup) find(activity, "Map").getParent()).findViewById(R.id.subitem_icon);
        assertEquals(48, bitmapWidth(mapIcon));
    }

    @Test
    public void nextStartShowsCachedRowsAndSlidesWithoutTheServer() throws Exception {
        // Three launches: with the server answering, after the slides are answered empty, and with
        // the server stopped. The last launch must still show every text of the first, plus the
        // failure toast.
        launch(null);
        reply("news_top_pic_find", "[]");
        assertFalse(texts(launch(null)).contains(SCREEN.get(1)));
        stop();
        assertEquals(SCREEN, texts(launch(null)));
        assertEquals("Loading failed, pull to try again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "h300dp")
    public void nextPageOnlyWhilePagingIsOnAndRefreshReplacesRows() throws Exception {
        Activity activity = launch(null);
        RecyclerView rows = shown(list(activity), RecyclerView.class).get(0);
        // The h300dp qualifier makes the screen short enough for this scroll to reach the end.
        // Paging is still off here, so the count stays at 3.
        rows.scrollBy(0, 1000);
        settle();
        assertEquals(3, rows.getAdapter().getItemCount());
        reply("app_list", "[]");
        list(activity).setPullLoadEnable(true);
        // Scrolling up first lets the next scroll reach the end again, so a new bottom event
        // fires.
        rows.scrollBy(0, -50);
        rows.scrollBy(0, 1000);
        settle();
        assertEquals("No more apps", ShadowToast.getTextOfLatestToast());
        reply("app_list", "[{\"name\": \"Tools\", \"modules\": [{\"name\": \"Notes\"}]}]");
        // A refresh loads the first page again, so the one-group answer replaces every row instead
        // of appending, and the spinner must stop afterwards.
        list(activity).onRefresh();
        settle();
        assertEquals(Arrays.asList("Zenbefen•Life", SCREEN.get(1), "Tools", "Notes"), texts(activity));
        assertFalse(shown(list(activity), SwipeRefreshLayout.class).get(0).isRefreshing());
    }

    @Test
    public void emptyOrFailedFirstLoadShowsItsState() throws Exception {
        reply("app_list", "[]");
        reply("news_top_pic_find", "[]");
        // Slides are answered empty too, so only the bar title and the empty-state text remain.
        assertEquals(Arrays.asList(SCREEN.get(0), "No apps yet"), texts(launch(null)));
        stop();
        // With the server stopped, the first load fails, and its text shows both in the list and
        // as a toast.
        assertEquals(Arrays.asList(SCREEN.get(0), "Loading failed, pull to try again"), texts(launch(null)));
        assertEquals("Loading failed, pull to try again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listBottomPaddingClearsTheMenu() throws Exception {
        assertEquals(30, list(launch(new Intent().putExtra(Constants.MENU_HEIGHT, 20))).getPaddingBottom());
        assertEquals(60, list(launch(null)).getPaddingBottom());
        // App.onCreate rebuilds config_map for each Robolectric test, so this put reaches only the
        // launch that follows.
        ConfigureUtils.config_map.put("attrs", "{\"menuActualHeight\": \"40\", \"menuHeight\": \"50\"}");
        assertEquals(50, list(launch(null)).getPaddingBottom());
    }

    @Test
    public void slidesSwipeWithTheirTitlesAndGoWhenNoneAreLeft() throws Exception {
        Activity activity = launch(null);
        SliderImageViewBase slider = shown(list(activity), SliderImageViewBase.class).get(0);
        assertEquals(Arrays.asList(320, 161), Arrays.asList(slider.getWidth(), slider.getHeight()));
        ViewPager pager = shown(slider, ViewPager.class).get(0);
        // Page 1 brings the second slide's title into view; the two bitmaps then show that each
        // page's image has its own width.
        pager.setCurrentItem(1);
        settle();
        assertTrue(texts(activity).contains("New services this week"));
        List<SliderImageViewItem> pages = shown(pager, SliderImageViewItem.class);
        assertEquals(Arrays.asList(320, 160), Arrays.asList(bitmapWidth(pages.get(0).getImageView()), bitmapWidth(pages.get(1).getImageView())));
        reply("news_top_pic_find", "[]");
        // A refresh that answers no slides removes the slider view itself rather than leaving an
        // empty pager.
        list(activity).onRefresh();
        settle();
        assertTrue(shown(list(activity), SliderImageViewBase.class).isEmpty());
    }

    @Test
    public void tapsOpenTheModuleOrTheLinkOnce() throws Exception {
        Activity activity = launch(null);
        ImageView slide = shown(list(activity), SliderImageViewItem.class).get(0).getImageView();
        // The slide is clicked twice, but only one activity may start; the second
        // getNextStartedActivity must be null.
        slide.performClick();
        slide.performClick();
        Intent module = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), module.getComponent().getClassName());
        // The extras that open the module come from the first slide in the example data.
        assertEquals(Arrays.asList("apps9", "5", "11", SCREEN.get(1)), Arrays.asList(module.getStringExtra(Constants.SIGN),
                module.getStringExtra("content_fromid"), module.getStringExtra("id"), module.getStringExtra("title")));
        assertNull(shadowOf(activity).getNextStartedActivity());
        ((View) find(activity, "Map").getParent()).performClick();
        // The Map cell opens its link as the started Intent's data URI, resolved against HOST.
        assertEquals(HOST + "map.html", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void actionBarShowsBothAppsAndSwitchesLanguage() throws Exception {
        Activity activity = launch(null);
        TextView title = activity.findViewById(R.id.multiapp_actionbar_title);
        assertEquals(Color.WHITE, title.getCurrentTextColor());
        assertEquals(0xFFB71C1C, ((ColorDrawable) activity.findViewById(R.id.actionbar).getBackground()).getColor());
        assertEquals(35, title.getCompoundDrawables()[0].getBounds().width());
        ImageView language = activity.findViewById(R.id.multiapp_actionbar_switch);
        assertEquals(R.drawable.switch_chinese_icon, shadowOf(language.getDrawable()).getCreatedFromResId());
        language.performClick();
        // Item 1 of the language dialog is Korean, and the switch icon must follow the saved
        // choice.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("Korean", AppLanguageUtils.getAppLanguage(activity));
        assertEquals(R.drawable.switch_korean_icon, shadowOf(language.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void barIconsOpenTheMainAppsLinksAndBackReturnsToIt() throws Exception {
        Activity activity = launch(null);
        activity.findViewById(R.id.multiapp_actionbar_location).performClick();
        assertEquals(HOST + "location.html", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.multiapp_actionbar_voice).performClick();
        assertEquals(HOST + "voice.html", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.multiapp_actionbar_back).performClick();
        // Back puts the main app's config back into config_map. The Intent it starts is then
        // launched to check the main app's bar.
        assertEquals(MultiAppsConfigureUtil.origin_config_map, ConfigureUtils.config_map);
        Activity main = launch(shadowOf(activity).getNextStartedActivity());
        assertEquals("Zenbefen•Zenbefen", ((TextView) main.findViewById(R.id.multiapp_actionbar_title)).getText().toString());
        // The main app's bar hides the language switch.
        assertEquals(View.GONE, main.findViewById(R.id.multiapp_actionbar_switch).getVisibility());
    }
}
