// Stand-in for Huawei's SMProxy jar: the settings of one section.
package com.huawei.insa2.util;

import java.util.HashMap;

public class Args extends HashMap<String, String> {

  public String get(String key, String def) {
    return getOrDefault(key, def);
  }
}
