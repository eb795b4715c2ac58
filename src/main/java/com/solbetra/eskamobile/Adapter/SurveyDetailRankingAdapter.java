/*
 * Shows survey detail rows as a ranking that the user can reorder by dragging. Each row shows its
 * 1-based rank, a description and, for some rows, a photo slot. Pressing the drag handle passes
 * the holder to the OnStartDragListener. Moves reported through onItemMove swap entries in the
 * shared list, and onItemClear in the holder rebinds every row so the rank numbers follow the new
 * order. Photos are files in the app image folder, named from session values and the row's ids.
 * Tapping the photo slot opens a viewer if the file exists, or the camera if it does not, and
 * reloads the thumbnail when either returns OK.
 */
package com.solbetra.eskamobile.Adapter;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Helper.DragItemTouchHelper;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Model.SfaSurveyD2Model;
import com.solbetra.eskamobile.R;

import java.io.File;
import java.util.Collections;
import java.util.List;

import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class SurveyDetailRankingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DragItemTouchHelper.MoveHelperAdapter {

    private BaseActivity baseActivity;
    private List<SfaSurveyD2Model> sfaSurveyD2Models;
    private OnStartDragListener onStartDragListener;
    private boolean isMoreDataAvailable = true;

    public SurveyDetailRankingAdapter(BaseActivity activity, List<SfaSurveyD2Model> sfaSurveyD2Models) {
        this.baseActivity = activity;
        this.sfaSurveyD2Models = sfaSurveyD2Models;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(baseActivity.getContext());
        // There is a single view type, so every row uses the ranking layout.
        return new SurveyDetailListHolder(layoutInflater.inflate(R.layout.new_row_surveydetail_ranking, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SurveyDetailListHolder) {
            final SurveyDetailListHolder listHolder = (SurveyDetailListHolder) holder;
            final SfaSurveyD2Model model = sfaSurveyD2Models.get(position);
            // The rank label is the position plus one, so position 0 shows "1". It only changes
            // when the row is rebound, which is why onItemClear refreshes the whole list after a
            // drag.
            listHolder.txtPosition.setText(String.valueOf(position + 1));
            listHolder.txtDesc.setText(model.getDESCRIPTION());
            // The photo card is shown only when CAPTURE is exactly "!". INVISIBLE rather than GONE
            // keeps the card's space in the layout.
            if (model.getCAPTURE().contentEquals("!")) {
                listHolder.cardPhoto.setVisibility(View.VISIBLE);
            } else {
                listHolder.cardPhoto.setVisibility(View.INVISIBLE);
            }
            // The name joins DISTID, SLSNO, CUSTNO without slashes, TRANSDATE without dashes, then
            // the survey, question and row ids. For example, D1, S2, "C/03", date "X-Y", 5, 7, 9
            // gives "D1-S2-C03-XY-5-7-9_SURVEY.jpg". Removing the slashes keeps the name from
            // being read as a subdirectory path.
            final String photoName = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" +
                    App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" +
                    model.getSURVEY_ID() + "-" + model.getQUESTION_ID() + "-" + model.getID() + "_SURVEY.jpg";
            // The image is reloaded on every bind so a recycled holder never keeps another row's
            // picture.
            onLoadImage(listHolder.imgPhoto, listHolder.imgCamera, photoName);


            listHolder.cardPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    File file = new File(App.getImageFolder(), photoName);
                    // If a photo exists, the viewer gets the folder and file name and is allowed
                    // to delete. After an OK result, the thumbnail is reloaded from disk to
                    // reflect what the viewer left there.
                    if (FileHelper.exists(App.getImageFolder(), photoName)) {
                        Intent intent = new Intent();
                        intent.putExtra("path", App.getImageFolder());
                        intent.putExtra("fileName", photoName);
                        intent.putExtra("canDelete", true);
                        intent.setClass(baseActivity.getContext(), PhotoViewerActivity.class);
                        baseActivity.startActivityWithTransitionForResult(intent, new BaseActivity.OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {
                                onLoadImage(listHolder.imgPhoto, listHolder.imgCamera, photoName);
                            }

                            @Override
                            public void onResultCancel(Intent data) {

                            }
                        });
                    } else {
                        // If no photo exists, the camera is given the target File built above.
                        // Reloading after an OK result shows the new picture once it is on disk.
                        Intent intent = new Intent(baseActivity.getContext(), CameraActivity.class);
                        intent.putExtra("file", file);
                        baseActivity.startActivityWithTransitionForResult(intent, new BaseActivity.OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {
                                onLoadImage(listHolder.imgPhoto, listHolder.imgCamera, photoName);
                            }

                            @Override
                            public void onResultCancel(Intent data) {

                            }
                        });
                    }
                }
            });

            // ACTION_DOWN on the handle starts a drag, but only if a listener is set. Returning
            // false leaves the event unconsumed, so the view's other touch handling still runs.
            listHolder.imgDrag.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getActionMasked() == MotionEvent.ACTION_DOWN && onStartDragListener != null) {
                        onStartDragListener.onStartDrag(holder);
                    }
                    Log.i("DragEvent", "drag " + event.getActionMasked());
                    return false;
                }
            });

            listHolder.imgDrag.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    Log.i("DragEvent", String.valueOf(hasFocus));
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // There is no null check, so the list passed to the constructor must not be null.
        return sfaSurveyD2Models.size();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /**
     * The existence check takes the folder and name separately, but the read joins them directly.
     * This works only if getImageFolder ends with a path separator.
     */
    private void onLoadImage(ImageView imgPhoto, ImageView imgCamera, String fileName) {
        if (FileHelper.exists(App.getImageFolder(), fileName)) {
            imgPhoto.setImageBitmap(ImageHelper.readFromFile(App.getImageFolder() + fileName));
            imgCamera.setVisibility(View.GONE);
        } else {
            // A missing file clears the thumbnail and shows the camera icon as the prompt to take
            // a photo.
            imgPhoto.setImageBitmap(null);
            imgCamera.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Collections.swap exchanges only the two entries, so it acts as a move when from and to are
     * neighbours. For example, [A,B,C] with 0 to 1 becomes [B,A,C]. Returning true accepts the
     * move.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        Collections.swap(sfaSurveyD2Models, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);

        return true;
    }

    /**
     * Returns the same list the adapter reorders, so the caller sees the dragged order.
     */
    public List<SfaSurveyD2Model> getItemList() {
        return sfaSurveyD2Models;
    }


    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnStartDragListener(OnStartDragListener onStartDragListener) {
        this.onStartDragListener = onStartDragListener;
    }

    /**
     * Implemented by the host to begin a drag for the pressed row's holder.
     */
    public interface OnStartDragListener {
        void onStartDrag(RecyclerView.ViewHolder viewHolder);
    }


    /**
     * Implements TouchViewHolder so a row is highlighted while selected for dragging and the list
     * is refreshed when it is released.
     */
    private class SurveyDetailListHolder extends RecyclerView.ViewHolder implements DragItemTouchHelper.TouchViewHolder {

        private ImageView imgDrag, imgPhoto, imgCamera;
        private SkyTextView txtDesc, txtPosition;
        private CardView cardPhoto;

        public SurveyDetailListHolder(View itemView) {
            super(itemView);
            imgDrag = itemView.findViewById(R.id.imgDrag);
            imgPhoto = itemView.findViewById(R.id.imgPhoto);
            imgCamera = itemView.findViewById(R.id.imgCamera);
            txtDesc = itemView.findViewById(R.id.txtDesc);
            txtPosition = itemView.findViewById(R.id.txtPosition);
            cardPhoto = itemView.findViewById(R.id.cardPhoto);
        }

        @Override
        public void onItemSelected() {
            itemView.setBackgroundColor(baseActivity.getContext().getResources().getColor(R.color.grey_5));
        }

        @Override
        public void onItemClear() {
            // Colour 0 is fully transparent, which removes the highlight. The full refresh rebinds
            // every row, so the ranks match the order left by the swaps.
            itemView.setBackgroundColor(0);
            notifyDataChanged();
        }

        /**
         * Sets only the rank and description; the photo card and listeners are set in
         * onBindViewHolder.
         */
        public void bindData(SfaSurveyD2Model sfaSurveyD2Model, int position) {
            txtPosition.setText(String.valueOf(position + 1));
            txtDesc.setText(sfaSurveyD2Model.getDESCRIPTION());
        }


    }
}
