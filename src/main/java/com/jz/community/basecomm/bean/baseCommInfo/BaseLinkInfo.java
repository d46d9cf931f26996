/*
 * Response bean whose _links field is itself a BaseLinkInfo, so one class models both levels. The
 * nested self entry is reached as get_links().getSelf().
 */
package com.jz.community.basecomm.bean.baseCommInfo;

import com.jz.community.basecomm.bean.BaseResponseInfo;

public class BaseLinkInfo extends BaseResponseInfo {

    private BaseLinkInfo _links;
    private SelfInfo self;

    public BaseLinkInfo get_links() {
        return _links;
    }

    public void set_links(BaseLinkInfo _links) {
        this._links = _links;
    }

    public SelfInfo getSelf() {
        return self;
    }

    public void setSelf(SelfInfo self) {
        this.self = self;
    }
}
