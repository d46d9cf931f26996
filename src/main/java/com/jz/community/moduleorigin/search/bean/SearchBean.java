package com.jz.community.moduleorigin.search.bean;

import com.jz.community.moduleorigin.home.bean.OriginHomeData;

/**
 * One page of goods found by a search: the same HAL page as the home goods.
 */
public class SearchBean extends OriginHomeData {
}
