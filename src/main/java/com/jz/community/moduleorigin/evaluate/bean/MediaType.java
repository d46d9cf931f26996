/*
 * Names the two kinds of review media, image and video, as plain enum constants.
 */
package com.jz.community.moduleorigin.evaluate.bean;

public enum MediaType {
    IMAGE,
    VIDEO
}
