/*
 * SkyDialog is an Android Dialog that hands out two builder objects: one for a single-button alert
 * and one for a two-button confirmation. Each builder keeps text, an optional color resource,
 * header image settings and click listeners in its own fields, and touches no view until show().
 * show() removes the title bar, inflates the builder's layout, stretches the window to full width,
 * copies the stored values into the views and displays the dialog. The builders are inner classes,
 * so every one drives the same enclosing dialog, and any button click runs the caller's listener,
 * if set, before dismissing it.
 */
package com.rensatia.core.system.library.skyward.widget.skydialog;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.rensatia.core.R;
import com.rensatia.core.system.library.skyward.palette.SkyButton;
import com.rensatia.core.system.library.skyward.palette.SkyTextView;

/**
 * A builder only configures the content; the window, theme and lifecycle all belong to this one
 * Dialog instance.
 */
public class SkyDialog extends Dialog {

    public SkyDialog(@NonNull AppCompatActivity activity){
        // The dialog look comes from the EBL_Dialog style resource passed to the base constructor.
        super(activity, R.style.EBL_Dialog);
    }

    /**
     * Each call makes a new builder with default values, bound to this same dialog.
     */
    public AlertDialog Alert(){
        return new AlertDialog();
    }

    public ConfirmationDialog Confirmation(){
        return new ConfirmationDialog();
    }

    public class AlertDialog {
        private boolean useHeaderImage = false;
        private int imageHeaderRes = 0;
        /**
         * Zero means no theme. Any other value is used as a color resource id, since it is
         * resolved through getColorStateList.
         */
        private int colorTheme = 0;
        private String title = "Alert!";
        private String message = "Something wrong with your action.";
        private String actionText = "Close";
        private View.OnClickListener onActionListener;

        /**
         * Applies to the dialog at once rather than at show(), and only covers touches outside the
         * window, not the back key.
         */
        public AlertDialog setCancelable(boolean cancel){
            SkyDialog.this.setCanceledOnTouchOutside(cancel);
            return this;
        }

        public void show(){
            // A window feature can only be requested before content is added, so this has to come
            // before setContentView. That also means each SkyDialog is shown through a single
            // show() call.
            SkyDialog.this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            SkyDialog.this.setContentView(R.layout.sky_dialog_alert);
            // Set after setContentView so the dialog spans the screen width and takes only the
            // height its content needs.
            SkyDialog.this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            configure();
            SkyDialog.this.show();
        }

        /**
         * Runs after setContentView, because findViewById searches the content inflated from
         * sky_dialog_alert; before that the lookups have nothing to find.
         */
        private void configure(){
            // The tint below goes to the imgRounded view, while a custom drawable goes to the
            // imgHeader view.
            ImageView headerImage = findViewById(R.id.imgRounded);
            ImageView cornerImage = findViewById(R.id.imgHeader);
            RelativeLayout headerLayout = findViewById(R.id.relativeHeaderImage);
            SkyTextView titleText = findViewById(R.id.txtTitle);
            SkyTextView messageText = findViewById(R.id.txtMessage);
            SkyButton actionButton = findViewById(R.id.btnAction);

            titleText.setText(title);
            messageText.setText(message);
            actionButton.setText(actionText);

            // With setColorTheme(R.color.x) the value is non-zero, so the button fill, the border
            // and the header tint all take that color. With the default 0, the layout's own colors
            // stay.
            if(colorTheme != 0){
                actionButton.setButtonColor(colorTheme);
                actionButton.setBorderColor(colorTheme);

                headerImage.setImageTintList(ContextCompat.getColorStateList(SkyDialog.this.getContext(), colorTheme));
            }

            // Visibility is set both ways, so the flag alone decides what shows, whatever the
            // layout default is.
            if(useHeaderImage){
                headerLayout.setVisibility(View.VISIBLE);
            }else{
                headerLayout.setVisibility(View.GONE);
            }

            // A resource of 0 keeps whatever drawable the layout declares.
            if(imageHeaderRes != 0){
                cornerImage.setImageResource(imageHeaderRes);
            }

            // A listener is attached in both branches, so a button tap always closes the dialog.
            // With a caller listener, the caller's code runs first and receives the tapped button.
            if(onActionListener != null){
                actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onActionListener.onClick(v);
                        SkyDialog.this.dismiss();
                    }
                });
            }else{
                actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SkyDialog.this.dismiss();
                    }
                });
            }
        }

        /**
         * Like every setter here, this only stores the value and returns the builder for chaining.
         * Values set after show() never reach the views, because configure has already run.
         */
        public AlertDialog setActionListener(View.OnClickListener onActionListener){
            this.onActionListener = onActionListener;
            return this;
        }

        public AlertDialog setActionText(String text){
            this.actionText = text;
            return this;
        }

        public AlertDialog setColorTheme(int colorId){
            this.colorTheme = colorId;
            return this;
        }

        public AlertDialog setHeaderImage(int rcDrawableImage){
            this.imageHeaderRes = rcDrawableImage;
            return this;
        }

        public AlertDialog setMessage(String message){
            this.message = message;
            return this;
        }

        public AlertDialog setTitle(String title){
            this.title = title;
            return this;
        }

        public AlertDialog setUseHeaderImage(boolean status){
            this.useHeaderImage = status;
            return this;
        }
    }

    /**
     * Mirrors AlertDialog with a positive and a negative button, and starts from the same default
     * title and message.
     */
    public class ConfirmationDialog {
        private boolean useHeaderImage = false;
        private int imageHeaderRes = 0;
        private int colorTheme = 0;
        private String title = "Alert!";
        private String message = "Something wrong with your action.";
        private String positiveText = "Yes";
        private String negativeText = "No";
        private View.OnClickListener onPositiveListener;
        private View.OnClickListener onNegativeListener;

        /**
         * Shares the enclosing dialog with any other builder, so the last call wins.
         */
        public ConfirmationDialog setCancelable(boolean cancel){
            SkyDialog.this.setCanceledOnTouchOutside(cancel);
            return this;
        }

        /**
         * Same order as the alert: request the feature, set the content, size the window, fill the
         * views, show.
         */
        public void show(){
            SkyDialog.this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            SkyDialog.this.setContentView(R.layout.sky_dialog_confirmation);
            SkyDialog.this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            configure();
            SkyDialog.this.show();
        }

        private void configure(){
            ImageView headerImage = findViewById(R.id.imgRounded);
            ImageView cornerImage = findViewById(R.id.imgHeader);
            RelativeLayout headerLayout = findViewById(R.id.relativeHeaderImage);
            SkyTextView titleText = findViewById(R.id.txtTitle);
            SkyTextView messageText = findViewById(R.id.txtMessage);
            SkyButton positiveButton = findViewById(R.id.btnPositive);
            SkyButton negativeButton = findViewById(R.id.btnNegative);

            titleText.setText(title);
            messageText.setText(message);
            positiveButton.setText(positiveText);
            negativeButton.setText(negativeText);

            // The positive button gets a filled theme color. The negative button only gets its
            // border and text in that color, so the two stay visually distinct.
            if(colorTheme != 0){
                positiveButton.setButtonColor(colorTheme);
                positiveButton.setBorderColor(colorTheme);

                negativeButton.setBorderColor(colorTheme);
                negativeButton.setTextColor(colorTheme);

                headerImage.setImageTintList(ContextCompat.getColorStateList(SkyDialog.this.getContext(), colorTheme));
            }

            if(useHeaderImage){
                headerLayout.setVisibility(View.VISIBLE);
            }else{
                headerLayout.setVisibility(View.GONE);
            }

            if(imageHeaderRes != 0){
                cornerImage.setImageResource(imageHeaderRes);
            }

            // Each button is wired on its own. Setting only a positive listener still makes the
            // negative button dismiss without running any caller code.
            if(onPositiveListener != null){
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onPositiveListener.onClick(v);
                        SkyDialog.this.dismiss();
                    }
                });
            }else{
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SkyDialog.this.dismiss();
                    }
                });
            }

            // As with the positive button, the caller's listener runs before dismiss(), so it sees
            // the dialog still open.
            if(onNegativeListener != null){
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onNegativeListener.onClick(v);
                        SkyDialog.this.dismiss();
                    }
                });
            }else{
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SkyDialog.this.dismiss();
                    }
                });
            }
        }

        public ConfirmationDialog setColorTheme(int colorId){
            this.colorTheme = colorId;
            return this;
        }

        public ConfirmationDialog setHeaderImage(int rcDrawableImage){
            this.imageHeaderRes = rcDrawableImage;
            return this;
        }

        public ConfirmationDialog setMessage(String message){
            this.message = message;
            return this;
        }

        public ConfirmationDialog setNegativeListener(View.OnClickListener onNegativeListener){
            this.onNegativeListener = onNegativeListener;
            return this;
        }

        public ConfirmationDialog setNegativeText(String text){
            this.negativeText = text;
            return this;
        }

        public ConfirmationDialog setPositiveListener(View.OnClickListener onPositiveListener){
            this.onPositiveListener = onPositiveListener;
            return this;
        }

        public ConfirmationDialog setPositiveText(String text){
            this.positiveText = text;
            return this;
        }

        public ConfirmationDialog setTitle(String title){
            this.title = title;
            return this;
        }

        public ConfirmationDialog setUseHeaderImage(boolean status){
            this.useHeaderImage = status;
            return this;
        }
    }
}
