/*
 * Gives the shared layout-based widget provider the standard widget layout resource.
 */
package com.sydelio.beam;

import unnamed.LayoutWidgetProvider;

public final class OtterBeamWidgetProvider extends LayoutWidgetProvider {
  public final int layoutId = R.layout.otterbeam_widget;

  @Override
  public final int getLayoutId() {
    return this.layoutId;
  }
}
