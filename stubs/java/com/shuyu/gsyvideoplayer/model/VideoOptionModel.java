// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java): video playing is not rebuilt here; a player option.
package com.shuyu.gsyvideoplayer.model;

public class VideoOptionModel {

    private final int category;
    private final String name;
    private final Object value;

    public VideoOptionModel(int category, String name, String value) {
        this.category = category;
        this.name = name;
        this.value = value;
    }

    public VideoOptionModel(int category, String name, int value) {
        this.category = category;
        this.name = name;
        this.value = value;
    }
}
