/*
 * Loads and saves the business insurance data of one policy, mapping the BizTable row to a Biz
 * model and back through a Jackson JSON round trip. Loads run on the caller's thread. Saves are
 * passed to BizSaveTask on a new thread, which reaches the database through the db field.
 */
package com.netease.ntesci.cache;

import android.content.Context;

import com.netease.ntesci.model.Biz;
import com.netease.ntesci.table.BizTable;
import com.netease.ntesci.util.DatabaseManager;

import java.io.IOException;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * 商业险逻辑
 */
public class BizSync {

    DatabaseManager db;

    private String policyId;

    public BizSync(Context context, String policyId) {
        this.db = new DatabaseManager(context);
        this.policyId = policyId;
    }

    private BizTable table;

    /**
     * Fetches the row for policyId, writes it to JSON and reads it as Biz. If a step throws, the
     * error is printed and the blank Biz made first is returned.
     */
    public Biz loadBiz() {
        table = db.getBizInfoByPolicyId(policyId);
        Biz biz = new Biz();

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
            biz = mapper.readValue(jsonString, Biz.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return biz;
    }

    public void saveBiz(Biz biz) {
        new Thread(new BizSaveTask(this, biz)).start();
    }
}
