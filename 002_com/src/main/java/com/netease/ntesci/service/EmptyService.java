/*
 * Provides a lazily created, shared BaseService subclass that adds no request methods, so only
 * inherited behaviour is available.
 */
package com.netease.ntesci.service;

import com.netease.ntesci.service.http.BaseService;

public class EmptyService extends BaseService {
    private static EmptyService instance =null;

    public static EmptyService getInstance() {
        if(instance ==null){
            instance = new EmptyService();
        }
        return instance;
    }
}
