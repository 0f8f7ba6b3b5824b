package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import com.quaranix.messenger.android.feature.onboard.weblogin.ColorAdapter;
import com.quaranix.messenger.android.feature.onboard.weblogin.HexColor;
import com.quaranix.messenger.android.feature.onboard.weblogin.JavaScriptResponse;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The web login page talks to the app through JSON messages of its JavaScript bridge, read by the
 * generated adapters (JavaScriptResponseJsonAdapter, JsDataJsonAdapter) that Moshi finds by name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebLoginBridgeTest {

    private final JsonAdapter<JavaScriptResponse> bridge =
            new Moshi.Builder().build().adapter(JavaScriptResponse.class);

    @Test
    public void readsTheLoginMessageOfTheWebPage() throws Exception {
        JavaScriptResponse message = bridge.fromJson("{\"name\":\"authService:login:success\","
                + "\"data\":{\"sso\":true,\"provider\":[{\"loginUrl\":\"https://sso.test/a\"}],\"logoutUrl\":\"https://intranet.test/logout\",\"unknown\":[1]}}");

        assertEquals("authService:login:success", message.getName());
        assertEquals(Boolean.TRUE, message.getData().getSso());
        assertNull(message.getData().getGlobal());
        assertEquals("https://sso.test/a", message.getData().getProvider().iterator().next().getLoginUrl());
        assertEquals("https://intranet.test/logout", message.getData().getLogoutUrl());
    }

    @Test
    public void anAbsentNameTakesTheDefaultButAnExplicitNullIsRefused() throws Exception {
        JavaScriptResponse empty = bridge.fromJson("{}");
        assertEquals("", empty.getName());
        assertNull(empty.getData());

        assertThrows(JsonDataException.class, () -> bridge.fromJson("{\"name\":null}"));
    }

    @Test
    public void hexColorsAreWrittenInTheOrderTheyAreRead() throws Exception {
        JsonAdapter<Integer> colors = new Moshi.Builder().add(new ColorAdapter()).build()
                .adapter(int.class, HexColor.class);

        int color = colors.fromJson("\"#80ff2010\"");
        assertEquals(0x80ff2010, color);
        assertEquals("\"#80ff2010\"", colors.toJson(color));
    }
}
