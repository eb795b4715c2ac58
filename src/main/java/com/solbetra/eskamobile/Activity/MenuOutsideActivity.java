/*
 * Builds a grid of menu tiles, three per row, from FMenuDAOImpl.readPositionParentList(), and
 * sends a tapped tile's KODE to onChoiceMenu, which opens the matching screen. onInstance creates
 * the DAO, onComponentController loads the list, and onFillLayout inflates one row layout per
 * group of three entries into linearMeet. On each tap onChoiceMenu reads the current visit record
 * and uses its TMGO and TMBCK values to decide whether a screen may open or a warning dialog is
 * shown instead.
 */
package com.solbetra.eskamobile.Activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Briefing.BriefingListActivity;
import com.solbetra.eskamobile.Activity.CardVisitSpv.CardVisitSpvActivity;
import com.solbetra.eskamobile.Activity.Cost.CostActivity;
import com.solbetra.eskamobile.Activity.Deposit.DepositActivity;
import com.solbetra.eskamobile.Activity.InvoiceVerification.InvoiceVerificationActivity;
import com.solbetra.eskamobile.Activity.RequestStockvan.RequestStockvanListActivity;
import com.solbetra.eskamobile.Activity.SelfAssessment.SelfAssessmentListActivity;
import com.solbetra.eskamobile.Activity.SetPlanCalendar.SetPlanCalendarListActivity;
import com.solbetra.eskamobile.Activity.Sidak.SidakListActivity;
import com.solbetra.eskamobile.Activity.SurveyOutside.SurveyOutsideActivity;
import com.solbetra.eskamobile.Activity.Training.TrainingListActivity;
import com.solbetra.eskamobile.Activity.Transaction.Survey.SurveyActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FVisitDAOImpl;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FMenuModel;
import com.solbetra.eskamobile.Model.FVisitModel;
import com.solbetra.eskamobile.R;

import java.io.File;
import java.util.ArrayList;

public class MenuOutsideActivity extends BaseActivity {

    private LinearLayout linearMeet;

    /**
     * Replaced by the DAO result in onComponentController. The click listeners read this field
     * when a tile is tapped, not when it was built.
     */
    private ArrayList<FMenuModel> fMenuModels;

    private FMenuDAOImpl fMenuDAOImpl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_fragment_yakultmenu);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fMenuModels = new ArrayList<>();

        fMenuDAOImpl = new FMenuDAOImpl(getContext());
    }

    @Override
    public void onComponent() {
        linearMeet = (LinearLayout) findViewById(R.id.linearMeet);
    }

    @Override
    public void onComponentController() {
        // This must run before onFillLayout, which builds the tiles from this list; onCreate keeps
        // that order.
        fMenuModels = fMenuDAOImpl.readPositionParentList();
    }

    @Override
    public void onFillLayout() {
        // Cleared first so that building the grid again does not stack a second copy of the rows.
        linearMeet.removeAllViews();

        // Steps three entries at a time, one row per step. For example, 7 entries give rows at i =
        // 0, 3 and 6. The last row fills slot 1 and hides slots 2 and 3 because i + 1 and i + 2
        // reach the list size.
        for (int i = 0; i < fMenuModels.size(); i += 3) {
            View view = getLayoutInflater().inflate(R.layout.row_new_fragment_yakultmenu, null);
            ImageView imgViewMeet1 = (ImageView) view.findViewById(R.id.imgViewMeet1);
            ImageView imgViewMeet2 = (ImageView) view.findViewById(R.id.imgViewMeet2);
            ImageView imgViewMeet3 = (ImageView) view.findViewById(R.id.imgViewMeet3);

            ImageView imgMandatory1 = (ImageView) view.findViewById(R.id.imgMandatory1);
            ImageView imgMandatory2 = (ImageView) view.findViewById(R.id.imgMandatory2);
            ImageView imgMandatory3 = (ImageView) view.findViewById(R.id.imgMandatory3);

            LinearLayout linearMeet1 = (LinearLayout) view.findViewById(R.id.linearMeet1);
            LinearLayout linearMeet2 = (LinearLayout) view.findViewById(R.id.linearMeet2);
            LinearLayout linearMeet3 = (LinearLayout) view.findViewById(R.id.linearMeet3);

            RelativeLayout rlImgMeet1 = (RelativeLayout) view.findViewById(R.id.relativeMeet1);
            RelativeLayout rlImgMeet2 = (RelativeLayout) view.findViewById(R.id.relativeMeet2);
            RelativeLayout rlImgMeet3 = (RelativeLayout) view.findViewById(R.id.relativeMeet3);

            TextView txtMeet1 = (TextView) view.findViewById(R.id.txtMeet1);
            TextView txtMeet2 = (TextView) view.findViewById(R.id.txtMeet2);
            TextView txtMeet3 = (TextView) view.findViewById(R.id.txtMeet3);

            // A slot is shown only when its index is inside the list and its KODE is non-empty. An
            // entry with an empty KODE leaves its slot blank but still takes its place in the row.
            if (i < fMenuModels.size() && !fMenuModels.get(i).getKODE().contentEquals("")) {
                linearMeet1.setVisibility(View.VISIBLE);

                // Icon lookup order: an empty IMAGE name gives the built-in clipboard icon.
                // Otherwise a file of that name in the image folder's extra directory is decoded
                // directly. Failing that, Glide loads WEBADD plus the name and shows the clipboard
                // icon until the image arrives.
                if (fMenuModels.get(i).getIMAGE().contentEquals("")) {
                    imgViewMeet1.setImageResource(R.drawable.ic_pastel_clipboard_64px);
                } else {
                    // The same path string is used for both the existence check and the decode, so
                    // a file found here is shown without any network request.
                    if (new File(App.getImageFolder() + "/extra/" + fMenuModels.get(i).getIMAGE()).exists()) {
                        imgViewMeet1.setImageBitmap(BitmapFactory.decodeFile(App.getImageFolder() + "/extra/" + fMenuModels.get(i).getIMAGE()));
                    } else {
                        // Glide.with(this) ties the request to this activity's lifecycle, so the
                        // load is dropped if the activity is destroyed first.
                        Glide.with(this).load(App.getfParamModel().getWEBADD() + fMenuModels.get(i).getIMAGE()).apply((new RequestOptions().placeholder(R.drawable.ic_pastel_clipboard_64px)).fitCenter()).into(imgViewMeet1);
                    }
                }

                // A MANDATORY value of exactly "Y" shows the mandatory badge; any other value
                // leaves the badge as the layout defines it.
                if (fMenuModels.get(i).getMANDATORY().contentEquals("Y")) {
                    imgMandatory1.setVisibility(View.VISIBLE);
                }

                // Copies the loop counter into a final local so the anonymous listener can capture
                // it; slot 1 opens the entry at that index.
                final int index = i;
                linearMeet1.setClickable(true);
                linearMeet1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onChoiceMenu(fMenuModels.get(index).getKODE());
                    }
                });
                txtMeet1.setText(fMenuModels.get(i).getKET());
                txtMeet1.setSelected(true);
            } else {
                // INVISIBLE rather than GONE keeps the empty slot's space, so tiles in a short
                // last row stay in the same columns as the rows above.
                linearMeet1.setVisibility(View.INVISIBLE);
                linearMeet1.setClickable(false);
            }

            if (i + 1 < fMenuModels.size() && !fMenuModels.get(i + 1).getKODE().contentEquals("")) {
                linearMeet2.setVisibility(View.VISIBLE);

                if (fMenuModels.get(i + 1).getIMAGE().contentEquals("")) {
                    imgViewMeet2.setImageResource(R.drawable.ic_pastel_clipboard_64px);
                } else {
                    if (new File(App.getImageFolder() + "/extra/" + fMenuModels.get(i + 1).getIMAGE()).exists()) {
                        imgViewMeet2.setImageBitmap(BitmapFactory.decodeFile(App.getImageFolder() + "/extra/" + fMenuModels.get(i + 1).getIMAGE()));
                    } else {
                        Glide.with(this).load(App.getfParamModel().getWEBADD() + fMenuModels.get(i + 1).getIMAGE()).apply((new RequestOptions().placeholder(R.drawable.ic_pastel_clipboard_64px)).fitCenter()).into(imgViewMeet2);
                    }
                }

                if (fMenuModels.get(i + 1).getMANDATORY().contentEquals("Y")) {
                    imgMandatory2.setVisibility(View.VISIBLE);
                }

                // Captures the row start; the listener adds 1 to reach this slot's entry.
                final int index = i;
                linearMeet2.setClickable(true);
                linearMeet2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onChoiceMenu(fMenuModels.get(index + 1).getKODE());
                    }
                });
                txtMeet2.setText(fMenuModels.get(i + 1).getKET());
                txtMeet2.setSelected(true);
            } else {
                linearMeet2.setVisibility(View.INVISIBLE);
                linearMeet2.setClickable(false);
                txtMeet3.setSelected(true);
            }

            if (i + 2 < fMenuModels.size() && !fMenuModels.get(i + 2).getKODE().contentEquals("")) {
                linearMeet3.setVisibility(View.VISIBLE);

                if (fMenuModels.get(i + 2).getIMAGE().contentEquals("")) {
                    imgViewMeet3.setImageResource(R.drawable.ic_pastel_clipboard_64px);
                } else {
                    if (new File(App.getImageFolder() + "/extra/" + fMenuModels.get(i + 2).getIMAGE()).exists()) {
                        imgViewMeet3.setImageBitmap(BitmapFactory.decodeFile(App.getImageFolder() + "/extra/" + fMenuModels.get(i + 2).getIMAGE()));
                    } else {
                        Glide.with(this).load(App.getfParamModel().getWEBADD() + fMenuModels.get(i + 2).getIMAGE()).apply((new RequestOptions().placeholder(R.drawable.ic_pastel_clipboard_64px)).fitCenter()).into(imgViewMeet3);
                    }
                }

                if (fMenuModels.get(i + 2).getMANDATORY().contentEquals("Y")) {
                    imgMandatory3.setVisibility(View.VISIBLE);
                }

                // Captures the row start again; the listener adds 2 to reach the third slot's
                // entry.
                final int index = i;
                linearMeet3.setClickable(true);
                linearMeet3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onChoiceMenu(fMenuModels.get(index + 2).getKODE());
                    }
                });
                txtMeet3.setText(fMenuModels.get(i + 2).getKET());
                txtMeet3.setSelected(true);
            } else {
                linearMeet3.setVisibility(View.INVISIBLE);
                linearMeet3.setClickable(false);
            }

            // Each finished row is appended in turn, so the grid follows the DAO's list order left
            // to right, row by row.
            linearMeet.addView(view);
        }
    }

    /**
     * Reads the visit once per tap and applies the checks in order. M1 opens the stock request
     * list whatever the visit state. Any other code is blocked with an end-of-day warning once
     * TMBCK is set. Only after that is the code matched to its screen, and a code with no branch
     * does nothing.
     */
    private void onChoiceMenu(String fMenucode) {

        FVisitModel fVisitModel = new FVisitDAOImpl(getContext()).read();

        if (fMenucode.contentEquals("M1")) {
            /**
             * M1              STOKROOM REQUEST VAN or STOK KONSIGNASI
             */
            startActivityWithTransition(new Intent(getContext(), RequestStockvanListActivity.class));
        } else if (!fVisitModel.getTMBCK().contentEquals("")) {
            // cancelable(false) keeps Back and outside touches from closing the dialog, so it
            // closes only through the Ok button.
            new MaterialDialog.Builder(getContext())
                    .title("Warning")
                    .cancelable(false)
                    .content("You already end of day")
                    .positiveText("Ok")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {

                        }
                    })
                    .show();
        }
        else if (fMenucode.contentEquals("M10")) {
            /**
             * M10             SURVEY SIAP
             */
            App.setfCustmstModel(new FCustmstModel());
            // A fresh FCustmstModel is stored in App before the survey opens, so the survey starts
            // without the customer from an earlier screen.
            startActivityWithTransition(new Intent(getContext(), SurveyActivity.class));
        }
         else if (fMenucode.contentEquals("M27")) {
            /**
             * M27             INVOICE VERIFICATION
             */
            FVisitDAOImpl fVisitDAOImpl = new FVisitDAOImpl(getContext());

            // Invoice verification opens only while TMGO is empty, that is before the visit has
            // started; after a start it shows a warning instead.
            if (fVisitDAOImpl.read().getTMGO().contentEquals("")) {
                startActivityWithTransition(new Intent(getContext(), InvoiceVerificationActivity.class));
            } else {
                new MaterialDialog.Builder(getContext())
                        .title(R.string.warning)
                        .content("You already start visit")
                        .positiveText(R.string.ok)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                            }
                        })
                        .show();
            }
        }
        else if (fMenucode.contentEquals("M32")) {
            /**
             * M32             FINAL CLOSING
             */
            fVisitModel = new FVisitDAOImpl(getContext()).read();

            if (!fVisitModel.getTMBCK().contentEquals("")) {
                new MaterialDialog.Builder(getContext())
                        .title("Warning")
                        .cancelable(false)
                        .content("You already end of day")
                        .positiveText("Ok")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                            }
                        })
                        .show();
            }
        }
        else if (fMenucode.contentEquals("M34")) {
            // M34 opens the cost screen with no visit check beyond the end-of-day check above.
            startActivityWithTransition(new Intent(getContext(), CostActivity.class));
        }
       else if (fMenucode.contentEquals("M65")) {
            /**
             * M65             START VISITING
             */
            fVisitModel = new FVisitDAOImpl(getContext()).read();

            // A warning appears only while TMGO is empty; when a start time exists, this code
            // opens nothing.
            if (fVisitModel.getTMGO().equals("")) {
                new MaterialDialog.Builder(getContext())
                        .cancelable(false)
                        .title("Warning")
                        .content("Your start time not yet activated. Please start time first.")
                        .positiveText("Ok")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                            }
                        })
                        .show();
            }
        }
       else if (fMenucode.contentEquals("M66")) {
            /**
             * M66             ACTIVE ROOMTALK
             */
            startActivityWithTransition(new Intent(getContext(), BriefingListActivity.class));
        } else if (fMenucode.contentEquals("M67")) {
            /**
             * M67             ACTIVE TRAINING
             */
            startActivityWithTransition(new Intent(getContext(), TrainingListActivity.class));
        }
        else if (fMenucode.contentEquals("M69")) {
            // M69 opens the Sidak list with no extra visit check.
            startActivityWithTransition(new Intent(getContext(), SidakListActivity.class));
        } else if (fMenucode.contentEquals("M70")) {
            /**
             * M70             SELF ASSESSMENT
             */
            startActivityWithTransition(new Intent(getContext(), SelfAssessmentListActivity.class));
        }
        else if (fMenucode.contentEquals("M75")) {
            /**
             * M75             DEPOSITO
             */
            startActivityWithTransition(new Intent(getContext(), DepositActivity.class));
        }
        else if (fMenucode.contentEquals("M88")) {
            /**
             * M88             SET PLAN CALENDAR
             */
            if (!fVisitModel.getTMBCK().contentEquals("")) {
                new MaterialDialog.Builder(getContext())
                        .title("Warning")
                        .cancelable(false)
                        .content("You already end of day")
                        .positiveText("Ok")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                            }
                        })
                        .show();
            } else {
                // Reached only when TMBCK is empty, that is before end of day.
                startActivityWithTransition(new Intent(getContext(), SetPlanCalendarListActivity.class));
            }
        }
        else if (fMenucode.contentEquals("M118")) {
            /**
             * M118             CARD VISIT SPV
             */
            startActivityWithTransition(new Intent(getContext(), CardVisitSpvActivity.class));
        }
        else if (fMenucode.contentEquals("M120")) {
            // M120 opens the outside survey, again with no extra visit check.
            startActivityWithTransition(new Intent(getContext(), SurveyOutsideActivity.class));
        }
    }

    @Override
    public void onClose() {
        finish();
    }
}
