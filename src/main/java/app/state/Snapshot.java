/*
 * Groups an Android Context, a list of Entry objects, a Bundle and a Callback into one object; the
 * constructor assigns all four final fields once and nothing reassigns them.
 */
package app.state;

import android.content.Context;
import android.os.Bundle;

import app.ads.Entry;

import app.core.Callback;

import java.util.List;

public class Snapshot {
    private final Context context;
    private final List<Entry> entries;
    private final Bundle bundle;
    private final Callback callback;

    public Snapshot(Context context, List<Entry> entries, Bundle bundle, Callback callback) {
        this.context = context;
        this.entries = entries;
        this.bundle = bundle;
        this.callback = callback;
    }
}
