/*
 * Decides whether a reply is complete by passing the raw bytes read so far to JsonHelper.isJson.
 */
package com.zebra.sdk.settings.internal;

import com.zebra.sdk.comm.ResponseValidator;

/**
 * A JSON reply is complete once a whole JSON object has arrived.
 */
public class JsonResponseValidator implements ResponseValidator {
    @Override
    public boolean isResponseComplete(byte[] data) {
        return JsonHelper.isJson(data);
    }
}
