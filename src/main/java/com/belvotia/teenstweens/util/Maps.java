/*
 * Builds mutable HashMaps of one or two entries. The two-entry form starts from the one-entry
 * form.
 */
package com.belvotia.teenstweens.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Small maps for request bodies.
 */
public class Maps {

    public static <K, V> Map<K, V> of(K key, V value) {
        Map<K, V> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /**
     * If key2 equals key1, value2 replaces value1 and the map holds one entry.
     */
    public static <K, V> Map<K, V> of(K key1, V value1, K key2, V value2) {
        Map<K, V> map = of(key1, value1);
        map.put(key2, value2);
        return map;
    }
}
