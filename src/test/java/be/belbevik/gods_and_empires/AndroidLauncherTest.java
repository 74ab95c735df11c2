/*
 * Builds the launcher activity under Robolectric and checks that it installs itself as the libGDX
 * application with the Numbers listener and a graphics view. It then calls each platform service
 * in turn and reads its effect: a toast, two started view intents and a review result printed on
 * standard output.
 */
package be.belbevik.gods_and_empires;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import com.badlogic.gdx.Gdx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config
public class AndroidLauncherTest {

    @Test
    public void startsTheGameAndServesThePlatformCalls() {
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).create().get();
        // onCreate handed the game to libGDX, and the ad stand-in's "no ad" resumed it before create().
        assertSame(launcher, Gdx.app);
        assertTrue(Gdx.app.getApplicationListener() instanceof game.Numbers);
        assertNotNull(((com.badlogic.gdx.backends.android.AndroidGraphics) launcher.getGraphics()).getView());

        launcher.showToast("hello");
        // The toast is shown through the main looper, so the looper must run before the shadow
        // records any text.
        ShadowLooper.idleMainLooper();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());

        launcher.openStore();
        // Each getNextStartedActivity call consumes one recorded intent, so the store intent has
        // to be read before openFacebook.
        Intent store = org.robolectric.Shadows.shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.game", store.getDataString());

        launcher.openFacebook();
        Intent page = org.robolectric.Shadows.shadowOf(launcher).getNextStartedActivity();
        assertEquals("http://www.facebook.com/example_page/", page.getDataString());

        // Standard output is captured because requestReview reports only by printing, and it is
        // restored in finally so later tests keep the console even if the call throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            launcher.requestReview();
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("SHOW REVIEW SUCCESS"));
    }
}
