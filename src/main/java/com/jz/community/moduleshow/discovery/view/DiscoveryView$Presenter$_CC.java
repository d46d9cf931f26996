/*
 * Static helper that casts an Object to DiscoveryView.View and passes it to the given presenter's
 * setPresenter.
 */
package com.jz.community.moduleshow.discovery.view;

public final class DiscoveryView$Presenter$_CC
{
  public static void $default$setPresenter(DiscoveryView.Presenter presenter, Object view)
  {
    presenter.setPresenter((DiscoveryView.View) view);
  }
}
