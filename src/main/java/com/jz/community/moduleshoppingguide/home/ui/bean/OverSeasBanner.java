package com.jz.community.moduleshoppingguide.home.ui.bean;

/**
 * Banners on top of the imported goods and healthy kitchen pages: the same answer as the home page's middle banners.
 */
public class OverSeasBanner extends HomeCenterBanner {
}
