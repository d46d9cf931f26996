// Stand-in for Umeng Share (com.umeng.umsdk:share-core): sharing is a service that can't be had here; the platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE
}
