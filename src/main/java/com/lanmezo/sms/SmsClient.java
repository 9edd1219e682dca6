/*
 * Sends SMS messages through a CMPP proxy whose settings come from smproxy.xml. The constructor
 * fills the static connection arguments, the shared SMProxyRec and the submit defaults, but only
 * those still unset, so all instances share one proxy and one set of message fields. SendMessage
 * fills the per-message statics, builds a CMPPSubmitMessage and reports whether the gateway
 * accepted it. ProcessRecvDeliverMsg prints incoming deliver messages. Terminate and Close release
 * the shared proxy so that a later constructor can build a new one.
 */
package com.lanmezo.sms;

import com.huawei.insa2.comm.cmpp.message.CMPPDeliverMessage;
import com.huawei.insa2.comm.cmpp.message.CMPPMessage;
import com.huawei.insa2.comm.cmpp.message.CMPPSubmitMessage;
import com.huawei.insa2.comm.cmpp.message.CMPPSubmitRepMessage;
import com.huawei.insa2.util.Args;
import com.huawei.insa2.util.Cfg;

import java.util.ArrayList;
import java.util.Date;

public class SmsClient {

  private static int pk_Total = 1;                //信息总数(由该批号码数决定)
  private static int pk_Number = 1;              //该信息的序号
  private static int registered_Delivery = 1;    //是否要求回执(0：不需要回执,1：需要回执)
  private static int msg_Level = 1;              //信息级别，数字越大级别越高
  /**
   * Stays null until the constructor loads it from the CMPPSubmitMessage section, as do msg_Src,
   * src_Id and src_Terminal_Id.
   */
  private static String service_Id ;        //业务类型(不超过10个字符)
  private static int fee_UserType = 2;           //计费用户类型(0：对目的终端MSISDN计费，1：对源终端MSISDN计费,2:对SP计费,3：表示本字段无效)
  private static String fee_Terminal_Id = "";    //若本字段无效则内容为空(length=2**<=21)
  private static int tp_Pid = 0;                 //协议标识(参照gsm协议)
  private static int tp_Udhi = 0;                //TP_udhi,固定为0
  private static int msg_Fmt = 15;               //信息格式:15-GB汉字，8-UCS2编码
  private static String msg_Src ;          //信息内容来源,固定好(不超过6个字符)
  private static String fee_Type = "01";         //资费编码(00-免费,01-按条计(默认),02-包月,03-封顶)
  private static String fee_Code = "000";        //资费代码
  private static Date valid_Time = null;                //存活有效期
  private static Date at_Time = null;
  private static String src_Id ;
  private static String[] dest_Terminal_Id = {""};  //接收短信的MSISDN号码
  private static byte[] msg_Content = null;
  private static String reserve = "";
  private static String src_Terminal_Id;

  private static Args argsconn;
  private static Args argssumbit;
  public static SMProxyRec myProxy = null;

  /**
   * Each step runs only while its field is null, so the configuration is read once per process.
   * Any exception is printed and swallowed, leaving the fields after the failing step null.
   */
  private void ProBaseConf() {
    try {
      if (argsconn == null) {
        argsconn = new Cfg("smproxy.xml", false).getArgs(
            "CMPPConnect");
      }
      if (myProxy == null) {
        // The proxy receives the instance that first creates it. Later SmsClient objects reuse it
        // as long as it is not cleared.
        myProxy = new SMProxyRec(this, argsconn);
      }
      if (argssumbit == null) {
        argssumbit = new Cfg("smproxy.xml", false).
            getArgs("CMPPSubmitMessage");
      }

      if (service_Id == null) {
        // A missing key yields an empty string rather than null, so this value is not reloaded.
        service_Id = argssumbit.get("service_Id", "");
      }
      if (msg_Src == null) {
        msg_Src = argssumbit.get("msg_Src", "");
      }
      if (src_Id == null) {
        src_Id = argssumbit.get("src_Id", "");
      }
      if (src_Terminal_Id == null) {
        src_Terminal_Id = argssumbit.get("src_Terminal_Id", "");
      }

    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public SmsClient() {
      ProBaseConf();
  }

  /**
   * Returns 1 only when the gateway reply result is 0, and 0 otherwise. A content encoding failure
   * returns 0 before anything is sent.
   */
  public int SendMessage(SmsBean sms) {
    int result =0;
    try {
       // GBK bytes match msg_Fmt 15, the GB Chinese format.
       msg_Content = sms.getSmsContent().getBytes("GBK");
    } catch (Exception ex) {
      ex.printStackTrace();
      return result;
    }
    // This call and the copy below sit outside any try, so a null recipient list throws to the
    // caller.
    ArrayList<String> telList = sms.getMobileNoList();
    dest_Terminal_Id = new String[telList.size()];
    for (int i = 0; i < telList.size(); i++) {
        dest_Terminal_Id[i] = telList.get(i).toString();
    }
    // The validity period is 2 × 24 × 60 × 60 × 1000 = 172,800,000 ms, or two days from now. This
    // product still fits in an int.
    valid_Time = new Date(System.currentTimeMillis() + (2 * 24 * 60 * 60 * 1000));
    at_Time = null;
    CMPPSubmitMessage submitMsg = new CMPPSubmitMessage(
        pk_Total,
        pk_Number,
        registered_Delivery,
        msg_Level,
        service_Id,
        fee_UserType,
        fee_Terminal_Id,
        tp_Pid,
        tp_Udhi,
        msg_Fmt,
        msg_Src,
        fee_Type,
        fee_Code,
        valid_Time,
        at_Time,
        src_Terminal_Id,
        dest_Terminal_Id,
        msg_Content,
        reserve);

    try {
        CMPPSubmitRepMessage submitRepMsg = (CMPPSubmitRepMessage)myProxy.send(submitMsg);
        if(submitRepMsg.getResult() == 0)
        {
            System.out.println("发送短信成功msgid:" + submitRepMsg.getMsgId().toString() + "\t SequenceId:" +
                               submitRepMsg.getSequenceId());
            result =1;
           }else{
            System.out.println("发送错误，错误代码：" + submitRepMsg.getResult());
        }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    return result;
  }

  public void ProcessRecvDeliverMsg(CMPPMessage msg) {
    CMPPDeliverMessage deliverMsg = (CMPPDeliverMessage) msg;
    // Only messages with registered delivery 0 are handled, so status reports are ignored.
    if (deliverMsg.getRegisteredDeliver() == 0) {
      //如果是GB编码
      try {
        // UCS2 content (format 8) is skipped. All other formats are decoded as GBK.
        if (deliverMsg.getMsgFmt() != 8) {
          System.out.println("收到短信:" + deliverMsg.getSrcterminalId() + " " + new String(deliverMsg.getMsgContent(), "GBK"));
        }
      }
      catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }
  /**
   * 销毁方法
   * terminate
   */
  public void Terminate() {
    myProxy.close();
    // Clearing the shared field lets the next SmsClient build a new proxy.
    myProxy = null;
  }
  /**
   * 关闭连接
   * close
   */
  public void Close() {
    myProxy.getConnState();
    myProxy.close();
    myProxy = null;
  }

  /**
   * Sends one test message to two numbers and exits without closing the proxy.
   */
  public static void main(String[] args) {
    SmsClient proxy = new SmsClient();
    SmsBean sms = new SmsBean();
    //测试短信内容
    sms.setSmsContent("this is a 测试短信");
    ArrayList<String> mobiles = new ArrayList<String>();
    mobiles.add("13800000001");
    mobiles.add("13800000002");

    sms.setMobileNoList(mobiles);

    proxy.SendMessage(sms);
   }

}
