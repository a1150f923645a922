/*
 * Connects FeedbackActivity's eight view fields to the views with matching ids and clears them on
 * unbind. Each lookup through findRequiredViewAsType fails at once when an id is absent or the
 * view has another type, so a layout that drops one of these ids breaks binding in the
 * constructor.
 */
package com.obbero.ydld.module.manager.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbero.ydld.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        // The one-argument form searches the window's decor view, so it must run after the
        // activity's layout is set.
        this(target, target.getWindow().getDecorView());
    }

    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
        this.target = target;

        target.feedbackToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_feedback, "field 'feedbackToolbar'", Toolbar.class);
        target.feedbackNameEditText = Utils.findRequiredViewAsType(source, R.id.edit_feedback_name, "field 'feedbackNameEditText'", EditText.class);
        target.feedbackContactEditText = Utils.findRequiredViewAsType(source, R.id.edit_feedback_contact, "field 'feedbackContactEditText'", EditText.class);
        target.feedbackContentEditText = Utils.findRequiredViewAsType(source, R.id.edit_feedback_content, "field 'feedbackContentEditText'", EditText.class);
        target.submitFeedbackTextView = Utils.findRequiredViewAsType(source, R.id.tv_submit_feedback, "field 'submitFeedbackTextView'", TextView.class);
        target.copyWechatTextView = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'copyWechatTextView'", TextView.class);
        target.copyPhoneTextView = Utils.findRequiredViewAsType(source, R.id.tv_copy_phone, "field 'copyPhoneTextView'", TextView.class);
        target.toWelcomeTextView = Utils.findRequiredViewAsType(source, R.id.tv_to_welcome, "field 'toWelcomeTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        // Clearing target first makes unbind one-shot: a second call finds null and throws
        // IllegalStateException, and the fields are nulled so the activity stops holding the
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.feedbackToolbar = null;
        target.feedbackNameEditText = null;
        target.feedbackContactEditText = null;
        target.feedbackContentEditText = null;
        target.submitFeedbackTextView = null;
        target.copyWechatTextView = null;
        target.copyPhoneTextView = null;
        target.toWelcomeTextView = null;
    }
}
