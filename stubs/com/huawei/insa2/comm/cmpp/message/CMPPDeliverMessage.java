// Stand-in for Huawei's SMProxy jar: CMPP_DELIVER.
package com.huawei.insa2.comm.cmpp.message;

public class CMPPDeliverMessage extends CMPPMessage {

  private final String srcTerminalId;
  private final int registeredDeliver;
  private final int msgFmt;
  private final byte[] msgContent;

  public CMPPDeliverMessage(String srcTerminalId, int registeredDeliver, int msgFmt, byte[] msgContent) {
    this.srcTerminalId = srcTerminalId;
    this.registeredDeliver = registeredDeliver;
    this.msgFmt = msgFmt;
    this.msgContent = msgContent;
  }

  public String getSrcterminalId() {
    return srcTerminalId;
  }

  public int getRegisteredDeliver() {
    return registeredDeliver;
  }

  public int getMsgFmt() {
    return msgFmt;
  }

  public byte[] getMsgContent() {
    return msgContent;
  }
}
