/*
 * Generic response wrapper whose payload of type T sits in _embedded. The type argument chosen by
 * the caller fixes the payload type.
 */
package com.jz.community.basecomm.bean.baseCommInfo;

import com.jz.community.basecomm.bean.BaseResponseInfo;

public class BaseEmbedded<T> extends BaseResponseInfo {

    private T _embedded;

    public T get_embedded() {
        return _embedded;
    }

    public void set_embedded(T _embedded) {
        this._embedded = _embedded;
    }
}
