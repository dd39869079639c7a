/*
 * Maps the URL of a loaded web page to a screen title and to analytics events by substring
 * matching. getPageTitle walks an if-else chain of URL fragments and returns the localized string
 * for the first fragment the URL contains, or an empty string when none match. trackPageLoad and
 * trackPageView test five of those fragments and post two MobileAnalysis events for a match. A
 * load posts "pl" and "pr", a view posts "pp" and "pd", and each pair carries the label quote,
 * fill_order or select_pay_method. All three methods are static and keep no state.
 */
package com.netease.ntesci.util;

import android.content.Context;

import com.netease.ntesci.R;
import com.netease.tech.analysis.MobileAnalysis;

public class CarPageHelper {
    /**
     * Unlike the two tracking methods it has no null guard, so a null url throws
     * NullPointerException at the first contains call. A URL matching nothing, such as a host not
     * listed, yields "" rather than null.
     */
    public static String getPageTitle(Context context, String url) {
        String title = "";
        // Each fragment includes the /wap/ path, so ".../wap/quote.html" does not match
        // ".../wap/changeQuote.html" or ".../wap/goQuote.html". If one URL embeds a second page
        // URL, for example in a query string, it gets the title of whichever fragment comes first
        // in this chain.
        if (url.contains("//insurance.example/car/wap/checkCar.html")) {
            title = context.getString(R.string.title_checkcar);
        } else if (url.contains("//insurance.example/car/wap/chooseMerchant.html")) {
            title = context.getString(R.string.title_choose_merchant);
        } else if (url.contains("//insurance.example/car/wap/quote.html")) {
            // The quote page reuses the title_checkcar resource, so it shows the same title as
            // checkCar.html.
            title = context.getString(R.string.title_checkcar);
        } else if (url.contains("//insurance.example/car/wap/carInfo.html")) {
            title = context.getString(R.string.title_carinfo);
        } else if (url.contains("//insurance.example/car/wap/changeQuote.html")) {
            title = context.getString(R.string.title_change_quote);
        } else if (url.contains("//insurance.example/car/wap/setDriver.html")) {
            title = context.getString(R.string.title_driver_setting);
        } else if (url.contains("//insurance.example/car/wap/confirmQuote.html")) {
            title = context.getString(R.string.title_confirm);
        } else if (url.contains("//insurance.example/car/wap/insuredCar.html")) {
            title = context.getString(R.string.title_oc_insured_car_seleciton);
        } else if (url.contains("//insurance.example/car/wap/owner.html")) {
            title = context.getString(R.string.title_owner);
        } else if (url.contains("//insurance.example/car/wap/applicant.html")) {
            title = context.getString(R.string.title_insured);
        } else if (url.contains("//insurance.example/car/wap/insured.html")) {
            title = context.getString(R.string.title_carinsured);
        } else if (url.contains("//insurance.example/car/wap/addressee.html")) {
            title = context.getString(R.string.title_addressee);
        } else if (url.contains("//insurance.example/car/wap/payMode.html")) {
            title = context.getString(R.string.title_paymode);
        } else if (url.contains("//insurance.example/car/wap/verify.html")) {
            title = context.getString(R.string.title_verify);
        } else if (url.contains("//insurance.example/car/wap/explain.html")) {
            title = context.getString(R.string.title_explain);
        } else if (url.contains("//insurance.example/car/wap/protocol.html")) {
            title = context.getString(R.string.title_protocol);
        } else if (url.contains("//insurance.example/car/wap/insustatement.html")) {
            title = context.getString(R.string.title_warrant);
        } else if (url.contains("//insurance.example/car/wap/payLimitInfo.html")) {
            title = context.getString(R.string.title_paylimit_info);
        } else if (url.contains("//insurance.example/car/wap/vehicleExam.html")) {
            title = context.getString(R.string.title_car_exam_info);
        } else if (url.contains("//insurance.example/car/wap/clause.html")) {
            title = context.getString(R.string.title_clause);
        } else if (url.contains("//insurance.example/car/wap/specialPromise.html")) {
            title = context.getString(R.string.title_special_clause);
        } else if (url.contains("//insurance.example/car/wap/instruction.html")) {
            title = context.getString(R.string.title_clause_instruction);
        } else if (url.contains("//img.example/baoxian/app_ios_50x.htm")) {
            title = context.getString(R.string.title_download);
        } else if (url.contains("//insurance.example/car/wap/saveVerify.html")) {
            title = context.getString(R.string.title_save_verify);
        } else if (url.contains("//insurance.example/car/wap/goQuote.html")) {
            title = context.getString(R.string.title_no_quote);
        }

        return title;
    }

    /**
     * Returns at once on a null url. Otherwise it posts a load pair only for the first matching
     * fragment, and sends nothing for any other page, including the many that getPageTitle titles.
     */
    public static void trackPageLoad(String url) {
        if (url == null) {
            return;
        }
        // checkCar, quote and goQuote all post the same "quote" label, so their events look
        // identical.
        if (url.contains("//insurance.example/car/wap/checkCar.html")) {
            // 核对报价信息
            MobileAnalysis.getInstance().post("pl", "quote");
            // "pr" always follows "pl" with the same label, so each matched page produces both
            // events in that order.
            MobileAnalysis.getInstance().post("pr", "quote");
        } else if (url.contains("//insurance.example/car/wap/quote.html")) {
            // 报价结果
            MobileAnalysis.getInstance().post("pl", "quote");
            MobileAnalysis.getInstance().post("pr", "quote");
        } else if (url.contains("//insurance.example/car/wap/confirmQuote.html")) {
            // 填写订单
            MobileAnalysis.getInstance().post("pl", "fill_order");
            MobileAnalysis.getInstance().post("pr", "fill_order");
        } else if (url.contains("//insurance.example/car/wap/goQuote.html")) {
            // 去报价
            MobileAnalysis.getInstance().post("pl", "quote");
            MobileAnalysis.getInstance().post("pr", "quote");
        } else if (url.contains("//insurance.example/car/wap/payMode.html")) {
            // 选择支付方式
            MobileAnalysis.getInstance().post("pl", "select_pay_method");
            MobileAnalysis.getInstance().post("pr", "select_pay_method");
        }
    }

    /**
     * Matches trackPageLoad page for page and label for label, and differs only in posting "pp"
     * then "pd". A null url again returns without posting.
     */
    public static void trackPageView(String url) {
        if (url == null) {
            return;
        }
        if (url.contains("//insurance.example/car/wap/checkCar.html")) {
            // 核对报价信息
            MobileAnalysis.getInstance().post("pp", "quote");
            MobileAnalysis.getInstance().post("pd", "quote");
        } else if (url.contains("//insurance.example/car/wap/quote.html")) {
            // 报价结果
            MobileAnalysis.getInstance().post("pp", "quote");
            MobileAnalysis.getInstance().post("pd", "quote");
        } else if (url.contains("//insurance.example/car/wap/confirmQuote.html")) {
            // 填写订单
            MobileAnalysis.getInstance().post("pp", "fill_order");
            MobileAnalysis.getInstance().post("pd", "fill_order");
        } else if (url.contains("//insurance.example/car/wap/goQuote.html")) {
            // 去报价
            MobileAnalysis.getInstance().post("pp", "quote");
            MobileAnalysis.getInstance().post("pd", "quote");
        } else if (url.contains("//insurance.example/car/wap/payMode.html")) {
            // 选择支付方式
            MobileAnalysis.getInstance().post("pp", "select_pay_method");
            // Unmatched URLs fall through the chain and post nothing.
            MobileAnalysis.getInstance().post("pd", "select_pay_method");
        }
    }

}
