/*
 * Rejects any click within one second of the last accepted click, keeping one shared timestamp for
 * all callers under a class-wide lock.
 */
package durban.util;

/**
 * 防重复点击
 */
public class ClickUtils {
    private static final long MIN_CLICK_INTERVAL = 1000;
    private static long lastClickTime;

    /**
     * 距上一次被接受的点击不足 1 秒时返回 true（这次点击应忽略）；否则记下这次点击并返回 false
     */
    public static synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
        // The timestamp starts at 0, so the first call passes; a click at 1500 ms after one
        // accepted at 1000 ms is rejected and leaves the timestamp at 1000.
        if (time - lastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
