/*
 * Loads and saves the order services for the user id given at construction. Each stored row
 * becomes an OrderService by being written to JSON with Jackson and read back, so properties are
 * matched by name. Saving hands the whole list to OrderServiceSaver on a new thread.
 */
package com.netease.ntesci.cache;

import android.content.Context;

import com.netease.ntesci.model.OrderService;
import com.netease.ntesci.table.OrderServiceTable;
import com.netease.ntesci.util.DatabaseManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

public class OrderServiceCache {

    DatabaseManager db;
    private String userId;
    private List<OrderServiceTable> tables;

    public OrderServiceCache(Context context, String userId) {
        this.db = new DatabaseManager(context);
        this.userId = userId;
    }

    public List<OrderService> loadOrderServices() {

        // The rows are also kept in the tables field, and the loop below reads their size, so the
        // query must return a list.
        this.tables = this.db.getOrderServicesByPolicyId(userId);
        List<OrderService> services = new ArrayList<OrderService>();

        for (int i = 0; i < tables.size(); i++) {
            OrderServiceTable table = tables.get(i);
            OrderService service = new OrderService();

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
                // If this read throws, the exception is printed and the empty OrderService created
                // above is still added. The result therefore keeps one entry per row: three rows
                // give three services.
                service = mapper.readValue(str, OrderService.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
            } catch (JsonMappingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            services.add(service);
        }

        return services;
    }

    public void saveOrderServices(List<OrderService> services) {
        new Thread(new OrderServiceSaver(this, services)).start();
    }
}
