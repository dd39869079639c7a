/*
 * Reply holding one Policy as the detail of an insurance order.
 */
package com.netease.ntesci.service.response;

import com.netease.ntesci.model.Policy;

public class InsuranceOrderDetailResponse extends BaseResponse {
    private Policy policy;

    public Policy getPolicy() { return policy; }
    public void setPolicy(Policy policy) { this.policy = policy; }
}
