package com.demo.lijiang;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.demo.lijiang.entity.response.UserInfo;
import com.demo.lijiang.http.constants.ConstantRequestURL;
import com.demo.lijiang.utils.SharedPreferencesUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import backend.Backend;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app under Robolectric against the backend stand-in: the stand-in starts before the Application
 * (which builds HttpFactory on the base URLs) and stops after the class.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static Backend backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = new Backend();
        backend.start();
    }

    @AfterClass
    public static void stopBackend() throws IOException {
        backend.shutdown();
    }

    /** A fresh event bus for each test, as each start of the app has: screens of earlier tests stay registered otherwise. */
    @Before
    public void freshBus() throws ReflectiveOperationException {
        // Relies on AppBus keeping its single instance in a static field named instance. A rename
        // makes this throw NoSuchFieldException.
        java.lang.reflect.Field instance = com.demo.lijiang.utils.AppBus.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * A tourist registered and logged in on the stand-in, saved as the app saves it after its log-in
     * screen: the precondition of the jobs that need a session (the log-in itself is tested through its screen).
     */
    protected static UserInfo loggedIn(String phone) throws IOException {
        OkHttpClient client = new OkHttpClient();
        post(client, "v1_0/getCheckCode", "{\"phoneNo\":\"" + phone + "\",\"type\":\"1\"}");
        post(client, "v1_0/regist", "{\"cellphone\":\"" + phone + "\",\"password\":\"secret1\",\"authCode\":\""
                + backend.lastCheckCode(phone) + "\"}");
        // The password must match the one registered just above. The reply's data holds the
        // UserInfo with its token.
        JsonObject reply = post(client, "v1_0/login", "{\"userName\":\"" + phone + "\",\"password\":\"secret1\"}");
        UserInfo user = new Gson().fromJson(reply.get("data"), UserInfo.class);
        // Saved under the same preference names that the tests read back.
        SharedPreferencesUtils.saveBeanByFastJson(context(), "userInfo", "userInfo", user);
        return user;
    }

    /** Posts json to path of the stand-in's tourist host through client; the reply's JSON. */
    protected static JsonObject post(OkHttpClient client, String path, String json) throws IOException {
        // Sends no token header, as before log-in.
        return post(client, new Request.Builder(), path, json);
    }

    /** Posts json to path as user, with the token the app sends once logged in: a precondition, which succeeds; the reply's JSON. */
    public static JsonObject post(UserInfo user, String path, String json) throws IOException {
        // A failed reply fails the test here, with the reply as the message.
        JsonObject reply = post(new OkHttpClient(), new Request.Builder().header("token", user.getToken()), path, json);
        assertTrue(reply.toString(), reply.get("success").getAsBoolean());
        return reply;
    }

    private static JsonObject post(OkHttpClient client, Request.Builder builder, String path, String json) throws IOException {
        Request request = builder.url(ConstantRequestURL.BASE_URL + path)
                .post(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json)).build();
        // try-with-resources closes the response. The body can be read only once.
        try (Response response = client.newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }
}
