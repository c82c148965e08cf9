package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * STAND-IN for the app's backend (the real server cannot be had). A small HTTP server on the
 * JDK's com.sun.net.httpserver, listening on 127.0.0.1 only, driven by ONE table-driven engine
 * (Engine.java) whose routes and seed data come from EVERY file stubs/server/data/*.json.
 * Nothing is a canned reply: every answer is computed from the data and the request; writes are
 * kept in memory for the life of the process and show in later reads.
 *
 * <h2>Start</h2>
 * Tests: {@code StubServer.ensureStarted()} (once per JVM, free port; sets the system property
 * "melvozo.baseUrl" to "http://127.0.0.1:PORT/" and returns it; call it before the app's
 * ServerConfig class is loaded). By hand:
 * {@code mvn -o -q test-compile exec:java -Dexec.mainClass=stubserver.StubServer -Dexec.classpathScope=test}
 * (port 8080; another port with -Dmelvozo.stub.listen=9090 — not -Dexec.args, which the pom's aapt
 * step would take as its own arguments). The app then needs -Dmelvozo.baseUrl=http://127.0.0.1:9090/.
 * Test helpers that work across Robolectric's class loaders: {@code StubServer.lastSmsCode(mobile)}
 * (the last SMS code issued for a number) and {@code StubServer.reset()} (reload the seed, drop
 * every write, session and code). The data folder is found by walking up from user.dir to
 * "stubs/server/data", or given by the system property melvozo.stub.data.
 *
 * <h2>Requests</h2>
 * Path = the URL path without the leading and trailing "/", e.g. "index/fetchOpenAd",
 * "user/loginSmsCode", "setting/upgrade". Any method. Parameters are merged from, in this order
 * (later wins): the query string, a form-encoded body, a JSON-object body (top-level keys; nested
 * objects stay objects and are reached with dotted names such as "common.accessToken"), and
 * {name} segments of the route's path. Numbers are compared as numbers, so 1, 1.0 and "1" match.
 * A dotted name also walks into a parameter sent as JSON text and over lists, taking each item's
 * field: "fill_condition.provinces.province" of fill_condition={"provinces":[{"province":"110000"},
 * ...]} is ["110000", ...].
 * <p>
 * The caller: the session token is taken from common.accessToken (the current app's
 * ParamsInterceptor), or the header token / accessToken / Authorization ("Bearer x" allowed),
 * or the parameter token / accessToken / access_token; a route may add names with "tokenParams".
 * The older screens may instead send a user id: parameter "user_id" by default, more names with
 * "userParams" (the user must exist). The device is common.deviceToken (or param deviceToken).
 * "$me" below = the logged-in user's id; when nobody is logged in it is "device:DEVICETOKEN"
 * (or null without a device token), so a device keeps its own rows until login.
 *
 * <h2>Data file format (stubs/server/data/NAME.json; // and /* *&#47; comments allowed)</h2>
 * <pre>
 * {
 *   "collections": {                    // seed rows; the same name in several files = rows joined
 *     "openAds": [ {"id": 1, "imgUrl": "{base}img/open1.png", ...}, ... ]
 *   },
 *   "defaults": { "shape": "legacy" },  // merged into every route of THIS file (route wins)
 *   "routes": {                          // path -> route; a path in two files: the later file
 *     "index/fetchOpenAd": { ... },      //   (files load in name order) wins, with a warning
 *     "news/detail/{id}": { ... },       // {name} segment = parameter "name"
 *     "api/list?type=3": { ... },        // chosen before "api/list" when parameter type is 3;
 *     "api/page?id": { ... },            //   "?NAME" alone: when NAME is sent (non-empty)
 *     "api/list?type=3&sub=1": { ... }   //   "&": all of them hold (first such key in load order)
 *   }
 * }
 * </pre>
 * Strings anywhere in answers have "{base}" replaced by the server's base URL
 * ("http://127.0.0.1:PORT/"), so seed image URLs point at the server itself. Rows should carry a
 * numeric "id" (inserts take max+1). Times are "yyyy-MM-dd HH:mm:ss" strings. A row field whose
 * value is "$millis" is answered as the current epoch milliseconds (e.g. a live's "serverTime").
 * A seed row field "$millis+3d@19:00", "$now+3d@19:00", "$today+3d" or "$year+2y" is set when the
 * seed loads (or is reset) to that time in China time: the load time moved by N years ("y"), days
 * ("d"), hours ("h") or minutes ("m"; not back past that day's 00:00), then set to the time of day
 * after "@" if given; as epoch ms, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd" or the year as a number (e.g.
 * a live's start: upcoming ones days ahead, those on air earlier today, replays days back; a gaokao
 * year: "$year+0y" this year).
 *
 * <h3>Route keys</h3>
 * <pre>
 * "comment"   free text, ignored (unknown keys are warned about at load)
 * "op"        list (default) | get | count | more | insert | update | delete | toggle | replace | parts
 *             | tally
 *             | a built-in handler (below)
 * "collection" the collection read or written
 * "union"     ["other", ...] reads also take the rows of these collections (one table kept in two)
 * "shape"     "result" (default): {"success":true,"code":"1","data":D,"message":""};
 *               errors {"success":false,"code":"0","data":null,"message":M}; lost login code "99"
 *               with message "未获取到登录态" (common.network.ResultModel)
 *             "legacy": {"CODE":1,"msg":"操作成功","data":D,"total":N}; errors {"CODE":0,"msg":M}
 *               (logic.model.ApiModel; "loginCode" sets CODE for lost login, default 0)
 *             "raw": D alone (errors: {"error":M})
 *             "html": a small HTML page of D (a row): its title (or name) and content (or summary)
 *               as for h5/COLLECTION/ID below; errors: HTTP 404 with a page of M — for the
 *               addresses the older web views load as pages
 * "dataAsString" true: D is sent as a JSON string ("data":"[{...}]") — for a String data field
 * "totalOf"   {sub-route}  legacy "total" = that sub-route's number instead of the op's row count
 *             (e.g. "op": "count" of the unread rows beside the latest row of all)
 * "answer"    constant data on success, e.g. "1" for an insert the app checks as data == "1"
 *             ("$now", "$me", "$param.NAME" as in "values")
 * "message"   success message (default "" for result, "操作成功" for legacy)
 * "errorData" legacy shape: the data of an error answer (default null), for screens that parse
 *             data on every answer, e.g. {"integral": 0} with the msg code they read
 * "auth"      "required": no logged-in user -> lost-login answer. Default: anyone.
 * "require"   ["mobile", ...] parameters that must be non-empty, else error "缺少参数: NAME"
 *             (or "requireMessage")
 * "where"     list of conditions (all must hold), each:
 *               {"field": "channelId", "param": "channelId"}     equality with a parameter;
 *                                         skipped when the parameter is absent or "" (unless
 *                                         "optional": false -> then nothing matches), "default": v
 *                                         is used instead when absent
 *               {"field": "status", "value": 1}                 equality with a constant; a
 *                                         "value" (here and in "values") may be "$now",
 *                                         "$today" ("yyyy-MM-dd"), "$millis" (epoch ms),
 *                                         "$seconds" (epoch s), "$me", "$user.FIELD" (the
 *                                         caller's users row) or "$param.NAME"
 *               {"field": "userId", "me": true}                 the caller ($me); logged out
 *                                                                and no device -> nothing matches
 *               {"fields": ["title","summary"], "param": "keyword", "op": "contains"}  any field
 *             "add": 20 adds a number to the parameter (or value) before comparing (e.g. a line
 *               up to 20 above the score: {"field": "line", "param": "score", "op": "lte",
 *               "add": 20}; or "$param.NAME" / "-$param.NAME" as in update's "inc", e.g. a balance
 *               that covers the points asked less those taken before, "add": "-$param.used");
 *               "any": "000000" lifts the condition when that value is among the
 *               sent ones (e.g. a province list holding "anywhere"); "text": true matches
 *               only the same text, not numbers of equal value (a card's password 0654321 or
 *               654321.0 is not 654321)
 *             "op": eq (default) | ne | contains (case-insensitive substring) | in (parameter or
 *               value is a list or "a,b,c"; field value is one of them) | has (field is a list or
 *               "a,b,c" holding the value) | gt | gte | lt | lte (numbers, else text order)
 *               | inSet / notInSet: {"field": "id", "op": "inSet", "set": "follows"} keeps rows
 *               whose field is (not) among the caller's targets in membership collection "follows"
 *               (rows {"userId": $me, "targetId": x}, as "toggle" writes them); "of": "student_id"
 *               takes that parameter's user instead of $me when sent (another user's lists);
 *               "reverse": true reads the set the other way: the members whose target is $me
 *               (or "of"), e.g. a user's fans in "follows"; "setWhere": {"type": "3"} counts
 *               only membership rows with those field values (also in "mark")
 * "sort"      "-weight,id"  (comma list; "-" = descending; numbers compare as numbers); "random":
 *             shuffled (e.g. a school drawn at random with "single")
 * "limit"     N  first N rows (after sort, before paging)
 * "pad"       {"to": 10, "row": {"id": 0}}  list: adds copies of row until the answer has that
 *             many (a board the app always reads as N slots, drawing id 0 as a vacant one)
 * "than"      N  with op "more": true when more than N rows match (a list's "has next" flag)
 * "valueMap"  {field: {sent value: stored value}}  with op update or insert: stores a code the app
 *             sends as the text it reads back (e.g. gender 1 -> "男"); "*" maps any other value
 * "lookup"    [{"collection": "specExperts", "where": [...], "sort": ..., "fields": {"price":
 *               "answer_price"}, "notFound": M}]  before the op (of a route or sub-route), the
 *             first row selected gives its fields (dotted allowed) as parameters under the names
 *             given (they replace sent ones); no row: error M when "notFound" is set, else nothing
 * "also"      [{sub-route}, ...]  run after the op on the same request (e.g. a praise that also
 *             counts on the question, a credit that also writes a log row); their data is dropped;
 *             one with "quiet": true that fails (e.g. its parameter is not sent) is skipped
 * "seconds"   ["create_time"]  output: these epoch-millisecond fields are answered in seconds
 * "cap"       {"max_integral": "$user.integral", "max_discount": {"value": "$user.integral", "per": 10}}
 *             lowers these fields of an object answer (fallbacks' included) to at most the value
 *             (divided by "per"; no value: 0), e.g. a deduction to what the caller's points are worth
 * "paging"    {"style": "page", "page": "page", "size": "pageSize", "defaultSize": 10,
 *               "firstPage": 1}  -> total row count goes to the legacy "total" and, when "key"
 *               is set, to data[totalKey] ("totalKey", default "total")
 *             {"style": "cursor", "cursor": "pageCallback", "size": "pageSize", "defaultSize": 10,
 *               "reset": "pageEvent", "resetValue": "0", "pageKey": "page"}
 *               -> the cursor is an opaque offset string; the answer gets
 *               data[pageKey] = {"hasNextPage": 1|0, "pageCallback": "NEXT"}; pageKey "" puts
 *               those two fields straight into the data object; a "reset" parameter equal to
 *               resetValue (or an empty cursor) starts from the top; with no "key" the rows go
 *               under "list"
 *             (parameter names shown are the defaults)
 * "fields"    output projection: ["id","title"]  or  {"outName": "rowField", ...} (renames;
 *             "rowField" may be dotted); "exclude": ["password"] drops fields
 * "embed"     [{"as": "account", "collection": "accounts", "match": {"id": "accountId"},
 *               "single": true, "fields": [...]}]  adds to each row the rows of another
 *               collection whose match-field equals this row's field (single: first or null;
 *               "flat": true puts the first one's fields into the row itself; "when":
 *               {"type": "6"} embeds only into rows with those field values)
 * "product"   {"total": ["price", "number"]} adds the product of those output fields
 * "mark"      [{"as": "isFollow", "set": "follows", "key": "id", "on": 1, "off": 0}]
 *               adds to each row whether the caller has row[key] in membership collection "set"
 *               (on/off default 1/0; nobody logged in -> off unless the device owns such rows)
 *             [{"as": "followCount", "count": "follows", "key": "id", "by": "targetId"}] adds
 *               how many rows of collection "count" have field "by" (default "targetId") equal
 *               to row[key] — e.g. fans of an account, or a user's follows with "by": "userId";
 *               "setWhere": {"item_type": "3"} counts only rows with those field values;
 *               "of": "star" counts only rows whose field star is above 0, and "avg": true
 *               answers their rounded average of it instead; "into": ["onLineProduct"] writes
 *               the value into each object of those list fields of the row instead of the row;
 *               "list": true counts the rows whose field "by" is a list holding row[key] (text
 *               such as "1,4" or ".12;.3;"), e.g. the posts of a topic
 *             [{"as": "browseArticleCount", "route": {sub-route}}] adds the data of a sub-route
 *               run for the caller (e.g. "op": "count" with the where of the list it counts)
 *             [{"as": "shengyu", "countdown": "create_time", "hours": 24, "passed": {"status": "EXPIRED_O"}}]
 *               adds the time left ("HH:mm:ss") of a window of that many hours from the row's time
 *               field (epoch ms or "yyyy-MM-dd HH:mm:ss"), on the China clock; once it has passed,
 *               the "passed" fields replace the row's instead (e.g. an unpaid order's payment window)
 *             any mark with "when": {"kind": "club"} is added only to rows with those field values
 * "group"     list: {"by": "bat", "as": "schools", "number": "no"} gathers the (projected) rows
 *             of one "by" value into {"bat": v, "schools": [...]}, in order of first appearance,
 *             numbering them 1.. in field "number" when given
 * "key"       wrap data: {"openAdList": [...]}  (list, get, count, insert, ... alike)
 * "single"    list: answer the first row (or null) instead of a list
 * "pluck"     list: answer this field's values (["a","b"]) instead of objects; get: that field's
 *             value alone (e.g. a plain text the app reads as data); insert: the new row's field
 *             alone (e.g. its id, which the app reads as data text)
 * "notFound"  get: message when no row matches (default "数据不存在"); a get with no match errs
 * "notFoundCode" get: the error code of that answer (legacy CODE / result code), e.g. -1
 * insert:     "fields": the parameters stored ["title", ...] or {"rowField": "param", ...} (a
 *             dotted rowField, e.g. "stuFile.qq", is stored nested; likewise in update);
 *             "values": {"status": 1} constants; "owner": "userId" stores $me there;
 *             "unique": ["userId","articleId"] replaces an existing row with the same values
 *             (keeps its id and createTime); id = max+1, createTime/updateTime = now.
 *             "spread": "wish_table_json" stores every key of that parameter (an object or its
 *             JSON text) as sent, all but its "id", before "fields" and "values".
 *             "derive" as in update. A "values" text holding "{id}" gets the new row's id, e.g.
 *             "share_url": "{base}h5/hbbPosts/{id}" (any "{field}" of the new row likewise).
 *             Answers the stored row (output options: outFields, exclude, embed, mark, key).
 *             NOTE: in insert/update "fields" means INPUT fields; use "outFields" for output
 *             ("outFields", when given, is the output projection of any op).
 * update:     selects rows by "where" (a param condition that is absent makes it an error, so an
 *             update never hits all rows), sets the given "fields" that are present in the
 *             request, plus "values", plus "inc": {"viewCount": 1} (adds; the amount may be
 *             "$param.NAME", or "-$param.NAME" to take it off; an absent one adds 0); updateTime = now.
 *             "derive": [{"as": "province", "param": "provinceId", "collection": "areas",
 *               "match": "code", "field": "name"}] stores the names of the rows of another
 *               collection whose "match" field equals the sent id (a list, "1,4,5" or ".1;.4;":
 *               names joined with "," or "join"; none matches: ""); "yearsFromNow": true matches the sent year
 *               less this year (e.g. a gaokao year -> 0, 1, 2).
 *             Answers the first updated row, or the "notFound" error. "upsert": true inserts
 *             when nothing matches. Profile edits: collection "users", where
 *             [{"field": "id", "me": true}], "auth": "required", "exclude": ["password"].
 * delete:     selects by "where" like update; answers {"deleted": n} (n = 0 is an error unless
 *             "quiet": true)
 * toggle:     membership collection; "target": the parameter naming the target (e.g. "liveId");
 *             "mode": "on" | "off" | "flip" (default) or "modeParam": {"param": "type",
 *             "on": "1", "off": "0"}; auth is always required. Answers
 *             {"state": 1|0, "count": members of that target} ("as" renames "state").
 *             "extra": ["type"] parameters also stored on the membership row. "each": true: a
 *             target "12,15" toggles each id (answers the last one's state). A toggle that
 *             finds the mark already as asked changes nothing and skips its "also"; with
 *             "refuse": M it is an error M instead (e.g. a second like of the same comment).
 * replace:    the caller's own list, e.g. a channel order: deletes every row of "collection"
 *             whose owner field ("owner", default "userId") is $me, then stores one row per item
 *             of the list parameter "list" (objects are stored as sent; plain values go into
 *             "as", default "targetId"), each with $me, "sort" 1..n, id and createTime.
 *             Answers the stored rows. Read them back with a list whose where has
 *             {"field": "userId", "me": true}, "sort": "sort", and "fallback" for the default.
 * list "fallback": {sub-route} answers instead when the list has no rows (e.g. default channels
 *             for a caller who never saved an order); the sub-route sets its own "key".
 * count:      number of rows matching "where" -> data is the number (or {key: n}); a route's legacy
 *             "total" is that number too (e.g. an unread count read as total)
 * parts:      "parts": {"bannerList": {sub-route}, "liveList": {sub-route}, ...} -> data is an
 *             object with each key = that sub-route's data (sub-routes take the same query keys:
 *             op list/get/count, collection, where, sort, limit, paging, fields, embed, mark,
 *             single). The total of the first paged part goes to the legacy envelope's "total".
 *             A part that is not an object is a constant ("$param.NAME" etc. as in "values").
 * tally:      scores a test from the answer letters sent in parameter "param" (default "result",
 *             e.g. "E,N,T,P,I,N"; other characters are ignored): "groups": ["EI","SN","TF","JP"]
 *             takes from each group its "top" (default 1) most frequent letters (a tie keeps the
 *             group's order) and joins them into a code ("ENTP"; ["RIASEC"] with "top": 3 ->
 *             "RIA"). Answers the row of "collection" (after "where") whose field "match"
 *             (default "type") equals the code, else the one with the longest such prefix (a row
 *             per dominant letter will do), else the "notFound" error; the code is written into
 *             the answer at "as" (default "code", dotted allowed, e.g. "result.result") and, with
 *             "countsAs", each group letter's count as a JSON string ({"R":2,"I":0,...}).
 *             "keep": "mbti" stores the answered row's "match" field on the caller's users row
 *             under that name (a later read finds it, e.g. through "lookup").
 * </pre>
 *
 * <h3>Built-in handlers ("op": name) — plain stand-ins for what cannot be a table</h3>
 * They read parameters by several common names (a route's "params": {"mobile": "telphone"}
 * adds its own name first; roles: deviceIdentify, mobile, smsCode, smsCodeCallback, password,
 * oldPassword, platform, openId, nickName, processId, authCode, sdkToken). "store":
 * ["school", ...] or {"rowField": "param"} keeps more request fields on a user made by
 * smsLogin/oneKeyLogin/register/bindPhone, or on a pay order; passwordLogin's error text can be
 * set with "failMessage". Output options (fields/outFields, exclude, embed, mark, key) apply.
 * Users live in collection "users" (id, mobile, password, nickName, ...; start.json seeds them,
 * other files may add rows or fields), sessions in "sessions" ({token, userId, deviceToken}),
 * devices in "devices", third-party bindings in "thirdAccounts" ({platform, openId, userId}).
 * <pre>
 * deviceToken   params deviceIdentify -> {"deviceToken","province","provinceCode","city",
 *               "cityCode","studyStage"} (same device -> same token; region = the row of
 *               collection "regions" with "default": true, else the first)
 * smsSend       mobile -> prints "[stub-server] SMS code for M: 123456" on stdout;
 *               answers {"smsCodeCallback": "..."}; a bad number -> "请输入正确的手机号"
 * smsLogin      mobile, smsCode (+ smsCodeCallback when sent) -> login (user made on first
 *               login); wrong or empty code -> "验证码错误"
 * smsCheck      mobile, smsCode (+ smsCodeCallback) -> the users row of that mobile (password
 *               included; project it with "fields"), or {"mobile": M} when there is none
 *               ("create": true makes the user first, without a password, as smsLogin does);
 *               the code is NOT used up, so a later bind/reset/register call can check it again;
 *               wrong or empty code -> "验证码错误"
 * passwordLogin mobile/account, password -> login; unknown or wrong -> "账号或密码错误"
 * oneKeyLogin   processId, sdkToken/token, authCode (all non-empty) -> login as the carrier
 *               number: param "mobile" if sent, else the number the token carries
 *               ("NUMBER-uuid", as the OneLogin stand-in makes it); user made on first login
 * register      mobile, smsCode, password -> new user + login; taken number -> "该手机号已注册"
 * resetPassword mobile, smsCode, password -> answers {"mobile": M}; unknown -> "该手机号未注册"
 * changePassword (auth) oldPassword, password -> answers {"id": user id}
 * thirdLogin    platform, openId -> login if bound, else error "未绑定手机号" (code "2" / CODE 2)
 * bindPhone     platform, openId, mobile, smsCode -> binds (user made if new) and logs in
 * logout        ends the caller's session; answers the device's {"deviceToken","province",...}
 * me            (auth) the caller's users row
 * pay           (auth) stores an order in "orders" (params goodsId/amount/channel...) with
 *               "paid": false, "status": "unpaid" and answers it: payment always answers unpaid
 * upgrade       XUpdate check: latest row of collection "appVersions" (highest versionCode;
 *               a row's "channel" must match common.partnerChannel/channel if set) ->
 *               AppVersionInfo {"versionCode","versionName","hasUpdate","hasForceUpdate",
 *               "hasPolicy","updateContent","downOssPolicy","channelDownUrl","downloadUrl",
 *               "apkSize","apkMd5"}; hasUpdate = latest versionCode > request "versionCode"
 *               (or latest versionName newer than "versionName"/common.partnerVersion);
 *               no version sent -> hasUpdate false
 * </pre>
 * A login answers the LoginModel shape: {"token","userId","accountId","mobile","province",
 * "provinceCode","city","cityCode","studyStage","deviceToken","nickName","avatar", ...every
 * users field except password..., "user": {the users row without password, plus "token"}};
 * the route's "fields"/"outFields" can rename for the older screens.
 *
 * <h3>Other paths</h3>
 * A multipart/form-data body (a file upload): its text parts are parameters; each file is kept
 * and served at GET upload/N-NAME, and its parameter is that address "{base}upload/N-NAME" (several
 * files under one name: the addresses joined by commas), so a route stores it as any parameter.
 * GET img/NAME.png[?w=&h=&c=RRGGBB] a solid-colour PNG (colour from the name unless c is given);
 * GET h5/ANYTHING[?title=] a small HTML page (h5/COLLECTION/ID shows that row's title/name and
 * content/summary, so an item's H5 link can be "{base}h5/articles/3"); GET download/NAME a stand-in package file (the
 * update's downloadUrl); GET _stub/routes lists routes; POST _stub/reset.
 * An unknown path answers HTTP 404 with an error envelope and prints "[stub-server] no route".
 */
public final class StubServer {
    private static final String PORT_PROP = "melvozo.stub.port";
    private static final String CODES_PROP = "melvozo.stub.smsCodes";
    private static final String RESET_PROP = "melvozo.stub.reset";

    private static HttpServer server;
    /** Files sent in multipart bodies, by their path "upload/N-NAME". */
    private static final Map<String, byte[]> UPLOADS = new ConcurrentHashMap<>();
    static volatile boolean verbose = Boolean.getBoolean("melvozo.stub.verbose");

    private StubServer() {
    }

    /** Starts the server once per JVM (all class loaders) and returns its base URL. */
    public static synchronized String ensureStarted() {
        String port = System.getProperty(PORT_PROP);
        if (port == null) {
            synchronized (System.getProperties()) {
                port = System.getProperty(PORT_PROP);
                if (port == null) {
                    port = String.valueOf(start(0));
                    System.setProperty(PORT_PROP, port);
                }
            }
        }
        String base = "http://127.0.0.1:" + port + "/";
        System.setProperty("melvozo.baseUrl", base);
        return base;
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("melvozo.stub.listen", "8080"));
        verbose = true;
        int p = start(port);
        System.setProperty(PORT_PROP, String.valueOf(p));
        System.out.println("[stub-server] listening on http://127.0.0.1:" + p + "/  (Ctrl-C stops)");
        Thread.currentThread().join();
    }

    /** The last SMS code issued for this number (works from any class loader), or null. */
    @SuppressWarnings("unchecked")
    public static String lastSmsCode(String mobile) {
        Object m = System.getProperties().get(CODES_PROP);
        return m instanceof Map ? ((Map<String, String>) m).get(mobile) : null;
    }

    /** Reloads the seed: drops all writes, sessions and codes (works from any class loader). */
    public static void reset() {
        Object r = System.getProperties().get(RESET_PROP);
        if (r instanceof Runnable) {
            ((Runnable) r).run();
        }
    }

    private static int start(int port) {
        try {
            Map<String, String> codes = new ConcurrentHashMap<>();
            System.getProperties().put(CODES_PROP, codes);
            Engine engine = new Engine(codes);
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 50);
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            });
            s.setExecutor(pool);
            s.createContext("/", ex -> handle(engine, ex));
            // started from a daemon thread, so the dispatcher thread is a daemon too and a test
            // JVM can end while the server still runs
            Thread starter = new Thread(s::start, "stub-server-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            server = s;
            int actual = s.getAddress().getPort();
            engine.setBase("http://127.0.0.1:" + actual + "/");
            System.getProperties().put(RESET_PROP, (Runnable) engine::reload);
            return actual;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("stub server could not start: " + e, e);
        }
    }

    private static void handle(Engine engine, HttpExchange ex) throws IOException {
        try {
            String rawPath = ex.getRequestURI().getRawPath();
            String path = trimSlashes(URLDecoder.decode(rawPath, "UTF-8"));
            JsonObject params = new JsonObject();
            addForm(params, ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
            if (body.length > 0) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                if (ct.contains("json") || text.startsWith("{")) {
                    try {
                        JsonElement el = JsonParser.parseString(text);
                        if (el.isJsonObject()) {
                            for (Map.Entry<String, JsonElement> e : el.getAsJsonObject().entrySet()) {
                                params.add(e.getKey(), e.getValue());
                            }
                        }
                    } catch (RuntimeException bad) {
                        addForm(params, text);
                    }
                } else if (!ct.contains("multipart")) {
                    addForm(params, text);
                } else {
                    addMultipart(params, body, String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")));
                }
            }
            if (verbose) {
                System.out.println("[stub-server] " + ex.getRequestMethod() + " /" + path + " " + params);
            }
            if (path.startsWith("img/")) {
                sendBytes(ex, 200, "image/png", Png.solid(path, params));
                return;
            }
            if (path.startsWith("h5/") || path.equals("h5")) {
                String[] seg = path.split("/");
                JsonObject row = seg.length == 3 ? engine.row(seg[1], seg[2]) : null;
                if (params.has("title")) {
                    if (row == null) row = new JsonObject();
                    row.add("title", params.get("title"));
                }
                // h5/COLLECTION/ID shows that row: title (or name) and content (or summary)
                String html = page(row == null ? new JsonObject() : row, path, path);
                sendBytes(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("upload/") && UPLOADS.containsKey(path)) {
                sendBytes(ex, 200, path.endsWith(".mp4") ? "video/mp4" : "image/jpeg", UPLOADS.get(path));
                return;
            }
            if (path.startsWith("download/")) {
                // the update's package: a stand-in file of the name asked for (no real apk exists)
                byte[] apk = ("stand-in package " + path + "\n").getBytes(StandardCharsets.UTF_8);
                sendBytes(ex, 200, "application/vnd.android.package-archive", apk);
                return;
            }
            Engine.Answer a = engine.answer(path, params, ex.getRequestHeaders());
            sendBytes(ex, a.status, a.type, a.body.getBytes(StandardCharsets.UTF_8));
        } catch (Throwable t) {
            t.printStackTrace();
            String msg = "{\"success\":false,\"code\":\"0\",\"data\":null,\"message\":\"服务器错误\"}";
            sendBytes(ex, 500, "application/json; charset=utf-8", msg.getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    static String trimSlashes(String p) {
        String s = p;
        while (s.startsWith("/")) s = s.substring(1);
        while (s.endsWith("/")) s = s.substring(0, s.length() - 1);
        return s;
    }

    /** A small HTML page of a row: title (or name) and content (or summary), else the given texts. */
    static String page(JsonObject row, String title, String text) {
        for (String k : new String[]{"title", "name", "adTitle"}) {
            if (row.has(k)) {
                title = Engine.str(row.get(k));
                break;
            }
        }
        for (String k : new String[]{"content", "summary", "intro", "description"}) {
            if (row.has(k)) {
                text = Engine.str(row.get(k));
                break;
            }
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title)
                + "</title></head><body><h3>" + esc(title) + "</h3><p>" + esc(text) + "</p></body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void addForm(JsonObject params, String q) {
        if (q == null || q.isEmpty()) return;
        for (String pair : q.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
                String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8");
                params.addProperty(k, v);
            } catch (Exception ignored) {
                // a malformed pair is left out
            }
        }
    }

    /**
     * A multipart/form-data body: a text part becomes a parameter; a file part is kept (served at
     * upload/N-NAME) and its parameter is that address, "{base}upload/N-NAME" (several files under
     * one name: their addresses joined by commas).
     */
    private static void addMultipart(JsonObject params, byte[] body, String contentType) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (!b.find()) return;
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote("--" + b.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(split < 0 ? "" : part.substring(0, split));
            if (!name.find()) continue;
            String value = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, split));
            if (file.find()) {
                String key = "upload/" + (UPLOADS.size() + 1) + "-" + file.group(1);
                UPLOADS.put(key, value.getBytes(StandardCharsets.ISO_8859_1));
                value = (params.has(name.group(1)) ? params.get(name.group(1)).getAsString() + "," : "") + "{base}" + key;
            } else {
                value = new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            }
            params.addProperty(name.group(1), value);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void sendBytes(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }
}
