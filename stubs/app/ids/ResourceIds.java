package app.ids;

import be.belbevik.gods_and_empires.R;

/**
 * Stand-in for the Play services library's resource ids. As in a library's R class the field is
 * not final; the library's strings are merged into the app, so it names one of the app's strings.
 */
public final class ResourceIds {
    public static int packageNameRes = R.string.app_name;

    private ResourceIds() {
    }
}
