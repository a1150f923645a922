/*
 * Checks the feedback screen: a filled form is posted and the screen closes with a toast, empty
 * content sends nothing, and the copy buttons and the link work without the server. What was sent
 * is read from server.feedback, an array holding one JSON object per request.
 */
package com.obbero.ydld.module.manager.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;

import com.google.gson.JsonObject;
import com.obbero.ydld.ScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest extends ScreenTest {

    @Test
    public void submitSendsFeedbackAndCloses() throws InterruptedException {
        // Text is set on the bound fields and the submit view is clicked, so the screen's own
        // validation and sending run.
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        activity.feedbackNameEditText.setText("张三");
        activity.feedbackContactEditText.setText("13700000000");
        activity.feedbackContentEditText.setText("行情刷新慢");
        activity.submitFeedbackTextView.performClick();

        // isFinishing turns true once the screen calls finish after the post succeeds.
        waitFor(activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject sent = server.feedback.get(0).getAsJsonObject();
        assertEquals("张三", sent.get("name").getAsString());
        assertEquals("13700000000", sent.get("phone").getAsString());
        assertEquals("行情刷新慢", sent.get("feedback").getAsString());
        // device is sent with a fixed value although the form has no field for it.
        assertEquals("APP", sent.get("device").getAsString());
    }

    @Test
    public void emptyContentSendsNothingAndEmptyContactSendsStoredPhone() throws InterruptedException {
        // An empty contact field falls back to the phone stored under "phone".
        prefs().edit().putString("phone", "13600000000").commit();
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        activity.submitFeedbackTextView.performClick();
        // The toast appears at once on the click, before any request.
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());

        activity.feedbackContentEditText.setText("无法登录");
        activity.submitFeedbackTextView.performClick();
        waitFor(activity::isFinishing);
        // Only one post reached the server, so the first, empty submit sent nothing.
        assertEquals(1, server.feedback.size());
        assertEquals("13600000000", server.feedback.get(0).getAsJsonObject().get("phone").getAsString());
    }

    @Test
    public void copyButtonsFillTheClipboardAndTheLinkOpensTheGuide() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Each copy click replaces the primary clip, so only the latest text is checked.
        activity.copyWechatTextView.performClick();
        assertEquals("example_wechat", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        activity.copyPhoneTextView.performClick();
        assertEquals("13800000000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        activity.toWelcomeTextView.performClick();
        // getNextStartedActivity returns the intent the link started, without running
        // WelcomeActivity.
        assertEquals(WelcomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
