/*
 * Calls InterstitialLoader.load twice under Robolectric. With a null ad unit id it must throw a
 * NullPointerException carrying the exact message asserted. With a non-null id the callback must
 * have recorded exactly one failure, a no-fill error. Failures are gathered in a list so the count
 * can be checked right after load returns.
 */
package ads.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import ads.api.LoadRequest;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InterstitialLoaderTest {

  @Test
  public void rejectsANullArgumentAndOtherwiseReachesTheCallback() {
    Application app = RuntimeEnvironment.getApplication();
    List<com.google.android.gms.ads.LoadAdError> failures = new ArrayList<>();
    LoadCallback callback = new LoadCallback() {
      @Override
      public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
        failures.add(error);
      }
    };
    try {
      InterstitialLoader.load(app, null, new LoadRequest(), callback);
      // fail runs only if load returns normally, so reaching it means the null id was accepted.
      fail("a null ad unit id is rejected");
    } catch (NullPointerException e) {
      assertEquals("AdUnitId cannot be null.", e.getMessage());
    }
    InterstitialLoader.load(app, "ca-app-pub-0000000000000000/0000000000", new LoadRequest(), callback);
    assertEquals(1, failures.size());
    assertEquals(com.google.android.gms.ads.AdRequest.ERROR_CODE_NO_FILL, failures.get(0).getCode());
  }
}
