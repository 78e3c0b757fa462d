/*
 * Collects the two base addresses and the request names the app uses, all as public static final
 * String constants with no methods and no instance state. HOST_URL is the only value chosen at run
 * time: it is read once from the api.host system property when the class is initialised, falling
 * back to its built-in default. Every other constant is a fixed string. For most names,
 * upper-casing the value gives the constant's own name, but a few differ, such as APPLOGINFORPHONE
 * and APPWEIXINPAY, whose value also carries a path segment before a slash.
 */
package ixrovik.qiutiaozhan.http;

/**
 * Constants initialised with string literals are copied into each class that uses them, so
 * changing such a value needs its callers recompiled; HOST_URL is set by a method call, is not a
 * compile-time constant, and is read through the field each time.
 */
public class ApiHttpClient {
    // 请求地址: the system property api.host points it elsewhere (runs and tests use the local stand-in)
    public static final String HOST_URL = System.getProperty("api.host", "https://api.sportsapp.example/yq-interface/yqApp/"); // 正式地址

    /**
     * Unlike HOST_URL this address has no property override and is inlined into callers as a
     * compile-time constant; it also ends in a slash, so a name appended directly forms one path.
     */
    public static final String QINIU_IMG_URL = "http://image.sportsapp.example/"; // 图片地址

    /**
     * 获取客户端版本
     **/
    public static final String APPANDROIDEDITION = "appAndroidEdition";

    /**
     * 登录--
     **/
    public static final String APPLOGIN = "appLogin";

    /**
     * 验证码登录
     **/
    public static final String APPLOGINFORPHONE = "appNewPhoneLogin";

    /**
     * 获取短信验证码
     **/
    public static final String GETSMSCODE = "getSmsCode";

    /**
     * 新用户注册
     **/
    public static final String APPREGIST = "appRegist";

    /**
     * 修改我的信息--丶auth_key
     **/
    public static final String APPEDITMYINFO = "appEditMyInfo";

    /**
     * 获取我的信息--丶auth_key
     **/
    public static final String APPGETMYINFO = "appGetMyInfo";

    /**
     * 添加比赛--丶auth_key
     **/
    public static final String APPADDDEKARONMATCH = "appAddDekaronMatch";

    /**
     * 查询比赛--丶auth_key
     **/
    public static final String APPDEKARONMATCHLIST = "appDekaronMatchList";

    /**
     * 删除比赛--丶auth_key
     **/
    public static final String APPDELMATCH = "appDelMatch";

    /**
     * 添加场馆--丶auth_key
     **/
    public static final String APPADDARENA = "appAddArena";

    /**
     * 添加主题--丶auth_key
     **/
    public static final String APPADDTHEME = "appAddTheme";

    /**
     * 添加主题--丶auth_key
     **/
    public static final String APPADDSUBJECT = "appAddSubject";

    /**
     * 查询我创建的主题--丶auth_key
     **/
    public static final String APPSUINFO = "appSuInfo";

    /**
     * 分享主题信息--丶auth_key
     **/
    public static final String APPSHARESUBJECT = "appShareSubject";

    /**
     * 查询主题详情--丶auth_key
     **/
    public static final String APPSUDETAILSINFO = "appSuDetailsInfo";

    /**
     * 关闭主题显示--丶auth_key
     **/
    public static final String APPSUCLOSEDISPLAY = "appSuCloseDisplay";

    /**
     * 支付订金--丶auth_key
     **/
    public static final String APPSUBJECTPAY = "appSubjectPay";

    /**
     * 扫码签到--丶auth_key
     **/
    public static final String APPSUCLOCK = "appSuClock";

    /**
     * 主题评论--丶auth_key
     **/
    public static final String APPSUCOMMENT = "appSuComment";

    /**
     * 查询主题列表--丶auth_key
     **/
    public static final String APPSULIST = "appSuList";

    /**
     * 加入主题--丶auth_key
     **/
    public static final String APPJOINSU = "appJoinSu";

    /**
     * 查询我加入的主题信息--丶auth_key
     **/
    public static final String APPMYJOINSUINFO = "appMyJoinSuInfo";

    /**
     * 查询加入主题的流程--丶auth_key
     **/
    public static final String APPMYJOINSUPROCESS = "appMyJoinSuProcess";

    /**
     * 查询我加入的主题列表--丶auth_key
     **/
    public static final String APPMYJOINSULIST = "appMyJoinSuList";

    /**
     * 查询主题报名列表--丶auth_key
     **/
    public static final String APPSUJOININFOLIST = "appSuJoinInfoList";

    /**
     * 领队开始签到--丶auth_key
     **/
    public static final String APPSUSTART = "appSuStart";

    /**
     * 领队结束签到--丶auth_key
     **/
    public static final String APPSUSTOPSIGN = "appSuStopSign";

    /**
     * 我的比赛列表--丶auth_key
     **/
    public static final String APPMYMATCHLIST = "appMyMatchList";

    /**
     * 主题列表--丶auth_key
     **/
    public static final String APPTHEMELIST = "appThemeList";

    /**
     * 主题分类列表--丶auth_key
     **/
    public static final String APPTHEMETYPELIST = "appThemeTypeList";

    /**
     * 添加圈子--丶auth_key
     **/
    public static final String APPADDCIRCLE = "appAddCircle";

    /**
     * 添加圈子话题--丶auth_key
     **/
    public static final String APPCIRCLETOPIC = "appCircleTopic";

    /**
     * 查询圈子话题--丶auth_key
     **/
    public static final String APPCIRCLETOPICLIST = "appCircleTopicList";

    /**
     * 查询圈子主页信息---丶auth_key
     **/
    public static final String APPCIRCLEDETAILSINFO = "appCircleDetailsInfo";

    /**
     * 查询圈子最新动态---丶auth_key
     **/
    public static final String APPCIRCLENEWSLIST = "appCircleNewsList";

    /**
     * 同意/拒绝教练申请---丶auth_key
     **/
    public static final String APPAGREECOACHAPPLY = "appAgreeCoachApply";

    /**
     * 上传音频---丶auth_key
     **/
    public static final String APPUPLOADMP3 = "appUploadMp3";

    /**
     * 指导者和圈子列表---丶auth_key
     **/
    public static final String APPMASTERANDCIRCLELIST = "appMasterAndCircleList";

    /**
     * 分享圈子
     **/
    public static final String APPCUCIRCLESHARE = "appCuCircleShare";

    /**
     * 获取七牛图片TOKEN---丶auth_key
     **/
    public static final String APPGETUPTOKEN = "appGetUpToken";

    /**
     * 比赛圈子动态列表--丶auth_key
     **/
    public static final String APPMATCHCIRCLENEWSLIST = "appMatchCircleNewsList";

    /**
     * 点赞--丶auth_key
     **/
    public static final String APPCIRCLELIKES = "appCircleLikes";

    /**
     * 用户基本信息--丶auth_key
     **/
    public static final String APPCUSTOMERMODEL = "appCustomerModel";

    /**
     * 点赞列表--丶auth_key
     **/
    public static final String APPCIRCLELIKESLIST = "appCircleLikesList";

    /**
     * 评论--丶auth_key
     **/
    public static final String APPCIRCLECOMMENT = "appCircleComment";

    /**
     * 评论列表--丶auth_key
     **/
    public static final String APPCIRCLECOMMENTLIST = "appCircleCommentList";

    /**
     * 比赛统计--丶auth_key
     **/
    public static final String APPMATCHSTATISTICS = "appMatchStatistics";

    /**
     * 比赛结果--丶auth_key
     **/
    public static final String APPMATCHRESULT = "appMatchResult";

    /**
     * 比赛评论--丶auth_key
     **/
    public static final String APPMATCHCOMM = "appMatchComm";

    /**
     * 用户认证--丶auth_key
     **/
    public static final String APPCUSTOMERAUTH = "appCustomerAuth";

    /**
     * 选择用户头像--丶auth_key
     **/
    public static final String APPCHOOSECUSTOMERHEADING = "appChooseCustomerHeading";

    /**
     * 用户认证信息--丶auth_key
     **/
    public static final String APPCUSTOMERAUTHINFO = "appCustomerAuthInfo";

    /**
     * 添加用户图片--丶auth_key
     **/
    public static final String APPADDMYCUSTOMERPIC = "appAddMyCustomerPic";

    /**
     * 选择用户--丶auth_key
     **/
    public static final String APPSELECTCUSTOMER = "appSelectCustomer";

    /**
     * 删除用户头像--丶auth_key
     **/
    public static final String APPDELMYCUSTOMERPIC = "appDelMyCustomerPic";

    /**
     * 获取用户自带头像--丶auth_key
     **/
    public static final String APPMYCUSTOMERPIC = "appMyCustomerPic";

    /**
     * 我的用户信息--丶auth_key
     **/
    public static final String APPMYCUSTOMERINFO = "appMyCustomerInfo";

    /**
     * 绑定微信--丶auth_key
     **/
    public static final String APPBINDWECHAT = "appBindWeChat";

    /**
     * 账户信息--丶auth_key
     **/
    public static final String APPMYBALANCE = "appMyBalance";

    /**
     * 微信支付--丶auth_key
     **/
    public static final String APPWEIXINPAY = "vipWXPay/appWeixinPay";

    /**
     * 余额支付--丶auth_key
     **/
    public static final String APPBALANCEPAY = "appBalancePay";

    /**
     * 添加邀请赛--丶auth_key
     **/
    public static final String APPADDINVITEDMATCH = "appAddInvitedMatch";

    /**
     * 邀请赛列表--丶auth_key
     **/
    public static final String APPINVITEDMATCHLIST = "appInvitedMatchList";

    /**
     * 解散比赛--丶auth_key
     **/
    public static final String APPBROKEMATCH = "appBrokeMatch";

    /**
     * 已完成比赛列表--丶auth_key
     **/
    public static final String APPCOMPLETEDMATCHLIST = "appCompletedMatchList";

    /**
     * 报名邀请赛--丶auth_key
     **/
    public static final String APPJOININVITEDMATCH = "appJoinInvitedMatch";

    /**
     * 首页滚动条--丶auth_key
     **/
    public static final String APPHPSCROLLBAR = "appHPScrollbar";

    /**
     * appBureauList列表--丶auth_key
     **/
    public static final String APPBUREAULIST = "appBureauList";

    /**
     * 加入局--丶auth_key
     **/
    public static final String APPJOINBUREAU = "appJoinBureau";

    /**
     * 开始比赛--丶auth_key
     **/
    public static final String APPSTARTMATCH = "appStartMatch";

    /**
     * 局详情--丶auth_key
     **/
    public static final String APPBUREAUDETAILS = "appBureauDetails";

    /**
     * 退出主题--丶auth_key
     **/
    public static final String APPQUITSUBJECT = "appQuitSubject";

    /**
     * 添加局--丶auth_key
     **/
    public static final String APPADDBUREAU = "appAddBureau";

    /**
     * 支付入场费用--丶auth_key
     **/
    public static final String APPBUREAUPAY = "appBureauPay";

    /**
     * 积分记录--丶auth_key
     **/
    public static final String APPINTEGRALRECORD = "appIntegralRecord";

    /**
     * 用户登录记录--丶auth_key
     **/
    public static final String APPCUSTOMERLOGINRECORD = "appCustomerLoginRecord";

    /**
     * 用户详情信息--丶auth_key
     **/
    public static final String APPCUSTOMERDETAILSINFO = "appCustomerDetailsInfo";

    /**
     * 新增课程--丶auth_key
     **/
    public static final String APPADDCOURSE = "appAddCourse";

    /**
     * 删除课程--丶auth_key
     **/
    public static final String APPDELCOURSE = "appDelCourse";

    /**
     * 执教课程列表--丶auth_key
     **/
    public static final String APPCOURSELIST = "appCourseList";

    /**
     * 用户比赛信息--丶auth_key
     **/
    public static final String APPCUSTOMERMATCHINFO = "appCustomerMatchInfo";

    /**
     * 获取首页数据--丶auth_key
     **/
    public static final String APPHOMEPAGE = "appHomePage";

    /**
     * 退出局--丶auth_key
     **/
    public static final String APPQUITBUREAU = "appQuitBureau";

    /**
     * 取消局--丶auth_key
     **/
    public static final String APPCANCELBUREAU = "appCancelBureau";

    /**
     * 新增课程评论--丶auth_key
     **/
    public static final String APPCOURSECOMMENT = "appCourseComment";

    /**
     * 购买课程--丶auth_key
     **/
    public static final String APPBUYCOURSE = "appBuyCourse";

    /**
     * 删除圈子--丶auth_key
     **/
    public static final String APPDELCIRCLE = "appDelCircle";

    /**
     * 课程详情--丶auth_key
     **/
    public static final String APPCOURSEDETAILS = "appCourseDetails";

    /**
     * 课程评论列表--丶auth_key
     **/
    public static final String APPCOURSECOMMENTLIST = "appCourseCommentList";

    /**
     * 修改手机号--丶auth_key
     **/
    public static final String APPCHANGELOGINPHONE = "appChangeLoginPhone";

    /**
     * 查看咨询--丶auth_key
     **/
    public static final String APPLOOKCONSULT = "appLookConsult";

    /**
     * 教练订单余额扣款--丶auth_key
     **/
    public static final String APPCOBALANCEPAY = "appCoBalancePay";

    /**
     * 教练订单取消订单退款--丶auth_key
     **/
    public static final String APPCANCELCOACHORDER = "appCancelCoachOrder";

    /**
     * 隐藏教练订单不再显示--丶auth_key
     **/
    public static final String APPHIDDENCOACHORDER = "appHiddenCoachOrder";

    /**
     * 教练订单生成支付订单--丶auth_key
     **/
    public static final String APPCOACHPAY = "appCoachPay";

    /**
     * 订单修改已完成状态--丶auth_key
     **/
    public static final String APPCOSETTLEMENT = "appCoSettlement";

    /**
     * 客户服务--丶auth_key
     **/
    public static final String APPCUSTOMERSERVICES = "appCustomerServices";

    /**
     * 我的局--丶auth_key
     **/
    public static final String APPMYBUREAU = "appMyBureau";

    /**
     * 我的课程--丶auth_key
     **/
    public static final String APPMYCOURSE = "appMyCourse";

    /**
     * 我购买的课程--丶auth_key
     **/
    public static final String APPMYBUYCOURSE = "appMyBuyCourse";

    /**
     * 隐藏我购买的课程--丶auth_key
     **/
    public static final String APPMYBUYCOURSEHIDE = "appMyBuyCourseHide";

    /**
     * 我加入的局--丶auth_key
     **/
    public static final String APPMYJOINBUREAU = "appMyJoinBureau";

    /**
     * 隐藏我的课程--丶auth_key
     **/
    public static final String APPMYCOURSEHIDE = "appMyCourseHide";

    /**
     * 隐藏我加入的局--丶auth_key
     **/
    public static final String APPMYJOINBUREAUHIDE = "appMyJoinBureauHide";

    /**
     * 隐藏我的局--丶auth_key
     **/
    public static final String APPMYBUREAUHIDE = "appMyBureauHide";

    /**
     * 我的局详情--丶auth_key
     **/
    public static final String APPMYBUREAUDETAILSINFO = "appMyBureauDetailsInfo";

    /**
     * 我加入的局详情--丶auth_key
     **/
    public static final String APPMYJOINBUREAUDETAILSINFO = "appMyJoinBureauDetailsInfo";

    /**
     * 我购买的课程详情--丶auth_key
     **/
    public static final String APPMYBUYCOURSEDETAILSINFO = "appMyBuyCourseDetailsInfo";

    /**
     * 我的课程详情--丶auth_key
     **/
    public static final String APPMYCOURSEDETAILSINFO = "appMyCourseDetailsInfo";

    /**
     * 我的私教--丶auth_key
     **/
    public static final String APPMYPRIVATECOACH = "appMyPrivateCoach";

    /**
     * 展示教课详情JSP--丶auth_key
     **/
    public static final String APPCOURSEDETAILSJSP = "appCourseDetailsJsp";

    /**
     * 钱包提现--丶auth_key
     **/
    public static final String APPWALLETCASHING = "appWalletCashing";

    /**
     * 钱包记录--丶auth_key
     **/
    public static final String APPWALLETRECORD = "appWalletRecord";

    /**
     * 提现记录--丶auth_key
     **/
    public static final String APPCASHINGRECORD = "appCashingRecord";

    /**
     * 小助手问题展示--丶auth_key
     **/
    public static final String APPGETCUSTOMEREXPLAIN = "appGetCustomerExplain";

    /**
     * 系统消息列表--丶auth_key
     **/
    public static final String APPSYSMESSAGELIST = "appSysMessageList";

    /**
     * 添加小助手问题--丶auth_key
     **/
    public static final String APPADDCUSTOMEREXPLAIN = "appAddCustomerExplain";

    /**
     * 意见反馈--丶auth_key
     **/
    public static final String APPCUSTOMERFEEDBACK = "appCustomerFeedback";

    /**
     * 开课时间查询--丶auth_key
     **/
    public static final String APPCOACHTIME = "appCoachTime";

    /**
     * 教练详情--丶auth_key
     **/
    public static final String APPCOACHDETAILS = "appCoachDetails";

    /**
     * 教练订单信息--丶auth_key
     **/
    public static final String APPCOMODEL = "appCoModel";

    /**
     * 教练列表--丶auth_key
     **/
    public static final String APPCOACHLIST = "appCoachList";

    /**
     * 订单取消--丶auth_key
     **/
    public static final String APPCANCELCEORDER = "appCancelCeOrder";

    /**
     * 课程评论列表--丶auth_key
     **/
    public static final String APPCOURSECUCOMMENTLIST = "appCourseCuCommentList";

    /**
     * 球馆订单余额扣款--丶auth_key
     **/
    public static final String APPBUBALANCEPAY = "appBuBalancePay";

    /**
     * 投诉--丶auth_key
     **/
    public static final String APPCECOMPLAINT = "appCeComplaint";

    /**
     * 获取我的等级--丶auth_key
     **/
    public static final String APPGETMYLEVEL = "appGetMyLevel";

    /**
     * 客户投诉--丶auth_key
     **/
    public static final String APPBUCOMPLAINT = "appBuComplaint";

    /**
     * 退出课程--丶auth_key
     **/
    public static final String APPQUITCOURSE = "appQuitCourse";

    /**
     * 余额支付订金--丶auth_key
     **/
    public static final String APPCEBALANCEPAY = "appCeBalancePay";

    /**
     * 订单修改已完成状态--丶auth_key
     **/
    public static final String APPBUSETTLEMENT = "appBuSettlement";

    /**
     * 订单修改已完成状态--丶auth_key
     **/
    public static final String APPCESETTLEMENT = "appCeSettlement";

    /**
     * 球馆订单信息--丶auth_key
     **/
    public static final String APPBUJOININFO = "appBuJoinInfo";

    /**
     * 广告列表--丶auth_key
     **/
    public static final String APPBANNERLIST = "appBannerList";

    /**
     * 首页按钮开启关闭--丶auth_key
     **/
    public static final String APPHOMEPAGESHOW = "appHomePageShow";

    /**
     * 课程支付--丶auth_key
     **/
    public static final String APPCOURSEPAY = "appCoursePay";

    /**
     * 成为教练完善信息--丶auth_key
     **/
    public static final String APPPERFECTINFO = "appPerfectInfo";

    /**
     * 取消订单--丶auth_key
     **/
    public static final String APPCANCELORDER = "appCancelOrder";

    /**
     * The names from here to the end carry no descriptions. Each value is the constant name in
     * mixed case, e.g. APPAGREEMATCHAPPLY holds appAgreeMatchApply, so an entry in this block can
     * be checked by upper-casing its value.
     */
    public static final String APPAGREEMATCHAPPLY = "appAgreeMatchApply";
    /**
     * APPCOEVALUATE, APPSUEVALUATE and APPEVALUATELIST all contain Evaluate; only the two-letter
     * part after app or the List suffix tells them apart.
     */
    public static final String APPCOEVALUATE = "appCoEvaluate";
    /**
     * This and the next three values share the appCustomerDetails prefix and the MatchList tail
     * and differ only in Dekaron, End, NotJoined or nothing in between, so pick by the full value.
     */
    public static final String APPCUSTOMERDETAILSDEKARONMATCHLIST = "appCustomerDetailsDekaronMatchList";
    public static final String APPCUSTOMERDETAILSENDMATCHLIST = "appCustomerDetailsEndMatchList";
    public static final String APPCUSTOMERDETAILSMATCHLIST = "appCustomerDetailsMatchList";
    public static final String APPCUSTOMERDETAILSNOTJOINEDMATCHLIST = "appCustomerDetailsNotJoinedMatchList";
    /**
     * appCustomerFans has no List tail, unlike the next two values, so it is a separate name from
     * APPCUSTOMERFANSLIST.
     */
    public static final String APPCUSTOMERFANS = "appCustomerFans";
    public static final String APPCUSTOMERFANSLIST = "appCustomerFansList";
    /**
     * Follow versus Fans is the only difference from the APPCUSTOMERFANSLIST value.
     */
    public static final String APPCUSTOMERFOLLOWLIST = "appCustomerFollowList";
    public static final String APPCUSTOMERLIST = "appCustomerList";
    /**
     * This, APPINVITEDMESSAGELIST, APPRELATEDMESSAGELIST and APPSYSMESSAGELIST differ only in the
     * word between app and MessageList.
     */
    public static final String APPDEKARONMESSAGELIST = "appDekaronMessageList";
    public static final String APPDELMYJOININFO = "appDelMyJoinInfo";
    /**
     * appDelRelated shares the Related part with APPRELATEDMESSAGELIST but has no MessageList
     * tail.
     */
    public static final String APPDELRELATED = "appDelRelated";
    /**
     * The value is APPSYSMESSAGELIST's value with Del inserted after app, so a one-word slip
     * selects the other name.
     */
    public static final String APPDELSYSMESSAGELIST = "appDelSysMessageList";
    /**
     * APPEDITCOACHINFO and APPGETCOACHINFO differ only in Edit versus Get, like APPEDITMYINFO and
     * APPGETMYINFO.
     */
    public static final String APPEDITCOACHINFO = "appEditCoachInfo";
    public static final String APPEVALUATELIST = "appEvaluateList";
    public static final String APPGETCOACHINFO = "appGetCoachInfo";
    /**
     * Differs from APPCHANGELOGINPHONE only in Get versus Change.
     */
    public static final String APPGETLOGINPHONE = "appGetLoginPhone";
    public static final String APPINVITEDMESSAGELIST = "appInvitedMessageList";
    /**
     * appJoinCoach also appears inside the three APPMYJOINCOACH values below, which add My before
     * it and Info or List after.
     */
    public static final String APPJOINCOACH = "appJoinCoach";
    /**
     * One of several DetailsInfo values, alongside APPSUDETAILSINFO, APPCIRCLEDETAILSINFO and
     * APPCUSTOMERDETAILSINFO; only the word before Details tells them apart.
     */
    public static final String APPMATCHDETAILSINFO = "appMatchDetailsInfo";
    public static final String APPMESSAGENUM = "appMessageNum";
    public static final String APPMYJOINCOACHINFO = "appMyJoinCoachInfo";
    public static final String APPMYJOINCOACHLIST = "appMyJoinCoachList";
    /**
     * The value is APPMYJOINCOACHLIST's value with One appended, so the two constants must stay
     * distinct.
     */
    public static final String APPMYJOINCOACHLISTONE = "appMyJoinCoachListOne";
    public static final String APPRELATEDMESSAGELIST = "appRelatedMessageList";
    /**
     * Here Share comes before the object, as in APPSHARESUBJECT, while APPCUCIRCLESHARE puts it
     * last.
     */
    public static final String APPSHAREBUREAU = "appShareBureau";
    /**
     * Joins APPBALANCEPAY, APPCOBALANCEPAY, APPBUBALANCEPAY and APPCEBALANCEPAY; the two-letter
     * part after app is the only difference among them.
     */
    public static final String APPSUBALANCEPAY = "appSuBalancePay";
    public static final String APPSUEVALUATE = "appSuEvaluate";
    /**
     * Differs from APPHOMEPAGE by the Su part after app, while APPHOMEPAGESHOW adds Show at the
     * end instead.
     */
    public static final String APPSUHOMEPAGE = "appSuHomePage";
    /**
     * The capital R in UnRead cannot be recovered from the constant name alone, so a value typed
     * from the name would need this mixed case checked by hand.
     */
    public static final String APPUNREADMATCHPROCESSNUM = "appUnReadMatchProcessNum";

}
