// Stand-in for the app's backend (not available): two okhttp MockWebServers on loopback that answer
// the paths HttpService declares, in the HttpCodeData shape (code, msg, data, success). A plain HTTP
// server plays the tourist host (ConstantRequestURL.BASE_URL; the page base URLs point there too), a
// TLS server with a certificate made here the company hosts that HttpInterceptor moves "urlname"
// calls to (ConstantRequestURLs, CompanypayURL, ConstantRequestURL.BASE_URLc). Reads come from the
// JSON data set in stubs/data/, what the app posts is kept in memory. Each area adds its endpoints
// with on(path, handler).
package backend;

import com.demo.lijiang.company_http.company_constants.ConstantRequestURLs;
import com.demo.lijiang.http.constants.ActivityWebUrl;
import com.demo.lijiang.http.constants.CompanypayURL;
import com.demo.lijiang.http.constants.ConstantRequestURL;
import com.demo.lijiang.view.company.H5URL.URLS;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public class Backend {

    /** Codes HttpInterceptor reads: 200 with success=true is a good reply; 51007 clears the session. */
    public static final String OK = "200";
    public static final String FAILED = "400";
    public static final String NOT_SERVED = "404";
    public static final String STALE_SESSION = "51007";

    /** Answers one request: returns the reply's data, or throws fail(msg). */
    public interface Handler {
        Object handle(Req req);
    }

    /** One request as a handler sees it. */
    public static class Req {
        public final RecordedRequest recorded;
        private final JsonObject body;

        Req(RecordedRequest recorded) {
            this.recorded = recorded;
            JsonElement json = null;
            try {
                json = JsonParser.parseString(recorded.getBody().clone().readUtf8());
            } catch (RuntimeException ignored) {
                // not JSON (or empty): fields come from the query only
            }
            this.body = json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        }

        /** The JSON body (an empty object when there is none). */
        public JsonObject body() {
            return body;
        }

        /** A field of the JSON body, else a query parameter; null when absent. */
        public String field(String name) {
            JsonElement value = body.get(name);
            if (value != null && !value.isJsonNull()) {
                return value.isJsonPrimitive() ? value.getAsString() : value.toString();
            }
            HttpUrl url = recorded.getRequestUrl();
            return url == null ? null : url.queryParameter(name);
        }
    }

    /** Thrown by a handler to answer with an error reply (success=false) carrying msg. */
    public static class Failure extends RuntimeException {
        final String code;

        Failure(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /**
     * A reply sent as it is, without the HttpCodeData wrapper: for the calls HttpService reads as a
     * bare body (e.g. SportInfo, whose reply HttpInterceptor passes on because it has no code).
     */
    public static final class Raw {
        final Object body;

        public Raw(Object body) {
            this.body = body;
        }
    }

    public static Failure fail(String msg) {
        return new Failure(FAILED, msg);
    }

    /** For a part of an endpoint the data set does not cover yet. */
    public static Failure notServed(String what) {
        return new Failure(NOT_SERVED, "stand-in: not served yet " + what);
    }

    private static HeldCertificate certificate;     // made once, trusted through trust()
    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());

    private static final Gson GSON = new Gson();

    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, RecordedRequest> lastRequests = new HashMap<>();
    private final MockWebServer http = new MockWebServer();
    private final MockWebServer https = new MockWebServer();
    final Accounts accounts = new Accounts(this);
    /** The areas whose kept notes the 我的 counters (Personal) count. */
    final Home home;
    final Travel travel;

    public Backend() {
        new Settings(this);
        new CompanyPortal(this);
        new Party(this);
        home = new Home(this);
        new ScenicSpots(this);
        new Personal(this);
        new Orders(this);
        travel = new Travel(this);
        new CompanyBooking(this);
    }

    /** Serves path (as HttpService names it, e.g. "v1_0/login") with handler. */
    public void on(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Also lets handler record path's requests (its reply is the first handler's): two areas keep what one post says. */
    void alsoOn(String path, Handler handler) {
        Handler first = routes.get(path);
        routes.put(path, req -> {
            handler.handle(req);
            return first.handle(req);
        });
    }

    /**
     * Starts both servers on 127.0.0.1, makes the JVM trust the TLS one and points the app's base
     * URLs at them. Call it before the app builds its HttpFactory (the Application does in onCreate).
     */
    public void start() throws IOException {
        HandshakeCertificates tls = new HandshakeCertificates.Builder()
                .heldCertificate(certificate())
                .build();
        https.useHttps(tls.sslSocketFactory(), false);
        Dispatcher dispatcher = new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        };
        http.setDispatcher(dispatcher);
        https.setDispatcher(dispatcher);
        SERVER_LOG.setLevel(Level.WARNING);     // no line per request
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        http.start(loopback, 0);
        https.start(loopback, 0);
        trust(certificate().certificate());

        String tourist = "http://127.0.0.1:" + http.getPort() + "/";
        String company = "https://127.0.0.1:" + https.getPort() + "/";
        ConstantRequestURL.BASE_URL = tourist;
        ActivityWebUrl.BASE_URL = tourist;
        URLS.BASE_URL = tourist + "app/";
        ConstantRequestURL.BASE_URLc = company;
        ConstantRequestURLs.BASE_URL = company;
        CompanypayURL.BASE_URL = company;
    }

    public void shutdown() throws IOException {
        http.shutdown();
        https.shutdown();
    }

    /** The last request the app sent to path (as HttpService names it), or null: its headers and body. */
    public synchronized RecordedRequest lastRequest(String path) {
        return lastRequests.get(path);
    }

    /** The SMS check code last sent to phone (what a person would read on the phone), or null. */
    public synchronized String lastCheckCode(String phone) {
        return accounts.lastCheckCode(phone);
    }

    /** The certificate the TLS server presents (for "localhost" and 127.0.0.1), made on first use. */
    public static synchronized HeldCertificate certificate() {
        if (certificate == null) {
            certificate = new HeldCertificate.Builder()
                    .commonName("localhost")
                    .addSubjectAlternativeName("localhost")
                    .addSubjectAlternativeName("127.0.0.1")
                    .build();
        }
        return certificate;
    }

    /**
     * Makes clients built afterwards with OkHttp's default trust (TrustManagerFactory.init(null),
     * the app's HttpRetrofit) trust cert: writes a PKCS12 truststore holding only cert to a temp
     * dir and names it in javax.net.ssl.trustStore*.
     */
    public static void trust(X509Certificate cert) {
        try {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(null, null);
            store.setCertificateEntry("backend", cert);
            File file = new File(Files.createTempDirectory("backend-trust").toFile(), "truststore.p12");
            char[] password = "backend".toCharArray();
            try (OutputStream out = new FileOutputStream(file)) {
                store.store(out, password);
            }
            System.setProperty("javax.net.ssl.trustStore", file.getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStorePassword", new String(password));
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        } catch (Exception e) {
            throw new IllegalStateException("cannot write the stand-in's truststore", e);
        }
    }

    /** A file of the data set, stubs/data/NAME under the project root (the working directory). */
    public static JsonElement data(String name) {
        File file = new File(System.getProperty("user.dir"), "stubs/data/" + name);
        try (Reader reader = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the stand-in's data set " + file, e);
        }
    }

    private synchronized MockResponse answer(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath().substring(1);
        lastRequests.put(path, request);
        String token = request.getHeader("token");
        if (token != null && !accounts.issued(token)) {
            return reply(STALE_SESSION, "登录已失效，请重新登录", null);
        }
        Handler handler = routes.get(path);
        if (handler == null) {
            return reply(NOT_SERVED, notServed(path).getMessage(), null);
        }
        try {
            Object data = handler.handle(new Req(request));
            if (data instanceof Raw) {
                return new MockResponse()
                        .setHeader("Content-Type", "application/json;charset=UTF-8")
                        .setBody(GSON.toJson(((Raw) data).body));
            }
            return reply(OK, "操作成功", data);
        } catch (Failure f) {
            return reply(f.code, f.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return reply(FAILED, "stand-in: " + path + " failed: " + e, null);
        }
    }

    private static MockResponse reply(String code, String msg, Object data) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("msg", msg);
        json.add("data", GSON.toJsonTree(data));
        json.addProperty("success", OK.equals(code));
        return new MockResponse()
                .setHeader("Content-Type", "application/json;charset=UTF-8")
                .setBody(GSON.toJson(json));
    }
}
