package com.huawei.location.gnss.constant;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * GNSS error code and value mapping class
 *
 */
public class GnssErrorCode {
    /**
     * request success code.
     */
    public static final int SUCCESS = 0;

    /**
     * internal error code, used when an unexpected error occurs within the service.
     */
    public static final int INTERNAL_ERROR = 10000;

    public static final Map<Integer, String> CODE_MAPPING;

    static {
        Map<Integer, String> codeMapping = new HashMap<>();
        codeMapping.put(SUCCESS, "SUCCESS");
        codeMapping.put(INTERNAL_ERROR, "INTERNAL_ERROR");

        // Wrapped so callers can only read the table; any new code must be put into codeMapping
        // before this line.
        CODE_MAPPING = Collections.unmodifiableMap(codeMapping);
    }

    /**
     * get error code name
     *
     * @param errorCode error code of int
     * @return string of error code.
     */
    public static String getErrorCodeMessage(int errorCode) {
        String errorMessage = (String) CODE_MAPPING.get(errorCode);
        // Codes absent from the table, negative ones included, get a readable fallback instead of
        // null, e.g. 42 gives "unknown error code:42".
        if (errorMessage == null) {
            errorMessage = "unknown error code:" + errorCode;
        }
        return errorMessage;
    }

}
