package com.lanmezo.sms;

import static org.junit.Assert.assertEquals;

import ismg.Ismg;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class SmsClientTest {

  private static Ismg gateway;

  @BeforeClass
  public static void startGateway() throws Exception {
    gateway = new Ismg(7890);
  }

  @AfterClass
  public static void stopGateway() throws Exception {
    gateway.close();
  }

  private static SmsBean sms(String... mobiles) {
    SmsBean sms = new SmsBean();
    sms.setSmsContent("this is a 测试短信");
    sms.setMobileNoList(new ArrayList<String>(Arrays.asList(mobiles)));
    return sms;
  }

  @Test
  public void sendsToTheNumbersAndRefusesNone() {
    SmsClient client = new SmsClient();
    assertEquals(1, client.SendMessage(sms("13800000001", "13800000002")));
    assertEquals(0, client.SendMessage(sms()));
  }
}
