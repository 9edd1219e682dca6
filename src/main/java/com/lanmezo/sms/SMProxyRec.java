package com.lanmezo.sms;

import com.huawei.insa2.comm.cmpp.message.CMPPDeliverMessage;
import com.huawei.insa2.comm.cmpp.message.CMPPMessage;
import com.huawei.insa2.util.Args;
import com.huawei.smproxy.SMProxy;

/**
 * The gateway link: hands delivered messages and the link's end to the SmsClient.
 */
public class SMProxyRec extends SMProxy {

  private SmsClient client;

  public SMProxyRec(SmsClient client, Args args) throws Exception {
    super(args);
    this.client = client;
  }

  public CMPPMessage onDeliver(CMPPDeliverMessage msg) {
    client.ProcessRecvDeliverMsg(msg);
    return super.onDeliver(msg);
  }

  public void OnTerminate() {
    client.Terminate();
  }
}
