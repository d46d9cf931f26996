/*
 * Static helper that casts an Object to RegisterView.View and forwards it to the presenter's
 * setPresenter.
 */
package com.jz.community.moduleauthorization.register.ui;

public final class RegisterView$Presenter$_CC {
    public static void $default$setPresenter(RegisterView.Presenter $this, Object lifeCycleView) {
        $this.setPresenter((RegisterView.View) lifeCycleView);
    }
}
