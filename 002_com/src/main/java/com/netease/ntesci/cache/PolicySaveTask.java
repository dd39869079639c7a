/*
 * Saves a whole list of policies on a background thread, for PolicySync.savePolicies. Each Policy
 * becomes a PolicyTable row through a Jackson JSON round trip that leaves out null fields. Its
 * applicant, insured, owner, business, compulsory, delivery and service parts go to their own
 * savers, each of which starts another thread. The policy rows are written together only after the
 * loop, once every part has been handed off.
 */
package com.netease.ntesci.cache;

import com.netease.ntesci.model.Policy;
import com.netease.ntesci.table.PolicyTable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.annotate.JsonSerialize;

class PolicySaveTask implements Runnable {
    final PolicySync sync;
    final List policies;

    PolicySaveTask(PolicySync sync, List policies) {
        this.sync = sync;
        this.policies = policies;
    }

    @Override
    public void run() {
        // A null list is treated as empty: the table is cleared and an empty list is saved.
        sync.db.clearPolicies();
        List<PolicyTable> policyTables = new ArrayList<PolicyTable>();
        if (null == policies) {
            sync.db.savePolicies(policyTables);
        } else {
            for (int i = 0; i < policies.size(); i++) {
                Policy policy = (Policy) policies.get(i);

                PolicyTable policyTable = new PolicyTable();

                ObjectMapper mapper = new ObjectMapper();
                // Null fields are left out of the JSON, so only the properties set on the Policy
                // are passed to PolicyTable.
                mapper.setSerializationInclusion(JsonSerialize.Inclusion.NON_NULL);

                String jsonString = "";
                try {
                    jsonString = mapper.writeValueAsString(policy);
                } catch (JsonGenerationException e) {
                    e.printStackTrace();
                } catch (JsonMappingException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    policyTable = mapper.readValue(jsonString,
                            PolicyTable.class);
                } catch (JsonParseException e) {
                    e.printStackTrace();
                } catch (JsonMappingException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // The helpers are built with an empty policy id. ApplicantInfoSync, BizSync,
                // ForceSync and DeliverInfoSync save without reading that id. These helpers are
                // stored in the sync's fields and replaced on each pass.
                sync.applicantSync = new ApplicantInfoSync(sync.context, "");
                sync.insuredSync = new InsuredInfoCache(sync.context, "");
                sync.ownerSync = new OwnerInfoCache(sync.context, "");
                sync.bizSync = new BizSync(sync.context, "");
                sync.forceSync = new ForceSync(sync.context, "");
                sync.deliverSync = new DeliverInfoSync(sync.context, "");
                sync.serviceSync = new OrderServiceCache(sync.context, "");

                // Each save returns once its thread has started, so these writes may finish before
                // or after savePolicies below.
                sync.applicantSync.saveApplicantInfo(policy.getApplicantInfo());
                sync.insuredSync.saveInsuredInfo(policy.getInsuredInfo());
                sync.ownerSync.saveOwnerInfo(policy.getOwnerInfo());
                sync.bizSync.saveBiz(policy.getBiz());
                sync.forceSync.saveForce(policy.getForce());
                sync.deliverSync.saveDeliverInfo(policy.getDeliverInfo());
                sync.serviceSync.saveOrderServices(policy.getService());

                // The row is added even when the JSON round trip failed, in which case it is the
                // default PolicyTable built above.
                policyTables.add(policyTable);
            }
            sync.db.savePolicies(policyTables);
        }
    }
}
