/*
 * Collects the server API endpoint addresses used by the app, each stored as a public static final
 * String. Almost every entry is built by appending a relative route such as "user/login" to the
 * shared base URL. Moving the API to another host or prefix therefore mostly means editing that
 * one base. The fields are grouped by feature under the existing Chinese section headings, and
 * each group mirrors a family of server routes such as college/, score/, tiku/ or innovation_new/.
 * The class holds no mutable state and performs no requests. It only supplies strings, so a wrong
 * route string shows up as a failing request at runtime, not as a compile error.
 */
package com.example.sxzd.network;

/**
 * Used only through its static fields. It declares no constructor, so Java supplies a public
 * no-argument one, but an instance would add nothing because every field is static.
 */
public class NetworkConst {//服务器访问地址
        /**
         * Base prefix for nearly every endpoint below. Routes are appended with plain string
         * concatenation and no separator, so this value must keep its trailing "/"; for example,
         * URL + "user/login" yields the base followed directly by "user/login". Each field is a
         * compile-time constant expression, so javac inlines the resulting strings into classes
         * that reference them. After changing the base, those classes need recompiling too, or
         * they keep the old address.
         */
        public static final String URL = "https://www.edu-portal.example/api.php/";
    /**
     * Bare host form of the base, without the "api.php/" segment and without a trailing slash. No
     * constant in this class is derived from it. Anything concatenated onto it must therefore
     * start with "/" to form a valid path.
     */
    public static final String URL2 = "https://www.edu-portal.example";
    //登录
    public static final String LOGIN_URL = URL + "user/login";
    //注册
    public static final String Register = URL + "user/zhuce";
    //学校信息-首页banner
    public static final String banner_url = URL + "common/banner";
    //2.咨询推荐
    public static final String zhixun_tuijian = URL + "article/hot";
    //（1）全部资讯列表
    public static final String article_list = URL + "article/lists";
    //（2）文章详情页
    public static final String article_detail = URL + "article/detail";
    //（3）高考百科
    public static final String gaokaobaike_one = URL + "article/gkbaikeone";
    //（4）高考百科二级
    public static final String gaokaobaike_two = URL + "article/gkbaiketwo";
    //（5）高考百科列表
    public static final String gaokaobaike_detail = URL + "article/gkbaikedetail";
    //3.全部大学
    //（1）大学全部列表
    public static final String Schoolmassage_list = URL + "college/lists";
    //（2）大学二级列表
    public static final String school_detail_jianzhang_list = URL + "college/detail";
    //（3）大学简章详情信息
    public static final String schoolmassage_jianzhang_detail = URL + "college/zcdetail";
    //（4）大学计划详情信息
    public static final String schoolmassage_jihua = URL + "college/zsjihua";
    //（5）大学详情信息
    public static final String school_detail = URL + "college/info";
    //（6）大学推荐信息
    public static final String schoolmassage_tuijian = URL + "college/recommend";
    //（7）大学关注
    public static final String schoolmassage_shoucang = URL + "college/collectadd";
    //（8）我的关注列表
    public static final String Schoolmassage_guanzhu_list = URL + "college/collectlists";
    //（9）删除收藏
    public static final String wodeguanzhu_delete = URL + "college/collectdelete";
    //（10）大学VR界面
    public static final String schoolmassage_VR = URL + "college/map";
    //（11）大学VR校园列表
    public static final String sandxiaoyuan_list = URL + "college/maplists";
    //（12）大学审计信息分数
    public static final String schoolmassage_fenshu = URL + "college/sfenshu";
    //5.发送短信
    public static final String duanxinfasong = URL + "sms/send";
    //6.验证激活码
    public static final String yanzhengjihuoma = URL + "user/actives";
    //7.激活信息处理
    public static final String chulijihuo = URL + "user/activesinfo";
    //学校信息-我的志愿
    //1.查询批次
    public static final String zhiyuantianbao_pici = URL + "score/find_pici";
    //2.查询年份
    public static final String zhiyuantianbao_getYear = URL + "score/find_year";
    //3.查询计划年份
    public static final String chazhao_nianfen = URL + "score/find_jihua";
    //4.查询学校
    public static final String zhiyuantianbao_get_school = URL + "score/getschoollist";
    //5.查专业
    public static final String zhiyuantianbao_getpross = URL + "score/getprofessionlist";
    //6.查询
    // （1）按分数线查询
    // （2）按专业查询
    // （3）按学校查询
    public static final String zhiyuantianbao_chaxun = URL + "score/searchbyscore";
    //（4） 分明转换
    public static final String zhiyuantianbao_fenmingzhuanhuan = URL + "score/scorechange";
    //（5） 位次查询
    public static final String wencichaxun = URL + "score/yfydwc";
    //（6） 一分一段表列表
    public static final String yifenyiduanbiao_list = URL + "score/yfydlist";
    //（7）一分一段详情
    public static final String yifenyiduan_detail = URL + "score/yfyddetail";
    //（8）推荐志愿
    public static final String zhiyuantianbao_tuijianzhiyuan = URL + "score/searchbyrecommend";
    //（9）添加志愿列表
    public static final String zhiyuantianbao_addshoucang = URL + "score/collectadd";
    //（10）我的志愿列表
    public static final String wodezhiyuanshoucang = URL + "score/collectlists";
    //（11）删除我的志愿
    public static final String wodezhiyuanshoucang_delete = URL + "score/collectdelete";
    //招逸册
    //1.历年批次线
    public static final String linianpici = URL + "score/sfsx";
    //专家研讨会
    //1.列表
    public static final String zhuanjiayiduiyi = URL + "expert/lists";
    //风采展示
    //1.列表
    public static final String gaoxiaoxuanchuan_list = URL + "collegecast/vlist";
    //2.高校宣传视频列表
    public static final String gaoxiaoxuanchuan2 = URL + "college/xcvideo";
    //3.详情
    public static final String gaoxiaoxuanchuan_detail = URL + "collegecast/detail";
    //咨询推荐
    //1.列表
    public static final String shengyajiangtang_list = URL + "coursewill/lists";
    //2.详情
    public static final String shengyajiangtang_detail = URL + "coursewill/detail";
    //高校排名
    //1.cate1
    public static final String xuekepaiming_one_two = URL + "pinggu/xueke";
    //2.cate4
    public static final String xuekepaiming_gaoxiao = URL + "pinggu/schoolpinggulist";
    //3.学科详情列表
    public static final String xuekepaiming_xueke_detail = URL + "pinggu/pinggulist";
    //作答
    //1.真题
    public static final String shijuan_list = URL + "exam/lists";
    //职业测评And决策则评
    //1.判断是否已经答过题目
    public static final String zhuanyeceping_num = URL + "ceping/hld_is_cp";
    //2.题目
    public static final String zhuanyeceping_wenti1 = URL + "ceping/hld";
    //3.题目答案存储
    public static final String zhuanyeceping_baocun1 = URL + "ceping/hldupdate";
    //4.职业测评结果
    public static final String zhuanyeceping_jieguo = URL + "ceping/hldresult";

    /**
     * Unlike its neighbours, this entry is a complete literal address rather than URL plus a
     * route. Its text currently equals URL + "ceping/mbti", but editing URL leaves this field
     * pointing at the old host and prefix. It pairs with zhuanyeceping_baocun2 just below, which
     * stores answers through "ceping/mbtiupdate". This mirrors how the "ceping/hld" questions pair
     * with "ceping/hldupdate" above.
     */
    public static final String zhuanyeceping_wenti2 = "https://www.edu-portal.example/api.php/ceping/mbti";
    //5.题目答案存储
    public static final String zhuanyeceping_baocun2 = URL + "ceping/mbtiupdate";
    //志愿填报指导
    //1.志愿填报指导列表
    public static final String weimingshi_list = URL + "teacher/lists";
    //2.志愿填报指导详情
    public static final String weimingshi_detail = URL + "course/teacher";
    //学习小班
    //1.课程列表
    public static final String weiclass_list = URL + "course/lists";
    //2.详情指导列表
    public static final String weiclass_detail = URL + "course/packlist";
    //3.视频地址
    public static final String weiclass_video = URL + "course/video";
    //4.推荐列表
    public static final String weiclass_tuijian = URL + "course/tuijian";
    //提分必杀
    //1.列表
    public static final String xueyijingpinke_list = URL + "xueyi/lists";
    //2.详情
    public static final String xueyijingpin_detail = URL + "xueyi/voinfo";
    //高考备考指导
    //1.列表
    public static final String zhuanjiabaokao = URL + "baokao/lists";
    //2.详情
    public static final String zhuanjiabaokaodetail = URL + "baokao/voinfo";
    //学习方法
    //1.列表
    public static final String xueba_list = URL + "xueba/lists";
    //2.详情
    public static final String xueba_fangfa_video = URL + "xueba/voinfo";
    //3.推荐
    public static final String xueba_fangfa_tuijian = URL + "xueba/tuijian";
    //学科精彩
    //1.列表
    public static final String xuekejiaocai_list = URL + "xuekenew/lists";
    //2.详情
    public static final String xuekejiaocai_video = URL + "xuekenew/voinfo";
    //3.推荐
    public static final String xuekexinjiaocai_tuijian = URL + "xuekenew/tuijian";
    //知晓学惯
    //1.精品推荐列表
    public static final String zhiyuanjiangtang_list = URL + "coursewill/zhiyuan";
    //2.精品推荐详情
    public static final String zhiyuanjiangtangdetail = URL + "coursewill/zydetail";
    //职业信息
    //1.推荐
    public static final String zhiyexinxi_tuijian = URL + "careers/recommend";
    //宝库
    //2.宝库1级列表
    public static final String zhiyexinxi_baoku_one_list = URL + "careers/cate1";
    //3.宝库2级列表
    public static final String zhiyexinxi_baoku_two_list = URL + "careers/cate2";
    //4.二级列表
    public static final String zhiyexinxi_baoku_detail = URL + "careers/lists";
    //（2）专业宝库
    //（1）列表
    public static final String zhiyexinxi_video_list = URL + "careers/volist";
    //（2）视频
    public static final String zhiyexinxi_video_detail = URL + "careers/voinfo";
    //个人中心
    //1. 问卷完善度
    public static final String ziliaowanshandu = URL + "user/wzdu";
    //4.修改密码
    public static final String motify_pass = URL + "user/modipwd";
    //5. 修改用户资料
    public static final String uese_data_motify = URL + "user/edituserinfo";
    //6.在线客服
    public static final String zaixiankefu = URL + "user/kefu";
    //7.忘记密码
    public static final String forgetpass = URL + "user/forgetpwd";
    //8.帮助一级列表
    public static final String help_one_list = URL + "user/page_one";
    //9.帮助二级列表
    public static final String help_two_list = URL + "user/page_two";
    //10.帮助详情
    public static final String help_detail = URL + "user/pagedetail";
    //团购
    //1.团购码验证
    public static final String tuangouyanzheng = URL + "apay/scodeinfo";
    //2.团购订单保存
    public static final String tuangoubaocun = URL + "apay/saveschoolorder";
    //个人中心
    //4.2 绑定老师
    //1.确认老师
    public static final String yanzhenglaoshi = URL + "sthome/editclass";
    //4.3 我的作业
    //1.我的作业/练习列表
    public static final String wodezuoyelist = URL + "sthome/hwrecord";
    //2.作业/练习详情
    public static final String wodezuoyeshipin = URL + "sthome/hwrecorddetail";
    //3.考卷详情
    public static final String wodezuoyeshijuan = URL + "sthome/examdetail";
    //考卷下载
    public static final String jilushujuanxiazai = URL + "sthome/examdown";
    //4.1获取题库答案
    public static final String wodezuoyedatixiangqing = URL + "sthome/tikutires";
    //4.1获取题目列表
    public static final String wodezuoyedati = URL + "sthome/tikuexam";
    //4.我的作业提交答案（每答完一题后就保存）
    public static final String wodezuoyedatitijiao = URL + "sthome/tikumakeanswer";
    //4.2作业题库结果
    public static final String wodezuoyedatishouye = URL + "sthome/tikuexamres";
    //4.4学习记录
    //1and2视频统计
    public static final String shipintongji = URL + "statistics/video";
    //4.5 我的成绩
    //1.大学排名
    public static final String daxuepaiming = URL + "college/ranking";
    //2. 班级排名
    public static final String banjipaiming = URL + "sthome/studyrank";
    //3.学校排名
    public static final String xuexiaopaiming = URL + "sthome/studyrank";
    //4.我的班级
    public static final String wodebaoji = URL + "sthome/myclass";
    //5.学校班级
    public static final String xuexiaobanji = URL + "sthome/schoolclass";
    //4.6 我的收藏
    public static final String shoucangliebiao = URL + "sthome/vocollect";
    //1.视频是否收藏
    public static final String panduanshoucang = URL + "sthome/is_video_collect";
    //2.收藏视频
    public static final String shipinshoucang = URL + "sthome/video_collect_edit";
    //4.7 精准题库冲刺
    //1.题库列表
    public static final String tikudati = URL + "tiku/examti";
    //2.题库结果
    public static final String datijieguo = URL + "tiku/examres";
    //3.题库同知识点答案
    public static final String datijiyifansan = URL + "tiku/similarti";
    //4.题库答题记录列表
    public static final String tikudatijilu = URL + "tiku/records";
    //4.题库答题记录详情
    public static final String datijieguoditail = URL + "tiku/examresdetail";
    //6.错题本
    public static final String cuotiben = URL + "tiku/errorbook";
    //7.看课记录
    public static final String kankejilu = URL + "sthome/lookrecord";
    //9.答案处理
    public static final String daanchuli5 = URL + "tiku/make_answer";
    //12.当个答题
    public static final String dangedati = URL + "tiku/make_ti";
    //13.二级分类
    public static final String tikufenlei2 = URL + "tiku/type2";
    //14.三级分类
    public static final String tikufenlei3 = URL + "tiku/type3";
    //15.试卷收藏
    public static final String tikudatishoucang = URL + "tiku/edit_collect";
    //16.收藏列表
    public static final String tikusoucangjia = URL + "tiku/collects";
    //17.删除错题本里面的题
    public static final String shanchucuoti = URL + "tiku/del_error_ti";
    //4.9 精准排名
    //1.累计时长
    public static final String leijishichang = URL + "sthome/totletimes";
    //学校
    //3.获取市排名
    public static final String getcity = URL + "common/getcitylist";
    //4.获取县排名
    public static final String getcityxian = URL + "common/getdistrictlist";
    //5.获取学校排名
    public static final String getxianshcool = URL + "common/getschoollist";
    //6.判断手机号
    public static final String checkuser = URL + "user/check_user_ssocode";
    //革新高考
    //1.cate1
    public static final String xingaokao_zhuanyexuankemu = URL + "innovation_new/sublists";
    //2.保存所选大学名称
    public static final String xingaokao_baocun_zhuanyexuankemu = URL + "innovation_new/subadd";
    //3.按照专业名称查询信息
    public static final String xingaokao_zhunyemingcheng = URL + "innovation_new/searchbyprofessionname";
    //4.科目查询信息
    public static final String congkemoxianzhuanye = URL + "innovation_new/searchbysubject";
    //5..高校查询索引
    public static final String xingaokao_geshenggaoxiao = URL + "innovation_new/searchbyschoolname";
    //6.请求学校索引
    public static final String xingaokao_getSchool = URL + "innovation_new/getschooll";
    //7.请求专业索引
    public static final String xingaokao_getzhuanye = URL + "innovation_new/getprofession";
    //8.智能检索
    public static final String xingaokao_zhinengjiansuo = URL + "innovation_new/searchbyintelligent";

    /**
     * Route "innovation_new/isinnomoni" in the innovation_new group. It sits beside the other moni
     * routes that follow, "innousermoni" for a result and "innovationmonisub" for a submission, so
     * keep all three on the same prefix when the server group moves.
     */
    public static final String xingaokao_shifou_moni = URL + "innovation_new/isinnomoni";

    /**
     * Route "innovation_new/innousermoni". Like every innovation_new entry it is URL plus a
     * relative path, so it follows any change to the base automatically.
     */
    public static final String xingaokao_moni_jieguo = URL + "innovation_new/innousermoni";

    /**
     * Route "innovation_new/innovationmonisub". It is the only submission-style route in the moni
     * trio. Changing its path string silently redirects whatever posts through it, since callers
     * refer to the field name, not the route.
     */
    public static final String xingaokaomoni_tijiao = URL + "innovation_new/innovationmonisub";

    /**
     * Route "innovation_new/collectadd", the add step of a collect trio. The college/ and score/
     * groups above repeat the same collectadd, collectlists, collectdelete pattern under their own
     * prefixes. The three fields therefore differ only in prefix and must not be swapped between
     * groups.
     */
    public static final String xingaokao_shoucang = URL + "innovation_new/collectadd";

    /**
     * Route "innovation_new/collectlists", the listing step of the innovation_new collect trio
     * added through xingaokao_shoucang above.
     */
    public static final String xingaokao_shoucang_list = URL + "innovation_new/collectlists";

    /**
     * Route "innovation_new/collectdelete", the removal step of the same trio. The field name
     * spells "shouchang" where its sibling uses "shoucang". References must use the exact name as
     * declared, or the code will not compile.
     */
    public static final String xingaokao_shouchang_shanchu = URL + "innovation_new/collectdelete";
    //学生选科测评

    public static final String xuankeceping_num = URL + "ceping/xuanke_num";

    /**
     * Route "ceping/xuankequestion" in the ceping xuanke group. That group also has xuanke_num
     * just above, two update routes, a result route and a score route. Its fields share the
     * ceping/ prefix with the hld and mbti entries but use different route names, so they are not
     * interchangeable.
     */
    public static final String xuankeceping_wenti = URL + "ceping/xuankequestion";

    /**
     * Route "ceping/xuankeoxqupdate", the first of two separate update routes in this group. It
     * differs from the next field only in the middle of the route name, "oxq" versus "zyqx". Those
     * two letters-groups decide which server route receives the saved answers.
     */
    public static final String xuankeceping_wenti_baocun = URL + "ceping/xuankeoxqupdate";

    /**
     * Route "ceping/xuankezyqxupdate", the second update route. The field name differs from the
     * previous one only by its trailing "2", so picking the wrong field sends data to the other
     * route without any compile-time warning.
     */
    public static final String xuankeceping_wenti_baocun2 = URL + "ceping/xuankezyqxupdate";

    /**
     * Route "ceping/xuankeres" in the ceping xuanke group, distinct from "ceping/hldresult" used
     * by the earlier question set.
     */
    public static final String xuankepingcingjieguo = URL + "ceping/xuankeres";

    /**
     * Route "ceping/xuankescore", the last entry in the class. Like its neighbours it is URL plus
     * a relative route and is inlined into callers as a constant.
     */
    public static final String xuankeceping_paiming = URL + "ceping/xuankescore";

}
