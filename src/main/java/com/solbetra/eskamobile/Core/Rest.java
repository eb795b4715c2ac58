/*
 * Maps each supported Channel value to a service and starts it. Callers get the shared Rest
 * through getInstance and pass a Context and a Channel to run. run tests the channel against its
 * branches in turn, builds a new service object for the first match and calls its onStart with the
 * same Context. The enum lists more channels than run handles, and a channel with no branch, or
 * null, makes run do nothing.
 */
package com.solbetra.eskamobile.Core;

import android.content.Context;

import com.solbetra.eskamobile.Service.AuthService;
import com.solbetra.eskamobile.Service.BackOrderService;
import com.solbetra.eskamobile.Service.DepositService;
import com.solbetra.eskamobile.Service.FirebaseService;
import com.solbetra.eskamobile.Service.GPSService;
import com.solbetra.eskamobile.Service.GetLastGPSService;
import com.solbetra.eskamobile.Service.GetReturnService;
import com.solbetra.eskamobile.Service.GetStockvanService;
import com.solbetra.eskamobile.Service.GetToppingUpService;
import com.solbetra.eskamobile.Service.NOOService;
import com.solbetra.eskamobile.Service.RequestStockvanService;
import com.solbetra.eskamobile.Service.SendAgendaService;
import com.solbetra.eskamobile.Service.SendArService;
import com.solbetra.eskamobile.Service.SendCanvasApprovalService;
import com.solbetra.eskamobile.Service.SendCanvasService;
import com.solbetra.eskamobile.Service.SendCanvasSuggestService;
import com.solbetra.eskamobile.Service.SendConsignmentService;
import com.solbetra.eskamobile.Service.SendGRService;
import com.solbetra.eskamobile.Service.SendGiftRequestService;
import com.solbetra.eskamobile.Service.SendGiftService;
import com.solbetra.eskamobile.Service.SendInvVerifyService;
import com.solbetra.eskamobile.Service.SendOrderFoodService;
import com.solbetra.eskamobile.Service.SendOrderService;
import com.solbetra.eskamobile.Service.SendOrderSuggestService;
import com.solbetra.eskamobile.Service.SendReasonSFService;
import com.solbetra.eskamobile.Service.SendReasonService;
import com.solbetra.eskamobile.Service.SendReturnApprovalService;
import com.solbetra.eskamobile.Service.SendReturnInvoiceService;
import com.solbetra.eskamobile.Service.SendReturnService;
import com.solbetra.eskamobile.Service.SendSampleRequestService;
import com.solbetra.eskamobile.Service.SendSampleService;
import com.solbetra.eskamobile.Service.SendSurveyService;
import com.solbetra.eskamobile.Service.SendSwapRequestService;
import com.solbetra.eskamobile.Service.SendSwapService;
import com.solbetra.eskamobile.Service.SendToppingupService;
import com.solbetra.eskamobile.Service.SendVisitAnalystActivityService;
import com.solbetra.eskamobile.Service.SendVisitAnalystService;
import com.solbetra.eskamobile.Service.SendVisitNoteService;
import com.solbetra.eskamobile.Service.SendWarningService;
import com.solbetra.eskamobile.Service.SetSrService;
import com.solbetra.eskamobile.Service.SetVisitService;
import com.solbetra.eskamobile.Service.UnloadingService;
import com.solbetra.eskamobile.Service.UpdateStockService;

/**
 * Holds no per-call data, so run depends only on its arguments; the static instance just lets
 * callers share one dispatcher.
 */
public class Rest {

    /**
     * Shared instance, left null until the first getInstance call creates it; nothing in this
     * class resets it.
     */
    private static Rest instance ;

    /**
     * Creates the Rest on the first call and returns that same object on every later call; since
     * Rest has no other fields, which instance a caller gets does not change what run does.
     */
    public static Rest getInstance(){
        if(instance==null){
            instance = new Rest();
        }
        return instance ;
    }

    /**
     * Dispatches one channel per call. Channels are compared by identity with ==, which works for
     * enum constants and means a null channel matches no branch instead of throwing. Only the
     * first matching branch runs, and each call builds a fresh service, so no service object is
     * reused between calls; the Context is passed through unchanged. For example, run(ctx,
     * Channel.GPS) fails every earlier test, creates a GPSService and calls onStart(ctx).
     */
    public void run(Context context, Channel channel){
        if(channel == Channel.AUTH){
            // AUTH is tested first, but each constant appears in at most one test, so branch order
            // affects only how many comparisons run before a match.
            new AuthService().onStart(context);
        }else if(channel == Channel.BACKORDER){
            new BackOrderService().onStart(context);
        }else if(channel == Channel.DEPOSIT){
            new DepositService().onStart(context);
        }else if(channel == Channel.FIREBASE){
            new FirebaseService().onStart(context);
        }else if(channel == Channel.GET_RETURN){
            new GetReturnService().onStart(context);
        }else if(channel == Channel.GET_STOCKVAN){
            new GetStockvanService().onStart(context);
        }else if(channel == Channel.GET_TOPPING_UP){
            new GetToppingUpService().onStart(context);
        }else if(channel == Channel.GPS){
            // GPS and GET_LAST_GPS are distinct channels that start two different service classes.
            new GPSService().onStart(context);
        }else if(channel == Channel.GET_LAST_GPS){
            new GetLastGPSService().onStart(context);
        }else if(channel == Channel.NOO){
            new NOOService().onStart(context);
        }else if(channel == Channel.REQUEST_STOCKVAN){
            new RequestStockvanService().onStart(context);
        }else if(channel == Channel.SEND_AGENDA){
            new SendAgendaService().onStart(context);
        }else if(channel == Channel.SEND_AR){
            new SendArService().onStart(context);
        }else if(channel == Channel.SEND_CANVAS_APPROVAL){
            new SendCanvasApprovalService().onStart(context);
        }else if(channel == Channel.SEND_CANVAS){
            new SendCanvasService().onStart(context);
        }else if(channel == Channel.SEND_CANVAS_SUGGESTION){
            new SendCanvasSuggestService().onStart(context);
        }else if(channel == Channel.SEND_CONSIGNMENT){
            new SendConsignmentService().onStart(context);
        }else if(channel == Channel.SEND_GIFT){
            new SendGiftService().onStart(context);
        }else if(channel == Channel.SEND_GIFT_REQUEST){
            new SendGiftRequestService().onStart(context);
        }else if(channel == Channel.SEND_GR){
            new SendGRService().onStart(context);
        }else if(channel == Channel.SEND_INV_VERIFY){
            new SendInvVerifyService().onStart(context);
        }else if(channel == Channel.SEND_ORDER){
            new SendOrderService().onStart(context);
        }else if(channel == Channel.SEND_ORDER_FEED){
            new SendOrderFoodService().onStart(context);
        }else if(channel == Channel.SEND_ORDER_FOOD){
            new SendOrderFoodService().onStart(context);
        }else if(channel == Channel.SEND_ORDER_SUGGESTION){
            new SendOrderSuggestService().onStart(context);
        }else if(channel == Channel.SEND_REASON){
            new SendReasonService().onStart(context);
        }else if(channel == Channel.SEND_REASONSF){
            new SendReasonSFService().onStart(context);
        }else if(channel == Channel.SEND_RETURN){
            new SendReturnService().onStart(context);
        }else if(channel == Channel.SEND_RETURN_APPROVAL){
            new SendReturnApprovalService().onStart(context);
        }else if(channel == Channel.SEND_RETURN_INVOICE){
            new SendReturnInvoiceService().onStart(context);
        }else if(channel == Channel.SEND_SAMPLE){
            new SendSampleService().onStart(context);
        }else if(channel == Channel.SEND_SAMPLE_REQUEST){
            new SendSampleRequestService().onStart(context);
        }else if(channel == Channel.SEND_SURVEY){
            new SendSurveyService().onStart(context);
        }else if(channel == Channel.SEND_SWAP){
            new SendSwapService().onStart(context);
        }else if(channel == Channel.SEND_SWAP_REQUEST){
            new SendSwapRequestService().onStart(context);
        }else if(channel == Channel.SEND_TOPPING_UP){
            new SendToppingupService().onStart(context);
        }else if(channel == Channel.SEND_VISIT_ANALYST){
            // SEND_VISIT_ANALYST and SEND_VISIT_ANALYST_ACTIVITY start separate services; matching
            // is by constant identity, not by name prefix, so the shorter name cannot capture the
            // longer one.
            new SendVisitAnalystService().onStart(context);
        }else if(channel == Channel.SEND_VISIT_ANALYST_ACTIVITY){
            new SendVisitAnalystActivityService().onStart(context);
        }else if(channel == Channel.SEND_VISIT_NOTE){
            new SendVisitNoteService().onStart(context);
        }else if(channel == Channel.SEND_WARNING){
            new SendWarningService().onStart(context);
        }else if(channel == Channel.SET_SR){
            new SetSrService().onStart(context);
        }else if(channel == Channel.SET_VISIT){
            new SetVisitService().onStart(context);
        }else if(channel == Channel.UNLOADING){
            new UnloadingService().onStart(context);
        }else if(channel == Channel.UPDATESTOCK){
            // This is the last branch. A channel that gets past it, such as GET_TOKEN or
            // SEND_PENDINGDOC, has no service, and run returns without doing anything. A new
            // channel needs both an enum constant and a branch here.
            new UpdateStockService().onStart(context);
        }
        // todo add new service here 2
    }

    /**
     * Names every channel a caller may pass to run. Declaration order differs from the order run
     * tests them, and run only compares identities, so reordering constants does not change
     * dispatch. Several constants, including GET_TOKEN, SEND_BR, SEND_HOTEL and SEND_TEMPERATURE,
     * have no branch in run, so passing them has no effect.
     */
    public enum Channel {
        AUTH,
        BACKORDER,
        DEPOSIT,
        FIREBASE,
        GET_LAST_GPS,
        GET_RETURN,
        GET_STOCKVAN,
        GET_TOKEN,
        GET_TOPPING_UP,
        GET_BACKUPROUTESTATUS, // ROUTE BACK UP STATUS
        GET_STOCKMUTATIONSTATUS,
        GPS,
        NOO,
        REQUEST_STOCKVAN,
        SEND_AGENDA,
        SEND_AR,
        SEND_BR,
        SEND_BACKUPROUTEAPPR,
        SEND_BROCHURE,
        SEND_BROCHURE_TOKEN,
        SEND_CANVAS_APPROVAL,
        SEND_CANVAS,
        SEND_CANVAS_SUGGESTION,
        SEND_CONSIGNMENT,
        /**
         * The SEND_FIREBASE_ constants have no branch in run; only FIREBASE starts
         * FirebaseService.
         */
        SEND_FIREBASE_BACKUPROUTE,
        SEND_FIREBASE_BROCHURE,
        SEND_FIREBASE_RECEIVE_BROCHURE,
        SEND_FIREBASE_RECEIVE_STOCK,
        SEND_FIREBASE_STOCKMUTATION,
        SEND_GIFT,
        SEND_GIFT_REQUEST,
        SEND_GR,
        SEND_HOTEL,
        SEND_INV_VERIFY,
        SEND_MASTER_PRODUCT,
        SEND_ORDER,
        SEND_ORDER_FEED,
        SEND_ORDER_FOOD,
        SEND_ORDER_SUGGESTION,
        SEND_REASON,
        SEND_REASONSF,
        SEND_RETURN,
        SEND_RETURN_APPROVAL,
        SEND_RETURN_INVOICE,
        SEND_SAMPLE,
        SEND_SAMPLE_REQUEST,
        SEND_SURVEY,
        SEND_SWAP,
        SEND_SWAP_REQUEST,
        /**
         * SEND_STOCK_MUTATION and its token variant also reach no service through run.
         */
        SEND_STOCK_MUTATION,
        SEND_STOCK_MUTATION_TOKEN,
        SEND_TOPPING_UP,
        SEND_TEMPERATURE,
        SEND_VISIT_ANALYST,
        SEND_VISIT_ANALYST_ACTIVITY,
        SEND_VISIT_NOTE,
        SEND_WARNING,
        SET_SR,
        SET_VISIT,
        UNLOADING,
        /**
         * SEND_PENDINGDOC is the last constant and is not handled by run.
         */
        UPDATESTOCK,SEND_PENDINGDOC
        // todo add new service here
    }
}
