/*
 * A dialog with a title, a message and up to three buttons, all laid out by a resource. Callers
 * set the content view, then call initViews so the public fields hold the layout's views, then
 * call setButtons. setButtons runs each button through setButton, which hides it or labels it and
 * wires its click.
 */
package app.dialog.builder;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.navercorp.nng.android.sdk.R;

public class CommonDialog extends DialogBase {
    public TextView titleView;
    public TextView messageView;
    public LinearLayout buttonLayout;
    public Button negativeButton;
    public Button neutralButton;
    public Button positiveButton;

    public CommonDialog(Activity activity) {
        super(activity);
    }

    /**
     * Call after setContentView with common_dialog_simple_layout.
     */
    public void initViews() {
        titleView = findViewById(R.id.titleView);
        messageView = findViewById(R.id.messageView);
        buttonLayout = findViewById(R.id.buttonLayout);
        negativeButton = findViewById(R.id.negativeButton);
        neutralButton = findViewById(R.id.neutralButton);
        positiveButton = findViewById(R.id.positiveButton);
    }

    /**
     * A null text hides its button. A click calls the button's listener, when there is one, then
     * dismisses the dialog.
     */
    public void setButtons(String negativeText, DialogInterface.OnClickListener negativeListener,
                           String neutralText, DialogInterface.OnClickListener neutralListener,
                           String positiveText, DialogInterface.OnClickListener positiveListener) {
        setButton(negativeButton, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
        setButton(neutralButton, neutralText, neutralListener, DialogInterface.BUTTON_NEUTRAL);
        setButton(positiveButton, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
    }

    /**
     * which is the DialogInterface constant of the button being set. It is passed to the listener
     * so one listener can serve several buttons and tell them apart.
     */
    private void setButton(Button button, String text, final DialogInterface.OnClickListener listener, final int which) {
        // A hidden button gets no click listener. GONE also frees the space it would take in
        // buttonLayout.
        if (text == null) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The dialog itself goes to the listener as the DialogInterface, so the
                    // listener can act on it.
                    listener.onClick(CommonDialog.this, which);
                }
                // Dismissing after the listener returns lets the listener still read the dialog's
                // views.
                dismiss();
            }
        });
    }
}
