/*
 * Holds one GasCardInfo under page, null until setPage is called.
 */
package com.netease.ntesci.service.response;

import com.netease.ntesci.model.GasCardInfo;

public class GasCardRecordResponse extends BaseResponse {

    private GasCardInfo page;

    public GasCardInfo getPage() {
        return page;
    }

    public void setPage(GasCardInfo page) {
        this.page = page;
    }
}
