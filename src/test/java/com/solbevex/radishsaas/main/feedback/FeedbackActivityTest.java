/*
 * Opens the feedback screen through ActivityController.startFeedBack for the bound MEMBER. An
 * empty text must be refused with a toast, and a typed text must be accepted with a thank-you
 * toast and the screen finishing.
 */
package com.solbevex.radishsaas.main.feedback;

import com.solbevex.radishsaas.AppHost;
import com.solbevex.radishsaas.R;
import com.solbevex.radishsaas.config.ActivityController;
import com.solbevex.radishsaas.main.AccountScreens;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class FeedbackActivityTest extends AccountScreens {

    /** Feedback on a trip: an empty text is refused; the text is sent, thanked for, and the screen closes. */
    @Test
    public void sendsFeedback() {
        AppHost.bindPhone(app, MEMBER);
        ActivityController.startFeedBack(host, "2", "NC1001", 2L);
        FeedbackActivity screen = next(host, FeedbackActivity.class);
        tap(screen, R.id.submitBt);
        waitToast("请输入反馈内容");
        type(screen, R.id.infoEt, "车铃不响");
        tap(screen, R.id.submitBt);
        waitToast("提交成功，感谢您的反馈");
        // The finish is checked right after the thank-you toast, so both come from the same
        // answer.
        assertTrue(screen.isFinishing());
    }
}
