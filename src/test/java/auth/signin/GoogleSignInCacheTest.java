/*
 * Checks that the sign-in cache reads the account from shared preferences: with nothing stored it
 * returns null, and after a default id and the account JSON are written under that id it returns
 * the parsed account. The same instance is read both times, so its first null must not stick.
 */
package auth.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GoogleSignInCacheTest {

    @Test
    public void returnsTheStoredAccountAndNullWhenNoneIsStored() {
        Application app = RuntimeEnvironment.getApplication();
        GoogleSignInCache cache = GoogleSignInCache.getInstance(app);
        assertNull(cache.getAccount());

        // Mode 0 is private, and commit writes synchronously, so the next getAccount sees both
        // keys.
        app.getSharedPreferences("com.google.android.gms.signin", 0).edit()
                .putString("defaultGoogleSignInAccount", "108")
                .putString("googleSignInAccount:108", "{\"id\":\"108\",\"email\":\"player@example.com\"}")
                .commit();
        assertEquals("player@example.com", cache.getAccount().getEmail());
    }
}
