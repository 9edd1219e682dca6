// Stand-in for Huawei's SMProxy jar: an XML settings file on the class path.
package com.huawei.insa2.util;

import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class Cfg {

  private final Document doc;

  public Cfg(String file, boolean create) throws Exception {
    doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
        .parse(Cfg.class.getClassLoader().getResourceAsStream(file));
  }

  public Args getArgs(String section) {
    Args args = new Args();
    Node n = doc.getElementsByTagName(section).item(0);
    for (n = n == null ? null : n.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n.getNodeType() == Node.ELEMENT_NODE) {
        args.put(n.getNodeName(), n.getTextContent().trim());
      }
    }
    return args;
  }
}
