/*
 * Turns numbered requests into calls against a remote HTTP API or a local user store, and reports
 * each outcome through the inherited modelChangeListener. handleMessage switches on the request
 * code and copies positional String arguments from args into a form map. It then posts that map,
 * or issues a plain GET for the cases without parameters, parses the reply into a Result1 with
 * fastjson, and fires onModelChanged with the request code plus one. Codes 3 and 5 instead go to
 * save2UserDb and aqueritUser, which pass the login pair through AESUtils on its way into and out
 * of the DbDao held in the dao field. Work runs on whichever thread calls handleMessage, and that
 * call does not return until the response or the database call has come back.
 */
package com.example.sxzd.Controller;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.db.DbDao;
import com.example.sxzd.network.AESUtils;
import com.example.sxzd.network.NetworkUtil;

import java.util.HashMap;

/**
 * Adds one piece of state to what BaseController provides: the dao field. The context and
 * modelChangeListener fields are read here but declared in the superclass. Every outcome leaves
 * this class through modelChangeListener.onModelChanged, never as a return value of handleMessage.
 */
public class LoginController extends BaseController {
    /**
     * Field initializers run after super(context) has returned, so the DbDao receives the
     * inherited context as BaseController's constructor left it. aqueritUser and save2UserDb both
     * go through this one instance, which is created once per controller.
     */
    DbDao dao = new DbDao(context);

    /**
     * Forwards the context to the superclass; the dao field above is built right after this super
     * call and before any statement in this constructor body would run.
     */
    public LoginController(Context context) {
        super(context);
    }

    /**
     * Dispatches on what, reads positional Strings from args and reports through the listener;
     * nothing is returned. The caller must pass at least as many arguments as the highest index a
     * case reads, or the array access throws before any request is made. Each argument must be a
     * String or null, because every read is cast to String.
     */
    @Override
    protected void handleMessage(int what, Object... args) {
        // Declared once because cases 1 and 3 both read username and password. Every later case
        // declares its own mapN and resultN, since all case labels share one block scope and a
        // repeated local name would not compile.
        Boolean saved;
        Result1 result;
        HashMap<String, String> map;
        String username;
        String password;

        // There is no default branch: a code not listed below falls out of the switch silently,
        // the listener is never called, and a caller waiting for the matching reply code gets
        // nothing. Every listed case reports with its own code plus one; for example, request 72
        // answers as 73.
        switch (what) {
            // Login request: args[0] and args[1] become the username and password form fields. The
            // typed map here holds the same kind of content as the raw maps in later cases.
            case 1:
                username = (String) args[0];
                password = (String) args[1];
                map = new HashMap<>();
                map.put("username", username);
                map.put("password", password);
                // The return value of doPost goes straight to fastjson and is bound to Result1.
                // onModelChanged below runs only after parsing returns, so an exception anywhere
                // in this chain skips the reply entirely.
                result = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/user/login", map), Result1.class);
                // The parsed Result1 is passed on unchanged; nothing here checks a status inside
                // it, so deciding whether the login succeeded falls to whoever listens for code 2.
                modelChangeListener.onModelChanged(2, result);
                break;
            // Stores the login pair locally without touching the network. The arguments use the
            // same order as case 1: username first, then password.
            case 3:
                username = (String) args[0];
                password = (String) args[1];
                // save2UserDb encrypts the pair and writes it through dao; its Boolean is sent as
                // the payload of code 4.
                saved = save2UserDb(username, password);
                modelChangeListener.onModelChanged(4, saved);
                break;
            // Reads no arguments. The listener for code 6 receives either a UserInfo with
            // decrypted name and pwd, or null. aqueritUser returns null both when dao yields no
            // user and when decryption throws, so a null payload does not tell those two
            // situations apart.
            case 5:
                DbDao.UserInfo user = aqueritUser();
                modelChangeListener.onModelChanged(6, user);
                break;
            // One argument, args[0], sent as id; the reply goes out as code 12.
            case 11:
                // A raw HashMap accepts any key and value type. The (String) casts are therefore
                // what make a non-String argument fail here with ClassCastException, before the
                // request is sent.
                HashMap map11 = new HashMap();
                map11.put("id",(String) args[0]);
                Result1 result11 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/article/detail", map11), Result1.class);
                modelChangeListener.onModelChanged(12, result11);
                break;
            // Same single-id shape as case 11 but against a different endpoint; only args[0] is
            // read, and any extra arguments are ignored.
            case 46:
                HashMap map46 = new HashMap();
                map46.put("id",(String) args[0]);
                Result1 result46 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/course/packlist", map46), Result1.class);
                modelChangeListener.onModelChanged(47, result46);
                break;
            // Reads one argument but files it under vid rather than id, so the server receives a
            // different field name from cases 11 and 46 even though the argument position is the
            // same.
            case 48:
                HashMap map48 = new HashMap();
                map48.put("vid",(String) args[0]);
                Result1 result48 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/course/video", map48), Result1.class);
                modelChangeListener.onModelChanged(49, result48);
                break;
            // Single id lookup answered as 53; cases 52, 68 and 80 share this shape and differ in
            // endpoint and reply code.
            case 52:
                HashMap map52 = new HashMap();
                map52.put("id",(String) args[0]);
                Result1 result52 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/xueba/voinfo", map52), Result1.class);
                modelChangeListener.onModelChanged(53, result52);
                break;
            // Posts the id to the same endpoint that case 70 uses; the two differ only in reply
            // code, 69 here, which lets a listener tell which request a reply belongs to.
            case 68:
                HashMap map68 = new HashMap();
                map68.put("id",(String) args[0]);
                Result1 result68 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/xuekenew/voinfo", map68), Result1.class);
                modelChangeListener.onModelChanged(69, result68);
                break;
            // Identical request to case 68, reported as 71 instead of 69.
            case 70:
                HashMap map70 = new HashMap();
                map70.put("id",(String) args[0]);
                Result1 result70 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/xuekenew/voinfo", map70), Result1.class);
                modelChangeListener.onModelChanged(71, result70);
                break;
            // Four arguments in order: kw, types, limit, offset. For args ("math", "1", "10", "0")
            // the form becomes kw=math, types=1, limit=10, offset=0, and the reply arrives as code
            // 73.
            case 72:
                HashMap map72 = new HashMap();
                map72.put("kw",(String) args[0]);
                map72.put("types",(String) args[1]);
                map72.put("limit",(String) args[2]);
                map72.put("offset",(String) args[3]);
                Result1 result72 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/xuekenew/lists", map72), Result1.class);
                modelChangeListener.onModelChanged(73, result72);
                break;
            // Same request as case 72, endpoint included; only the reply code, 75, differs.
            case 74:
                HashMap map74 = new HashMap();
                map74.put("kw",(String) args[0]);
                map74.put("types",(String) args[1]);
                map74.put("limit",(String) args[2]);
                map74.put("offset",(String) args[3]);
                Result1 result74 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/xuekenew/lists", map74), Result1.class);
                modelChangeListener.onModelChanged(75, result74);
                break;
            // Same four-argument layout as case 72 but against another endpoint; the reply code is
            // 77.
            case 76:
                HashMap map76 = new HashMap();
                map76.put("kw",(String) args[0]);
                map76.put("types",(String) args[1]);
                map76.put("limit",(String) args[2]);
                map76.put("offset",(String) args[3]);
                Result1 result76 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/xueyi/lists", map76), Result1.class);
                modelChangeListener.onModelChanged(77, result76);
                break;
            // Repeats case 76 exactly, with reply code 79.
            case 78:
                HashMap map78 = new HashMap();
                map78.put("kw",(String) args[0]);
                map78.put("types",(String) args[1]);
                map78.put("limit",(String) args[2]);
                map78.put("offset",(String) args[3]);
                Result1 result78 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/xueyi/lists", map78), Result1.class);
                modelChangeListener.onModelChanged(79, result78);
                break;
            // Single id lookup on the endpoint that case 82 also uses; the reply code is 81.
            case 80:
                HashMap map80 = new HashMap();
                map80.put("id",(String) args[0]);
                Result1 result80 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/xueyi/voinfo", map80), Result1.class);
                modelChangeListener.onModelChanged(81, result80);
                break;
            // Same request as case 80, answered as 83.
            case 82:
                HashMap map82 = new HashMap();
                map82.put("id",(String) args[0]);
                Result1 result82 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/xueyi/voinfo", map82), Result1.class);
                modelChangeListener.onModelChanged(83, result82);
                break;
            // Three arguments: gz_subjects, then limit, then offset. Case 88 sends the identical
            // form and replies 89 instead of 87.
            case 86:
                HashMap map86 = new HashMap();
                map86.put("gz_subjects",(String) args[0]);
                map86.put("limit",(String) args[1]);
                map86.put("offset",(String) args[2]);
                Result1 result86 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/teacher/lists", map86), Result1.class);
                modelChangeListener.onModelChanged(87, result86);
                break;
            // Mirror of case 86 with reply code 89.
            case 88:
                HashMap map88 = new HashMap();
                map88.put("gz_subjects",(String) args[0]);
                map88.put("limit",(String) args[1]);
                map88.put("offset",(String) args[2]);
                Result1 result88 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/teacher/lists", map88), Result1.class);
                modelChangeListener.onModelChanged(89, result88);
                break;
            // One id, reply 91; this endpoint is not shared with the id lookups above.
            case 90:
                HashMap map90 = new HashMap();
                map90.put("id",(String) args[0]);
                Result1 result90 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/course/teacher", map90), Result1.class);
                modelChangeListener.onModelChanged(91, result90);
                break;
            // Six arguments: gz_subjects, gz_grades, cateid, provinceid, limit, offset. Passing
            // only four would throw ArrayIndexOutOfBoundsException at args[4] after the first four
            // puts and before the post, so no code 93 would be sent.
            case 92:
                HashMap map92 = new HashMap();
                map92.put("gz_subjects",(String) args[0]);
                map92.put("gz_grades",(String) args[1]);
                map92.put("cateid",(String) args[2]);
                map92.put("provinceid",(String) args[3]);
                map92.put("limit",(String) args[4]);
                map92.put("offset",(String) args[5]);
                Result1 result92 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/exam/lists", map92), Result1.class);
                modelChangeListener.onModelChanged(93, result92);
                break;
            // Same six-field form and endpoint as case 92, reported as 95.
            case 94:
                HashMap map94 = new HashMap();
                map94.put("gz_subjects",(String) args[0]);
                map94.put("gz_grades",(String) args[1]);
                map94.put("cateid",(String) args[2]);
                map94.put("provinceid",(String) args[3]);
                map94.put("limit",(String) args[4]);
                map94.put("offset",(String) args[5]);
                Result1 result94 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/exam/lists", map94), Result1.class);
                modelChangeListener.onModelChanged(95, result94);
                break;
            // Sends its single argument as vid, like case 48, but to another endpoint; reply 107.
            case 106:
                HashMap map106 = new HashMap();
                map106.put("vid",(String) args[0]);
                Result1 result106 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/coursewill/zydetail", map106), Result1.class);
                modelChangeListener.onModelChanged(107, result106);
                break;
            // Three arguments: cateid, limit, offset; reported as 111.
            case 110:
                HashMap map110 = new HashMap();
                map110.put("cateid",(String) args[0]);
                map110.put("limit",(String) args[1]);
                map110.put("offset",(String) args[2]);
                Result1 result110 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/article/lists", map110), Result1.class);
                modelChangeListener.onModelChanged(111, result110);
                break;
            // Handled as a request code in its own right: same form and endpoint as case 110, but
            // reported as 112.
            case 111:
                HashMap map111 = new HashMap();
                map111.put("cateid",(String) args[0]);
                map111.put("limit",(String) args[1]);
                map111.put("offset",(String) args[2]);
                Result1 result111 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/article/lists", map111), Result1.class);
                modelChangeListener.onModelChanged(112, result111);
                break;
            // Five arguments: kw, mid, types, limit, offset. Compared with case 72, an extra mid
            // sits at index 1, which shifts types, limit and offset one place along.
            case 115:
                HashMap map115 = new HashMap();
                map115.put("kw",(String) args[0]);
                map115.put("mid",(String) args[1]);
                map115.put("types",(String) args[2]);
                map115.put("limit",(String) args[3]);
                map115.put("offset",(String) args[4]);
                Result1 result115 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/xueba/lists", map115), Result1.class);
                modelChangeListener.onModelChanged(116, result115);
                break;
            // Copy of case 115, reporting as 118.
            case 117:
                HashMap map117 = new HashMap();
                map117.put("kw",(String) args[0]);
                map117.put("mid",(String) args[1]);
                map117.put("types",(String) args[2]);
                map117.put("limit",(String) args[3]);
                map117.put("offset",(String) args[4]);
                Result1 result117 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/xueba/lists", map117), Result1.class);
                modelChangeListener.onModelChanged(118, result117);
                break;
            // Only limit and offset, at indexes 0 and 1; no filter field is sent. Reply 122.
            case 121:
                HashMap map121 = new HashMap();
                map121.put("limit",(String) args[0]);
                map121.put("offset",(String) args[1]);
                Result1 result121 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/coursewill/lists", map121), Result1.class);
                modelChangeListener.onModelChanged(122, result121);
                break;
            // Same two-field request as case 121, reply 124.
            case 123:
                HashMap map123 = new HashMap();
                map123.put("limit",(String) args[0]);
                map123.put("offset",(String) args[1]);
                Result1 result123 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/coursewill/lists", map123), Result1.class);
                modelChangeListener.onModelChanged(124, result123);
                break;
            // Ten arguments mapped in order to subject, sex, grade, classname, provincename,
            // cityname, districtname, schoolname, householder and householdertel. No uid is sent,
            // unlike case 127.
            case 125:
                HashMap map125 = new HashMap();
                map125.put("subject",(String) args[0]);
                map125.put("sex",(String) args[1]);
                map125.put("grade",(String) args[2]);
                map125.put("classname",(String) args[3]);
                map125.put("provincename",(String) args[4]);
                map125.put("cityname",(String) args[5]);
                map125.put("districtname",(String) args[6]);
                map125.put("schoolname",(String) args[7]);
                map125.put("householder",(String) args[8]);
                map125.put("householdertel",(String) args[9]);
                Result1 result125 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/user/wzdu", map125), Result1.class);
                modelChangeListener.onModelChanged(126, result125);
                break;
            // Five arguments beginning with uid, followed by subject, sex, grade and classname in
            // the same relative order case 125 uses; reply 128.
            case 127:
                HashMap map127 = new HashMap();
                map127.put("uid",(String) args[0]);
                map127.put("subject",(String) args[1]);
                map127.put("sex",(String) args[2]);
                map127.put("grade",(String) args[3]);
                map127.put("classname",(String) args[4]);
                Result1 result127 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/user/edituserinfo", map127), Result1.class);
                modelChangeListener.onModelChanged(128, result127);
                break;
            // Five arguments: uid, password, passwordold, passwordnew, passwordnew1. All five are
            // posted as given; no comparison between them is made in this method.
            case 129:
                HashMap map129 = new HashMap();
                map129.put("uid",(String) args[0]);
                map129.put("password",(String) args[1]);
                map129.put("passwordold",(String) args[2]);
                map129.put("passwordnew",(String) args[3]);
                map129.put("passwordnew1",(String) args[4]);
                Result1 result129 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/user/modipwd", map129), Result1.class);
                modelChangeListener.onModelChanged(130, result129);
                break;
            // Parameterless GET: args is never read and may be empty; reply 132. Cases 171, 207,
            // 221, 289, 315 and 319 follow the same GET pattern.
            case 131:
                Result1 result131 = JSON.parseObject(NetworkUtil.doGet("https://www.study-app.example/api.php/user/page_one"), Result1.class);
                modelChangeListener.onModelChanged(132, result131);
                break;
            // Sends one value under cate_id, with an underscore, whereas cases 92 and 110 use
            // cateid; key strings are posted exactly as written.
            case 133:
                HashMap map133 = new HashMap();
                map133.put("cate_id",(String) args[0]);
                Result1 result133 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/user/page_two", map133), Result1.class);
                modelChangeListener.onModelChanged(134, result133);
                break;
            // One argument sent under the key code; reply 136.
            case 135:
                HashMap map135 = new HashMap();
                map135.put("code",(String) args[0]);
                Result1 result135 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/user/pagedetail", map135), Result1.class);
                modelChangeListener.onModelChanged(136, result135);
                break;
            // Looks up by provincename alone; reply 138.
            case 137:
                HashMap map137 = new HashMap();
                map137.put("provincename",(String) args[0]);
                Result1 result137 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/user/kefu", map137), Result1.class);
                modelChangeListener.onModelChanged(138, result137);
                break;
            // One argument, phone; reply 140. Case 141 sends phone again, together with scode and
            // code.
            case 139:
                HashMap map139 = new HashMap();
                map139.put("phone",(String) args[0]);
                Result1 result139 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/sms/send", map139), Result1.class);
                modelChangeListener.onModelChanged(140, result139);
                break;
            // Five arguments in order: phone, scode, code, passwordnew, passwordnew1; reply 142.
            case 141:
                HashMap map141 = new HashMap();
                map141.put("phone",(String) args[0]);
                map141.put("scode",(String) args[1]);
                map141.put("code",(String) args[2]);
                map141.put("passwordnew",(String) args[3]);
                map141.put("passwordnew1",(String) args[4]);
                Result1 result141 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/user/forgetpwd", map141), Result1.class);
                modelChangeListener.onModelChanged(142, result141);
                break;
            // Three arguments sent under telphone, password and code. The phone field here is
            // keyed telphone, not the phone key of cases 139 and 141, and each is posted verbatim.
            // Reply 144.
            case 143:
                HashMap map143 = new HashMap();
                map143.put("telphone",(String) args[0]);
                map143.put("password",(String) args[1]);
                map143.put("code",(String) args[2]);
                Result1 result143 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/user/zhuce", map143), Result1.class);
                modelChangeListener.onModelChanged(144, result143);
                break;
            // Twelve arguments, indexes 0 to 11: uid, limit, offset, keyword, mo, stype, bzke,
            // bxtype, yxtype, lishu, provinceid, userprovincename. Case 147 sends the same form
            // and differs only in reply code, 148 against 146 here.
            case 145:
                HashMap map145 = new HashMap();
                map145.put("uid",(String) args[0]);
                map145.put("limit",(String) args[1]);
                map145.put("offset",(String) args[2]);
                map145.put("keyword",(String) args[3]);
                map145.put("mo",(String) args[4]);
                map145.put("stype",(String) args[5]);
                map145.put("bzke",(String) args[6]);
                map145.put("bxtype",(String) args[7]);
                map145.put("yxtype",(String) args[8]);
                map145.put("lishu",(String) args[9]);
                map145.put("provinceid",(String) args[10]);
                map145.put("userprovincename",(String) args[11]);
                Result1 result145 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/college/lists", map145), Result1.class);
                modelChangeListener.onModelChanged(146, result145);
                break;
            // Twelve-argument twin of case 145, answered as 148.
            case 147:
                HashMap map147 = new HashMap();
                map147.put("uid",(String) args[0]);
                map147.put("limit",(String) args[1]);
                map147.put("offset",(String) args[2]);
                map147.put("keyword",(String) args[3]);
                map147.put("mo",(String) args[4]);
                map147.put("stype",(String) args[5]);
                map147.put("bzke",(String) args[6]);
                map147.put("bxtype",(String) args[7]);
                map147.put("yxtype",(String) args[8]);
                map147.put("lishu",(String) args[9]);
                map147.put("provinceid",(String) args[10]);
                map147.put("userprovincename",(String) args[11]);
                Result1 result147 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/college/lists", map147), Result1.class);
                modelChangeListener.onModelChanged(148, result147);
                break;
            // Takes uid, limit and offset; reply 150. Case 151 is the same request reported as
            // 152.
            case 149:
                HashMap map149 = new HashMap();
                map149.put("uid",(String) args[0]);
                map149.put("limit",(String) args[1]);
                map149.put("offset",(String) args[2]);
                Result1 result149 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/college/collectlists", map149), Result1.class);
                modelChangeListener.onModelChanged(150, result149);
                break;
            // Same as case 149, reply 152.
            case 151:
                HashMap map151 = new HashMap();
                map151.put("uid",(String) args[0]);
                map151.put("limit",(String) args[1]);
                map151.put("offset",(String) args[2]);
                Result1 result151 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/college/collectlists", map151), Result1.class);
                modelChangeListener.onModelChanged(152, result151);
                break;
            // Two arguments with uid first and id second, the reverse of the id-then-uid order in
            // case 415; reply 154.
            case 153:
                HashMap map153 = new HashMap();
                map153.put("uid",(String) args[0]);
                map153.put("id",(String) args[1]);
                Result1 result153 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/college/info", map153), Result1.class);
                modelChangeListener.onModelChanged(154, result153);
                break;
            // Keyed by schoolname rather than an id; cases 165, 169 and 351 take the same single
            // schoolname argument.
            case 155:
                HashMap map155 = new HashMap();
                map155.put("schoolname",(String) args[0]);
                Result1 result155 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/college/detail", map155), Result1.class);
                modelChangeListener.onModelChanged(156, result155);
                break;
            // Four arguments: id, oid, provincename, subject. Case 159 sends the same form and
            // reports as 160 instead of 158.
            case 157:
                HashMap map157 = new HashMap();
                map157.put("id",(String) args[0]);
                map157.put("oid",(String) args[1]);
                map157.put("provincename",(String) args[2]);
                map157.put("subject",(String) args[3]);
                Result1 result157 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/college/sfenshu", map157), Result1.class);
                modelChangeListener.onModelChanged(158, result157);
                break;
            // Twin of case 157, reply 160.
            case 159:
                HashMap map159 = new HashMap();
                map159.put("id",(String) args[0]);
                map159.put("oid",(String) args[1]);
                map159.put("provincename",(String) args[2]);
                map159.put("subject",(String) args[3]);
                Result1 result159 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/college/sfenshu", map159), Result1.class);
                modelChangeListener.onModelChanged(160, result159);
                break;
            // Like case 157 without subject: three arguments, id, oid and provincename, answered
            // as 162. Case 163 repeats it as 164.
            case 161:
                HashMap map161 = new HashMap();
                map161.put("id",(String) args[0]);
                map161.put("oid",(String) args[1]);
                map161.put("provincename",(String) args[2]);
                Result1 result161 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/college/zsjihua", map161), Result1.class);
                modelChangeListener.onModelChanged(162, result161);
                break;
            // Twin of case 161, reply 164.
            case 163:
                HashMap map163 = new HashMap();
                map163.put("id",(String) args[0]);
                map163.put("oid",(String) args[1]);
                map163.put("provincename",(String) args[2]);
                Result1 result163 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/college/zsjihua", map163), Result1.class);
                modelChangeListener.onModelChanged(164, result163);
                break;
            // schoolname only, reply 166.
            case 165:
                HashMap map165 = new HashMap();
                map165.put("schoolname",(String) args[0]);
                Result1 result165 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/college/recommend", map165), Result1.class);
                modelChangeListener.onModelChanged(166, result165);
                break;
            // One id, reply 168.
            case 167:
                HashMap map167 = new HashMap();
                map167.put("id",(String) args[0]);
                Result1 result167 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/college/zcdetail", map167), Result1.class);
                modelChangeListener.onModelChanged(168, result167);
                break;
            // schoolname only, reply 170.
            case 169:
                HashMap map169 = new HashMap();
                map169.put("schoolname",(String) args[0]);
                Result1 result169 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/college/map", map169), Result1.class);
                modelChangeListener.onModelChanged(170, result169);
                break;
            // GET without parameters; reply 172.
            case 171:
                Result1 result171 = JSON.parseObject(NetworkUtil.doGet("https://www.study-app.example/api.php/pinggu/xueke"), Result1.class);
                modelChangeListener.onModelChanged(172, result171);
                break;
            // One argument under the key school, not schoolname; case 175 repeats the request with
            // reply 176.
            case 173:
                HashMap map173 = new HashMap();
                map173.put("school",(String) args[0]);
                Result1 result173 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/pinggu/schoolpinggulist", map173), Result1.class);
                modelChangeListener.onModelChanged(174, result173);
                break;
            // Twin of case 173, reply 176.
            case 175:
                HashMap map175 = new HashMap();
                map175.put("school",(String) args[0]);
                Result1 result175 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/pinggu/schoolpinggulist", map175), Result1.class);
                modelChangeListener.onModelChanged(176, result175);
                break;
            // One id, reply 178.
            case 177:
                HashMap map177 = new HashMap();
                map177.put("id",(String) args[0]);
                Result1 result177 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/pinggu/pinggulist", map177), Result1.class);
                modelChangeListener.onModelChanged(178, result177);
                break;
            // Sends mid alone; reply 180.
            case 179:
                HashMap map179 = new HashMap();
                map179.put("mid",(String) args[0]);
                Result1 result179 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/professions/onetype", map179), Result1.class);
                modelChangeListener.onModelChanged(180, result179);
                break;
            // One id, reply 182.
            case 181:
                HashMap map181 = new HashMap();
                map181.put("id",(String) args[0]);
                Result1 result181 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/professions/othertype", map181), Result1.class);
                modelChangeListener.onModelChanged(182, result181);
                break;
            // Sends id, then mid. Cases 183, 185, 187, 193 and 195 all post this same two-field
            // form to one endpoint and differ only in their reply codes: 184, 186, 188, 194 and
            // 196.
            case 183:
                HashMap map183 = new HashMap();
                map183.put("id",(String) args[0]);
                map183.put("mid",(String) args[1]);
                Result1 result183 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/professions/zhuanyeinfo", map183), Result1.class);
                modelChangeListener.onModelChanged(184, result183);
                break;
            // Same as case 183, reply 186.
            case 185:
                HashMap map185 = new HashMap();
                map185.put("id",(String) args[0]);
                map185.put("mid",(String) args[1]);
                Result1 result185 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/professions/zhuanyeinfo", map185), Result1.class);
                modelChangeListener.onModelChanged(186, result185);
                break;
            // Same as case 183, reply 188.
            case 187:
                HashMap map187 = new HashMap();
                map187.put("id",(String) args[0]);
                map187.put("mid",(String) args[1]);
                Result1 result187 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/professions/zhuanyeinfo", map187), Result1.class);
                modelChangeListener.onModelChanged(188, result187);
                break;
            // Argument order here is id, offset, limit, with offset before limit, unlike the
            // limit-then-offset order of most list cases. For args ("7", "0", "20") the form is
            // id=7, offset=0, limit=20. Reply 190.
            case 189:
                HashMap map189 = new HashMap();
                map189.put("id",(String) args[0]);
                map189.put("offset",(String) args[1]);
                map189.put("limit",(String) args[2]);
                Result1 result189 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/professions/college", map189), Result1.class);
                modelChangeListener.onModelChanged(190, result189);
                break;
            // Same id, offset, limit order as case 189; reply 192.
            case 191:
                HashMap map191 = new HashMap();
                map191.put("id",(String) args[0]);
                map191.put("offset",(String) args[1]);
                map191.put("limit",(String) args[2]);
                Result1 result191 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/professions/college", map191), Result1.class);
                modelChangeListener.onModelChanged(192, result191);
                break;
            // Same as case 183, reply 194.
            case 193:
                HashMap map193 = new HashMap();
                map193.put("id",(String) args[0]);
                map193.put("mid",(String) args[1]);
                Result1 result193 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/professions/zhuanyeinfo", map193), Result1.class);
                modelChangeListener.onModelChanged(194, result193);
                break;
            // Same as case 183, reply 196.
            case 195:
                HashMap map195 = new HashMap();
                map195.put("id",(String) args[0]);
                map195.put("mid",(String) args[1]);
                Result1 result195 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/professions/zhuanyeinfo", map195), Result1.class);
                modelChangeListener.onModelChanged(196, result195);
                break;
            // Four arguments: mid, cate_name, limit, offset; case 201 repeats it with reply 202.
            case 199:
                HashMap map199 = new HashMap();
                map199.put("mid",(String) args[0]);
                map199.put("cate_name",(String) args[1]);
                map199.put("limit",(String) args[2]);
                map199.put("offset",(String) args[3]);
                Result1 result199 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/careers/volist", map199), Result1.class);
                modelChangeListener.onModelChanged(200, result199);
                break;
            // Twin of case 199, reply 202.
            case 201:
                HashMap map201 = new HashMap();
                map201.put("mid",(String) args[0]);
                map201.put("cate_name",(String) args[1]);
                map201.put("limit",(String) args[2]);
                map201.put("offset",(String) args[3]);
                Result1 result201 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/careers/volist", map201), Result1.class);
                modelChangeListener.onModelChanged(202, result201);
                break;
            // One id, reply 204.
            case 203:
                HashMap map203 = new HashMap();
                map203.put("id",(String) args[0]);
                Result1 result203 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/careers/voinfo", map203), Result1.class);
                modelChangeListener.onModelChanged(204, result203);
                break;
            // Sends id, cate_name and limit, with no offset field, so only three arguments are
            // read; reply 206.
            case 205:
                HashMap map205 = new HashMap();
                map205.put("id",(String) args[0]);
                map205.put("cate_name",(String) args[1]);
                map205.put("limit",(String) args[2]);
                Result1 result205 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/careers/recommend", map205), Result1.class);
                modelChangeListener.onModelChanged(206, result205);
                break;
            // GET without parameters; reply 208.
            case 207:
                Result1 result207 = JSON.parseObject(NetworkUtil.doGet("https://www.study-app.example/api.php/careers/cate1"), Result1.class);
                modelChangeListener.onModelChanged(208, result207);
                break;
            // One id, reply 210.
            case 209:
                HashMap map209 = new HashMap();
                map209.put("id",(String) args[0]);
                Result1 result209 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/careers/cate2", map209), Result1.class);
                modelChangeListener.onModelChanged(210, result209);
                break;
            // One id, reply 212.
            case 211:
                HashMap map211 = new HashMap();
                map211.put("id",(String) args[0]);
                Result1 result211 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/careers/lists", map211), Result1.class);
                modelChangeListener.onModelChanged(212, result211);
                break;
            // Six arguments: keyword, mid, yxtype, provinceid, limit, offset. Case 215 is the same
            // request with reply 216.
            case 213:
                HashMap map213 = new HashMap();
                map213.put("keyword",(String) args[0]);
                map213.put("mid",(String) args[1]);
                map213.put("yxtype",(String) args[2]);
                map213.put("provinceid",(String) args[3]);
                map213.put("limit",(String) args[4]);
                map213.put("offset",(String) args[5]);
                Result1 result213 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/college/ranking", map213), Result1.class);
                modelChangeListener.onModelChanged(214, result213);
                break;
            // Twin of case 213, reply 216.
            case 215:
                HashMap map215 = new HashMap();
                map215.put("keyword",(String) args[0]);
                map215.put("mid",(String) args[1]);
                map215.put("yxtype",(String) args[2]);
                map215.put("provinceid",(String) args[3]);
                map215.put("limit",(String) args[4]);
                map215.put("offset",(String) args[5]);
                Result1 result215 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/college/ranking", map215), Result1.class);
                modelChangeListener.onModelChanged(216, result215);
                break;
            // Same endpoint as case 213, but with onetype inserted at index 4, which pushes limit
            // and offset to indexes 5 and 6. A caller reusing case 213's six-element args would
            // hit ArrayIndexOutOfBoundsException at args[6] before the post.
            case 217:
                HashMap map217 = new HashMap();
                map217.put("keyword",(String) args[0]);
                map217.put("mid",(String) args[1]);
                map217.put("yxtype",(String) args[2]);
                map217.put("provinceid",(String) args[3]);
                map217.put("onetype",(String) args[4]);
                map217.put("limit",(String) args[5]);
                map217.put("offset",(String) args[6]);
                Result1 result217 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/college/ranking", map217), Result1.class);
                modelChangeListener.onModelChanged(218, result217);
                break;
            // Seven-argument twin of case 217, reply 220.
            case 219:
                HashMap map219 = new HashMap();
                map219.put("keyword",(String) args[0]);
                map219.put("mid",(String) args[1]);
                map219.put("yxtype",(String) args[2]);
                map219.put("provinceid",(String) args[3]);
                map219.put("onetype",(String) args[4]);
                map219.put("limit",(String) args[5]);
                map219.put("offset",(String) args[6]);
                Result1 result219 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/college/ranking", map219), Result1.class);
                modelChangeListener.onModelChanged(220, result219);
                break;
            // GET without parameters; reply 222.
            case 221:
                Result1 result221 = JSON.parseObject(NetworkUtil.doGet("https://www.study-app.example/api.php/article/gkbaikeone"), Result1.class);
                modelChangeListener.onModelChanged(222, result221);
                break;
            // One id, reply 224.
            case 223:
                HashMap map223 = new HashMap();
                map223.put("id",(String) args[0]);
                Result1 result223 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/article/gkbaiketwo", map223), Result1.class);
                modelChangeListener.onModelChanged(224, result223);
                break;
            // One id, reply 226.
            case 225:
                HashMap map225 = new HashMap();
                map225.put("id",(String) args[0]);
                Result1 result225 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/article/gkbaikedetail", map225), Result1.class);
                modelChangeListener.onModelChanged(226, result225);
                break;
            // Sends provincename and year; reply 228.
            case 227:
                HashMap map227 = new HashMap();
                map227.put("provincename",(String) args[0]);
                map227.put("year",(String) args[1]);
                Result1 result227 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/score/yfydlist", map227), Result1.class);
                modelChangeListener.onModelChanged(228, result227);
                break;
            // provincename only; reply 230.
            case 229:
                HashMap map229 = new HashMap();
                map229.put("provincename",(String) args[0]);
                Result1 result229 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/score/sfsx", map229), Result1.class);
                modelChangeListener.onModelChanged(230, result229);
                break;
            // One id, reply 232.
            case 231:
                HashMap map231 = new HashMap();
                map231.put("id",(String) args[0]);
                Result1 result231 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/score/yfyddetail", map231), Result1.class);
                modelChangeListener.onModelChanged(232, result231);
                break;
            // Sends provincename, subject and fenshu, in that order; reply 234.
            case 233:
                HashMap map233 = new HashMap();
                map233.put("provincename",(String) args[0]);
                map233.put("subject",(String) args[1]);
                map233.put("fenshu",(String) args[2]);
                Result1 result233 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/score/yfydwc", map233), Result1.class);
                modelChangeListener.onModelChanged(234, result233);
                break;
            // Five arguments: keyword, stype, provinceid, limit, offset; reply 236.
            case 235:
                HashMap map235 = new HashMap();
                map235.put("keyword",(String) args[0]);
                map235.put("stype",(String) args[1]);
                map235.put("provinceid",(String) args[2]);
                map235.put("limit",(String) args[3]);
                map235.put("offset",(String) args[4]);
                Result1 result235 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/college/maplists", map235), Result1.class);
                modelChangeListener.onModelChanged(236, result235);
                break;
            // Sends provincename, year and myprovinceid. Case 243 posts the identical form and
            // replies 244 instead of 238.
            case 237:
                HashMap map237 = new HashMap();
                map237.put("provincename",(String) args[0]);
                map237.put("year",(String) args[1]);
                map237.put("myprovinceid",(String) args[2]);
                Result1 result237 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/innovation_new/getschooll", map237), Result1.class);
                modelChangeListener.onModelChanged(238, result237);
                break;
            // Same three-field shape as case 237, with schoolname in place of provincename; reply
            // 240.
            case 239:
                HashMap map239 = new HashMap();
                map239.put("schoolname",(String) args[0]);
                map239.put("year",(String) args[1]);
                map239.put("myprovinceid",(String) args[2]);
                Result1 result239 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/innovation_new/getprofession", map239), Result1.class);
                modelChangeListener.onModelChanged(240, result239);
                break;
            // Five arguments with year first and uid last: year, schoolname, professionname,
            // myprovinceid, uid. This order differs from the uid-first cases around it. Reply 242.
            case 241:
                HashMap map241 = new HashMap();
                map241.put("year",(String) args[0]);
                map241.put("schoolname",(String) args[1]);
                map241.put("professionname",(String) args[2]);
                map241.put("myprovinceid",(String) args[3]);
                map241.put("uid",(String) args[4]);
                Result1 result241 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/innovation_new/subadd", map241), Result1.class);
                modelChangeListener.onModelChanged(242, result241);
                break;
            // Twin of case 237, reply 244.
            case 243:
                HashMap map243 = new HashMap();
                map243.put("provincename",(String) args[0]);
                map243.put("year",(String) args[1]);
                map243.put("myprovinceid",(String) args[2]);
                Result1 result243 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/innovation_new/getschooll", map243), Result1.class);
                modelChangeListener.onModelChanged(244, result243);
                break;
            // Six arguments: uid, schoolid, schoolname, levelname, totime, subs; reply 246.
            case 245:
                HashMap map245 = new HashMap();
                map245.put("uid",(String) args[0]);
                map245.put("schoolid",(String) args[1]);
                map245.put("schoolname",(String) args[2]);
                map245.put("levelname",(String) args[3]);
                map245.put("totime",(String) args[4]);
                map245.put("subs",(String) args[5]);
                Result1 result245 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/innovation_new/innovationmonisub", map245), Result1.class);
                modelChangeListener.onModelChanged(246, result245);
                break;
            // uid only, reply 248.
            case 247:
                HashMap map247 = new HashMap();
                map247.put("uid",(String) args[0]);
                Result1 result247 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/innovation_new/innousermoni", map247), Result1.class);
                modelChangeListener.onModelChanged(248, result247);
                break;
            // uid only, reply 250.
            case 249:
                HashMap map249 = new HashMap();
                map249.put("uid",(String) args[0]);
                Result1 result249 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/innovation_new/isinnomoni", map249), Result1.class);
                modelChangeListener.onModelChanged(250, result249);
                break;
            // Nine arguments, starting with limit and offset, then uid at index 2, followed by
            // year, provinceid, kemu, provincecode, provincename and yuanxiaoleixing. Case 253
            // repeats it with reply 254.
            case 251:
                HashMap map251 = new HashMap();
                map251.put("limit",(String) args[0]);
                map251.put("offset",(String) args[1]);
                map251.put("uid",(String) args[2]);
                map251.put("year",(String) args[3]);
                map251.put("provinceid",(String) args[4]);
                map251.put("kemu",(String) args[5]);
                map251.put("provincecode",(String) args[6]);
                map251.put("provincename",(String) args[7]);
                map251.put("yuanxiaoleixing",(String) args[8]);
                Result1 result251 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/innovation_new/searchbysubject", map251), Result1.class);
                modelChangeListener.onModelChanged(252, result251);
                break;
            // Nine-argument twin of case 251, reply 254.
            case 253:
                HashMap map253 = new HashMap();
                map253.put("limit",(String) args[0]);
                map253.put("offset",(String) args[1]);
                map253.put("uid",(String) args[2]);
                map253.put("year",(String) args[3]);
                map253.put("provinceid",(String) args[4]);
                map253.put("kemu",(String) args[5]);
                map253.put("provincecode",(String) args[6]);
                map253.put("provincename",(String) args[7]);
                map253.put("yuanxiaoleixing",(String) args[8]);
                Result1 result253 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/innovation_new/searchbysubject", map253), Result1.class);
                modelChangeListener.onModelChanged(254, result253);
                break;
            // Takes uid, limit and offset; case 257 is the same request reported as 258.
            case 255:
                HashMap map255 = new HashMap();
                map255.put("uid",(String) args[0]);
                map255.put("limit",(String) args[1]);
                map255.put("offset",(String) args[2]);
                Result1 result255 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/innovation_new/collectlists", map255), Result1.class);
                modelChangeListener.onModelChanged(256, result255);
                break;
            // Twin of case 255, reply 258.
            case 257:
                HashMap map257 = new HashMap();
                map257.put("uid",(String) args[0]);
                map257.put("limit",(String) args[1]);
                map257.put("offset",(String) args[2]);
                Result1 result257 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/innovation_new/collectlists", map257), Result1.class);
                modelChangeListener.onModelChanged(258, result257);
                break;
            // Ten arguments: uid, limit, offset, year, provinceid, juniorcollege, professionname,
            // provincecode, xkleixing, provincename. Case 261 sends the same form and reports as
            // 262.
            case 259:
                HashMap map259 = new HashMap();
                map259.put("uid",(String) args[0]);
                map259.put("limit",(String) args[1]);
                map259.put("offset",(String) args[2]);
                map259.put("year",(String) args[3]);
                map259.put("provinceid",(String) args[4]);
                map259.put("juniorcollege",(String) args[5]);
                map259.put("professionname",(String) args[6]);
                map259.put("provincecode",(String) args[7]);
                map259.put("xkleixing",(String) args[8]);
                map259.put("provincename",(String) args[9]);
                Result1 result259 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/innovation_new/searchbyprofessionname", map259), Result1.class);
                modelChangeListener.onModelChanged(260, result259);
                break;
            // Ten-argument twin of case 259, reply 262.
            case 261:
                HashMap map261 = new HashMap();
                map261.put("uid",(String) args[0]);
                map261.put("limit",(String) args[1]);
                map261.put("offset",(String) args[2]);
                map261.put("year",(String) args[3]);
                map261.put("provinceid",(String) args[4]);
                map261.put("juniorcollege",(String) args[5]);
                map261.put("professionname",(String) args[6]);
                map261.put("provincecode",(String) args[7]);
                map261.put("xkleixing",(String) args[8]);
                map261.put("provincename",(String) args[9]);
                Result1 result261 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/innovation_new/searchbyprofessionname", map261), Result1.class);
                modelChangeListener.onModelChanged(262, result261);
                break;
            // Seven arguments: uid, limit, offset, year, provinceid, schoolname, provincename.
            // Case 265 is the same request with reply 266.
            case 263:
                HashMap map263 = new HashMap();
                map263.put("uid",(String) args[0]);
                map263.put("limit",(String) args[1]);
                map263.put("offset",(String) args[2]);
                map263.put("year",(String) args[3]);
                map263.put("provinceid",(String) args[4]);
                map263.put("schoolname",(String) args[5]);
                map263.put("provincename",(String) args[6]);
                Result1 result263 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/innovation_new/searchbyschoolname", map263), Result1.class);
                modelChangeListener.onModelChanged(264, result263);
                break;
            // Twin of case 263, reply 266.
            case 265:
                HashMap map265 = new HashMap();
                map265.put("uid",(String) args[0]);
                map265.put("limit",(String) args[1]);
                map265.put("offset",(String) args[2]);
                map265.put("year",(String) args[3]);
                map265.put("provinceid",(String) args[4]);
                map265.put("schoolname",(String) args[5]);
                map265.put("provincename",(String) args[6]);
                Result1 result265 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/innovation_new/searchbyschoolname", map265), Result1.class);
                modelChangeListener.onModelChanged(266, result265);
                break;
            // Eight arguments: uid, limit, offset, year, provinceid, searchtype, keyword,
            // provincename. Case 269 sends the same form with reply 270.
            case 267:
                HashMap map267 = new HashMap();
                map267.put("uid",(String) args[0]);
                map267.put("limit",(String) args[1]);
                map267.put("offset",(String) args[2]);
                map267.put("year",(String) args[3]);
                map267.put("provinceid",(String) args[4]);
                map267.put("searchtype",(String) args[5]);
                map267.put("keyword",(String) args[6]);
                map267.put("provincename",(String) args[7]);
                Result1 result267 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/innovation_new/searchbyintelligent", map267), Result1.class);
                modelChangeListener.onModelChanged(268, result267);
                break;
            // Twin of case 267, reply 270.
            case 269:
                HashMap map269 = new HashMap();
                map269.put("uid",(String) args[0]);
                map269.put("limit",(String) args[1]);
                map269.put("offset",(String) args[2]);
                map269.put("year",(String) args[3]);
                map269.put("provinceid",(String) args[4]);
                map269.put("searchtype",(String) args[5]);
                map269.put("keyword",(String) args[6]);
                map269.put("provincename",(String) args[7]);
                Result1 result269 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/innovation_new/searchbyintelligent", map269), Result1.class);
                modelChangeListener.onModelChanged(270, result269);
                break;
            // Sends uid and year; reply 272.
            case 271:
                HashMap map271 = new HashMap();
                map271.put("uid",(String) args[0]);
                map271.put("year",(String) args[1]);
                Result1 result271 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/innovation_new/sublists", map271), Result1.class);
                modelChangeListener.onModelChanged(272, result271);
                break;
            // provincename only, reply 274.
            case 273:
                HashMap map273 = new HashMap();
                map273.put("provincename",(String) args[0]);
                Result1 result273 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/score/find_year", map273), Result1.class);
                modelChangeListener.onModelChanged(274, result273);
                break;
            // Sends provincename, year and juniorcollege; reply 276.
            case 275:
                HashMap map275 = new HashMap();
                map275.put("provincename",(String) args[0]);
                map275.put("year",(String) args[1]);
                map275.put("juniorcollege",(String) args[2]);
                Result1 result275 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/score/find_pici", map275), Result1.class);
                modelChangeListener.onModelChanged(276, result275);
                break;
            // Eighteen arguments, indexes 0 to 17, the widest form in this switch. Every index
            // must be present even for fields the caller leaves empty, because a shorter args
            // fails at the first missing index before anything is posted. Case 279 is the same
            // request answered as 280.
            case 277:
                HashMap map277 = new HashMap();
                map277.put("uid",(String) args[0]);
                map277.put("limit",(String) args[1]);
                map277.put("offset",(String) args[2]);
                map277.put("year",(String) args[3]);
                map277.put("provinceid",(String) args[4]);
                map277.put("subject",(String) args[5]);
                map277.put("juniorcollege",(String) args[6]);
                map277.put("batch",(String) args[7]);
                map277.put("provincecode",(String) args[8]);
                map277.put("location_cityid",(String) args[9]);
                map277.put("location_provinceid",(String) args[10]);
                map277.put("cid",(String) args[11]);
                map277.put("xxtdf",(String) args[12]);
                map277.put("tdfmc",(String) args[13]);
                map277.put("mkx",(String) args[14]);
                map277.put("professionname",(String) args[15]);
                map277.put("yearids",(String) args[16]);
                map277.put("searchtype",(String) args[17]);
                Result1 result277 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/score/searchbyscore", map277), Result1.class);
                modelChangeListener.onModelChanged(278, result277);
                break;
            // Eighteen-argument twin of case 277, reply 280.
            case 279:
                HashMap map279 = new HashMap();
                map279.put("uid",(String) args[0]);
                map279.put("limit",(String) args[1]);
                map279.put("offset",(String) args[2]);
                map279.put("year",(String) args[3]);
                map279.put("provinceid",(String) args[4]);
                map279.put("subject",(String) args[5]);
                map279.put("juniorcollege",(String) args[6]);
                map279.put("batch",(String) args[7]);
                map279.put("provincecode",(String) args[8]);
                map279.put("location_cityid",(String) args[9]);
                map279.put("location_provinceid",(String) args[10]);
                map279.put("cid",(String) args[11]);
                map279.put("xxtdf",(String) args[12]);
                map279.put("tdfmc",(String) args[13]);
                map279.put("mkx",(String) args[14]);
                map279.put("professionname",(String) args[15]);
                map279.put("yearids",(String) args[16]);
                map279.put("searchtype",(String) args[17]);
                Result1 result279 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/score/searchbyscore", map279), Result1.class);
                modelChangeListener.onModelChanged(280, result279);
                break;
            // Sends id, uid and provinceid, in that order; reply 282.
            case 281:
                HashMap map281 = new HashMap();
                map281.put("id",(String) args[0]);
                map281.put("uid",(String) args[1]);
                map281.put("provinceid",(String) args[2]);
                Result1 result281 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/score/collectadd", map281), Result1.class);
                modelChangeListener.onModelChanged(282, result281);
                break;
            // Takes uid, limit and offset; case 285 is the same request with reply 286.
            case 283:
                HashMap map283 = new HashMap();
                map283.put("uid",(String) args[0]);
                map283.put("limit",(String) args[1]);
                map283.put("offset",(String) args[2]);
                Result1 result283 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/score/collectlists", map283), Result1.class);
                modelChangeListener.onModelChanged(284, result283);
                break;
            // Twin of case 283, reply 286.
            case 285:
                HashMap map285 = new HashMap();
                map285.put("uid",(String) args[0]);
                map285.put("limit",(String) args[1]);
                map285.put("offset",(String) args[2]);
                Result1 result285 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/score/collectlists", map285), Result1.class);
                modelChangeListener.onModelChanged(286, result285);
                break;
            // Takes location_provinceid; reply 288. Case 335 takes location_cityid, and case 337
            // takes the province, city and district ids together.
            case 287:
                HashMap map287 = new HashMap();
                map287.put("location_provinceid",(String) args[0]);
                Result1 result287 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/common/getcitylist", map287), Result1.class);
                modelChangeListener.onModelChanged(288, result287);
                break;
            // GET without parameters; reply 290.
            case 289:
                Result1 result289 = JSON.parseObject(NetworkUtil.doGet("https://www.study-app.example/api.php/score/find_jihua"), Result1.class);
                modelChangeListener.onModelChanged(290, result289);
                break;
            // Seven arguments: provinceid, year, subject, juniorcollege, batch,
            // location_provinceid, mo; reply 292.
            case 291:
                HashMap map291 = new HashMap();
                map291.put("provinceid",(String) args[0]);
                map291.put("year",(String) args[1]);
                map291.put("subject",(String) args[2]);
                map291.put("juniorcollege",(String) args[3]);
                map291.put("batch",(String) args[4]);
                map291.put("location_provinceid",(String) args[5]);
                map291.put("mo",(String) args[6]);
                Result1 result291 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/score/getschoollist", map291), Result1.class);
                modelChangeListener.onModelChanged(292, result291);
                break;
            // Shares its first five fields, in the same order, with case 291, then adds schoolid
            // at index 5; reply 294.
            case 293:
                HashMap map293 = new HashMap();
                map293.put("provinceid",(String) args[0]);
                map293.put("year",(String) args[1]);
                map293.put("subject",(String) args[2]);
                map293.put("juniorcollege",(String) args[3]);
                map293.put("batch",(String) args[4]);
                map293.put("schoolid",(String) args[5]);
                Result1 result293 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/score/getprofessionlist", map293), Result1.class);
                modelChangeListener.onModelChanged(294, result293);
                break;
            // Twelve arguments: uid, limit, offset, year, provinceid, subject, juniorcollege,
            // batch, score, num, hignscore, lowscore, with the keys posted exactly as spelled.
            // Case 297 is the twin, replying 298.
            case 295:
                HashMap map295 = new HashMap();
                map295.put("uid",(String) args[0]);
                map295.put("limit",(String) args[1]);
                map295.put("offset",(String) args[2]);
                map295.put("year",(String) args[3]);
                map295.put("provinceid",(String) args[4]);
                map295.put("subject",(String) args[5]);
                map295.put("juniorcollege",(String) args[6]);
                map295.put("batch",(String) args[7]);
                map295.put("score",(String) args[8]);
                map295.put("num",(String) args[9]);
                map295.put("hignscore",(String) args[10]);
                map295.put("lowscore",(String) args[11]);
                Result1 result295 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/score/searchbyrecommend", map295), Result1.class);
                modelChangeListener.onModelChanged(296, result295);
                break;
            // Twelve-argument twin of case 295, reply 298.
            case 297:
                HashMap map297 = new HashMap();
                map297.put("uid",(String) args[0]);
                map297.put("limit",(String) args[1]);
                map297.put("offset",(String) args[2]);
                map297.put("year",(String) args[3]);
                map297.put("provinceid",(String) args[4]);
                map297.put("subject",(String) args[5]);
                map297.put("juniorcollege",(String) args[6]);
                map297.put("batch",(String) args[7]);
                map297.put("score",(String) args[8]);
                map297.put("num",(String) args[9]);
                map297.put("hignscore",(String) args[10]);
                map297.put("lowscore",(String) args[11]);
                Result1 result297 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/score/searchbyrecommend", map297), Result1.class);
                modelChangeListener.onModelChanged(298, result297);
                break;
            // Five arguments: provinceid, provincename, subject, juniorcollege, num; reply 300.
            case 299:
                HashMap map299 = new HashMap();
                map299.put("provinceid",(String) args[0]);
                map299.put("provincename",(String) args[1]);
                map299.put("subject",(String) args[2]);
                map299.put("juniorcollege",(String) args[3]);
                map299.put("num",(String) args[4]);
                Result1 result299 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/score/scorechange", map299), Result1.class);
                modelChangeListener.onModelChanged(300, result299);
                break;
            // uid only, reply 302.
            case 301:
                HashMap map301 = new HashMap();
                map301.put("uid",(String) args[0]);
                Result1 result301 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/ceping/xuanke_num", map301), Result1.class);
                modelChangeListener.onModelChanged(302, result301);
                break;
            // mid only, reply 304.
            case 303:
                HashMap map303 = new HashMap();
                map303.put("mid",(String) args[0]);
                Result1 result303 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/ceping/xuankequestion", map303), Result1.class);
                modelChangeListener.onModelChanged(304, result303);
                break;
            // Sends xuanke, then uid. Case 307 takes the same two arguments in the same order for
            // a different endpoint, replying 308 instead of 306.
            case 305:
                HashMap map305 = new HashMap();
                map305.put("xuanke",(String) args[0]);
                map305.put("uid",(String) args[1]);
                Result1 result305 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/ceping/xuankeoxqupdate", map305), Result1.class);
                modelChangeListener.onModelChanged(306, result305);
                break;
            // Same two-argument order as case 305; reply 308.
            case 307:
                HashMap map307 = new HashMap();
                map307.put("xuanke",(String) args[0]);
                map307.put("uid",(String) args[1]);
                Result1 result307 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/ceping/xuankezyqxupdate", map307), Result1.class);
                modelChangeListener.onModelChanged(308, result307);
                break;
            // Sends uid, str and mid; reply 310.
            case 309:
                HashMap map309 = new HashMap();
                map309.put("uid",(String) args[0]);
                map309.put("str",(String) args[1]);
                map309.put("mid",(String) args[2]);
                Result1 result309 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/ceping/xuankescore", map309), Result1.class);
                modelChangeListener.onModelChanged(310, result309);
                break;
            // uid only, reply 312.
            case 311:
                HashMap map311 = new HashMap();
                map311.put("uid",(String) args[0]);
                Result1 result311 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/ceping/hld_is_cp", map311), Result1.class);
                modelChangeListener.onModelChanged(312, result311);
                break;
            // uid only, reply 314.
            case 313:
                HashMap map313 = new HashMap();
                map313.put("uid",(String) args[0]);
                Result1 result313 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/ceping/hldresult", map313), Result1.class);
                modelChangeListener.onModelChanged(314, result313);
                break;
            // GET without parameters; reply 316.
            case 315:
                Result1 result315 = JSON.parseObject(NetworkUtil.doGet("https://www.study-app.example/api.php/ceping/hld"), Result1.class);
                modelChangeListener.onModelChanged(316, result315);
                break;
            // Four arguments: hld, uid, realname, subject; reply 318.
            case 317:
                HashMap map317 = new HashMap();
                map317.put("hld",(String) args[0]);
                map317.put("uid",(String) args[1]);
                map317.put("realname",(String) args[2]);
                map317.put("subject",(String) args[3]);
                Result1 result317 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/ceping/hldupdate", map317), Result1.class);
                modelChangeListener.onModelChanged(318, result317);
                break;
            // GET without parameters; reply 320.
            case 319:
                Result1 result319 = JSON.parseObject(NetworkUtil.doGet("https://www.study-app.example/api.php/ceping/mbti"), Result1.class);
                modelChangeListener.onModelChanged(320, result319);
                break;
            // Sends mbti, then uid; reply 322.
            case 321:
                HashMap map321 = new HashMap();
                map321.put("mbti",(String) args[0]);
                map321.put("uid",(String) args[1]);
                Result1 result321 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/ceping/mbtiupdate", map321), Result1.class);
                modelChangeListener.onModelChanged(322, result321);
                break;
            // Sends limit, offset and keyword; case 325 is the same request replying 326.
            case 323:
                HashMap map323 = new HashMap();
                map323.put("limit",(String) args[0]);
                map323.put("offset",(String) args[1]);
                map323.put("keyword",(String) args[2]);
                Result1 result323 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/collegecast/vlist", map323), Result1.class);
                modelChangeListener.onModelChanged(324, result323);
                break;
            // Twin of case 323, reply 326.
            case 325:
                HashMap map325 = new HashMap();
                map325.put("limit",(String) args[0]);
                map325.put("offset",(String) args[1]);
                map325.put("keyword",(String) args[2]);
                Result1 result325 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/collegecast/vlist", map325), Result1.class);
                modelChangeListener.onModelChanged(326, result325);
                break;
            // Sends id and vid together, in that order; reply 328.
            case 327:
                HashMap map327 = new HashMap();
                map327.put("id",(String) args[0]);
                map327.put("vid",(String) args[1]);
                Result1 result327 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/coursewill/detail", map327), Result1.class);
                modelChangeListener.onModelChanged(328, result327);
                break;
            // Sends cid, then oid; reply 330.
            case 329:
                HashMap map329 = new HashMap();
                map329.put("cid",(String) args[0]);
                map329.put("oid",(String) args[1]);
                Result1 result329 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/collegecast/detail", map329), Result1.class);
                modelChangeListener.onModelChanged(330, result329);
                break;
            // Four arguments: limit, offset, provinceid, uid; reply 332.
            case 331:
                HashMap map331 = new HashMap();
                map331.put("limit",(String) args[0]);
                map331.put("offset",(String) args[1]);
                map331.put("provinceid",(String) args[2]);
                map331.put("uid",(String) args[3]);
                Result1 result331 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/expert/lists", map331), Result1.class);
                modelChangeListener.onModelChanged(332, result331);
                break;
            // actcode alone; reply 334. Cases 339 and 341 send actcode again as their first field.
            case 333:
                HashMap map333 = new HashMap();
                map333.put("actcode",(String) args[0]);
                Result1 result333 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/user/actives", map333), Result1.class);
                modelChangeListener.onModelChanged(334, result333);
                break;
            // location_cityid only; reply 336.
            case 335:
                HashMap map335 = new HashMap();
                map335.put("location_cityid",(String) args[0]);
                Result1 result335 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/common/getdistrictlist", map335), Result1.class);
                modelChangeListener.onModelChanged(336, result335);
                break;
            // Sends location_provinceid, location_cityid and location_districtid, in that order;
            // reply 338.
            case 337:
                HashMap map337 = new HashMap();
                map337.put("location_provinceid",(String) args[0]);
                map337.put("location_cityid",(String) args[1]);
                map337.put("location_districtid",(String) args[2]);
                Result1 result337 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/common/getschoollist", map337), Result1.class);
                modelChangeListener.onModelChanged(338, result337);
                break;
            // Ten arguments: actcode, uid, realname, provinceid, cityid, districtid, schoolid,
            // grade, classname, course. Case 341 posts to the same endpoint with the first nine
            // and no course field.
            case 339:
                HashMap map339 = new HashMap();
                map339.put("actcode",(String) args[0]);
                map339.put("uid",(String) args[1]);
                map339.put("realname",(String) args[2]);
                map339.put("provinceid",(String) args[3]);
                map339.put("cityid",(String) args[4]);
                map339.put("districtid",(String) args[5]);
                map339.put("schoolid",(String) args[6]);
                map339.put("grade",(String) args[7]);
                map339.put("classname",(String) args[8]);
                map339.put("course",(String) args[9]);
                Result1 result339 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/user/activesinfo", map339), Result1.class);
                modelChangeListener.onModelChanged(340, result339);
                break;
            // Nine-argument form of case 339; a tenth argument, if passed, is ignored. Reply 342.
            case 341:
                HashMap map341 = new HashMap();
                map341.put("actcode",(String) args[0]);
                map341.put("uid",(String) args[1]);
                map341.put("realname",(String) args[2]);
                map341.put("provinceid",(String) args[3]);
                map341.put("cityid",(String) args[4]);
                map341.put("districtid",(String) args[5]);
                map341.put("schoolid",(String) args[6]);
                map341.put("grade",(String) args[7]);
                map341.put("classname",(String) args[8]);
                Result1 result341 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/user/activesinfo", map341), Result1.class);
                modelChangeListener.onModelChanged(342, result341);
                break;
            // scode only; reply 344.
            case 343:
                HashMap map343 = new HashMap();
                map343.put("scode",(String) args[0]);
                Result1 result343 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/apay/scodeinfo", map343), Result1.class);
                modelChangeListener.onModelChanged(344, result343);
                break;
            // Five arguments: uid, username, id, realname, classname; reply 346.
            case 345:
                HashMap map345 = new HashMap();
                map345.put("uid",(String) args[0]);
                map345.put("username",(String) args[1]);
                map345.put("id",(String) args[2]);
                map345.put("realname",(String) args[3]);
                map345.put("classname",(String) args[4]);
                Result1 result345 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/apay/saveschoolorder", map345), Result1.class);
                modelChangeListener.onModelChanged(346, result345);
                break;
            // Seven arguments: subject, mid, themeid, cid, times, uid, uname; reply 348.
            case 347:
                HashMap map347 = new HashMap();
                map347.put("subject",(String) args[0]);
                map347.put("mid",(String) args[1]);
                map347.put("themeid",(String) args[2]);
                map347.put("cid",(String) args[3]);
                map347.put("times",(String) args[4]);
                map347.put("uid",(String) args[5]);
                map347.put("uname",(String) args[6]);
                Result1 result347 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/statistics/video", map347), Result1.class);
                modelChangeListener.onModelChanged(348, result347);
                break;
            // schoolname only, reply 352.
            case 351:
                HashMap map351 = new HashMap();
                map351.put("schoolname",(String) args[0]);
                Result1 result351 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/college/xcvideo", map351), Result1.class);
                modelChangeListener.onModelChanged(352, result351);
                break;
            // Sends uid and mid; reply 354.
            case 353:
                HashMap map353 = new HashMap();
                map353.put("uid",(String) args[0]);
                map353.put("mid",(String) args[1]);
                Result1 result353 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/sthome/myclass", map353), Result1.class);
                modelChangeListener.onModelChanged(354, result353);
                break;
            // Sends uid, mid and cid. Case 357 sends the same three fields to a different endpoint
            // and replies 358 instead of 356.
            case 355:
                HashMap map355 = new HashMap();
                map355.put("uid",(String) args[0]);
                map355.put("mid",(String) args[1]);
                map355.put("cid",(String) args[2]);
                Result1 result355 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/sthome/is_video_collect", map355), Result1.class);
                modelChangeListener.onModelChanged(356, result355);
                break;
            // Same three arguments as case 355; reply 358.
            case 357:
                HashMap map357 = new HashMap();
                map357.put("uid",(String) args[0]);
                map357.put("mid",(String) args[1]);
                map357.put("cid",(String) args[2]);
                Result1 result357 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/sthome/video_collect_edit", map357), Result1.class);
                modelChangeListener.onModelChanged(358, result357);
                break;
            // uid only, reply 372.
            case 371:
                HashMap map371 = new HashMap();
                map371.put("uid",(String) args[0]);
                Result1 result371 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/ceping/xuankeres", map371), Result1.class);
                modelChangeListener.onModelChanged(372, result371);
                break;
            // One id, reply 376.
            case 375:
                HashMap map375 = new HashMap();
                map375.put("id",(String) args[0]);
                Result1 result375 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/tiku/type3", map375), Result1.class);
                modelChangeListener.onModelChanged(376, result375);
                break;
            // Four arguments: uid, tyid, level, nycd; reply 378.
            case 377:
                HashMap map377 = new HashMap();
                map377.put("uid",(String) args[0]);
                map377.put("tyid",(String) args[1]);
                map377.put("level",(String) args[2]);
                map377.put("nycd",(String) args[3]);
                Result1 result377 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/tiku/examti", map377), Result1.class);
                modelChangeListener.onModelChanged(378, result377);
                break;
            // Seven arguments: uid, tyid, leve, id, answer, types, times. The third key is leve,
            // not the level sent by case 377, and keys are posted exactly as written. Reply 380.
            case 379:
                HashMap map379 = new HashMap();
                map379.put("uid",(String) args[0]);
                map379.put("tyid",(String) args[1]);
                map379.put("leve",(String) args[2]);
                map379.put("id",(String) args[3]);
                map379.put("answer",(String) args[4]);
                map379.put("types",(String) args[5]);
                map379.put("times",(String) args[6]);
                Result1 result379 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/tiku/make_answer", map379), Result1.class);
                modelChangeListener.onModelChanged(380, result379);
                break;
            // One id, reply 382.
            case 381:
                HashMap map381 = new HashMap();
                map381.put("id",(String) args[0]);
                Result1 result381 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/tiku/examres", map381), Result1.class);
                modelChangeListener.onModelChanged(382, result381);
                break;
            // Sends id, uid and oid; reply 384.
            case 383:
                HashMap map383 = new HashMap();
                map383.put("id",(String) args[0]);
                map383.put("uid",(String) args[1]);
                map383.put("oid",(String) args[2]);
                Result1 result383 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/tiku/examresdetail", map383), Result1.class);
                modelChangeListener.onModelChanged(384, result383);
                break;
            // Sends uid, tid and xkid; reply 386.
            case 385:
                HashMap map385 = new HashMap();
                map385.put("uid",(String) args[0]);
                map385.put("tid",(String) args[1]);
                map385.put("xkid",(String) args[2]);
                Result1 result385 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/tiku/edit_collect", map385), Result1.class);
                modelChangeListener.onModelChanged(386, result385);
                break;
            // Sends tyid and typeleve; reply 388.
            case 387:
                HashMap map387 = new HashMap();
                map387.put("tyid",(String) args[0]);
                map387.put("typeleve",(String) args[1]);
                Result1 result387 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/tiku/similarti", map387), Result1.class);
                modelChangeListener.onModelChanged(388, result387);
                break;
            // Sends uid, tid and myanswer; reply 390.
            case 389:
                HashMap map389 = new HashMap();
                map389.put("uid",(String) args[0]);
                map389.put("tid",(String) args[1]);
                map389.put("myanswer",(String) args[2]);
                Result1 result389 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/tiku/make_ti", map389), Result1.class);
                modelChangeListener.onModelChanged(390, result389);
                break;
            // Four arguments: uid, mid, subject, state; reply 406.
            case 405:
                HashMap map405 = new HashMap();
                map405.put("uid",(String) args[0]);
                map405.put("mid",(String) args[1]);
                map405.put("subject",(String) args[2]);
                map405.put("state",(String) args[3]);
                Result1 result405 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/sthome/hwrecord", map405), Result1.class);
                modelChangeListener.onModelChanged(406, result405);
                break;
            // Four arguments: uid, id, limit, offset; reply 408.
            case 407:
                HashMap map407 = new HashMap();
                map407.put("uid",(String) args[0]);
                map407.put("id",(String) args[1]);
                map407.put("limit",(String) args[2]);
                map407.put("offset",(String) args[3]);
                Result1 result407 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/sthome/hwrecorddetail", map407), Result1.class);
                modelChangeListener.onModelChanged(408, result407);
                break;
            // Sends uid, then id. Case 413 takes the same pair in the same order, while cases 415
            // and 423 expect id first.
            case 409:
                HashMap map409 = new HashMap();
                map409.put("uid",(String) args[0]);
                map409.put("id",(String) args[1]);
                Result1 result409 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/sthome/tikuexam", map409), Result1.class);
                modelChangeListener.onModelChanged(410, result409);
                break;
            // Five arguments: uid, id, tid, answer, times; reply 412.
            case 411:
                HashMap map411 = new HashMap();
                map411.put("uid",(String) args[0]);
                map411.put("id",(String) args[1]);
                map411.put("tid",(String) args[2]);
                map411.put("answer",(String) args[3]);
                map411.put("times",(String) args[4]);
                Result1 result411 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/sthome/tikumakeanswer", map411), Result1.class);
                modelChangeListener.onModelChanged(412, result411);
                break;
            // Sends uid, then id; reply 414.
            case 413:
                HashMap map413 = new HashMap();
                map413.put("uid",(String) args[0]);
                map413.put("id",(String) args[1]);
                Result1 result413 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/sthome/tikuexamres", map413), Result1.class);
                modelChangeListener.onModelChanged(414, result413);
                break;
            // Sends id, then uid; reply 416.
            case 415:
                HashMap map415 = new HashMap();
                map415.put("id",(String) args[0]);
                map415.put("uid",(String) args[1]);
                Result1 result415 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/sthome/tikutires", map415), Result1.class);
                modelChangeListener.onModelChanged(416, result415);
                break;
            // id only, reply 418.
            case 417:
                HashMap map417 = new HashMap();
                map417.put("id",(String) args[0]);
                Result1 result417 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/sthome/examdetail", map417), Result1.class);
                modelChangeListener.onModelChanged(418, result417);
                break;
            // schoolid only; reply 420.
            case 419:
                HashMap map419 = new HashMap();
                map419.put("schoolid",(String) args[0]);
                Result1 result419 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/sthome/schoolclass", map419), Result1.class);
                modelChangeListener.onModelChanged(420, result419);
                break;
            // Four arguments: uid, realname, classid, yzinfo; reply 422.
            case 421:
                HashMap map421 = new HashMap();
                map421.put("uid",(String) args[0]);
                map421.put("realname",(String) args[1]);
                map421.put("classid",(String) args[2]);
                map421.put("yzinfo",(String) args[3]);
                Result1 result421 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/sthome/editclass", map421), Result1.class);
                modelChangeListener.onModelChanged(422, result421);
                break;
            // Sends id, then uid; reply 424.
            case 423:
                HashMap map423 = new HashMap();
                map423.put("id",(String) args[0]);
                map423.put("uid",(String) args[1]);
                Result1 result423 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/sthome/examdown", map423), Result1.class);
                modelChangeListener.onModelChanged(424, result423);
                break;
            // Sends uid, classid and schoolid; reply 426.
            case 425:
                HashMap map425 = new HashMap();
                map425.put("uid",(String) args[0]);
                map425.put("classid",(String) args[1]);
                map425.put("schoolid",(String) args[2]);
                Result1 result425 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/sthome/studyrank", map425), Result1.class);
                modelChangeListener.onModelChanged(426, result425);
                break;
            // Single id, reply 432; this is the highest code the switch handles.
            case 431:
                HashMap map431 = new HashMap();
                map431.put("id",(String) args[0]);
                Result1 result431 = JSON.parseObject(NetworkUtil.doPost("https://www.study-app.example/api.php/baokao/voinfo", map431), Result1.class);
                modelChangeListener.onModelChanged(432, result431);
                break;
        }
    }

    /**
     * Reads a user from dao and decrypts its name and pwd in place with AESUtils and the inherited
     * context. A null from dao is returned as null without any decryption attempt. If either
     * decrypt throws, the stack trace is printed and null is returned, so a caller never receives
     * a user whose name is decrypted but whose pwd is not.
     */
    public DbDao.UserInfo aqueritUser() {
        DbDao.UserInfo user = dao.aquireLastUser();
        try {
            // The guard keeps a missing user away from the field accesses below, which would
            // otherwise throw NullPointerException before any decryption.
            if (user != null) {
                // Fields are overwritten on the object dao returned, so the stored ciphertext no
                // longer sits on this instance once both lines finish. If decrypting pwd fails,
                // name has already been replaced on that object, but the object is not handed out.
                user.name = AESUtils.decrypt(context, user.name);
                user.pwd = AESUtils.decrypt(context, user.pwd);
            }
        } catch (Exception e) {
            // Any decryption failure ends in null, the same value the no-user case produces, so
            // the code 6 listener sees one outcome for both.
            e.printStackTrace();
            return null;
        }
        // On success the same object obtained from dao is returned, now carrying plain values.
        return user;
    }

    /**
     * Called by case 3. It calls dao.clearnUsers first, encrypts both strings with AESUtils under
     * the inherited context, then hands the results to dao.saveUser and returns that Boolean. The
     * clear runs before encryption, so it has already happened by the time anything in the try
     * block executes.
     */
    public Boolean save2UserDb(String username, String password) {
        dao.clearnUsers();
        try {
            // Each parameter is reassigned to its encrypted form. aqueritUser reverses this with
            // AESUtils.decrypt under the same context, so the two methods have to keep using
            // matching AESUtils calls for stored values to read back.
            username = AESUtils.encrypt(context, username);
            password = AESUtils.encrypt(context, password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The Boolean from dao.saveUser becomes the payload that case 3 sends as code 4.
        return dao.saveUser(username, password);
    }
}
