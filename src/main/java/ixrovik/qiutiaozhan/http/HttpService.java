/*
 * Declares the client's HTTP API as a Retrofit interface. Each abstract method binds one POST
 * endpoint, given as a path relative to the Retrofit base URL, to an RxJava 1 Observable of the
 * decoded response. Form-encoded requests are built either from individual @Field arguments or
 * from every entry of a caller-supplied map, and one method sends a multipart upload instead.
 * Nothing is stored here: Retrofit builds the implementation at runtime, and no request goes out
 * until the returned Observable is subscribed. A few paths are bound by two methods that differ in
 * argument shape or in the type the reply is parsed into.
 */
package ixrovik.qiutiaozhan.http;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

import ixrovik.qiutiaozhan.mvp.model.AuthImgBean;
import ixrovik.qiutiaozhan.mvp.model.BalanceBean;
import ixrovik.qiutiaozhan.mvp.model.BallList;
import ixrovik.qiutiaozhan.mvp.model.Banner;
import ixrovik.qiutiaozhan.mvp.model.BaseBean;
import ixrovik.qiutiaozhan.mvp.model.BureauBean;
import ixrovik.qiutiaozhan.mvp.model.BuyCourse;
import ixrovik.qiutiaozhan.mvp.model.BuyCourseDt;
import ixrovik.qiutiaozhan.mvp.model.BuyOrder;
import ixrovik.qiutiaozhan.mvp.model.ChallengeList;
import ixrovik.qiutiaozhan.mvp.model.ChangePhone;
import ixrovik.qiutiaozhan.mvp.model.CircleNewInfo;
import ixrovik.qiutiaozhan.mvp.model.CircleNews;
import ixrovik.qiutiaozhan.mvp.model.CoachComment;
import ixrovik.qiutiaozhan.mvp.model.CoachInfo;
import ixrovik.qiutiaozhan.mvp.model.CoachOrder;
import ixrovik.qiutiaozhan.mvp.model.CommentList;
import ixrovik.qiutiaozhan.mvp.model.CourseComment;
import ixrovik.qiutiaozhan.mvp.model.CourseDtBean;
import ixrovik.qiutiaozhan.mvp.model.CourseJsp;
import ixrovik.qiutiaozhan.mvp.model.CourseList;
import ixrovik.qiutiaozhan.mvp.model.CourseLists;
import ixrovik.qiutiaozhan.mvp.model.CustomerMatch;
import ixrovik.qiutiaozhan.mvp.model.Data;
import ixrovik.qiutiaozhan.mvp.model.Explain;
import ixrovik.qiutiaozhan.mvp.model.FansListBean;
import ixrovik.qiutiaozhan.mvp.model.FightingList;
import ixrovik.qiutiaozhan.mvp.model.FollowBean;
import ixrovik.qiutiaozhan.mvp.model.GetPhone;
import ixrovik.qiutiaozhan.mvp.model.HistoryBean;
import ixrovik.qiutiaozhan.mvp.model.HomeBean;
import ixrovik.qiutiaozhan.mvp.model.InvitedMessageList;
import ixrovik.qiutiaozhan.mvp.model.JoinBean;
import ixrovik.qiutiaozhan.mvp.model.LevelBean;
import ixrovik.qiutiaozhan.mvp.model.MatchDetail;
import ixrovik.qiutiaozhan.mvp.model.MatchList;
import ixrovik.qiutiaozhan.mvp.model.Message;
import ixrovik.qiutiaozhan.mvp.model.MessageNum;
import ixrovik.qiutiaozhan.mvp.model.MyCash;
import ixrovik.qiutiaozhan.mvp.model.MyCourseDt;
import ixrovik.qiutiaozhan.mvp.model.MyInfo;
import ixrovik.qiutiaozhan.mvp.model.MyRank;
import ixrovik.qiutiaozhan.mvp.model.MyTrainBean;
import ixrovik.qiutiaozhan.mvp.model.OrderNum;
import ixrovik.qiutiaozhan.mvp.model.Personal;
import ixrovik.qiutiaozhan.mvp.model.PicBean;
import ixrovik.qiutiaozhan.mvp.model.RelatedMessageList;
import ixrovik.qiutiaozhan.mvp.model.ShapeTrain;
import ixrovik.qiutiaozhan.mvp.model.SmsBean;
import ixrovik.qiutiaozhan.mvp.model.StatisticsBean;
import ixrovik.qiutiaozhan.mvp.model.SystemMessageList;
import ixrovik.qiutiaozhan.mvp.model.SystemPic;
import ixrovik.qiutiaozhan.mvp.model.Theme;
import ixrovik.qiutiaozhan.mvp.model.TimeBean;
import ixrovik.qiutiaozhan.mvp.model.TopicList;
import ixrovik.qiutiaozhan.mvp.model.TrainDetailsBean;
import ixrovik.qiutiaozhan.mvp.model.TrainIntorBean;
import ixrovik.qiutiaozhan.mvp.model.TrainOrderBean;
import ixrovik.qiutiaozhan.mvp.model.TrainOrderDtBean;
import ixrovik.qiutiaozhan.mvp.model.TrainPay;
import ixrovik.qiutiaozhan.mvp.model.TrainProcessBean;
import ixrovik.qiutiaozhan.mvp.model.UnMatch;
import ixrovik.qiutiaozhan.mvp.model.User;
import ixrovik.qiutiaozhan.mvp.model.UserList;
import ixrovik.qiutiaozhan.mvp.model.UserNum;

/**
 * Retrofit.create turns this interface into a proxy that builds an OkHttp request from each
 * method's annotations. The Observable return type only works if an RxJava 1 call adapter is
 * registered on the Retrofit instance. Every declared reply type, including Gson's JsonObject,
 * must be one that the registered converter can produce.
 */
public interface HttpService {
    /**
     * 登录 新
     */
    @POST("appNewPhoneLogin")
    @FormUrlEncoded
    Observable<User> appLoginForPhone(@FieldMap Map<String, String> params);

    /**
     * 发送验证码
     */
    @POST("getSmsCode")
    @FormUrlEncoded
    Observable<SmsBean> getSmsCode(@Field("phone") String phone, @Field("sendType") int sendType);

    /**
     * 返回用户列表
     */
    @POST("appCustomerList")
    @FormUrlEncoded
    Observable<UserList> appCustomerList(@FieldMap Map<String, String> params);

    /**
     * 检索用户
     */
    @POST("appSelectCustomer")
    @FormUrlEncoded
    Observable<UserList> appSelectCustomer(@FieldMap Map<String, String> params);

    /**
     * 关注
     */
    @POST("appCustomerFans")
    @FormUrlEncoded
    Observable<BaseBean> appCustomerFans(@Field("customerId") String customerId, @Field("reCustomerId") String reCustomerId);

    @POST("appSysMessageList")
    @FormUrlEncoded
    Observable<SystemMessageList> appSysMessageList(@FieldMap Map<String, String> params);

    /**
     * 我的粉丝 (其它)
     */
    @POST("appCustomerFansList")
    @FormUrlEncoded
    Observable<FansListBean> appCustomerFasnsList(@Field("customerId") String customerId);

    /**
     * 我的粉丝 (本人)
     */
    @POST("appCustomerFansList")
    @FormUrlEncoded
    Observable<FansListBean> appCustomerFasnsList(@FieldMap HashMap<String, String> params);

    /**
     * 我的关注(本人)
     */
    @POST("appCustomerFollowList")
    @FormUrlEncoded
    Observable<FollowBean> appCustomerFollowList(@Field("customerId") String customerId);

    /**
     * Map-based twin of the single-field appCustomerFollowList above, on the same path. If params
     * holds only a customerId entry, the server sees the same request as the other overload; the
     * map lets callers add more keys. The parameter is typed HashMap, so a variable declared as
     * Map will not compile here.
     */
    @POST("appCustomerFollowList")
    @FormUrlEncoded
    Observable<FollowBean> appCustomerFollowList(@FieldMap HashMap<String, String> params);

    /**
     * 首页轮播图
     */
    @POST("appBannerList")
    Observable<BaseBean<List<Banner>>> appBannerList();

    @POST("appCustomerServices")
    Observable<BaseBean<List<User.info>>> appCustomerServices();

    /**
     * 首页滚动条
     */
    @POST("appHPScrollbar")
    Observable<BaseBean<List<Message>>> appHPScrollbar();

    /**
     * 首页(未登录时)
     */
    @POST("appHomePage")
    Observable<HomeBean> appHomePage();

    /**
     * 首页
     */
    @POST("appHomePageShow")
    Observable<HomeBean> appHomePageShow();

    /**
     * 首页(登录后)
     */
    @POST("appMasterAndCircleList")
    @FormUrlEncoded
    Observable<HomeBean> appMasterAndCircleList(@Field("customerId") String customerId);

    /**
     * 尚未结束的比赛
     */
    @POST("appCustomerDetailsNotJoinedMatchList")
    @FormUrlEncoded
    Observable<FightingList> appCustomerDetailsNotJoinedMatchList(@FieldMap Map<String, String> params);

    /**
     * Sends the same kind of caller-built field map as appCustomerDetailsNotJoinedMatchList above.
     * Its reply is parsed as MatchList rather than FightingList, so a subscriber written for one
     * cannot be reused for the other.
     */
    @POST("appCustomerDetailsDekaronMatchList")
    @FormUrlEncoded
    Observable<MatchList> appCustomerDetailsDekaronMatchList(@FieldMap Map<String, String> params);

    /**
     * 赢取积分记录
     */
    @POST("appIntegralRecord")
    @FormUrlEncoded
    Observable<MyRank> appIntegralRecord(@Field("customerId") String customerId);

    /**
     * The reply is returned as a raw Gson JsonObject rather than a model class. The caller must
     * read any status or payload members by name from the tree, because nothing in this interface
     * maps them.
     */
    @POST("appDelRelated")
    @FormUrlEncoded
    Observable<JsonObject> appDelRelated(@FieldMap Map<String, String> params);

    /**
     * Adds no fields of its own. Paging or filtering depends entirely on the keys the caller puts
     * into params, and the reply is decoded as RelatedMessageList.
     */
    @POST("appRelatedMessageList")
    @FormUrlEncoded
    Observable<RelatedMessageList> appRelatedMessageList(@FieldMap Map<String, String> params);

    /**
     * 未读消息个数
     */
    @POST("appMessageNum")
    @FormUrlEncoded
    Observable<MessageNum> appMessageNum(@Field("customerId") String customerId);

    /**
     * 好友 ---> 新的朋友   群主   邀请
     */

    @POST("appInvitedMessageList")
    @FormUrlEncoded
    Observable<InvitedMessageList> appInvitedMessageList(@Field("customerId") String customerId,
                                                         @Field("page") String page, @Field("rows") String rows);

    /**
     * 好友 ---> 新的朋友   群主   同意或拒绝
     */

    @POST("appAgreeMatchApply")
    @FormUrlEncoded
    Observable<BaseBean> appAgreeMatchApply(@Field("customerId") String customerId, @Field("messageId") String messageId,
                                            @Field("status") String status);

    @POST("appAgreeMatchApply")
    @FormUrlEncoded
    Observable<BaseBean> appAgreeMatchApply(@Field("customerId") String customerId, @Field("messageId") String messageId,
                                            @Field("status") String status, @Field("matchType") String matchType);

    /**
     * 好友 ---> 我发起的挑战
     */

    @POST("appDekaronMessageList")
    @FormUrlEncoded
    Observable<ChallengeList> appDekaronMessageList(@Field("customerId") String customerId,
                                                    @Field("page") String page, @Field("rows") String rows);

    /**
     * 系统消息一键清空
     */

    @POST("appDelSysMessageList")
    @FormUrlEncoded
    Observable<BaseBean> appDelSysMessageList(@Field("customerId") String customerId);

    /**
     * Form-posts the caller's map and decodes the reply as BureauBean. The server-side meaning of
     * the keys is not fixed here; callers own the key names.
     */
    @POST("appMyBureau")
    @FormUrlEncoded
    Observable<BureauBean> appMyBureau(@FieldMap Map<String, String> params);

    /**
     * The OrderNum payload arrives wrapped in BaseBean, unlike the bare BaseBean that most action
     * endpoints here return. appJoinCoach uses the same reply shape.
     */
    @POST("appJoinBureau")
    @FormUrlEncoded
    Observable<BaseBean<OrderNum>> appJoinBureau(@FieldMap Map<String, String> params);

    /**
     * Sends only customerId as a form field and decodes the reply as GetPhone. A null customerId
     * is skipped by Retrofit, which leaves the form body empty.
     */
    @POST("appGetLoginPhone")
    @FormUrlEncoded
    Observable<GetPhone> appGetLoginPhone(@Field("customerId") String customerId);

    /**
     * 登录
     */
    @POST("appLogin")
    @FormUrlEncoded
    Observable<User> appLogin(@FieldMap Map<String, String> params);

    /**
     * Parsed as a BaseBean holding a single BallList.Ball. That is the element type carried inside
     * the BallList returned by appBureauList just below, so detail and list code share one model
     * class.
     */
    @POST("appBureauDetails")
    @FormUrlEncoded
    Observable<BaseBean<BallList.Ball>> appBureauDetails(@FieldMap Map<String, String> params);

    /**
     * Map-driven list request whose reply is the BallList container. Its nested Ball type also
     * appears as the payload of the detail endpoints appBureauDetails, appMyBureauDetailsInfo and
     * appMyJoinBureauDetailsInfo.
     */
    @POST("appBureauList")
    @FormUrlEncoded
    Observable<BallList> appBureauList(@FieldMap Map<String, String> params);

    /**
     * 微信绑定
     */
    @POST("appBindWeChat")
    @FormUrlEncoded
    Observable<BaseBean> appBindWechat(@Field("customerId") String customerId, @Field("customerOpenid") String customerOpenid);

    /**
     * Sends only customerId and is declared to return BaseBean. Because the Observable is lazy,
     * the request is sent only when someone subscribes, even if the caller ignores the result.
     */
    @POST("appCustomerLoginRecord")
    @FormUrlEncoded
    Observable<BaseBean> appCustomerLoginRecord(@Field("customerId") String customerId);

    /**
     * 个人中心
     */
    @POST("appGetMyInfo")
    @FormUrlEncoded
    Observable<MyInfo> appGetMyInfo(@Field("customerId") String customerId);

    /**
     * Takes the same single customerId field as appGetMyInfo but decodes into Personal rather than
     * MyInfo. The two replies are not interchangeable at the call site.
     */
    @POST("appMyCustomerInfo")
    @FormUrlEncoded
    Observable<Personal> appMyCustomerInfo(@Field("customerId") String customerId);

    /**
     * 获取个人的等级信息
     */
    @POST("appGetMyLevel")
    @FormUrlEncoded
    Observable<LevelBean> appGetMyLevel(@Field("customerId") String customerId);

    /**
     * Payment-style endpoint that returns the raw JsonObject and takes a HashMap of fields. The
     * caller must pull any values it needs out of the JSON tree by member name.
     */
    @POST("appSubjectPay")
    @FormUrlEncoded
    Observable<JsonObject> appSubjectPay(@FieldMap HashMap<String, String> params);

    /**
     * Form-posts the caller's edits and decodes the reply as User. The response therefore has the
     * same shape that appLogin, appRegist and appPerfectInfo return.
     */
    @POST("appEditMyInfo")
    @FormUrlEncoded
    Observable<User> appEditMyInfo(@FieldMap Map<String, String> params);

    /**
     * 编辑圈子
     */
    @POST("appAddCircle")
    @FormUrlEncoded
    Observable<BaseBean> appAddCircle(@FieldMap Map<String, String> params);

    /**
     * 删除圈子
     */

    @POST("appDelCircle")
    @FormUrlEncoded
    Observable<BaseBean> appDelCircle(@Field("customerId") String customerId, @Field("circleId") String circleId);

    /**
     * 查找圈子话题
     */
    @POST("appCircleTopicList")
    @FormUrlEncoded
    Observable<TopicList> appCircleTopicList(@Field("customerId") String customerId);

    /**
     * 新建圈子页面
     */
    @POST("appCircleTopic")
    @FormUrlEncoded
    Observable<TopicList> appCircleTopic(@FieldMap Map<String, String> params);

    /**
     * 圈子评论列表
     */
    @POST("appCircleCommentList")
    @FormUrlEncoded
    Observable<CommentList> appCircleCommentList(@FieldMap Map<String, String> params);

    /**
     * 圈子点赞列表
     */
    @POST("appCircleLikesList")
    @FormUrlEncoded
    Observable<CommentList> appCircleLikesList(@FieldMap Map<String, String> params);

    /**
     * Sends customerId and circleId as two separate form fields; a null for either one is omitted
     * from the body, not sent empty. The reply is decoded as CircleNewInfo.
     */
    @POST("appCircleDetailsInfo")
    @FormUrlEncoded
    Observable<CircleNewInfo> appCircleDetailsInfo(@Field("customerId") String customerId, @Field("circleId") String circleId);

    /**
     * 圈子点赞
     */
    @POST("appCircleLikes")
    @FormUrlEncoded
    Observable<BaseBean> appCircleLikes(@Field("customerId") String customerId, @Field("circleId") String circleId);

    /**
     * 圈子评论
     */
    @POST("appCircleComment")
    @FormUrlEncoded
    Observable<CommentList> appCircleComment(@FieldMap Map<String, String> params);

    /**
     * 圈子分享
     */
    @POST("appCuCircleShare")
    @FormUrlEncoded
    Observable<JsonObject> appCuCircleShare(@FieldMap Map<String, String> params);

    /**
     * 圈子页面(全模块)
     */
    @POST("appCircleNewsList")
    @FormUrlEncoded
    Observable<CircleNews> appCircleNewsList(@FieldMap Map<String, String> params);

    /**
     * 查看比赛信息
     */
    @POST("appMatchDetailsInfo")
    @FormUrlEncoded
    Observable<MatchDetail> appMatchDetailsInfo(@FieldMap Map<String, String> params);

    /**
     * 管理赛环
     */
    @POST("appAddDekaronMatch")
    @FormUrlEncoded
    Observable<BaseBean> appAddDekaronMatch(@FieldMap Map<String, String> params);

    /**
     * 管理赛环(邀请建赛&赛圈搜索)
     */
    @POST("appAddInvitedMatch")
    @FormUrlEncoded
    Observable<BaseBean> appAddInvitedMatch(@FieldMap Map<String, String> params);

    /**
     * Three explicit form fields. Passing a null reMatchMsg drops that key from the body, so the
     * request still goes out with only customerId and matchId.
     */
    @POST("appJoinInvitedMatch")
    @FormUrlEncoded
    Observable<BaseBean> appJoinInvitedMatch(@Field("customerId") String customerId, @Field("matchId") String matchId,
                                             @Field("reMatchMsg") String reMatchMsg);

    /**
     * 赛圈专属
     */
    @POST("appMatchCircleNewsList")
    @FormUrlEncoded
    Observable<CircleNews> appMatchCircleNewsList(@FieldMap Map<String, String> params);

    /**
     * 邀请建赛
     */
    @POST("appInvitedMatchList")
    @FormUrlEncoded
    Observable<FightingList> appInvitedMatchList(@FieldMap Map<String, String> params);

    /**
     * 历史比赛
     */
    @POST("appCompletedMatchList")
    @FormUrlEncoded
    Observable<MatchList> appCompletedMatchList(@Field("customerId") String customerId);

    /**
     * 发起挑战
     */
    @POST("appDekaronMatchList")
    @FormUrlEncoded
    Observable<FightingList> appDekaronMatchList(@FieldMap Map<String, String> params);

    /**
     * Posts the caller's map and parses the reply as CircleNews. That is the same container type
     * used by appCircleNewsList, appMatchCircleNewsList and appMyMatchList, so one adapter can
     * consume all four.
     */
    @POST("appCustomerDetailsMatchList")
    @FormUrlEncoded
    Observable<CircleNews> appCustomerDetailsMatchList(@FieldMap Map<String, String> params);

    /**
     * 删除比赛
     */
    @POST("appDelMatch")
    @FormUrlEncoded
    Observable<BaseBean> appDelMatch(@FieldMap Map<String, String> params);

    /**
     * POST with no arguments and an empty body. The reply is left as a raw JsonObject for the
     * caller to inspect by member name.
     */
    @POST("appAndroidEdition")
    Observable<JsonObject> appAndroidEdition();

    /**
     * 开始比赛
     */
    @POST("appStartMatch")
    @FormUrlEncoded
    Observable<BaseBean> appStartMatch(@FieldMap Map<String, String> params);

    /**
     * 进入已经结束的比赛
     */
    @POST("appCustomerDetailsEndMatchList")
    @FormUrlEncoded
    Observable<MatchList> appCustomerDetailsEndMatchList(@FieldMap Map<String, String> params);

    /**
     * 结束比赛
     */
    @POST("appBrokeMatch")
    @FormUrlEncoded
    Observable<BaseBean> appBrokeMatch(@FieldMap Map<String, String> params);

    /**
     * Sends only customerId and decodes the reply as UnMatch. Callers needing a count must read it
     * from that model.
     */
    @POST("appUnReadMatchProcessNum")
    @FormUrlEncoded
    Observable<UnMatch> appUnReadMatchProcessNum(@Field("customerId") String customerId);

    /**
     * 比赛进程
     */
    @POST("appMatchResult")
    @FormUrlEncoded
    Observable<BaseBean> appMatchResult(@FieldMap Map<String, String> params);

    /**
     * 统计
     */
    @POST("appMatchStatistics")
    @FormUrlEncoded
    Observable<StatisticsBean> appMatchStatistics(@Field("customerId") String customerId);

    /**
     * 个人竞赛详细
     */
    @POST("appCustomerMatchInfo")
    @FormUrlEncoded
    Observable<CustomerMatch> appCustomerMatchInfo(@FieldMap Map<String, String> params);

    /**
     * 个人主页
     */
    @POST("appCustomerDetailsInfo")
    @FormUrlEncoded
    Observable<User> appCustomerDetailsInfo(@Field("customerId") String customerId, @Field("friendId") String friendId);

    /**
     * 看你专题
     */
    @POST("appLookConsult")
    @FormUrlEncoded
    Observable<User> appLookConsult(@FieldMap Map<String, String> params);

    /**
     * 发布课程
     */
    @POST("appAddCourse")
    @FormUrlEncoded
    Observable<BaseBean> appAddCourse(@FieldMap HashMap<String, String> params);

    /**
     * Sends only customerId and decodes the reply as SystemPic.
     */
    @POST("appChooseCustomerHeading")
    @FormUrlEncoded
    Observable<SystemPic> appChooseCustomerHeading(@Field("customerId") String customerId);

    /**
     * 购买课程
     */
    @POST("appBuyCourse")
    @FormUrlEncoded
    Observable<BuyOrder> appBuyCourse(@FieldMap HashMap<String, String> params);

    /**
     * 发布新主题
     */
    @POST("appAddSubject")
    @FormUrlEncoded
    Observable<BaseBean> appAddSubject(@FieldMap HashMap<String, String> params);

    /**
     * OkHttp's form body percent-encodes field values as UTF-8, so free text in releaseNews,
     * including non-ASCII characters, travels without the caller escaping it.
     */
    @POST("appCustomerFeedback")
    @FormUrlEncoded
    Observable<BaseBean> appCustomerFeedback(@Field("customerId") String customerId, @Field("releaseNews") String releaseNews);

    @POST("appUploadMp3")
    @Multipart
    Observable<BaseBean> appUploadMp3(@Part("description") RequestBody description, @Part MultipartBody.Part file);

    /**
     * 课程详情
     */
    @POST("appCourseDetails")
    @FormUrlEncoded
    Observable<CourseDtBean> appCourseDetails(@Field("customerId") String customerId, @Field("ceId") String ceId);

    /**
     * 课程详情js
     */
    @POST("appCourseDetailsJsp")
    @FormUrlEncoded
    Observable<CourseJsp> appCourseDetailsJsp(@Field("ceId") String ceId);

    /**
     * Only the annotation value sets the form key, so whatever is passed as the first argument is
     * sent under "buId" regardless of the Java parameter name.
     */
    @POST("appShareBureau")
    @FormUrlEncoded
    Observable<JsonObject> appShareBureau(@Field("buId") String ceId, @Field("customerId") String customerId);

    /**
     * 主题分享
     */
    @POST("appShareSubject")
    @FormUrlEncoded
    Observable<ShapeTrain> appShareSubject(@Field("customerId") String customerId, @Field("suId") String suId);

    /**
     * 报名
     */
    @POST("appJoinSu")
    @FormUrlEncoded
    Observable<TrainPay> appJoinSu(@FieldMap HashMap<String, String> params);

    /**
     * POST with an empty body whose reply is decoded into the Data model. No customer field is
     * sent.
     */
    @POST("appGetUpToken")
    Observable<Data> appGetUpToken();

    /**
     * Sends the caller's map with no fixed keys and reads back a plain BaseBean.
     * appCustomerAuthInfo is the read side of the same data and returns AuthImgBean.
     */
    @POST("appCustomerAuth")
    @FormUrlEncoded
    Observable<BaseBean> appCustomerAuth(@FieldMap Map<String, String> params);

    /**
     * 认证信息
     */
    @POST("appCustomerAuthInfo")
    @FormUrlEncoded
    Observable<AuthImgBean> appCustomerAuthInfo(@Field("customerId") String customerId);

    /**
     * 添加课程评论
     */
    @POST("appCourseComment")
    @FormUrlEncoded
    Observable<BaseBean> appCourseComment(@FieldMap HashMap<String, String> params);

    /**
     * 课程评论
     */
    @POST("appCourseCommentList")
    @FormUrlEncoded
    Observable<BaseBean<List<CourseComment>>> appCourseCommentList(@FieldMap HashMap<String, String> params);

    /**
     * Same path and map argument as appSuHomePage further down, but the reply is parsed as a
     * BaseBean wrapping a list of MyTrainBean.Train. Because the two methods read one response
     * into different shapes, a change to either model must still match the server's JSON.
     */
    @POST("appSuHomePage")
    @FormUrlEncoded
    Observable<BaseBean<List<MyTrainBean.Train>>> getCourseList(@FieldMap HashMap<String, String> params);

    /**
     * 我的课程
     */
    @POST("appMyCourse")
    @FormUrlEncoded
    Observable<CourseList> appMyCourse(@FieldMap HashMap<String, String> params);

    /**
     * 我的购买课程
     */
    @POST("appMyBuyCourse")
    @FormUrlEncoded
    Observable<BuyCourse> appMyBuyCourse(@FieldMap HashMap<String, String> params);

    /**
     * Two explicit fields, customerId and ceBuyInfoId, with a bare BaseBean reply.
     * appMyBuyCourseHide and appQuitCourse send exactly the same two keys to different paths.
     */
    @POST("appCancelCeOrder")
    @FormUrlEncoded
    Observable<BaseBean> appCancelCeOrder(@Field("customerId") String customerId, @Field("ceBuyInfoId") String ceBuyInfoId);

    /**
     * 我的课程隐藏
     */
    @POST("appMyBuyCourseHide")
    @FormUrlEncoded
    Observable<BaseBean> appMyBuyCourseHide(@Field("customerId") String customerId, @Field("ceBuyInfoId") String ceBuyInfoId);

    /**
     * Same key pair as appCancelCeOrder. Only the path distinguishes the request, so callers must
     * pick the method carefully.
     */
    @POST("appQuitCourse")
    @FormUrlEncoded
    Observable<BaseBean> appQuitCourse(@Field("customerId") String customerId, @Field("ceBuyInfoId") String ceBuyInfoId);

    /**
     * Keyed by ceId rather than ceBuyInfoId. The id passed must be the course id used by
     * appCourseDetails, not a purchase-record id.
     */
    @POST("appMyCourseHide")
    @FormUrlEncoded
    Observable<BaseBean> appMyCourseHide(@Field("customerId") String customerId, @Field("ceId") String ceId);

    /**
     * 我的课程详情
     */
    @POST("appMyCourseDetailsInfo")
    @FormUrlEncoded
    Observable<MyCourseDt> appMyCourseDetailsInfo(@Field("customerId") String customerId, @Field("ceId") String ceId);

    /**
     * 我的购买课程详情
     */
    @POST("appMyBuyCourseDetailsInfo")
    @FormUrlEncoded
    Observable<BuyCourseDt> appMyBuyCourseDetailsInfo(@Field("customerId") String customerId, @Field("ceBuyInfoId") String ceBuyInfoId);

    /**
     * 我的报名
     */
    @POST("appMyJoinSuList")
    @FormUrlEncoded
    Observable<TrainOrderBean> appMyJoinSuList(@FieldMap HashMap<String, String> params);

    /**
     * 执行度订单详情
     */
    @POST("appMyJoinSuInfo")
    @FormUrlEncoded
    Observable<TrainOrderDtBean> appMyJoinSuInfo(@Field("customerId") String customerId, @Field("suJoinInfoId") String suJoinInfoId);

    /**
     * 主题练习详情
     */
    @POST("appSuDetailsInfo")
    @FormUrlEncoded
    Observable<TrainDetailsBean> appSuDetailsInfo(@Field("customerId") String customerId, @Field("suId") String suId);

    /**
     * 主题练习介绍
     */
    @POST("appSuInfo")
    @FormUrlEncoded
    Observable<TrainIntorBean> appSuInfo(@Field("customerId") String customerId, @Field("suId") String suId);

    /**
     * 主题练习打卡
     */
    @POST("appSuClock")
    @FormUrlEncoded
    Observable<BaseBean> appSuClock(@FieldMap HashMap<String, String> params);

    /**
     * 执行度取消 / 从新激活
     */
    @POST("appSuCloseDisplay")
    @FormUrlEncoded
    Observable<BaseBean> appSuCloseDisplay(@FieldMap HashMap<String, String> params);

    /**
     * 主题练习首页
     */
    @POST("appSuHomePage")
    @FormUrlEncoded
    Observable<MyTrainBean> appSuHomePage(@FieldMap HashMap<String, String> params);

    /**
     * 主题练习我的
     */
    @POST("appSuList")
    @FormUrlEncoded
    Observable<MyTrainBean> appSuList(@FieldMap HashMap<String, String> params);

    /**
     * 主题评论提交
     */
    @POST("appSuComment")
    @FormUrlEncoded
    Observable<BaseBean> appSuComment(@FieldMap HashMap<String, String> params);

    /**
     * Map-driven form post to appSuEvaluate with a bare BaseBean reply. The key set is left
     * entirely to the caller.
     */
    @POST("appSuEvaluate")
    @FormUrlEncoded
    Observable<BaseBean> appSuEvaluate(@FieldMap HashMap<String, String> params);

    /**
     * Returns a BaseBean holding a list of Theme. The same element type comes back singly from
     * appAddTheme and as a list from appThemeTypeList.
     */
    @POST("appThemeList")
    @FormUrlEncoded
    Observable<BaseBean<List<Theme>>> appThemeList(@FieldMap HashMap<String, String> params);

    /**
     * Reply carries a single Theme in BaseBean. The caller receives the object as the server
     * returns it after the add.
     */
    @POST("appAddTheme")
    @FormUrlEncoded
    Observable<BaseBean<Theme>> appAddTheme(@FieldMap HashMap<String, String> params);

    @POST("appThemeTypeList")
    Observable<BaseBean<List<Theme>>> appThemeTypeList();

    /**
     * 开始训练
     */
    @POST("appSuStart")
    @FormUrlEncoded
    Observable<BaseBean> appSuStart(@FieldMap HashMap<String, String> params);

    /**
     * 停止训练
     */
    @POST("appSuStopSign")
    @FormUrlEncoded
    Observable<BaseBean> appSuStopSign(@FieldMap HashMap<String, String> params);

    /**
     * Same reply shape as appCourseCommentList: BaseBean<List<CourseComment>>. The two methods
     * differ only in path and in the keys the caller supplies.
     */
    @POST("appCourseCuCommentList")
    @FormUrlEncoded
    Observable<BaseBean<List<CourseComment>>> appCourseCuCommentList(@FieldMap HashMap<String, String> params);

    /**
     * 添加比赛的评论
     */
    @POST("appMatchComm")
    @FormUrlEncoded
    Observable<BaseBean> appMatchComm(@FieldMap Map<String, String> params);

    /**
     * 约课
     */
    @POST("appCoModel")
    @FormUrlEncoded
    Observable<BaseBean> appCoModel(@FieldMap HashMap<String, String> params);

    /**
     * 付款
     */
    @POST("appCoachPay")
    @FormUrlEncoded
    Observable<JsonObject> appCoachPay(@FieldMap HashMap<String, String> params);

    /**
     * Form-posts the caller's HashMap to appCoSettlement and reads back a plain BaseBean.
     */
    @POST("appCoSettlement")
    @FormUrlEncoded
    Observable<BaseBean> appCoSettlement(@FieldMap HashMap<String, String> params);

    /**
     * 课程评估
     */
    @POST("appCoEvaluate")
    @FormUrlEncoded
    Observable<BaseBean> appCoEvaluate(@FieldMap HashMap<String, String> params);

    /**
     * 课程评论列表
     */
    @POST("appEvaluateList")
    @FormUrlEncoded
    Observable<BaseBean<List<CoachComment>>> appEvaluateList(@FieldMap HashMap<String, String> params);

    /**
     * 余额支付
     */
    @POST("appCoBalancePay")
    @FormUrlEncoded
    Observable<BaseBean> appCoBalancePay(@FieldMap HashMap<String, String> params);

    /**
     * 余额支付
     */
    @POST("appSuBalancePay")
    @FormUrlEncoded
    Observable<BaseBean> appSuBalancePay(@FieldMap HashMap<String, String> params);

    /**
     * 余额支付
     */
    @POST("appBalancePay")
    @FormUrlEncoded
    Observable<JsonObject> appBalancePay(@FieldMap Map<String, String> params);

    /**
     * Two explicit fields, customerId and suJoinInfoId, the same pair as appMyJoinSuInfo. This
     * reply is parsed as TrainProcessBean rather than TrainOrderDtBean.
     */
    @POST("appMyJoinSuProcess")
    @FormUrlEncoded
    Observable<TrainProcessBean> appMyJoinSuProcess(@Field("customerId") String customerId, @Field("suJoinInfoId") String suJoinInfoId);

    /**
     * 练习记录
     */
    @POST("appSuJoinInfoList")
    @FormUrlEncoded
    Observable<HistoryBean> appSuJoinInfoList(@FieldMap HashMap<String, String> params);

    /**
     * 请求订单列表
     */
    @POST("appMyJoinCoachList")
    @FormUrlEncoded
    Observable<BaseBean<List<CoachOrder>>> appMyJoinCoachList(@FieldMap HashMap<String, String> params);

    /**
     * 请求订单数据
     */
    @POST("appMyJoinCoachListOne")
    @FormUrlEncoded
    Observable<BaseBean<CoachOrder>> appMyJoinCoachListOne(@Field("coId") String coId);

    /**
     * 请求订单详情
     */
    @POST("appMyJoinCoachInfo")
    @FormUrlEncoded
    Observable<BaseBean<CoachOrder>> appMyJoinCoachInfo(@FieldMap HashMap<String, String> params);

    /**
     * 注册
     */
    @POST("appRegist")
    @FormUrlEncoded
    Observable<User> appRegist(@FieldMap Map<String, String> params);

    /**
     * 细节保存
     */
    @POST("appPerfectInfo")
    @FormUrlEncoded
    Observable<User> appPerfectInfo(@FieldMap Map<String, String> params);

    /**
     * Posts the caller's map and returns the raw JsonObject. Any payment parameters in the reply
     * must be read out by member name.
     */
    @POST("appBureauPay")
    @FormUrlEncoded
    Observable<JsonObject> appBureauPay(@FieldMap Map<String, String> params);

    /**
     * 获取我的比赛列表
     */
    @POST("appMyMatchList")
    @FormUrlEncoded
    Observable<CircleNews> appMyMatchList(@FieldMap Map<String, String> params);

    /**
     * 我的比赛详情
     */
    @POST("appMyBureauDetailsInfo")
    @FormUrlEncoded
    Observable<BaseBean<BallList.Ball>> appMyBureauDetailsInfo(@FieldMap HashMap<String, String> params);

    /**
     * 我的比赛首页显示隐藏
     */
    @POST("appMyBureauHide")
    @FormUrlEncoded
    Observable<BaseBean> appMyBureauHide(@Field("customerId") String customerId, @Field("buId") String buId);

    /**
     * The path holds a slash, so Retrofit resolves it as a nested segment under the base URL. This
     * works only while the base URL ends with "/", as Retrofit requires.
     */
    @POST("vipWXPay/appWeixinPay")
    @FormUrlEncoded
    Observable<JsonObject> appWeixinPay(@FieldMap Map<String, String> params);

    /**
     * Returns the newly posted arena as a BaseBean of the nested CoachInfo.Arena type. The caller
     * can use that object directly instead of re-fetching the coach.
     */
    @POST("appAddArena")
    @FormUrlEncoded
    Observable<BaseBean<CoachInfo.Arena>> appAddArena(@FieldMap HashMap<String, String> params);

    /**
     * Map-driven request whose reply is decoded as User, not CoachInfo. Coach details here share
     * the user model that login and registration also return.
     */
    @POST("appCoachDetails")
    @FormUrlEncoded
    Observable<User> appCoachDetails(@FieldMap HashMap<String, String> params);

    /**
     * Sends one customerId field and decodes the whole reply as CoachInfo. appGetCoachInfo, for
     * the same field, wraps CoachInfo inside BaseBean instead.
     */
    @POST("appMyPrivateCoach")
    @FormUrlEncoded
    Observable<CoachInfo> appMyPrivateCoach(@Field("customerId") String customerId);

    /**
     * Returns the CourseLists container, a different type from the CourseList that appMyCourse
     * returns. Callers must not swap the two.
     */
    @POST("appCourseList")
    @FormUrlEncoded
    Observable<CourseLists> appCourseList(@FieldMap HashMap<String, String> params);

    /**
     * 获取用户发布的认证信息
     */
    @POST("appGetCoachInfo")
    @FormUrlEncoded
    Observable<BaseBean<CoachInfo>> appGetCoachInfo(@Field("customerId") String customerId);

    /**
     * 修改认证信息
     */
    @POST("appEditCoachInfo")
    @FormUrlEncoded
    Observable<BaseBean> appEditCoachInfo(@FieldMap HashMap<String, String> params);

    /**
     * 发邀请
     */
    @POST("appJoinCoach")
    @FormUrlEncoded
    Observable<BaseBean<OrderNum>> appJoinCoach(@FieldMap HashMap<String, String> params);

    /**
     * 取消邀请
     */
    @POST("appCancelCoachOrder")
    @FormUrlEncoded
    Observable<BaseBean> appCancelCoachOrder(@FieldMap HashMap<String, String> params);

    /**
     * 删除订单消息
     */
    @POST("appDelMyJoinInfo")
    @FormUrlEncoded
    Observable<BaseBean> appDelMyJoinInfo(@FieldMap HashMap<String, String> params);

    /**
     * 同意邀请
     */
    @POST("appAgreeCoachApply")
    @FormUrlEncoded
    Observable<BaseBean> appAgreeCoachApply(@FieldMap HashMap<String, String> params);

    /**
     * 上传照片
     */
    @FormUrlEncoded
    @POST("appAddMyCustomerPic")
    Observable<PicBean> appAddMyCustomerPic(@FieldMap Map<String, String> params);

    /**
     * 删除照片
     */
    @FormUrlEncoded
    @POST("appDelMyCustomerPic")
    Observable<PicBean> appDelMyCustomerPic(@Field("customerId") String customerId, @Field("PicId") String PicId);

    /**
     * 获取照片
     */
    @FormUrlEncoded
    @POST("appMyCustomerPic")
    Observable<PicBean> appMyCustomerPic(@Field("customerId") String customerId);

    /**
     * 隐藏订单
     */
    @POST("appHiddenCoachOrder")
    @FormUrlEncoded
    Observable<BaseBean> appHiddenCoachOrder(@FieldMap HashMap<String, String> params);

    /**
     * 绑定新的手机号,先验证旧的短信验证码
     */
    @POST("appChangeLoginPhone")
    @FormUrlEncoded
    Observable<ChangePhone> appChangeLoginPhone(@FieldMap Map<String, String> params);

    /**
     * 余额显示
     */
    @POST("appMyBalance")
    @FormUrlEncoded
    Observable<BalanceBean> appMyBalance(@Field("customerId") String customerId);

    /**
     * 提现日志
     */
    @POST("appWalletRecord")
    @FormUrlEncoded
    Observable<MyCash> appWalletRecord(@Field("customerId") String customerId, @Field("recordType") String recordType);

    /**
     * 提现
     */
    @POST("appWalletCashing")
    @FormUrlEncoded
    Observable<BaseBean> appWalletCashing(@FieldMap Map<String, String> params);

    /**
     * 弹窗
     */
    @POST("appCustomerModel")
    @FormUrlEncoded
    Observable<BaseBean> appCustomerModel(@Field("customerId") String customerId);

    /**
     * 不同余额支付
     */
    @POST("appBuBalancePay")
    @FormUrlEncoded
    Observable<BaseBean> appBuBalancePay(@FieldMap Map<String, String> params);

    /**
     * app 参数接口
     */
    @POST("appAddCustomerExplain")
    @FormUrlEncoded
    Observable<BaseBean> appAddCustomerExplain(@FieldMap Map<String, String> params);

    /**
     * app 获取参数接口
     */
    @POST("appGetCustomerExplain")
    @FormUrlEncoded
    Observable<Explain> appGetCustomerExplain(@Field("customerId") String customerId);

    /**
     * Sends customerId and buJoinInfoId. The same pair is posted by appMyJoinBureauHide,
     * appQuitBureau and appBuComplaint to their own paths.
     */
    @POST("appCancelOrder")
    @FormUrlEncoded
    Observable<BaseBean> appCancelOrder(@Field("customerId") String customerId, @Field("buJoinInfoId") String buJoinInfoId);

    /**
     * Keyed by buId, the same field name used by appMyBureauHide and appCancelBureau. A bare
     * BaseBean is the only result.
     */
    @POST("appBuSettlement")
    @FormUrlEncoded
    Observable<BaseBean> appBuSettlement(@Field("customerId") String customerId, @Field("buId") String buId);

    /**
     * 我参与的比赛
     */
    @POST("appMyJoinBureau")
    @FormUrlEncoded
    Observable<JoinBean> appMyJoinBureau(@FieldMap Map<String, String> params);

    /**
     * 我参与的比赛详情
     */
    @POST("appMyJoinBureauDetailsInfo")
    @FormUrlEncoded
    Observable<BaseBean<BallList.Ball>> appMyJoinBureauDetailsInfo(@FieldMap HashMap<String, String> params);

    /**
     * Same two keys as appCancelOrder and appQuitBureau. Only the path selects the server action.
     */
    @POST("appMyJoinBureauHide")
    @FormUrlEncoded
    Observable<BaseBean> appMyJoinBureauHide(@Field("customerId") String customerId, @Field("buJoinInfoId") String buJoinInfoId);

    /**
     * 退出比赛
     */
    @POST("appQuitBureau")
    @FormUrlEncoded
    Observable<BaseBean> appQuitBureau(@Field("customerId") String customerId, @Field("buJoinInfoId") String buJoinInfoId);

    /**
     * 举报人
     */
    @POST("appBuComplaint")
    @FormUrlEncoded
    Observable<BaseBean> appBuComplaint(@Field("customerId") String customerId, @Field("buJoinInfoId") String buJoinInfoId);

    /**
     * 详情页 当前比赛
     */
    @POST("appBuJoinInfo")
    @FormUrlEncoded
    Observable<BaseBean<UserNum>> appBuJoinInfo(@FieldMap Map<String, String> params);

    /**
     * 发布我的比赛
     */
    @POST("appAddBureau")
    @FormUrlEncoded
    Observable<BaseBean> appAddBureau(@FieldMap Map<String, String> params);

    /**
     * 行程页面赛事取消显示
     */
    @POST("appCancelBureau")
    @FormUrlEncoded
    Observable<BaseBean> appCancelBureau(@Field("customerId") String customerId, @Field("buId") String buId);

    /**
     * Form-posts the caller's HashMap to appCeBalancePay and reads back a bare BaseBean. It
     * follows the same pattern as appCoBalancePay and appSuBalancePay.
     */
    @POST("appCeBalancePay")
    @FormUrlEncoded
    Observable<BaseBean> appCeBalancePay(@FieldMap HashMap<String, String> params);

    /**
     * Map-based counterpart to the field-based appQuitCourse and appQuitBureau. Here every key,
     * including any customer id, must come from the caller's HashMap.
     */
    @POST("appQuitSubject")
    @FormUrlEncoded
    Observable<BaseBean> appQuitSubject(@FieldMap HashMap<String, String> params);

    /**
     * Sends customerId and ceId, the same pair as appMyCourseHide and appCeSettlement. The
     * requests differ only by path.
     */
    @POST("appDelCourse")
    @FormUrlEncoded
    Observable<BaseBean> appDelCourse(@Field("customerId") String customerId, @Field("ceId") String ceId);

    /**
     * Same key pair as appDelCourse, customerId and ceId, with a plain BaseBean reply.
     */
    @POST("appCeSettlement")
    @FormUrlEncoded
    Observable<BaseBean> appCeSettlement(@Field("customerId") String customerId, @Field("ceId") String ceId);

    /**
     * Uses ceBuyInfoId rather than ceId, so it expects the purchase-record id also sent by
     * appCancelCeOrder.
     */
    @POST("appCeComplaint")
    @FormUrlEncoded
    Observable<BaseBean> appCeComplaint(@Field("customerId") String customerId, @Field("ceBuyInfoId") String ceBuyInfoId);

    /**
     * Reply is a BaseBean list of TimeBean, one entry per element of the server's array. An empty
     * array yields an empty list, not an error.
     */
    @POST("appCoachTime")
    @FormUrlEncoded
    Observable<BaseBean<List<TimeBean>>> appCoachTime(@FieldMap HashMap<String, String> params);

    /**
     * Map-driven list request returning BaseBean<List<CoachInfo>>. Each element is the same model
     * that appMyPrivateCoach returns on its own.
     */
    @POST("appCoachList")
    @FormUrlEncoded
    Observable<BaseBean<List<CoachInfo>>> appCoachList(@FieldMap HashMap<String, String> params);

    /**
     * Returns the raw JsonObject like the other gateway-style pay calls here. The caller extracts
     * any fields it needs by member name.
     */
    @POST("appCoursePay")
    @FormUrlEncoded
    Observable<JsonObject> appCoursePay(@FieldMap HashMap<String, String> params);
}
