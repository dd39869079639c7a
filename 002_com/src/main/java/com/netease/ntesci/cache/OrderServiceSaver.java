/*
 * Runs on a background thread to replace the stored order services. It clears the old rows,
 * converts each model in the list to an OrderServiceTable through a Jackson JSON round trip that
 * matches properties by name, and saves the converted list in one call.
 */
package com.netease.ntesci.cache;

import com.netease.ntesci.model.OrderService;
import com.netease.ntesci.table.OrderServiceTable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

class OrderServiceSaver implements Runnable {
    final OrderServiceCache cache;
    final List services;

    OrderServiceSaver(OrderServiceCache cache, List services) {
        this.cache = cache;
        this.services = services;
    }

    public void run() {
        // Clear the stored records before saving.
        cache.db.clearOrderServices();

        List<OrderServiceTable> tables = new ArrayList<OrderServiceTable>();
        // A null list is treated as empty: the old rows are still cleared and an empty list is
        // saved.
        if (services != null) {
            for (int i = 0; i < services.size(); i++) {
                // The list is raw, so each element is cast. An element of another type throws
                // ClassCastException and ends the thread after the clear but before the save.
                OrderService service = (OrderService) services.get(i);
                OrderServiceTable table = new OrderServiceTable();

                ObjectMapper mapper = new ObjectMapper();
                String str = "";

                try {
                    str = mapper.writeValueAsString(service);
                } catch (JsonGenerationException e) {
                    e.printStackTrace();
                } catch (JsonMappingException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    // On a failed read the empty table created above is added, so the saved list
                    // has the same length as the input.
                    table = mapper.readValue(str, OrderServiceTable.class);
                } catch (JsonParseException e) {
                    e.printStackTrace();
                } catch (JsonMappingException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                tables.add(table);
            }
        }
        cache.db.saveOrderServices(tables);
    }
}
