/*
 * Parses JSON text into a map with the shared Jackson mapper and splits strings on a literal
 * separator.
 */
package com.zebra.sdk.util.internal;

import com.fasterxml.jackson.core.type.TypeReference;

import java.io.IOException;
import java.util.Map;
import java.util.regex.Pattern;

public class StringUtilities {
    public static Map<String, Object> parseJsonObject(String json) throws IOException {
        return JacksonObjectMapper.getObjectMapper().readValue(json, new TypeReference<Map<String, Object>>() {});
    }

    /**
     * Every field is kept, empty ones too, so fields keep their positions.
     */
    public static String[] split(String str, String separator) {
        // Quoting the separator means "a|b||" split on "|" gives a, b and two empty strings.
        return str.split(Pattern.quote(separator), -1);
    }
}
