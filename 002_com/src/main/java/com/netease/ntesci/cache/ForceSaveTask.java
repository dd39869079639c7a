/*
 * Replaces the stored compulsory insurance rows with one Force record on a background thread, for
 * ForceSync.saveForce. Jackson writes the model to JSON and reads it back as a ForceTable. The row
 * is saved through the sync object's db after the table is cleared.
 */
package com.netease.ntesci.cache;

import com.netease.ntesci.model.Force;
import com.netease.ntesci.table.ForceTable;

import java.io.IOException;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

class ForceSaveTask implements Runnable {
    final ForceSync sync;
    final Force force;

    ForceSaveTask(ForceSync sync, Force force) {
        this.sync = sync;
        this.force = force;
    }

    @Override
    public void run() {
        sync.db.clearForceInfos();
        // This empty row is saved if either JSON step throws, because failures only print a stack
        // trace.
        ForceTable force2Table = new ForceTable();
        ObjectMapper mapper = new ObjectMapper();
        String jsonString = "";
        try {
            jsonString = mapper.writeValueAsString(force);
        } catch (JsonGenerationException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            force2Table = mapper.readValue(jsonString, ForceTable.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        sync.db.saveForceInfo(force2Table);
    }
}
