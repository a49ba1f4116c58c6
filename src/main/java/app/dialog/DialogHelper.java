/*
 * Static helpers that build and show dialogs for an Activity and load images with Glide. Message
 * and confirm dialogs go through DialogBuilder, confirm/cancel dialogs through showCommonDialog,
 * list dialogs through ListDialogBuilder, and custom views into a TranslucentDialog. Every method
 * that returns a dialog has already shown it, except showConfirmDialog with a null activity, which
 * returns null.
 */
package app.dialog;

import app.dialog.builder.CommonDialog;
import app.dialog.builder.DialogBase;
import app.dialog.builder.DialogBuilder;
import app.dialog.builder.ListDialog;
import app.dialog.builder.ListDialogBuilder;
import app.dialog.builder.TranslucentDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.navercorp.nng.android.sdk.R;

import java.util.List;
import java.util.Locale;

public class DialogHelper {

    /**
     * Back does not close this dialog, so the caller must dismiss the returned dialog;
     * dismissListener runs at that point.
     */
    public static Dialog showCustomDialog(final Activity parentActivity,
                                          View content, final DialogInterface.OnDismissListener dismissListener) {

        Dialog dialog = new TranslucentDialog(parentActivity, R.style.Theme_NNG_Android_Translucent);
        dialog.setContentView(content);
        dialog.setCancelable(false);
        dialog.setOnDismissListener(dismissListener);
        dialog.show();

        return dialog;
    }

    /**
     * With a null title the title view is hidden; only a confirm button is set, with no listener.
     */
    public static Dialog showMessage(Activity parentActivity,String message) {
        return DialogHelper.showConfirmDialog(parentActivity,null,message,null);
    }

    /**
     * Confirm and cancel buttons use the shared resource strings; cancel has no listener, and back
     * closes the dialog.
     */
    public static Dialog showMessageWithButton(Activity parentActivity,String message, DialogInterface.OnClickListener positiveListener) {
        return showConfirmCancelDialog(parentActivity,null,message,positiveListener,null);
    }
    /**
     * positiveRes and negativeRes must be valid string resource ids, because getString throws
     * otherwise. When cancelable is false, neither back nor an outside touch closes the dialog. When
     * true, back cancels the dialog and cancelListener runs.
     */
    public static Dialog showCommonDialog(
            final Activity parentActivity, String title,String description,
            int positiveRes, DialogInterface.OnClickListener positiveListener,
            int negativeRes, DialogInterface.OnClickListener negativeListener,
            final DialogInterface.OnCancelListener cancelListener, DialogInterface.OnDismissListener dismissListener,
            boolean cancelable){

        DialogBuilder builder = new DialogBuilder(parentActivity);

        builder.title = title;
        builder.message = description;

        builder.positiveText = parentActivity.getString(positiveRes);
        builder.positiveListener = positiveListener;
        builder.negativeText = parentActivity.getString(negativeRes);
        builder.negativeListener = negativeListener;
        builder.dismissListener = dismissListener;

        CommonDialog dialog = builder.build();

        if (!cancelable) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        } else {
            // In this branch touch-outside behaviour is left at the dialog's default.
            dialog.setCancelable(true);
            dialog.setOnCancelListener(cancelListener);
        }

        dialog.show();

        return dialog;
    }

    /**
     * Returns null and shows nothing when activity is null. Only the positive text is set, so
     * setButtons receives a null negative text.
     */
    public static Dialog showConfirmDialog(Activity activity, String title, String message, DialogInterface.OnClickListener confirmListener) {
        DialogBase dialog = null;
        if(activity!=null) {
            DialogBuilder builder = new DialogBuilder(activity);
            builder.title = title;
            builder.message = message;
            builder.positiveText = builder.activity.getResources().getString(R.string.common_dialog_confirm);
            builder.positiveListener = confirmListener;
            dialog = builder.build();
            dialog.show();
        }
        return dialog;
    }

    /**
     * Back-cancellable, with no cancel or dismiss listener.
     */
    public static Dialog showConfirmCancelDialog(Activity activity, String title, String message, DialogInterface.OnClickListener confirmListener, DialogInterface.OnClickListener cancelListener) {
        return showCommonDialog(activity, title,message,
                R.string.common_dialog_confirm, confirmListener,
                R.string.common_dialog_cancel, cancelListener, null, null, true);
    }

    /**
     * infoList must be non-null, since it is passed to addAll. Both back and a touch outside close
     * this dialog.
     */
    public static Dialog showListDialog(Activity activity, String dialogTitle, List<ListDialogBuilder.ListItem> infoList
            , String footerTitle, View.OnClickListener listener, DialogInterface.OnDismissListener dismissListener) {

        ListDialogBuilder builder = new ListDialogBuilder(activity);
        builder.title = dialogTitle;

        builder.items.addAll(infoList);
        builder.footerText = footerTitle;
        builder.clickListener = listener;
        builder.dismissListener = dismissListener;
        ListDialog dialog = builder.build();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        dialog.show();
        return dialog;
    }


    /**
     * Does nothing when url is null. The GIF test is a substring match on the lowercased URL, so
     * "a.GIF?x=1" takes the GIF branch; with isCheckGif false every image loads as a bitmap,
     * showing only a single frame. Locale.ROOT keeps lowercasing independent of the device locale.
     */
    public static void loadImage(Activity context, String url, ImageView view, boolean isCheckGif) {
        if (url != null) {
            if (isCheckGif && url.toLowerCase(Locale.ROOT).contains(".gif")) {
                Glide.with(context).load(url).asGif().into(view);
            } else {
                    Glide.with(context).load(url).asBitmap().into(view);
            }
        }
    }
}
