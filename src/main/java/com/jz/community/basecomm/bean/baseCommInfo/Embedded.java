/*
 * Generic holder for a T payload in _embedded, like BaseEmbedded but without extending
 * BaseResponseInfo.
 */
package com.jz.community.basecomm.bean.baseCommInfo;

public class Embedded<T> {

    private T _embedded;

    public T get_embedded() {
        return _embedded;
    }

    public void set_embedded(T _embedded) {
        this._embedded = _embedded;
    }
}
