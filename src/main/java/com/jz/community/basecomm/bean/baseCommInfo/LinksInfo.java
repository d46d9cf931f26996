/*
 * Self-nesting link holder: _links is another LinksInfo, so the self entry is read as
 * get_links().getSelf(), with no base class.
 */
package com.jz.community.basecomm.bean.baseCommInfo;

public class LinksInfo {

    private LinksInfo _links;
    private SelfInfo self;

    public LinksInfo get_links() {
        return _links;
    }

    public void set_links(LinksInfo _links) {
        this._links = _links;
    }

    public SelfInfo getSelf() {
        return self;
    }

    public void setSelf(SelfInfo self) {
        this.self = self;
    }
}
