// Stand-in for Huawei's SMProxy jar: one TCP link to the gateway (the stand-in ismg.Ismg).
package com.huawei.smproxy;

import com.huawei.insa2.comm.cmpp.message.CMPPDeliverMessage;
import com.huawei.insa2.comm.cmpp.message.CMPPMessage;
import com.huawei.insa2.util.Args;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class SMProxy {

  private final Socket socket;
  private final ObjectOutputStream out;
  private final BlockingQueue<CMPPMessage> replies = new LinkedBlockingQueue<>();
  private int sequenceId;
  private volatile String connState;

  public SMProxy(Args args) throws IOException {
    // The CMPP standard requires a CMPP_CONNECT login before any submit, but this stub only opens
    // the socket.
    socket = new Socket(args.get("host", "localhost"), Integer.parseInt(args.get("port", "7890")));
    out = new ObjectOutputStream(socket.getOutputStream());
    out.flush();
    ObjectInputStream in = new ObjectInputStream(socket.getInputStream());
    new Thread(() -> read(in)).start();
  }

  private void read(ObjectInputStream in) {
    try {
      while (true) {
        CMPPMessage msg = (CMPPMessage) in.readObject();
        if (msg instanceof CMPPDeliverMessage) {
          onDeliver((CMPPDeliverMessage) msg);
        } else {
          replies.add(msg);
        }
      }
    } catch (Exception e) {
      if (connState == null) {
        close("gateway ended the link");
        OnTerminate();
      }
    }
  }

  public synchronized CMPPMessage send(CMPPMessage msg) throws IOException, InterruptedException {
    if (connState != null) {
      throw new IOException(connState);
    }
    msg.setSequenceId(++sequenceId);
    out.writeObject(msg);
    out.flush();
    CMPPMessage rep;
    do {
      rep = replies.poll(10, TimeUnit.SECONDS);
    } while (rep != null && rep.getSequenceId() != sequenceId);
    if (rep == null) {
      throw new IOException("no answer from the gateway");
    }
    return rep;
  }

  public CMPPMessage onDeliver(CMPPDeliverMessage msg) {
    return null;
  }

  public void OnTerminate() {
  }

  public String getConnState() {
    return connState;
  }

  public void close() {
    close("closed");
  }

  private void close(String state) {
    connState = state;
    try {
      socket.close();
    } catch (IOException e) {
    }
  }
}
