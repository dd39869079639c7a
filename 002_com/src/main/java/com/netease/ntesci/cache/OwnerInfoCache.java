/*
 * Loads and saves a single owner-info record for the user id given at construction. Loading copies
 * the database row into an OwnerInfo through a Jackson round trip via a JSON string, matching
 * properties by name. Saving passes the model to OwnerInfoSaver on a new thread and returns at
 * once.
 */
package com.netease.ntesci.cache;

import android.content.Context;

import com.netease.ntesci.model.OwnerInfo;
import com.netease.ntesci.table.OwnerInfoTable;
import com.netease.ntesci.util.DatabaseManager;

import java.io.IOException;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

public class OwnerInfoCache {

    DatabaseManager db;
    private String userId;
    private OwnerInfoTable table;

    public OwnerInfoCache(Context context, String userId) {
        this.db = new DatabaseManager(context);
        this.userId = userId;
    }

    public OwnerInfo loadOwnerInfo() {

        this.table = this.db.getOwnerInfoByPolicyId(userId);
        OwnerInfo info = new OwnerInfo();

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
            // If this read throws, the exception is printed and the default OwnerInfo created
            // above is returned instead of an error.
            info = mapper.readValue(str, OwnerInfo.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return info;
    }

    public void saveOwnerInfo(OwnerInfo info) {
        // A load right after this call can run before the saver has cleared and rewritten the row.
        new Thread(new OwnerInfoSaver(this, info)).start();
    }
}
