/*
 * Answers every request under /api.php/ by decoding the url-encoded form body and running
 * answer(), a switch on the path, under the server's own lock. The result-page context takes the
 * same lock, so no two answers touch the in-memory maps and lists at once. Each reply is built by
 * ok() or fail() and always goes out with HTTP status 200, so a failure shows only as code 400
 * inside the JSON. An unknown path gets a failing reply that names it.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the app's backend, the api.php server, which can't be had. It answers the
 * endpoints that the controllers call on 127.0.0.1, in the reply shape the screens parse:
 * {"code":200,"msg":...,"data":...}. Its answers come from the request and from its data file,
 * stubs/server/data.json; the accounts that register and what later requests store are kept in
 * memory while it runs. sms/send stands in for the SMS gateway too. It also serves the
 * 高中选科测评 result page that the result screen loads (RESULT_PAGE).
 */
public class ApiServer implements HttpHandler {
    final JSONObject data;
    /** The accounts by phone; each holds the fields of the login reply and its password. */
    final Map<String, JSONObject> users = new LinkedHashMap<>();
    /** The last code sent to each phone. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** Each user's favourite videos, as uid/mid/cid. */
    final Set<String> favourites = new HashSet<>();
    /** Per-user sets of ids, by name and uid (see userSet). */
    final Map<String, Set<String>> userSets = new HashMap<>();
    /** Each user's simulated subject choice. */
    final Map<String, JSONObject> simulations = new HashMap<>();
    /** Each user's assessment results, and the answers and MBTI types they gave. */
    final Map<String, List<JSONObject>> assessments = new HashMap<>();
    final Map<String, String> answers = new HashMap<>();
    final Map<String, String> mbtiTypes = new HashMap<>();
    /** The question-bank and homework answers (records) and the wrong answers (the error book). */
    final List<JSONObject> records = new ArrayList<>();
    final List<JSONObject> errorBook = new ArrayList<>();
    /** The watch-time reports (statistics/video), as sent. */
    public final List<JSONObject> watchRecords = new ArrayList<>();
    /** Where the 高中选科测评 result page of a user id is served (cepingjieguoActivity type 1). */
    static final String RESULT_PAGE = "/sxzdapi.php/ceping/xuankeresinfo/";
    private final Random random = new Random();
    private HttpServer http;

    public ApiServer() throws IOException {
        data = JSON.parseObject(Files.readString(new File("stubs/server/data.json").toPath()), Feature.OrderedField);
    }

    /** Starts a server on the port (0: any free one) and points the app at it (sxzd.server). */
    public static ApiServer start(int port) throws IOException {
        ApiServer server = new ApiServer();
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/api.php/", server);
        server.http.createContext(RESULT_PAGE, exchange -> {
            String page;
            synchronized (server) {
                page = server.xuankeResultPage(exchange.getRequestURI().getPath().substring(RESULT_PAGE.length()));
            }
            send(exchange, "text/html", page);
        });
        server.http.start();
        System.setProperty("sxzd.server", "http://127.0.0.1:" + server.http.getAddress().getPort());
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String path = exchange.getRequestURI().getPath().substring("/api.php/".length());
        JSONObject reply;
        synchronized (this) {
            reply = answer(path, form);
        }
        send(exchange, "application/json", reply.toJSONString());
    }

    static void send(HttpExchange exchange, String type, String body) throws IOException {
        byte[] out = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        OutputStream os = exchange.getResponseBody();
        os.write(out);
        os.close();
    }

    /** The page of the user's latest 高中选科测评 result, as ceping/xuankescore stored it. */
    String xuankeResultPage(String uid) {
        JSONObject latest = null;
        for (JSONObject result : results(uid)) {
            latest = result.getString("type").equals("1") ? result : latest;
        }
        if (latest == null) {
            return "<html><body><p>您还没有进行过高中选科测评</p></body></html>";
        }
        StringBuilder page = new StringBuilder("<html><body><h3>高中选科测评结果</h3><p>推荐选科：" + latest.getString("result") + "</p><ul>");
        for (Map.Entry<String, Object> point : latest.getJSONObject("points").entrySet()) {
            page.append("<li>").append(point.getKey()).append("：").append(point.getValue()).append("分</li>");
        }
        return page.append("</ul></body></html>").toString();
    }

    JSONObject answer(String path, Map<String, String> p) {
        switch (path) {
            case "sms/send": {
                // The code reaches no phone here. It is printed to standard output and kept in
                // smsCodes, and user/zhuce and user/forgetpwd accept only that last code, then
                // drop it.
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(p.get("phone"), code);
                System.out.println("SMS to " + p.get("phone") + ": " + code);
                return ok("已发送");
            }
            case "user/zhuce": {
                String phone = p.get("telphone");
                if (users.containsKey(phone)) {
                    return fail("该手机号已注册");
                }
                if (p.get("code") == null || !p.get("code").equals(smsCodes.get(phone))) {
                    return fail("验证码错误");
                }
                smsCodes.remove(phone);
                JSONObject user = (JSONObject) data.getJSONObject("newUser").clone();
                user.put("id", users.size() + 1);
                user.put("username", phone);
                user.put("telphone", phone);
                user.put("totime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                user.put("password", p.get("password"));
                users.put(phone, user);
                return ok("注册成功");
            }
            case "user/login": {
                JSONObject user = users.get(p.get("username"));
                if (user == null || !user.getString("password").equals(p.get("password"))) {
                    return fail("账号或密码错误");
                }
                user.put("ssocode", UUID.randomUUID().toString());
                JSONObject login = (JSONObject) user.clone();
                login.remove("password");
                return ok(login);
            }
            case "user/check_user_ssocode": {
                JSONObject user = userById(p.get("uid"));
                return user == null ? fail("用户不存在") : ok(user.getString("ssocode"));
            }
            case "user/forgetpwd": {
                JSONObject user = users.get(p.get("phone"));
                if (user == null) {
                    return fail("该手机号未注册");
                }
                if (p.get("code") == null || !p.get("code").equals(smsCodes.get(p.get("phone")))) {
                    return fail("验证码错误");
                }
                if (!p.get("passwordnew").equals(p.get("passwordnew1"))) {
                    return fail("两次密码不一致");
                }
                smsCodes.remove(p.get("phone"));
                user.put("password", p.get("passwordnew"));
                return ok("修改成功");
            }
            case "user/pagedetail": {
                JSONObject page = data.getJSONObject("pages").getJSONObject(p.get("code"));
                return page == null ? fail("页面不存在") : ok(page);
            }
            case "course/lists":
                return ok(page(select("courses", null, "subject", p.get("gz_subjects"), "grade", p.get("grade"), "cateid", p.get("cateid")), p));
            case "course/packlist": {
                JSONObject course = find("courses", p.get("id"));
                return course == null ? fail("课程不存在") : ok(new JSONObject().fluentPut("title", course.get("title")).fluentPut("rows", course.get("videos")));
            }
            case "course/video":
                for (JSONObject course : table("courses")) {
                    for (Object video : course.getJSONArray("videos")) {
                        if (((JSONObject) video).getString("vid").equals(p.get("vid"))) {
                            return ok(video);
                        }
                    }
                }
                return fail("视频不存在");
            case "xueba/lists":
                return ok(page(select("xueba", p.get("kw"), "mid", p.get("mid"), "types", p.get("types")), p));
            case "xueyi/lists":
                return ok(page(select("xueyi", p.get("kw"), "types", p.get("types")), p));
            case "collegecast/vlist":
                return ok(page(select("collegecast", p.get("keyword")), p));
            case "collegecast/detail":
                return detail("collegecast", p.get("cid"), "videos");
            case "college/xcvideo":
                JSONArray volist = new JSONArray();
                for (JSONObject cast : select("collegecast", null, "school", p.get("schoolname"))) {
                    volist.addAll(cast.getJSONArray("videos"));
                }
                return ok(new JSONObject().fluentPut("volist", volist));
            case "coursewill/lists":
                return ok(page(select("shengya", null), p));
            case "coursewill/detail": {
                JSONObject course = find("shengya", p.get("id"));
                return course == null ? fail("课程不存在") : ok(new JSONObject().fluentPut("vlist", course.get("videos")));
            }
            case "coursewill/zhiyuan":
                return ok(page(select("zhiyuan", null, "themeid", p.get("themeid")), p));
            case "baokao/lists":
                return ok(page(select("baokao", p.get("kw")), p));
            case "xueba/voinfo":
                return detail("xueba", p.get("id"), null);
            case "xueyi/voinfo":
                return detail("xueyi", p.get("id"), null);
            case "coursewill/zydetail":
                return detail("zhiyuan", p.get("vid"), null);
            case "baokao/voinfo":
                return detail("baokao", p.get("id"), null);
            case "sthome/is_video_collect":
                return ok(favourites.contains(p.get("uid") + "/" + p.get("mid") + "/" + p.get("cid")) ? "1" : "0");
            case "sthome/video_collect_edit": {
                String key = p.get("uid") + "/" + p.get("mid") + "/" + p.get("cid");
                return ok(favourites.remove(key) ? "2" : favourites.add(key) ? "1" : "0");
            }
            case "statistics/video":
                watchRecords.add(new JSONObject(new HashMap<String, Object>(p)));
                return ok("");
            case "article/lists":
                return ok(page(select("articles", null, "cateid", p.get("cateid")), p));
            case "article/hot": {
                List<JSONObject> rows = table("articles");
                rows.sort((a, b) -> b.getIntValue("hits") - a.getIntValue("hits"));
                return ok(new JSONObject().fluentPut("rows", rows.subList(0, Math.min(Integer.parseInt(p.get("num")), rows.size()))));
            }
            case "article/detail": {
                JSONObject article = find("articles", p.get("id"));
                if (article == null) {
                    return fail("文章不存在");
                }
                article.put("hits", article.getIntValue("hits") + 1);
                return ok(article);
            }
            case "article/gkbaikeone":
                return ok(table("gkbaike"));
            case "article/gkbaiketwo":
                return detail("gkbaike", p.get("id"), "entries");
            case "article/gkbaikedetail":
                for (JSONObject category : table("gkbaike")) {
                    for (Object entry : category.getJSONArray("entries")) {
                        if (((JSONObject) entry).getString("id").equals(p.get("id"))) {
                            return ok(entry);
                        }
                    }
                }
                return fail("内容不存在");
            case "user/page_one":
                return ok(table("help"));
            case "user/page_two":
                for (JSONObject category : table("help")) {
                    if (category.getString("cate_id").equals(p.get("cate_id"))) {
                        return ok(category.get("topics"));
                    }
                }
                return fail("分类不存在");
            case "user/kefu": {
                JSONObject kefu = data.getJSONObject("kefu");
                return ok(kefu.containsKey(p.get("provincename")) ? kefu.get(p.get("provincename")) : kefu.get("默认"));
            }
            case "exam/lists":
                return ok(page(select("exams", null, "cateid", p.get("cateid"), "subject", p.get("gz_subjects"), "grade", p.get("gz_grades")), p));
            case "college/lists":
            case "college/maplists": {
                List<JSONObject> rows = new ArrayList<>();
                for (JSONObject college : table("colleges")) {
                    boolean match = college.getString("school").contains(p.get("keyword"))
                            && college.getString("stype").contains(p.get("stype"))
                            && isArt(p.get("mo"), college.getString("mo"));
                    for (String field : new String[]{"bzke", "bxtype", "yxtype", "lishu", "provinceid"}) {
                        match &= isAll(p.get(field)) || p.get(field).equals(college.getString(field));
                    }
                    if (match) {
                        rows.add(withFollow(college, p.get("uid")));
                    }
                }
                return ok(page(rows, p).fluentPut("gztotal", follows(p.get("uid")).size()));
            }
            case "college/collectlists": {
                List<JSONObject> rows = new ArrayList<>();
                for (String id : follows(p.get("uid"))) {
                    rows.add(withFollow(find("colleges", id), p.get("uid")));
                }
                return ok(page(rows, p));
            }
            case "college/collectadd":
                follows(p.get("uid")).add(p.get("id"));
                return ok(follows(p.get("uid")).size());
            case "college/collectdelete":
                follows(p.get("uid")).remove(p.get("id"));
                return ok(follows(p.get("uid")).size());
            case "college/info": {
                JSONObject college = find("colleges", p.get("id"));
                return college == null ? fail("院校不存在") : ok(withFollow(college, p.get("uid")));
            }
            case "college/detail":
                return collegeByName(p.get("schoolname"), "brochures");
            case "college/recommend":
                return collegeByName(p.get("schoolname"), "recommend");
            case "college/map": {
                JSONObject reply = collegeByName(p.get("schoolname"), "vrurl");
                return reply.getIntValue("code") == 200 ? ok(new JSONObject().fluentPut("url", reply.get("data"))) : reply;
            }
            case "college/zcdetail":
                for (JSONObject college : table("colleges")) {
                    for (Object brochure : college.getJSONArray("brochures")) {
                        if (((JSONObject) brochure).getString("id").equals(p.get("id"))) {
                            return ok(brochure);
                        }
                    }
                }
                return fail("简章不存在");
            case "college/sfenshu":
            case "college/zsjihua": {
                JSONObject college = find("colleges", p.get("id"));
                if (college == null) {
                    return fail("院校不存在");
                }
                // The provinces with data, the user's own first; oid picks one of them.
                List<String> provinces = new ArrayList<>(college.getJSONObject("scores").keySet());
                if (provinces.remove(p.get("provincename"))) {
                    provinces.add(0, p.get("provincename"));
                }
                String province = provinces.get(Integer.parseInt(p.get("oid")));
                JSONArray all = new JSONArray();
                for (String name : provinces) {
                    all.add(new JSONObject().fluentPut("school", name));
                }
                JSONObject reply = new JSONObject().fluentPut("all_school", all);
                if (path.equals("college/zsjihua")) {
                    return ok(reply.fluentPut("jihua", college.getJSONObject("plans").getJSONObject(province).fluentPut("year", "2026")));
                }
                StringBuilder html = new StringBuilder("<table><tr><th>年份</th><th>批次</th><th>最低分</th></tr>");
                for (Object score : college.getJSONObject("scores").getJSONArray(province)) {
                    JSONArray row = (JSONArray) score;
                    html.append("<tr><td>").append(row.get(0)).append("</td><td>").append(row.get(1)).append("</td><td>").append(row.get(2)).append("</td></tr>");
                }
                return ok(reply.fluentPut("tdfen", "<p>" + province + "</p>" + html + "</table>"));
            }
            case "college/ranking": {
                List<JSONObject> rows = new ArrayList<>();
                if (p.get("mid").equals("7")) {
                    for (JSONObject major : table("majorSalaries")) {
                        if (major.getString("name").contains(p.get("keyword")) && (isAll(p.get("onetype")) || p.get("onetype").equals(major.getString("onetype")))) {
                            rows.add(major);
                        }
                    }
                    return ok(page(rows, p));
                }
                JSONArray ranking = data.getJSONObject("rankings").getJSONObject(p.get("mid")).getJSONArray("rows");
                for (int i = 0; i < ranking.size(); i++) {
                    JSONObject college = (JSONObject) select("colleges", null, "school", ranking.getJSONObject(i).getString("school")).get(0).clone();
                    if (college.getString("school").contains(p.get("keyword")) && (isAll(p.get("yxtype")) || p.get("yxtype").equals(college.getString("yxtype")))
                            && (isAll(p.get("provinceid")) || p.get("provinceid").equals(college.getString("provinceid")))) {
                        rows.add(college.fluentPut("rank", String.valueOf(i + 1)).fluentPut("score", ranking.getJSONObject(i).get("score")));
                    }
                }
                return ok(page(rows, p));
            }
            case "pinggu/xueke":
                return ok(table("disciplines"));
            case "pinggu/pinggulist": {
                JSONObject evaluation = data.getJSONObject("evaluations").getJSONObject(p.get("id"));
                if (evaluation == null) {
                    return fail("学科不存在");
                }
                JSONArray info = new JSONArray();
                for (Map.Entry<String, Object> grade : evaluation.getJSONObject("grades").entrySet()) {
                    info.add(new JSONObject().fluentPut("grade", grade.getKey()).fluentPut("schools", String.join("、", ((JSONArray) grade.getValue()).toJavaList(String.class))));
                }
                return ok(new JSONObject().fluentPut("pinggu", new JSONObject().fluentPut("code", p.get("id")).fluentPut("info", evaluation.get("info"))).fluentPut("pinggu_info", info));
            }
            case "pinggu/schoolpinggulist": {
                JSONArray rows = new JSONArray();
                for (JSONObject category : table("disciplines")) {
                    for (Object discipline : category.getJSONArray("list")) {
                        String code = ((JSONObject) discipline).getString("id");
                        for (Map.Entry<String, Object> grade : data.getJSONObject("evaluations").getJSONObject(code).getJSONObject("grades").entrySet()) {
                            if (((JSONArray) grade.getValue()).contains(p.get("school"))) {
                                rows.add(new JSONObject().fluentPut("code", code).fluentPut("name", ((JSONObject) discipline).get("name")).fluentPut("grade", grade.getKey()));
                            }
                        }
                    }
                }
                return ok(rows);
            }
            case "professions/onetype":
                return ok(select("majorCategories", null, "mid", p.get("mid")));
            case "professions/othertype":
                return detail("majorCategories", p.get("id"), "groups");
            case "professions/zhuanyeinfo": {
                JSONObject major = data.getJSONObject("majorInfo").getJSONObject(p.get("id"));
                if (major == null) {
                    return fail("专业不存在");
                }
                switch (p.get("mid")) {
                    case "1":
                        return ok(new JSONObject().fluentPut("jieshao", major.get("jieshao")));
                    case "2":
                        return ok(new JSONObject().fluentPut("url", major.get("url")));
                    case "4":
                        return ok(major.get("evaluation"));
                    default:
                        return ok(new JSONObject().fluentPut("code", major.get("code")).fluentPut("xuewei", major.get("xuewei")).fluentPut("xuezhi", major.get("xuezhi")));
                }
            }
            case "professions/college": {
                List<JSONObject> rows = new ArrayList<>();
                for (Object school : data.getJSONObject("majorInfo").getJSONObject(p.get("id")).getJSONArray("colleges")) {
                    JSONObject college = select("colleges", null, "school", (String) school).get(0);
                    rows.add(new JSONObject().fluentPut("school", school).fluentPut("provincename", college.get("provincename")).fluentPut("level", college.get("stype")));
                }
                return ok(page(rows, p));
            }
            case "careers/volist":
                return ok(page(select("careerVideos", null, "mid", p.get("mid"), "cate_name", p.get("cate_name")), p));
            case "careers/voinfo":
                return detail("careerVideos", p.get("id"), null);
            case "careers/recommend": {
                JSONArray rows = new JSONArray();
                for (JSONObject video : select("careerVideos", null, "cate_name", p.get("cate_name"))) {
                    if (!video.getString("id").equals(p.get("id")) && rows.size() < Integer.parseInt(p.get("limit"))) {
                        rows.add(video);
                    }
                }
                return ok(rows);
            }
            case "careers/cate1":
                return ok(table("treasury"));
            case "careers/cate2":
                for (JSONObject category : table("treasury")) {
                    if (category.getString("cate_id").equals(p.get("id"))) {
                        return ok(new JSONObject().fluentPut("rows", category.get("items")));
                    }
                }
                return fail("分类不存在");
            case "careers/lists":
                for (JSONObject category : table("treasury")) {
                    for (Object item : category.getJSONArray("items")) {
                        if (((JSONObject) item).getString("id").equals(p.get("id"))) {
                            return ok(item);
                        }
                    }
                }
                return fail("内容不存在");
            case "score/yfydlist":
                return ok(select("yfyd", null, "province", p.get("provincename"), "year", p.get("year")));
            case "score/sfsx":
                return ok(select("batchLines", null, "province", p.get("provincename")));
            case "score/yfyddetail": {
                JSONObject yfyd = find("yfyd", p.get("id"));
                if (yfyd == null) {
                    return fail("内容不存在");
                }
                StringBuilder html = new StringBuilder("<h3>" + yfyd.getString("title") + "</h3><table><tr><th>分数</th><th>累计人数</th></tr>");
                for (Object row : yfyd.getJSONArray("rows")) {
                    html.append("<tr><td>").append(((JSONArray) row).get(0)).append("</td><td>").append(((JSONArray) row).get(1)).append("</td></tr>");
                }
                return ok(new JSONObject().fluentPut("content", html + "</table>"));
            }
            case "score/yfydwc": {
                JSONArray rows = new JSONArray();
                for (JSONObject yfyd : select("yfyd", null, "province", p.get("provincename"), "subject", p.get("subject"))) {
                    int[] rank = rank(yfyd, Integer.parseInt(p.get("fenshu")));
                    rows.add(new JSONObject().fluentPut("year", yfyd.get("year")).fluentPut("fenshu", p.get("fenshu"))
                            .fluentPut("weici", String.valueOf(rank[0])).fluentPut("renshu", String.valueOf(rank[1])));
                }
                return ok(rows);
            }
            case "score/find_year":
            case "score/find_jihua": {
                JSONArray years = new JSONArray();
                for (JSONObject admission : table("admissions")) {
                    if (!years.contains(admission.get("year"))) {
                        years.add(admission.get("year"));
                    }
                }
                return ok(years);
            }
            case "score/find_pici": {
                JSONArray batches = new JSONArray();
                for (JSONObject admission : select("admissions", null, "year", p.get("year"), "juniorcollege", p.get("juniorcollege"))) {
                    if (!batches.contains(admission.get("batch"))) {
                        batches.add(admission.get("batch"));
                    }
                }
                return ok(batches);
            }
            case "score/getschoollist": {
                JSONArray schools = new JSONArray();
                for (JSONObject admission : admissions(p, p.get("year"))) {
                    JSONObject school = new JSONObject().fluentPut("id", admission.get("cid")).fluentPut("name", admission.get("cname")).fluentPut("provinceid", admission.get("provinceid"));
                    if (!schools.contains(school) && (isAll(p.get("location_provinceid")) || p.get("location_provinceid").equals(admission.getString("provinceid")))) {
                        schools.add(school);
                    }
                }
                return ok(schools);
            }
            case "score/getprofessionlist": {
                JSONArray majors = new JSONArray();
                for (JSONObject admission : admissions(p, p.get("year"))) {
                    for (Object major : admission.getJSONArray("majors")) {
                        JSONObject row = new JSONObject().fluentPut("id", ((JSONObject) major).get("name")).fluentPut("name", ((JSONObject) major).get("name"));
                        if (admission.getString("cid").equals(p.get("schoolid")) && !majors.contains(row)) {
                            majors.add(row);
                        }
                    }
                }
                return ok(majors);
            }
            case "score/searchbyscore":
                return ok(page(searchByScore(p), p));
            case "score/searchbyrecommend": {
                List<JSONObject> rows = new ArrayList<>();
                for (JSONObject admission : admissions(p, p.get("year"))) {
                    int tdf = admission.getIntValue("tdf");
                    if (tdf >= Integer.parseInt(p.get("lowscore")) && tdf <= Integer.parseInt(p.get("hignscore"))) {
                        rows.add(college(admission, p));
                    }
                }
                return ok(page(rows, p));
            }
            case "score/scorechange": {
                int score = Integer.parseInt(p.get("num"));
                JSONObject table = latestTable(p.get("provincename"), p.get("subject"));
                return ok(new JSONObject().fluentPut("score", String.valueOf(score)).fluentPut("num", table == null ? "" : String.valueOf(rank(table, score)[0]))
                        .fluentPut("high", String.valueOf(score + 20)).fluentPut("low", String.valueOf(score - 20)));
            }
            case "score/collectadd": {
                Set<String> saved = userSet("volunteers", p.get("uid"));
                return ok(saved.remove(p.get("id")) ? "2" : saved.add(p.get("id")) ? "1" : "");
            }
            case "score/collectdelete":
                userSet("volunteers", p.get("uid")).remove(p.get("id"));
                return ok("删除成功");
            case "score/collectlists": {
                List<JSONObject> rows = new ArrayList<>();
                for (String id : userSet("volunteers", p.get("uid"))) {
                    for (JSONObject admission : table("admissions")) {
                        for (JSONObject major : majors(admission, null)) {
                            if (major.getString("id").equals(id)) {
                                rows.add(major);
                            }
                        }
                    }
                }
                return ok(page(rows, p));
            }
            case "common/getcitylist": {
                JSONArray cities = data.getJSONObject("cities").getJSONArray(p.get("location_provinceid"));
                return ok(cities == null ? new JSONArray() : cities);
            }
            case "innovation_new/getschooll":
            case "innovation_new/getprofession": {
                boolean schools = path.endsWith("getschooll");
                JSONArray rows = new JSONArray();
                for (JSONObject major : select("xuankeMajors", null, "year", p.get("year"))) {
                    String key = schools ? "schoolname" : "professionname";
                    JSONObject row = new JSONObject().fluentPut(key, major.get(key));
                    if ((schools ? major.getString("province").equals(p.get("provincename")) : major.getString("schoolname").equals(p.get("schoolname"))) && !rows.contains(row)) {
                        rows.add(row);
                    }
                }
                return ok(rows);
            }
            case "innovation_new/subadd":
                for (JSONObject major : select("xuankeMajors", null, "year", p.get("year"), "schoolname", p.get("schoolname"), "professionname", p.get("professionname"))) {
                    userSet("subs", p.get("uid")).add(major.getString("id"));
                    return ok("添加成功");
                }
                return fail("专业不存在");
            case "innovation_new/sublists":
                return ok(new JSONObject().fluentPut("rows", xuankeRows(userSet("subs", p.get("uid")), p.get("uid"), p.get("year"))));
            case "innovation_new/collectlists":
                return ok(page(xuankeRows(userSet("xkCollects", p.get("uid")), p.get("uid"), null), p));
            case "innovation_new/collectadd":
                userSet("xkCollects", p.get("uid")).add(p.get("id"));
                return ok("收藏成功");
            case "innovation_new/collectdelete":
                userSet("xkCollects", p.get("uid")).remove(p.get("id"));
                return ok("删除成功");
            case "innovation_new/searchbysubject":
            case "innovation_new/searchbyprofessionname":
            case "innovation_new/searchbyschoolname":
            case "innovation_new/searchbyintelligent": {
                List<String> chosen = p.containsKey("kemu") ? Arrays.asList(decode(p.get("kemu")).split("/")) : null;
                List<String> ids = new ArrayList<>();
                for (JSONObject major : select("xuankeMajors", null, "year", p.get("year"), "province", p.get("provincecode"),
                        "level", p.containsKey("kemu") ? p.get("yuanxiaoleixing") : p.get("juniorcollege"))) {
                    String req = major.getString("xuanke");
                    boolean match;
                    switch (path.substring("innovation_new/searchby".length())) {
                        case "subject":
                            match = req.equals("不限") || chosen.containsAll(Arrays.asList(req.split("/")));
                            break;
                        case "professionname":
                            match = major.getString("professionname").contains(p.get("professionname"));
                            break;
                        case "schoolname":
                            match = major.getString("schoolname").equals(p.get("schoolname"));
                            break;
                        default:
                            String field = p.get("searchtype").equals("1") ? "schoolname" : p.get("searchtype").equals("2") ? "schoolcode" : "professionname";
                            match = major.getString(field).contains(p.get("keyword"));
                    }
                    if (match) {
                        ids.add(major.getString("id"));
                    }
                }
                return ok(page(xuankeRows(ids, p.get("uid"), null), p));
            }
            case "innovation_new/innovationmonisub":
                simulations.put(p.get("uid"), new JSONObject().fluentPut("name", decode(p.get("subs"))).fluentPut("schoolname", p.get("schoolname")));
                return ok("提交成功");
            case "innovation_new/isinnomoni":
                return simulations.containsKey(p.get("uid")) ? ok("1") : fail("还没有模拟选科");
            case "innovation_new/innousermoni": {
                JSONObject moni = simulations.get(p.get("uid"));
                if (moni == null) {
                    return fail("还没有模拟选科");
                }
                JSONArray zuhe = new JSONArray();
                for (JSONObject combination : table("combinations")) {
                    if (zuhe.isEmpty() && (combination.getString("zuhe").equals(moni.getString("name")) || combination.getString("zuhe").equals("*"))) {
                        zuhe.add(combination);
                    }
                }
                return ok(new JSONObject().fluentPut("mymoni", moni).fluentPut("zuhe", zuhe));
            }
            case "ceping/xuankequestion":
                return ok(data.getJSONObject("xuankeQuestions").get(p.get("mid")));
            case "ceping/hld":
            case "ceping/mbti":
                return ok(table(path.substring("ceping/".length())));
            case "ceping/xuankeoxqupdate":
            case "ceping/xuankezyqxupdate":
                answers.put(p.get("uid") + "/" + path, p.get("xuanke"));
                return ok("保存成功");
            case "ceping/xuanke_num":
            case "ceping/hld_is_cp": {
                String type = path.equals("ceping/xuanke_num") ? "1" : "2";
                int count = 0;
                for (JSONObject result : results(p.get("uid"))) {
                    count += result.getString("type").equals(type) ? 1 : 0;
                }
                return ok(String.valueOf(count));
            }
            case "ceping/xuankescore": {
                // Each subject's question: A likes it (3), B is neutral (2), C doesn't (1). The
                // result takes the better of 物理 and 历史, then the two best of the others.
                List<JSONObject> questions = data.getJSONObject("xuankeQuestions").getJSONArray("1").toJavaList(JSONObject.class);
                String[] given = p.get("str").split(",");
                Map<String, Integer> points = new LinkedHashMap<>();
                for (int i = 0; i < questions.size(); i++) {
                    points.put(questions.get(i).getString("subject"), 'D' - given[i].charAt(0));
                }
                String first = points.get("物理") >= points.get("历史") ? "物理" : "历史";
                List<String> others = new ArrayList<>(List.of("化学", "生物", "思想政治", "地理"));
                others.sort((a, b) -> points.get(b) - points.get(a));
                String xuanke = first + "+" + others.get(0) + "+" + others.get(1);
                results(p.get("uid")).add(new JSONObject().fluentPut("type", "1").fluentPut("title", "高中选科测评").fluentPut("result", xuanke).fluentPut("points", points));
                return ok(new JSONObject().fluentPut("xuanke", xuanke).fluentPut("points", points));
            }
            case "ceping/hldupdate": {
                // Holland: the three types with the most "A" answers, in the order of the questions.
                List<JSONObject> questions = table("hld");
                String[] given = p.get("hld").split(",");
                Map<String, Integer> points = new LinkedHashMap<>();
                for (int i = 0; i < questions.size(); i++) {
                    points.merge(questions.get(i).getString("type"), given[i].equals("A") ? 1 : 0, Integer::sum);
                }
                List<String> types = new ArrayList<>(points.keySet());
                types.sort((a, b) -> points.get(b) - points.get(a));
                String code = String.join("", types.subList(0, 3));
                results(p.get("uid")).add(new JSONObject().fluentPut("type", "2").fluentPut("title", "专业取向测评").fluentPut("result", code));
                return ok(code);
            }
            case "ceping/mbtiupdate": {
                StringBuilder type = new StringBuilder();
                List<JSONObject> questions = table("mbti");
                String[] given = p.get("mbti").split(",");
                for (int i = 0; i < questions.size(); i++) {
                    type.append(questions.get(i).getString("pair").charAt(given[i].equals("A") ? 0 : 1));
                }
                mbtiTypes.put(p.get("uid"), type.toString());
                return ok(type.toString());
            }
            case "ceping/hldresult": {
                JSONObject last = null;
                for (JSONObject result : results(p.get("uid"))) {
                    last = result.getString("type").equals("2") ? result : last;
                }
                if (last == null) {
                    return fail("还没有测评结果");
                }
                StringBuilder info = new StringBuilder("<h3>霍兰德职业兴趣：" + last.getString("result") + "</h3><p>");
                for (char type : last.getString("result").toCharArray()) {
                    info.append(data.getJSONObject("hldTypes").getString(String.valueOf(type))).append(' ');
                }
                return ok(new JSONObject().fluentPut("info", info + "</p><h3>MBTI性格类型：" + mbtiTypes.getOrDefault(p.get("uid"), "") + "</h3>"));
            }
            case "ceping/xuankeres":
                return ok(results(p.get("uid")));
            case "expert/lists":
                return ok(page(table("experts"), p));
            case "tiku/type2":
                return ok(table("tikuSubjects"));
            case "tiku/type3": {
                JSONObject subject = find("tikuSubjects", p.get("id"));
                if (subject == null) {
                    return fail("分类不存在");
                }
                JSONArray brother = new JSONArray();
                for (JSONObject other : table("tikuSubjects")) {
                    brother.add(new JSONObject().fluentPut("id", other.get("id")).fluentPut("name", other.get("name")));
                }
                return ok(new JSONObject().fluentPut("lists", subject.get("lists")).fluentPut("brother", brother));
            }
            case "tiku/examti": {
                JSONArray rows = new JSONArray();
                for (JSONObject question : select("questions", null, "tyid", p.get("tyid"), "nycd", p.get("nycd"))) {
                    if (rows.size() < 5) {
                        rows.add(((JSONObject) question.clone()).fluentPut("tpid_1", subjectOf(p.get("tyid"))).fluentPut("tpid_2", p.get("tyid"))
                                .fluentPut("tpid_3", p.get("nycd")).fluentPut("tpid_4", "0").fluentPut("tpid_5", "0"));
                    }
                }
                return ok(rows);
            }
            case "tiku/make_answer":
            case "sthome/tikumakeanswer": {
                boolean homework = path.startsWith("sthome");
                String[] ids = p.get(homework ? "tid" : "id").split(homework ? ";" : "\\|", -1);
                String[] given = p.get("answer").split(homework ? ";" : "\\|", -1);
                JSONArray flags = new JSONArray();
                int right = 0;
                for (int i = 0; i < ids.length; i++) {
                    boolean ok = find("questions", ids[i]).getString("answer").equals(given[i]);
                    right += ok ? 1 : 0;
                    flags.add(ok ? "1" : "0");
                    if (!ok) {
                        errorBook.add(new JSONObject().fluentPut("id", "e" + (errorBook.size() + 1)).fluentPut("uid", p.get("uid")).fluentPut("tid", ids[i]).fluentPut("myanswer", given[i]));
                    }
                }
                JSONObject record = new JSONObject().fluentPut("id", "r" + (records.size() + 1)).fluentPut("uid", p.get("uid"))
                        .fluentPut("qids", JSON.toJSON(ids)).fluentPut("answers", JSON.toJSON(given)).fluentPut("flags", flags)
                        .fluentPut("zqlv", String.valueOf(right * 100 / ids.length)).fluentPut("times", p.get("times"));
                if (homework) {
                    record.fluentPut("hwid", p.get("id"));
                } else {
                    record.fluentPut("tyid", p.get("tyid")).fluentPut("leve", p.get("leve")).fluentPut("tyname", categoryName(p.get("tyid")));
                }
                records.add(record);
                return ok(record.getString("id"));
            }
            case "tiku/examres": {
                JSONObject record = find(records, p.get("id"));
                if (record == null) {
                    return fail("记录不存在");
                }
                return ok(new JSONObject().fluentPut("res", new JSONObject().fluentPut("typeleve", record.get("leve")).fluentPut("tyid", record.get("tyid"))
                        .fluentPut("leve", record.get("leve")).fluentPut("tyname", record.get("tyname")).fluentPut("zqlv", record.get("zqlv"))
                        .fluentPut("times", record.get("times")).fluentPut("res", String.join(",", record.getJSONArray("flags").toJavaList(String.class)))));
            }
            case "tiku/examresdetail": {
                JSONObject record = find(records, p.get("id"));
                int index = Integer.parseInt(p.get("oid"));
                return record == null ? fail("记录不存在") : ok(answered(record.getJSONArray("qids").getString(index), record.getJSONArray("answers").getString(index), p.get("uid")));
            }
            case "sthome/tikutires": {
                for (int i = records.size() - 1; i >= 0; i--) {
                    JSONObject record = records.get(i);
                    int index = record.getJSONArray("qids").indexOf(p.get("id"));
                    if (record.containsKey("hwid") && record.getString("uid").equals(p.get("uid")) && index >= 0) {
                        return ok(answered(p.get("id"), record.getJSONArray("answers").getString(index), p.get("uid")));
                    }
                }
                return fail("还没有作答");
            }
            case "tiku/similarti": {
                List<JSONObject> similar = select("questions", null, "tyid", p.get("tyid"), "nycd", p.get("typeleve"));
                return similar.isEmpty() ? fail("没有相似题") : ok(similar.get(similar.size() - 1));
            }
            case "tiku/make_ti": {
                JSONObject question = find("questions", p.get("tid"));
                boolean right = question.getString("answer").equals(p.get("myanswer"));
                if (!right) {
                    errorBook.add(new JSONObject().fluentPut("id", "e" + (errorBook.size() + 1)).fluentPut("uid", p.get("uid")).fluentPut("tid", p.get("tid")).fluentPut("myanswer", p.get("myanswer")));
                }
                return ok(new JSONObject().fluentPut("isright", right ? "1" : "0").fluentPut("answer", question.get("answer")));
            }
            case "tiku/edit_collect": {
                Set<String> collected = userSet("tikuCollects", p.get("uid"));
                return ok(collected.remove(p.get("tid")) ? "2" : collected.add(p.get("tid")) ? "1" : "");
            }
            case "tiku/errorbook":
            case "tiku/collects":
            case "tiku/records": {
                List<JSONObject> rows = new ArrayList<>();
                if (path.equals("tiku/records")) {
                    for (JSONObject record : records) {
                        if (record.getString("uid").equals(p.get("uid")) && record.containsKey("tyid")) {
                            rows.add(new JSONObject().fluentPut("id", record.get("id")).fluentPut("title", record.get("tyname")).fluentPut("info", "正确率:" + record.get("zqlv") + "%  用时:" + record.get("times")));
                        }
                    }
                } else if (path.equals("tiku/collects")) {
                    for (String tid : userSet("tikuCollects", p.get("uid"))) {
                        rows.add(new JSONObject().fluentPut("id", tid).fluentPut("title", find("questions", tid).get("title")).fluentPut("info", "答案: " + find("questions", tid).get("answer")));
                    }
                } else {
                    for (JSONObject error : errorBook) {
                        if (error.getString("uid").equals(p.get("uid"))) {
                            JSONObject question = find("questions", error.getString("tid"));
                            rows.add(new JSONObject().fluentPut("id", error.get("id")).fluentPut("title", question.get("title"))
                                    .fluentPut("info", "你的答案: " + error.get("myanswer") + "  正确答案: " + question.get("answer")));
                        }
                    }
                }
                return ok(page(rows, p));
            }
            case "tiku/del_error_ti":
                errorBook.remove(find(errorBook, p.get("id")));
                return ok("删除成功");
            case "sthome/hwrecord": {
                JSONArray rows = new JSONArray();
                for (JSONObject homework : table("homework")) {
                    JSONObject record = homeworkRecord(p.get("uid"), homework.getString("id"));
                    String state = record == null ? "0" : "1";
                    if (p.get("state").isEmpty() || state.equals(p.get("state"))) {
                        rows.add(((JSONObject) homework.clone()).fluentPut("state", state).fluentPut("zql", record == null ? "" : record.get("zqlv")));
                    }
                }
                return ok(rows);
            }
            case "sthome/examdetail":
                return detail("homework", p.get("id"), null);
            case "sthome/examdown":
                return detail("homework", p.get("id"), "url");
            case "sthome/hwrecorddetail": {
                JSONObject record = homeworkRecord(p.get("uid"), p.get("id"));
                List<JSONObject> rows = new ArrayList<>();
                for (int i = 0; record != null && i < record.getJSONArray("qids").size(); i++) {
                    rows.add(answered(record.getJSONArray("qids").getString(i), record.getJSONArray("answers").getString(i), p.get("uid")));
                }
                return ok(page(rows, p));
            }
            case "sthome/tikuexam": {
                JSONObject homework = find("homework", p.get("id"));
                JSONArray rows = new JSONArray();
                for (Object qid : homework.getJSONArray("qids")) {
                    rows.add(new JSONObject().fluentPut("info", find("questions", (String) qid)).fluentPut("iscollect", userSet("tikuCollects", p.get("uid")).contains(qid) ? "1" : "0"));
                }
                return ok(new JSONObject().fluentPut("rows", rows));
            }
            case "sthome/tikuexamres": {
                JSONObject record = homeworkRecord(p.get("uid"), p.get("id"));
                if (record == null) {
                    return fail("还没有作答");
                }
                JSONArray lists = new JSONArray();
                for (int i = 0; i < record.getJSONArray("qids").size(); i++) {
                    lists.add(new JSONObject().fluentPut("id", record.getJSONArray("qids").get(i)).fluentPut("times", record.get("times")).fluentPut("isright", record.getJSONArray("flags").get(i)));
                }
                return ok(new JSONObject().fluentPut("zql", record.get("zqlv")).fluentPut("lists", lists));
            }
            case "user/wzdu": {
                int filled = 0;
                for (String field : new String[]{"subject", "sex", "grade", "classname", "provincename", "cityname", "districtname", "schoolname", "householder", "householdertel"}) {
                    filled += p.get(field) == null || p.get(field).isEmpty() ? 0 : 1;
                }
                return ok(String.valueOf(filled * 10));
            }
            case "user/edituserinfo": {
                JSONObject user = userById(p.get("uid"));
                for (String field : new String[]{"subject", "sex", "grade", "classname"}) {
                    user.put(field, p.get(field));
                }
                return ok("修改成功");
            }
            case "user/modipwd": {
                JSONObject user = userById(p.get("uid"));
                if (!user.getString("password").equals(p.get("passwordold"))) {
                    return fail("原密码错误");
                }
                if (!p.get("passwordnew").equals(p.get("passwordnew1"))) {
                    return fail("两次密码不一致");
                }
                user.put("password", p.get("passwordnew"));
                return ok("修改成功");
            }
            case "sthome/schoolclass": {
                JSONArray classes = data.getJSONObject("schoolClasses").getJSONArray(p.get("schoolid"));
                return classes == null ? fail("该学校还没有班级") : ok(classes);
            }
            case "sthome/editclass": {
                // Stands in for the head teacher too: the request to join is granted at once.
                JSONObject user = userById(p.get("uid"));
                user.put("classid", p.get("classid"));
                return ok("班主任审核中");
            }
            case "sthome/myclass": {
                JSONObject user = userById(p.get("uid"));
                for (Map.Entry<String, Object> school : data.getJSONObject("schoolClasses").entrySet()) {
                    for (Object item : (JSONArray) school.getValue()) {
                        JSONObject classroom = (JSONObject) item;
                        if (classroom.getString("id").equals(user.getString("classid"))) {
                            return ok(new JSONArray(List.of(new JSONObject().fluentPut("grade", classroom.get("grade")).fluentPut("classno", classroom.get("classname"))
                                    .fluentPut("mid", "1").fluentPut("classid", classroom.get("id")))));
                        }
                    }
                }
                return fail("未加入班级");
            }
            case "sthome/studyrank": {
                // The ranks by time watched in the class and in the school, one digit each.
                int mine = watchTime(p.get("uid"));
                int inClass = 1;
                int inSchool = 1;
                for (JSONObject user : users.values()) {
                    int time = watchTime(user.getString("id"));
                    inClass += p.get("classid").equals(user.getString("classid")) && time > mine ? 1 : 0;
                    inSchool += p.get("schoolid").equals(user.getString("schoolid")) && time > mine ? 1 : 0;
                }
                return ok(inClass + "" + inSchool);
            }
            case "common/getdistrictlist":
                return ok(data.getJSONObject("districts").getJSONArray(p.get("location_cityid")));
            case "common/getschoollist":
                return ok(new JSONObject().fluentPut("rows", select("schoollist", null, "districtid", p.get("location_districtid"))));
            case "sthome/totletimes":
                return ok(String.valueOf(watchTime(p.get("uid"))));
            case "sthome/lookrecord": {
                List<JSONObject> rows = new ArrayList<>();
                for (JSONObject record : watchRecords) {
                    if (record.getString("uid").equals(p.get("uid"))) {
                        rows.add(new JSONObject().fluentPut("title", videoTitle(record.getString("cid"))).fluentPut("info", "观看" + record.get("times") + "秒"));
                    }
                }
                return ok(page(rows, p));
            }
            case "sthome/vocollect": {
                List<JSONObject> rows = new ArrayList<>();
                for (String favourite : favourites) {
                    String[] key = favourite.split("/");
                    if (key[0].equals(p.get("uid")) && (isAll(p.get("mid")) || key[1].equals(p.get("mid")))) {
                        rows.add(new JSONObject().fluentPut("title", videoTitle(key[2])).fluentPut("info", ""));
                    }
                }
                return ok(page(rows, p));
            }
            case "user/actives":
            case "user/activesinfo":
                return fail("激活码无效，请核对后重试");
            case "apay/scodeinfo":
            case "apay/saveschoolorder":
                return fail("团购码无效，请联系学校");
            case "common/banner":
                return ok(table("banners"));
            case "xueba/tuijian": {
                List<JSONObject> rows = select("xueba", null, "mid", p.get("mid"));
                return ok(rows.subList(0, Math.min(Integer.parseInt(p.get("limit")), rows.size())));
            }
        }
        return fail("没有这个接口: " + path);
    }

    /** The seconds a user watched, from the watch-time reports. */
    int watchTime(String uid) {
        int seconds = 0;
        for (JSONObject record : watchRecords) {
            seconds += record.getString("uid").equals(uid) ? record.getIntValue("times") : 0;
        }
        return seconds;
    }

    /** The title of a video, wherever it lies in the data. */
    String videoTitle(String id) {
        JSONObject video = find("xueba", id);
        if (video != null) {
            return video.getString("title");
        }
        for (String name : new String[]{"courses", "shengya", "collegecast"}) {
            for (JSONObject row : table(name)) {
                for (Object item : row.getJSONArray("videos")) {
                    if (((JSONObject) item).getString("id").equals(id)) {
                        return ((JSONObject) item).getString("title");
                    }
                }
            }
        }
        return id;
    }

    /** The row of the list whose id is given. */
    static JSONObject find(List<JSONObject> rows, String id) {
        for (JSONObject row : rows) {
            if (row.getString("id").equals(id)) {
                return row;
            }
        }
        return null;
    }

    /** The user's latest answers to a homework. */
    JSONObject homeworkRecord(String uid, String hwid) {
        JSONObject latest = null;
        for (JSONObject record : records) {
            latest = uid.equals(record.getString("uid")) && hwid.equals(record.getString("hwid")) ? record : latest;
        }
        return latest;
    }

    /** A question with the user's answer, the right one and whether the user collected it. */
    JSONObject answered(String qid, String myanswer, String uid) {
        JSONObject question = find("questions", qid);
        return ((JSONObject) question.clone()).fluentPut("myanswer", myanswer).fluentPut("xkid", subjectOf(question.getString("tyid")))
                .fluentPut("iscollect", userSet("tikuCollects", uid).contains(qid) ? "1" : "0");
    }

    /** The subject of a question-bank category. */
    String subjectOf(String tyid) {
        for (JSONObject subject : table("tikuSubjects")) {
            if (category(subject.getJSONArray("lists"), tyid) != null) {
                return subject.getString("id");
            }
        }
        return "";
    }

    String categoryName(String tyid) {
        return category(data.getJSONArray("tikuSubjects"), tyid).getString("name");
    }

    /** A category of the question bank, searched for in the tree of categories below nodes. */
    static JSONObject category(JSONArray nodes, String id) {
        for (int i = 0; nodes != null && i < nodes.size(); i++) {
            JSONObject node = nodes.getJSONObject(i);
            JSONObject found = node.getString("id").equals(id) ? node : category(node.getJSONArray(node.containsKey("lists") ? "lists" : "info"), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A set of ids that a user keeps under the name (saved subject requirements, collections). */
    Set<String> userSet(String name, String uid) {
        return userSets.computeIfAbsent(name + "/" + uid, k -> new LinkedHashSet<>());
    }

    /** The user's assessment results, oldest first. */
    List<JSONObject> results(String uid) {
        return assessments.computeIfAbsent(uid, k -> new ArrayList<>());
    }

    /** The subject-requirement rows of the ids (of the year, where given), marked when the user collected them. */
    List<JSONObject> xuankeRows(java.util.Collection<String> ids, String uid, String year) {
        List<JSONObject> rows = new ArrayList<>();
        for (String id : ids) {
            JSONObject major = find("xuankeMajors", id);
            if (year == null || major.getString("year").equals(year)) {
                rows.add(((JSONObject) major.clone()).fluentPut("collect", userSet("xkCollects", uid).contains(id) ? "1" : "0"));
            }
        }
        return rows;
    }

    static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The admissions of the request's year (any when "0"), subject, level and batch. */
    List<JSONObject> admissions(Map<String, String> p, String year) {
        return select("admissions", null, "year", year, "subject", p.get("subject"), "juniorcollege", p.get("juniorcollege"), "batch", p.get("batch"));
    }

    /** A college row of a volunteer query, with the rank of its admission line in the user's province. */
    JSONObject college(JSONObject admission, Map<String, String> p) {
        JSONObject table = latestTable(data.getJSONObject("provinces").getString(p.get("provinceid")), admission.getString("subject"));
        return new JSONObject().fluentPut("year", admission.get("year")).fluentPut("cid", admission.get("cid")).fluentPut("cname", admission.get("cname"))
                .fluentPut("tdf", admission.get("tdf")).fluentPut("wc", table == null ? "-" : String.valueOf(rank(table, admission.getIntValue("tdf"))[0]));
    }

    /** The major rows of an admission, those whose name holds the text (all for null). */
    static List<JSONObject> majors(JSONObject admission, String name) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object item : admission.getJSONArray("majors")) {
            JSONObject major = (JSONObject) item;
            if (name == null || major.getString("name").contains(name)) {
                rows.add(new JSONObject().fluentPut("id", admission.getString("cid") + "-" + admission.get("year") + "-" + admission.get("subject") + "-" + major.get("name"))
                        .fluentPut("professionname", major.get("name")).fluentPut("cname", admission.get("cname"))
                        .fluentPut("year", admission.get("year")).fluentPut("score", major.get("score")));
            }
        }
        return rows;
    }

    /** score/searchbyscore: what each searchtype looks for among the admissions. */
    List<JSONObject> searchByScore(Map<String, String> p) {
        String type = p.get("searchtype");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject admission : admissions(p, p.get("year"))) {
            int tdf = admission.getIntValue("tdf");
            boolean school = admission.getString("cid").equals(p.get("cid"));
            boolean inYears = isAll(p.get("yearids")) || Arrays.asList(p.get("yearids").split(",")).contains(admission.getString("year"));
            switch (type) {
                case "1":
                    if (tdf <= Integer.parseInt(p.get("xxtdf"))) {
                        rows.add(college(admission, p));
                    }
                    break;
                case "2": {
                    JSONObject college = college(admission, p);
                    if (!college.getString("wc").equals("-") && college.getIntValue("wc") >= Integer.parseInt(p.get("tdfmc"))) {
                        rows.add(college);
                    }
                    break;
                }
                case "3":
                    if (tdf - admission.getIntValue("line") <= Integer.parseInt(p.get("mkx"))) {
                        rows.add(college(admission, p));
                    }
                    break;
                case "4":
                    if ((isAll(p.get("location_provinceid")) || p.get("location_provinceid").equals(admission.getString("provinceid")))
                            && (isAll(p.get("location_cityid")) || p.get("location_cityid").equals(find("colleges", admission.getString("cid")).getString("cityid")))) {
                        rows.add(college(admission, p));
                    }
                    break;
                case "5":
                case "7":
                    if (school && inYears) {
                        rows.add(college(admission, p));
                    }
                    break;
                case "6":
                    rows.addAll(majors(admission, p.get("professionname")));
                    break;
                case "8":
                    if (school && inYears) {
                        rows.addAll(majors(admission, p.get("professionname")));
                    }
                    break;
                default:
                    if (school) {
                        rows.addAll(majors(admission, null));
                    }
            }
        }
        return rows;
    }

    /** The latest one-score-one-segment table of a province and subject. */
    JSONObject latestTable(String province, String subject) {
        List<JSONObject> tables = select("yfyd", null, "province", province, "subject", subject);
        return province == null || tables.isEmpty() ? null : tables.get(0);
    }

    /** The rank of a score in a one-score-one-segment table, and the count of its segment. */
    static int[] rank(JSONObject table, int score) {
        JSONArray rows = table.getJSONArray("rows");
        for (int i = 0; i < rows.size(); i++) {
            JSONArray row = rows.getJSONArray(i);
            if (score >= row.getIntValue(0)) {
                int above = i == 0 ? 0 : rows.getJSONArray(i - 1).getIntValue(1);
                return new int[]{row.getIntValue(1), row.getIntValue(1) - above};
            }
        }
        JSONArray last = rows.getJSONArray(rows.size() - 1);
        return new int[]{last.getIntValue(1), 0};
    }

    static boolean isAll(String value) {
        return value == null || value.isEmpty() || value.equals("0");
    }

    /** mo "0" (or none) takes every college, "1" every art college, and 3 to 5 one kind of art college. */
    static boolean isArt(String mo, String collegeMo) {
        return isAll(mo) || (mo.equals("1") ? !collegeMo.equals("0") : mo.equals(collegeMo));
    }

    /** The ids of the colleges that a user follows. */
    Set<String> follows(String uid) {
        return userSet("follows", uid);
    }

    JSONObject withFollow(JSONObject college, String uid) {
        return ((JSONObject) college.clone()).fluentPut("hasfav", follows(uid).contains(college.getString("id")) ? "1" : "0");
    }

    JSONObject collegeByName(String school, String field) {
        List<JSONObject> colleges = select("colleges", null, "school", school);
        return colleges.isEmpty() ? fail("院校不存在") : ok(colleges.get(0).get(field));
    }

    List<JSONObject> table(String name) {
        return data.getJSONArray(name).toJavaList(JSONObject.class);
    }

    /** The rows of a table whose title holds the keyword and whose fields hold the values; an empty or "0" value doesn't filter. */
    List<JSONObject> select(String name, String keyword, String... fieldValues) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : table(name)) {
            boolean match = keyword == null || row.getString("title").contains(keyword);
            for (int i = 0; i < fieldValues.length; i += 2) {
                match &= isAll(fieldValues[i + 1]) || fieldValues[i + 1].equals(row.getString(fieldValues[i]));
            }
            if (match) {
                rows.add(row);
            }
        }
        return rows;
    }

    JSONObject find(String name, String id) {
        for (JSONObject row : table(name)) {
            if (row.getString("id").equals(id)) {
                return row;
            }
        }
        return null;
    }

    /** A row of a table by its id, or one field of it. */
    JSONObject detail(String name, String id, String field) {
        JSONObject row = find(name, id);
        return row == null ? fail("内容不存在") : ok(field == null ? row : row.get(field));
    }

    /** One page of rows, by the request's limit and offset, with the count of all. */
    static JSONObject page(List<JSONObject> rows, Map<String, String> p) {
        int offset = Math.min(Integer.parseInt(p.get("offset")), rows.size());
        int end = Math.min(offset + Integer.parseInt(p.get("limit")), rows.size());
        return new JSONObject().fluentPut("total", rows.size()).fluentPut("rows", rows.subList(offset, end));
    }

    JSONObject userById(String uid) {
        for (JSONObject user : users.values()) {
            if (user.getString("id").equals(uid)) {
                return user;
            }
        }
        return null;
    }

    static JSONObject ok(Object data) {
        JSONObject reply = new JSONObject();
        reply.put("code", 200);
        reply.put("msg", "成功");
        reply.put("data", data);
        return reply;
    }

    static JSONObject fail(String msg) {
        JSONObject reply = new JSONObject();
        reply.put("code", 400);
        reply.put("msg", msg);
        return reply;
    }
}
