// Stand-in for the host's plug-in framework: the service is its own outer service.
package com.tencent.mobileqq.pluginsdk;

import android.app.Service;

public abstract class PluginService extends Service {
  protected Service mOutService = this;
}
