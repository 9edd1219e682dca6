// Stand-in for Huawei's SMProxy jar: CMPP_SUBMIT, keeping only what the gateway stand-in reads.
package com.huawei.insa2.comm.cmpp.message;

import java.util.Date;

public class CMPPSubmitMessage extends CMPPMessage {

  public final int msgFmt;
  public final String[] destTerminalIds;
  public final byte[] msgContent;

  /**
   * Drops all but three arguments, though a CMPP_SUBMIT carries each of them.
   */
  public CMPPSubmitMessage(int pkTotal, int pkNumber, int registeredDelivery, int msgLevel,
      String serviceId, int feeUserType, String feeTerminalId, int tpPid, int tpUdhi, int msgFmt,
      String msgSrc, String feeType, String feeCode, Date validTime, Date atTime,
      String srcTerminalId, String[] destTerminalIds, byte[] msgContent, String reserve) {
    this.msgFmt = msgFmt;
    this.destTerminalIds = destTerminalIds;
    this.msgContent = msgContent;
  }
}
