/*
 * Shows the detail lines of one display record. Each row has the product code and name, an
 * optional note, and an optional photo decoded from the app's image folder. Rows are bound from
 * the list given to the constructor, and binding the last row asks the load-more listener for more
 * data while that is flagged. Tapping the photo opens PhotoViewerActivity, or shows a toast when
 * the line has no photo. Tapping the row body reports the model and position to the item click
 * listener.
 */
package com.solbetra.eskamobile.Adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FDisplayPrlinD1Model;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class DisplayPrlinDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private boolean isMoreDataAvailable = true;

    /**
     * Held as BaseActivity because the holder calls getTranslation on it for the toast text and
     * startActivity on it for the photo viewer.
     */
    private BaseActivity context;
    /**
     * The same list object the caller passed in; changes to it appear only after
     * notifyDataChanged.
     */
    private List<FDisplayPrlinD1Model> fDisplayPrlinD1Models;
    private OnItemClickListener<FDisplayPrlinD1Model> onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;

    public DisplayPrlinDetailAdapter(BaseActivity context, List<FDisplayPrlinD1Model> fDisplayPrlinD1Models) {
        this.context = context;
        this.fDisplayPrlinD1Models = fDisplayPrlinD1Models;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.row_displayprlindetail, parent, false);
        return new TakingOrderHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final int itemPos = position;
        // Keeps the holder out of RecyclerView's reuse pool, so a row never shows a bitmap or note
        // left by another row.
        holder.setIsRecyclable(false);
        // Even a one-item list triggers this: binding position 0 gives 0 >= 0, so onLoadMore is
        // called if more data is flagged and a listener is set.
        if (position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore();
        }
        ((TakingOrderHolder) holder).bindData(fDisplayPrlinD1Models.get(itemPos), itemPos);
    }

    @Override
    public int getItemCount() {
        return fDisplayPrlinD1Models.size();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setMoreDataAvailable(boolean moreDataAvailable) {
        isMoreDataAvailable = moreDataAvailable;
    }

    public void setOnItemClickListener(OnItemClickListener<FDisplayPrlinD1Model> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private class TakingOrderHolder extends RecyclerView.ViewHolder {


        private RelativeLayout relativeOrder;
            private SkyTextView txtPcodename;
        private ImageView imgPhoto;
        private CardView CardPhoto;
        private LinearLayout linearNote;
        private SkyTextView txtNote;

        /**
         * Holds the last photo path built for this holder; it is set only when the line has a
         * photo name.
         */
        String path;


        public TakingOrderHolder(View itemView) {
            super(itemView);

            relativeOrder = itemView.findViewById(R.id.relativeOrder);

            txtPcodename = itemView.findViewById(R.id.txtPcodename);
            imgPhoto = itemView.findViewById(R.id.imgPhoto);
            CardPhoto = itemView.findViewById(R.id.CardPhoto);
            linearNote = itemView.findViewById(R.id.linearNote);
            txtNote = itemView.findViewById(R.id.txtNote);

        }

        @SuppressLint("SetTextI18n")
        public void bindData(final FDisplayPrlinD1Model fDisplayPrlinD1Model, final int position) {

            // The title is "PCODE - PCODENAME", built from a master lookup on every bind, and read
            // must return a row for the code.
            txtPcodename.setText(fDisplayPrlinD1Model.getPCODE() + " - "+ new FMasterDAOImpl(context).read(fDisplayPrlinD1Model.getPCODE()).getPCODENAME());

            // The photo card is shown only for a non-empty file name, so getPHOTO must not return
            // null.
            if (fDisplayPrlinD1Model.getPHOTO().equals("")){
                CardPhoto.setVisibility(View.GONE);
            }else{
                CardPhoto.setVisibility(View.VISIBLE);
            }

            // The note section is shown only when the note is non-empty, so getNOTE must not
            // return null.
            if(fDisplayPrlinD1Model.getNOTE().equals("")){
                linearNote.setVisibility(View.GONE);
            }else{
                linearNote.setVisibility(View.VISIBLE);
            }

            // The note text is filled in only when a note exists.
            if (!fDisplayPrlinD1Model.getNOTE().contentEquals("")){
                txtNote.setText(fDisplayPrlinD1Model.getNOTE());
            }

            if (!fDisplayPrlinD1Model.getPHOTO().contentEquals("")){
                // The path is the image folder string joined directly to the stored file name. For
                // example, a folder "/x/img/" and name "p1.jpg" give "/x/img/p1.jpg".
                path  = App.getImageFolder() + fDisplayPrlinD1Model.getPHOTO();

                // decodeFile returns null when the file cannot be read or decoded, which leaves
                // the image view empty inside a visible card.
                imgPhoto.setImageBitmap(BitmapFactory.decodeFile(path));
            }


            imgPhoto.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // This check trims the name first, so a name made
                                                // only of spaces counts as absent here and shows the
                                                // toast, even though the untrimmed checks above
                                                // showed the card.
                                                if (!fDisplayPrlinD1Model.getPHOTO().trim().contentEquals("")) {
                                                    Intent intent = new Intent(context, PhotoViewerActivity.class);
                                                    intent.putExtra("path", App.getImageFolder() + fDisplayPrlinD1Model.getPHOTO());
                                                    intent.putExtra("fileName", fDisplayPrlinD1Model.getPHOTO());
                                                    // The viewer receives the full path, the bare file
                                                    // name, and canDelete set to false.
                                                    intent.putExtra("canDelete", false);
                                                    context.startActivity(intent);
                                                } else {
                                                    // The message comes from the activity's
                                                    // getTranslation for the message_images_not_found
                                                    // string and is shown as a long info toast.
                                                    SkyToast.info(context, context.getTranslation(R.string.message_images_not_found), Toast.LENGTH_LONG).show();
                                                }
                                            }
                                        }
            );

            relativeOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the tapped view, the model and the position from bind time to the
                    // listener set through setOnItemClickListener.
                    onItemClickListener.onItemClick(v,fDisplayPrlinD1Model, position);
                }
            });


        }
    }

}
