/*
 * Writes one delivery info record on a background thread for DeliverInfoSync.saveDeliverInfo,
 * after clearing the stored delivery rows. Jackson writes the DeliverInfo model to JSON and parses
 * it as a DeliverInfoTable. That row is then saved through the sync object's db.
 */
package com.netease.ntesci.cache;

import com.netease.ntesci.model.DeliverInfo;
import com.netease.ntesci.table.DeliverInfoTable;

import java.io.IOException;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

class DeliverInfoSaveTask implements Runnable {
    final DeliverInfoSync sync;
    final DeliverInfo deliverInfo;

    DeliverInfoSaveTask(DeliverInfoSync sync, DeliverInfo deliverInfo) {
        this.sync = sync;
        this.deliverInfo = deliverInfo;
    }

    @Override
    public void run() {
        // The clear happens before the conversion, not after the conversion succeeds.
        sync.db.clearDeliverInfos();
        // If either JSON step throws, only a stack trace is printed and this empty row is the one
        // saved.
        DeliverInfoTable deliverInfoTable = new DeliverInfoTable();
        ObjectMapper mapper = new ObjectMapper();
        String jsonString = "";
        try {
            jsonString = mapper.writeValueAsString(deliverInfo);
        } catch (JsonGenerationException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            deliverInfoTable = mapper.readValue(jsonString, DeliverInfoTable.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        sync.db.saveDeliverInfo(deliverInfoTable);
    }
}
