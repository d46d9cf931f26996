// Stand-in for Emojiconize (io.github.rockerhieu:emojiconize): the platform draws emoji itself, so the text
// view is left as it is.
package io.github.rockerhieu.emojiconize;

import android.view.View;

public class Emojiconize {

    private Emojiconize() {
    }

    public static Emojiconize view(View view) {
        return new Emojiconize();
    }

    public void go() {
    }
}
