// Stand-in for Huawei's SMProxy jar: a CMPP message, sent between the stand-ins by Java serialization.
package com.huawei.insa2.comm.cmpp.message;

import java.io.Serializable;

public abstract class CMPPMessage implements Serializable {

  private int sequenceId;

  public int getSequenceId() {
    return sequenceId;
  }

  public void setSequenceId(int sequenceId) {
    this.sequenceId = sequenceId;
  }
}
