// Stand-in for Huawei's SMProxy jar: CMPP_SUBMIT_RESP.
package com.huawei.insa2.comm.cmpp.message;

public class CMPPSubmitRepMessage extends CMPPMessage {

  private final Long msgId;
  private final int result;

  public CMPPSubmitRepMessage(int sequenceId, long msgId, int result) {
    setSequenceId(sequenceId);
    this.msgId = msgId;
    this.result = result;
  }

  public Long getMsgId() {
    return msgId;
  }

  public int getResult() {
    return result;
  }
}
