package ixrovik.qiutiaozhan.constants;

/**
 * WeChat settings. The app id, merchant id, secret and key are WeChat's own ids for the app: plain
 * placeholders here (README).
 */
public class Constants {
    /** 微信 AppID */
    public static final String WX_APP_ID = "wx0000000000000000";
    /** 微信 AppSecret */
    public static final String WX_APP_SECRET = "00000000000000000000000000000000";
    /** 商户号 */
    public static final String WX_MCH_ID = "0000000000";
    /** 商户平台 API 密钥 */
    public static final String WX_KEY = "00000000000000000000000000000000";
    /** 授权登录的 scope */
    public static final String WX_SCOPE = "snsapi_userinfo";
    /** 用 code 换 access_token */
    public static final String WX_GET_TOKEN_URL = "https://api.weixin.qq.com/sns/oauth2/access_token";
    /** 用户信息 */
    public static final String WX_GET_USER_DETAIL_URL = "https://api.weixin.qq.com/sns/userinfo";
}
