package com.jz.community.basecomm.base;

/**
 * 带视频播放的页面基类
 */
public class VideoSupportActivity extends SupportActivity {
}
