/*
 * Builds the feedback bottom sheet in code as a title, a message field and a Send button. Send
 * hands the typed text to a mail app through a chooser, then dismisses the sheet. messageText is
 * shared between the layout and the click handler.
 */
package listeners;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The drawer's "Get in touch" bottom sheet: a message to the support address, sent by the user's
 * mail app.
 */
public class FeedbackSheet extends q7.h_2 {

    public EditText messageText;

    @Override
    public View F(LayoutInflater inflater, ViewGroup container) {
        LinearLayout layout = new LinearLayout(k());
        layout.setOrientation(LinearLayout.VERTICAL);
        // 16 dp is converted to pixels with the screen density; for example, a density of 2 gives
        // 32 px on every side.
        int padding = (int) (16 * k().getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(k());
        title.setText("Get in touch");
        title.setTextSize(18);
        layout.addView(title);
        messageText = new EditText(k());
        messageText.setHint("Your message");
        messageText.setMinLines(3);
        layout.addView(messageText);
        Button send = new Button(k());
        send.setText("Send");
        send.setOnClickListener(new SendClickListener(this));
        layout.addView(send);
        return layout;
    }

    /**
     * Holds the sheet so the click can read its current text and dismiss it.
     */
    static final class SendClickListener implements View.OnClickListener {
        final FeedbackSheet sheet;

        SendClickListener(FeedbackSheet sheet) {
            this.sheet = sheet;
        }

        @Override
        public void onClick(View v) {
            // ACTION_SEND with type message/rfc822 lets the chooser offer apps that handle mail.
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@app.example"});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Speak French");
            // The text is read at the moment of the tap, so an empty field sends an empty body.
            emailIntent.putExtra(Intent.EXTRA_TEXT, sheet.messageText.getText().toString());
            emailIntent.setType("message/rfc822");
            sheet.k().startActivity(Intent.createChooser(emailIntent, "Send Email"));
            // The sheet is dismissed right after the chooser is launched, whatever the user then
            // picks.
            sheet.dismiss();
        }
    }
}
