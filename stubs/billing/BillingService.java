// Stand-in for the billing service that takes the payment for a packet: every purchase is unpaid unless a test set the next one paid.
package billing;

public final class BillingService {

    private static Purchase next;

    public static final class Purchase {

        public final int packetId;
        public final String type;
        public final String result;

        Purchase(int packetId, String type, String result) {
            this.packetId = packetId;
            this.type = type;
            this.result = result;
        }
    }

    /** Called by tests only: the next purchase is paid for the packet, with the payment type and result. */
    public static void setNextPurchasePaid(int packetId, String type, String result) {
        next = new Purchase(packetId, type, result);
    }

    /** The purchase, or null when it is unpaid. */
    public static Purchase purchase() {
        Purchase paid = next;
        next = null;
        return paid;
    }
}
