// Stand-in for LoadSir 1.3.x (com.kingja.loadsir.core), which no registry serves: lets a screen adjust the
// view of one callback (text, image, buttons).
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

public interface Transport {
    void order(Context context, View view);
}
