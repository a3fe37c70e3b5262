// Stand-in for the UnionPay control's UPPayAssistEx (com.unionpay, not served by any registry), a
// plain stand-in: the UnionPay payment control isn't here, so startPay only logs the transaction
// and nothing is paid. The callers read no result from it: they ask their server for the order's
// payment status in onResume, and the server asks UnionPay (isPaid), which then still reads unpaid.
// Only a test's own call to setAnswerPaid(true) makes the transactions started afterwards paid.
package com.unionpay;

import android.content.Context;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public class UPPayAssistEx {

    private static boolean answerPaid;
    private static final Set<String> paid = new HashSet<>();

    private UPPayAssistEx() {
    }

    public static synchronized void startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        if (answerPaid) {
            paid.add(tn);
            Log.d("UPPayAssistEx", "test payer: transaction paid: tn " + tn + " mode " + mode);
        } else {
            Log.d("UPPayAssistEx", "no UnionPay control here, transaction not paid: tn " + tn + " mode " + mode);
        }
    }

    /** For tests only: true makes the transactions started from now on paid, false (the default) unpaid. */
    public static synchronized void setAnswerPaid(boolean answer) {
        answerPaid = answer;
    }

    /** What UnionPay tells a merchant's server that asks about transaction tn: whether it was paid. */
    public static synchronized boolean isPaid(String tn) {
        return tn != null && paid.contains(tn);
    }
}
