// Stand-in for the UnionPay control's UPPayAssistEx (com.unionpay, not served by any registry), a
// plain stand-in: the UnionPay payment control isn't here, so startPay only logs the transaction
// and nothing is paid. The callers read no result from it: they ask their server for the order's
// payment status in onResume, which then still reads unpaid.
package com.unionpay;

import android.content.Context;
import android.util.Log;

public class UPPayAssistEx {

    private UPPayAssistEx() {
    }

    public static void startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        Log.d("UPPayAssistEx", "no UnionPay control here, transaction not paid: tn " + tn + " mode " + mode);
    }
}
