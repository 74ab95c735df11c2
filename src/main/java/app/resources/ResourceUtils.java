package app.resources;

import android.content.Context;
import android.content.res.Resources;

import app.ids.ResourceIds;

public final class ResourceUtils {

    /** Returns the package holding the app's resources, or the app's own package if the resource is missing. */
    public static String getResourcePackage(Context ctx) {
        String rc = null;
        try {
            // getResourcePackageName throws NotFoundException for an unknown id, so a missing
            // resource falls back to the app's own package below.
            rc = ctx.getResources().getResourcePackageName(ResourceIds.packageNameRes);
        } catch (Resources.NotFoundException nfe) {
            // fall back to the app package
            rc = ctx.getPackageName();
        }
        return rc;
    }

    /** Looks up a string resource by name in the given package; null if there is none. */
    public static final String lookupString(final String key, final Resources resources, final String pkg) {
        int resId = resources.getIdentifier(key, "string", pkg);
        // getIdentifier returns 0 when no string of that name exists in pkg.
        if (resId != 0) {
            try {
                return resources.getString(resId);
            } catch (Resources.NotFoundException nfe) {
                return null;
            }
        }
        return null;
    }
}
