/*
 * Reply listing insurance orders as a List of Policy under the singular name policy.
 */
package com.netease.ntesci.service.response;

import com.netease.ntesci.model.Policy;
import java.util.List;

public class MyInsuranceOrderResponse extends BaseResponse {
    private List<Policy> policy;

    public List<Policy> getPolicy() { return policy; }
    public void setPolicy(List<Policy> policy) { this.policy = policy; }
}
