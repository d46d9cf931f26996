/*
 * Forwards a setPresenter call that takes an Object by casting the argument to StartUpView.View,
 * so an argument that is not a View throws ClassCastException.
 */
package cn.talrator.communityPeople.startup.ui;

public final class StartUpView$Presenter$_CC {
  public static void $default$setPresenter(StartUpView.Presenter $this, Object view) {
    $this.setPresenter((StartUpView.View) view);
  }
}
