/*
 * Loads and saves the delivery info of one policy, mapping between the DeliverInfoTable row and
 * the DeliverInfo model by writing one to JSON and reading it as the other. Loads run on the
 * caller's thread. Saves are passed to DeliverInfoSaveTask on a new thread, which uses the db
 * field.
 */
package com.netease.ntesci.cache;

import android.content.Context;

import com.netease.ntesci.model.DeliverInfo;
import com.netease.ntesci.table.DeliverInfoTable;
import com.netease.ntesci.util.DatabaseManager;

import java.io.IOException;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

public class DeliverInfoSync {
    /**
     * Package-private so DeliverInfoSaveTask can write through it.
     */
    DatabaseManager db;

    private String policyId;

    public DeliverInfoSync(Context context, String policyId) {
        this.db = new DatabaseManager(context);
        this.policyId = policyId;
    }

    private DeliverInfoTable table;

    /**
     * Looks up the row by policyId and converts it. If a JSON step throws, the blank DeliverInfo
     * built first is returned.
     */
    public DeliverInfo loadDeliverInfo() {
        table = db.getDeliverInfoByPolicyId(policyId);
        DeliverInfo deliverInfo = new DeliverInfo();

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
            deliverInfo = mapper.readValue(jsonString,
                    DeliverInfo.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return deliverInfo;
    }

    /**
     * Returns before the row is written.
     */
    public void saveDeliverInfo(DeliverInfo deliverInfo) {
        new Thread(new DeliverInfoSaveTask(this, deliverInfo)).start();
    }
}
