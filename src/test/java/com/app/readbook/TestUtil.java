/*
 * Helpers shared by the screen tests: start a BookServer and point the API base URL at it, poll a
 * condition while running the main looper, and write a PNG of an activity's window.
 */
package com.app.readbook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import stubs.server.BookServer;
import unnamed.ApiConfig;

/** Shared test steps: the stub server, waiting on the main looper, screenshots. */
public class TestUtil {
    public static BookServer startServer() {
        // Port 0 lets the server take any free port.
        BookServer server = BookServer.start(0);
        ApiConfig.baseUrl = server.baseUrl();
        return server;
    }

    /** Runs the main looper until the condition holds (at most about 5 s). */
    public static boolean waitFor(BooleanSupplier condition) {
        // 250 rounds with a 20 ms sleep each, about 5 s at most.
        for (int i = 0; i < 250; i++) {
            // idle runs the tasks already due without moving the looper clock.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // One last check, so a condition met during the final sleep still counts.
        return condition.getAsBoolean();
    }

    /** Draws the window into target/screenshots/NAME.png (needs @GraphicsMode(NATIVE)). */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // createBitmap throws on a zero size, so the window must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots", name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }
}
