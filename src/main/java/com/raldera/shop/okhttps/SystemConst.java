/*
 * Holds the two server base addresses, the relative API paths that ModelSuperImpl appends to them,
 * some id strings and some socket codes. Each path starts with a slash, so DEFAULT_SERVER + LOGIN
 * joins with exactly one slash. The base addresses, ids and codes are final. The paths are plain
 * public static fields, so any code can reassign one at runtime, and every later request built
 * from it uses the new value.
 */
package com.raldera.shop.okhttps;

public class SystemConst {

    //********* 地址 **********//

    //正式服地址
    public static final String DEFAULT_SERVER = "http://main-server.example";

    /**
     * Unlike the path strings further down, these ids are final compile-time constants. Their
     * values are inlined into the classes that read them and cannot change at runtime.
     */
    public static final String FN_BANNER_ID ="FN_BANNER_ID_PLACEHOLDER";
    public static final String FN_ID ="FN_APP_ID_PLACEHOLDER";
    public static final String FN_JILI_ID = "FN_JILI_ID_PLACEHOLDER";
    public static final String FN_SEREEN_HALF_ID = "FN_SEREEN_HALF_ID_PLACEHOLDER";
    public static final String FN_SEREEN_ID = "FN_SEREEN_ID_PLACEHOLDER";

    /*
     * Socket
     */
    public static final int SOCKET_WHAT_CONN = 0;
    /**
     * The codes 0, 1 and 2 are distinct constant ints, so they can serve as case labels in a
     * switch on an int code.
     */
    public static final int SOCKET_WHAT_BROADCAST = 1;
    public static final int SOCKET_WHAT_DISCONN = 2;

    /*
     * 获取app更新信息
     */
    public static String APPVERSION = "/api/updateapp/appversion";

    /*
     * 登录
     */
    public static String LOGIN = "/api/login/login";
    //验证码登录
    public static String LOGINMOBILECODE = "/api/login/mobileCode";
    // 修改密码
    public static String UPDATEPWD = "/api/login/updatePwd";
    //忘记密码
    public static String FORGETUPDATEPWD = "/api/findpassword/mobile";
    //忘记密码
    public static String FORGETGETMOBILECODE = "/api/findpassword/mobileCode";
    /*
     *  验证码登录
     */
    public static String LOGINMOBILE = "/api/login/mobile";

    /*
     * 注册
     */
    public static String SIGNUP = "/api/register/mobileCode";
    /**
     * SIGNUPTWO sits next to SIGNUP under /api/register, but it is a separate path with its own
     * endpoint.
     */
    public static String SIGNUPTWO= "/api/register/mobilepw";
    /**
     * CHECKCODE is a different path from CHECK_CODE, which points at /api/captcha/captcha,
     * although the two names differ only by an underscore.
     */
    public static String CHECKCODE= "/api/register/checkingcode";
    /*
     * 实名认证
     */
    public static String MODIFYREALNAME = "/api/member/modifyrealname";
    /**
     * Sits under /api/member like the other account paths. Paths are sent exactly as spelled, so
     * changing the spelling here changes the endpoint called.
     */
    public static String BINDMOBILECODE = "/api/member/bindmobliecode";
    /*
     *  绑定手机号
     */
    public static String MODIFYMOBILE = "/api/member/modifymobile";
    /*
     * 设置支付密码
     */
    public static String MODIFYPAYPASSWORD = "/api/member/modifypaypassword";
    /*
      * 是否设置支付密码
      */
    public static String ISSETPAYPASSWORD = "/api/member/issetpayaassword";
    /*
     * 获取支付密码验证码
     */
    public static String PAYPWDCODE = "/api/member/paypwdcode";
    /*
     *点金会广场   1.交易大厅列表、筛选列表；2.交易大厅左侧公告
     */
    public static String TRAD_CENTER_LIST = "/zodiac/api/Pts/tradelist";
    /**
     * 点金会 广场
     *查询用户支付方式及启用状态
     */
    public static String PAY_TYPE_LIST_S = "/zodiac/api/Pts/memberpaymode";
    /**
     * 点金会 广场
     *展示用户支付方式
     */
    public static String PAY_PUBLIC_WAY ="/zodiac/api/Pts/memberpaydefault";
    /**
     * 点金会广场   大厅消息
     */
    public static String TRAD_CENTER_MESSAGE = "/zodiac/api/Pts/tradinghall";

    /**
     * 点金会广场   点金会价格
     */
    public static String UPDATETADEMSG = "/zodiac/api/pt/spotprice";

    /**
     * Most paths here keep the capital P in Pts, while UPDATETADEMSG uses a lowercase pt; each
     * string is used as written.
     */
    public static String CHECK_USER_PAY = "/zodiac/api/Pts/membertypepay";

    /**
     * 获取售卖规则
     */
    public static String TRAD_POP = "/zodiac/api/Pts/tradingrules";
    /**
     * 用户创建订单
     */
    public static String TRAD_CREATE_ORDER = "/zodiac/api/Pts/userhmorder";

    /**
     * 账户信息里的支付方式的选择
     */
    /**
     * 1.选择支付方式 2.更改支付状态
     */
    public static String UPDATE_PAY_TYPE_LIST = "/zodiac/api/Pts/memberuppaymode";
    /**
     * Differs from UPDATE_PAY_TYPE_LIST only by the trailing s in the path, so the two reach
     * separate endpoints.
     */
    public static String UPDATE_PAY_TYPE_LIST_S = "/zodiac/api/Pts/memberuppaymodes";

    /**
     * 获取城市列表
     */
    public static String CITYLIST = "/zodiac/api/Cityservece/citylist";
    /**
     * Uses userhmcutorder, a different path from userhmorder in TRAD_CREATE_ORDER.
     */
    public static String TRAD_CREATE_BUY_ORDER = "/zodiac/api/Pts/userhmcutorder";
    /**
     * 确认支付
     */
    public static String TRAD_ORDER_CONFIRM = "/zodiac/api/Pts/confirm";
    /**
     * 撤单
     */
    public static String TRAD_ORDER_REVOLE = "/zodiac/api/Pts/revokeorder";
    /**
     * 我的订单
     */
    public static String TRAD_ORDER_MINE = "/zodiac/api/Pts/memberorderlist";
    /**
     * The two order-list paths differ only by the suffix two.
     */
    public static String TRAD_ORDER_MINE_TWO = "/zodiac/api/Pts/memberorderlisttwo";
    /**
     * 判断是否需要输入 用户的支付密码 1.点金会
     */
    public static String CHECK_PAY_PASSWORD = "/zodiac/api/member/ispaypasswor";
    /**
     * 判断是否需要输入 用户的支付密码 2.火苗交易
     */
    public static String TRAD_PWD_CODE_CREATE_ORDER = "/zodiac/api/Pts/membervoucherone";
    public static String TRAD_PWD_CODE_CREATE_ORDER_TWO = "/zodiac/api/Pts/membervouchertwo";
    /**
     * membervouchertwo and membervouchertow are two distinct strings. Editing either one to match
     * the other would point that constant at a different endpoint.
     */
    public static String TRAD_ORDER_QZ_NEW = "/zodiac/api/Pts/membervouchertow";

    /**
     * 发起撤销
     */
    public static String TRAD_ORDER_REVOKE = "/zodiac/api/Pts/buyerchargeback";
    /**
     * 上传证明的pics
     */
    public static String UPLOAD_QIUZNEG_PIC = "/api/upload/evidence";

    //火苗交易的公告接口
    public static String HM_TRAD_LIST = "/zodiac/api/Pts/transactionlist";
    //火苗交易的公告接口
    public static String HM_TRAD_LIST_BUY = "/zodiac/api/Pts/transactionasklist";
    //扫码支付的二维码
    public static String BING_PAY_ERWEIMA = "/api/upload/voucher";

    /*
     * 首页公告
     */
    public static String GONGGAO = "/zodiac/api/member/indexNotice";
    /**
     * Paths under /zodiac/api and paths directly under /api are both joined to the same
     * DEFAULT_SERVER by the non-IM methods of ModelSuperImpl.
     */
    public static String ZODIACLIST = "/zodiac/api/zodiac/zodiaclist";
    /**
     * EDIT_USER_INFO, ending in editminfo, and UPDATE_USER, ending in info, are separate
     * /api/member paths.
     */
    public static String EDIT_USER_INFO = "/api/member/editminfo";

    /*
     * 更新用户信息
     */
    public static String UPDATE_USER = "/api/member/info";

    /**
     * 客服配置
     */
    public static String KEFU_CONFIG = "/api/config/servicer";

    /**
     * 文章列表
     */
    public static String APIARTICLE = "/zodiac/api/article/articlelist";

    /**
     * 我的动态
     */
    public static String MINE_DYNAMIC = "/zodiac/api/article/myarticelist";

    /**
     * 发布新动态
     */
    public static String APIISSUE = "/zodiac/api/article/newaticle";

    /**
     * 删除动态
     */
    public static String DYNAMIC_DELETE = "/zodiac/api/article/deleaticle";

    /**
     * 点赞
     */
    public static String ASSIST = "/zodiac/api/article/fabulous";

    /**
     * 上传图片
     */
    public static String UPLOADPICTURES = "/api/upload/articleimg";
    /**
     * Shares /api/upload with UPLOADPICTURES. The uploadPic overload without a path argument
     * always targets UPLOADPICTURES, so uploads to this path need the overload that takes one.
     */
    public static String UPLOAD_AVATAR = "/api/upload/headimg";

    public static String  MEMBERPOSTER = "/zodiac/api/member/poster";

    /**
     * 申请认证
     */
    public static String AUTH_ALI_ID = "/api/authentication/InitFaceVerify";
    /**
     * Both authentication paths keep their mixed-case last segment exactly as written.
     */
    public static String AUTH_CHECK = "/api/authentication/UserIsAuth";

    /**
     * 交易订单列表页
     */
    public static String TRADING_TO_USER = "/zodiac/api/member/mytoorderuser";
    /**
     * 交易opopup
     */
    public static String TRADING_BROKERAGE = "/zodiac/api/member/brokerage";

    /**
     * 交易列表
     */
    public static String TRADING_LIST_DETAILS = "/zodiac/api/member/flameslog";

    /**
     * 获取手机端的当前用户的头像
     */
    public static String TRADING_MOBILE_GET_AVATAR = "/zodiac/api/member/pullhaedimg";

    /**
     * 交易订单列表页 我的好友
     */
    public static String TRADING_GAMELOG = "/zodiac/api/member/pjflameslog";
    /**
     * 交易信息 钻石兑火苗
     */
    public static String TRADING_GAMERECHARGETORECHARGE = "/zodiac/api/member/mygameflamestoflames";
    /**
     * 交易信息 钻石到点金币
     */
    public static String TRADING_GAMETRADTOTRAD = "/zodiac/api/member/mygametrantotran";
    /**
     *我的钱包
     */
    public static String MYWALLET = "/zodiac/api/member/myWallet";
    /**
     * 我的钱包量化版
     */
    public static String MYMARKETLIST = "/zodiac/api/member/myMarketlist";
    /**
     *调往游戏 钻石到点金币
     */
    public static String TRADING_TRADTOGAMETRAD = "/zodiac/api/member/mytrantogametran";
    /**
     * 点金币兑钻石
     */
    public static String TRADING_MYTRANTORECHARGE = "/zodiac/api/member/mytrantorecharge";
    /**
     * 交易信息 交易处兑换
     */
    public static String TRADING_MYTOTRANSACTIONG = "/zodiac/api/member/mytotransaction";

    /**
     * 任务中心 任务列表
     */
    public static String TASK_LIST = "/zodiac/api/task/tasklist";
    /**
     * 任务中心 任务完成领取任务
     */
    public static String TASK_UPDATE_DATA = "/zodiac/api/task/taskreceive";
    /**
     * 任务中心 领取任务
     */
    public static String TASK_CLICK_FINISH = "/zodiac/api/task/clickfinsh";
    /**
     * 任务中心 提交任务
     */
    public static String TASK_FINISH = "/zodiac/api/task/clickfinsh";
    /**
     * 任务中心 提交任务
     */
    public static String TASK_FINISH_MSG = "/zodiac/api/task/newfishlist";


    /**
     * Uses lowercase tonews under /zodiac/api, whereas the notification paths below use Tonews
     * directly under /api.
     */
    public static String TASK_IS_CAN = "/zodiac/api/tonews/isTask";


    /**
     * Same string as TASK_FINISH_MSG, just as TASK_FINISH equals TASK_CLICK_FINISH. The fields are
     * separate and non-final, so reassigning one leaves its twin unchanged.
     */
    public static String TASK_FINISH_LIST="/zodiac/api/task/newfishlist";

    //星座兑换
    public static String EXCHANGE_HUOMIAO = "/zodiac/api/zodiac/zodiacexchange";

    /*
        检测是否绑定了验证码
     */
    public static String CHECK_CODE ="/api/captcha/captcha";

    /*
       腾讯验证
    */
    public static String CHECK_TENCENT_CODE ="/zodiac/api/Pts/captchacode";

    //通知多少接口
    public static String NOTIFY_DUOSHUA = "/api/Tonews/toMember";

    //通知多少手机号回调
    public static String NOTIFY_DUOSHUA_UPDATE_MOBILE = "/api/Tonews/toMemberMobile";

    //点金会  余额支付
    public static String ORDER_INFO = "/zodiac/api/Pts/orderinfo";

    //创建支付信息  支付宝
    public static String PAY_CREATE_ALI = "/api/Alipay/alipay";

    //创建支付信息  微信
    public static String PAY_CREATE_WECHAT = "/api/Wechatpay/wechatPay";

    //IM 登录接口
    public static String IM_LOGIN = "/api/v1/auth/login";

    //IM 创建会话record
    public static String IM_CREATE_CONVERSATION = "/api/v1/talk/create";

    //IM 发送文本消息
    public static String IM_SEND_TEXT = "/api/v1/talk/message/text";

    //IM 发送图片消息
    public static String IM_SEND_IMG = "/api/v1/talk/message/image";
    /**
     * Final, unlike the paths around it. gankImPost and uploadIMPic put this address in front of
     * their path instead of DEFAULT_SERVER, so IM_ paths passed to those methods are joined to it.
     */
    public static final String  IM_DEFAULT_SERVER = "http://chat-server.example";

    //历史聊天记录
    public static String  IM_CHAT_HISTORY = "/api/v1/talk/records";
}
