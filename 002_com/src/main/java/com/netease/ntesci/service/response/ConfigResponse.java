/*
 * Holds client configuration: two URL strings, a DiscoveryConfig object and a list of
 * MainActivityConfig entries. The field names keep an app_ prefix with an underscore, and the
 * accessors repeat it, as in getApp_helpUrl, so renaming a field means renaming its getter and
 * setter to keep the bean property names in step.
 */
package com.netease.ntesci.service.response;

import com.netease.ntesci.model.DiscoveryConfig;
import com.netease.ntesci.model.MainActivityConfig;

import java.util.List;

public class ConfigResponse extends BaseResponse {

    private String app_addAwardUrl;
    private DiscoveryConfig app_discovery;
    /**
     * The list is held by reference and is null when never set, so callers cannot assume an empty
     * list.
     */
    private List<MainActivityConfig> app_mainActivity;
    private String app_helpUrl;

    public String getApp_addAwardUrl() {
        return app_addAwardUrl;
    }

    public void setApp_addAwardUrl(String app_addAwardUrl) {
        this.app_addAwardUrl = app_addAwardUrl;
    }

    public DiscoveryConfig getApp_discovery() {
        return app_discovery;
    }

    public void setApp_discovery(DiscoveryConfig app_discovery) {
        this.app_discovery = app_discovery;
    }

    public List<MainActivityConfig> getApp_mainActivity() {
        return app_mainActivity;
    }

    public void setApp_mainActivity(List<MainActivityConfig> app_mainActivity) {
        this.app_mainActivity = app_mainActivity;
    }

    public String getApp_helpUrl() {
        return app_helpUrl;
    }

    public void setApp_helpUrl(String app_helpUrl) {
        this.app_helpUrl = app_helpUrl;
    }

}
