// Stand-in for the GDT ad SDK (com.qq.e.union:union): ads are not rebuilt; every request reports no fill.
package com.qq.e.comm.util;

public class AdError {

    /** GDT's error code for a request that got no ad. */
    public static final int NO_FILL = 5004;

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
