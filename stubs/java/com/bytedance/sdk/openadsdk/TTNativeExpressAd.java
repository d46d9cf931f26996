// Stand-in for the Pangle ad SDK (com.pangle.cn:ads-sdk-pro): ads are not rebuilt; every request reports no fill.
package com.bytedance.sdk.openadsdk;

/** A loaded express (draw) ad; the stand-in never loads one. */
public interface TTNativeExpressAd {
}
