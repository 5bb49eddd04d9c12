package standin;

import java.io.IOException;

/**
 * Starts the two stand-ins (for the cabinet gateway and the message server) on loopback, wired
 * together. Point the app at them through its server setting: SPUtils Url = gateway.getUrl(),
 * Im_Ip = "127.0.0.1", Port = messages.getPort() (what IpSettingActivity stores and SplashActivity
 * applies).
 */
public class StandIns {

    public final Gateway gateway;
    public final MessageServer messages;

    private StandIns(Gateway gateway, MessageServer messages) {
        this.gateway = gateway;
        this.messages = messages;
    }

    /** Both on free ports. */
    public static StandIns start() throws IOException {
        return start(0, 0);
    }

    /** The gateway on httpPort, the message server on messagePort; 0 for a free port. */
    public static StandIns start(int httpPort, int messagePort) throws IOException {
        MessageServer messages = new MessageServer(messagePort);
        Gateway gateway = new Gateway(httpPort);
        gateway.setMessageServer(messages);
        return new StandIns(gateway, messages);
    }

    public void stop() throws IOException {
        gateway.stop();
        messages.stop();
    }

    /** Arguments: [httpPort [messagePort]], free ports when left out. Runs until killed. */
    public static void main(String[] args) throws IOException {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        int messagePort = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        StandIns s = start(httpPort, messagePort);
        System.out.println("gateway " + s.gateway.getUrl());
        System.out.println("message server 127.0.0.1:" + s.messages.getPort());
        System.out.println("demo account " + GatewayState.DEMO_TEL + " / " + GatewayState.DEMO_PASSWORD);
    }
}
