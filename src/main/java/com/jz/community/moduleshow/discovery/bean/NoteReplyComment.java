package com.jz.community.moduleshow.discovery.bean;

/**
 * Body of a reply: the comment it belongs to and, for a reply to a reply, that reply's id.
 */
public class NoteReplyComment {

    private String commentId;
    private String replyId;
    private String content;

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
