/*
 * Loads and saves the applicant info of one policy, converting between the ApplicationInfoTable
 * row and the ApplicantInfo model with a Jackson JSON round trip. Loading runs on the caller's
 * thread. Saving hands the model to ApplicantInfoSaveTask on a new thread, which uses this
 * object's db field.
 */
package com.netease.ntesci.cache;

import android.content.Context;

import com.netease.ntesci.model.ApplicantInfo;
import com.netease.ntesci.table.ApplicationInfoTable;
import com.netease.ntesci.util.DatabaseManager;

import java.io.IOException;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

public class ApplicantInfoSync {

    /**
     * Package-private so ApplicantInfoSaveTask can reach the same DatabaseManager.
     */
    DatabaseManager db;

    private String policyId;

    public ApplicantInfoSync(Context context, String policyId) {
        this.db = new DatabaseManager(context);
        this.policyId = policyId;
    }

    private ApplicationInfoTable table;

    /**
     * Writes the row fetched for policyId to JSON and parses it as ApplicantInfo. If either step
     * throws, the exception is printed and the blank ApplicantInfo built first is returned.
     */
    public ApplicantInfo loadApplicantInfo() {
        table = db.getApplicationInfoByPolicyId(policyId);

        ApplicantInfo applicantInfo = new ApplicantInfo();

        ObjectMapper mapper = new ObjectMapper();
        String jsonString = "";
        try {
            jsonString = mapper.writeValueAsString(table);
        } catch (JsonGenerationException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            applicantInfo = mapper.readValue(jsonString,
                    ApplicantInfo.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return applicantInfo;
    }

    /**
     * Returns at once and the write happens later, so a load made right after may still see the
     * old row.
     */
    public void saveApplicantInfo(ApplicantInfo applicantInfo) {
        new Thread(new ApplicantInfoSaveTask(this, applicantInfo)).start();
    }
}
