/*
 * Shows a consent dialog that the back key and outside taps cannot close, and reports the user's
 * choice to one optional listener. onCreate loads layout_privacy_dialog and marks two ranges of
 * the privacy text as tappable, coloured links. It also wires the two buttons so that each one
 * dismisses the dialog and then reports agree or refuse. Every callback checks the listener for
 * null, so with no listener the buttons only dismiss and the links do nothing.
 */
package com.mz.common.splashinit;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatTextView;

import com.mz.common.R;

public class PrivacyDialog extends AppCompatDialog {
    /**
     * Holds the single receiver of all callbacks. A later setListener call replaces it.
     */
    private OnPrivacyDialogClickListener listener;

    public PrivacyDialog(Context context) {
        super(context);
    }

    /**
     * Returns this so the call can be chained between construction and show().
     */
    public PrivacyDialog setListener(OnPrivacyDialogClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.layout_privacy_dialog);
        AppCompatTextView privacyContentView = findViewById(R.id.text_privacy_content);
        String content = getContext().getString(R.string.privacy_content);
        // Ranges come from the last occurrences in the string: the agreement span runs from the
        // last "《用" to four characters past the last "户协议》", which is that marker's length.
        // Example with "A《用户协议》B《隐私》": agreement is 1 to 3+4=7 and privacy is 8 to 11+1=12, both
        // end-exclusive. A missing marker gives a start of -1, which setSpan rejects with an
        // exception.
        int userAgreementStart = content.lastIndexOf("《用");
        int userAgreementEnd = content.lastIndexOf("户协议》") + 4;
        int privacyStart = content.lastIndexOf("《");
        int privacyEnd = content.lastIndexOf("》") + 1;
        SpannableString spannable = new SpannableString(content);
        // Each clickable span only forwards the tap to the listener, and the matching
        // ForegroundColorSpan sets the link colour over the same range.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (listener != null) {
                    listener.goTOUserPrivacy();
                }
            }
        }, userAgreementStart, userAgreementEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#30cfff")), userAgreementStart, userAgreementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (listener != null) {
                    listener.goToPrivacy();
                }
            }
        }, privacyStart, privacyEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#30cfff")), privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (privacyContentView != null) {
            // LinkMovementMethod is what delivers taps to ClickableSpans. Without it the text is
            // coloured but the links do not respond.
            privacyContentView.setMovementMethod(LinkMovementMethod.getInstance());
            privacyContentView.setText(spannable);
        }
        AppCompatTextView determineView = findViewById(R.id.text_determine);
        if (determineView != null) {
            // The determine button reports click(false) and the agree button reports click(true).
            // Both dismiss before calling the listener.
            determineView.setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    listener.click(false);
                }
            });
        }
        AppCompatTextView agreeView = findViewById(R.id.text_agree);
        if (agreeView != null) {
            agreeView.setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    listener.click(true);
                }
            });
        }
    }

    /**
     * click carries the button choice, and the other two methods are called from the agreement and
     * privacy link spans respectively.
     */
    public interface OnPrivacyDialogClickListener {
        /**
         * @param agree true 同意
         *              false 拒绝
         */
        void click(boolean agree);

        void goTOUserPrivacy();

        void goToPrivacy();
    }
}
