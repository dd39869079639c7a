/*
 * Loads and saves full Policy objects, each built from a policy row plus seven parts kept by their
 * own helpers. Loading runs on the caller's thread. Each PolicyTable row is mapped to a Policy
 * through Jackson, and helpers keyed by that row's policy id then load the applicant, insured,
 * owner, business, compulsory, delivery and service parts. Saving hands the list to PolicySaveTask
 * on a new thread, which reuses this object's context, db and helper fields.
 */
package com.netease.ntesci.cache;

import android.content.Context;

import com.netease.ntesci.model.Policy;
import com.netease.ntesci.table.PolicyTable;
import com.netease.ntesci.util.DatabaseManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.annotate.JsonSerialize;

public class PolicySync {
    DatabaseManager db;

    /**
     * The helper fields are package-private so PolicySaveTask can assign them. Both loading and
     * saving overwrite them for each policy, so afterwards they refer to the last policy handled.
     */
    ApplicantInfoSync applicantSync;
    InsuredInfoCache insuredSync;
    OwnerInfoCache ownerSync;
    BizSync bizSync;
    ForceSync forceSync;
    DeliverInfoSync deliverSync;
    OrderServiceCache serviceSync;

    /**
     * Kept so PolicySaveTask can build its own helpers.
     */
    Context context;

    public PolicySync(Context context) {
        this.context = context;
        this.db = new DatabaseManager(context);
    }

    private List<PolicyTable> policyTables;

    public List<Policy> loadPolicies() {
        policyTables = db.getPolicies();
        List<Policy> policies = new ArrayList<Policy>();

        for (int i = 0; i < policyTables.size(); i++) {
            PolicyTable policyTable = policyTables.get(i);

            Policy policy = new Policy();

            // Null fields are left out and unknown properties are ignored, so PolicyTable columns
            // that Policy lacks do not make readValue fail.
            ObjectMapper mapper = new ObjectMapper();
            mapper.setSerializationInclusion(JsonSerialize.Inclusion.NON_NULL);
            mapper.configure(
                    DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);

            String jsonString = "";
            try {
                jsonString = mapper.writeValueAsString(policyTable);
            } catch (JsonGenerationException e) {
                e.printStackTrace();
            } catch (JsonMappingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // If a JSON step throws, the blank Policy made above is kept, and its parts are still
            // filled in below.
            try {
                policy = mapper.readValue(jsonString, Policy.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
            } catch (JsonMappingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }


            // Each helper builds its own DatabaseManager, so each policy creates seven more here.
            applicantSync = new ApplicantInfoSync(context, policyTable.getPolicyId());
            insuredSync = new InsuredInfoCache(context, policyTable.getPolicyId());
            ownerSync = new OwnerInfoCache(context, policyTable.getPolicyId());
            bizSync = new BizSync(context, policyTable.getPolicyId());
            forceSync = new ForceSync(context, policyTable.getPolicyId());
            deliverSync = new DeliverInfoSync(context, policyTable.getPolicyId());
            serviceSync = new OrderServiceCache(context, policyTable.getPolicyId());

            policy.setApplicantInfo(applicantSync.loadApplicantInfo());
            policy.setInsuredInfo(insuredSync.loadInsuredInfo());
            policy.setOwnerInfo(ownerSync.loadOwnerInfo());
            policy.setBiz(bizSync.loadBiz());
            policy.setForce(forceSync.loadForce());
            policy.setDeliverInfo(deliverSync.loadDeliverInfo());
            policy.setService(serviceSync.loadOrderServices());

            policies.add(policy);
        }

        return policies;
    }

    public void savePolicies(List<Policy> policies) {
        new Thread(new PolicySaveTask(this, policies)).start();
    }
}
