/*
 * Holds one Jackson ObjectMapper for the whole process, created when the class loads and returned
 * by every getObjectMapper call.
 */
package com.zebra.sdk.util.internal;

import com.fasterxml.jackson.databind.ObjectMapper;

public class JacksonObjectMapper {
    // ObjectMapper is thread-safe once configured, so one instance is shared.
    private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();

    public static ObjectMapper getObjectMapper() {
        return OBJECT_MAPPER;
    }
}
