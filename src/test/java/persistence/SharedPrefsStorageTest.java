package persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.db.migration.SharedPrefsStorage;

import com.squareup.moshi.Moshi;

import io.reactivex.observers.TestObserver;

import java.util.Collections;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The sign-in state that the launcher reads is kept in SharedPrefsStorage. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedPrefsStorageTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private SharedPrefsStorage storage(SharedPreferences prefs) {
        return new SharedPrefsStorage(prefs, context.getResources(), new Moshi.Builder().build());
    }

    @Test
    public void signInStateSurvivesANewStorageAndClearSessionDropsIt() {
        SharedPreferences prefs = context.getSharedPreferences("test_prefs", Context.MODE_PRIVATE);
        SharedPrefsStorage first = storage(prefs);
        first.setDomain("https://intranet.example");
        first.setAccessToken("token-1");
        first.setLoggedIn(true);

        SharedPrefsStorage second = storage(prefs);
        assertTrue(second.isLoggedIn());
        assertEquals("token-1", second.getAccessToken());
        assertEquals("https://intranet.example", second.getDomain());

        second.clearSession();
        assertFalse(storage(prefs).isLoggedIn());
        assertEquals("", storage(prefs).getAccessToken());
        // the domain survives a sign-out
        assertEquals("https://intranet.example", storage(prefs).getDomain());
    }

    @Test
    public void fullyAuthenticatedNeedsLoginAndTheTermsFlags() {
        SharedPreferences prefs = context.getSharedPreferences("test_terms", Context.MODE_PRIVATE);
        SharedPrefsStorage storage = storage(prefs);
        storage.setDomain("https://intranet.example");
        assertFalse(storage.isFullyAuthenticated());
        storage.setLoggedIn(true);
        assertFalse(storage.isFullyAuthenticated());
        storage.setHasToAgreeTerms(true);
        prefs.edit().putBoolean("system_wide_terms_required", true).commit();
        assertTrue(storage.isFullyAuthenticated());
    }

    @Test
    public void permissionStreamEmitsOnEachChangeOfItsKeyOnly() {
        SharedPreferences prefs = context.getSharedPreferences("test_rx", Context.MODE_PRIVATE);
        SharedPrefsStorage storage = storage(prefs);
        TestObserver<Set<String>> observer = new TestObserver<>();
        storage.getPermissionsObservable().subscribe(observer);
        prefs.edit().putStringSet("global_permissions", Collections.singleton("LIKE")).commit();
        prefs.edit().putString("domain", "other").commit();
        observer.assertValues(Collections.<String>emptySet(), Collections.singleton("LIKE"));
        assertTrue(storage.getCanLike());
    }
}
