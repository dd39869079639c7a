/*
 * Subclassing Jackson's TypeReference captures List<String> as a runtime type for JSON reads; the
 * adapter field is only stored.
 */
package com.netease.ntesci.adapter;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

class CacheTypeReference extends TypeReference<List<String>> {

    final DiscoveryAdapter adapter;

    CacheTypeReference(DiscoveryAdapter adapter) {
        this.adapter = adapter;
    }

}
