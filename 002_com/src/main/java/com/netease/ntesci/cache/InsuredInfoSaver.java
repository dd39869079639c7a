/*
 * Runs on a background thread to replace the stored insured info with a single record. It clears
 * the old rows, converts the model to its table type through a Jackson JSON round trip that
 * matches properties by name, and then saves the result.
 */
package com.netease.ntesci.cache;

import com.netease.ntesci.model.InsuredInfo;
import com.netease.ntesci.table.InsuredInfoTable;

import java.io.IOException;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

class InsuredInfoSaver implements Runnable {
    final InsuredInfoCache cache;
    final InsuredInfo info;

    InsuredInfoSaver(InsuredInfoCache cache, InsuredInfo info) {
        this.cache = cache;
        this.info = info;
    }

    public void run() {
        // Clear the stored records before saving.
        cache.db.clearInsuredInfos();

        InsuredInfoTable table = new InsuredInfoTable();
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
            // If this read throws, the exception is printed and the empty InsuredInfoTable created
            // above is saved instead, because the old rows have already been cleared.
            table = mapper.readValue(str, InsuredInfoTable.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        cache.db.saveInsuredInfo(table);
    }
}
