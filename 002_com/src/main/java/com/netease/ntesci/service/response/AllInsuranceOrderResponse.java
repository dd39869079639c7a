/*
 * Carries one InsuranceOrderPage on top of BaseResponse's fields; page stays null until setPage
 * runs.
 */
package com.netease.ntesci.service.response;

import com.netease.ntesci.model.InsuranceOrderPage;

public class AllInsuranceOrderResponse extends BaseResponse {

    private InsuranceOrderPage page;

    public InsuranceOrderPage getPage() {
        return page;
    }

    public void setPage(InsuranceOrderPage page) {
        this.page = page;
    }

}
