/*
 * Lists survey header records one page at a time. Each row shows the survey id, the document
 * number, a total score and the question/answer pairs flagged for display, all read through the
 * DAO while the row is bound. Binding the last row asks the OnLoadMoreListener for more data while
 * isMoreDataAvailable is true, and setMoreDataAvailable(false) stops these requests.
 * notifyDataChanged redraws the rows after the shared list changes. A tap on a row's card goes to
 * the OnItemClickListener.
 */
package com.solbetra.eskamobile.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.DAOImpl.RptSfaSurveyD1DAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.RptSfaSurveyHModel;
import com.solbetra.eskamobile.Object.SurveyPdfObject;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class SurveyOutsideListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private BaseActivity context;
    private List<RptSfaSurveyHModel> rptSfaSurveyHModels;
    private OnItemClickListener<RptSfaSurveyHModel> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean isMoreDataAvailable = true;

    public SurveyOutsideListAdapter(BaseActivity context, List<RptSfaSurveyHModel> rptSfaSurveyHModels) {
        this.context = context;
        this.rptSfaSurveyHModels = rptSfaSurveyHModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is a single view type, so every row is a SurveyOutsideListHolder.
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        return new SurveyOutsideListHolder(layoutInflater.inflate(R.layout.row_surveyoutsidelist, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(true);
        // Ask for the next page once the last row is bound
        if ((position >= getItemCount() - 1) && isMoreDataAvailable && onLoadMoreListener != null) {
            // With 20 rows, binding index 19 triggers this. It fires on every bind of the last
            // row, so a rebind before the list grows asks again; the listener or the flag has to
            // absorb these repeats.
            onLoadMoreListener.onLoadMore();
        }
        // The cast holds because onCreateViewHolder only creates this holder type.
        SurveyOutsideListHolder surveyListHolder = (SurveyOutsideListHolder) holder;
        surveyListHolder.bindData(rptSfaSurveyHModels.get(position), position);
    }

    @Override
    public int getItemCount() {
        // There is no null check, so the list given to the constructor must not be null.
        return rptSfaSurveyHModels.size();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }


    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<RptSfaSurveyHModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class SurveyOutsideListHolder extends RecyclerView.ViewHolder {

        private SkyTextView txtSurveyId, txtSlsname, txtCustname, txtSlsno, txtTotalScore;
        private LinearLayout linearCust;
        private CardView cardSurvey;

        public SurveyOutsideListHolder(View itemView) {
            super(itemView);
            cardSurvey = itemView.findViewById(R.id.cardSurvey);
            txtSurveyId = itemView.findViewById(R.id.txtSurveyId);
            txtSlsname = itemView.findViewById(R.id.txtSlsname);
            txtCustname = itemView.findViewById(R.id.txtCustname);
            txtSlsno = itemView.findViewById(R.id.txtSlsno);
            linearCust = itemView.findViewById(R.id.linearCust);
            txtTotalScore = itemView.findViewById(R.id.txtTotalScore);
        }

        public void bindData(final RptSfaSurveyHModel rptSfaSurveyHModel, final int position) {
            // The holder is recycled, so question rows from the previous bind are removed first;
            // otherwise they would pile up.
            linearCust.removeAllViews();
            txtSurveyId.setText(rptSfaSurveyHModel.getSURVEY_ID());
            // txtSlsno shows the translated "document number" label, and txtSlsname shows the
            // DOCNO value.
            txtSlsno.setText(context.getTranslation(R.string.documentnumber));
            txtSlsname.setText(rptSfaSurveyHModel.getDOCNO());
            RptSfaSurveyD1DAOImpl rptSfaSurveyD1DAO = new RptSfaSurveyD1DAOImpl(context);
            // Both DAO reads run on every bind, on the thread that binds the row.
            int totalScore = rptSfaSurveyD1DAO.readTotalScoreAnsByDocno(rptSfaSurveyHModel.getSURVEY_ID(), rptSfaSurveyHModel.getDOCNO());
            txtTotalScore.setText(String.valueOf(totalScore));
            List<SurveyPdfObject> surveyPdfObjects = new RptSfaSurveyD1DAOImpl(context).readSurveyPdf(rptSfaSurveyHModel.getDOCNO());

            for (SurveyPdfObject surveyPdfObject : surveyPdfObjects) {
                // Only answers whose FLAG_DISPLAY is exactly "Y" get a row.
                if (surveyPdfObject.getFLAG_DISPLAY().contentEquals("Y")) {
                    // With a null parent, the layout_* attributes on the inflated root are not
                    // applied, so linearCust's defaults lay the row out.
                    View inflatedView = LayoutInflater.from(context).inflate(R.layout.row_surveydisplay, null);
                    SkyTextView txtQuestion = inflatedView.findViewById(R.id.txtQuestion);
                    SkyTextView txtAnswer = inflatedView.findViewById(R.id.txtAnswer);
                    txtQuestion.setText(surveyPdfObject.getQUESTION());

                    // TYPE picks the answer field by exact, case-sensitive match. For example,
                    // "essay" shows ESSAY, and any type not listed falls through to ANSWERMULT.
                    if (surveyPdfObject.getTYPE().contentEquals("barcode")) {
                        txtAnswer.setText(surveyPdfObject.getBARCODE());
                    } else if (surveyPdfObject.getTYPE().contentEquals("essay")) {
                        txtAnswer.setText(surveyPdfObject.getESSAY());
                    } else if (surveyPdfObject.getTYPE().contentEquals("timestamp")) {
                        txtAnswer.setText(surveyPdfObject.getTIMESTAMP());
                    } else if (surveyPdfObject.getTYPE().contentEquals("location")) {
                        txtAnswer.setText(surveyPdfObject.getLOCATION());
                    } else {
                        txtAnswer.setText(surveyPdfObject.getANSWERMULT());
                    }

                    linearCust.addView(inflatedView);
                }
            }

            // The listener and position are captured at bind time. The listener is called without
            // a null check, so it must be set before a card is tapped.
            cardSurvey.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(cardSurvey, rptSfaSurveyHModel, position);
                }
            });

        }

    }
}
