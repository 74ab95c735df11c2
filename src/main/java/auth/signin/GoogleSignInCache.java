package auth.signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Objects;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.concurrent.GuardedBy;

import org.json.JSONException;

/*
Loads cached sign-in data from SharedPreferences.
 */
public class GoogleSignInCache {
    /**
     * Created lazily by getInstance and never replaced afterwards, so every caller shares one
     * instance.
     */
    @GuardedBy("sLk")
    private static GoogleSignInCache instance;
    @GuardedBy("mLk")
    private final SharedPreferences preferences;
    private final Lock mLk;
    private static final Lock sLk;

    /**
     * Opens the SharedPreferences the sign-in data is loaded from
     */
    GoogleSignInCache(Context context) {
        this.mLk = new ReentrantLock();
        this.preferences = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    /**
     * Returns the singleton instance, creating it under a lock so only one instance is built.
     */
    public static GoogleSignInCache getInstance(Context context) {
        Objects.requireNonNull(context, "null reference");
        sLk.lock();

        try {
            if (instance == null) {
                // Keeps the application context rather than the caller's, so the shared instance
                // is not tied to a shorter-lived context.
                instance = new GoogleSignInCache(context.getApplicationContext());
            }

            return instance;
        } finally {
            sLk.unlock();
        }
    }

    /**
     * This function joins two strings with a colon and returns it as one.
     */
    private static final String makeKey(String prefix, String suffix) {
        // A null suffix becomes "null". For example, "googleSignInAccount" and "abc" give
        // "googleSignInAccount:abc".
        return (new StringBuilder(prefix.length() + 1 + String.valueOf(suffix).length())).append(prefix).append(":").append(suffix).toString();
    }

    /**
     * Loads the stored default GoogleSignInAccount, or null if there is none
     */
    public GoogleSignInAccount getAccount() {
        String value = this.getString("defaultGoogleSignInAccount");
        GoogleSignInAccount account = null;
        // The default entry holds only a suffix. The account JSON itself is stored under
        // "googleSignInAccount:<suffix>".
        if (!TextUtils.isEmpty(value)) {
            value = this.getString(makeKey("googleSignInAccount", value));
            if (value != null) {
                try {
                    account = GoogleSignInAccount.n(value);
                } catch (JSONException e) {
                    // Stored data that fails to parse reads as no account instead of throwing.
                    return null;
                }
            }

            return account;
        } else {
            return null;
        }
    }

    /**
     * Helper method to provide synchronized access to the SharedPreferences
     */
    protected final String getString(String key) {
        this.mLk.lock();

        try {
            // A missing key yields null, which getAccount treats as no stored value.
            String value = this.preferences.getString(key, null);
            return value;
        } finally {
            this.mLk.unlock();
        }
    }

    static {
        sLk = new ReentrantLock();
    }
}
