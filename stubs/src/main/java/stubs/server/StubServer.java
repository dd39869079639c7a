// Stands in for every server the app talks to (insurance JSON API and upload host, URS account
// login, push, feedback service, WeChat OAuth, analytics, images, download and web pages): one
// HTTP server on 127.0.0.1:80 and HTTPS on :443, routing on method + path, ignoring the host.
// State lives in memory, seeded from data.json beside this class. Run the app's JVM with
// -Djdk.net.hosts.file=<stubs/src/main/resources/stubs/server/hosts> and call start() first.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import org.codehaus.jackson.map.ObjectMapper;

public final class StubServer {
    public static final String TRUST_PASSWORD = "changeit";
    static final ObjectMapper JSON = new ObjectMapper();
    static final SecureRandom RND = new SecureRandom();
    private static StubServer instance;

    /** Seeded state; tests may read it to find the stand-in's users, cars, codes. */
    public final Map<String, Object> data;
    public final Path trustStore;
    final List<Object[]> routes = new ArrayList<>();
    InsuranceApi api;
    final Map<String, byte[]> files = new HashMap<>();
    int seq = 1000;

    interface Handler { Object handle(Req r, Matcher m) throws Exception; }

    /** One request: query and body (form or multipart) parameters, uploaded files, session. */
    static final class Req {
        String method, path;
        final Map<String, String> q = new HashMap<>(), f = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        String session;
        String p(String k) { String v = f.get(k); return v != null ? v : q.get(k); }
        String p(String k, String d) { String v = p(k); return v == null || v.isEmpty() ? d : v; }
        int i(String k, int d) { try { return Integer.parseInt(p(k)); } catch (Exception e) { return d; } }
    }

    /** A reply other than JSON: status, type and body. */
    static final class Raw {
        final int status; final String type; final byte[] body; String location;
        Raw(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
        static Raw text(String s) { return new Raw(200, "text/plain; charset=utf-8", s.getBytes(StandardCharsets.UTF_8)); }
    }

    /** Thrown to answer at once with the given body (e.g. an error envelope). */
    static final class Answer extends RuntimeException {
        final Object body;
        Answer(Object body) { super(null, null, false, false); this.body = body; }
    }

    @SuppressWarnings("unchecked")
    private StubServer() throws Exception {
        try (InputStream in = StubServer.class.getResourceAsStream("data.json")) {
            data = JSON.readValue(in, LinkedHashMap.class);
        }
        String ts = System.getProperty("javax.net.ssl.trustStore");
        trustStore = ts != null ? Paths.get(ts)
                : Files.createTempDirectory("ntesci-stub").resolve("trust.jks"); // one per JVM: several may run at once
        (api = new InsuranceApi(this)).register();
        new Services(this).register();
    }

    /**
     * Starts the stand-in once per JVM (idempotent) and returns it. The ports stay taken by the first
     * class loader that starts it, so all tests of a JVM must share one Robolectric sandbox.
     */
    public static synchronized StubServer start() throws Exception {
        if (instance != null) return instance;
        StubServer s = new StubServer();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(s.makeTls()));
        if (System.getProperty("javax.net.ssl.trustStore") == null) {
            System.setProperty("javax.net.ssl.trustStore", s.trustStore.toString());
            System.setProperty("javax.net.ssl.trustStorePassword", TRUST_PASSWORD);
        }
        for (HttpServer hs : new HttpServer[] {http, https}) {
            hs.createContext("/", s::serve);
            hs.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; }));
            hs.start();
        }
        return instance = s;
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start();
        System.out.println("stand-in server on 127.0.0.1:80 and :443; trust store " + s.trustStore
                + " (password " + TRUST_PASSWORD + ")");
        Thread.currentThread().join();
    }

    static List<String> hostNames() throws Exception {
        List<String> names = new ArrayList<>();
        try (Scanner sc = new Scanner(StubServer.class.getResourceAsStream("hosts"), "UTF-8")) {
            while (sc.hasNextLine()) {
                String l = sc.nextLine().trim();
                if (l.isEmpty() || l.startsWith("#")) continue;
                String[] t = l.split("\\s+");
                names.addAll(Arrays.asList(t).subList(1, t.length));
            }
        }
        return names;
    }

    /** Makes a key pair and certificate for the hosts with keytool, and writes the trust store. */
    private SSLContext makeTls() throws Exception {
        Path dir = Files.createTempDirectory("ntesci-stub");
        Path ks = dir.resolve("server.p12");
        StringBuilder san = new StringBuilder("SAN=ip:127.0.0.1");
        for (String h : hostNames()) san.append(",dns:").append(h);
        Process p = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-keystore", ks.toString(), "-storetype", "PKCS12", "-storepass", TRUST_PASSWORD,
                "-keypass", TRUST_PASSWORD, "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=stand-in server", "-ext", san.toString()).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) throw new IllegalStateException("keytool: " + out);
        char[] pw = TRUST_PASSWORD.toCharArray();
        KeyStore k = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(ks)) { k.load(in, pw); }
        KeyStore t = KeyStore.getInstance("JKS"); // its certificates read with or without the password
        t.load(null, null);
        t.setCertificateEntry("stub", k.getCertificate("stub"));
        Files.createDirectories(trustStore.toAbsolutePath().getParent());
        try (OutputStream o = Files.newOutputStream(trustStore)) { t.store(o, pw); }
        // the first provider's TLS (under Robolectric that is Conscrypt, where the JDK's own fails)
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(k, pw);
        SSLContext c = SSLContext.getInstance("TLS");
        c.init(kmf.getKeyManagers(), null, null);
        c.createSSLEngine(); // sets up the JDK's TLS tables now, before Robolectric puts Conscrypt first
        return c;
    }

    void on(String method, String pathRegex, Handler h) { routes.add(new Object[] {method, Pattern.compile(pathRegex), h}); }

    private void serve(HttpExchange ex) {
        try {
            Req r = parse(ex);
            Object body = null;
            boolean pathKnown = false;
            for (Object[] rt : routes) {
                Matcher m = ((Pattern) rt[1]).matcher(r.path);
                if (!m.matches()) continue;
                pathKnown = true;
                if (!((String) rt[0]).contains(r.method)) continue;
                try {
                    synchronized (this) { body = ((Handler) rt[2]).handle(r, m); }
                } catch (Answer a) {
                    body = a.body;
                }
                break;
            }
            if (body == null && !pathKnown) body = fallback(r);
            Raw raw = body instanceof Raw ? (Raw) body : body == null ? new Raw(405, "text/plain", new byte[0])
                    : new Raw(200, "application/json; charset=utf-8", JSON.writeValueAsBytes(body));
            ex.getResponseHeaders().set("Content-Type", raw.type);
            ex.getResponseHeaders().set("Cache-Control", "no-cache, no-store");
            if (raw.location != null) ex.getResponseHeaders().set("Location", raw.location);
            boolean noBody = raw.body.length == 0 || "HEAD".equals(r.method);
            ex.sendResponseHeaders(raw.status, noBody ? -1 : raw.body.length);
            if (!noBody) try (OutputStream o = ex.getResponseBody()) { o.write(raw.body); }
        } catch (Exception e) {
            e.printStackTrace();
            try { ex.sendResponseHeaders(500, -1); } catch (Exception ignored) { }
        } finally {
            ex.close();
        }
    }

    /** Images (uploaded, else a blank placeholder made here), web pages; anything else is not found. */
    private Object fallback(Req r) throws Exception {
        byte[] b = files.get(r.path);
        if (b != null) return new Raw(200, "image/jpeg", b);
        String low = r.path.toLowerCase(Locale.ROOT);
        if (low.matches(".*\\.(png|jpg|jpeg|gif|webp)")) return new Raw(200, "image/png", placeholder(r.path));
        if (low.matches(".*\\.(html?|jsp|do|htm)") || "/".equals(r.path))
            return new Raw(200, "text/html; charset=utf-8", ("<html><head><title>" + r.path + "</title></head><body>"
                    + r.path + "</body></html>").getBytes(StandardCharsets.UTF_8));
        return new Raw(404, "text/plain", new byte[0]);
    }

    /** A solid 64x64 PNG whose colour follows the path, so different images tell apart. */
    static byte[] placeholder(String path) throws Exception {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = (path.hashCode() & 0x7f7f7f) | 0x404040;
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        ImageIO.write(img, "png", o);
        return o.toByteArray();
    }

    private static Req parse(HttpExchange ex) throws Exception {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        r.path = ex.getRequestURI().getRawPath();
        r.session = ex.getRequestHeaders().getFirst("sessionId");
        form(ex.getRequestURI().getRawQuery(), r.q);
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (ct.startsWith("multipart/")) multipart(body, ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), r);
        else if (!ct.contains("json")) try { form(new String(body, StandardCharsets.UTF_8), r.f); } catch (IllegalArgumentException e) { r.f.clear(); }
        return r;
    }

    static void form(String s, Map<String, String> into) throws Exception {
        if (s == null) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int e = kv.indexOf('=');
            into.put(URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), "UTF-8"), e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), "UTF-8"));
        }
    }

    private static void multipart(byte[] body, String boundary, Req r) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("(\r\n)?--" + Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h);
            Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!n.find()) continue;
            byte[] content = part.substring(h + 4).getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) r.files.put(n.group(1), content);
            else r.f.put(n.group(1), new String(content, StandardCharsets.UTF_8));
        }
    }

    // ---- helpers shared by the routes ----

    String nextId() { return String.valueOf(++seq); }

    static String token() { byte[] b = new byte[16]; RND.nextBytes(b); return hex(b).toLowerCase(Locale.ROOT); }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    /** Stores uploaded bytes and returns the image URL that serves them back. */
    String store(byte[] b) { String path = "/upload/" + nextId() + ".jpg"; files.put(path, b); return "http://images.example" + path; }

    static String hex(byte[] b) { StringBuilder s = new StringBuilder(); for (byte x : b) s.append(String.format("%02X", x)); return s.toString(); }

    static byte[] unhex(String h) { byte[] b = new byte[h.length() / 2]; for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(h.substring(2 * i, 2 * i + 2), 16); return b; }

    static byte[] aes(int mode, byte[] key, byte[] in) throws Exception {
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(mode, new SecretKeySpec(key, "AES"));
        return c.doFinal(in);
    }

    static String md5(String s) throws Exception {
        return hex(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))).toLowerCase(Locale.ROOT);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) { return (Map<String, Object>) o; }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Map<String, Object> m, String k) {
        Object v = m.get(k);
        if (v == null) m.put(k, v = new ArrayList<>());
        return (List<Map<String, Object>>) v;
    }

    static Map<String, Object> find(List<Map<String, Object>> l, String k, Object v) {
        for (Map<String, Object> m : l) if (String.valueOf(m.get(k)).equals(String.valueOf(v))) return m;
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T> T copy(T o) throws Exception { return (T) JSON.readValue(JSON.writeValueAsBytes(o), o.getClass()); }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
