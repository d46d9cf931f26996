package com.jz.community.moduleorigin.home.bean;

/**
 * One page of home goods (HAL layout): the same fields as a page of a front category.
 */
public class OriginHomeData extends OriginCategoriesContent {
}
