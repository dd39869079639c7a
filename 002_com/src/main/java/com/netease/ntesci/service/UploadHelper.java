/*
 * Uploads images as multipart posts and removes local files afterwards. Each method reads source
 * paths from extraParams, resizes them with ImageUtil where needed, adds the files to
 * RequestParams, and records the paths to delete under a delete key. It then posts through
 * CircleHttpRequest with an UploadResponseHandler, which reports to the callback and then calls
 * deleteUploadedFiles.
 */
package com.netease.ntesci.service;

import android.text.TextUtils;

import com.netease.ntesci.util.ImageUtil;
import com.loopj.android.http.RequestParams;
import com.netease.ntesci.callback.CircleCallback;
import com.netease.ntesci.model.BaseModelJson;
import com.netease.ntesci.model.CircleResponse;
import com.netease.ntesci.model.LoginInfo;
import com.netease.ntesci.service.http.CircleHttpRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UploadHelper {
    private static final String TAG = UploadHelper.class.getName();
    /**
     * Holds one local path to delete after the response; deleteUploadedFiles checks it first.
     */
    private final String singlePathKey = "dele_file_path";
    /**
     * Holds a list of paths; it is used only when the single key is absent or empty.
     */
    private final String multiPathKey = "dele_file_paths";

    /**
     * The caller must put the file into params beforehand. The original path under "path" is
     * recorded for deletion, so that file itself is removed once the response arrives.
     */
    public void uploadWithUrl(CircleCallback circleCallback, RequestParams params, Map<String, Object> extraParams,
            String serverRequestUrl) {
        extraParams.put(singlePathKey, (String)extraParams.get("path"));
        new CircleHttpRequest(serverRequestUrl).requestByPost(params, new UploadResponseHandler(this, circleCallback, extraParams));
    }

    /**
     * Resizes the image at "path" and sends the result as licensePic; the resized path, not the
     * source, is the one deleted later.
     */
    public void uploadLicense(CircleCallback circleCallback, RequestParams params, Map<String, Object> extraParams) {
        String path;
        try {
            path = ImageUtil.resizeImage((String)extraParams.get("path"), 0.0);
            params.put("licensePic", new File(path));
            extraParams.put(singlePathKey, path);
        } catch (Exception e) {
            CircleResponse response = new CircleResponse();
            BaseModelJson imageJson = new BaseModelJson();
            imageJson.setResultCode(-100);
            response.setExtraParams(extraParams);
            response.setResponseJson(imageJson);
            if (circleCallback != null) {
                circleCallback.onResponse(response);
            }
            return;
        }

        String url = LoginInfo.getInstance().getUserid() + "/guard/uploadLicense.json";
        new CircleHttpRequest(LoginInfo.getInstance().getUserid() + "/guard/uploadLicense.json").requestByPost(params,
                new UploadResponseHandler(this, circleCallback, extraParams));
    }

    /**
     * Follows the same flow as uploadLicense, but uses the avatarPic field and the
     * user/<userid>/info/avatar.json path.
     */
    public void uploadAvatar(CircleCallback circleCallback, RequestParams params, Map<String, Object> extraParams) {
        String path;
        try {
            path = ImageUtil.resizeImage((String)extraParams.get("path"), 0.0);
            params.put("avatarPic", new File(path));
            extraParams.put(singlePathKey, path);
        } catch (Exception e) {
            CircleResponse response = new CircleResponse();
            BaseModelJson imageJson = new BaseModelJson();
            imageJson.setResultCode(-100);
            response.setExtraParams(extraParams);
            response.setResponseJson(imageJson);
            if (circleCallback != null) {
                circleCallback.onResponse(response);
            }
            return;
        }

        new CircleHttpRequest("user/" + LoginInfo.getInstance().getUserid() + "/info/avatar.json").requestByPost(params,
                new UploadResponseHandler(this, circleCallback, extraParams));
    }

    /**
     * Requires both "path" and "path2". Example: a.jpg and b.jpg are resized, the result for b.jpg
     * goes out as compensationPic and the result for a.jpg as licensePic, and both resized paths
     * are listed for deletion.
     */
    public void uploadCompensation(CircleCallback circleCallback, RequestParams params, Map<String, Object> extraParams) {
        String path, path2;
        try {
            path = (String)extraParams.get("path");
            path2 = (String)extraParams.get("path2");

            String path_ = ImageUtil.resizeImage(path, 0.0);
            String path2_ = ImageUtil.resizeImage(path2, 0.0);

            params.put("compensationPic", new File(path2_));
            params.put("licensePic", new File(path_));
            List<String> pp = new ArrayList<String>();
            pp.add(path_);
            pp.add(path2_);
            extraParams.put(multiPathKey, pp);
        } catch (Exception e) {
            CircleResponse response = new CircleResponse();
            BaseModelJson imageJson = new BaseModelJson();
            imageJson.setResultCode(-100);
            response.setExtraParams(extraParams);
            response.setResponseJson(imageJson);
            if (circleCallback != null) {
                circleCallback.onResponse(response);
            }
            return;
        }

        new CircleHttpRequest(LoginInfo.getInstance().getUserid() + "/guard/uploadCompensation.json").requestByPost(params,
                new UploadResponseHandler(this, circleCallback, extraParams));
    }

    /**
     * With a non-empty single path, only that file is deleted; otherwise every listed path is
     * deleted, and a map with neither key deletes nothing.
     */
    void deleteUploadedFiles(Map<String, Object> extraParams) {
        if (extraParams.containsKey(singlePathKey) && !TextUtils.isEmpty((String)extraParams.get(singlePathKey))) {
            deleteFile((String)extraParams.get(singlePathKey));
        } else if (extraParams.containsKey(multiPathKey)) {
            // The cast matches the ArrayList that uploadCompensation stores.
            ArrayList<String> pp = (ArrayList<String>)extraParams.get(multiPathKey);
            if (pp != null && pp.size() > 0) {
                for (String path : pp) {
                    deleteFile(path);
                }
            }
        }
    }

    /**
     * Missing files are skipped, and exceptions are caught here, so a failed deletion never
     * reaches the caller.
     */
    private void deleteFile(String path) {
        try {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
        }
    }

}
