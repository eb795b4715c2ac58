/*
 * Builds and shows two styled pop-ups on top of one platform Dialog: a one-button alert and a
 * two-button confirmation. The outer dialog hands out an inner builder, and the caller chains
 * setters that only store values in the builder's fields. The builder's show() then inflates its
 * layout, sizes the window, copies the stored values onto the views and finally shows the outer
 * dialog. Both builders act on the same enclosing dialog, so window settings such as
 * cancel-on-touch-outside land on that one window, and every button press ends by dismissing it.
 */
package me.pete.skywardlibrary.widget.skydialog;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import me.pete.skywardlibrary.R;
import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;

public class SkyDialog extends Dialog {

    /**
     * Every instance gets the AppCompat light dialog theme; callers have no way to pick another
     * style through this constructor.
     */
    public SkyDialog(AppCompatActivity appContext) {
        super(appContext, androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog);
    }

    /**
     * Each call creates a fresh builder holding the default texts; as a non-static inner class it
     * is bound to this dialog instance and drives its window.
     */
    public AlertDialog Alert() {
        return new AlertDialog();
    }

    public ConfirmationDialog Confirmation() {
        return new ConfirmationDialog();
    }

    public class ConfirmationDialog {
        private boolean useHeaderImage = false;
        private int imageHeaderRes = 0;
        /**
         * Holds a color resource id rather than a color value; 0 means keep the colors declared in
         * the layout.
         */
        private int colorTheme = 0;
        private String title = "Alert!";
        private String message = "Something wrong with your action.";
        private String positiveText = "Yes";
        private String negativeText = "No";
        private View.OnClickListener onPositiveListener;
        private View.OnClickListener onNegativeListener;

        /**
         * Applied to the dialog immediately instead of being stored, so its place in the setter
         * chain does not matter; it governs touches outside the window only, not the back key.
         */
        public ConfirmationDialog setCancelable(boolean cancelable){
            SkyDialog.this.setCanceledOnTouchOutside(cancelable);
            return this;
        }

        public void show() {
            // Must come before setContentView, because the platform rejects window feature
            // requests once content has been added.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.sky_dialog_confirmation);
            // Called after the content is set, so the dialog spans the screen width and is only as
            // tall as its content.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Runs after setContentView because the findViewById lookups in configure search the
            // layout that was just inflated.
            configure();
            SkyDialog.this.show();
        }

        private void configure(){
            ImageView imgRounded = findViewById(R.id.imgRounded);
            ImageView imgHeader = findViewById(R.id.imgHeader);
            RelativeLayout relativeHeaderImage = findViewById(R.id.relativeHeaderImage);
            SkyTextView txtTitle = findViewById(R.id.txtTitle);
            SkyTextView txtMessage = findViewById(R.id.txtMessage);
            SkyButton btnPositive = findViewById(R.id.btnPositive);
            SkyButton btnNegative = findViewById(R.id.btnNegative);

            txtTitle.setText(title);
            txtMessage.setText(message);
            btnPositive.setText(positiveText);
            btnNegative.setText(negativeText);

            // The same id goes straight to the button setters but is resolved through
            // ContextCompat into a color state list for tinting the rounded image.
            if (colorTheme != 0) {
                btnPositive.setButtonColor(colorTheme);
                btnPositive.setBorderColor(colorTheme);
                btnNegative.setBorderColor(colorTheme);
                btnNegative.setTextColor(colorTheme);
                imgRounded.setImageTintList(ContextCompat.getColorStateList(getContext(),colorTheme));
            }

            // Header visibility and header image are decided separately, so an image set without
            // enabling the header is loaded into a view that stays hidden.
            if (useHeaderImage){
                relativeHeaderImage.setVisibility(View.VISIBLE);
            } else {
                relativeHeaderImage.setVisibility(View.GONE);
            }

            if (imageHeaderRes != 0){
                imgHeader.setImageResource(imageHeaderRes);
            }

            // The branch is chosen when show() runs: with a listener, the caller's code receives
            // the clicked view first and the dialog closes afterwards; without one, the button
            // only closes the dialog.
            if (onPositiveListener != null) {
                btnPositive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onPositiveListener.onClick(v);
                        dismiss();
                    }
                });
            } else {
                btnPositive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }

            // Mirrors the positive button, so both buttons always end by dismissing the dialog
            // whatever the caller's listener does, unless that listener throws.
            if (onNegativeListener != null) {
                btnNegative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onNegativeListener.onClick(v);
                        dismiss();
                    }
                });
            } else {
                btnNegative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }

        }

        public ConfirmationDialog setUseHeaderImage(boolean useHeaderImage) {
            this.useHeaderImage = useHeaderImage;
            return this;
        }

        /**
         * Expects a drawable resource id; leaving it at 0 keeps whatever image the layout declares
         * for the header.
         */
        public ConfirmationDialog setHeaderImage(int idRes) {
            this.imageHeaderRes = idRes;
            return this;
        }

        public ConfirmationDialog setTitle(String title) {
            this.title = title;
            return this;
        }

        public ConfirmationDialog setMessage(String message) {
            this.message = message;
            return this;
        }

        public ConfirmationDialog setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public ConfirmationDialog setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public ConfirmationDialog setPositiveListener(View.OnClickListener onPositiveListener) {
            this.onPositiveListener = onPositiveListener;
            return this;
        }

        public ConfirmationDialog setNegativeListener(View.OnClickListener onNegativeListener) {
            this.onNegativeListener = onNegativeListener;
            return this;
        }

        /**
         * Expects a color resource id, because configure resolves it with
         * ContextCompat.getColorStateList when the dialog is shown.
         */
        public ConfirmationDialog setColorTheme(int idRes) {
            this.colorTheme = idRes;
            return this;
        }
    }


    /**
     * Single-button counterpart of ConfirmationDialog, with the same defaults, setters and show
     * sequence, but it inflates sky_dialog_alert and wires one action button.
     */
    public class AlertDialog {
        private boolean useHeaderImage = false;
        private int imageHeaderRes = 0;
        private int colorTheme = 0;
        private String title = "Alert!";
        private String message = "Something wrong with your action.";
        private String actionText = "Close";
        private View.OnClickListener onActionListener;

        /**
         * Like the confirmation builder, this changes the shared dialog immediately, so the
         * setting persists even if the builder is never shown.
         */
        public AlertDialog setCancelable(boolean cancelable){
            SkyDialog.this.setCanceledOnTouchOutside(cancelable);
            return this;
        }

        /**
         * Same required order as the confirmation builder: feature request, content, window width,
         * view setup, then the outer show.
         */
        public void show() {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.sky_dialog_alert);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            configure();
            SkyDialog.this.show();
        }

        private void configure(){
            ImageView imgRounded = findViewById(R.id.imgRounded);
            ImageView imgHeader = findViewById(R.id.imgHeader);
            RelativeLayout relativeHeaderImage = findViewById(R.id.relativeHeaderImage);
            SkyTextView txtTitle = findViewById(R.id.txtTitle);
            SkyTextView txtMessage = findViewById(R.id.txtMessage);
            SkyButton btnAction = findViewById(R.id.btnAction);

            txtTitle.setText(title);
            txtMessage.setText(message);
            btnAction.setText(actionText);

            // Only the action button and the rounded image are recolored; with 0 both keep the
            // colors from the layout.
            if (colorTheme != 0) {
                btnAction.setButtonColor(colorTheme);
                btnAction.setBorderColor(colorTheme);
                imgRounded.setImageTintList(ContextCompat.getColorStateList(getContext(),colorTheme));
            }

            if (useHeaderImage){
                relativeHeaderImage.setVisibility(View.VISIBLE);
            } else {
                relativeHeaderImage.setVisibility(View.GONE);
            }

            // A nonzero id replaces the layout's header image even when the header is left hidden.
            if (imageHeaderRes != 0){
                imgHeader.setImageResource(imageHeaderRes);
            }

            // The caller's listener runs before dismiss, so it can still read the dialog's views;
            // with no listener the button simply closes the dialog.
            if (onActionListener != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onActionListener.onClick(v);
                        dismiss();
                    }
                });
            } else {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }

        }

        public AlertDialog setUseHeaderImage(boolean useHeaderImage) {
            this.useHeaderImage = useHeaderImage;
            return this;
        }

        public AlertDialog setHeaderImage(int idRes) {
            this.imageHeaderRes = idRes;
            return this;
        }

        public AlertDialog setTitle(String title) {
            this.title = title;
            return this;
        }

        public AlertDialog setMessage(String message) {
            this.message = message;
            return this;
        }

        public AlertDialog setActionText(String actionText) {
            this.actionText = actionText;
            return this;
        }

        public AlertDialog setActionListener(View.OnClickListener onActionListener) {
            this.onActionListener = onActionListener;
            return this;
        }

        /**
         * Takes a color resource id, not a packed color value, since it is later resolved as a
         * resource for the image tint.
         */
        public AlertDialog setColorTheme(int idRes) {
            this.colorTheme = idRes;
            return this;
        }
    }
}
