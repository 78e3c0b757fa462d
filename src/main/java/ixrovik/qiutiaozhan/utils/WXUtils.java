/*
 * Wraps the WeChat open SDK for app registration, payment, login and web page sharing, and keeps
 * login and order data in preferences. rigist creates the static IWXAPI that toPay, login and
 * share send their requests through, so it must be called first. Payment requests are signed
 * locally by getSign, which uses the sorted parameters and a configured key. login keeps its
 * listener in a static field, so getToken, called later with an authorization code, can pass that
 * listener the token request URL.
 */
package ixrovik.qiutiaozhan.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ixrovik.qiutiaozhan.constants.Constants;
import ixrovik.tools.utils.Md5;
import ixrovik.tools.utils.StringUtils;

public class WXUtils {

	/**
	 * Set by rigist and shared by every request method; null until then.
	 */
	private static IWXAPI createWXAPI;
	private static String WX_INFO = "wx_info";
	private static LoginListener listener;

    public static IWXAPI getWXAPI(){
		return createWXAPI;
	}

	public static IWXAPI rigist(Activity activity){
		createWXAPI = WXAPIFactory.createWXAPI(activity, Constants.WX_APP_ID, false);
		createWXAPI.registerApp(Constants.WX_APP_ID);
		return createWXAPI;
	}

	public static void toPay(String prepayId, String nonceStr, String time){
		//支付初始化
		HashMap<String,String> params = new HashMap<String,String>();
		params.put("appid", Constants.WX_APP_ID);
		params.put("partnerid", Constants.WX_MCH_ID);
		params.put("prepayid", prepayId);
		params.put("package", "Sign=WXPay");
		params.put("noncestr", nonceStr);
		params.put("timestamp", time);

		PayReq request = new PayReq();
	    request.appId = Constants.WX_APP_ID;
	    request.partnerId = Constants.WX_MCH_ID;
	    request.prepayId= prepayId;
	    request.packageValue = "Sign=WXPay";
	    request.nonceStr= nonceStr;
	    request.timeStamp= time;
	    request.sign= getSign(params);
		// Throws NullPointerException if rigist has not run.
		createWXAPI.sendReq(request);
	}

	public static String getSign(HashMap<String,String> params){
		List<HashMap.Entry<String, String>> infoIds =
				new ArrayList<HashMap.Entry<String, String>>(params.entrySet());
		// Sorts entries by key in ascending string order, so the signed text does not depend on
		// HashMap iteration order.
		Collections.sort(infoIds, new Comparator<HashMap.Entry<String, String>>() {
			@Override
			public int compare(HashMap.Entry<String, String> o1,
									 HashMap.Entry<String, String> o2) {
				return (o1.getKey().toString().compareTo(o2.getKey()));
			}});
		String stringA = "";
		for (Map.Entry<String, String> entry : infoIds ){
			// A HashMap entry prints as key=value, so for toPay this builds
			// appid=...&noncestr=...&package=... through timestamp, each followed by an ampersand.
			stringA += entry +"&";
		}
		// Strips the last ampersand; an empty map leaves an empty string, and substring(0, -1)
		// then throws.
		stringA = stringA.substring(0,stringA.length()-1);
		// The key is appended last, outside the sort, and the MD5 digest of the whole text is
		// returned in upper case.
		String stringSignTemp = stringA+"&key="+Constants.WX_KEY;
		//current sign
		return Md5.MD5(stringSignTemp).toUpperCase();
	}

    public static void login(LoginListener listener) {
		WXUtils.listener = listener;
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = Constants.WX_SCOPE; // 用于授权登录
        // A random eight-character state is sent with the authorization request.
        req.state = StringUtils.getRandomString(8);
        // Fails fast with NullPointerException when rigist has not been called.
        if (null == createWXAPI) {
        	throw new NullPointerException("createWXAPI is not null");
        }else {
			createWXAPI.sendReq(req); // 向微信发起授权登录请求
		}
    }

	//获取请求token的url
	public static void getToken(String code){
		// Builds the token request URL from the app id, secret, authorization code and grant type;
		// nothing is delivered unless login has set a listener.
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append(Constants.WX_GET_TOKEN_URL);
		stringBuffer.append("?");
		stringBuffer.append("appid="+Constants.WX_APP_ID);
		stringBuffer.append("&");
		stringBuffer.append("secret="+Constants.WX_APP_SECRET);
		stringBuffer.append("&");
		stringBuffer.append("code="+code);
		stringBuffer.append("&");
		stringBuffer.append("grant_type=authorization_code");
		if (listener != null){
			listener.getToken(stringBuffer.toString());
		}
	}

	public static void share (String url,String title,String content, Bitmap bitmap,boolean isToFriend){
		//创建一个WXWebpageObject对象，指定网页的Url
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = url;
		//用WXWebpageObject对象初始化一个WXMediaMessage对象
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = title;
		String share_content;
		// Descriptions longer than 150 characters are cut to their first 150.
		if (content.length()>150){
			share_content = content.substring(0,150);
		}else {
			share_content = content;
		}
		msg.description = share_content;
		Bitmap thumb = FastBlur.imageZoom(bitmap, 32);
		msg.setThumbImage(thumb);

		//构造一个Req
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The current time in milliseconds serves as the request's transaction id.
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		// true sends to a chat session, false to the timeline.
		req.scene = isToFriend? SendMessageToWX.Req.WXSceneSession:SendMessageToWX.Req.WXSceneTimeline;
		//调用api接口发送数据到微信
		createWXAPI.sendReq(req);
	}

	public static void saveLoginSuccess () {
		// Login state, tokens, expiry and order id are all kept under the wx_info group, each
		// under its own key.
		SharedPreferencesUtil.commenLogin(WX_INFO,"isSuccess",true);
	}

	public static boolean getLoginType () {
		return SharedPreferencesUtil.getBooleanValueFromKey(WX_INFO,"isSuccess");
	}

	public static void saveOpenId (String openid) {
		SharedPreferencesUtil.commenLogin(WX_INFO,"openid",openid);
	}

	public static String getOpenId () {
		return SharedPreferencesUtil.getValueFromKey(WX_INFO,"openid");
	}

	public static void saveAccessToken(String access_token) {
		SharedPreferencesUtil.commenLogin(WX_INFO, "access_token", access_token);
	}

	public static String getAccessToken() {
		return SharedPreferencesUtil.getValueFromKey(WX_INFO, "access_token");
	}

	public static void saveRefreshToken(String refresh_token) {
		SharedPreferencesUtil.commenLogin(WX_INFO, "refresh_token", refresh_token);
	}

	public static String getRefreshToken() {
		return SharedPreferencesUtil.getValueFromKey(WX_INFO, "refresh_token");
	}

	public static void saveExpiresIn(long expires_in) {
		SharedPreferencesUtil.commenLogin(WX_INFO, "expires_in", expires_in);
	}

	public static Long getExpiresIn() {
		return SharedPreferencesUtil.getLongValueFromKey(WX_INFO, "expires_in");
	}

	/**
	 * store orderId
	 * @param orderId
	 */
	public static void saveOrderId(String orderId){
		SharedPreferencesUtil.commenLogin(WX_INFO, "orderId", orderId);
	}

	public static String getOrderId() {
		return SharedPreferencesUtil.getValueFromKey(WX_INFO, "orderId");
	}

    /**
     * Scans the installed packages and returns true at the first one named com.tencent.mm; a null
     * list gives false.
     */
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * getToken receives the URL built by WXUtils.getToken; success is never called in this class.
     */
    public interface LoginListener {
		void getToken(String url);
		void success (String data);
	}
}
