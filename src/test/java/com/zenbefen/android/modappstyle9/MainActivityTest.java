package com.zenbefen.android.modappstyle9;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
    static final String HOST = "http://127.0.0.1:18765/";
    static File data;
    static Process server;

    /** Starts the stand-in of stubs/ on a fresh copy of its example data. */
    @Before
    public void serve() throws Exception {
        data = Files.createTempDirectory("data").toFile();
        new ProcessBuilder("cp", "-r", "stubs/data/.", data.getPath()).start().waitFor();
        server = new ProcessBuilder("sh", "stubs/serve", data.getPath()).redirectOutput(ProcessBuilder.Redirect.DISCARD)
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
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
        server.waitFor();
    }

    static void reply(String path, String json) throws Exception {
        Files.write(new File(data, path).toPath(), json.getBytes("UTF-8"));
    }

    static Activity launch(Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    /** Lets the requests and image loads answer on the main looper. */
    static void settle() throws Exception {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    static <T extends View> List<T> shown(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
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
        return shown(activity.getWindow().getDecorView(), TextView.class).get(texts(activity).indexOf(text));
    }

    static RecyclerViewLayout list(Activity activity) {
        return (RecyclerViewLayout) activity.getFragmentManager().findFragmentById(R.id.content).getView();
    }

    static int bitmapWidth(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void showsGroupsOfAppsUnderTheSlides() throws Exception {
        Activity activity = launch(null);
        assertEquals(Arrays.asList("Zenbefen•Life", "Welcome to the app square", "Services", "Mail", "Map", "Daily", "News", "Weather"), texts(activity));
        List<Integer> spans = new ArrayList<>();
        for (RecyclerView grid : shown(list(activity), RecyclerView.class)) {
            if (grid.getLayoutManager() instanceof GridLayoutManager) spans.add(((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        }
        assertEquals(Arrays.asList(2, 4), spans);
        ImageView mapIcon = ((ViewGroup) find(activity, "Map").getParent()).findViewById(R.id.subitem_icon);
        assertEquals(48, bitmapWidth(mapIcon));
    }
}
