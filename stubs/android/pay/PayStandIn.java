// Stand-in for WeChat Pay and Alipay (billing services, not rebuilt here): every payment answers unpaid.
package pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** Payment marks "wxpay" / "alipay"; answers unpaid unless a test's own call switched it. */
public final class PayStandIn {
    public interface Callback {
        void onPayResult(String payType, boolean paid);
    }

    private static boolean answerPaid;
    private static String lastPayType;
    private static String lastOrderInfo;

    private PayStandIn() {
    }

    /**
     * Pays the server's order text with the given payment mark ("wxpay" or "alipay") from the given screen; the
     * answer comes later on the main looper.
     */
    public static void pay(Activity activity, final String payType, String orderInfo, final Callback callback) {
        // The activity is unused, so no payment screen opens; WeChat Pay and Alipay show their own
        // screen to confirm a payment.
        lastPayType = payType;
        lastOrderInfo = orderInfo;
        final boolean paid = answerPaid;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onPayResult(payType, paid);
            }
        });
    }

    /** For tests only: later payments answer paid (true) or unpaid (false, the default). */
    public static void setAnswerPaidForTests(boolean paid) {
        answerPaid = paid;
    }

    /** The payment mark of the last payment asked for, or null. */
    public static String getLastPayType() {
        return lastPayType;
    }

    /** The order text of the last payment asked for, or null. */
    public static String getLastOrderInfo() {
        return lastOrderInfo;
    }
}
