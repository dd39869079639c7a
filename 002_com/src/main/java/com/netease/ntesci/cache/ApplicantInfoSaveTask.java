/*
 * Writes one applicant record to the local database on a background thread, replacing the stored
 * application info rows. It runs for ApplicantInfoSync.saveApplicantInfo and reaches the database
 * through that object's db field. Jackson turns the model into the table row by writing the
 * ApplicantInfo to JSON and reading that JSON back as an ApplicationInfoTable.
 */
package com.netease.ntesci.cache;

import com.netease.ntesci.model.ApplicantInfo;
import com.netease.ntesci.table.ApplicationInfoTable;

import java.io.IOException;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

class ApplicantInfoSaveTask implements Runnable {
    final ApplicantInfoSync sync;
    final ApplicantInfo applicantInfo;

    ApplicantInfoSaveTask(ApplicantInfoSync sync, ApplicantInfo applicantInfo) {
        this.sync = sync;
        this.applicantInfo = applicantInfo;
    }

    @Override
    public void run() {
        // The table is cleared before the conversion runs, not after the conversion succeeds.
        sync.db.clearApplicationInfos();
        // This default row is what gets saved if either JSON step below throws, because each
        // failure only prints a stack trace.
        ApplicationInfoTable applicationInfoTable = new ApplicationInfoTable();
        ObjectMapper mapper = new ObjectMapper();
        String jsonString = "";
        try {
            jsonString = mapper.writeValueAsString(applicantInfo);
        } catch (JsonGenerationException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            applicationInfoTable = mapper.readValue(jsonString, ApplicationInfoTable.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        sync.db.saveApplicationInfo(applicationInfoTable);
    }
}
