/*
 * Loads and saves the compulsory insurance data of one policy, converting the ForceTable row into
 * a Force model and back through a Jackson JSON round trip. Loading runs on the caller's thread.
 * Saving goes to ForceSaveTask on a new thread, which reaches the database through the db field.
 */
package com.netease.ntesci.cache;

import android.content.Context;

import com.netease.ntesci.model.Force;
import com.netease.ntesci.table.ForceTable;
import com.netease.ntesci.util.DatabaseManager;

import java.io.IOException;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

/**
 *
 * 交强险逻辑
 */
public class ForceSync {

    /**
     * Package-private so ForceSaveTask can use it.
     */
    DatabaseManager db;

    private String policyId;

    public ForceSync(Context context, String policyId) {
        this.db = new DatabaseManager(context);
        this.policyId = policyId;
    }

    private ForceTable table;

    /**
     * Reads the row for policyId and maps it to Force. If a JSON step throws, the error is printed
     * and the blank Force built first is returned.
     */
    public Force loadForce() {
        table = db.getForceInfoByPolicyId(policyId);
        Force force = new Force();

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
            force = mapper.readValue(jsonString, Force.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return force;
    }

    public void saveForce(Force force) {
        new Thread(new ForceSaveTask(this, force)).start();
    }
}
