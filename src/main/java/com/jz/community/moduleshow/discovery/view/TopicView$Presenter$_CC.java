/*
 * Static helper that casts an Object to TopicView.View and passes it to the given presenter's
 * setPresenter.
 */
package com.jz.community.moduleshow.discovery.view;

public final class TopicView$Presenter$_CC
{
  public static void $default$setPresenter(TopicView.Presenter presenter, Object view)
  {
    presenter.setPresenter((TopicView.View) view);
  }
}
