/*
 * Gives the shared layout-based widget provider the row-style widget layout resource.
 */
package com.sydelio.beam;

import unnamed.LayoutWidgetProvider;

public final class OtterBeamRowWidgetProvider extends LayoutWidgetProvider {
  public final int layoutId = R.layout.otterbeam_widget_row;

  @Override
  public final int getLayoutId() {
    return this.layoutId;
  }
}
