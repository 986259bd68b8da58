package com.quatetia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: the backend stand-in on loopback (AppTestBase), the app's launcher
 * activity under Robolectric against it, then the texts of the screen it reaches and a screenshot
 * in target/start-screen.png. With -Dmobile=... -Dpassword=... it starts signed in as that user.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppLauncher extends AppTestBase {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        System.out.println("Backend stand-in at " + backend.url());
        // Signing in before launch means the splash finds a stored session and goes to the
        // signed-in screen.
        if (System.getProperty("mobile") != null) {
            signIn(System.getProperty("mobile"), System.getProperty("password"));
        }
        Activity splash = launch(SplashActivity.class);
        // Robolectric only records the splash's next screen; launching it here gives the screen a
        // user would reach.
        Intent intent = shadowOf(splash).getNextStartedActivity();
        Activity screen = launch((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        // Two seconds of looper time let network replies and images arrive before the texts and
        // screenshot are taken.
        long end = System.currentTimeMillis() + 2000;
        idleUntil(() -> System.currentTimeMillis() > end);
        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getSimpleName() + "\n" + screenText(root));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; if target/ does not exist, opening the
        // stream throws.
        File out = new File("target/start-screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }
}
