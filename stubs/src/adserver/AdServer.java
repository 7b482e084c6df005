// Stand-in for the SDK's ad server (a server that is not rebuilt here): HTTPS on localhost, with the key
// store that the build makes. It decrypts the posted "data=" field with the SDK's EncryptionUtils and answers,
// encrypted, from a plain JSON data file: the waterfall of a placement ("banner" or "interstitial" action),
// or the house creative named by "keywords" ("default" action); {"status":0} when it has none. It also
// serves the creatives' images from the data file's folder under /img/.
package adserver;

import com.appsflyer.adx.utils.EncryptionUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class AdServer {
    private static final char[] KEYSTORE_PASSWORD = "adserver".toCharArray();

    private final File dataFile;
    private final HttpsServer server;
    private final EncryptionUtils encryption = new EncryptionUtils();
    private final Map<String, Integer> requests = new HashMap<>();

    private AdServer(File dataFile, int port) throws Exception {
        this.dataFile = dataFile;
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("target/adserver.p12")) {
            keyStore.load(in, KEYSTORE_PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, KEYSTORE_PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/img/", this::image);
        server.createContext("/", this::api);
        server.start();
    }

    // Starts a server on a free port and points the SDK (UtilsX.getApiUrl) at it.
    public static AdServer start(String dataFile) throws Exception {
        AdServer adServer = new AdServer(new File(dataFile), 0);
        System.setProperty("adx.api.url", adServer.url());
        return adServer;
    }

    public String url() {
        return "https://localhost:" + server.getAddress().getPort() + "/";
    }

    public synchronized int requests(String action) {
        return requests.getOrDefault(action, 0);
    }

    public void stop() {
        server.stop(0);
    }

    private void image(HttpExchange exchange) throws java.io.IOException {
        File file = new File(dataFile.getParentFile(), exchange.getRequestURI().getPath().substring(5));
        if (!file.isFile()) {
            send(exchange, 404, new byte[0]);
            return;
        }
        send(exchange, 200, Files.readAllBytes(file.toPath()));
    }

    private void api(HttpExchange exchange) throws java.io.IOException {
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> query = parse(new String(encryption.decrypt(
                    URLDecoder.decode(body.substring("data=".length()), "UTF-8")), StandardCharsets.UTF_8));
            String action = query.get("action");
            synchronized (this) {
                requests.merge(action, 1, Integer::sum);
            }
            send(exchange, 200, encryption.encrypt(answer(action, query).toString()).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            send(exchange, 400, new byte[0]);
        }
    }

    private JSONObject answer(String action, Map<String, String> query) throws Exception {
        JSONObject data = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        JSONObject answer = new JSONObject().put("status", 0);
        if ("default".equals(action)) {
            JSONObject creative = data.getJSONObject("creatives").optJSONObject(String.valueOf(query.get("keywords")));
            if (creative != null) {
                for (String image : new String[]{"icon", "image"}) {
                    if (creative.has(image)) {
                        creative.put(image, url() + "img/" + creative.getString(image));
                    }
                }
                answer.put("status", 1).put("ad", creative);
            }
            return answer;
        }
        JSONObject placement = data.getJSONObject("placements").optJSONObject(String.valueOf(query.get("placement_id")));
        JSONArray ads = placement == null ? null : placement.optJSONArray(action);
        if (ads != null) {
            answer.put("status", 1).put("ads", ads);
        }
        return answer;
    }

    private static Map<String, String> parse(String query) throws Exception {
        Map<String, String> values = new HashMap<>();
        for (String pair : query.split("&")) {
            int at = pair.indexOf('=');
            values.put(URLDecoder.decode(pair.substring(0, at), "UTF-8"), URLDecoder.decode(pair.substring(at + 1), "UTF-8"));
        }
        return values;
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws java.io.IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
