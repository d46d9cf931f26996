package com.jz.community.moduleshow.discovery.bean;

/**
 * Answer of the discovery background request. No caller reads a field of it.
 */
public class TopicBackgroundBean {
}
