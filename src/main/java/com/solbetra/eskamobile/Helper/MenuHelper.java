/*
 * Drives the fixed sequence of transaction screens shown during a customer visit. setMenu turns
 * menu codes into activity classes held in a static list. A static cursor, indexClass, is moved by
 * onFirstMenu, onPrevMenu and onNextMenu, while getNextMenu only peeks; after the last screen,
 * onNextMenu leads to CallReviewActivity. The customer overload of setMenu must run first, because
 * it fills the context and menu rows that onFirstMenu, isMandatory and onSetDuration read.
 * onSetDuration can keep the Next button disabled for the current menu's DURATION in seconds,
 * counting down on screen.
 */
package com.solbetra.eskamobile.Helper;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Briefing.BriefingListActivity;
import com.solbetra.eskamobile.Activity.CardVisitSpv.CardVisitSpvActivity;
import com.solbetra.eskamobile.Activity.Training.TrainingListActivity;
import com.solbetra.eskamobile.Activity.Transaction.Availibility.AvailibilityActivity;
import com.solbetra.eskamobile.Activity.Transaction.CallReview.CallReviewActivity;
import com.solbetra.eskamobile.Activity.Transaction.Canvas.CanvasActivity;
import com.solbetra.eskamobile.Activity.Transaction.CheckDisplay.CheckDisplayActivity;
import com.solbetra.eskamobile.Activity.Transaction.CompetitorActivity.CompetitorActivityActivity;
import com.solbetra.eskamobile.Activity.Transaction.ConsignmentNew.ConsignmentNewActivity;
import com.solbetra.eskamobile.Activity.Transaction.Display.DisplayActivity;
import com.solbetra.eskamobile.Activity.Transaction.DisplayDistPrlin.DisplayDistPrlinActivity;
import com.solbetra.eskamobile.Activity.Transaction.DisplayPrlin.DisplayPrlinActivity;
import com.solbetra.eskamobile.Activity.Transaction.Gift.GiftActivity;
import com.solbetra.eskamobile.Activity.Transaction.Greeting.GreetingActivity;
import com.solbetra.eskamobile.Activity.Transaction.HistoryProject.HistoryProjectActivity;
import com.solbetra.eskamobile.Activity.Transaction.MarketShare.MarketShareActivity;
import com.solbetra.eskamobile.Activity.Transaction.OutletStock.OutletStockActivity;
import com.solbetra.eskamobile.Activity.Transaction.OutletStockGeneral.OutletStockGeneralActivity;
import com.solbetra.eskamobile.Activity.Transaction.Payment.PaymentActivity;
import com.solbetra.eskamobile.Activity.Transaction.Pop.PopActivity;
import com.solbetra.eskamobile.Activity.Transaction.PopulasiUnit.PopulasiUnitActivity;
import com.solbetra.eskamobile.Activity.Transaction.PriceComparison.PriceComparisonActivity;
import com.solbetra.eskamobile.Activity.Transaction.Profile.ProfileActivity;
import com.solbetra.eskamobile.Activity.Transaction.Project.ProjectActivity;
import com.solbetra.eskamobile.Activity.Transaction.QROthers.QROthersActivity;
import com.solbetra.eskamobile.Activity.Transaction.ReturnProduct.ReturnActivity;
import com.solbetra.eskamobile.Activity.Transaction.SalesFacility.SalesFacilityActivity;
import com.solbetra.eskamobile.Activity.Transaction.Sample.SampleActivity;
import com.solbetra.eskamobile.Activity.Transaction.SellingIn.SellingInActivity;
import com.solbetra.eskamobile.Activity.Transaction.SellingOut.SellingOutActivity;
import com.solbetra.eskamobile.Activity.Transaction.Shelving.ShelvingActivity;
import com.solbetra.eskamobile.Activity.Transaction.ShelvingQty.ShelvingQtyActivity;
import com.solbetra.eskamobile.Activity.Transaction.StockComparison.StockComparisonActivity;
import com.solbetra.eskamobile.Activity.Transaction.StockOnHand.StockOnHandActivity;
import com.solbetra.eskamobile.Activity.Transaction.Survey.SurveyActivity;
import com.solbetra.eskamobile.Activity.Transaction.Swap.SwapActivity;
import com.solbetra.eskamobile.Activity.Transaction.SwapTO.SwapToActivity;
import com.solbetra.eskamobile.Activity.Transaction.TakingOrder.TakingOrderActivity;
import com.solbetra.eskamobile.Activity.Transaction.TakingOrderFeed.TakingOrderFeedActivity;
import com.solbetra.eskamobile.Activity.Transaction.TakingOrderFood.TakingOrderFoodActivity;
import com.solbetra.eskamobile.Activity.Transaction.ToppingUp.ToppingUpActivity;
import com.solbetra.eskamobile.Activity.Transaction.VisitNote.VisitNoteActivity;
import com.solbetra.eskamobile.Activity.Transaction.WarehouseStock.WarehouseStockActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FFlagInputDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FFlagInputModel;
import com.solbetra.eskamobile.Model.FMenuModel;
import com.solbetra.eskamobile.Object.MenuObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import me.pete.skywardlibrary.palette.SkyTextView;

public class MenuHelper {
    /**
     * Menu rows from the customer overload of setMenu, in the same order as myClasses, so
     * indexClass also indexes this list.
     */
    private static ArrayList<MenuObject> menuObjects;
    /**
     * Activity class for each menu position, resolved through getMenuClass.
     */
    private static ArrayList<Class> myClasses;
    /**
     * Context saved by the customer overload of setMenu and reused for the DAOs in onFirstMenu.
     */
    private static Context context;
    /**
     * Position of the current screen in myClasses. Both setMenu overloads reset it to 0, and the
     * navigation methods keep it within 0..size - 1.
     */
    private static int indexClass;
    /**
     * Seconds left in the countdown of onSetDuration; this field belongs to the instance, unlike
     * the static fields.
     */
    private int seconds;
    /**
     * The countdown thread last started by onSetDuration; the posted tick interrupts it when the
     * count reaches zero.
     */
    private static Thread thread;

    /**
     * Loads the customer's transaction menus and resets the cursor. It rebuilds myClasses and
     * App's menu model list in the same order, so a position means the same screen in all three
     * lists.
     */
    public static void setMenu(Context c, FCustmstModel fCustmstModel) {
        context = c;
        // App's list is replaced rather than appended to, so menus from an earlier customer do not
        // remain.
        App.setfMenuModels(new ArrayList<FMenuModel>());
        FMenuDAOImpl fMenuDAO = new FMenuDAOImpl(context);
        menuObjects = fMenuDAO.readAllTransactionMenu(fCustmstModel);
        myClasses = new ArrayList<>();
        indexClass = 0;
        for(MenuObject m : menuObjects)
        {
            myClasses.add(MenuHelper.getMenuClass(m.getKODE()));
            FMenuModel fMenuModel = new FMenuModel();
            fMenuModel.setKODE(m.getKODE());
            fMenuModel.setKET(m.getKET());
            fMenuModel.setDURATION(m.getDURATION());
            fMenuModel.setSEQ(m.getSEQ());
            fMenuModel.setMANDATORY(m.getMANDATORY());
            App.getfMenuModels().add(fMenuModel);
        }
    }

    /**
     * Rebuilds only myClasses and the cursor from stored menu models. menuObjects and context keep
     * what the customer overload last set, so isMandatory and onSetDuration still read that list.
     */
    public static void setMenu(ArrayList<FMenuModel> fMenuModels) {
        myClasses = new ArrayList<>();
        indexClass = 0;
        for(FMenuModel m : fMenuModels)
        {
            myClasses.add(MenuHelper.getMenuClass(m.getKODE()));
        }
    }

    /**
     * Maps a menu code to its activity by exact string match, so code must not be null. Codes
     * without a branch fall through to ProfileActivity, so M36, M129 and any unknown code all open
     * the same screen. For example, M3 gives TakingOrderActivity and M9 gives ProfileActivity.
     */
    public static Class getMenuClass(String code)
    {
        if(code.contentEquals("M2"))
        {
            return OutletStockActivity.class;
        }
        else if(code.contentEquals("M3"))
        {
            return TakingOrderActivity.class;
        }
        else if(code.contentEquals("M4"))
        {
            return CanvasActivity.class;
        }
        else if(code.contentEquals("M5"))
        {
            return PaymentActivity.class;
        }
        else if(code.contentEquals("M6"))
        {
            return ReturnActivity.class;
        }
        else if(code.contentEquals("M7"))
        {
            return SwapActivity.class;
        }
        else if(code.contentEquals("M8"))
        {
            return SampleActivity.class;
        }
        else if(code.contentEquals("M10"))
        {
            return SurveyActivity.class;
        }
        else if(code.contentEquals("M11"))
        {
            return MarketShareActivity.class;
        }
        else if(code.contentEquals("M12"))
        {
            return CompetitorActivityActivity.class;
        }
        else if(code.contentEquals("M14"))
        {
            return PopActivity.class;
        }
        else if(code.contentEquals("M15"))
        {
            return OutletStockGeneralActivity.class;
        }
        else if(code.contentEquals("M16"))
        {
            return PriceComparisonActivity.class;
        }
        else if(code.contentEquals("M17"))
        {
            return GiftActivity.class;
        }
        else if(code.contentEquals("M18"))
        {
            return AvailibilityActivity.class;
        }
        else if(code.contentEquals("M21"))
        {
            return WarehouseStockActivity.class;
        }
        else if(code.contentEquals("M22"))
        {
            return ShelvingActivity.class;
        }
        else if(code.contentEquals("M23"))
        {
            return SellingOutActivity.class;
        }
        else if(code.contentEquals("M24"))
        {
            return SellingInActivity.class;
        }
        else if(code.contentEquals("M26"))
        {
            return StockOnHandActivity.class;
        }
        else if(code.contentEquals("M36"))
        {
            return ProfileActivity.class;
        }
        else if(code.contentEquals("M37"))
        {
            return GreetingActivity.class;
        }
        else if(code.contentEquals("M40"))
        {
            return ToppingUpActivity.class;
        }
        else if(code.contentEquals("M56"))
        {
            return VisitNoteActivity.class;
        }
        else if(code.contentEquals("M66"))
        {
            return BriefingListActivity.class;
        }
        else if(code.contentEquals("M67"))
        {
            return TrainingListActivity.class;
        }
        else if(code.contentEquals("M83"))
        {
            return SalesFacilityActivity.class;
        }
        else if(code.contentEquals("M97"))
        {
            return DisplayActivity.class;
        }
        else if(code.contentEquals("M105"))
        {
            return ConsignmentNewActivity.class;
        }
        else if(code.contentEquals("M114"))
        {
            return TakingOrderFeedActivity.class;
        }
        else if(code.contentEquals("M115"))
        {
            return TakingOrderFoodActivity.class;
        }
        else if(code.contentEquals("M116"))
        {
            return StockComparisonActivity.class;
        }
        else if(code.contentEquals("M117"))
        {
            return QROthersActivity.class;
        }
        else if(code.contentEquals("M118"))
        {
            return CardVisitSpvActivity.class;
        }
        else if(code.contentEquals("M119"))
        {
            return ShelvingQtyActivity.class;
        }
        else if(code.contentEquals("M122"))
        {
            return CheckDisplayActivity.class;
        }
        else if(code.contentEquals("M123"))
        {
            return DisplayPrlinActivity.class;
        }
        else if(code.contentEquals("M124"))
        {
            return DisplayDistPrlinActivity.class;
        }
        else if(code.contentEquals("M125"))
        {
            return SwapToActivity.class;
        }
        else if(code.contentEquals("M126"))
        {
            return HistoryProjectActivity.class;
        }
        else if(code.contentEquals("M127"))
        {
            return PopulasiUnitActivity.class;
        }
        else if(code.contentEquals("M128"))
        {
            return ProjectActivity.class;
        }
        else if(code.contentEquals("M129"))
        {
            return ProfileActivity.class;
        }
        return ProfileActivity.class;
    }

    /**
     * Returns the first screen without moving the cursor, which setMenu has already put at 0. It
     * needs at least one menu, since get(0) throws on an empty list.
     */
    public static Class onFirstMenu()
    {
        FFlagInputDAOImpl fFlagInputDAO = new FFlagInputDAOImpl(context);
        // A flag-input row is inserted for the current customer only if none exists yet, so
        // repeated calls add no duplicates.
        if(!fFlagInputDAO.isExist(App.getfCustmstModel().getCUSTNO()))
        {
            FFlagInputModel fFlagInputModel = new FFlagInputModel();
            fFlagInputModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
            fFlagInputDAO = new FFlagInputDAOImpl(context);
            fFlagInputDAO.insert(fFlagInputModel);
        }

        return myClasses.get(0);
    }

    /**
     * Steps back one screen, stopping at the first: at index 0 it returns the first class again.
     */
    public static Class onPrevMenu()
    {
        if(indexClass > 0)
        {
            indexClass--;
        }
        return myClasses.get(indexClass);
    }

    /**
     * Peeks at the following screen without moving the cursor. It returns null when the cursor is
     * already on the last screen; for example, with three menus at index 2 it returns null.
     */
    public static Class getNextMenu()
    {
        if(indexClass < (myClasses.size() -1))
        {
            return myClasses.get(indexClass + 1);
        }
        return null;
    }

    /**
     * Advances the cursor and returns the new screen; with three menus, index 0 moves to 1 and 1
     * moves to 2.
     */
    public static Class onNextMenu()
    {
        if(indexClass < (myClasses.size() -1))
        {
            indexClass = indexClass + 1;
            return myClasses.get(indexClass);
        }
        // Past the last menu, the cursor stays where it is and the visit continues to the call
        // review screen.
        return CallReviewActivity.class;
    }

    /**
     * Returns true when any menu row with this code has MANDATORY or MANDATORY_DETAIL set to "Y".
     * The loop checks every row, so duplicate codes are fine, and an unknown code gives false.
     */
    public static boolean isMandatory(String kode)
    {
        boolean isMandatory = false;
        for(MenuObject m : menuObjects)
        {
            if(m.getKODE().contentEquals(kode) && (m.getMANDATORY_DETAIL().contentEquals("Y")
            || m.getMANDATORY().contentEquals("Y")))
            {
                isMandatory = true;
            }
        }
        return isMandatory;
    }

    /**
     * Disables and greys out the Next card while the current menu's DURATION counts down, then
     * restores it. A DURATION of zero or less leaves the card as it is.
     */
    public void onSetDuration(final BaseActivity baseActivity)
    {
        final CardView cardView = baseActivity.findViewById(R.id.cardNext);
        final SkyTextView txtNext = baseActivity.findViewById(R.id.txtNext);
        final ImageView imgNext = baseActivity.findViewById(R.id.imgNext);

        // The duration is read from menuObjects at the cursor, so the customer overload of setMenu
        // must have built the list this cursor belongs to.
        if(menuObjects.get(indexClass).getDURATION() > 0) {
            cardView.setClickable(false);
            cardView.setLongClickable(false);
            cardView.setFocusableInTouchMode(false);
            cardView.setCardBackgroundColor(baseActivity.getContext().getResources().getColor(R.color.grey_300));
            txtNext.setTextColor(baseActivity.getContext().getResources().getColor(R.color.grey_800));
            imgNext.setColorFilter(ContextCompat.getColor(baseActivity.getContext(), R.color.grey_800), PorterDuff.Mode.SRC_IN);

            // The Handler binds to the calling thread's Looper, so this must run on a thread with
            // a Looper, normally the UI thread, because the posted ticks change views.
            final Handler handler = new Handler();
            seconds = menuObjects.get(indexClass).getDURATION();
            thread =  new Thread() {
                @Override
                public void run() {
                    // The loop polls the card's clickable state, and only the zero tick sets that
                    // state back to true.
                    while (!cardView.isClickable()) {
                        try {
                            // One tick is posted each second. With DURATION 3 the text reads WAIT
                            // 2s, WAIT 1s, then WAIT 0s, and the card is enabled on the fourth
                            // tick, about four seconds in.
                            Thread.sleep(1000);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if(seconds == 0)
                                    {
                                        // Interrupting cuts the current sleep short, so the loop
                                        // can recheck the card's state without waiting out the
                                        // full second.
                                        thread.interrupt();
                                        cardView.setClickable(true);
                                        cardView.setLongClickable(true);
                                        txtNext.setText("NEXT");
                                        cardView.setCardBackgroundColor(baseActivity.getContext().getResources().getColor(R.color.colorPrimary));
                                        txtNext.setTextColor(baseActivity.getContext().getResources().getColor(R.color.aliceblue));
                                        imgNext.setColorFilter(ContextCompat.getColor(baseActivity.getContext(), R.color.aliceblue), PorterDuff.Mode.SRC_IN);
                                    }
                                    else
                                    {
                                        // The count is lowered before it is shown, so the first
                                        // tick already displays one less than DURATION.
                                        seconds = seconds - 1;
                                        if(!cardView.isClickable()) {
                                            txtNext.setText("WAIT "+ seconds +"s");
                                        }
                                    }
                                }
                            });
                        } catch (Exception e) {
                        }
                    }
                }
            };
            thread.start();
        }
    }
}
