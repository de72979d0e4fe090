package com.zenbefen.android.modappstyle9;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The host's part of the README's start: the app against the stand-in, its texts printed and its
 * screen written to target/screen.png. The test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowScreen {

    @Test
    public void show() throws Exception {
        MainActivityTest standIn = new MainActivityTest();
        standIn.serve();
        Activity activity = MainActivityTest.launch(null);
        for (String text : MainActivityTest.texts(activity)) System.out.println(text);
        View screen = activity.getWindow().getDecorView();
        // Needs the NATIVE graphics mode so draw paints real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        standIn.stop();
    }
}
