/*
 * Loads and saves one insured-info record for the user id given at construction. Loading copies
 * the database row into the model by writing it to JSON with Jackson and reading that JSON back as
 * InsuredInfo, so properties are matched by name. Saving hands the model to InsuredInfoSaver on a
 * new thread.
 */
package com.netease.ntesci.cache;

import android.content.Context;

import com.netease.ntesci.model.InsuredInfo;
import com.netease.ntesci.table.InsuredInfoTable;
import com.netease.ntesci.util.DatabaseManager;

import java.io.IOException;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

public class InsuredInfoCache {

    DatabaseManager db;
    private String userId;
    private InsuredInfoTable table;

    public InsuredInfoCache(Context context, String userId) {
        this.db = new DatabaseManager(context);
        this.userId = userId;
    }

    public InsuredInfo loadInsuredInfo() {

        this.table = this.db.getInsuredInfoByPolicyId(userId);
        InsuredInfo info = new InsuredInfo();

        ObjectMapper mapper = new ObjectMapper(); // can reuse, share globally
        String str = "";

        try {
            str = mapper.writeValueAsString(table);
        } catch (JsonGenerationException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            // If this read throws, the exception is only printed and info stays the default
            // instance created above, so callers get an empty object instead of an error.
            info = mapper.readValue(str, InsuredInfo.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return info;
    }

    public void saveInsuredInfo(InsuredInfo info) {
        // Returns at once, so a load issued right after this call may run before the saver thread
        // has written.
        new Thread(new InsuredInfoSaver(this, info)).start();
    }
}
