package stubserver;

/**
 * Test code only: WeChat Pay's notice that an order was paid, sent to the stand-in server. The
 * WeChat Pay stand-in itself always answers unpaid; tests use this to reach the paid branches.
 */
public final class WechatPayNotice {

    private WechatPayNotice() {
    }

    /** Marks the unpaid order paid through the server's own rule (the photographers are credited). */
    public static void send(StubServer server, String orderNo) {
        synchronized (server.store) {
            server.store.orders.values().stream().filter(o -> o.get("order_no").getAsString().equals(orderNo)
                    && o.get("status").getAsInt() == 0).findFirst().ifPresent(o -> Shop.paid(server.store, o));
            server.store.save();
        }
    }
}
