/*
 * Turns numeric request codes into calls to a remote JSON API and passes each parsed reply to a
 * listener under a matching response code. handleMessage receives the request code and a
 * positional array of String arguments. It copies those arguments into a form map under fixed
 * keys, issues a GET or POST through NetworkUtil, parses the body into Result1 with fastjson, and
 * hands the result to the inherited modelChangeListener. Most cases reply with the request code
 * plus one. The article and course list cases instead choose the reply code from one of their
 * arguments. The class keeps no state between calls.
 */
package com.example.sxzd.Fragment;

import com.alibaba.fastjson.JSON;
import com.example.sxzd.Model.Result1;
import com.example.sxzd.network.NetworkUtil;

import java.util.HashMap;

/**
 * Declares no fields and no other methods; modelChangeListener is not declared here, so it comes
 * from BaseFragment, and every reply goes through it.
 */
public class FragmentController extends BaseFragment {
    // Each request code runs one API call and reports the parsed result under its response code.
    @Override
    protected void handleMessage(int what, Object... obj) {
        // Only the listed codes do anything. Codes not listed fall to default, and neither a
        // request nor a callback happens.
        switch (what) {
            case 7:
            {
                // Sends no parameters. fastjson maps the response body onto Result1 fields by
                // name.
                Result1 result1 = JSON.parseObject(NetworkUtil.doGet("https://www.learning-portal.example/api.php/common/banner"), Result1.class);
                modelChangeListener.onModelChanged(8, result1);
            }
            break;
            case 9:
            {
                HashMap<String, String> map = new HashMap<>();
                // The single argument goes under the key num as given, so a non-numeric string is
                // sent unchanged.
                map.put("num", (String) obj[0]);
                Result1 result1 = JSON.parseObject(NetworkUtil.doPost("https://www.learning-portal.example/api.php/article/hot", map), Result1.class);
                modelChangeListener.onModelChanged(10, result1);
            }
            break;
            case 13:
            {
                // Expects obj = {cateid, limit, offset}. For example, {"24", "10", "0"} posts
                // cateid=24, limit=10, offset=0.
                HashMap<String, String> map = new HashMap<>();
                map.put("cateid", (String) obj[0]);
                map.put("limit", (String) obj[1]);
                map.put("offset", (String) obj[2]);
                // The request is sent before the cateid is checked, so a cateid outside the five
                // listed values still makes the network call but then sends no reply.
                Result1 result1 = JSON.parseObject(NetworkUtil.doPost("https://www.learning-portal.example/api.php/article/lists", map), Result1.class);
                // the response code depends on the article category
                if (((String) obj[0]).equals("379")) {
                    modelChangeListener.onModelChanged(14, result1);
                }
                if (((String) obj[0]).equals("24")) {
                    modelChangeListener.onModelChanged(15, result1);
                }
                if (((String) obj[0]).equals("378")) {
                    modelChangeListener.onModelChanged(16, result1);
                }
                if (((String) obj[0]).equals("345")) {
                    modelChangeListener.onModelChanged(17, result1);
                }
                if (((String) obj[0]).equals("377")) {
                    modelChangeListener.onModelChanged(18, result1);
                }

            }
            break;
            case 19:
            {
                // Builds the same request as case 13, with the same argument order and endpoint,
                // but answers on a separate set of codes. Those codes are 20, 22, 23, 24 and 25
                // for cateid 379, 24, 378, 345 and 377, with no branch using 21.
                HashMap<String, String> map = new HashMap<>();
                map.put("cateid", (String) obj[0]);
                map.put("limit", (String) obj[1]);
                map.put("offset", (String) obj[2]);
                Result1 result1 = JSON.parseObject(NetworkUtil.doPost("https://www.learning-portal.example/api.php/article/lists", map), Result1.class);
                // For example, {"379", "20", "40"} posts offset 40 and replies on code 20, while
                // the same values sent under code 13 would reply on 14.
                if (((String) obj[0]).equals("379")) {
                    modelChangeListener.onModelChanged(20, result1);
                }
                if (((String) obj[0]).equals("24")) {
                    modelChangeListener.onModelChanged(22, result1);
                }
                if (((String) obj[0]).equals("378")) {
                    modelChangeListener.onModelChanged(23, result1);
                }
                if (((String) obj[0]).equals("345")) {
                    modelChangeListener.onModelChanged(24, result1);
                }
                if (((String) obj[0]).equals("377")) {
                    modelChangeListener.onModelChanged(25, result1);
                }

            }
            break;

            case 26:
            {
                HashMap<String, String> map = new HashMap<>();
                // Expects five arguments in the order grade, gz_subjects, limit, offset, cateid.
                // The reply code depends only on obj[1], the subject, while cateid is sent but
                // never compared.
                map.put("grade", (String) obj[0]);
                map.put("gz_subjects", (String) obj[1]);
                map.put("limit", (String) obj[2]);
                map.put("offset", (String) obj[3]);
                map.put("cateid", (String) obj[4]);
                Result1 result1 = JSON.parseObject(NetworkUtil.doPost("https://www.learning-portal.example/api.php/course/lists", map), Result1.class);
                // the response code depends on the subject
                if (((String) obj[1]).equals("chinese")) {
                    modelChangeListener.onModelChanged(27, result1);
                }
                if (((String) obj[1]).equals("math")) {
                    modelChangeListener.onModelChanged(28, result1);
                }
                if (((String) obj[1]).equals("english")) {
                    modelChangeListener.onModelChanged(29, result1);
                }
                if (((String) obj[1]).equals("physics")) {
                    modelChangeListener.onModelChanged(30, result1);
                }
                if (((String) obj[1]).equals("chemistry")) {
                    modelChangeListener.onModelChanged(31, result1);
                }
                if (((String) obj[1]).equals("biology")) {
                    modelChangeListener.onModelChanged(32, result1);
                }
                if (((String) obj[1]).equals("history")) {
                    modelChangeListener.onModelChanged(33, result1);
                }
                if (((String) obj[1]).equals("politics")) {
                    modelChangeListener.onModelChanged(35, result1);
                }
                if (((String) obj[1]).equals("geography")) {
                    modelChangeListener.onModelChanged(34, result1);

                }
            }
            break;
            case 36:
            {
                HashMap<String, String> map = new HashMap<>();
                // Same request shape as case 26, with the same five positional arguments and the
                // same endpoint, but replies fall in the 37 to 45 range.
                map.put("grade", (String) obj[0]);
                map.put("gz_subjects", (String) obj[1]);
                map.put("limit", (String) obj[2]);
                map.put("offset", (String) obj[3]);
                map.put("cateid", (String) obj[4]);
                Result1 result1 = JSON.parseObject(NetworkUtil.doPost("https://www.learning-portal.example/api.php/course/lists", map), Result1.class);
                // Mirrors case 26 with ten added to each code: chinese gives 37 and history gives
                // 43. Politics gives 45 and geography gives 44. A subject outside the nine listed
                // strings sends no reply.
                if (((String) obj[1]).equals("chinese")) {
                    modelChangeListener.onModelChanged(37, result1);
                }
                if (((String) obj[1]).equals("math")) {
                    modelChangeListener.onModelChanged(38, result1);
                }
                if (((String) obj[1]).equals("english")) {
                    modelChangeListener.onModelChanged(39, result1);
                }
                if (((String) obj[1]).equals("physics")) {
                    modelChangeListener.onModelChanged(40, result1);
                }
                if (((String) obj[1]).equals("chemistry")) {
                    modelChangeListener.onModelChanged(41, result1);
                }
                if (((String) obj[1]).equals("biology")) {
                    modelChangeListener.onModelChanged(42, result1);
                }
                if (((String) obj[1]).equals("history")) {
                    modelChangeListener.onModelChanged(43, result1);
                }
                if (((String) obj[1]).equals("politics")) {
                    modelChangeListener.onModelChanged(45, result1);
                }
                if (((String) obj[1]).equals("geography")) {
                    modelChangeListener.onModelChanged(44, result1);

                }
            }
            break;
            case 50:
            {
                HashMap<String, String> map = new HashMap<>();
                // Expects obj = {mid, limit}. Case 113 sends the identical request and differs
                // only in replying on 114 instead of 51.
                map.put("mid", (String) obj[0]);
                map.put("limit", (String) obj[1]);
                Result1 result1 = JSON.parseObject(NetworkUtil.doPost("https://www.learning-portal.example/api.php/xueba/tuijian", map), Result1.class);
                modelChangeListener.onModelChanged(51, result1);
            }
            break;
            case 54:
            {
                // Expects five arguments in the order kw, mid, types, limit, offset. Cases 54
                // through 64 all post the same map to the same /xueba/lists path. Because replies
                // are told apart only by code, 55, 57, 59, 61, 63 and 65 are the only way a
                // listener can know which request a result answers.
                HashMap<String, String> map = new HashMap<>();
                map.put("kw", (String) obj[0]);
                map.put("mid", (String) obj[1]);
                map.put("types", (String) obj[2]);
                map.put("limit", (String) obj[3]);
                map.put("offset", (String) obj[4]);
                Result1 result1 = JSON.parseObject(NetworkUtil.doPost("https://www.learning-portal.example/api.php/xueba/lists", map), Result1.class);
                modelChangeListener.onModelChanged(55, result1);
            }
            break;
            case 56:
            {
                HashMap<String, String> map = new HashMap<>();
                map.put("kw", (String) obj[0]);
                map.put("mid", (String) obj[1]);
                map.put("types", (String) obj[2]);
                map.put("limit", (String) obj[3]);
                map.put("offset", (String) obj[4]);
                Result1 result1 = JSON.parseObject(NetworkUtil.doPost("https://www.learning-portal.example/api.php/xueba/lists", map), Result1.class);
                modelChangeListener.onModelChanged(57, result1);
            }
            break;
            case 58:
            {
                // Same five-argument /xueba/lists request as case 54. Here the reply comes back on
                // 59.
                HashMap<String, String> map = new HashMap<>();
                map.put("kw", (String) obj[0]);
                map.put("mid", (String) obj[1]);
                map.put("types", (String) obj[2]);
                map.put("limit", (String) obj[3]);
                map.put("offset", (String) obj[4]);
                Result1 result1 = JSON.parseObject(NetworkUtil.doPost("https://www.learning-portal.example/api.php/xueba/lists", map), Result1.class);
                modelChangeListener.onModelChanged(59, result1);
            }
            break;
            case 60:
            {
                // Same five-argument /xueba/lists request as case 54. Here the reply comes back on
                // 61.
                HashMap<String, String> map = new HashMap<>();
                map.put("kw", (String) obj[0]);
                map.put("mid", (String) obj[1]);
                map.put("types", (String) obj[2]);
                map.put("limit", (String) obj[3]);
                map.put("offset", (String) obj[4]);
                Result1 result1 = JSON.parseObject(NetworkUtil.doPost("https://www.learning-portal.example/api.php/xueba/lists", map), Result1.class);
                modelChangeListener.onModelChanged(61, result1);
            }
            break;
            case 62:
            {
                // Same five-argument /xueba/lists request as case 54. Here the reply comes back on
                // 63.
                HashMap<String, String> map = new HashMap<>();
                map.put("kw", (String) obj[0]);
                map.put("mid", (String) obj[1]);
                map.put("types", (String) obj[2]);
                map.put("limit", (String) obj[3]);
                map.put("offset", (String) obj[4]);
                Result1 result1 = JSON.parseObject(NetworkUtil.doPost("https://www.learning-portal.example/api.php/xueba/lists", map), Result1.class);
                modelChangeListener.onModelChanged(63, result1);
            }
            break;
            case 64:
            {
                // Same five-argument /xueba/lists request as case 54. Here the reply comes back on
                // 65.
                HashMap<String, String> map = new HashMap<>();
                map.put("kw", (String) obj[0]);
                map.put("mid", (String) obj[1]);
                map.put("types", (String) obj[2]);
                map.put("limit", (String) obj[3]);
                map.put("offset", (String) obj[4]);
                Result1 result1 = JSON.parseObject(NetworkUtil.doPost("https://www.learning-portal.example/api.php/xueba/lists", map), Result1.class);
                modelChangeListener.onModelChanged(65, result1);
            }
            break;
            case 66:
            {
                HashMap<String, String> map = new HashMap<>();
                // Sends only a limit, with no offset and no id, so every call asks for the same
                // first slice.
                map.put("limit", (String) obj[0]);
                Result1 result1 = JSON.parseObject(NetworkUtil.doPost("https://www.learning-portal.example/api.php/xuekenew/tuijian", map), Result1.class);
                modelChangeListener.onModelChanged(67, result1);
            }
            break;
            case 84:
            {
                // Like case 7, this is a parameterless GET, and its result is reported on 85.
                Result1 result1 = JSON.parseObject(NetworkUtil.doGet("https://www.learning-portal.example/api.php/course/tuijian"), Result1.class);
                modelChangeListener.onModelChanged(85, result1);
            }
            break;
            case 96:
            {
                // Expects obj = {limit, offset, themeid}, with the id last. Cases 96 to 104 share
                // this shape and the /coursewill/zhiyuan path, and reply on 97, 99, 101, 103 and
                // 105 respectively.
                HashMap<String, String> map = new HashMap<>();
                map.put("limit", (String) obj[0]);
                map.put("offset", (String) obj[1]);
                map.put("themeid", (String) obj[2]);
                Result1 result1 = JSON.parseObject(NetworkUtil.doPost("https://www.learning-portal.example/api.php/coursewill/zhiyuan", map), Result1.class);
                modelChangeListener.onModelChanged(97, result1);
            }
            break;

            case 98:
            {
                HashMap<String, String> map = new HashMap<>();
                // Same three-argument request as case 96. Here the reply comes back on 99.
                map.put("limit", (String) obj[0]);
                map.put("offset", (String) obj[1]);
                map.put("themeid", (String) obj[2]);
                Result1 result1 = JSON.parseObject(NetworkUtil.doPost("https://www.learning-portal.example/api.php/coursewill/zhiyuan", map), Result1.class);
                modelChangeListener.onModelChanged(99, result1);
            }
            break;
            case 100:
            {
                HashMap<String, String> map = new HashMap<>();
                // Same three-argument request as case 96. Here the reply comes back on 101.
                map.put("limit", (String) obj[0]);
                map.put("offset", (String) obj[1]);
                map.put("themeid", (String) obj[2]);
                Result1 result1 = JSON.parseObject(NetworkUtil.doPost("https://www.learning-portal.example/api.php/coursewill/zhiyuan", map), Result1.class);
                modelChangeListener.onModelChanged(101, result1);
            }
            break;
            case 102:
            {
                HashMap<String, String> map = new HashMap<>();
                // Same three-argument request as case 96. Here the reply comes back on 103.
                map.put("limit", (String) obj[0]);
                map.put("offset", (String) obj[1]);
                map.put("themeid", (String) obj[2]);
                Result1 result1 = JSON.parseObject(NetworkUtil.doPost("https://www.learning-portal.example/api.php/coursewill/zhiyuan", map), Result1.class);
                modelChangeListener.onModelChanged(103, result1);
            }
            break;
            case 104:
            {
                HashMap<String, String> map = new HashMap<>();
                // Same three-argument request as case 96. Here the reply comes back on 105.
                map.put("limit", (String) obj[0]);
                map.put("offset", (String) obj[1]);
                map.put("themeid", (String) obj[2]);
                Result1 result1 = JSON.parseObject(NetworkUtil.doPost("https://www.learning-portal.example/api.php/coursewill/zhiyuan", map), Result1.class);
                modelChangeListener.onModelChanged(105, result1);
            }
            break;

            case 108:
            {
                // Same arguments and endpoint as case 13, but with no branching on cateid. Any
                // cateid, including one not listed in case 13, gets its reply on 109.
                HashMap<String, String> map = new HashMap<>();
                map.put("cateid", (String) obj[0]);
                map.put("limit", (String) obj[1]);
                map.put("offset", (String) obj[2]);
                Result1 result1 = JSON.parseObject(NetworkUtil.doPost("https://www.learning-portal.example/api.php/article/lists", map), Result1.class);
                modelChangeListener.onModelChanged(109, result1);
            }
            break;
            case 113:
            {
                HashMap<String, String> map = new HashMap<>();
                // Duplicate of case 50's request. Only the reply code 114 differs.
                map.put("mid", (String) obj[0]);
                map.put("limit", (String) obj[1]);
                Result1 result1 = JSON.parseObject(NetworkUtil.doPost("https://www.learning-portal.example/api.php/xueba/tuijian", map), Result1.class);
                modelChangeListener.onModelChanged(114, result1);
            }
            break;
            case 119:
            {
                HashMap<String, String> map = new HashMap<>();
                // Only paging values are sent, limit first and then offset, with no category or
                // id.
                map.put("limit", (String) obj[0]);
                map.put("offset", (String) obj[1]);
                Result1 result1 = JSON.parseObject(NetworkUtil.doPost("https://www.learning-portal.example/api.php/coursewill/lists", map), Result1.class);
                modelChangeListener.onModelChanged(120, result1);
            }
            break;
            case 349:
            {
                HashMap<String, String> map = new HashMap<>();
                // Sends just the uid from obj[0], and the result comes back on 350.
                map.put("uid", (String) obj[0]);
                Result1 result1 = JSON.parseObject(NetworkUtil.doPost("https://www.learning-portal.example/api.php/user/check_user_ssocode", map), Result1.class);
                modelChangeListener.onModelChanged(350, result1);
            }
            break;
            case 353:
            {
                HashMap<String, String> map = new HashMap<>();
                // Expects obj = {uid, mid}. Extra elements in obj are ignored here and in every
                // other case.
                map.put("uid", (String) obj[0]);
                map.put("mid", (String) obj[1]);
                Result1 result1 = JSON.parseObject(NetworkUtil.doPost("https://www.learning-portal.example/api.php/sthome/myclass", map), Result1.class);
                modelChangeListener.onModelChanged(354, result1);
            }
            break;
            case 359:
            {
                HashMap<String, String> map = new HashMap<>();
                // Expects obj = {uid, limit, offset}. Case 361 posts the identical map to the same
                // /sthome/lookrecord path and replies on 362 rather than 360.
                map.put("uid", (String) obj[0]);
                map.put("limit", (String) obj[1]);
                map.put("offset", (String) obj[2]);
                Result1 result1 = JSON.parseObject(NetworkUtil.doPost("https://www.learning-portal.example/api.php/sthome/lookrecord", map), Result1.class);
                modelChangeListener.onModelChanged(360, result1);
            }
            break;
            case 361:
            {
                HashMap<String, String> map = new HashMap<>();
                // Same request as case 359. Only the reply code 362 differs.
                map.put("uid", (String) obj[0]);
                map.put("limit", (String) obj[1]);
                map.put("offset", (String) obj[2]);
                Result1 result1 = JSON.parseObject(NetworkUtil.doPost("https://www.learning-portal.example/api.php/sthome/lookrecord", map), Result1.class);
                modelChangeListener.onModelChanged(362, result1);
            }
            break;
            case 363:
            {
                HashMap<String, String> map = new HashMap<>();
                // Takes only the uid, with no paging, and the reply comes back on 364.
                map.put("uid", (String) obj[0]);
                Result1 result1 = JSON.parseObject(NetworkUtil.doPost("https://www.learning-portal.example/api.php/sthome/totletimes", map), Result1.class);
                modelChangeListener.onModelChanged(364, result1);
            }
            break;
            case 367:
            {
                HashMap<String, String> map = new HashMap<>();
                // Expects obj = {uid, mid, limit, offset}. Case 369 repeats this exact request to
                // /sthome/vocollect and replies on 370 rather than 368.
                map.put("uid", (String) obj[0]);
                map.put("mid", (String) obj[1]);
                map.put("limit", (String) obj[2]);
                map.put("offset", (String) obj[3]);
                Result1 result1 = JSON.parseObject(NetworkUtil.doPost("https://www.learning-portal.example/api.php/sthome/vocollect", map), Result1.class);
                modelChangeListener.onModelChanged(368, result1);
            }
            break;
            case 369:
            {
                HashMap<String, String> map = new HashMap<>();
                // Same request as case 367. Only the reply code 370 differs.
                map.put("uid", (String) obj[0]);
                map.put("mid", (String) obj[1]);
                map.put("limit", (String) obj[2]);
                map.put("offset", (String) obj[3]);
                Result1 result1 = JSON.parseObject(NetworkUtil.doPost("https://www.learning-portal.example/api.php/sthome/vocollect", map), Result1.class);
                modelChangeListener.onModelChanged(370, result1);
            }
            break;
            case 373:
            {
                HashMap<String, String> map = new HashMap<>();
                // The single value is sent under the key id, and the reply comes back on 374.
                map.put("id", (String) obj[0]);
                Result1 result1 = JSON.parseObject(NetworkUtil.doPost("https://www.learning-portal.example/api.php/tiku/type2", map), Result1.class);
                modelChangeListener.onModelChanged(374, result1);
            }
            break;
            case 387:
            {
                HashMap<String, String> map = new HashMap<>();
                // Expects obj = {tyid, typeleve}, and the key spellings are sent exactly as
                // written.
                map.put("tyid", (String) obj[0]);
                map.put("typeleve", (String) obj[1]);
                Result1 result1 = JSON.parseObject(NetworkUtil.doPost("https://www.learning-portal.example/api.php/tiku/similarti", map), Result1.class);
                modelChangeListener.onModelChanged(388, result1);
            }
            break;
            case 389:
            {
                HashMap<String, String> map = new HashMap<>();
                // Expects obj = {uid, tid, myanswer}. The answer string is posted as given,
                // without trimming or checking.
                map.put("uid", (String) obj[0]);
                map.put("tid", (String) obj[1]);
                map.put("myanswer", (String) obj[2]);
                Result1 result1 = JSON.parseObject(NetworkUtil.doPost("https://www.learning-portal.example/api.php/tiku/make_ti", map), Result1.class);
                modelChangeListener.onModelChanged(390, result1);
            }
            break;
            case 391:
            {
                HashMap<String, String> map = new HashMap<>();
                // Expects five arguments: uid, xkid, limit, offset, stu. Case 395 sends the same
                // map to /tiku/errorbook and differs only by replying on 396 rather than 392.
                map.put("uid", (String) obj[0]);
                map.put("xkid", (String) obj[1]);
                map.put("limit", (String) obj[2]);
                map.put("offset", (String) obj[3]);
                map.put("stu", (String) obj[4]);
                Result1 result1 = JSON.parseObject(NetworkUtil.doPost("https://www.learning-portal.example/api.php/tiku/errorbook", map), Result1.class);
                modelChangeListener.onModelChanged(392, result1);
            }
            break;
            case 393:
            {
                HashMap<String, String> map = new HashMap<>();
                // Takes one id and posts it to /tiku/del_error_ti. The server's Result1 is passed
                // on as is, with no local check of its content.
                map.put("id", (String) obj[0]);
                Result1 result1 = JSON.parseObject(NetworkUtil.doPost("https://www.learning-portal.example/api.php/tiku/del_error_ti", map), Result1.class);
                modelChangeListener.onModelChanged(394, result1);
            }
            break;
            case 395:
            {
                HashMap<String, String> map = new HashMap<>();
                // Same five-argument /tiku/errorbook request as case 391. Here the reply comes
                // back on 396.
                map.put("uid", (String) obj[0]);
                map.put("xkid", (String) obj[1]);
                map.put("limit", (String) obj[2]);
                map.put("offset", (String) obj[3]);
                map.put("stu", (String) obj[4]);
                Result1 result1 = JSON.parseObject(NetworkUtil.doPost("https://www.learning-portal.example/api.php/tiku/errorbook", map), Result1.class);
                modelChangeListener.onModelChanged(396, result1);
            }
            break;
            case 397:
            {
                HashMap<String, String> map = new HashMap<>();
                // Expects obj = {uid, xkid, limit, offset}, with no stu value, unlike the
                // errorbook cases. Case 399 repeats it and replies on 400.
                map.put("uid", (String) obj[0]);
                map.put("xkid", (String) obj[1]);
                map.put("limit", (String) obj[2]);
                map.put("offset", (String) obj[3]);
                Result1 result1 = JSON.parseObject(NetworkUtil.doPost("https://www.learning-portal.example/api.php/tiku/collects", map), Result1.class);
                modelChangeListener.onModelChanged(398, result1);
            }
            break;
            case 399:
            {
                HashMap<String, String> map = new HashMap<>();
                // Same /tiku/collects request as case 397. Here the reply comes back on 400.
                map.put("uid", (String) obj[0]);
                map.put("xkid", (String) obj[1]);
                map.put("limit", (String) obj[2]);
                map.put("offset", (String) obj[3]);
                Result1 result1 = JSON.parseObject(NetworkUtil.doPost("https://www.learning-portal.example/api.php/tiku/collects", map), Result1.class);
                modelChangeListener.onModelChanged(400, result1);
            }
            break;
            case 401:
            {
                HashMap<String, String> map = new HashMap<>();
                // Uses the same four-argument order as the collects cases, but posts to
                // /tiku/records. Case 403 repeats it and replies on 404.
                map.put("uid", (String) obj[0]);
                map.put("xkid", (String) obj[1]);
                map.put("limit", (String) obj[2]);
                map.put("offset", (String) obj[3]);
                Result1 result1 = JSON.parseObject(NetworkUtil.doPost("https://www.learning-portal.example/api.php/tiku/records", map), Result1.class);
                modelChangeListener.onModelChanged(402, result1);
            }
            break;
            case 403:
            {
                HashMap<String, String> map = new HashMap<>();
                // Same /tiku/records request as case 401. Here the reply comes back on 404.
                map.put("uid", (String) obj[0]);
                map.put("xkid", (String) obj[1]);
                map.put("limit", (String) obj[2]);
                map.put("offset", (String) obj[3]);
                Result1 result1 = JSON.parseObject(NetworkUtil.doPost("https://www.learning-portal.example/api.php/tiku/records", map), Result1.class);
                modelChangeListener.onModelChanged(404, result1);
            }
            break;
            case 425:
            {
                HashMap<String, String> map = new HashMap<>();
                // Expects obj = {uid, classid, schoolid}, and the reply comes back on 426.
                map.put("uid", (String) obj[0]);
                map.put("classid", (String) obj[1]);
                map.put("schoolid", (String) obj[2]);
                Result1 result1 = JSON.parseObject(NetworkUtil.doPost("https://www.learning-portal.example/api.php/sthome/studyrank", map), Result1.class);
                modelChangeListener.onModelChanged(426, result1);
            }
            break;
            case 427:
            {
                HashMap<String, String> map = new HashMap<>();
                // Here kw comes last, as {limit, offset, kw}, whereas the /xueba/lists cases put
                // kw first. Reusing their argument arrays would send values under the wrong keys.
                // Case 429 repeats this request and replies on 430.
                map.put("limit", (String) obj[0]);
                map.put("offset", (String) obj[1]);
                map.put("kw", (String) obj[2]);
                Result1 result1 = JSON.parseObject(NetworkUtil.doPost("https://www.learning-portal.example/api.php/baokao/lists", map), Result1.class);
                modelChangeListener.onModelChanged(428, result1);
            }
            break;
            case 429:
            {
                HashMap<String, String> map = new HashMap<>();
                // Same /baokao/lists request as case 427, with the same argument order. Here the
                // reply comes back on 430.
                map.put("limit", (String) obj[0]);
                map.put("offset", (String) obj[1]);
                map.put("kw", (String) obj[2]);
                Result1 result1 = JSON.parseObject(NetworkUtil.doPost("https://www.learning-portal.example/api.php/baokao/lists", map), Result1.class);
                modelChangeListener.onModelChanged(430, result1);
            }
            break;
            // Unlisted codes end here without a request or a callback, so a caller waiting on a
            // reply for such a code gets none.
            default:
                break;
        }
    }
}
