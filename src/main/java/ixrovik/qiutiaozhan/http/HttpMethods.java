/*
 * Gives the app one shared Retrofit client, so a screen can call any backend endpoint through one
 * method and an RxJava Subscriber. getInstance builds the object on first use. The constructor
 * sets up OkHttp with the HttpLog interceptor and a 60-second connect timeout, adds Gson
 * conversion and RxJava call adaptation, and creates the httpService proxy against
 * ApiHttpClient.HOST_URL. Each request method asks httpService for a typed Observable and passes
 * it, with the caller's subscriber, to toSubscribe. That runs the request on the IO scheduler and
 * delivers the result or error on the Android main thread. No request method returns a value, and
 * nothing is cached between calls.
 */
package ixrovik.qiutiaozhan.http;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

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
import ixrovik.tools.http.HttpLog;
import ixrovik.tools.http.ProgressSubscriber;

public class HttpMethods {
	/**
	 * Retrofit-generated proxy for HttpService, assigned once in the constructor. Every request
	 * method takes its Observable from it, and getInstance constructs the object before returning
	 * it, so the proxy is always set before a request method can run.
	 */
	private HttpService httpService;
	/**
	 * Seconds, applied only to connectTimeout below. Read and write timeouts keep the OkHttp
	 * builder defaults, so a slow response body is bounded by those and not by this value.
	 */
	private static final int DEFAULT_TIMEOUT = 60;
	/**
	 * Null until the first getInstance call; after that it holds the one object every caller
	 * shares.
	 */
	private static HttpMethods instance;
	/**
	 * Built once in the constructor around the shared OkHttp client; httpService is created from
	 * it and the two stay paired for the life of the instance.
	 */
	private final Retrofit retrofit;

	/**
	 * Creates the instance on the first call and returns that same object afterwards. The OkHttp
	 * client, its interceptor and the service proxy are therefore built once and reused by every
	 * screen.
	 */
	public static HttpMethods getInstance() {
		if (instance == null) {
			instance = new HttpMethods();
		}
		return instance;
	}

	/**
	 * Private, so getInstance is the only way to get an object. Order matters: the OkHttp builder
	 * is configured before build() runs inside the Retrofit builder, because settings added
	 * afterwards would not reach the client. httpService can only be created once retrofit exists.
	 */
	private HttpMethods() {
		OkHttpClient.Builder builder = new OkHttpClient.Builder();
		// 拦截器日志
		HttpLog httpLog = new HttpLog();
		// HttpLog is registered on the one OkHttp builder, so every request and response made
		// through this class passes through it, whatever the endpoint.
		builder.addInterceptor(httpLog);
		// With DEFAULT_TIMEOUT = 60, opening a connection may take up to 60 seconds before OkHttp
		// fails the call. That failure reaches the subscriber's onError on the main thread.
		builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
		// 请求的地址
		retrofit = new Retrofit.Builder()
				.client(builder.build())
				.addConverterFactory(GsonConverterFactory.create())
				.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
				.baseUrl(ApiHttpClient.HOST_URL).build();
		// The Gson converter turns each JSON response body into the return type declared on the
		// matching HttpService method. The RxJava adapter lets those methods return rx
		// Observables. Both factories are registered above, so this one proxy can serve every
		// endpoint listed below.
		httpService = retrofit.create(HttpService.class);
	}

	/**
	 * The one place where threading is decided for all endpoints. Subscribing is what sends the
	 * request, so each call to a public method issues its own new HTTP request. Calling a method
	 * twice sends two requests, and nothing here de-duplicates or retries them.
	 */
	private <T> void toSubscribe(Observable<T> o, Subscriber<T> s) {
		// subscribeOn(io) runs the blocking network call off the main thread, which Android
		// requires. observeOn(mainThread) moves onNext, onError and onCompleted to the UI thread,
		// so subscribers may touch views. unsubscribeOn(io) keeps the cancel work of an in-flight
		// call off the UI thread.
		o.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
		.observeOn(AndroidSchedulers.mainThread()).subscribe(s);
	}

	// 验证码
	public void getSmsCode(String phone, int sendType,
			Subscriber<SmsBean> subscriber) {
		// phone and sendType go to the service as two separate arguments. No check of the number
		// happens here: an empty or malformed phone is sent as it is, and any rejection arrives
		// through the subscriber.
		Observable<SmsBean> observable = httpService.getSmsCode(phone,
				sendType);
		toSubscribe(observable, subscriber);
	}

	// 注册
	public void appRegist(Map<String, String> map,
			Subscriber<User> subscriber) {
		// The map is passed to the service unchanged. This class adds, removes or checks no
		// entries, so the caller must supply every key the endpoint needs.
		Observable<User> observable = httpService.appRegist(map);
		toSubscribe(observable, subscriber);
	}

	// 获取上传token
	public void appGetUpToken(Subscriber<Data> subscriber) {
		// Sends nothing from the caller. The request carries only what the HttpService declaration
		// itself defines, and the Data result is delivered on the main thread.
		Observable<Data> observable = httpService.appGetUpToken();
		toSubscribe(observable, subscriber);
	}

	// 完善用户信息
	public void appPerfectInfo(
			Map<String, String> map, Subscriber<User> subscriber) {
		// Returns User, the same type as appRegist and appLogin, so one subscriber class can
		// handle all three account responses.
		Observable<User> observable = httpService.appPerfectInfo(map);
		toSubscribe(observable, subscriber);
	}

	// 登录
	public void appLogin(Map<String, String> map,
			Subscriber<User> subscriber) {
		// Same pass-through as appRegist. Credentials in the map are not read or altered here.
		Observable<User> observable = httpService.appLogin(map);
		toSubscribe(observable, subscriber);
	}

	// 师傅首页列表
	public void appMasterAndCircleList(String customerId,
			Subscriber<HomeBean> subscriber) {
		// Only customerId is sent. HomeBean is also the result type of appHomePage and
		// appHomePageShow, so one consumer can handle any of the three.
		Observable<HomeBean> observable = httpService
				.appMasterAndCircleList(customerId);
		toSubscribe(observable, subscriber);
	}

	// 好友列表
	public void appCustomerList(
			Map<String, String> map, Subscriber<UserList> subscriber) {
		// Returns UserList, as appSelectCustomer does, so the same list handling serves both the
		// friend list and search results.
		Observable<UserList> observable = httpService.appCustomerList(map);
		toSubscribe(observable, subscriber);
	}

	// 个人详情信息
	public void appCustomerDetailsInfo(String customerId,
			String friendId, Subscriber<User> subscriber) {
		// Both ids are plain Strings passed by position, customerId then friendId. Swapping them
		// still compiles, so the order must be kept by the caller.
		Observable<User> observable = httpService.appCustomerDetailsInfo(
				customerId, friendId);
		toSubscribe(observable, subscriber);
	}

	// 动态列表
	public void appCircleNewsList(
			Map<String, String> map, Subscriber<CircleNews> subscriber) {
		// appCircleNewsList, appMyMatchList, appCustomerDetailsMatchList and
		// appMatchCircleNewsList all produce CircleNews. They differ only in which service method
		// builds the request.
		Observable<CircleNews> observable = httpService.appCircleNewsList(map);
		toSubscribe(observable, subscriber);
	}

	// 我参与的比赛列表
	public void appMyMatchList(
			Map<String, String> map, Subscriber<CircleNews> subscriber) {
		// Shares the CircleNews result type with the feed list, so the same subscriber type can
		// consume it.
		Observable<CircleNews> observable = httpService.appMyMatchList(map);
		toSubscribe(observable, subscriber);
	}

	// 个人详情 比赛列表
	public void appCustomerDetailsMatchList(
			Map<String, String> map, Subscriber<CircleNews> subscriber) {
		// Map passed unchanged; the result is again CircleNews.
		Observable<CircleNews> observable = httpService
				.appCustomerDetailsMatchList(map);
		toSubscribe(observable, subscriber);
	}

	// 点赞/取消点赞
	public void appCircleLikes(String customerId, String circleId,
			Subscriber<BaseBean> subscriber) {
		// customerId comes first and circleId second. Both are Strings, so a swapped order
		// compiles and is sent as is.
		Observable<BaseBean> observable = httpService.appCircleLikes(
				customerId, circleId);
		toSubscribe(observable, subscriber);
	}

	// 我的主页信息
	public void appMyCustomerInfo(String customerId,
			ProgressSubscriber<Personal> subscriber) {
		// The parameter type is ProgressSubscriber, so a plain Subscriber is rejected at compile
		// time. It still fits toSubscribe because ProgressSubscriber<Personal> is accepted where a
		// Subscriber<Personal> is expected.
		Observable<Personal> observable = httpService
				.appMyCustomerInfo(customerId);
		toSubscribe(observable, subscriber);
	}

	// 获取所有动态评论
	public void appCircleCommentList(
			Map<String, String> map, Subscriber<CommentList> subscriber) {
		// Listing comments, posting a comment and listing likes all return CommentList, so one
		// adapter type can show the result of any of them.
		Observable<CommentList> observable = httpService.appCircleCommentList(map);
		toSubscribe(observable, subscriber);
	}

	// 动态评论功能
	public void appCircleComment(
			Map<String, String> map, Subscriber<CommentList> subscriber) {
		// Posting a comment returns a CommentList, not a BaseBean, so the subscriber gets the
		// list-shaped response type.
		Observable<CommentList> observable = httpService.appCircleComment(map);
		toSubscribe(observable, subscriber);
	}

	// 点赞列表
	public void appCircleLikesList(
			Map<String, String> map, Subscriber<CommentList> subscriber) {
		// Same CommentList type as the two comment methods above, from a different service method.
		Observable<CommentList> observable = httpService.appCircleLikesList(map);
		toSubscribe(observable, subscriber);
	}

	// 搜索用户
	public void appSelectCustomer(
			Map<String, String> map, Subscriber<UserList> subscriber) {
		// Search results come back as UserList, matching appCustomerList.
		Observable<UserList> observable = httpService.appSelectCustomer(map);
		toSubscribe(observable, subscriber);
	}

	// 比赛详情信息
	public void appMatchDetailsInfo(
			Map<String, String> map, Subscriber<MatchDetail> subscriber) {
		// The map is forwarded unchanged and the reply is mapped onto MatchDetail by Gson.
		Observable<MatchDetail> observable = httpService.appMatchDetailsInfo(map);
		toSubscribe(observable, subscriber);
	}

	// 比赛详情动态分页
	public void appMatchCircleNewsList(
			Map<String, String> map, Subscriber<CircleNews> subscriber) {
		// Paged match feed; paging values must already be in the map, since none are added here.
		Observable<CircleNews> observable = httpService
				.appMatchCircleNewsList(map);
		toSubscribe(observable, subscriber);
	}

	// 积分明细
	public void appIntegralRecord(String customerId,
			ProgressSubscriber<MyRank> subscriber) {
		// Requires a ProgressSubscriber, like appMyCustomerInfo, appGetMyInfo and the phone-number
		// methods; a plain Subscriber will not compile.
		Observable<MyRank> observable = httpService.appIntegralRecord(customerId);
		toSubscribe(observable, subscriber);
	}

	// 钱包明细列表
	public void appWalletRecord(String customerId, String recordType,
			Subscriber<MyCash> subscriber) {
		// recordType is forwarded unparsed. No value is checked or given a default here, so null
		// or an empty string goes out as given.
		Observable<MyCash> observable = httpService.appWalletRecord(customerId,
				recordType);
		toSubscribe(observable, subscriber);
	}

	// 提现
	public void appWalletCashing(
			Map<String, String> map, Subscriber<BaseBean> subscriber) {
		// Each call sends one withdrawal request, with no retry and no duplicate guard here. A
		// second tap therefore sends a second request.
		Observable<BaseBean> observable = httpService.appWalletCashing(map);
		toSubscribe(observable, subscriber);
	}

	// 删除比赛
	public void appDelMatch(Map<String, String> map,
			Subscriber<BaseBean> subscriber) {
		// Pass-through; the BaseBean reply is the only way the caller learns whether the deletion
		// happened.
		Observable<BaseBean> observable = httpService.appDelMatch(map);
		toSubscribe(observable, subscriber);
	}

	// 邀约比赛列表
	public void appInvitedMatchList(
			Map<String, String> map, Subscriber<FightingList> subscriber) {
		// Invited and challenge match lists, and appCustomerDetailsNotJoinedMatchList, all return
		// FightingList.
		Observable<FightingList> observable = httpService.appInvitedMatchList(map);
		toSubscribe(observable, subscriber);
	}

	// 挑战比赛列表
	public void appDekaronMatchList(
			Map<String, String> map, Subscriber<FightingList> subscriber) {
		// Same FightingList type as the invited list, from the challenge endpoint.
		Observable<FightingList> observable = httpService.appDekaronMatchList(map);
		toSubscribe(observable, subscriber);
	}

	// 获取个人信息
	public void appGetMyInfo(String customerId,
			ProgressSubscriber<MyInfo> subscriber) {
		// ProgressSubscriber is required. The MyInfo result is delivered on the main thread.
		Observable<MyInfo> observable = httpService.appGetMyInfo(customerId);
		toSubscribe(observable, subscriber);
	}

	// 编辑个人信息
	public void appEditMyInfo(
			Map<String, String> map, Subscriber<User> subscriber) {
		// Editing returns a User, so the caller can refresh its stored profile from the reply.
		Observable<User> observable = httpService.appEditMyInfo(map);
		toSubscribe(observable, subscriber);
	}

	// 获取登录手机号
	public void appGetLoginPhone(String customerId,
			ProgressSubscriber<GetPhone> subscriber) {
		// Only customerId is sent; the reply is mapped onto GetPhone.
		Observable<GetPhone> observable = httpService
				.appGetLoginPhone(customerId);
		toSubscribe(observable, subscriber);
	}

	// 更换登录手机号
	public void appChangeLoginPhone(
			Map<String, String> map, ProgressSubscriber<ChangePhone> subscriber) {
		// ProgressSubscriber<ChangePhone> is required. The map must carry everything the change
		// needs, since nothing is added here.
		Observable<ChangePhone> observable = httpService
				.appChangeLoginPhone(map);
		toSubscribe(observable, subscriber);
	}

	// 隐藏/显示比赛
	public void appCustomerModel(String customerId,
			ProgressSubscriber<BaseBean> subscriber) {
		// Takes only customerId. The hide/show choice in the existing comment is not a parameter
		// here, so it is not decided by this method.
		Observable<BaseBean> observable = httpService.appCustomerModel(customerId);
		toSubscribe(observable, subscriber);
	}

	// 比赛报名
	public void appAddInvitedMatch(Map<String, String> map,
			Subscriber<BaseBean> subscriber) {
		// Pass-through; the reply is a BaseBean.
		Observable<BaseBean> observable = httpService.appAddInvitedMatch(map);
		toSubscribe(observable, subscriber);
	}

	// 删除动态
	public void appDelCircle(String customerId, String circleId,
			Subscriber<BaseBean> subscriber) {
		// Positional customerId then circleId, the same order as appCircleLikes.
		Observable<BaseBean> observable = httpService.appDelCircle(customerId,
				circleId);
		toSubscribe(observable, subscriber);
	}

	// 申请认证
	public void appCustomerAuth(Map<String, String> map,
			Subscriber<BaseBean> subscriber) {
		// Map forwarded unchanged. Any image references must already be in it.
		Observable<BaseBean> observable = httpService.appCustomerAuth(map);
		toSubscribe(observable, subscriber);
	}

	// 获取认证资料
	public void appCustomerAuthInfo(String customerId,
			Subscriber<AuthImgBean> subscriber) {
		// Only customerId is sent; the stored material comes back as AuthImgBean.
		Observable<AuthImgBean> observable = httpService
				.appCustomerAuthInfo(customerId);
		toSubscribe(observable, subscriber);
	}

	// 我的余额
	public void appMyBalance(String customerId, Subscriber<BalanceBean> subscriber) {
		// Only customerId is sent; the result type is BalanceBean.
		Observable<BalanceBean> observable = httpService
				.appMyBalance(customerId);
		toSubscribe(observable, subscriber);
	}

	// 意见反馈
	public void appCustomerFeedback(String customerId, String releaseNews,
			Subscriber<BaseBean> subscriber) {
		// The feedback text in releaseNews is sent unchanged, with no length or empty check.
		Observable<BaseBean> observable = httpService.appCustomerFeedback(
				customerId, releaseNews);
		toSubscribe(observable, subscriber);
	}

	// 关注列表
	public void appCustomerFollowList(String customerId,
			Subscriber<FollowBean> subscriber) {
		// This overload sends only customerId. The HashMap overload below reaches a different
		// service method with the same name.
		Observable<FollowBean> observable = httpService
				.appCustomerFollowList(customerId);
		toSubscribe(observable, subscriber);
	}

	/**
	 * Java chooses this overload at compile time by argument type: a HashMap selects it and a
	 * String selects the one above. Both yield FollowBean. A caller holding only a Map reference
	 * cannot reach this version, because the parameter is declared as HashMap.
	 */
	public void appCustomerFollowList(HashMap<String, String> map,
			Subscriber<FollowBean> subscriber) {
		Observable<FollowBean> observable = httpService
				.appCustomerFollowList(map);
		toSubscribe(observable, subscriber);
	}

	// 关注/取消关注
	public void appCustomerFans(String customerId, String reCustomerId,
			Subscriber<BaseBean> subscriber) {
		// customerId first, then reCustomerId. Both are Strings, so the order must be kept by
		// hand.
		Observable<BaseBean> observable = httpService.appCustomerFans(
				customerId, reCustomerId);
		toSubscribe(observable, subscriber);
	}

	// 粉丝列表
	public void appCustomerFansList(String customerId,
			Subscriber<FansListBean> subscriber) {
		// Calls the service method named appCustomerFasnsList. Renaming either side means changing
		// the other as well.
		Observable<FansListBean> observable = httpService
				.appCustomerFasnsList(customerId);
		toSubscribe(observable, subscriber);
	}

	// 粉丝列表
	public void appCustomerFansList(HashMap<String, String> map,
			Subscriber<FansListBean> subscriber) {
		// HashMap overload of the fans list, also routed to appCustomerFasnsList, with
		// FansListBean as the result.
		Observable<FansListBean> observable = httpService
				.appCustomerFasnsList(map);
		toSubscribe(observable, subscriber);
	}

	// 收到的约战列表
	public void appInvitedMessageList(String customerId, String page,
			String rows, Subscriber<InvitedMessageList> subscriber) {
		// page and rows are Strings, so the caller converts numbers first, for example page "1"
		// with rows "10". Nothing here checks that they are numeric.
		Observable<InvitedMessageList> observable = httpService
				.appInvitedMessageList(customerId, page, rows);
		toSubscribe(observable, subscriber);
	}

	// 参与约战
	public void appJoinInvitedMatch(String customerId, String matchId,
			String reMatchMsg, Subscriber<BaseBean> subscriber) {
		// Three positional Strings, in the order customerId, matchId, reMatchMsg.
		Observable<BaseBean> observable = httpService.appJoinInvitedMatch(
				customerId, matchId, reMatchMsg);
		toSubscribe(observable, subscriber);
	}

	// 同意约战
	public void appAgreeMatchApply(String customerId, String messageId,
			String status, Subscriber<BaseBean> subscriber) {
		// Three-argument overload. The four-argument version below adds matchType and reaches a
		// different service overload; which one runs depends only on the argument count.
		Observable<BaseBean> observable = httpService.appAgreeMatchApply(
				customerId, messageId, status);
		toSubscribe(observable, subscriber);
	}

	// 发起决战
	public void appStartMatch(
			Map<String, String> map, Subscriber<BaseBean> subscriber) {
		// Map forwarded unchanged; the reply is a BaseBean.
		Observable<BaseBean> observable = httpService.appStartMatch(map);
		toSubscribe(observable, subscriber);
	}

	// 同意约战
	public void appAgreeMatchApply(String customerId, String messageId,
			String status, String matchType, Subscriber<BaseBean> subscriber) {
		// Four-argument overload that also sends matchType. Passing three Strings instead lands in
		// the version above.
		Observable<BaseBean> observable = httpService.appAgreeMatchApply(
				customerId, messageId, status, matchType);
		toSubscribe(observable, subscriber);
	}

	// 约战结果
	public void appBrokeMatch(
			Map<String, String> map, Subscriber<BaseBean> subscriber) {
		// Pass-through for the match-result request; the reply is a BaseBean.
		Observable<BaseBean> observable = httpService.appBrokeMatch(map);
		toSubscribe(observable, subscriber);
	}

	// 发起挑战
	public void appAddDekaronMatch(
			Map<String, String> map, Subscriber<BaseBean> subscriber) {
		// Map forwarded unchanged; the reply is a BaseBean.
		Observable<BaseBean> observable = httpService.appAddDekaronMatch(map);
		toSubscribe(observable, subscriber);
	}

	// 收到的挑战列表
	public void appDekaronMessageList(String customerId, String page, String rows,
			Subscriber<ChallengeList> subscriber) {
		// Same String paging pattern as appInvitedMessageList, returning ChallengeList.
		Observable<ChallengeList> observable = httpService
				.appDekaronMessageList(customerId, page, rows);
		toSubscribe(observable, subscriber);
	}

	// 话题列表
	public void appCircleTopicList(String customerId,
			Subscriber<TopicList> subscriber) {
		// Only customerId is sent; the result is TopicList.
		Observable<TopicList> observable = httpService
				.appCircleTopicList(customerId);
		toSubscribe(observable, subscriber);
	}

	// 创建话题
	public void appCircleTopic(Map<String, String> map,
			Subscriber<TopicList> subscriber) {
		// Creating a topic returns a TopicList, the same type as listing topics, so the caller can
		// redraw the list from the reply.
		Observable<TopicList> observable = httpService.appCircleTopic(map);
		toSubscribe(observable, subscriber);
	}

	// 发布动态
	public void appAddCircle(Map<String, String> map,
			Subscriber<BaseBean> subscriber) {
		// Pass-through; the reply is a BaseBean.
		Observable<BaseBean> observable = httpService.appAddCircle(map);
		toSubscribe(observable, subscriber);
	}

	// 添加用户相册
	public void appAddMyCustomerPic(
			Map<String, String> map, Subscriber<PicBean> subscriber) {
		// Adding, listing and deleting album pictures all return PicBean, so one handler can
		// refresh the album from any reply.
		Observable<PicBean> observable = httpService.appAddMyCustomerPic(map);
		toSubscribe(observable, subscriber);
	}

	// 用户相册
	public void appMyCustomerPic(String customerId,
			Subscriber<PicBean> subscriber) {
		// Only customerId is sent; the result is PicBean.
		Observable<PicBean> observable = httpService
				.appMyCustomerPic(customerId);
		toSubscribe(observable, subscriber);
	}

	// 删除用户相册
	public void appDelMyCustomerPic(String customerId, String picId,
			Subscriber<PicBean> subscriber) {
		// customerId first, then picId; the reply is a PicBean.
		Observable<PicBean> observable = httpService.appDelMyCustomerPic(
				customerId, picId);
		toSubscribe(observable, subscriber);
	}

	// 比赛结果
	public void appMatchResult(Map<String, String> map,
			Subscriber<BaseBean> subscriber) {
		// Map forwarded unchanged; the reply is a BaseBean.
		Observable<BaseBean> observable = httpService.appMatchResult(map);
		toSubscribe(observable, subscriber);
	}

	// 比赛点评
	public void appMatchComm(Map<String, String> map,
			Subscriber<BaseBean> subscriber) {
		// Map forwarded unchanged; the reply is a BaseBean.
		Observable<BaseBean> observable = httpService.appMatchComm(map);
		toSubscribe(observable, subscriber);
	}

	// 微信绑定
	public void appBindWechat(String customerId, String customerOpenid,
			Subscriber<BaseBean> subscriber) {
		// customerId and customerOpenid are sent by position, unchanged.
		Observable<BaseBean> observable = httpService.appBindWechat(customerId,
				customerOpenid);
		toSubscribe(observable, subscriber);
	}

	// 统计
	public void appMatchStatistics(String customerId,
			Subscriber<StatisticsBean> subscriber) {
		// Only customerId is sent; the result is StatisticsBean.
		Observable<StatisticsBean> observable = httpService
				.appMatchStatistics(customerId);
		toSubscribe(observable, subscriber);
	}

	// 系统消息列表
	public void appSysMessageList(
			Map<String, String> map, Subscriber<SystemMessageList> subscriber) {
		// Map forwarded unchanged; the result is SystemMessageList.
		Observable<SystemMessageList> observable = httpService.appSysMessageList(map);
		toSubscribe(observable, subscriber);
	}

	// 动态相关列表
	public void appRelatedMessageList(
			Map<String, String> map, Subscriber<RelatedMessageList> subscriber) {
		// Map forwarded unchanged; the result is RelatedMessageList.
		Observable<RelatedMessageList> observable = httpService
				.appRelatedMessageList(map);
		toSubscribe(observable, subscriber);
	}

	// 动态详情
	public void appCircleDetailsInfo(String customerId,
			String circleId, Subscriber<CircleNewInfo> subscriber) {
		// customerId then circleId, the same order as appDelCircle.
		Observable<CircleNewInfo> observable = httpService
				.appCircleDetailsInfo(customerId, circleId);
		toSubscribe(observable, subscriber);
	}

	// 消息列表数量
	public void appMessageNum(String customerId,
			Subscriber<MessageNum> subscriber) {
		// Only customerId is sent; the counts come back as MessageNum.
		Observable<MessageNum> observable = httpService.appMessageNum(customerId);
		toSubscribe(observable, subscriber);
	}

	// 微信支付
	public void appWeixinPay(Map<String, String> map, Subscriber<JsonObject> subscriber) {
		// Declared as JsonObject, so Gson maps the reply onto no model. The subscriber gets the
		// raw JSON tree and must read fields by name.
		Observable<JsonObject> observable = httpService.appWeixinPay(map);
		toSubscribe(observable, subscriber);
	}

	// 余额支付
	public void appBalancePay(Map<String, String> map, Subscriber<JsonObject> subscriber) {
		// Also yields a raw JsonObject, so its fields are read by name, not through a bean.
		Observable<JsonObject> observable = httpService.appBalancePay(map);
		toSubscribe(observable, subscriber);
	}

	// 删除相关
	public void appDelRelated(Map<String, String> map,Subscriber<JsonObject> subscriber) {
		// Raw JsonObject result, like the two payment methods above.
		Observable<JsonObject> observable = httpService.appDelRelated(map);
		toSubscribe(observable, subscriber);
	}

	/**
	 * Returns MatchList like the two customer-detail match lists below, but is keyed only by
	 * customerId instead of a map.
	 */
	public void appCompletedMatchList(String customerId, Subscriber<MatchList> subscriber) {
		Observable<MatchList> observable = httpService.appCompletedMatchList(customerId);
		toSubscribe(observable, subscriber);
	}

	public void appBannerList(Subscriber<BaseBean<List<Banner>>> subscriber) {
		// Retrofit hands Gson the full generic return type, so list elements arrive as Banner
		// objects. The subscriber must be typed exactly BaseBean<List<Banner>>, since a
		// Subscriber<BaseBean> does not fit this parameter.
		Observable<BaseBean<List<Banner>>> observable = httpService.appBannerList();
		toSubscribe(observable, subscriber);
	}

	public void appCustomerDetailsEndMatchList(Map<String, String> map, Subscriber<MatchList> subscriber) {
		// Map forwarded unchanged; the result is MatchList.
		Observable<MatchList> observable = httpService.appCustomerDetailsEndMatchList(map);
		toSubscribe(observable, subscriber);
	}

	public void appCustomerDetailsDekaronMatchList(Map<String, String> map, Subscriber<MatchList> subscriber) {
		// Map forwarded unchanged; the result is also MatchList.
		Observable<MatchList> observable = httpService.appCustomerDetailsDekaronMatchList(map);
		toSubscribe(observable, subscriber);
	}

	public void appCustomerDetailsNotJoinedMatchList(Map<String, String> map, Subscriber<FightingList> subscriber) {
		// Returns FightingList, unlike its MatchList neighbours, so a different adapter type is
		// needed.
		Observable<FightingList> observable = httpService.appCustomerDetailsNotJoinedMatchList(map);
		toSubscribe(observable, subscriber);
	}

	public void appCustomerMatchInfo(Map<String, String> map, Subscriber<CustomerMatch> subscriber) {
		// Map forwarded unchanged; the result is CustomerMatch.
		Observable<CustomerMatch> observable = httpService.appCustomerMatchInfo(map);
		toSubscribe(observable, subscriber);
	}


	//未读比赛进度数量
	public void appUnReadMatchProcessNum(String customerId,Subscriber<UnMatch> subscriber){
		// Only customerId is sent; the result is UnMatch.
		Observable<UnMatch> observable = httpService.appUnReadMatchProcessNum(customerId);
		toSubscribe(observable,subscriber);
	}

	//删除系统消息
	public void appDelSysMessageList(String customerId,Subscriber<BaseBean> subscriber){
		// Only customerId is sent, with no message id. Any choice of which messages to delete is
		// not made here.
		Observable<BaseBean> observable = httpService.appDelSysMessageList(customerId);
		toSubscribe(observable,subscriber);
	}

	//请求默认消息
	public void appGetCustomerExplain(String customerId,Subscriber<Explain> subscriber){
		// Reading the message yields Explain. The add method below returns only a BaseBean, so the
		// caller reloads through this one.
		Observable<Explain> observable = httpService.appGetCustomerExplain(customerId);
		toSubscribe(observable,subscriber);
	}

	//添加默认消息
	public void appAddCustomerExplain(
			Map<String, String> map, Subscriber<BaseBean> subscriber) {
		// Map forwarded unchanged; the reply is a BaseBean.
		Observable<BaseBean> observable = httpService.appAddCustomerExplain(map);
		toSubscribe(observable, subscriber);
	}

	//动态分享回调
	public void appCuCircleShare(
			Map<String, String> map, Subscriber<JsonObject> subscriber) {
		// Raw JsonObject result, read by field name.
		Observable<JsonObject> observable = httpService.appCuCircleShare(map);
		toSubscribe(observable, subscriber);
	}

	//我的等级信息
	public void appGetMyLevel(String customerId, Subscriber<LevelBean> subscriber){
		// Only customerId is sent; the result is LevelBean.
		Observable<LevelBean> observable = httpService.appGetMyLevel(customerId);
		toSubscribe(observable,subscriber);
	}

	//查看资讯
	public void appLookConsult(Map<String, String> map, Subscriber<User> subscriber){
		// Returns User, like the account methods.
		Observable<User> observable = httpService.appLookConsult(map);
		toSubscribe(observable,subscriber);
	}

	// 球局列表分页
	public void appBureauList(Map<String, String> map, Subscriber<BallList> subscriber) {
		// Paged list; the paging keys must already be in the map. The result is BallList.
		Observable<BallList> observable = httpService.appBureauList(map);
		toSubscribe(observable, subscriber);
	}

	// 手机号登录
	public void appLoginForPhone(
			HashMap<String, String> map, Subscriber<User> subscriber) {
		// HashMap variant of login returning User, so its response handling can match appLogin.
		Observable<User> observable = httpService.appLoginForPhone(map);
		toSubscribe(observable, subscriber);
	}

	// 组建球局
	public void appAddBureau(
			HashMap<String, String> map, Subscriber<BaseBean> subscriber) {
		// HashMap forwarded unchanged; the reply is a BaseBean.
		Observable<BaseBean> observable = httpService.appAddBureau(map);
		toSubscribe(observable, subscriber);
	}

	// 球局详情
	public void appBureauDetails(
			HashMap<String, String> map, Subscriber<BaseBean<BallList.Ball>> subscriber) {
		// The response wraps the nested type BallList.Ball. appMyBureauDetailsInfo and
		// appMyJoinBureauDetailsInfo use the same wrapper, so one detail screen can bind all
		// three.
		Observable<BaseBean<BallList.Ball>> observable = httpService.appBureauDetails(map);
		toSubscribe(observable, subscriber);
	}

	// 报名球局
	public void appJoinBureau(
			HashMap<String, String> map, Subscriber<BaseBean<OrderNum>> subscriber) {
		// Joining returns BaseBean<OrderNum>, the same shape as appJoinCoach. The order data in it
		// feeds the payment calls.
		Observable<BaseBean<OrderNum>> observable = httpService.appJoinBureau(map);
		toSubscribe(observable, subscriber);
	}

	// 球局余额支付
	public void appBuBalancePay(
			HashMap<String, String> map, Subscriber<BaseBean> subscriber) {
		// The balance payment yields a typed BaseBean, while appBureauPay below yields raw JSON.
		Observable<BaseBean> observable = httpService.appBuBalancePay(map);
		toSubscribe(observable, subscriber);
	}

	// 球局支付
	public void appBureauPay(
			HashMap<String, String> map, Subscriber<JsonObject> subscriber) {
		// Raw JsonObject reply, read by field name.
		Observable<JsonObject> observable = httpService.appBureauPay(map);
		toSubscribe(observable, subscriber);
	}

	// 球局人数
	public void appBuJoinInfo(
			HashMap<String, String> map, Subscriber<BaseBean<UserNum>> subscriber) {
		// The result is BaseBean<UserNum>.
		Observable<BaseBean<UserNum>> observable = httpService.appBuJoinInfo(map);
		toSubscribe(observable, subscriber);
	}

	// 我参与的球局列表
	public void appMyJoinBureau(
			Map<String, String> map, Subscriber<JoinBean> subscriber) {
		// Map forwarded unchanged; the result is JoinBean.
		Observable<JoinBean> observable = httpService.appMyJoinBureau(map);
		toSubscribe(observable, subscriber);
	}

	// 我建的球局列表
	public void appMyBureau(
			Map<String, String> map, Subscriber<BureauBean> subscriber) {
		// Map forwarded unchanged; the result is BureauBean.
		Observable<BureauBean> observable = httpService.appMyBureau(map);
		toSubscribe(observable, subscriber);
	}

	// 解散球局
	public void appCancelBureau(String customerId, String buId,
			Subscriber<BaseBean> subscriber) {
		// Takes buId, the same id as appBuSettlement and appMyBureauHide.
		Observable<BaseBean> observable = httpService.appCancelBureau(customerId, buId);
		toSubscribe(observable, subscriber);
	}

	// 取消订单
	public void appCancelOrder(String customerId, String buJoinInfoId,
			Subscriber<BaseBean> subscriber) {
		// Takes buJoinInfoId, not buId, like appBuComplaint, appQuitBureau and
		// appMyJoinBureauHide.
		Observable<BaseBean> observable = httpService.appCancelOrder(customerId, buJoinInfoId);
		toSubscribe(observable, subscriber);
	}

	// 投诉
	public void appBuComplaint(String customerId, String buJoinInfoId,
			Subscriber<BaseBean> subscriber) {
		// customerId then buJoinInfoId, sent by position.
		Observable<BaseBean> observable = httpService.appBuComplaint(customerId, buJoinInfoId);
		toSubscribe(observable, subscriber);
	}

	// 退出
	public void appQuitBureau(String customerId, String buJoinInfoId,
			Subscriber<BaseBean> subscriber) {
		// customerId then buJoinInfoId, sent by position.
		Observable<BaseBean> observable = httpService.appQuitBureau(customerId, buJoinInfoId);
		toSubscribe(observable, subscriber);
	}

	// 结算
	public void appBuSettlement(String customerId, String buId,
			Subscriber<BaseBean> subscriber) {
		// customerId then buId, sent by position.
		Observable<BaseBean> observable = httpService.appBuSettlement(customerId, buId);
		toSubscribe(observable, subscriber);
	}
	//隐藏参与的球局
	public void appMyJoinBureauHide(String customerId,String buJoinInfoId,Subscriber<BaseBean> subscriber){
		// Works on buJoinInfoId; the companion method below takes buId.
		Observable<BaseBean> observable = httpService.appMyJoinBureauHide(customerId,buJoinInfoId);
		toSubscribe(observable,subscriber);
	}
	//隐藏建立的球局
	public void appMyBureauHide(String customerId,String buId,Subscriber<BaseBean> subscriber){
		// Works on buId; the method above takes buJoinInfoId.
		Observable<BaseBean> observable = httpService.appMyBureauHide(customerId,buId);
		toSubscribe(observable,subscriber);
	}

	// 我建的球局列表详情
	public void appMyBureauDetailsInfo(HashMap<String, String> map,Subscriber<BaseBean<BallList.Ball>> subscriber) {
		// Result shares the BaseBean<BallList.Ball> shape with appBureauDetails.
		Observable<BaseBean<BallList.Ball>> observable = httpService.appMyBureauDetailsInfo(map);
		toSubscribe(observable, subscriber);
	}

	// 我参与的球局列表详情
	public void appMyJoinBureauDetailsInfo(HashMap<String, String> map,Subscriber<BaseBean<BallList.Ball>> subscriber) {
		// Result shares the BaseBean<BallList.Ball> shape with appBureauDetails.
		Observable<BaseBean<BallList.Ball>> observable = httpService.appMyJoinBureauDetailsInfo(map);
		toSubscribe(observable, subscriber);
	}

	//登陆记录
	public void appCustomerLoginRecord(String customerId,Subscriber<BaseBean> subscriber){
		// Only customerId is sent; the reply is a BaseBean.
		Observable<BaseBean> observable = httpService.appCustomerLoginRecord(customerId);
		toSubscribe(observable,subscriber);
	}

	// 球局详情分享
	public void appShareBureau(String bId, String customerId, Subscriber<JsonObject> subscriber) {
		// The argument order is reversed compared with the other methods here: bId comes first,
		// customerId second. The local name objectObservable differs, but it is handled the same
		// way.
		Observable<JsonObject> objectObservable= httpService.appShareBureau(bId, customerId);
		toSubscribe(objectObservable,subscriber);
	}

	// 课程分页列表
	public void appMyCourse(
			HashMap<String, String> map, Subscriber<CourseList> subscriber) {
		// HashMap forwarded unchanged; the result is CourseList.
		Observable<CourseList> observable = httpService.appMyCourse(map);
		toSubscribe(observable, subscriber);
	}

	// 添加知识店
	public void appAddCourse(
			HashMap<String, String> map, Subscriber<BaseBean> subscriber) {
		// HashMap forwarded unchanged; the reply is a BaseBean.
		Observable<BaseBean> observable = httpService.appAddCourse(map);
		toSubscribe(observable, subscriber);
	}

	// 获取课程类型
	public void appThemeTypeList(Subscriber<BaseBean<List<Theme>>> subscriber) {
		// Sends no arguments. The result has the same BaseBean<List<Theme>> shape as appThemeList.
		Observable<BaseBean<List<Theme>>> observable = httpService.appThemeTypeList();
		toSubscribe(observable, subscriber);
	}

	// 获取教练信息
	public void appGetCoachInfo(String customerId, Subscriber<BaseBean<CoachInfo>> subscriber) {
		// CoachInfo comes wrapped in BaseBean here; appMyPrivateCoach returns it unwrapped.
		Observable<BaseBean<CoachInfo>> observable = httpService.appGetCoachInfo(customerId);
		toSubscribe(observable, subscriber);
	}

	// 添加场地
	public void appAddArena(HashMap<String, String> map, Subscriber<BaseBean<CoachInfo.Arena>> subscriber) {
		// The result wraps the nested type CoachInfo.Arena.
		Observable<BaseBean<CoachInfo.Arena>> observable = httpService.appAddArena(map);
		toSubscribe(observable, subscriber);
	}

	// 添加主题
	public void appAddTheme(HashMap<String, String> map, Subscriber<BaseBean<Theme>> subscriber) {
		// The result is BaseBean<Theme>.
		Observable<BaseBean<Theme>> observable = httpService.appAddTheme(map);
		toSubscribe(observable, subscriber);
	}

	// 教练编辑个人主页
	public void appEditCoachInfo(HashMap<String, String> map, Subscriber<BaseBean> subscriber) {
		// HashMap forwarded unchanged; the reply is a BaseBean.
		Observable<BaseBean> observable = httpService.appEditCoachInfo(map);
		toSubscribe(observable, subscriber);
	}

	//教练隐藏/显示
	public void appCoModel(HashMap<String,String> map,Subscriber<BaseBean> subscriber){
		// HashMap forwarded unchanged; the reply is a BaseBean.
		Observable<BaseBean> observable = httpService.appCoModel(map);
		toSubscribe(observable, subscriber);
	}

	// 教练列表
	public void appCoachList(HashMap<String, String> map, Subscriber<BaseBean<List<CoachInfo>>> subscriber) {
		// The result is BaseBean<List<CoachInfo>>.
		Observable<BaseBean<List<CoachInfo>>> observable = httpService.appCoachList(map);
		toSubscribe(observable, subscriber);
	}

	// 教练信息
	public void appCoachDetails(HashMap<String, String> map, Subscriber<User> subscriber) {
		// Returns User rather than CoachInfo, so it needs a subscriber typed for User.
		Observable<User> observable = httpService.appCoachDetails(map);
		toSubscribe(observable, subscriber);
	}

	// 删除知识店
	public void appDelCourse(String customerId, String ceId, Subscriber<BaseBean> subscriber) {
		// Course actions here take ceId; purchased-course actions below take ceBuyInfoId.
		Observable<BaseBean> observable = httpService.appDelCourse(customerId, ceId);
		toSubscribe(observable, subscriber);
	}

	// 结算知识店
	public void appCeSettlement(String customerId, String ceId, Subscriber<BaseBean> subscriber) {
		// customerId then ceId, sent by position.
		Observable<BaseBean> observable = httpService.appCeSettlement(customerId, ceId);
		toSubscribe(observable, subscriber);
	}

	// 隐藏知识店
	public void appMyCourseHide(String customerId, String ceId, Subscriber<BaseBean> subscriber) {
		// customerId then ceId, sent by position.
		Observable<BaseBean> observable = httpService.appMyCourseHide(customerId, ceId);
		toSubscribe(observable, subscriber);
	}

	// 知识店详情
	public void appMyCourseDetailsInfo(String customerId, String ceId, Subscriber<MyCourseDt> subscriber) {
		// The owner's detail view yields MyCourseDt; appCourseDetails yields CourseDtBean.
		Observable<MyCourseDt> observable = httpService.appMyCourseDetailsInfo(customerId, ceId);
		toSubscribe(observable, subscriber);
	}

	// 查看知识店
	public void appCourseDetails(String customerId, String ceId, Subscriber<CourseDtBean> subscriber) {
		// customerId then ceId; the result is CourseDtBean.
		Observable<CourseDtBean> observable = httpService.appCourseDetails(customerId, ceId);
		toSubscribe(observable, subscriber);
	}

	// 上传语音
	public void appUploadMp3(RequestBody requestBody, MultipartBody.Part multipart,
							 final Subscriber<BaseBean> subscriber) {
		// The body is built by the caller here: requestBody and the MultipartBody.Part holding the
		// audio go to the service in that order. DEFAULT_TIMEOUT bounds only the connect phase of
		// this upload.
		Observable<BaseBean> observable = httpService.appUploadMp3(requestBody, multipart);
		toSubscribe(observable, subscriber);
	}

	// 获取教练可预约的时间
	public void appCoachTime(HashMap<String, String> map, Subscriber<BaseBean<List<TimeBean>>> subscriber) {
		// The result is BaseBean<List<TimeBean>>.
		Observable<BaseBean<List<TimeBean>>> observable = httpService.appCoachTime(map);
		toSubscribe(observable, subscriber);
	}

	// 预约教练
	public void appJoinCoach(HashMap<String, String> map, Subscriber<BaseBean<OrderNum>> subscriber) {
		// Booking returns BaseBean<OrderNum>, like appJoinBureau.
		Observable<BaseBean<OrderNum>> observable = httpService.appJoinCoach(map);
		toSubscribe(observable, subscriber);
	}

	// 教练评价列表
	public void appEvaluateList(HashMap<String, String> map, Subscriber<BaseBean<List<CoachComment>>> subscriber) {
		// The result is BaseBean<List<CoachComment>>.
		Observable<BaseBean<List<CoachComment>>> observable = httpService.appEvaluateList(map);
		toSubscribe(observable, subscriber);
	}

	// 首页展示
	public void appHomePage(Subscriber<HomeBean> subscriber) {
		// Sends no arguments; the result is HomeBean.
		Observable<HomeBean> observable = httpService.appHomePage();
		toSubscribe(observable, subscriber);
	}

	// 我参与的教练预约
	public void appMyJoinCoachList(HashMap<String, String> map, Subscriber<BaseBean<List<CoachOrder>>> subscriber) {
		// The result is BaseBean<List<CoachOrder>>.
		Observable<BaseBean<List<CoachOrder>>> observable = httpService.appMyJoinCoachList(map);
		toSubscribe(observable, subscriber);
	}

	// 教练课程购买
	public void appBuyCourse(HashMap<String, String> map, Subscriber<BuyOrder> subscriber) {
		// The result is BuyOrder.
		Observable<BuyOrder> observable = httpService.appBuyCourse(map);
		toSubscribe(observable, subscriber);
	}

	// 课程列表
	public void appCourseList(HashMap<String, String> map, Subscriber<CourseLists> subscriber) {
		// The local named subscribe holds the Observable. No request goes out until toSubscribe
		// subscribes to it.
		Observable<CourseLists> subscribe =  httpService.appCourseList(map);
		toSubscribe(subscribe, subscriber);
	}

	// 所有点评
	public void appCourseCommentList(HashMap<String, String> map, Subscriber<BaseBean<List<CourseComment>>> subscriber) {
		// Same BaseBean<List<CourseComment>> shape as appCourseCuCommentList, so one adapter fits
		// both.
		Observable<BaseBean<List<CourseComment>>> subscribe =  httpService.appCourseCommentList(map);
		toSubscribe(subscribe, subscriber);
	}

    // 查看更多
	public void appCourseCuCommentList(HashMap<String, String> map, Subscriber<BaseBean<List<CourseComment>>> subscriber) {
		// Same CourseComment list shape as appCourseCommentList.
		Observable<BaseBean<List<CourseComment>>> subscribe =  httpService.appCourseCuCommentList(map);
		toSubscribe(subscribe, subscriber);
	}

    // 教练约课余额支付
	public void appCoBalancePay(HashMap<String, String> map, Subscriber<BaseBean> subscriber) {
		// HashMap forwarded unchanged; the reply is a BaseBean.
		Observable<BaseBean> subscribe =  httpService.appCoBalancePay(map);
		toSubscribe(subscribe, subscriber);
	}

    // 取消约课
	public void appCancelCoachOrder(HashMap<String, String> map, Subscriber<BaseBean> subscriber) {
		// HashMap forwarded unchanged; the reply is a BaseBean.
		Observable<BaseBean> subscribe =  httpService.appCancelCoachOrder(map);
		toSubscribe(subscribe, subscriber);
	}

	// 教练点击确认/取消
	public void appAgreeCoachApply(HashMap<String, String> map, Subscriber<BaseBean> subscriber) {
		// Confirm and cancel share this one call. The choice must be in the map, since no separate
		// parameter exists here.
		Observable<BaseBean> subscribe =  httpService.appAgreeCoachApply(map);
		toSubscribe(subscribe, subscriber);
	}

	// 教练约课订单，我的预约隐藏
	public void appHiddenCoachOrder(HashMap<String, String> map, Subscriber<BaseBean> subscriber) {
		// HashMap forwarded unchanged; the reply is a BaseBean.
		Observable<BaseBean> subscribe =  httpService.appHiddenCoachOrder(map);
		toSubscribe(subscribe, subscriber);
	}

	// 教练约课订单，约课结算
	public void appCoSettlement(HashMap<String, String> map, Subscriber<BaseBean> subscriber) {
		// HashMap forwarded unchanged; the reply is a BaseBean.
		Observable<BaseBean> subscribe =  httpService.appCoSettlement(map);
		toSubscribe(subscribe, subscriber);
	}

	// 教练评价
	public void appCoEvaluate(HashMap<String, String> map, Subscriber<BaseBean> subscriber) {
		// HashMap forwarded unchanged; the reply is a BaseBean.
		Observable<BaseBean> subscribe =  httpService.appCoEvaluate(map);
		toSubscribe(subscribe, subscriber);
	}

	// 教练 我参与的教练预约 点击查看
	public void appMyJoinCoachInfo(HashMap<String, String> map, Subscriber<BaseBean<CoachOrder>> subscriber) {
		// Same BaseBean<CoachOrder> shape as appMyJoinCoachListOne.
		Observable<BaseBean<CoachOrder>> subscribe =  httpService.appMyJoinCoachInfo(map);
		toSubscribe(subscribe, subscriber);
	}

	// 教练 我参与的教练预约 详情
	public void appMyJoinCoachListOne(String coId, Subscriber<BaseBean<CoachOrder>> subscriber) {
		// Sends only coId, with no customerId.
		Observable<BaseBean<CoachOrder>> subscribe =  httpService.appMyJoinCoachListOne(coId);
		toSubscribe(subscribe, subscriber);
	}

	// 我购买的课程
	public void appMyBuyCourse(HashMap<String, String> map, Subscriber<BuyCourse> subscriber) {
		// The result is BuyCourse.
		Observable<BuyCourse> subscribe =  httpService.appMyBuyCourse(map);
		toSubscribe(subscribe, subscriber);
	}

	// 教练 课程点击查看
	public void appCourseDetailsJsp(String ceId, Subscriber<CourseJsp> tSubscriber) {
		// Sends only ceId; the result is CourseJsp.
		Observable<CourseJsp> subscribe =  httpService.appCourseDetailsJsp(ceId);
		toSubscribe(subscribe, tSubscriber);
	}

    // 教练 取消课程订单
	public void appCancelCeOrder(String customerId, String ceBuyInfoId, Subscriber<BaseBean> tSubscriber) {
		// customerId then ceBuyInfoId, sent by position.
		Observable<BaseBean> subscribe =  httpService.appCancelCeOrder(customerId, ceBuyInfoId);
		toSubscribe(subscribe, tSubscriber);
	}

    // 教练 退出课程
	public void appQuitCourse(String customerId, String ceBuyInfoId, Subscriber<BaseBean> tSubscriber) {
		// customerId then ceBuyInfoId, sent by position.
		Observable<BaseBean> subscribe =  httpService.appQuitCourse(customerId, ceBuyInfoId);
		toSubscribe(subscribe, tSubscriber);
	}

    // 评价课程
	public void appCourseComment(HashMap<String, String> map, Subscriber<BaseBean> tSubscriber) {
		// HashMap forwarded unchanged; the reply is a BaseBean.
		Observable<BaseBean> subscribe =  httpService.appCourseComment(map);
		toSubscribe(subscribe, tSubscriber);
	}

    // 教练 投诉
	public void appCeComplaint(String customerId, String ceBuyInfoId, Subscriber<BaseBean> tSubscriber) {
		// Same positional pair as appCancelCeOrder.
		Observable<BaseBean> subscribe =  httpService.appCeComplaint(customerId, ceBuyInfoId);
		toSubscribe(subscribe, tSubscriber);
	}

    // 教练 购买过的课程隐藏
	public void appMyBuyCourseHide(String customerId, String ceBuyInfoId, Subscriber<BaseBean> tSubscriber) {
		// customerId then ceBuyInfoId, sent by position.
		Observable<BaseBean> subscribe =  httpService.appMyBuyCourseHide(customerId, ceBuyInfoId);
		toSubscribe(subscribe, tSubscriber);
	}
    // 教练 购买过的课程详情
	public void appMyBuyCourseDetailsInfo(String customerId, String ceBuyInfoId, Subscriber<BuyCourseDt> subscriber) {
		// The result is BuyCourseDt.
		Observable<BuyCourseDt> subscribe =  httpService.appMyBuyCourseDetailsInfo(customerId, ceBuyInfoId);
		toSubscribe(subscribe, subscriber);
	}

	// 课程余额支付
	public void appCeBalancePay(HashMap<String, String> map, Subscriber<BaseBean> subscriber) {
		// The balance payment returns a typed BaseBean; appCoursePay below returns raw JSON.
		Observable<BaseBean> subscribe =  httpService.appCeBalancePay(map);
		toSubscribe(subscribe, subscriber);
	}

	// 购买课程支付
	public void appCoursePay(HashMap<String, String> map, Subscriber<JsonObject> subscriber) {
		// Raw JsonObject reply, read by field name.
		Observable<JsonObject> subscribe =  httpService.appCoursePay(map);
		toSubscribe(subscribe, subscriber);
	}

	// 客服列表
	public void appCustomerServices(Subscriber<BaseBean<List<User.info>>> subscriber) {
		// The result wraps a list of the nested type User.info.
		Observable<BaseBean<List<User.info>>> subscribe =  httpService.appCustomerServices();
		toSubscribe(subscribe, subscriber);
	}

	//教练约课支付
	public void appCoachPay(HashMap<String, String> map,Subscriber<JsonObject> subscriber){
		// Raw JsonObject reply, read by field name.
		Observable<JsonObject> subscribe =  httpService.appCoachPay(map);
		toSubscribe(subscribe, subscriber);
	}

	// 选择系统头像
	public void appChooseCustomerHeading(String customerId, Subscriber<SystemPic> subscriber) {
		// Only customerId is sent; the result is SystemPic.
		Observable<SystemPic> subscribe =  httpService.appChooseCustomerHeading(customerId);
		toSubscribe(subscribe, subscriber);
	}

	// 创建训练方案
	public void appAddSubject(HashMap<String, String> map, Subscriber<BaseBean> subscriber) {
		// HashMap forwarded unchanged; the reply is a BaseBean.
		Observable<BaseBean> subscribe =  httpService.appAddSubject(map);
		toSubscribe(subscribe, subscriber);
	}

	// 训练方案首页
	public void appSuHomePage(HashMap<String, String> map, Subscriber<MyTrainBean> subscriber) {
		// Same MyTrainBean type as appSuList.
		Observable<MyTrainBean> subscribe =  httpService.appSuHomePage(map);
		toSubscribe(subscribe, subscriber);
	}

	// 训练方案停用
	public void appSuStopSign(HashMap<String, String> map, Subscriber<BaseBean> subscriber) {
		// HashMap forwarded unchanged; the reply is a BaseBean.
		Observable<BaseBean> subscribe =  httpService.appSuStopSign(map);
		toSubscribe(subscribe, subscriber);
	}

	// 训练方案隐藏
	public void appSuCloseDisplay(HashMap<String, String> map, Subscriber<BaseBean> subscriber) {
		// HashMap forwarded unchanged; the reply is a BaseBean.
		Observable<BaseBean> subscribe =  httpService.appSuCloseDisplay(map);
		toSubscribe(subscribe, subscriber);
	}

	// 首页展示屏
	public void appHomePageShow(Subscriber<HomeBean> subscriber) {
		// Sends no arguments; the result is HomeBean.
		Observable<HomeBean> subscribe =  httpService.appHomePageShow();
		toSubscribe(subscribe, subscriber);
	}
	//训练方案列表
	public void appSuList(HashMap<String, String> map,Subscriber<MyTrainBean> subscriber){
		// The result is MyTrainBean.
		Observable<MyTrainBean> subscribe = httpService.appSuList(map);
		toSubscribe(subscribe,subscriber);
	}

	// 详情
	public void appSuDetailsInfo(String customerId, String suId, Subscriber<TrainDetailsBean> subscriber) {
		// customerId then suId; the result is TrainDetailsBean.
		Observable<TrainDetailsBean> subscribe =  httpService.appSuDetailsInfo(customerId, suId);
		toSubscribe(subscribe, subscriber);
	}

	// 训练方案介绍
	public void appSuInfo(String customerId, String suId, Subscriber<TrainIntorBean> subscriber) {
		// Same arguments as appSuInfoDetails' neighbour appSuDetailsInfo, but the result is
		// TrainIntorBean.
		Observable<TrainIntorBean> subscribe =  httpService.appSuInfo(customerId, suId);
		toSubscribe(subscribe, subscriber);
	}

	// 参与历史列表展示
	public void appSuJoinInfoList(HashMap<String, String> map, Subscriber<HistoryBean> subscriber) {
		// The result is HistoryBean.
		Observable<HistoryBean> subscribe =  httpService.appSuJoinInfoList(map);
		toSubscribe(subscribe, subscriber);
	}

	// 主题分页
	public void appThemeList(HashMap<String, String> map, Subscriber<BaseBean<List<Theme>>> subscriber) {
		// The result is BaseBean<List<Theme>>.
		Observable<BaseBean<List<Theme>>> subscribe =  httpService.appThemeList(map);
		toSubscribe(subscribe, subscriber);
	}

	// 根据主题获取训练课程
	public void getCourseList(HashMap<String, String> map, Subscriber<BaseBean<List<MyTrainBean.Train>>> subscriber) {
		// The result wraps a list of the nested type MyTrainBean.Train.
		Observable<BaseBean<List<MyTrainBean.Train>>> subscribe =  httpService.getCourseList(map);
		toSubscribe(subscribe, subscriber);
	}

	// 参加训练方案
	public void appJoinSu(HashMap<String, String> map, Subscriber<TrainPay> subscriber) {
		// The result is TrainPay.
		Observable<TrainPay> subscribe =  httpService.appJoinSu(map);
		toSubscribe(subscribe, subscriber);
	}

	// 训练方案余额支付
	public void appSuBalancePay(HashMap<String, String> map, Subscriber<BaseBean> subscriber) {
		// HashMap forwarded unchanged; the reply is a BaseBean.
		Observable<BaseBean> subscribe =  httpService.appSuBalancePay(map);
		toSubscribe(subscribe, subscriber);
	}

	// 方案支付
	public void appSubjectPay(HashMap<String, String> map,Subscriber<JsonObject> subscriber){
		// Raw JsonObject reply, read by field name.
		Observable<JsonObject> subscribe = httpService.appSubjectPay(map);
		toSubscribe(subscribe, subscriber);
	}

	// 我参与的训练方案
	public void appMyJoinSuList(HashMap<String, String> map, Subscriber<TrainOrderBean> subscriber) {
		// The result is TrainOrderBean.
		Observable<TrainOrderBean> subscribe =  httpService.appMyJoinSuList(map);
		toSubscribe(subscribe, subscriber);
	}

	// 我参加的训练详情
	public void appMyJoinSuInfo(String customerId, String suJoinInfoId, Subscriber<TrainOrderDtBean> subscriber) {
		// customerId then suJoinInfoId.
		Observable<TrainOrderDtBean> subscribe =  httpService.appMyJoinSuInfo(customerId, suJoinInfoId);
		toSubscribe(subscribe, subscriber);
	}

	//开始训练
	public void appSuStart(HashMap<String,String> map,Subscriber<BaseBean> subscriber){
		// HashMap forwarded unchanged; the reply is a BaseBean.
		Observable<BaseBean> subscribe = httpService.appSuStart(map);
		toSubscribe(subscribe,subscriber);
	}

	// 退出训练方案
	public void appQuitSubject(HashMap<String, String> map, Subscriber<BaseBean> subscriber) {
		// HashMap forwarded unchanged; the reply is a BaseBean.
		Observable<BaseBean> subscribe =  httpService.appQuitSubject(map);
		toSubscribe(subscribe, subscriber);
	}

	// 删除我参加的训练
	public void appDelMyJoinInfo(HashMap<String, String> map, Subscriber<BaseBean> subscriber) {
		// HashMap forwarded unchanged; the reply is a BaseBean.
		Observable<BaseBean> subscribe =  httpService.appDelMyJoinInfo(map);
		toSubscribe(subscribe, subscriber);
	}

	// 训练方案评价
	public void appSuEvaluate(HashMap<String, String> map, Subscriber<BaseBean> subscriber) {
		// Same BaseBean reply as appSuComment.
		Observable<BaseBean> subscribe =  httpService.appSuEvaluate(map);
		toSubscribe(subscribe, subscriber);
	}

	// 训练方案评论
	public void appSuComment(HashMap<String, String> map, Subscriber<BaseBean> subscriber) {
		// HashMap forwarded unchanged; the reply is a BaseBean.
		Observable<BaseBean> subscribe =  httpService.appSuComment(map);
		toSubscribe(subscribe, subscriber);
	}

	// 进度
	public void appMyJoinSuProcess(String customerId, String suJoinInfoId, Subscriber<TrainProcessBean> subscriber) {
		// customerId then suJoinInfoId; the result is TrainProcessBean.
		Observable<TrainProcessBean> subscribe =  httpService.appMyJoinSuProcess(customerId, suJoinInfoId);
		toSubscribe(subscribe, subscriber);
	}

	// 获取Android版本信息
	public void appAndroidEdition(Subscriber<JsonObject> subscriber) {
		// Sends no arguments. The reply is a raw JsonObject, so the version fields are read by
		// name.
		Observable<JsonObject> subscribe =  httpService.appAndroidEdition();
		toSubscribe(subscribe, subscriber);
	}

	// 点击打卡
	public void appSuClock(HashMap<String, String> map, Subscriber<BaseBean> subscriber) {
		// HashMap forwarded unchanged; the reply is a BaseBean.
		Observable<BaseBean> subscribe =  httpService.appSuClock(map);
		toSubscribe(subscribe, subscriber);
	}

	// 分享方案
	public void appShareSubject(String customerId, String suId, Subscriber<ShapeTrain> subscriber) {
		// customerId then suId; the result is ShapeTrain.
		Observable<ShapeTrain> subscribe =  httpService.appShareSubject(customerId, suId);
		toSubscribe(subscribe, subscriber);
	}

	// 首页滚动条
	public void appHPScrollbar(Subscriber<BaseBean<List<Message>>> subscriber) {
		// Sends no arguments; the result is BaseBean<List<Message>>.
		Observable<BaseBean<List<Message>>> subscribe =  httpService.appHPScrollbar();
		toSubscribe(subscribe, subscriber);
	}

	/**
	 * CoachInfo comes unwrapped here, while appGetCoachInfo wraps it in BaseBean. The two
	 * subscribers are therefore not interchangeable.
	 */
	public void appMyPrivateCoach(String customerId, Subscriber<CoachInfo> subscriber) {
		Observable<CoachInfo> subscribe =  httpService.appMyPrivateCoach(customerId);
		toSubscribe(subscribe, subscriber);
	}
}
