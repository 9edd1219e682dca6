/*
 * Runs SmsClient against one Ismg gateway on port 7890 that all the tests share, opened once
 * before them and closed after. The tests expect SendMessage to give 1 for text sent to numbers
 * and 0 for no numbers or null text, a delivered SMS to be printed, and sending to work again
 * after the gateway drops the link and after Close.
 */
package com.lanmezo.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ismg.Ismg;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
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
    SmsBean noText = sms("13800000003");
    noText.setSmsContent(null);
    assertEquals(0, client.SendMessage(noText));
  }

  @Test
  public void printsADeliveredSms() throws Exception {
    // Constructed only to open a link, because Ismg.deliver throws when no program is connected.
    new SmsClient();
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    PrintStream stdout = System.out;
    System.setOut(new PrintStream(printed, true, "UTF-8"));
    try {
      gateway.deliver("13800000009 你好");
      // The SMS is printed on the proxy's reader thread, not this one, so this polls up to 50 ×
      // 100 ms for output.
      for (int i = 0; i < 50 && printed.size() == 0; i++) {
        Thread.sleep(100);
      }
    } finally {
      System.setOut(stdout);
    }
    assertTrue(printed.toString("UTF-8").contains("13800000009 你好"));
  }

  @Test
  public void sendsAgainAfterTheLinkEndsAndAfterClose() throws Exception {
    new SmsClient();
    gateway.close();
    for (int i = 0; i < 50 && SmsClient.myProxy != null; i++) {
      Thread.sleep(100);
    }
    // Replaces the shared gateway, so the later tests and @AfterClass use this one.
    gateway = new Ismg(7890);
    assertEquals(1, new SmsClient().SendMessage(sms("13800000001")));
    new SmsClient().Close();
    assertEquals(1, new SmsClient().SendMessage(sms("13800000001")));
  }
}
