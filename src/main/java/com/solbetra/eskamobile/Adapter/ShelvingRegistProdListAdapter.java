/*
 * Lists products as rows on a shelving registration screen and lets the user mark or unmark each
 * product for the shelf header held in App.getfShelfingHModel(). Binding reads each row's product
 * name through FMasterDAOImpl and sets badge and promo or discount visibility from the row
 * object's flags. A tap looks up the FShelfingRegist record keyed by that header's RAKID, RAKNAME,
 * CUSTNO and TGL plus the row's PCODE, then inserts, updates or deletes it and changes the check
 * mark to match. Binding the last row calls the load-more listener while more data is flagged as
 * available.
 */
package com.solbetra.eskamobile.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FShelfingRegistDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FShelfingRegistModel;
import com.solbetra.eskamobile.Object.ShelvingRegistProdListObject;
import com.solbetra.eskamobile.R;

import java.util.List;

import me.pete.skywardlibrary.palette.SkyTextView;

public class ShelvingRegistProdListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Used to inflate rows, to fetch translated labels, and as the context for every DAO created
     * during binding and clicks.
     */
    private BaseActivity context;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Held by reference, as passed in; getItemCount and onBindViewHolder read it directly, so
     * items the caller adds to that list show after notifyDataChanged.
     */
    private List<ShelvingRegistProdListObject> shelvingRegistProdListObjects;
    /**
     * Starts true, so load-more fires at the end of the list until setMoreDataAvailable(false) is
     * called.
     */
    private boolean isMoreDataAvailable = true;

    public ShelvingRegistProdListAdapter(BaseActivity context, List<ShelvingRegistProdListObject> shelvingRegistProdListObjects)
    {
        this.context = context;
        this.shelvingRegistProdListObjects = shelvingRegistProdListObjects;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Every row uses the same layout and holder; viewType is ignored.
        return new TakingOrderProdListHolder(layoutInflater.inflate(R.layout.row_shelvingregistprodlist, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        holder.setIsRecyclable(true);

        // Fires whenever the last position is bound, not just once: with 20 items, binding
        // position 19 calls onLoadMore, and scrolling back to it calls it again while the flag is
        // still true. It runs before this row is filled in.
        if(position >= getItemCount() - 1 && isMoreDataAvailable && onLoadMoreListener != null) onLoadMoreListener.onLoadMore();
        ((TakingOrderProdListHolder) holder).bindData(shelvingRegistProdListObjects.get(position), position);
    }

    @Override
    public int getItemCount() { return shelvingRegistProdListObjects.size(); }

    /**
     * Rebinds every row, which re-runs each visible row's DAO lookups.
     */
    public void notifyDataChanged() { notifyDataSetChanged(); }

    public void setMoreDataAvailable(boolean moreDataAvailable) { isMoreDataAvailable = moreDataAvailable; }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) { this.onLoadMoreListener = onLoadMoreListener; }

    /**
     * Caches the row's views and fills them on each bind; the click listener set there captures
     * the bound row object, so a recycled holder gets a new listener for its new product.
     */
    private class TakingOrderProdListHolder extends RecyclerView.ViewHolder
    {
        private ImageView imgCheck;
        private LinearLayout linearProduct,
        linearPromo,
                linearDisc;
        private RelativeLayout relativeNew, relativeMSS, relativeMSSOutlet, relativeFocus,relativeAMS;
        private SkyTextView txtPcode, txtPcodename, txtNew, txtMSS, txtMSSOutlet, txtFocus,txtHist,txtPromo,txtDiscount;

        public TakingOrderProdListHolder(View view)
        {
            super(view);

            imgCheck = view.findViewById(R.id.imgCheck);
            linearProduct = view.findViewById(R.id.linearProduct);
            linearPromo = view.findViewById(R.id.linearPromo);
            linearDisc = view.findViewById(R.id.linearDisc);
            relativeNew = view.findViewById(R.id.relativeNew);
            relativeMSS = view.findViewById(R.id.relativeMSS);
            relativeMSSOutlet = view.findViewById(R.id.relativeMSSOutlet);
            relativeFocus = view.findViewById(R.id.relativeFocus);
            relativeAMS = view.findViewById(R.id.relativeAMS);
            txtPcode = view.findViewById(R.id.txtPcode);
            txtPcodename = view.findViewById(R.id.txtPcodename);
            txtNew = view.findViewById(R.id.txtNew);
            txtMSS = view.findViewById(R.id.txtMSS);
            txtMSSOutlet = view.findViewById(R.id.txtMSSOutlet);
            txtFocus = view.findViewById(R.id.txtFocus);
            txtHist = view.findViewById(R.id.txtHist);
            txtPromo = view.findViewById(R.id.txtPromo);
            txtDiscount = view.findViewById(R.id.txtDiscount);
        }

        public void bindData(ShelvingRegistProdListObject shelvingRegistProdListObject, int position)
        {
            // Labels are set again through getTranslation on every bind rather than once per
            // holder; txtHist receives the ams string.
            txtNew.setText(context.getTranslation(R.string.txtnew));
            txtMSS.setText(context.getTranslation(R.string.mss));
            txtMSSOutlet.setText(context.getTranslation(R.string.mssoutlet));
            txtFocus.setText(context.getTranslation(R.string.focus));
            txtHist.setText(context.getTranslation(R.string.ams));
            txtPromo.setText(context.getTranslation(R.string.promo_caps));
            txtDiscount.setText(context.getTranslation(R.string.discount_caps));

            txtPcode.setText(shelvingRegistProdListObject.getPCODE());
            // Reads the product master on every bind to get the display name for this PCODE.
            txtPcodename.setText(new FMasterDAOImpl(context).read(shelvingRegistProdListObject.getPCODE()).getPCODENAME());
            // New Product
            if(!shelvingRegistProdListObject.getFLAGNPD().contentEquals("Y")) relativeNew.setVisibility(View.GONE);
            else relativeNew.setVisibility(View.VISIBLE);
            // MSS
            if(!shelvingRegistProdListObject.getFLAGMSS().contentEquals("Y"))
            {
                // Without the MSS flag both MSS badges are hidden, whatever FLAG_MSS_OUTLET holds.
                relativeMSS.setVisibility(View.GONE);
                relativeMSSOutlet.setVisibility(View.GONE);
            }
            else
            {
                // The outlet badge replaces the plain MSS badge only when the row's outlet flag is
                // "Y" and the mobile config enables MSS outlet; at most one of the two is ever
                // visible.
                if(shelvingRegistProdListObject.getFLAG_MSS_OUTLET().contentEquals("Y") && new MobileConfigDAOImpl(context).isMSSOutlet())
                {
                    relativeMSSOutlet.setVisibility(View.VISIBLE);
                    relativeMSS.setVisibility(View.GONE);
                }
                else
                {
                    relativeMSSOutlet.setVisibility(View.GONE);
                    relativeMSS.setVisibility(View.VISIBLE);
                }
            }
            // Focus
            if(!shelvingRegistProdListObject.getFLAGMSL().contentEquals("Y")) relativeFocus.setVisibility(View.GONE);
            else relativeFocus.setVisibility(View.VISIBLE);

            // An empty PCODEK hides the AMS badge. Otherwise it is shown.
            if (shelvingRegistProdListObject.getPCODEK().contentEquals("")){
                relativeAMS.setVisibility(View.GONE);
            }
            else relativeAMS.setVisibility(View.VISIBLE);

            // Promo wins over discount: a row with both flags set to "Y" shows only the promo
            // block. Flags are compared case-sensitively, so "y" counts as not set.
            if(shelvingRegistProdListObject.getFLAGPROMO().contentEquals("Y")){
                linearPromo.setVisibility(View.VISIBLE);
                linearDisc.setVisibility(View.GONE);
            }else if (shelvingRegistProdListObject.getFLAGDISC().contentEquals("Y")){
                linearPromo.setVisibility(View.GONE);
                linearDisc.setVisibility(View.VISIBLE);
            }else{
                linearPromo.setVisibility(View.GONE);
                linearDisc.setVisibility(View.GONE);
            }

            // Check Selection Product
            if(new FShelfingRegistDAOImpl(context).isExist(App.getfShelfingHModel().getRAKID(), App.getfShelfingHModel().getRAKNAME(), App.getfShelfingHModel().getCUSTNO(), shelvingRegistProdListObject.getPCODE(), App.getfShelfingHModel().getTGL())) imgCheck.setVisibility(View.VISIBLE);
            else imgCheck.setVisibility(View.INVISIBLE);

            // Replaced on every bind, so a tap always acts on the product currently bound to this
            // holder.
            linearProduct.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // The record key is read from App.getfShelfingHModel() at tap time, so the tap
                    // uses whichever header is current then, not the one present when the row was
                    // bound.
                    if(new FShelfingRegistDAOImpl(context).isExist(App.getfShelfingHModel().getRAKID(), App.getfShelfingHModel().getRAKNAME(), App.getfShelfingHModel().getCUSTNO(), shelvingRegistProdListObject.getPCODE(), App.getfShelfingHModel().getTGL()))
                    {
                        FShelfingRegistModel fShelfingRegistModel = new FShelfingRegistDAOImpl(context).read(App.getfShelfingHModel().getRAKID(), App.getfShelfingHModel().getRAKNAME(), App.getfShelfingHModel().getCUSTNO(), shelvingRegistProdListObject.getPCODE(), App.getfShelfingHModel().getTGL());
                        // FLAGNEW drives the toggle: "D" and "N" flip into each other and the
                        // record is kept, while "Y" and any other value delete it. Example: a
                        // product inserted by a tap has "Y", so a second tap removes its record.
                        if(fShelfingRegistModel.getFLAGNEW().contentEquals("D"))
                        {
                            fShelfingRegistModel.setFLAGNEW("N");
                            new FShelfingRegistDAOImpl(context).update(fShelfingRegistModel);
                            // Only the check mark is changed here; the row is not rebound.
                            imgCheck.setVisibility(View.VISIBLE);
                        }
                        else if(fShelfingRegistModel.getFLAGNEW().contentEquals("N"))
                        {
                            // Flipping to "D" keeps the record, so isExist still finds it and the
                            // next tap flips it back to "N" and shows the check.
                            fShelfingRegistModel.setFLAGNEW("D");
                            new FShelfingRegistDAOImpl(context).update(fShelfingRegistModel);
                            imgCheck.setVisibility(View.INVISIBLE);
                        }
                        else if(fShelfingRegistModel.getFLAGNEW().contentEquals("Y"))
                        {
                            // Both remaining cases delete the record, so the next tap inserts a
                            // fresh one marked "Y".
                            new FShelfingRegistDAOImpl(context).delete(fShelfingRegistModel);
                            imgCheck.setVisibility(View.INVISIBLE);
                        }
                        else
                        {
                            new FShelfingRegistDAOImpl(context).delete(fShelfingRegistModel);
                            imgCheck.setVisibility(View.INVISIBLE);
                        }
                    }
                    else
                    {
                        // No record yet: a new one marked "Y" is inserted for this product and the
                        // check is shown.
                        FShelfingRegistModel fShelfingRegistModel = new FShelfingRegistModel();
                        fShelfingRegistModel.setRAKID(App.getfShelfingHModel().getRAKID());
                        fShelfingRegistModel.setRAKNM(App.getfShelfingHModel().getRAKNAME());
                        fShelfingRegistModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                        fShelfingRegistModel.setPCODE(shelvingRegistProdListObject.getPCODE());
                        fShelfingRegistModel.setFLAGNEW("Y");
                        fShelfingRegistModel.setTGL(App.getfShelfingHModel().getTGL());
                        new FShelfingRegistDAOImpl(context).insert(fShelfingRegistModel);
                        imgCheck.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }
}
