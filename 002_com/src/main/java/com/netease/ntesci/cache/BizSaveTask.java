/*
 * Replaces the stored business insurance rows with one Biz on a background thread, for
 * BizSync.saveBiz. Jackson writes the model to JSON and reads that JSON back as a BizTable row.
 * The row is then saved through the sync object's db.
 */
package com.netease.ntesci.cache;

import com.netease.ntesci.model.Biz;
import com.netease.ntesci.table.BizTable;

import java.io.IOException;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

class BizSaveTask implements Runnable {
    final BizSync sync;
    final Biz biz;

    BizSaveTask(BizSync sync, Biz biz) {
        this.sync = sync;
        this.biz = biz;
    }

    @Override
    public void run() {
        sync.db.clearBizInfos();
        // This row is saved as it is when the JSON round trip throws, because failures only print
        // a stack trace.
        BizTable bizTable = new BizTable();
        ObjectMapper mapper = new ObjectMapper();
        String jsonString = "";
        try {
            jsonString = mapper.writeValueAsString(biz);
        } catch (JsonGenerationException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            bizTable = mapper.readValue(jsonString, BizTable.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        sync.db.saveBizInfo(bizTable);
    }
}
