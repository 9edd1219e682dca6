// Stand-in for the operator's SMS gateway (ISMG): answers each submit and prints what it would send;
// each line "NUMBER TEXT" on standard input is delivered to the connected program.
package ismg;

import com.huawei.insa2.comm.cmpp.message.CMPPDeliverMessage;
import com.huawei.insa2.comm.cmpp.message.CMPPMessage;
import com.huawei.insa2.comm.cmpp.message.CMPPSubmitMessage;
import com.huawei.insa2.comm.cmpp.message.CMPPSubmitRepMessage;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;

public class Ismg {

  private final ServerSocket server;
  private volatile Socket socket;
  private ObjectOutputStream out;
  private int sequenceId;
  private long msgId;

  public Ismg(int port) throws IOException {
    server = new ServerSocket(port);
    new Thread(this::serve).start();
  }

  private void serve() {
    while (!server.isClosed()) {
      try (Socket s = server.accept()) {
        synchronized (this) {
          socket = s;
          out = new ObjectOutputStream(s.getOutputStream());
          out.flush();
        }
        ObjectInputStream in = new ObjectInputStream(s.getInputStream());
        while (true) {
          CMPPSubmitMessage m = (CMPPSubmitMessage) in.readObject();
          // The Msg_Id here is a plain counter from 1, whereas CMPP builds it from the submit
          // time, the gateway code and a sequence number.
          send(new CMPPSubmitRepMessage(m.getSequenceId(), ++msgId, check(m)));
        }
      } catch (Exception e) {
        socket = null;
      }
    }
  }

  private int check(CMPPSubmitMessage m) throws IOException {
    int n = m.destTerminalIds.length;
    if (n == 0 || n > 100) {
      return 1;
    }
    if (m.msgContent.length > 140) {
      return 6;
    }
    String text = new String(m.msgContent, m.msgFmt == 8 ? "UTF-16BE" : "GBK");
    System.out.println("to " + String.join(",", m.destTerminalIds) + ": " + text);
    return 0;
  }

  private synchronized void send(CMPPMessage msg) throws IOException {
    out.writeObject(msg);
    out.flush();
  }

  public void deliver(String line) throws IOException {
    if (socket == null) {
      throw new IOException("no program connected");
    }
    String[] p = line.trim().split(" ", 2);
    CMPPDeliverMessage msg = new CMPPDeliverMessage(p[0], 0, 15, (p.length > 1 ? p[1] : "").getBytes("GBK"));
    msg.setSequenceId(++sequenceId);
    // No CMPP_DELIVER_RESP is awaited, though CMPP has the receiver answer each deliver with one.
    send(msg);
  }

  public void close() throws IOException {
    server.close();
    Socket s = socket;
    if (s != null) {
      s.close();
    }
  }

  public static void main(String[] args) throws IOException {
    Ismg ismg = new Ismg(args.length > 0 ? Integer.parseInt(args[0]) : 7890);
    System.out.println("ISMG stand-in on port " + ismg.server.getLocalPort());
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
    for (String line; (line = in.readLine()) != null; ) {
      try {
        ismg.deliver(line);
      } catch (IOException e) {
        System.out.println(e.getMessage());
      }
    }
    ismg.close();
  }
}
