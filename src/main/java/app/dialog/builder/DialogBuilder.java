/*
 * Collects title, message, button texts and listeners in public fields; build() inflates the
 * simple dialog layout into a CommonDialog and applies them. Fields must be set before build,
 * because the values are copied into the views only then.
 */
package app.dialog.builder;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.navercorp.nng.android.sdk.R;

public class DialogBuilder {
    public Activity activity;

    public String message;
    public String title;
    public String positiveText;
    public String negativeText;

    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnClickListener negativeListener;
    public DialogInterface.OnDismissListener dismissListener;

    public DialogBuilder(Activity activity) {
        this.activity = activity;
    }


    public CommonDialog build() {
        CommonDialog commonDialog = new CommonDialog(activity);


        // The decor root only supplies layout parameters; attachToRoot false leaves the view
        // detached until setContentView.
        ViewGroup parent = (ViewGroup) activity.getWindow().getDecorView().getRootView();
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.common_dialog_simple_layout, parent, false);

        commonDialog.setContentView(view);
        commonDialog.initViews();
        commonDialog.getWindow().setDimAmount(0.8f);

        if (dismissListener != null) {
            commonDialog.setOnDismissListener(dismissListener);
        }

        // Only titleView is null-checked; messageView and buttonLayout are used directly, so they
        // must be set after initViews.
        if (commonDialog.titleView != null) {
            if (title == null || title.isEmpty()) {
                commonDialog.titleView.setVisibility(View.GONE);
            } else {
                commonDialog.titleView.setText(title);
            }
        }
        if(message == null || message.isEmpty()){
            commonDialog.messageView.setVisibility(View.GONE);
        }else {
            commonDialog.messageView.setText(message);
            // Buttons are laid out horizontally only when a message is shown; otherwise the
            // layout's own orientation stays.
            commonDialog.buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        }

            // The middle text and listener pair is passed as null.
            commonDialog.setButtons(this.negativeText, this.negativeListener, null, null, this.positiveText, this.positiveListener);


        return commonDialog;
    }


}
