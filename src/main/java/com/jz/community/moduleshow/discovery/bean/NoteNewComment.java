/*
 * Holds the values for a new comment: the note's id, the id of the user who wrote that note and
 * the comment text. Each is null until its setter is called.
 */
package com.jz.community.moduleshow.discovery.bean;

/**
 * Body of a new comment on a note.
 */
public class NoteNewComment {

    private String noteId;
    /**
     * The note author's id, kept separately from noteId.
     */
    private String noteUserId;
    private String content;

    public String getNoteId() {
        return noteId;
    }

    public void setNoteId(String noteId) {
        this.noteId = noteId;
    }

    public String getNoteUserId() {
        return noteUserId;
    }

    public void setNoteUserId(String noteUserId) {
        this.noteUserId = noteUserId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
