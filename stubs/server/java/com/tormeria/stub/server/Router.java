/*
 * Stand-in for the app's back end (test-only, loopback): the request/reply plumbing and the
 * path router. Routes are registered by method and path, with {name} segments taken as path
 * parameters.
 */
package com.tormeria.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Router implements HttpHandler {

    /** The success code the app's BaseResult and BaseObserver check for. */
    static final int OK = 200;
    /** The code the app's LoginErrorInterceptor reacts to: the token is missing or unknown. */
    static final int TOKEN_INVALID = 5;
    static final int BAD_REQUEST = 10006;
    static final int DATA_ERROR = 10007;
    static final int LATEST_VERSION = 10008;
    static final int INVALID_PARAM = 30100;
    static final int MISSING_PARAM = 30101;
    static final int NO_ACCOUNT = 30200;
    static final int WRONG_PASSWORD = 30201;
    static final int WRONG_CODE = 30202;
    static final int ACCOUNT_EXISTS = 30203;
    static final int NOT_PAID = 40201;
    static final int REFUSED = 40300;

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    interface Handler {
        Reply handle(Req q) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final boolean needsUser;
        final Handler handler;

        Route(String method, String pattern, boolean needsUser, Handler handler) {
            this.method = method;
            this.parts = pattern.substring(1).split("/");
            this.needsUser = needsUser;
            this.handler = handler;
        }

        Map<String, String> match(String m, String[] path) {
            // A HEAD request is answered as its GET, without the body.
            if (!method.equals("*") && !method.equals(m) && !(m.equals("HEAD") && method.equals("GET"))) return null;
            boolean tail = parts[parts.length - 1].equals("**");
            if (tail ? path.length < parts.length - 1 : path.length != parts.length) return null;
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (tail && i == parts.length - 1) break;
                String p = parts[i];
                if (p.startsWith("{") && p.endsWith("}")) {
                    params.put(p.substring(1, p.length() - 1), path[i]);
                } else if (!p.equals(path[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final Store store;

    Router(Store store) {
        this.store = store;
    }

    /** A route open to anyone. */
    void open(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern, false, h));
    }

    /** A route that needs a logged-in user: a missing or unknown token header is refused. */
    void user(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern, true, h));
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req q = new Req(ex);
            String[] path = q.path.substring(1).split("/");
            reply = null;
            for (Route r : routes) {
                Map<String, String> params = r.match(q.method, path);
                if (params == null) continue;
                q.pathParams = params;
                synchronized (store) {
                    q.user = store.userByToken(q.header("token"));
                    if (r.needsUser && q.user == null) {
                        reply = Reply.fail(TOKEN_INVALID, "token invalid, please log in again");
                    } else {
                        reply = r.handler.handle(q);
                    }
                }
                break;
            }
            if (reply == null) {
                reply = Reply.status(404, "no such endpoint: " + q.method + " " + q.path);
            }
        } catch (ReqException e) {
            reply = Reply.fail(e.code, e.getMessage());
        } catch (Exception e) {
            reply = Reply.status(500, "stand-in error: " + e);
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        byte[] bytes = reply.body;
        if (ex.getRequestMethod().equalsIgnoreCase("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
            ex.sendResponseHeaders(reply.status, -1);
            ex.close();
            return;
        }
        ex.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** A refusal thrown from anywhere in a handler; it becomes the envelope {code, msg}. */
    static final class ReqException extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ReqException(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static ReqException refuse(int code, String msg) {
        return new ReqException(code, msg);
    }

    /** One request: method, path, query, headers, body (JSON, form or multipart). */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, List<String>> queryAll = new LinkedHashMap<>();
        final byte[] body;
        final HttpExchange ex;
        Map<String, String> pathParams = new HashMap<>();
        Store.User user;
        private JsonElement json;
        private List<Part> parts;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            this.method = ex.getRequestMethod().toUpperCase();
            this.path = ex.getRequestURI().getRawPath().replaceAll("/+", "/");
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String kv : raw.split("&")) {
                    if (kv.isEmpty()) continue;
                    int i = kv.indexOf('=');
                    String k = decode(i < 0 ? kv : kv.substring(0, i));
                    String v = i < 0 ? "" : decode(kv.substring(i + 1));
                    query.putIfAbsent(k, v);
                    queryAll.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
                }
            }
            this.body = readAll(ex.getRequestBody());
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        String contentType() {
            String ct = header("Content-Type");
            return ct == null ? "" : ct;
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The body as JSON (JsonNull when empty); a form body is read as a flat object. */
        JsonElement json() {
            if (json == null) {
                String t = text().trim();
                if (t.isEmpty()) {
                    json = JsonNull.INSTANCE;
                } else if (contentType().startsWith("application/x-www-form-urlencoded")) {
                    JsonObject o = new JsonObject();
                    for (String kv : t.split("&")) {
                        int i = kv.indexOf('=');
                        if (i > 0) o.addProperty(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
                    }
                    json = o;
                } else {
                    try {
                        json = JsonParser.parseString(t);
                    } catch (RuntimeException e) {
                        throw refuse(BAD_REQUEST, "body is not JSON");
                    }
                }
            }
            return json;
        }

        JsonObject obj() {
            JsonElement e = json();
            if (e.isJsonObject()) return e.getAsJsonObject();
            if (e.isJsonNull()) return new JsonObject();
            throw refuse(BAD_REQUEST, "a JSON object is expected");
        }

        /** A value from the query, the path or the JSON body, in that order; null when absent. */
        String param(String name) {
            if (query.containsKey(name)) return query.get(name);
            if (pathParams.containsKey(name)) return pathParams.get(name);
            if (method.equals("GET") || body.length == 0) return null;
            if (contentType().startsWith("multipart/")) {
                Part p = part(name);
                return p == null || p.filename != null ? null : p.text();
            }
            JsonElement e = json();
            if (!e.isJsonObject()) return null;
            JsonElement v = e.getAsJsonObject().get(name);
            return v == null || v.isJsonNull() ? null : (v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }

        String need(String name) {
            String v = param(name);
            if (v == null || v.isEmpty()) throw refuse(MISSING_PARAM, "missing parameter " + name);
            return v;
        }

        long longParam(String name, long def) {
            String v = param(name);
            if (v == null || v.isEmpty()) return def;
            try {
                return (long) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw refuse(INVALID_PARAM, "parameter " + name + " is not a number");
            }
        }

        int intParam(String name, int def) {
            return (int) longParam(name, def);
        }

        List<Part> parts() {
            if (parts == null) parts = Part.parse(contentType(), body);
            return parts;
        }

        Part part(String name) {
            for (Part p : parts()) if (name.equals(p.name)) return p;
            return null;
        }
    }

    /** One part of a multipart/form-data body. */
    static final class Part {
        String name;
        String filename;
        String contentType;
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }

        static List<Part> parse(String contentType, byte[] body) {
            List<Part> out = new ArrayList<>();
            int b = contentType.indexOf("boundary=");
            if (b < 0) return out;
            String boundary = contentType.substring(b + 9).split(";")[0].trim().replace("\"", "");
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF after the delimiter
                int next = indexOf(body, delim, start);
                if (next < 0) break;
                int end = next - 2; // CRLF before the next delimiter
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headEnd < 0 || headEnd > end) break;
                Part p = new Part();
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                for (String line : head.split("\r\n")) {
                    String lower = line.toLowerCase();
                    if (lower.startsWith("content-disposition:")) {
                        p.name = attr(line, "name");
                        p.filename = attr(line, "filename");
                    } else if (lower.startsWith("content-type:")) {
                        p.contentType = line.substring(13).trim();
                    }
                }
                int dataStart = headEnd + 4;
                p.data = new byte[Math.max(0, end - dataStart)];
                System.arraycopy(body, dataStart, p.data, 0, p.data.length);
                out.add(p);
                pos = next;
            }
            return out;
        }

        private static String attr(String line, String key) {
            int i = line.indexOf(" " + key + "=\"");
            if (i < 0) i = line.indexOf(";" + key + "=\"");
            if (i < 0) return null;
            int s = i + key.length() + 3;
            int e = line.indexOf('"', s);
            return e < 0 ? null : line.substring(s, e);
        }

        private static int indexOf(byte[] a, byte[] b, int from) {
            outer:
            for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
                for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
                return i;
            }
            return -1;
        }
    }

    /** What goes back: usually the envelope {code, msg, data}. */
    static final class Reply {
        int status = 200;
        String contentType = "application/json; charset=utf-8";
        byte[] body;

        static Reply ok(Object data) {
            JsonObject o = new JsonObject();
            o.addProperty("code", OK);
            o.addProperty("msg", "success");
            o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
            return raw(o);
        }

        static Reply fail(int code, String msg) {
            JsonObject o = new JsonObject();
            o.addProperty("code", code);
            o.addProperty("msg", msg);
            return raw(o);
        }

        /** A JSON body sent as is, for the endpoints the app reads without the envelope. */
        static Reply raw(JsonElement json) {
            Reply r = new Reply();
            r.body = GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
            return r;
        }

        static Reply bytes(String contentType, byte[] data) {
            Reply r = new Reply();
            r.contentType = contentType;
            r.body = data;
            return r;
        }

        static Reply status(int status, String msg) {
            Reply r = fail(status, msg);
            r.status = status;
            return r;
        }
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
