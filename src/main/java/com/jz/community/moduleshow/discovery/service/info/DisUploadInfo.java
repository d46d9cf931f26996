package com.jz.community.moduleshow.discovery.service.info;

/**
 * A resource that the server stored for an uploaded file; its id goes into the note.
 */
public class DisUploadInfo {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
