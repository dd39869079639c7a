/*
 * A request task that registers the app with the server. It posts the product name and version
 * plus device details: an identifier, the model, the OS name and version, and the screen
 * resolution. Device values come from the DeviceInfo singleton, so its init must run first or
 * these fields hold defaults.
 */
package com.netease.urs.request;

import android.os.Build;

import com.netease.http.HttpRequestParams;
import com.common.network.HashUtil;
import com.netease.urs.util.DeviceInfo;

public final class InitAppTask extends RequestTask {

    String product;

    String productVersion;

    public InitAppTask(String product, String productVer) {

        this.product = product;
        productVersion = productVer;
    }

    @Override
    protected final HttpRequestParams buildRequest() {

        ApiRequest request = new ApiRequest();
        request.setUrl(ApiRequest.HTTP_BASE_URL + "/services/initMobApp");
        request.addParam("product", product);
        request.addParam("pdtVersion", productVersion);
        String mac = DeviceInfo.getInstance().getMacAddress();
        // When no MAC is known, a new random id is generated on every call and is not stored.
        if (HashUtil.isEmpty(mac)) {
            mac = DeviceInfo.getInstance().generateRandomId();
        }
        request.addParam("mac", mac);
        request.addParam("deviceType", Build.MODEL);
        request.addParam("systemName", "android");
        request.addParam("systemVersion", Build.VERSION.RELEASE);
        // The short side comes first, so a 1080x1920 screen gives "1080*1920".
        String res =
                DeviceInfo.getInstance().getScreenShort() + "*"
                        + DeviceInfo.getInstance().getScreenLong();
        request.addParam("resolution", res);

        return request;
    }
}
