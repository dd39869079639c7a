/*
 * Collects the server endpoint addresses and builds the per-user request URLs from them. Entries
 * take three shapes: full URLs, relative paths with no leading slash, and slash-led paths. The
 * builders show how the slash-led shape is used: they place a user id between BASE_URL and a path
 * of that form, as in BASE_URL + userId + "/cars.json". Every builder except the four vehicle ones
 * returns a complete URL, while those four return bare relative paths. All fields are static final
 * and all methods static string functions, so no state is shared between calls.
 */
package com.netease.ntesci.service.http;

import java.net.URLEncoder;

public class HttpUrl {
    // ////////////////////////////基础HTTP//////////////////////////////////////
    /**
     * 正式域名地址
     */
    public static final String BASE_URL = "https://insure.example/api/";
    /**
     * HTTPS host, separate from BASE_URL; the ticket login paths below are presumably
     * resolved against it.
     */
    public static final String BASE_URS_URL = "https://passport.example/";
    ///////////////////////////////HTTP///////////////////////////////////////

    ///////////////////////////////////////////////////////////////////////////
    //用户中心+交易
    public static final String TICKET_LOGIN = "services/ticketlogin";
    /**
     * Both base addresses end in a slash, so concatenating either with these relative paths, which
     * start without one, gives exactly one slash at the join.
     */
    public static final String TOKEN2TICKET = "interfaces/mobileapp/exchangeTicketByMobToken.do";
    ///////////////////////////////////////////////////////////////////////////

    //////////////碎屏险///////////////////////////////////////////////////
    public static final String SCREEN_INFURANCE = "act/brokenscreen/check.json";
    public static final String SCREEN_INFURANCE_FETCH = "act/brokenscreen/fetch.json";
    public static final String SCREEN_INSURANCE_PIC_UPLOAD = "act/brokenscreen/uploadPic.json";
    public static final String SCREEN_INFURANCE2 = "act/brokenscreen/check2.json";
    public static final String SCREEN_INFURANCE_FETCH2 = "act/brokenscreen/fetch2.json";
    ///////////////////////////////////////////////////////////////////////////


    /**
     * login
     */
    public static final String AUTHORITY_LOGIN = "reg1/login.json";//需要login
    public static final String AUTHORITY_VISITOR = "reg0/login.json";//无需login，游客level=0,专用

    /**
     * guard
     */
    //Get user info
    public static final String USER_INFO = "/info/my.json";
    //查询代办保单接口
    public static final String GUARD_INFO = "/guard/licenseList.json";
    //上传图片接口
    public static final String GUARD_UPLOAD_IMAGE = "/guard/uploadLicense.json";

    /**
     * get config info
     */
    public static final String CONFIG_INFO = "config.json";

    /**
     * user push
     */
    //PUSH token bind
    public static final String PUSH_TOKEN_BIND = "pushtoken.json";

    /**
     * get coupon and order info
     */
    public static final String COUPON_INFO = "/coupons.json";
    public static final String COUPON_VALID_COUNT = "/couponValidCount.json";
    public static final String ORDER_INFO = "/order.json";
    public static final String ORDER_INFO_V16 = "/v16/order.json";
    public static final String ORDER_STATUS_INFO = "/orderstatus.json";
    /**
     * Format string: String.format(ORDER_PAY, "9", 1) fills orderId=9 and isInstallWeixin=1; %d
     * needs an integer type, and passing a String there throws IllegalFormatConversionException.
     */
    public static final String ORDER_PAY = "http://insure.example/car/wap/payMode.html?from=app&orderId=%s&isInstallWeixin=%d";

    /**
     * get message info
     */
    public static final String MSG_INFO = "/message.json";
    public static final String MSG_COUNT = "/messageCount.json";


    //获取生活常识
    public static final String GET_LIFE_INFO_URL = BASE_URL + "lifestatus.json";


    //查询违章数
    public static String getViolationCountUrl(String userId, String carLicenseNo) {
        // URLEncoder.encode without a charset uses the platform default and turns spaces into plus
        // signs, so "AB 12" becomes AB+12; a null plate throws NullPointerException, while a null
        // userId is concatenated as the text null.
        return BASE_URL + userId + "/newViolationCount.json?carLicenseNo=" + URLEncoder.encode(carLicenseNo);
    }

    //查询违章记录
    public static String getViolationUrl(String userId, int pageNo, String carLicenseNo) {
        // For userId "42", page 2 and plate "AB 12" this yields BASE_URL +
        // "42/violationDetail.json?pageNo=2&carLicenseNo=AB+12"; pageNo goes in as a decimal int
        // with no range check.
        return BASE_URL + userId + "/violationDetail.json?pageNo=" + pageNo + "&carLicenseNo=" + URLEncoder.encode(carLicenseNo);
    }

    //查询违章记录详情
    public static String getViolationDetailUrl(String userId) {
        return BASE_URL + userId + "/violationDetailOne.json";
    }

    //查询可投保保险种类
    public static String getAvailableInsuranceService(String userId) {
        return BASE_URL + userId + "/availableInsuranceService.json";
    }

    //添加爱车
    public static String getCarAddUrl(String userId, String cityCode, String licenseNo, String localVehicleId, String firstRegisterDate) {
        // Only licenseNo is encoded; cityCode, localVehicleId and firstRegisterDate are appended
        // as given, so the caller must supply them already in URL-safe form.
        return BASE_URL + userId + "/cars.json?cityCode=" + cityCode + "&licenseNo=" + URLEncoder.encode(licenseNo) + "&localVehicleId=" + localVehicleId + "&firstRegisterDate=" + firstRegisterDate;
    }

    //删除爱车
    public static String getCarDeleteUrl(String userId, String carId) {
        // The car id travels in the query, not the path, on the same cars.json path that
        // getCarAddUrl uses.
        return BASE_URL + userId + "/cars.json?carId=" + carId;
    }

    //删除我的预约
    public static String getMyOrderDeleteUrl(String userId, String orderId) {
        // Here the order id becomes a path segment: user "42" and order "7" give BASE_URL +
        // "42/order/7.json".
        return BASE_URL + userId + "/order/" + orderId + ".json";
    }

    //查询该车牌号下的车险订单
    public static String getMyInsuranceOrderUrl(String userId, String carLicenseNo) {
        return BASE_URL + userId + "/policy.json?carLicenseNo=" + URLEncoder.encode(carLicenseNo);
    }

    //查询所有车险订单
    public static String getAllInsuranceOrderUrl(String userId, String carLicenseNo, int pageNo) {
        // Uses the plural policies.json with a page number, unlike the single-plate query above;
        // pageNo is appended last.
        return BASE_URL + userId + "/policies.json?carLicenseNo=" + URLEncoder.encode(carLicenseNo) + "&pageNo=" + pageNo;
    }

    //添加我的投保记录
    public static String insuranceOrderAddUrl(String userId, int merchantId, String expireDate, String carLicenseNo, double totalPremium) {
        // totalPremium is appended in Double's string form: 1200.5 gives 1200.5, 1200 gives
        // 1200.0, and values of ten million or more switch to exponent form such as 1.0E7.
        return BASE_URL + userId + "/policy.json?carLicenseNo=" + URLEncoder.encode(carLicenseNo) + "&merchantId=" + merchantId + "&expireDate=" + expireDate + "&totalPremium=" + totalPremium;
    }

    //删除我的投保记录
    public static String insuranceOrderDeleteUrl(String userId, String policyId) {
        // The user id appears twice, once as the path segment and again as the userId query value.
        return BASE_URL + userId + "/policy.json?userId=" + userId + "&policyId=" + policyId;
    }

    //查询投保公司列表
    public static String getInsuranceCompanyUrl(String latestUpdateTime) {
        // Has no user segment: the merchant list sits under car/ and takes latestUpdateTime
        // unencoded.
        return BASE_URL + "car/merchants.json?latestUpdateTime=" + latestUpdateTime;
    }

    //查询投保订单详情
    public static String getInsuranceOrderDetailUrl(String userId, String policyId) {
        // policyId becomes a path segment, so user "42" and policy "5" give BASE_URL +
        // "42/policy/5.json".
        return BASE_URL + userId + "/policy/" + policyId + ".json";
    }

    //保存配送信息
    public static String getDeliveryInfoChangeUrl(String userId) {
        // These three profile builders put a user/ segment before the id, unlike the other
        // per-user builders, which start the path with the id itself.
        return BASE_URL + "user/" + userId + "/info/deliver.json";
    }

    //修改昵称
    public static String getNicknameChangeUrl(String userId) {
        return BASE_URL + "user/" + userId + "/info/nickname.json";
    }

    //修改头像
    public static String getAvatarChangeUrl(String userId) {
        return BASE_URL + "user/" + userId + "/info/avatar.json";
    }

    //添加加油卡
    public static String getGasCardAddUrl(String userId) {
        return BASE_URL + userId + "/oil/addOrUpdate.json";
    }

    //加油卡支付
    public static String getGasCardPayUrl(String userId, String orderId) {
        // Pay and goPay share the v18 segment and the order id; only the final file name differs.
        return BASE_URL + userId + "/oil/v18/" + orderId + "/pay.json";
    }

    //加油卡支付方式选择
    public static String getGasPaySelectUrl(String userId, String orderId) {
        return BASE_URL + userId + "/oil/v18/" + orderId + "/goPay.json";
    }

    //加油卡订单状态回查
    public static String getGasStatusUrl(String userId, String orderId) {
        // The status check has no v18 segment, unlike the two pay calls above.
        return BASE_URL + userId + "/oil/" + orderId + "/queryOrderStatus.json";
    }

    //问题反馈
    public static String getFeedbackUrl(String userId) {
        return BASE_URL + userId + "/questionFeedBack.json";
    }

    /**
     * 车险报价
     */
    public static final String INSURANCE_QUOTE_PRICE = "http://insure.example/car/wap/checkCar.html?vehicleInfo.carId=";
    /**
     * Needs three format arguments in order: a string car id, an integer merchant id for %d, and a
     * string device id. INSURANCE_QUOTE_PRICE above instead ends at carId=, so the id is appended
     * directly.
     */
    public static final String INSURANCE_QUOTE_PRICE_WITH_MERCHANT = "http://insure.example/car/wap/checkCar.html?vehicleInfo.carId=%s&merchantId=%d&deviceId=%s";

    /**
     * 车型品牌列表
     */
    public static final String CAR_BRAND = "vehicle/brandlist.json";
    /**
     * 热门车型品牌列表
     */
    public static final String HOST_BRAND = "vehicle/hostbrandlist.json";

    /**
     * 城市列表
     */
    public static final String CITY = "car/city.json";

    /**
     * 添加车
     */
    public static final String CAR_ADD = "/cars.json";

    /**
     * 我的车列表
     */
    public static final String CAR_INFO = "/cars.json";

    /**
     * 删除爱车
     */
    public static final String CAR_DELETE = "/cars.json";

    /**
     * 获取车系扩展
     */
    public static String getCarLineExtendUrl(String brandId) {
        // The four vehicle builders return relative paths without BASE_URL or a leading slash, in
        // the same form as CAR_BRAND; each id is inserted unencoded.
        return "vehicle/" + brandId + "/newfamily.json";
    }

    /**
     * 获取车型扩展
     */
    public static String getCarModelExtendUrl(String lineId) {
        return "vehicle/" + lineId + "/model.json";
    }

    /**
     * 获取指导价
     */
    public static String getPCCarExtendUrl(String modelId) {
        return "vehicle/" + modelId + "/searchpc.json";
    }

    /**
     * 手动搜索车型
     */
    public static String getCarModelManuallyExtendUrl(String manualId) {
        return "vehicle/" + manualId + "/search.json";
    }

    /**
     * 加油卡相关
     */
    public static final String GAS_CARD_QUERY = "oil/data.json";
    /**
     * The two query paths have no leading slash, while the ones that follow do, matching the shape
     * the per-user builders append after a user id.
     */
    public static final String GAS_CARD_QUERY_NEW = "oil/v18/data.json";
    public static final String GAS_CARD_GIFT_LIST = "/oil/giftList.json";
    public static final String GAS_CARD_AVAILABLE = "/oil/available.json";
    public static final String GAS_ORDER_LIST = "/oil/orderList.json";
    public static final String GAS_ORDER = "/oil/v18/order.json";

    /**
     * 检查版本
     */
    public static final String CHECK_VERSION = "https://insure.example/m/downfile_checkVersion.html?plat=android";

    /**
     * 守护
     */
    public static final String GUARD_PAYED_INFO = "/guard/guardList/";
    /**
     * These guard paths end in a slash, so any text appended to them becomes a new path segment.
     */
    public static final String GUARD_DOWNLOAD_IMAGE = "/guard/picture/";
    public static final String GUARD_EXTEND = "/guard/extend/";
}
