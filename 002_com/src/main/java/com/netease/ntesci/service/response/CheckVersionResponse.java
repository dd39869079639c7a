/*
 * Carries three strings for a client update check: a version label, a download location and
 * display text. No parsing or version comparison happens in this class.
 */
package com.netease.ntesci.service.response;

public class CheckVersionResponse extends BaseResponse {

    /**
     * Kept as text, so comparing it with the running version requires the caller to parse it.
     */
    private String clientDownloadFileNewVersion;

    private String clientDownloadFileUrl;

    private String clientDownloadFileText;


    public String getClientDownloadFileNewVersion() {
        return clientDownloadFileNewVersion;
    }

    public void setClientDownloadFileNewVersion(String clientDownloadFileNewVersion) {
        this.clientDownloadFileNewVersion = clientDownloadFileNewVersion;
    }

    public String getClientDownloadFileUrl() {
        return clientDownloadFileUrl;
    }

    public void setClientDownloadFileUrl(String clientDownloadFileUrl) {
        this.clientDownloadFileUrl = clientDownloadFileUrl;
    }

    public String getClientDownloadFileText() {
        return clientDownloadFileText;
    }

    public void setClientDownloadFileText(String clientDownloadFileText) {
        this.clientDownloadFileText = clientDownloadFileText;
    }

}
