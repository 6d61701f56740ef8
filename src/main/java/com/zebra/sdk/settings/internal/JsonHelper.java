/*
 * Lets Jackson parse the bytes into a tree. A parse failure, reported as IOException, gives false,
 * and so does any value that is not an object, such as an array or a number.
 */
package com.zebra.sdk.settings.internal;

import com.zebra.sdk.util.internal.JacksonObjectMapper;

import java.io.IOException;

public class JsonHelper {
    /**
     * True when the bytes start with a whole JSON object. What follows it is not read, so a query
     * such as {}{"a":1} counts as JSON.
     */
    public static boolean isJson(byte[] data) {
        try {
            return JacksonObjectMapper.getObjectMapper().readTree(data).isObject();
        } catch (IOException e) {
            return false;
        }
    }
}
