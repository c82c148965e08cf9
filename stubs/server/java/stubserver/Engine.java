package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the STAND-IN backend (stubs/server): the one table-driven engine. Loads routes and
 * seed rows from every stubs/server/data/*.json and answers requests from them. The file format
 * and every route option are documented at the top of StubServer.java.
 */
final class Engine {
    static final class Answer {
        final int status;
        final String body;
        String type = "application/json; charset=utf-8";

        Answer(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    /** An answer that is an error: kind "error", "login" (lost login) or a custom code. */
    static final class Fail extends RuntimeException {
        final String kind;

        Fail(String message) {
            this("error", message);
        }

        Fail(String kind, String message) {
            super(message, null, false, false);
            this.kind = kind;
        }
    }

    /** One request's context. */
    private static final class Ctx {
        JsonObject params;
        Map<String, List<String>> headers;
        JsonObject route;
        JsonObject user;
        String token;
        String deviceToken;
        JsonElement me;
        Integer total;
        boolean same; // a toggle that found its mark already as asked (its "also" is skipped)
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** China time: the seed's relative times and every stamp the server writes. */
    private static final ZoneId CHINA = ZoneId.of("Asia/Shanghai");
    /** A seed time relative to the load, e.g. "$millis+3d@19:00", "$now-90m", "$today+3d", "$year+2y" (see StubServer). */
    private static final Pattern RELATIVE = Pattern.compile("\\$(millis|now|today|year)([+-]\\d+)([dhmy])(?:@(\\d\\d):(\\d\\d))?");
    private static final SecureRandom RANDOM = new SecureRandom();
    /** A "{field}" in an inserted "values" text: that field of the new row. */
    private static final Pattern ROW_FIELD = Pattern.compile("\\{(\\w+)\\}");
    private static final String LOGIN_MESSAGE = "未获取到登录态";

    private static final Set<String> KNOWN_KEYS = new HashSet<>(Arrays.asList("op", "collection", "shape",
            "dataAsString", "message", "auth", "require", "requireMessage", "where", "sort", "limit", "than", "valueMap", "paging",
            "fields", "outFields", "exclude", "embed", "mark", "key", "single", "notFound", "values", "owner",
            "unique", "upsert", "quiet", "target", "mode", "modeParam", "as", "extra", "list", "fallback", "parts",
            "params", "store", "failMessage", "loginCode", "tokenParams", "userParams", "inc", "comment", "create", "answer", "pluck", "each", "errorData", "notFoundCode",
            "param", "groups", "top", "match", "countsAs", "group", "spread", "lookup", "also", "keep", "seconds", "product", "union", "derive", "pad", "cap", "refuse", "totalOf"));

    private final Map<String, String> smsCodes;
    private final Map<String, String> smsCallbacks = new HashMap<>();
    private final Map<String, List<JsonObject>> data = new HashMap<>();
    private final Map<String, JsonObject> routes = new LinkedHashMap<>();
    private final Map<String, String> routeFiles = new HashMap<>();
    private String base = "";

    Engine(Map<String, String> smsCodes) {
        this.smsCodes = smsCodes;
        reload();
    }

    void setBase(String base) {
        this.base = base;
    }

    // ------------------------------------------------------------------ loading

    static File dataDir() {
        String p = System.getProperty("melvozo.stub.data");
        if (p != null) return new File(p);
        File d = new File(System.getProperty("user.dir")).getAbsoluteFile();
        while (d != null) {
            File f = new File(d, "stubs/server/data");
            if (f.isDirectory()) return f;
            d = d.getParentFile();
        }
        return new File("stubs/server/data");
    }

    /**
     * All rows, sessions, SMS codes and callbacks live only in these in-memory maps, unlike a
     * backend with a database. Reload clears them and rebuilds the maps from the JSON files, so
     * anything written since the last load is lost, including by the _stub/reset path.
     */
    synchronized void reload() {
        data.clear();
        routes.clear();
        routeFiles.clear();
        smsCodes.clear();
        smsCallbacks.clear();
        File dir = dataDir();
        File[] files = dir.listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) {
            System.out.println("[stub-server] no data folder at " + dir);
            return;
        }
        Arrays.sort(files);
        ZonedDateTime loaded = ZonedDateTime.now(CHINA).truncatedTo(ChronoUnit.SECONDS);
        for (File f : files) {
            try (Reader r = Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8)) {
                JsonObject file = JsonParser.parseReader(r).getAsJsonObject();
                JsonObject colls = obj(file, "collections");
                if (colls != null) {
                    for (Map.Entry<String, JsonElement> e : colls.entrySet()) {
                        List<JsonObject> rows = data.computeIfAbsent(e.getKey(), k -> new ArrayList<>());
                        for (JsonElement row : e.getValue().getAsJsonArray()) {
                            rows.add(dated(row.getAsJsonObject().deepCopy(), loaded));
                        }
                    }
                }
                JsonObject defaults = obj(file, "defaults");
                JsonObject rs = obj(file, "routes");
                if (rs != null) {
                    for (Map.Entry<String, JsonElement> e : rs.entrySet()) {
                        JsonObject route = new JsonObject();
                        if (defaults != null) {
                            for (Map.Entry<String, JsonElement> d : defaults.entrySet()) {
                                route.add(d.getKey(), d.getValue().deepCopy());
                            }
                        }
                        for (Map.Entry<String, JsonElement> d : e.getValue().getAsJsonObject().entrySet()) {
                            route.add(d.getKey(), d.getValue().deepCopy());
                        }
                        String path = StubServer.trimSlashes(e.getKey());
                        for (String k : route.keySet()) {
                            if (!KNOWN_KEYS.contains(k)) {
                                System.out.println("[stub-server] WARNING " + f.getName() + ": route " + path + " has unknown key \"" + k + "\"");
                            }
                        }
                        if (routes.containsKey(path)) {
                            System.out.println("[stub-server] WARNING route " + path + " of " + f.getName()
                                    + " replaces the one in " + routeFiles.get(path));
                        }
                        routes.put(path, route);
                        routeFiles.put(path, f.getName());
                    }
                }
            } catch (IOException | RuntimeException e) {
                System.out.println("[stub-server] BAD DATA FILE " + f + ": " + e);
            }
        }
    }

    /** The row with its relative seed times ("$millis+3d@19:00", ...) set from the load time, in China time. */
    private static JsonObject dated(JsonObject row, ZonedDateTime loaded) {
        for (Map.Entry<String, JsonElement> e : row.entrySet()) {
            Matcher m = RELATIVE.matcher(e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : "");
            if (!m.matches()) continue;
            long n = Long.parseLong(m.group(2));
            ZonedDateTime t = m.group(3).equals("y") ? loaded.plusYears(n) : m.group(3).equals("d") ? loaded.plusDays(n) : m.group(3).equals("h") ? loaded.plusHours(n) : loaded.plusMinutes(n);
            // hours or minutes back stay within the load's day (a live on air started earlier today)
            if (!m.group(3).matches("[dy]") && t.isBefore(loaded.truncatedTo(ChronoUnit.DAYS))) t = loaded.truncatedTo(ChronoUnit.DAYS);
            if (m.group(4) != null) t = t.withHour(Integer.parseInt(m.group(4))).withMinute(Integer.parseInt(m.group(5))).withSecond(0);
            String text = t.format(TIME);
            e.setValue(m.group(1).equals("year") ? new JsonPrimitive(t.getYear()) : m.group(1).equals("millis") ? new JsonPrimitive(t.toInstant().toEpochMilli())
                    : new JsonPrimitive(m.group(1).equals("now") ? text : text.substring(0, 10)));
        }
        return row;
    }

    /** The row of a collection with this id, or null (for the h5 pages). */
    synchronized JsonObject row(String coll, String id) {
        JsonObject r = first(coll, "id", new JsonPrimitive(id));
        return r == null ? null : r.deepCopy();
    }

    // ------------------------------------------------------------------ requests

    synchronized Answer answer(String path, JsonObject params, Map<String, List<String>> headers) {
        if (path.equals("_stub/reset")) {
            reload();
            return new Answer(200, "{\"success\":true,\"code\":\"1\",\"data\":null,\"message\":\"reset\"}");
        }
        if (path.equals("_stub/routes")) {
            JsonObject o = new JsonObject();
            for (String p : routes.keySet()) o.addProperty(p, routeFiles.get(p));
            return new Answer(200, GSON.toJson(o));
        }
        JsonObject route = variant(path, params);
        if (route == null) route = routes.get(path);
        if (route == null) {
            route = matchTemplate(path, params);
        }
        if (route == null) {
            System.out.println("[stub-server] no route for /" + path + " " + params);
            return new Answer(404, "{\"success\":false,\"code\":\"0\",\"data\":null,\"message\":\"接口不存在: "
                    + path.replace("\"", "") + "\",\"CODE\":0,\"msg\":\"接口不存在\"}");
        }
        Ctx ctx = new Ctx();
        ctx.params = params;
        ctx.headers = headers;
        ctx.route = route;
        identify(ctx);
        try {
            if ("required".equals(s(route, "auth")) && ctx.user == null) {
                throw new Fail("login", LOGIN_MESSAGE);
            }
            JsonArray req = arr(route, "require");
            if (req != null) {
                for (JsonElement n : req) {
                    if (pstr(ctx, n.getAsString()) == null) {
                        String m = s(route, "requireMessage");
                        throw new Fail(m != null ? m : "缺少参数: " + n.getAsString());
                    }
                }
            }
            JsonElement out = run(route, ctx, true);
            return render(route, ctx, out);
        } catch (Fail f) {
            return renderError(route, f);
        }
    }

    /** A route "PATH?NAME=VALUE" (or "PATH?NAME": the parameter is sent; "&" joins several) chosen before PATH. */
    private JsonObject variant(String path, JsonObject params) {
        for (Map.Entry<String, JsonObject> e : routes.entrySet()) {
            if (!e.getKey().startsWith(path + "?")) continue;
            boolean all = true;
            for (String cond : e.getKey().substring(path.length() + 1).split("&")) {
                String[] q = cond.split("=", 2);
                String v = str(lookup(params, q[0])).trim();
                all &= q.length == 1 ? !v.isEmpty() : eq(new JsonPrimitive(v), new JsonPrimitive(q[1]));
            }
            if (all) return e.getValue();
        }
        return null;
    }

    private JsonObject matchTemplate(String path, JsonObject params) {
        String[] parts = path.split("/");
        for (Map.Entry<String, JsonObject> e : routes.entrySet()) {
            if (!e.getKey().contains("{")) continue;
            String[] t = e.getKey().split("/");
            if (t.length != parts.length) continue;
            JsonObject found = new JsonObject();
            boolean ok = true;
            for (int i = 0; i < t.length && ok; i++) {
                if (t[i].startsWith("{") && t[i].endsWith("}")) {
                    found.addProperty(t[i].substring(1, t[i].length() - 1), parts[i]);
                } else {
                    ok = t[i].equals(parts[i]);
                }
            }
            if (ok) {
                for (Map.Entry<String, JsonElement> p : found.entrySet()) params.add(p.getKey(), p.getValue());
                return e.getValue();
            }
        }
        return null;
    }

    private void identify(Ctx ctx) {
        List<String> tokenNames = new ArrayList<>(Arrays.asList("common.accessToken", "token", "accessToken", "access_token"));
        JsonArray extra = arr(ctx.route, "tokenParams");
        if (extra != null) for (JsonElement e : extra) tokenNames.add(0, e.getAsString());
        String token = null;
        for (String n : tokenNames) {
            token = pstr(ctx, n);
            if (token != null) break;
            if (!n.contains(".")) {
                token = header(ctx, n);
                if (token != null) break;
            }
        }
        if (token == null) {
            String a = header(ctx, "Authorization");
            if (a != null) token = a.startsWith("Bearer ") ? a.substring(7).trim() : a;
        }
        if (token != null) {
            JsonObject session = first("sessions", "token", new JsonPrimitive(token));
            if (session != null) {
                ctx.user = first("users", "id", session.get("userId"));
                if (ctx.user != null) ctx.token = token;
            }
        }
        if (ctx.user == null) {
            List<String> userNames = new ArrayList<>(Collections.singletonList("user_id"));
            JsonArray u = arr(ctx.route, "userParams");
            if (u != null) for (JsonElement e : u) userNames.add(0, e.getAsString());
            for (String n : userNames) {
                String id = pstr(ctx, n);
                if (id != null) {
                    ctx.user = first("users", "id", new JsonPrimitive(id));
                    if (ctx.user != null) break;
                }
            }
        }
        ctx.deviceToken = pstr(ctx, "common.deviceToken");
        if (ctx.deviceToken == null) ctx.deviceToken = pstr(ctx, "deviceToken");
        if (ctx.user != null) {
            ctx.me = ctx.user.get("id");
        } else if (ctx.deviceToken != null) {
            ctx.me = new JsonPrimitive("device:" + ctx.deviceToken);
        } else {
            ctx.me = null;
        }
    }

    private static String header(Ctx ctx, String name) {
        for (Map.Entry<String, List<String>> e : ctx.headers.entrySet()) {
            if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                String v = e.getValue().get(0);
                if (v != null && !v.trim().isEmpty()) return v.trim();
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ rendering

    private Answer render(JsonObject route, Ctx ctx, JsonElement out) {
        String shape = shape(route);
        if (out == null) out = JsonNull.INSTANCE;
        int total = ctx.total != null ? ctx.total : out.isJsonArray() ? out.getAsJsonArray().size() : 0;
        if (bool(route, "dataAsString")) {
            out = new JsonPrimitive(out.isJsonNull() ? "" : GSON.toJson(out));
        }
        JsonElement body;
        if ("html".equals(shape)) {
            return page(200, out.isJsonObject() ? out.getAsJsonObject() : new JsonObject(), str(out));
        } else if ("raw".equals(shape)) {
            body = out;
        } else if ("legacy".equals(shape)) {
            JsonObject o = new JsonObject();
            o.addProperty("CODE", 1);
            String m = s(route, "message");
            o.addProperty("msg", m != null ? m : "操作成功");
            o.add("data", out);
            o.addProperty("total", total);
            body = o;
        } else {
            JsonObject o = new JsonObject();
            o.addProperty("success", true);
            o.addProperty("code", "1");
            o.add("data", out);
            String m = s(route, "message");
            o.addProperty("message", m != null ? m : "");
            body = o;
        }
        return new Answer(200, GSON.toJson(body).replace("{base}", base));
    }

    private Answer renderError(JsonObject route, Fail f) {
        String shape = shape(route);
        boolean login = "login".equals(f.kind);
        JsonObject o = new JsonObject();
        if ("html".equals(shape)) {
            return page(404, new JsonObject(), f.getMessage());
        } else if ("raw".equals(shape)) {
            o.addProperty("error", f.getMessage());
        } else if ("legacy".equals(shape)) {
            int code = 0;
            if (login && route.has("loginCode")) code = route.get("loginCode").getAsInt();
            if (!login && !"error".equals(f.kind)) code = Integer.parseInt(f.kind);
            o.addProperty("CODE", code);
            o.addProperty("msg", login ? "请先登录" : f.getMessage());
            o.add("data", !login && route.has("errorData") ? route.get("errorData") : JsonNull.INSTANCE);
            o.addProperty("total", 0);
        } else {
            o.addProperty("success", false);
            o.addProperty("code", login ? "99" : "error".equals(f.kind) ? "0" : f.kind);
            o.add("data", JsonNull.INSTANCE);
            o.addProperty("message", f.getMessage());
        }
        return new Answer(200, GSON.toJson(o).replace("{base}", base));
    }

    /** An HTML page of a row: its title (or name) and content (or summary), else the text given. */
    private Answer page(int status, JsonObject row, String text) {
        Answer a = new Answer(status, StubServer.page(row, text, text).replace("{base}", base));
        a.type = "text/html; charset=utf-8";
        return a;
    }

    private static String shape(JsonObject route) {
        String sh = s(route, "shape");
        return sh == null ? "result" : sh;
    }

    // ------------------------------------------------------------------ operations

    /** Runs a route (or a "parts" sub-route) and returns its data. */
    private JsonElement run(JsonObject spec, Ctx ctx, boolean top) {
        lookupParams(spec, ctx);
        if (top && spec.has("totalOf")) ctx.total = run(obj(spec, "totalOf"), ctx, false).getAsInt(); // the envelope's total from its own selection
        String op = s(spec, "op");
        if (op == null) op = spec.has("parts") ? "parts" : "list";
        JsonElement out;
        switch (op) {
            case "list":
                out = list(spec, ctx);
                break;
            case "get":
                out = get(spec, ctx);
                break;
            case "count":
                out = new JsonPrimitive(select(spec, ctx, false).size());
                if (top && ctx.total == null) ctx.total = out.getAsInt(); // a legacy count's total is the number too
                break;
            case "more":
                out = new JsonPrimitive(select(spec, ctx, false).size() > spec.get("than").getAsInt());
                break;
            case "parts": {
                JsonObject o = new JsonObject();
                JsonObject parts = obj(spec, "parts");
                if (parts != null) {
                    for (Map.Entry<String, JsonElement> e : parts.entrySet()) {
                        // a part that is not an object is a constant ("$param.NAME" etc. resolved)
                        o.add(e.getKey(), e.getValue().isJsonObject() ? run(e.getValue().getAsJsonObject(), ctx, false) : value(e.getValue(), ctx));
                    }
                }
                return o;
            }
            case "insert":
                out = insert(spec, ctx);
                break;
            case "update":
                out = update(spec, ctx);
                break;
            case "delete":
                out = delete(spec, ctx);
                break;
            case "toggle":
                out = toggle(spec, ctx);
                break;
            case "replace":
                out = replace(spec, ctx);
                break;
            case "tally":
                out = tally(spec, ctx);
                break;
            default:
                out = builtin(op, spec, ctx);
                break;
        }
        also("toggle".equals(op) && ctx.same ? null : arr(spec, "also"), ctx);
        if (spec.has("answer")) out = value(spec.get("answer"), ctx);
        JsonObject cap = obj(spec, "cap");
        if (cap != null && out != null && out.isJsonObject()) cap(cap, out.getAsJsonObject(), ctx);
        String key = s(spec, "key");
        if (key != null && !"list".equals(op)) {
            JsonObject o = new JsonObject();
            o.add(key, out);
            out = o;
        }
        return out;
    }

    /** Runs a route's "also" writes ("quiet" ones may fail). */
    private void also(JsonArray also, Ctx ctx) {
        if (also != null) for (JsonElement a : also) {
            try {
                run(a.getAsJsonObject(), ctx, false);
            } catch (Fail f) {
                if (!bool(a.getAsJsonObject(), "quiet")) throw f;
            }
        }
    }

    /** "cap": each answered field lowered to at most its value (none: 0); {"value": v, "per": n} caps at v / n. */
    private static void cap(JsonObject cap, JsonObject out, Ctx ctx) {
        for (Map.Entry<String, JsonElement> e : cap.entrySet()) {
            JsonObject c = e.getValue().isJsonObject() ? e.getValue().getAsJsonObject() : null;
            JsonElement v = value(c == null ? e.getValue() : c.get("value"), ctx);
            BigDecimal most = v == null || v.isJsonNull() ? BigDecimal.ZERO : new BigDecimal(str(v));
            if (c != null && c.has("per")) most = most.divide(c.get("per").getAsBigDecimal(), 2, java.math.RoundingMode.DOWN);
            JsonElement had = out.get(e.getKey());
            if (had == null || !had.isJsonPrimitive() || cmp(had, new JsonPrimitive(most)) <= 0) continue;
            String t = most.stripTrailingZeros().toPlainString();
            out.add(e.getKey(), had.getAsJsonPrimitive().isString() ? new JsonPrimitive(t) : new JsonPrimitive(new BigDecimal(t)));
        }
    }

    /** "lookup": the first row of each lookup's selection gives its "fields" as parameters. */
    private void lookupParams(JsonObject spec, Ctx ctx) {
        JsonArray lookups = arr(spec, "lookup");
        if (lookups == null) return;
        for (JsonElement el : lookups) {
            JsonObject l = el.getAsJsonObject();
            List<JsonObject> rows = select(l, ctx, false);
            if (rows.isEmpty() && l.has("notFound")) throw new Fail(s(l, "notFound"));
            if (rows.isEmpty()) continue;
            for (Map.Entry<String, JsonElement> f : obj(l, "fields").entrySet()) {
                JsonElement v = lookup(rows.get(0), f.getValue().getAsString());
                if (v != null) ctx.params.add(f.getKey(), v.deepCopy());
            }
        }
    }

    private JsonElement list(JsonObject spec, Ctx ctx) {
        List<JsonObject> rows = select(spec, ctx, false);
        JsonObject fallback = obj(spec, "fallback");
        if (rows.isEmpty() && fallback != null) return run(fallback, ctx, false);
        JsonObject paging = obj(spec, "paging");
        JsonObject pageInfo = null;
        Integer total = null;
        if (paging != null) {
            String style = s(paging, "style");
            int size = intParam(ctx, or(s(paging, "size"), "pageSize"), paging.has("defaultSize") ? paging.get("defaultSize").getAsInt() : 10);
            if (size <= 0) size = 10;
            if ("cursor".equals(style)) {
                String cursorName = or(s(paging, "cursor"), "pageCallback");
                String cursor = pstr(ctx, cursorName);
                int from = 0;
                String reset = s(paging, "reset");
                boolean restart = reset != null && or(s(paging, "resetValue"), "0").equals(pstr(ctx, reset));
                if (cursor != null && !restart) {
                    try {
                        from = Math.max(0, Integer.parseInt(cursor));
                    } catch (NumberFormatException e) {
                        from = 0;
                    }
                }
                int to = Math.min(rows.size(), from + size);
                pageInfo = new JsonObject();
                pageInfo.addProperty("hasNextPage", to < rows.size() ? 1 : 0);
                pageInfo.addProperty(cursorName, String.valueOf(to));
                total = rows.size();
                rows = from >= rows.size() ? new ArrayList<>() : rows.subList(from, to);
            } else {
                int first = paging.has("firstPage") ? paging.get("firstPage").getAsInt() : 1;
                int page = intParam(ctx, or(s(paging, "page"), "page"), first);
                int from = Math.max(0, (page - first) * size);
                total = rows.size();
                rows = from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + size));
            }
            if (ctx.total == null) ctx.total = total;
        }
        JsonArray arr = new JsonArray();
        JsonObject group = obj(spec, "group");
        Map<String, JsonArray> groups = new HashMap<>();
        for (JsonObject r : rows) {
            JsonElement o = spec.has("pluck") ? lookup(r, s(spec, "pluck")) : output(spec, r, ctx, "fields");
            if (group == null) {
                arr.add(o);
                continue;
            }
            // "group": rows of one "by" value gather in {by: value, as: [rows]}, in order of first appearance
            JsonArray members = groups.computeIfAbsent(str(lookup(r, s(group, "by"))), k -> {
                JsonObject g = new JsonObject();
                g.add(s(group, "by"), lookup(r, s(group, "by")));
                g.add(or(s(group, "as"), "rows"), new JsonArray());
                arr.add(g);
                return g.getAsJsonArray(or(s(group, "as"), "rows"));
            });
            if (group.has("number")) o.getAsJsonObject().addProperty(s(group, "number"), members.size() + 1);
            members.add(o);
        }
        JsonObject pad = obj(spec, "pad");
        if (pad != null) while (arr.size() < pad.get("to").getAsInt()) arr.add(obj(pad, "row").deepCopy());
        JsonElement out = arr;
        if (bool(spec, "single")) out = arr.size() > 0 ? arr.get(0) : JsonNull.INSTANCE;
        String key = s(spec, "key");
        if (key == null && pageInfo != null) key = "list";
        if (key != null) {
            JsonObject o = new JsonObject();
            o.add(key, out);
            if (pageInfo != null) {
                String pageKey = paging.has("pageKey") ? s(paging, "pageKey") : "page";
                if (pageKey == null || pageKey.isEmpty()) {
                    for (Map.Entry<String, JsonElement> e : pageInfo.entrySet()) o.add(e.getKey(), e.getValue());
                } else {
                    o.add(pageKey, pageInfo);
                }
                if (paging.has("totalKey")) o.addProperty(s(paging, "totalKey"), total);
            } else if (total != null) {
                o.addProperty(or(s(paging, "totalKey"), "total"), total);
            }
            out = o;
        }
        return out;
    }

    private JsonElement get(JsonObject spec, Ctx ctx) {
        List<JsonObject> rows = select(spec, ctx, false);
        if (rows.isEmpty()) throw new Fail(or(s(spec, "notFoundCode"), "error"), or(s(spec, "notFound"), "数据不存在"));
        return spec.has("pluck") ? lookup(rows.get(0), s(spec, "pluck")) : output(spec, rows.get(0), ctx, "fields");
    }

    /** op tally (see StubServer): counts the letters sent, keeps the most frequent of each group, answers that code's row. */
    private JsonElement tally(JsonObject spec, Ctx ctx) {
        Map<Character, Integer> n = new HashMap<>();
        for (char c : or(pstr(ctx, or(s(spec, "param"), "result")), "").toUpperCase().toCharArray()) n.merge(c, 1, Integer::sum);
        int top = spec.has("top") ? spec.get("top").getAsInt() : 1;
        StringBuilder code = new StringBuilder();
        JsonObject counts = new JsonObject();
        for (JsonElement g : spec.getAsJsonArray("groups")) {
            List<Character> letters = new ArrayList<>();
            for (char c : g.getAsString().toCharArray()) {
                letters.add(c);
                counts.addProperty(String.valueOf(c), n.getOrDefault(c, 0));
            }
            letters.sort((a, b) -> n.getOrDefault(b, 0) - n.getOrDefault(a, 0)); // stable: a tie keeps group order
            for (int i = 0; i < Math.min(top, letters.size()); i++) code.append(letters.get(i));
        }
        String field = or(s(spec, "match"), "type");
        JsonObject best = null;
        for (JsonObject r : select(spec, ctx, false)) {
            String t = str(lookup(r, field));
            if (code.toString().startsWith(t) && (best == null || t.length() > str(lookup(best, field)).length())) best = r;
        }
        if (best == null) throw new Fail(or(s(spec, "notFound"), "数据不存在"));
        if (spec.has("keep") && ctx.user != null) ctx.user.add(s(spec, "keep"), lookup(best, field).deepCopy());
        JsonObject out = output(spec, best, ctx, "fields");
        setPath(out, or(s(spec, "as"), "code"), new JsonPrimitive(code.toString()));
        if (spec.has("countsAs")) setPath(out, s(spec, "countsAs"), new JsonPrimitive(counts.toString()));
        return out;
    }

    private static void setPath(JsonObject o, String dotted, JsonElement v) {
        String[] parts = dotted.split("\\.");
        for (int i = 0; i < parts.length - 1; i++) {
            if (!o.has(parts[i]) || !o.get(parts[i]).isJsonObject()) o.add(parts[i], new JsonObject());
            o = o.getAsJsonObject(parts[i]);
        }
        o.add(parts[parts.length - 1], v);
    }

    private JsonElement insert(JsonObject spec, Ctx ctx) {
        String coll = s(spec, "collection");
        JsonObject row = new JsonObject();
        if (spec.has("spread")) {
            // the keys of a JSON parameter (an object or its text) are stored as sent, all but its id
            JsonElement sent = dig(param(ctx, s(spec, "spread")), new String[0], 0);
            if (sent == null || !sent.isJsonObject()) throw new Fail("缺少参数: " + s(spec, "spread"));
            for (Map.Entry<String, JsonElement> e : sent.getAsJsonObject().entrySet()) row.add(e.getKey(), e.getValue());
            row.remove("id");
        }
        JsonElement fields = spec.get("fields");
        if (fields == null) {
            for (Map.Entry<String, JsonElement> e : ctx.params.entrySet()) {
                if (e.getKey().equals("common") || e.getKey().equals("sign") || e.getKey().equals("token")) continue;
                row.add(e.getKey(), e.getValue());
            }
        } else {
            copyParams(fields, ctx, row);
        }
        JsonArray derive = arr(spec, "derive");
        if (derive != null) for (JsonElement d : derive) derive(d.getAsJsonObject(), ctx, row);
        mapValues(spec, row);
        JsonObject values = obj(spec, "values");
        if (values != null) for (Map.Entry<String, JsonElement> e : values.entrySet()) row.add(e.getKey(), value(e.getValue(), ctx));
        String owner = s(spec, "owner");
        if (owner != null) {
            if (ctx.me == null) throw new Fail("login", LOGIN_MESSAGE);
            row.add(owner, ctx.me);
        }
        String now = now();
        List<JsonObject> rows = data.computeIfAbsent(coll, k -> new ArrayList<>());
        JsonArray unique = arr(spec, "unique");
        if (unique != null) {
            for (Iterator<JsonObject> it = rows.iterator(); it.hasNext(); ) {
                JsonObject old = it.next();
                boolean same = true;
                for (JsonElement u : unique) same &= eq(old.get(u.getAsString()), row.get(u.getAsString()));
                if (same) {
                    it.remove();
                    for (Map.Entry<String, JsonElement> e : row.entrySet()) old.add(e.getKey(), e.getValue());
                    old.addProperty("updateTime", now);
                    rows.add(old);
                    return output(spec, old, ctx, "outFields");
                }
            }
        }
        if (!row.has("id")) row.addProperty("id", nextId(coll));
        // a "values" text holding "{id}" (or another "{field}" of the new row) gets its value (e.g. a link to the row's own page)
        if (values != null) for (String k : values.keySet()) {
            if (row.get(k) instanceof JsonPrimitive && row.get(k).getAsJsonPrimitive().isString()) row.addProperty(k, ROW_FIELD.matcher(str(row.get(k))).replaceAll(m -> Matcher.quoteReplacement(row.has(m.group(1)) ? str(row.get(m.group(1))) : m.group())));
        }
        row.addProperty("createTime", now);
        row.addProperty("updateTime", now);
        rows.add(row);
        return spec.has("pluck") ? lookup(row, s(spec, "pluck")) : output(spec, row, ctx, "outFields");
    }

    private JsonElement update(JsonObject spec, Ctx ctx) {
        List<JsonObject> rows = select(spec, ctx, true);
        if (rows.isEmpty()) {
            if (bool(spec, "upsert")) return insert(spec, ctx);
            throw new Fail(or(s(spec, "notFound"), "数据不存在"));
        }
        String now = now();
        for (JsonObject row : rows) {
            JsonElement fields = spec.get("fields");
            if (fields != null) copyParams(fields, ctx, row);
            JsonArray derive = arr(spec, "derive");
            if (derive != null) for (JsonElement d : derive) derive(d.getAsJsonObject(), ctx, row);
            mapValues(spec, row);
            JsonObject values = obj(spec, "values");
            if (values != null) for (Map.Entry<String, JsonElement> e : values.entrySet()) row.add(e.getKey(), value(e.getValue(), ctx));
            JsonObject inc = obj(spec, "inc");
            if (inc != null) {
                for (Map.Entry<String, JsonElement> e : inc.entrySet()) {
                    BigDecimal old = BigDecimal.ZERO;
                    try {
                        old = new BigDecimal(str(row.get(e.getKey())));
                    } catch (NumberFormatException ignored) {
                        // a missing or non-numeric field counts from 0
                    }
                    row.addProperty(e.getKey(), old.add(amount(e.getValue(), ctx)));
                }
            }
            row.addProperty("updateTime", now);
        }
        return output(spec, rows.get(0), ctx, "outFields");
    }

    /** Update's "derive": a name field from the rows of another collection that the sent ids match. */
    private void derive(JsonObject d, Ctx ctx, JsonObject row) {
        JsonElement sent = param(ctx, s(d, "param"));
        if (sent == null) return;
        List<String> names = new ArrayList<>();
        for (String id : listOf(sent.isJsonPrimitive() ? new JsonPrimitive(str(sent).replaceAll("[.;]", ",")) : sent)) {
            JsonElement key = new JsonPrimitive(id);
            if (bool(d, "yearsFromNow")) key = new JsonPrimitive(new BigDecimal(id).intValue() - LocalDateTime.now(CHINA).getYear());
            JsonObject found = first(s(d, "collection"), s(d, "match"), key);
            if (found != null) names.add(str(found.get(s(d, "field"))));
        }
        row.addProperty(s(d, "as"), String.join(or(s(d, "join"), ","), names));
    }

    private JsonElement delete(JsonObject spec, Ctx ctx) {
        List<JsonObject> rows = select(spec, ctx, true);
        if (rows.isEmpty() && !bool(spec, "quiet")) throw new Fail(or(s(spec, "notFound"), "数据不存在"));
        List<JsonObject> all = data.get(s(spec, "collection"));
        if (all != null) {
            Set<JsonObject> gone = Collections.newSetFromMap(new java.util.IdentityHashMap<>());
            gone.addAll(rows);
            all.removeIf(gone::contains);
        }
        JsonObject o = new JsonObject();
        o.addProperty("deleted", rows.size());
        return o;
    }

    private JsonElement toggle(JsonObject spec, Ctx ctx) {
        if (ctx.user == null) throw new Fail("login", LOGIN_MESSAGE);
        String coll = s(spec, "collection");
        String targetName = or(s(spec, "target"), "targetId");
        JsonElement target = param(ctx, targetName);
        if (target == null || str(target).isEmpty()) throw new Fail("缺少参数: " + targetName);
        if (bool(spec, "each") && listOf(target).size() > 1) {
            JsonElement last = null;
            List<String> targets = listOf(target);
            for (int i = 0; i < targets.size(); i++) {
                ctx.params.addProperty(targetName, targets.get(i));
                last = toggle(spec, ctx);
                // the route's "also" follows each target; the last one's runs after the route
                if (i < targets.size() - 1 && !ctx.same) also(arr(spec, "also"), ctx);
            }
            return last;
        }
        String mode = or(s(spec, "mode"), "flip");
        JsonObject mp = obj(spec, "modeParam");
        if (mp != null) {
            String v = pstr(ctx, s(mp, "param"));
            if (v != null && v.equals(s(mp, "on"))) mode = "on";
            else if (v != null && v.equals(s(mp, "off"))) mode = "off";
        }
        List<JsonObject> rows = data.computeIfAbsent(coll, k -> new ArrayList<>());
        JsonObject existing = null;
        for (JsonObject r : rows) {
            if (eq(r.get("userId"), ctx.me) && eq(r.get("targetId"), target)) existing = r;
        }
        boolean on = "on".equals(mode) || ("flip".equals(mode) && existing == null);
        ctx.same = on == (existing != null);
        if (ctx.same && spec.has("refuse")) throw new Fail(s(spec, "refuse"));
        if (on && existing == null) {
            JsonObject r = new JsonObject();
            r.addProperty("id", nextId(coll));
            r.add("userId", ctx.me);
            r.add("targetId", target);
            JsonArray extra = arr(spec, "extra");
            if (extra != null) for (JsonElement e : extra) {
                JsonElement v = param(ctx, e.getAsString());
                if (v != null) r.add(e.getAsString(), v);
            }
            r.addProperty("createTime", now());
            rows.add(r);
        } else if (!on && existing != null) {
            rows.remove(existing);
        }
        int count = 0;
        for (JsonObject r : rows) if (eq(r.get("targetId"), target)) count++;
        JsonObject o = new JsonObject();
        o.addProperty(or(s(spec, "as"), "state"), on ? 1 : 0);
        o.addProperty("count", count);
        return o;
    }

    /** Replaces all of the caller's rows in a collection by the items of a list parameter. */
    private JsonElement replace(JsonObject spec, Ctx ctx) {
        if (ctx.me == null) throw new Fail("login", LOGIN_MESSAGE);
        String coll = s(spec, "collection");
        String owner = or(s(spec, "owner"), "userId");
        String listName = or(s(spec, "list"), "list");
        JsonElement items = param(ctx, listName);
        if (items == null) throw new Fail("缺少参数: " + listName);
        if (!items.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (String x : listOf(items)) a.add(x);
            items = a;
        }
        List<JsonObject> rows = data.computeIfAbsent(coll, k -> new ArrayList<>());
        rows.removeIf(r -> eq(r.get(owner), ctx.me));
        String now = now();
        JsonArray out = new JsonArray();
        int i = 0;
        for (JsonElement item : items.getAsJsonArray()) {
            JsonObject row;
            if (item.isJsonObject()) {
                row = item.getAsJsonObject().deepCopy();
            } else {
                row = new JsonObject();
                row.add(or(s(spec, "as"), "targetId"), item);
            }
            row.addProperty("id", nextId(coll));
            row.add(owner, ctx.me);
            row.addProperty("sort", ++i);
            row.addProperty("createTime", now);
            rows.add(row);
            out.add(output(spec, row, ctx, "outFields"));
        }
        return out;
    }

    /** "valueMap" {field: {stored value: new value, "*": any other value}} on a written row. */
    private static void mapValues(JsonObject spec, JsonObject row) {
        JsonObject valueMap = obj(spec, "valueMap");
        if (valueMap == null) return;
        for (Map.Entry<String, JsonElement> e : valueMap.entrySet()) {
            JsonObject m = e.getValue().getAsJsonObject();
            JsonElement mapped = m.has(str(row.get(e.getKey()))) ? m.get(str(row.get(e.getKey()))) : row.has(e.getKey()) ? m.get("*") : null;
            if (mapped != null) row.add(e.getKey(), mapped);
        }
    }

    /** A constant from the data, with "$now", "$today", "$millis", "$me", "$user.FIELD" and "$param.NAME" resolved. */
    private static JsonElement value(JsonElement v, Ctx ctx) {
        if (v == null || !v.isJsonPrimitive() || !v.getAsJsonPrimitive().isString()) return v == null ? null : v.deepCopy();
        String t = v.getAsString();
        if (t.equals("$now")) return new JsonPrimitive(now());
        if (t.equals("$today")) return new JsonPrimitive(now().substring(0, 10));
        if (t.equals("$me")) return ctx.me;
        if (t.equals("$millis")) return new JsonPrimitive(System.currentTimeMillis());
        if (t.equals("$seconds")) return new JsonPrimitive(System.currentTimeMillis() / 1000);
        if (t.startsWith("$user.")) return ctx.user == null ? null : lookup(ctx.user, t.substring(6));
        if (t.startsWith("$param.")) return param(ctx, t.substring(7));
        return v;
    }

    private void copyParams(JsonElement fields, Ctx ctx, JsonObject row) {
        if (fields.isJsonArray()) {
            for (JsonElement f : fields.getAsJsonArray()) {
                JsonElement v = param(ctx, f.getAsString());
                if (v != null) row.add(f.getAsString(), v);
            }
        } else {
            for (Map.Entry<String, JsonElement> e : fields.getAsJsonObject().entrySet()) {
                JsonElement v = param(ctx, e.getValue().getAsString());
                if (v != null) setPath(row, e.getKey(), v);
            }
        }
    }

    // ------------------------------------------------------------------ selection

    private List<JsonObject> select(JsonObject spec, Ctx ctx, boolean forWrite) {
        List<JsonObject> all = data.get(s(spec, "collection"));
        List<JsonObject> rows = new ArrayList<>();
        if (all == null) return rows;
        JsonArray union = arr(spec, "union");
        if (union != null && !forWrite) {
            all = new ArrayList<>(all);
            for (JsonElement u : union) all.addAll(data.getOrDefault(u.getAsString(), new ArrayList<>()));
        }
        List<JsonObject> conds = new ArrayList<>();
        List<JsonElement> values = new ArrayList<>();
        JsonArray where = arr(spec, "where");
        if (where != null) {
            for (JsonElement w : where) {
                JsonObject c = w.getAsJsonObject();
                JsonElement v;
                String op = or(s(c, "op"), "eq");
                if (op.equals("inSet") || op.equals("notInSet")) {
                    v = null;
                } else if (c.has("param")) {
                    v = param(ctx, s(c, "param"));
                    if (v == null || (v.isJsonPrimitive() && v.getAsString().isEmpty())) {
                        v = c.get("default");
                        if (v == null) {
                            if (forWrite) throw new Fail("缺少参数: " + s(c, "param"));
                            if (!c.has("optional") || bool(c, "optional")) continue;
                            return rows;
                        }
                    }
                } else if (bool(c, "me")) {
                    v = ctx.me;
                    if (v == null) {
                        if (c.has("optional") && bool(c, "optional")) continue;
                        return rows;
                    }
                } else {
                    v = value(c.get("value"), ctx);
                }
                // "any": a value among the sent ones that lifts the condition (e.g. "anywhere")
                if (v != null && c.has("any") && listOf(v).contains(s(c, "any"))) continue;
                if (v != null && c.has("add")) v = plus(v, new JsonPrimitive(amount(c.get("add"), ctx)));
                conds.add(c);
                values.add(v);
            }
        }
        Map<String, Set<String>> sets = new HashMap<>();
        for (JsonObject row : all) {
            boolean ok = true;
            for (int i = 0; i < conds.size() && ok; i++) {
                ok = test(conds.get(i), values.get(i), row, ctx, sets);
            }
            if (ok) rows.add(row);
        }
        String sort = s(spec, "sort");
        if ("random".equals(sort)) Collections.shuffle(rows, RANDOM);
        else if (sort != null) rows.sort(comparator(sort));
        if (spec.has("limit")) {
            int n = spec.get("limit").getAsInt();
            if (rows.size() > n) rows = new ArrayList<>(rows.subList(0, n));
        }
        return rows;
    }

    private boolean test(JsonObject c, JsonElement v, JsonObject row, Ctx ctx, Map<String, Set<String>> sets) {
        String op = or(s(c, "op"), "eq");
        List<String> fields = new ArrayList<>();
        if (c.has("fields")) for (JsonElement f : c.getAsJsonArray("fields")) fields.add(f.getAsString());
        else fields.add(s(c, "field"));
        if (op.equals("inSet") || op.equals("notInSet")) {
            String of = pstr(ctx, s(c, "of"));
            Set<String> set = sets.computeIfAbsent(c.toString(), k -> targets(s(c, "set"), of != null ? new JsonPrimitive(of) : ctx.me, bool(c, "reverse"), obj(c, "setWhere")));
            boolean in = set.contains(str(lookup(row, fields.get(0))));
            return op.equals("inSet") == in;
        }
        for (String f : fields) {
            JsonElement rv = lookup(row, f);
            if (bool(c, "text") ? str(rv).equals(str(v)) : testOne(op, rv, v)) return true;
        }
        return false;
    }

    private static boolean testOne(String op, JsonElement rv, JsonElement v) {
        switch (op) {
            case "eq":
                return eq(rv, v);
            case "ne":
                return !eq(rv, v);
            case "contains":
                return rv != null && !rv.isJsonNull() && str(rv).toLowerCase().contains(str(v).toLowerCase());
            case "in":
                return listOf(v).contains(str(rv)) || listOf(v).stream().anyMatch(x -> eq(new JsonPrimitive(x), rv));
            case "has":
                return listOf(rv).stream().anyMatch(x -> eq(new JsonPrimitive(x), v));
            case "gt":
                return cmp(rv, v) > 0;
            case "gte":
                return cmp(rv, v) >= 0;
            case "lt":
                return cmp(rv, v) < 0;
            case "lte":
                return cmp(rv, v) <= 0;
            default:
                throw new Fail("stub route: unknown op " + op);
        }
    }

    /** The targets of a member in a membership collection (reverse: the members of a target); only rows holding "setWhere". */
    private Set<String> targets(String coll, JsonElement me, boolean reverse, JsonObject only) {
        Set<String> set = new HashSet<>();
        if (me == null) return set;
        List<JsonObject> rows = data.get(coll);
        if (rows != null) for (JsonObject r : rows) if (eq(r.get(reverse ? "targetId" : "userId"), me) && holds(r, only)) set.add(str(r.get(reverse ? "userId" : "targetId")));
        return set;
    }

    /** Whether a row has each of these field values (null: no condition). */
    private static boolean holds(JsonObject row, JsonObject only) {
        if (only != null) for (Map.Entry<String, JsonElement> e : only.entrySet()) if (!eq(row.get(e.getKey()), e.getValue())) return false;
        return true;
    }

    private static Comparator<JsonObject> comparator(String sort) {
        Comparator<JsonObject> c = null;
        for (String part : sort.split(",")) {
            String p = part.trim();
            if (p.isEmpty()) continue;
            boolean desc = p.startsWith("-");
            String f = desc || p.startsWith("+") ? p.substring(1) : p;
            Comparator<JsonObject> one = (a, b) -> cmp(lookup(a, f), lookup(b, f));
            if (desc) one = one.reversed();
            c = c == null ? one : c.thenComparing(one);
        }
        return c == null ? (a, b) -> 0 : c;
    }

    // ------------------------------------------------------------------ output

    private JsonObject output(JsonObject spec, JsonObject row, Ctx ctx, String fieldsKey) {
        JsonObject out;
        JsonElement fields = spec.has("outFields") ? spec.get("outFields") : spec.get(fieldsKey);
        if ("outFields".equals(fieldsKey) && !spec.has("outFields")) fields = null;
        if (fields == null) {
            out = row.deepCopy();
        } else if (fields.isJsonArray()) {
            out = new JsonObject();
            for (JsonElement f : fields.getAsJsonArray()) {
                JsonElement v = lookup(row, f.getAsString());
                out.add(f.getAsString(), v == null ? JsonNull.INSTANCE : v.deepCopy());
            }
        } else {
            out = new JsonObject();
            for (Map.Entry<String, JsonElement> e : fields.getAsJsonObject().entrySet()) {
                JsonElement v = lookup(row, e.getValue().getAsString());
                out.add(e.getKey(), v == null ? JsonNull.INSTANCE : v.deepCopy());
            }
        }
        // a row field "$millis" is answered as the current time (e.g. a live's "serverTime")
        for (Map.Entry<String, JsonElement> e : out.entrySet()) if (new JsonPrimitive("$millis").equals(e.getValue())) e.setValue(value(e.getValue(), ctx));
        JsonArray exclude = arr(spec, "exclude");
        if (exclude != null) for (JsonElement e : exclude) out.remove(e.getAsString());
        JsonArray seconds = arr(spec, "seconds");
        if (seconds != null) for (JsonElement e : seconds) {
            JsonElement v = out.get(e.getAsString());
            if (v != null && v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()) out.addProperty(e.getAsString(), v.getAsLong() / 1000);
        }
        JsonArray embeds = arr(spec, "embed");
        if (embeds != null) {
            for (JsonElement el : embeds) {
                JsonObject em = el.getAsJsonObject();
                if (!holds(row, obj(em, "when"))) continue;
                JsonArray found = new JsonArray();
                List<JsonObject> other = data.get(s(em, "collection"));
                JsonObject match = obj(em, "match");
                if (other != null && match != null) {
                    for (JsonObject o : other) {
                        boolean ok = true;
                        for (Map.Entry<String, JsonElement> m : match.entrySet()) {
                            ok &= eq(o.get(m.getKey()), lookup(row, m.getValue().getAsString()));
                        }
                        if (ok) found.add(output(em, o, ctx, "fields"));
                    }
                }
                if (bool(em, "flat")) {
                    if (found.size() > 0) for (Map.Entry<String, JsonElement> e : found.get(0).getAsJsonObject().entrySet()) out.add(e.getKey(), e.getValue());
                } else if (bool(em, "single")) out.add(s(em, "as"), found.size() > 0 ? found.get(0) : JsonNull.INSTANCE);
                else out.add(s(em, "as"), found);
            }
        }
        JsonObject product = obj(spec, "product");
        if (product != null) {
            for (Map.Entry<String, JsonElement> e : product.entrySet()) {
                try {
                    BigDecimal p = BigDecimal.ONE;
                    for (JsonElement f : e.getValue().getAsJsonArray()) p = p.multiply(new BigDecimal(str(out.get(f.getAsString()))));
                    out.addProperty(e.getKey(), p.stripTrailingZeros().toPlainString());
                } catch (NumberFormatException notANumber) {
                    out.add(e.getKey(), JsonNull.INSTANCE);
                }
            }
        }
        JsonArray marks = arr(spec, "mark");
        if (marks != null) {
            for (JsonElement el : marks) {
                JsonObject mk = el.getAsJsonObject();
                JsonElement key = lookup(row, or(s(mk, "key"), "id"));
                if (!holds(row, obj(mk, "when"))) continue;
                if (mk.has("route")) {
                    out.add(s(mk, "as"), run(obj(mk, "route"), ctx, false));
                } else if (mk.has("countdown")) {
                    JsonElement t = row.get(s(mk, "countdown"));
                    LocalDateTime from = t.getAsJsonPrimitive().isNumber() ? LocalDateTime.ofInstant(Instant.ofEpochMilli(t.getAsLong()), CHINA) : LocalDateTime.parse(t.getAsString(), TIME);
                    long left = ChronoUnit.SECONDS.between(LocalDateTime.now(CHINA), from.plusHours(mk.get("hours").getAsLong()));
                    if (left > 0) out.addProperty(s(mk, "as"), String.format("%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60));
                    else for (Map.Entry<String, JsonElement> e : obj(mk, "passed").entrySet()) out.add(e.getKey(), e.getValue().deepCopy());
                } else if (mk.has("count")) {
                    String by = or(s(mk, "by"), "targetId"), of = s(mk, "of");
                    int n = 0;
                    BigDecimal sum = BigDecimal.ZERO;
                    List<JsonObject> rows = data.get(s(mk, "count"));
                    if (rows != null) for (JsonObject r : rows) {
                        boolean hit = bool(mk, "list") ? Arrays.asList(str(r.get(by)).split("[,;.]")).contains(str(key)) : eq(r.get(by), key);
                        if (!hit || !holds(r, obj(mk, "setWhere")) || (of != null && cmp(r.get(of), new JsonPrimitive(0)) <= 0)) continue;
                        n++;
                        if (of != null) sum = sum.add(new BigDecimal(str(r.get(of))));
                    }
                    int v = bool(mk, "avg") ? (n == 0 ? 0 : sum.divide(BigDecimal.valueOf(n), 0, java.math.RoundingMode.HALF_UP).intValue()) : n;
                    JsonArray into = arr(mk, "into");
                    if (into == null) out.addProperty(s(mk, "as"), v);
                    else for (JsonElement f : into) {
                        if (out.get(f.getAsString()) instanceof JsonArray) for (JsonElement e : out.getAsJsonArray(f.getAsString())) {
                            if (e.isJsonObject()) e.getAsJsonObject().addProperty(s(mk, "as"), v);
                        }
                    }
                } else {
                    boolean in = targets(s(mk, "set"), ctx.me, false, obj(mk, "setWhere")).contains(str(key));
                    JsonElement on = mk.has("on") ? mk.get("on") : new JsonPrimitive(1);
                    JsonElement off = mk.has("off") ? mk.get("off") : new JsonPrimitive(0);
                    out.add(s(mk, "as"), (in ? on : off).deepCopy());
                }
            }
        }
        return out;
    }

    // ------------------------------------------------------------------ built-in handlers

    private JsonElement builtin(String op, JsonObject spec, Ctx ctx) {
        switch (op) {
            case "deviceToken": {
                String ident = pick(ctx, spec, "deviceIdentify", "deviceIdentify", "deviceId", "imei");
                JsonObject dev = ident == null ? null : first("devices", "deviceIdentify", new JsonPrimitive(ident));
                if (dev == null && ctx.deviceToken != null) dev = first("devices", "deviceToken", new JsonPrimitive(ctx.deviceToken));
                if (dev == null) {
                    dev = new JsonObject();
                    dev.addProperty("id", nextId("devices"));
                    dev.addProperty("deviceIdentify", ident == null ? "" : ident);
                    dev.addProperty("deviceToken", randomHex(16));
                    JsonObject region = defaultRegion();
                    for (String k : new String[]{"province", "provinceCode", "city", "cityCode", "studyStage"}) {
                        if (region.has(k)) dev.add(k, region.get(k));
                    }
                    dev.addProperty("createTime", now());
                    data.computeIfAbsent("devices", k -> new ArrayList<>()).add(dev);
                }
                return output(spec, deviceInfo(dev), ctx, "fields");
            }
            case "smsSend": {
                String mobile = pick(ctx, spec, "mobile", "mobile", "phone", "telphone", "tel", "account");
                if (mobile == null || !mobile.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
                String code = String.format("%06d", RANDOM.nextInt(1000000));
                String callback = randomHex(12);
                smsCodes.put(mobile, code);
                smsCallbacks.put(mobile, callback);
                // No text message is sent, unlike a real SMS service. The code is only kept in
                // smsCodes and printed to the server console, so a tester reads it from the log.
                System.out.println("[stub-server] SMS code for " + mobile + ": " + code);
                JsonObject o = new JsonObject();
                o.addProperty("smsCodeCallback", callback);
                o.addProperty("mobile", mobile);
                return output(spec, o, ctx, "fields");
            }
            case "smsLogin": {
                String mobile = checkCode(spec, ctx);
                JsonObject user = first("users", "mobile", new JsonPrimitive(mobile));
                if (user == null) user = newUser(mobile, ctx, spec);
                return login(spec, ctx, user);
            }
            case "smsCheck": {
                // a check that leaves the code valid for the call that uses it (bind, reset)
                String mobile = checkCode(spec, ctx, false);
                JsonObject user = first("users", "mobile", new JsonPrimitive(mobile));
                if (user == null && bool(spec, "create")) user = newUser(mobile, ctx, spec);
                JsonObject o = user == null ? new JsonObject() : user.deepCopy();
                if (user == null) o.addProperty("mobile", mobile);
                return output(spec, o, ctx, "fields");
            }
            case "passwordLogin": {
                String account = pick(ctx, spec, "mobile", "mobile", "phone", "telphone", "account", "username", "userName", "tel");
                String pwd = pick(ctx, spec, "password", "password", "pwd", "passWord");
                JsonObject user = account == null ? null : first("users", "mobile", new JsonPrimitive(account));
                if (user == null && account != null) user = first("users", "account", new JsonPrimitive(account));
                if (user == null || pwd == null || !samePassword(str(user.get("password")), pwd)) {
                    throw new Fail(or(s(spec, "failMessage"), "账号或密码错误"));
                }
                return login(spec, ctx, user);
            }
            case "oneKeyLogin": {
                for (String n : new String[]{"processId", "authCode"}) {
                    if (pick(ctx, spec, n, n) == null) throw new Fail("一键登录失败，请使用验证码登录");
                }
                String sdkToken = pick(ctx, spec, "sdkToken", "sdkToken", "token", "accessToken");
                if (sdkToken == null) {
                    throw new Fail("一键登录失败，请使用验证码登录");
                }
                // the carrier's token carries the number: "<number>-<uuid>"
                String mobile = or(pick(ctx, spec, "mobile", "mobile", "phone"), sdkToken.split("-")[0]);
                if (!mobile.matches("1\\d{10}")) throw new Fail("一键登录失败，请使用验证码登录");
                JsonObject user = first("users", "mobile", new JsonPrimitive(mobile));
                if (user == null) user = newUser(mobile, ctx, spec);
                return login(spec, ctx, user);
            }
            case "register": {
                String mobile = checkCode(spec, ctx);
                if (first("users", "mobile", new JsonPrimitive(mobile)) != null) throw new Fail("该手机号已注册");
                String pwd = pick(ctx, spec, "password", "password", "pwd", "passWord");
                if (pwd == null) throw new Fail("请输入密码");
                JsonObject user = newUser(mobile, ctx, spec);
                user.addProperty("password", pwd);
                return login(spec, ctx, user);
            }
            case "resetPassword": {
                String mobile = pick(ctx, spec, "mobile", "mobile", "phone", "telphone", "tel", "account");
                if (mobile == null || first("users", "mobile", new JsonPrimitive(mobile)) == null) {
                    throw new Fail("该手机号未注册");
                }
                checkCode(spec, ctx);
                String pwd = pick(ctx, spec, "password", "password", "newPassword", "pwd", "passWord");
                if (pwd == null) throw new Fail("请输入密码");
                JsonObject user = first("users", "mobile", new JsonPrimitive(mobile));
                user.addProperty("password", pwd);
                user.addProperty("updateTime", now());
                JsonObject o = new JsonObject();
                o.addProperty("mobile", mobile);
                return output(spec, o, ctx, "fields");
            }
            case "changePassword": {
                if (ctx.user == null) throw new Fail("login", LOGIN_MESSAGE);
                String old = pick(ctx, spec, "oldPassword", "oldPassword", "old_password", "oldPwd", "old_pwd");
                String pwd = pick(ctx, spec, "password", "newPassword", "new_password", "newPwd", "password", "pwd");
                if (old == null || !samePassword(str(ctx.user.get("password")), old)) throw new Fail("原密码错误");
                if (pwd == null) throw new Fail("请输入新密码");
                ctx.user.addProperty("password", pwd);
                JsonObject o = new JsonObject();
                o.add("id", ctx.user.get("id"));
                return output(spec, o, ctx, "fields");
            }
            case "thirdLogin": {
                JsonObject bind = thirdAccount(spec, ctx);
                if (bind == null) throw new Fail("2", "未绑定手机号");
                JsonObject user = first("users", "id", bind.get("userId"));
                if (user == null) throw new Fail("2", "未绑定手机号");
                return login(spec, ctx, user);
            }
            case "bindPhone": {
                String platform = pick(ctx, spec, "platform", "platform", "plat", "type", "loginType");
                String openId = pick(ctx, spec, "openId", "openId", "openid", "open_id", "unionid", "unionId");
                if (platform == null || openId == null) throw new Fail("缺少第三方账号信息");
                String mobile = checkCode(spec, ctx);
                JsonObject user = first("users", "mobile", new JsonPrimitive(mobile));
                if (user == null) {
                    user = newUser(mobile, ctx, spec);
                    String nick = pick(ctx, spec, "nickName", "nickName", "nickname", "nick_name");
                    if (nick != null) user.addProperty("nickName", nick);
                }
                JsonObject old = thirdAccount(spec, ctx);
                List<JsonObject> binds = data.computeIfAbsent("thirdAccounts", k -> new ArrayList<>());
                if (old != null) binds.remove(old);
                JsonObject b = new JsonObject();
                b.addProperty("id", nextId("thirdAccounts"));
                b.addProperty("platform", platform);
                b.addProperty("openId", openId);
                b.add("userId", user.get("id"));
                b.addProperty("createTime", now());
                binds.add(b);
                return login(spec, ctx, user);
            }
            case "logout": {
                if (ctx.token != null) {
                    List<JsonObject> sessions = data.get("sessions");
                    if (sessions != null) sessions.removeIf(r -> ctx.token.equals(str(r.get("token"))));
                }
                JsonObject dev = ctx.deviceToken == null ? null : first("devices", "deviceToken", new JsonPrimitive(ctx.deviceToken));
                if (dev == null) {
                    dev = defaultRegion().deepCopy();
                    dev.addProperty("deviceToken", ctx.deviceToken == null ? "" : ctx.deviceToken);
                }
                return output(spec, deviceInfo(dev), ctx, "fields");
            }
            case "me": {
                if (ctx.user == null) throw new Fail("login", LOGIN_MESSAGE);
                JsonObject u = ctx.user.deepCopy();
                u.remove("password");
                u.add("userId", ctx.user.get("id"));
                return output(spec, u, ctx, "fields");
            }
            case "pay": {
                if (ctx.user == null) throw new Fail("login", LOGIN_MESSAGE);
                // No payment channel is contacted, unlike a real payment flow. The order is only
                // stored in memory with paid false and status unpaid, and that row, or the route's
                // chosen fields of it, is answered.
                JsonObject order = new JsonObject();
                int id = nextId("orders");
                order.addProperty("id", id);
                order.addProperty("orderNo", "SO" + LocalDateTime.now(CHINA).format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + id);
                order.add("userId", ctx.me);
                for (String n : new String[]{"goodsId", "goods_id", "amount", "price", "channel", "payType", "subject"}) {
                    JsonElement v = param(ctx, n);
                    if (v != null) order.add(n, v);
                }
                JsonElement store = spec.get("store");
                if (store != null) copyParams(store, ctx, order);
                order.addProperty("paid", false);
                order.addProperty("status", "unpaid");
                order.addProperty("createTime", now());
                data.computeIfAbsent("orders", k -> new ArrayList<>()).add(order);
                return output(spec, order, ctx, "fields");
            }
            case "upgrade":
                return output(spec, upgrade(ctx), ctx, "fields");
            default:
                throw new Fail("stub route: unknown op " + op);
        }
    }

    private JsonObject upgrade(Ctx ctx) {
        String channel = pstr(ctx, "common.partnerChannel");
        if (channel == null) channel = pstr(ctx, "channel");
        JsonObject latest = null;
        List<JsonObject> rows = data.get("appVersions");
        if (rows != null) {
            for (JsonObject r : rows) {
                String rc = str(r.get("channel"));
                if (!rc.isEmpty() && channel != null && !rc.equals(channel)) continue;
                if (latest == null || cmp(r.get("versionCode"), latest.get("versionCode")) > 0) latest = r;
            }
        }
        JsonObject o = new JsonObject();
        if (latest == null) {
            o.addProperty("versionCode", 0);
            o.addProperty("versionName", "");
            o.addProperty("hasUpdate", false);
            o.addProperty("hasForceUpdate", false);
            o.addProperty("hasPolicy", false);
            o.addProperty("updateContent", "");
            return o;
        }
        String code = pstr(ctx, "versionCode");
        if (code == null) code = pstr(ctx, "version_code");
        String name = pstr(ctx, "versionName");
        if (name == null) name = pstr(ctx, "common.partnerVersion");
        boolean has;
        if (code != null) has = cmp(latest.get("versionCode"), new JsonPrimitive(code)) > 0;
        else if (name != null) has = compareVersions(str(latest.get("versionName")), name) > 0;
        else has = false;
        o.add("versionCode", latest.get("versionCode"));
        o.add("versionName", latest.get("versionName"));
        o.addProperty("hasUpdate", has);
        o.addProperty("hasForceUpdate", has && bool(latest, "force"));
        o.addProperty("hasPolicy", bool(latest, "hasPolicy"));
        o.addProperty("updateContent", str(latest.get("updateContent")));
        String url = str(latest.get("downloadUrl"));
        o.addProperty("downOssPolicy", url);
        o.addProperty("channelDownUrl", url);
        o.addProperty("downloadUrl", url);
        o.add("apkSize", latest.has("apkSize") ? latest.get("apkSize") : new JsonPrimitive(0));
        o.addProperty("apkMd5", str(latest.get("apkMd5")));
        return o;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parseIntOr(x[i]) : 0, q = i < y.length ? parseIntOr(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int parseIntOr(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private JsonObject thirdAccount(JsonObject spec, Ctx ctx) {
        String platform = pick(ctx, spec, "platform", "platform", "plat", "type", "loginType");
        String openId = pick(ctx, spec, "openId", "openId", "openid", "open_id", "unionid", "unionId");
        if (openId == null) throw new Fail("缺少第三方账号信息");
        List<JsonObject> rows = data.get("thirdAccounts");
        if (rows != null) {
            for (JsonObject r : rows) {
                if (eq(r.get("openId"), new JsonPrimitive(openId)) && (platform == null || eq(r.get("platform"), new JsonPrimitive(platform)))) return r;
            }
        }
        return null;
    }

    /** Checks mobile + SMS code (+ callback when sent); consumes the code; returns the mobile. */
    private String checkCode(JsonObject spec, Ctx ctx) {
        return checkCode(spec, ctx, true);
    }

    /** As above; consume false leaves the code valid (op smsCheck). */
    private String checkCode(JsonObject spec, Ctx ctx, boolean consume) {
        String mobile = pick(ctx, spec, "mobile", "mobile", "phone", "telphone", "tel", "account");
        if (mobile == null || !mobile.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        String code = pick(ctx, spec, "smsCode", "smsCode", "code", "verifyCode", "vcode", "sms_code", "checkCode");
        String expected = smsCodes.get(mobile);
        if (code == null || expected == null || !expected.equals(code)) throw new Fail("验证码错误");
        String cb = pick(ctx, spec, "smsCodeCallback", "smsCodeCallback");
        if (cb != null && !cb.equals(smsCallbacks.get(mobile))) throw new Fail("验证码错误");
        if (!consume) return mobile;
        smsCodes.remove(mobile);
        smsCallbacks.remove(mobile);
        return mobile;
    }

    private JsonObject newUser(String mobile, Ctx ctx, JsonObject spec) {
        JsonObject u = new JsonObject();
        int id = nextId("users");
        u.addProperty("id", id);
        u.addProperty("accountId", id);
        u.addProperty("mobile", mobile);
        u.addProperty("password", "");
        u.addProperty("nickName", "用户" + mobile.substring(mobile.length() - 4));
        u.addProperty("avatar", "{base}img/avatar" + id + ".png");
        u.addProperty("gender", "");
        JsonObject dev = ctx.deviceToken == null ? null : first("devices", "deviceToken", new JsonPrimitive(ctx.deviceToken));
        JsonObject region = dev != null ? dev : defaultRegion();
        for (String k : new String[]{"province", "provinceCode", "city", "cityCode", "studyStage"}) {
            if (region.has(k)) u.add(k, region.get(k));
        }
        JsonElement store = spec.get("store");
        if (store != null) copyParams(store, ctx, u);
        u.addProperty("createTime", now());
        data.computeIfAbsent("users", k -> new ArrayList<>()).add(u);
        return u;
    }

    private JsonElement login(JsonObject spec, Ctx ctx, JsonObject user) {
        String token = randomHex(16);
        JsonObject session = new JsonObject();
        session.addProperty("token", token);
        session.add("userId", user.get("id"));
        session.addProperty("deviceToken", ctx.deviceToken == null ? "" : ctx.deviceToken);
        session.addProperty("createTime", now());
        data.computeIfAbsent("sessions", k -> new ArrayList<>()).add(session);
        user.addProperty("lastLoginTime", now());
        JsonObject u = user.deepCopy();
        u.remove("password");
        u.add("userId", user.get("id"));
        if (!u.has("accountId")) u.add("accountId", user.get("id"));
        u.addProperty("token", token);
        u.addProperty("deviceToken", ctx.deviceToken == null ? "" : ctx.deviceToken);
        JsonObject o = u.deepCopy();
        o.add("user", u);
        return output(spec, o, ctx, "fields");
    }

    private JsonObject deviceInfo(JsonObject dev) {
        JsonObject o = new JsonObject();
        o.add("deviceToken", dev.get("deviceToken"));
        for (String k : new String[]{"province", "provinceCode", "city", "cityCode", "studyStage"}) {
            o.add(k, dev.has(k) ? dev.get(k) : JsonNull.INSTANCE);
        }
        return o;
    }

    private JsonObject defaultRegion() {
        List<JsonObject> rows = data.get("regions");
        if (rows == null || rows.isEmpty()) return new JsonObject();
        for (JsonObject r : rows) if (bool(r, "default")) return r;
        return rows.get(0);
    }

    private static boolean samePassword(String stored, String given) {
        if (stored.isEmpty()) return false;
        return stored.equals(given) || md5(stored).equalsIgnoreCase(given);
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** First non-empty parameter among the route's own name for it ("params") and the candidates. */
    private String pick(Ctx ctx, JsonObject spec, String role, String... names) {
        JsonObject own = obj(spec, "params");
        if (own != null && own.has(role)) {
            String v = pstr(ctx, own.get(role).getAsString());
            if (v != null) return v;
        }
        for (String n : names) {
            String v = pstr(ctx, n);
            if (v != null) return v;
        }
        return null;
    }

    // ------------------------------------------------------------------ small helpers

    private JsonObject first(String coll, String field, JsonElement v) {
        if (v == null) return null;
        List<JsonObject> rows = data.get(coll);
        if (rows == null) return null;
        for (JsonObject r : rows) if (eq(r.get(field), v)) return r;
        return null;
    }

    private int nextId(String coll) {
        long max = 0;
        List<JsonObject> rows = data.get(coll);
        if (rows != null) {
            for (JsonObject r : rows) {
                try {
                    max = Math.max(max, new BigDecimal(str(r.get("id"))).longValue());
                } catch (RuntimeException ignored) {
                    // a non-numeric id does not count
                }
            }
        }
        return (int) max + 1;
    }

    private static String now() {
        return LocalDateTime.now(CHINA).format(TIME);
    }

    private static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    static JsonElement lookup(JsonObject o, String dotted) {
        if (o == null || dotted == null) return null;
        JsonElement cur = o;
        for (String part : dotted.split("\\.")) {
            if (cur == null || !cur.isJsonObject()) return null;
            cur = cur.getAsJsonObject().get(part);
        }
        return cur;
    }

    private static JsonElement param(Ctx ctx, String name) {
        if (name == null) return null;
        JsonElement v = ctx.params.get(name);
        if (v == null) v = lookup(ctx.params, name);
        if (v == null && name.contains(".")) v = dig(ctx.params, name.split("\\."), 0);
        return v == null || v.isJsonNull() ? null : v;
    }

    /** Walks a dotted path into JSON text ("fill_condition" sent as a string) and over lists (each item's field). */
    private static JsonElement dig(JsonElement cur, String[] path, int i) {
        if (cur != null && cur.isJsonPrimitive() && (i < path.length || path.length == 0)) {
            try {
                cur = JsonParser.parseString(cur.getAsString());
            } catch (RuntimeException notJson) {
                return null;
            }
        }
        if (i == path.length || cur == null || cur.isJsonNull()) return cur;
        if (cur.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : cur.getAsJsonArray()) {
                JsonElement x = dig(e, path, i);
                if (x != null && !x.isJsonNull()) out.add(x);
            }
            return out;
        }
        return cur.isJsonObject() ? dig(cur.getAsJsonObject().get(path[i]), path, i + 1) : null;
    }

    /** An amount of "inc" or of a condition's "add": a number, "$param.NAME" or "-$param.NAME" (taken off); absent: 0. */
    private static BigDecimal amount(JsonElement a, Ctx ctx) {
        String t = a.isJsonPrimitive() ? a.getAsString() : "";
        boolean minus = t.startsWith("-$");
        String v = str(value(minus ? new JsonPrimitive(t.substring(1)) : a, ctx));
        BigDecimal by = v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v);
        return minus ? by.negate() : by;
    }

    /** A number parameter plus an amount ("add" of a condition). */
    private static JsonElement plus(JsonElement v, JsonElement add) {
        try {
            return new JsonPrimitive(new BigDecimal(str(v)).add(new BigDecimal(str(add))));
        } catch (NumberFormatException e) {
            throw new Fail("参数错误: " + str(v));
        }
    }

    /** A parameter as a trimmed non-empty string, or null. */
    private static String pstr(Ctx ctx, String name) {
        JsonElement v = param(ctx, name);
        if (v == null) return null;
        String s = str(v).trim();
        return s.isEmpty() ? null : s;
    }

    private static int intParam(Ctx ctx, String name, int def) {
        String v = pstr(ctx, name);
        if (v == null) return def;
        try {
            return new BigDecimal(v).intValue();
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Text form of a value: numbers without a trailing ".0", null as "". */
    static String str(JsonElement e) {
        if (e == null || e.isJsonNull()) return "";
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isNumber()) {
                try {
                    BigDecimal d = new BigDecimal(p.getAsString()).stripTrailingZeros();
                    return d.scale() <= 0 ? d.toBigInteger().toString() : d.toPlainString();
                } catch (NumberFormatException ex) {
                    return p.getAsString();
                }
            }
            return p.getAsString();
        }
        return e.toString();
    }

    static boolean eq(JsonElement a, JsonElement b) {
        if (a == null || a.isJsonNull() || b == null || b.isJsonNull()) {
            return (a == null || a.isJsonNull()) && (b == null || b.isJsonNull());
        }
        String x = str(a), y = str(b);
        if (x.equals(y)) return true;
        try {
            return new BigDecimal(x).compareTo(new BigDecimal(y)) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    static int cmp(JsonElement a, JsonElement b) {
        boolean an = a == null || a.isJsonNull(), bn = b == null || b.isJsonNull();
        if (an || bn) return an == bn ? 0 : an ? -1 : 1;
        String x = str(a), y = str(b);
        try {
            return new BigDecimal(x).compareTo(new BigDecimal(y));
        } catch (NumberFormatException e) {
            return x.compareTo(y);
        }
    }

    private static List<String> listOf(JsonElement v) {
        List<String> l = new ArrayList<>();
        if (v == null || v.isJsonNull()) return l;
        if (v.isJsonArray()) {
            for (JsonElement e : v.getAsJsonArray()) l.add(str(e));
        } else {
            for (String s : str(v).split(",")) if (!s.trim().isEmpty()) l.add(s.trim());
        }
        return l;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static boolean bool(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return false;
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        String v = p.getAsString();
        return v.equals("1") || v.equalsIgnoreCase("true");
    }

    static JsonObject obj(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : null;
    }

    private static String or(String a, String b) {
        return a != null ? a : b;
    }
}
