/*
 * Activity shown as an unlock code dialog. createIntent packs a title and a message as extras.
 * onCreate binds the views, fills in the title and message, and attaches the cancel and continue
 * listeners. The continue listener reads unlockCode and writes errors into messageView, so those
 * fields are shared with it.
 */
package com.velnevio.mydefaultpname.janus.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnevio.HCEAConnect2018.R;
import com.velnevio.mydefaultpname.listeners.ButtonTouchListener;
import com.velnevio.mydefaultpname.utils.StringUtils;
import com.velnevio.mydefaultpname.utils.views.ViewUtils;

public class UnlockCodePopup extends Activity {

    @BindView(R.id.title_tv) TextView titleView;
    @BindView(R.id.message_tv) TextView messageView;
    @BindView(R.id.cancel_tv) TextView cancel;
    @BindView(R.id.continue_tv) TextView continueTv;
    @BindView(R.id.unlock_code) EditText unlockCode;

    /**
     * Creates an intent to launch this popup.
     *
     * @param context      - activity context
     * @param title        - title to display
     * @param message      - dialog message text
     * @return Intent to launch the configured popup.
     */
    public static Intent createIntent(
            final Context context,
            final CharSequence title,
            final CharSequence message) {
        Intent intent = new Intent(context,
                UnlockCodePopup.class);
        // These extra keys must match the ones read back in onCreate.
        intent.putExtra("messageExtra", message);
        intent.putExtra("titleExtra", title);
        return intent;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.ios_unlock_code_dialog);

        ButterKnife.bind(this);

        CharSequence title = getIntent().getCharSequenceExtra("titleExtra");
        CharSequence message = getIntent().getCharSequenceExtra("messageExtra");

        // With a title, the message is rendered as HTML below it. Without one, the message goes
        // into the title view and the message view is shrunk to zero size. The message extra must
        // be non-null in both branches, because toString is called on it.
        if(StringUtils.isNotEmpty(title)) {
            titleView.setText(title);
            messageView.setText(Html.fromHtml(message.toString()));
        } else {
            titleView.setText(Html.fromHtml(message.toString()));
            ViewUtils.setZeroSize(messageView);
        }

        cancel.setOnClickListener(new CancelClickListener(this));
        cancel.setOnTouchListener(new ButtonTouchListener());
        continueTv.setOnClickListener(new ContinueClickListener(this));
        continueTv.setOnTouchListener(new ButtonTouchListener());
    }
}
