/*
 * Runs on a background thread to replace the stored owner info with a single record. It clears the
 * old rows, converts the model to an OwnerInfoTable through a Jackson JSON round trip matched by
 * property name, and saves the result.
 */
package com.netease.ntesci.cache;

import com.netease.ntesci.model.OwnerInfo;
import com.netease.ntesci.table.OwnerInfoTable;

import java.io.IOException;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

class OwnerInfoSaver implements Runnable {
    final OwnerInfoCache cache;
    final OwnerInfo info;

    OwnerInfoSaver(OwnerInfoCache cache, OwnerInfo info) {
        this.cache = cache;
        this.info = info;
    }

    public void run() {
        // Clear the stored records before saving.
        cache.db.clearOwnerInfos();

        OwnerInfoTable table = new OwnerInfoTable();
        ObjectMapper mapper = new ObjectMapper();
        String str = "";

        try {
            str = mapper.writeValueAsString(info);
        } catch (JsonGenerationException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            // If this read throws, the exception is printed and the empty OwnerInfoTable created
            // above is saved, because the old rows have already been cleared.
            table = mapper.readValue(str, OwnerInfoTable.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        cache.db.saveOwnerInfo(table);
    }
}
