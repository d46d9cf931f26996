/*
 * Models one page of circle posts: get_embedded().getContent() is the post list and getPage()
 * keeps only the total page count. Each post carries its author, text, time, images, a post type,
 * the users who liked it and its replies as nested beans. ContentBean implements MultiItemEntity,
 * so a multi-item adapter picks each row layout from getItemType, which returns the type field;
 * this lets one list hold a footer placeholder row next to the posts.
 */
package com.jz.community.moduleshoppingguide.neighbor.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jz.community.basecomm.bean.BaseResponseInfo;
import java.util.ArrayList;
import java.util.List;

/**
 * Paged posts of a neighbour circle with their likes and comments.
 */
public class BlogsListBean extends BaseResponseInfo {

    /**
     * Null until set; readers check it and its content list before iterating.
     */
    private EmbeddedBean _embedded;
    private PageBean page;

    public EmbeddedBean get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedBean _embedded) {
        this._embedded = _embedded;
    }

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public static class EmbeddedBean {

        /**
         * Entries whose type is 0 are placeholders, not posts, so anything counting or reading
         * posts from this list must skip them.
         */
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public static class ContentBean implements MultiItemEntity {

            private String id;
            /**
             * Initialised to 1, so every ContentBean built directly is a post row until setType(0)
             * is called.
             */
            private int type = 1; //1 帖子 0 底部占位
            private String userId;
            private String nickName;
            private String headImg;
            private String content;
            private String addTime;
            /**
             * A post carries both a single image string and a list; they are separate fields and
             * nothing here keeps them in step.
             */
            private String blogImg;
            /**
             * Declared as ArrayList rather than List, so the setter accepts only an ArrayList.
             */
            private ArrayList<String> blogImgs;
            private BlogTypeBean blogType;
            /**
             * Each entry holds only a liker's userId and nickName; a null list and an empty one
             * both leave nothing to show.
             */
            private List<FavoriteBean> favorite;
            /**
             * Each ReplyVosBean holds both parties' ids and nicknames, so a line such as "A reply
             * B: text" can be built from one entry without a lookup.
             */
            private List<ReplyVosBean> replyVos;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getAddTime() {
                return addTime;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }

            public String getBlogImg() {
                return blogImg;
            }

            public void setBlogImg(String blogImg) {
                this.blogImg = blogImg;
            }

            public ArrayList<String> getBlogImgs() {
                return blogImgs;
            }

            public void setBlogImgs(ArrayList<String> blogImgs) {
                this.blogImgs = blogImgs;
            }

            public BlogTypeBean getBlogType() {
                return blogType;
            }

            public void setBlogType(BlogTypeBean blogType) {
                this.blogType = blogType;
            }

            public List<FavoriteBean> getFavorite() {
                return favorite;
            }

            public void setFavorite(List<FavoriteBean> favorite) {
                this.favorite = favorite;
            }

            public List<ReplyVosBean> getReplyVos() {
                return replyVos;
            }

            public void setReplyVos(List<ReplyVosBean> replyVos) {
                this.replyVos = replyVos;
            }

            /**
             * Returns the same value as getType, so the layout chosen for a row follows whatever
             * type holds when the adapter asks.
             */
            @Override
            public int getItemType() {
                return type;
            }

            /**
             * The post's category, with its own id and display name.
             */
            public static class BlogTypeBean {

                private String id;
                private String blogTypeName;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getBlogTypeName() {
                    return blogTypeName;
                }

                public void setBlogTypeName(String blogTypeName) {
                    this.blogTypeName = blogTypeName;
                }
            }

            /**
             * One liker of a post; only the id and nickname are kept.
             */
            public static class FavoriteBean {

                private String userId;
                private String nickName;

                public String getUserId() {
                    return userId;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }

                public String getNickName() {
                    return nickName;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }
            }

            /**
             * One reply; all five fields are plain strings and any may be null if not set.
             */
            public static class ReplyVosBean {

                private String content;
                private String reUserId; //评论人
                private String reNickName;
                private String poUserId; //被回复人
                private String poNickName;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getReUserId() {
                    return reUserId;
                }

                public void setReUserId(String reUserId) {
                    this.reUserId = reUserId;
                }

                public String getReNickName() {
                    return reNickName;
                }

                public void setReNickName(String reNickName) {
                    this.reNickName = reNickName;
                }

                public String getPoUserId() {
                    return poUserId;
                }

                public void setPoUserId(String poUserId) {
                    this.poUserId = poUserId;
                }

                public String getPoNickName() {
                    return poNickName;
                }

                public void setPoNickName(String poNickName) {
                    this.poNickName = poNickName;
                }
            }
        }
    }

    /**
     * Only totalPages is kept from the page block.
     */
    public static class PageBean {

        private int totalPages;

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }
    }
}
