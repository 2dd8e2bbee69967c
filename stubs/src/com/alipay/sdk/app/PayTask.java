// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (billing; neither the Alipay app nor its web checkout
// exists here). payV2 answers "user cancelled" (resultStatus 6001) and pays nothing. Only a test's own call to
// setNextAnswer changes the next answer, once; nothing else (no setting, start or other class) does.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static Map<String, String> nextAnswer;

    public PayTask(Activity activity) {
    }

    /** Returns {resultStatus, result, memo}: the answer a test set for this call, else cancelled (6001). */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        // Unlike the Alipay SDK, whose payV2 runs the Alipay app or web checkout and blocks until
        // the payer finishes, this returns at once without showing anything.
        synchronized (PayTask.class) {
            Map<String, String> answer = nextAnswer;
            nextAnswer = null;
            if (answer != null) return answer;
        }
        Map<String, String> cancelled = new HashMap<>();
        cancelled.put("resultStatus", "6001");
        cancelled.put("result", "");
        cancelled.put("memo", "用户取消");
        return cancelled;
    }

    /** For tests only: the answer of the next payV2 call. */
    public static void setNextAnswer(String resultStatus, String result, String memo) {
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", resultStatus);
        answer.put("result", result);
        answer.put("memo", memo);
        synchronized (PayTask.class) {
            nextAnswer = answer;
        }
    }
}
