/*
 * Stand-in for the app's back end (test-only, loopback). A small working server built on the
 * JDK's HttpServer: it routes by the path the app sends (/base/..., /health/..., /apitest/exercise/...,
 * /homePage/..., /hr/..., /partner/..., /weatherapi/...), keeps its state in memory and reads its
 * lists from stubs/server/data/catalog.json. Point the app at it with the system property
 * da.server=url().
 *
 *   StandInServer server = StandInServer.start(0);   // 0 = any free port
 *   System.setProperty("da.server", server.url());
 *   ...
 *   server.lastSmsCode("13800000000");              // no SMS can be sent, so tests read the code
 *   server.markPaid(orderNo);                        // the only way an order becomes paid
 *   server.stop();
 */
package com.tormeria.stub.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {

    /** System property naming the catalog file; otherwise stubs/server/data/catalog.json is looked up. */
    public static final String CATALOG_PROPERTY = "da.server.catalog";

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store = new Store();

    private StandInServer(HttpServer http, JsonObject catalog) {
        this.http = http;
        Router router = new Router(store);
        Catalog c = new Catalog(catalog, store);
        new Accounts(store).routes(router);
        Profiles profiles = new Profiles(store, c);
        profiles.routes(router);
        new Devices(store, c).routes(router);
        new Health(store, c).routes(router);
        c.routes(router);
        new Orders(store, c).routes(router);
        new Points(store, c).routes(router);
        new Guard(store, c).routes(router);
        profiles.fileRoutes(router); // last: stored files match any path
        http.createContext("/", router);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
    }

    /** Starts on loopback at port (0 = any free port), with the catalog found as described above. */
    public static StandInServer start(int port) throws IOException {
        return start(port, null);
    }

    /** Starts on loopback at port with the given catalog file (null = look it up). */
    public static StandInServer start(int port, File catalogFile) throws IOException {
        JsonObject catalog = loadCatalog(catalogFile);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StandInServer server = new StandInServer(http, catalog);
        http.start();
        return server;
    }

    /** Runs the server alone: args[0] is the port (default 0 = any free one); prints its url. */
    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.url());
    }

    /** "http://127.0.0.1:PORT", the value for the da.server setting. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    // ---- test hooks: plain Java calls, never reachable over HTTP ----

    /** The last SMS code issued for account (phone or e-mail), or null. */
    public String lastSmsCode(String account) {
        synchronized (store) {
            return store.smsCodes.get(account);
        }
    }

    /** The last image captcha issued to the holder of token, or null. */
    public String lastCaptchaCode(String token) {
        synchronized (store) {
            return store.captchas.get(token);
        }
    }

    /** The last image captcha issued to anyone, or null. */
    public String lastCaptchaCode() {
        synchronized (store) {
            return store.lastCaptcha;
        }
    }

    /** Marks an order paid, as a payment provider's notice would. Returns false for an unknown order. */
    public boolean markPaid(String orderNo) {
        synchronized (store) {
            Store.Order o = store.orders.get(orderNo);
            if (o == null) return false;
            o.paid = true;
            return true;
        }
    }

    /** The order numbers created so far for account, oldest first. */
    public List<String> orderNumbers(String account) {
        synchronized (store) {
            List<String> out = new ArrayList<>();
            Store.User u = store.userByAccount(account);
            if (u == null) return out;
            for (Store.Order o : store.orders.values()) if (o.uid == u.uid) out.add(o.orderNo);
            return out;
        }
    }

    // ---- catalog lookup ----

    static JsonObject loadCatalog(File given) throws IOException {
        File f = given;
        if (f == null && System.getProperty(CATALOG_PROPERTY) != null) {
            f = new File(System.getProperty(CATALOG_PROPERTY));
        }
        if (f == null) f = findUp(new File(System.getProperty("user.dir")));
        if (f == null) {
            try {
                File here = new File(StandInServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
                f = findUp(here);
            } catch (URISyntaxException | RuntimeException e) {
                f = null;
            }
        }
        if (f != null && f.isFile()) {
            return JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        InputStream in = StandInServer.class.getResourceAsStream("/catalog.json");
        if (in == null) throw new IOException("stand-in server: catalog.json not found (set -D" + CATALOG_PROPERTY + ")");
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    private static File findUp(File dir) {
        for (File d = dir; d != null; d = d.getParentFile()) {
            File c = new File(d, "stubs/server/data/catalog.json");
            if (c.isFile()) return c;
        }
        return null;
    }
}
