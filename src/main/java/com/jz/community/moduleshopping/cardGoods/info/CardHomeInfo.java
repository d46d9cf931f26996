/*
 * Holds the card home response: _embedded.content lists categories (ContentBean with id and name),
 * and each category lists CardGoodsInfo entries with id, images, stock and loadMoreRes. The
 * classes only get and set fields, so callers walk _embedded.content and then each category's
 * goods, checking each for null.
 */
package com.jz.community.moduleshopping.cardGoods.info;

import java.util.List;

/**
 * Card home: the card categories, each with its goods (_embedded.content).
 */
public class CardHomeInfo {
    private EmbeddedBeanXX _embedded;

    public EmbeddedBeanXX get_embedded() {
        return _embedded;
    }

    public void set_embedded(EmbeddedBeanXX _embedded) {
        this._embedded = _embedded;
    }

    /**
     * Shares its name with EmbeddedBeanXX in CardBrandInfo and CardCategoryInfo but is a separate
     * type.
     */
    public static class EmbeddedBeanXX {
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        /**
         * One card category; goods may be null.
         */
        public static class ContentBean {
            private String id;
            private String name;
            /**
             * getGoods returns this same list reference, so adding to it changes the category in
             * place.
             */
            private List<CardGoodsInfo> goods;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<CardGoodsInfo> getGoods() {
                return goods;
            }

            public void setGoods(List<CardGoodsInfo> goods) {
                this.goods = goods;
            }

            /**
             * One card goods; loadMoreRes is set only on the local "more" entry.
             */
            public static class CardGoodsInfo {
                private String id;
                /**
                 * images is a single String, not a list; nothing here splits it.
                 */
                private String images;
                private int stock;
                /**
                 * Both ints read 0 when never set, so an entry with no loadMoreRes has 0 there,
                 * and a missing stock also reads 0.
                 */
                private int loadMoreRes;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getImages() {
                    return images;
                }

                public void setImages(String images) {
                    this.images = images;
                }

                public int getStock() {
                    return stock;
                }

                public void setStock(int stock) {
                    this.stock = stock;
                }

                public int getLoadMoreRes() {
                    return loadMoreRes;
                }

                public void setLoadMoreRes(int loadMoreRes) {
                    this.loadMoreRes = loadMoreRes;
                }
            }
        }
    }
}
