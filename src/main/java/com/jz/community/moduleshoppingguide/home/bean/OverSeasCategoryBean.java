package com.jz.community.moduleshoppingguide.home.bean;

/**
 * A second-level category of a channel goods list: the same fields as a channel category.
 */
public class OverSeasCategoryBean extends ChunnelCategoriesBean {
}
