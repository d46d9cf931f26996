// Stand-in for EasingInterpolator (com.daasuu:EasingInterpolator), which ShineButton uses: the easing curves.
package com.daasuu.ei;

public enum Ease {
    QUART_OUT;

    /** The eased value at time t (0..1). */
    float apply(float t) {
        float u = 1f - t;
        return 1f - u * u * u * u;
    }
}
