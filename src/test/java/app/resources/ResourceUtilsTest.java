/*
 * Checks ResourceUtils under Robolectric: getResourcePackage reports the package that owns the
 * string id in ResourceIds.packageNameRes and falls back to the app's own package when that id is
 * 0. lookupString finds a string by name or returns null. The static id is changed only inside try
 * and restored in finally, so later tests see the original.
 */
package app.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import app.ids.ResourceIds;

import be.belbevik.gods_and_empires.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceUtilsTest {

    @Test
    public void findsTheStringsPackageAndFallsBackToTheApps() {
        Application app = RuntimeEnvironment.getApplication();
        int id = ResourceIds.packageNameRes;
        try {
            // android.R.string.ok belongs to the framework, so the reported package is "android".
            ResourceIds.packageNameRes = android.R.string.ok;
            assertEquals("android", ResourceUtils.getResourcePackage(app));
            ResourceIds.packageNameRes = 0;
            assertEquals(app.getPackageName(), ResourceUtils.getResourcePackage(app));
        } finally {
            ResourceIds.packageNameRes = id;
        }
        assertEquals(app.getString(R.string.app_name), ResourceUtils.lookupString("app_name", app.getResources(), app.getPackageName()));
        assertNull(ResourceUtils.lookupString("no_such_string", app.getResources(), app.getPackageName()));
    }
}
