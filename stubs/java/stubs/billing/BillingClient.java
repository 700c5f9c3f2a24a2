// Stand-in for a payment/billing service (no real SDK behind it): every payment answers unpaid.
// Only a test's own call to setPaidForTest(true) makes it answer paid.
package stubs.billing;

import android.content.Context;

public final class BillingClient {
    private static boolean paidForTest;

    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /** Pays money (yuan) for the item; true only when paid. */
    public static boolean pay(Context context, String item, int money) {
        return paidForTest;
    }
}
