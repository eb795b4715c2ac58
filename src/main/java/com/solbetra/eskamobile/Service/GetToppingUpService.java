/*
 * Downloads topping-up orders from the server and merges them into the local order header and
 * detail tables. onStart builds one request body from device, parameter and config data. It then
 * posts that body once for each locally stored topping-up order, changing only ORDERNO each time,
 * or once with ORDERNO unset if there are none. Each response with CODE 1 inserts or updates
 * headers first and then their detail lines. pendingPosts counts the posts still unanswered, and
 * the optional listener is called when a response or failure brings it to zero.
 */
package com.solbetra.eskamobile.Service;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FOrderD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FRuteDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Helper.ParameterHelper;
import com.solbetra.eskamobile.Json.GetToppingUpJson;
import com.solbetra.eskamobile.Json.GetToppingupResponseJson;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.FOrderD1Model;
import com.solbetra.eskamobile.Model.FOrderHModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;

public class GetToppingUpService implements BaseService {
    private Context context;
    private String json;
    private OnFinishListener onFinishListener;
    /**
     * Set to the full number of posts before the first post is sent, so a callback that arrives
     * while the loop is still posting cannot bring it to zero too early.
     */
    private final AtomicInteger pendingPosts = new AtomicInteger();

    @Override
    public void onStart(Context context) {
        this.context = context;

        try {
            // When offline nothing is posted, and the listener is never called.
            if (ConnectionHelper.isConnected(context)) {
                LogHelper.i("GetToppingUpService-onStart", "onStart Service GetToppingUp");

                ArrayList<FOrderHModel> fOrderHModels = new FOrderHDAOImpl(context).readToppingUpList();

                GetToppingUpJson getToppingUpJson = new GetToppingUpJson();
                getToppingUpJson.setIMEI(PhoneHelper.getIMEI(context));
                getToppingUpJson.setVERSION(ApplicationHelper.getVersion(context));
                getToppingUpJson.setSLSNO(App.getfParamModel().getSLSNO());
                getToppingUpJson.setDISTID(App.getfParamModel().getDISTID());
                getToppingUpJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                getToppingUpJson.setCLIENT_ID(new MobileConfigDAOImpl(context).getClientId());

                // A non-empty stored topping-up order date replaces the transaction date. It is
                // reset to empty after posting, so it applies to one run only.
                if (!App.getOrderdateToppingUp().contentEquals("")) {
                    getToppingUpJson.setTRANSDATE(App.getOrderdateToppingUp());
                }

                if (fOrderHModels.size() > 0) {
                    pendingPosts.set(fOrderHModels.size());
                    for (FOrderHModel fOrderHModel : fOrderHModels) {
                        // The same request object is reused for every post. It is serialised
                        // straight away, so each body keeps its own order number; two stored
                        // orders give two posts and a pending count of 2.
                        getToppingUpJson.setORDERNO(fOrderHModel.getORDERNO_TOPUP());

                        json = new Gson().toJson(getToppingUpJson);
                        LogHelper.i("GetToppingUpService-json", json);
                        onPost(json);
                    }
                } else {
                    // With no stored orders, a single post goes out with ORDERNO left unset.
                    pendingPosts.set(1);
                    json = new Gson().toJson(getToppingUpJson);
                    LogHelper.i("GetToppingUpAllService-json", json);
                    onPost(json);
                }

                App.setOrderdateToppingUp("");

            }
        } catch (Exception e) {
            // Any exception here is only logged, and the listener is not notified.
            LogHelper.e("GetToppingUpService-error1", e.toString());
        }
    }

    @Override
    public void onStart(Context context, OnFinishListener onFinishListener) {
        // Stored before delegating because the response callbacks read this field to signal
        // completion.
        this.onFinishListener = onFinishListener;

        onStart(context);
    }

    @Override
    public void onPost(String json) {
        LogHelper.i("GetToppingUpService-onPost", "onPost");

        try {
            // The endpoint is the configured WEBADD base address plus the topping-up path.
            HttpHelper httpHelper = new HttpHelper(App.getfParamModel().getWEBADD() + "/api/v1/getToppingup");
            httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
            httpHelper.setHttpRawBody(json);
            httpHelper.connect(new OnCallbackListener() {
                @Override
                public void onFailure(String error) {
                    LogHelper.e("GetToppingUpService-error1", error);

                    if (pendingPosts.decrementAndGet() <= 0 && onFinishListener != null) {
                        onFinishListener.onFinish();
                    }
                }

                @Override
                public void onResponse(int responseCode, String content) {
                    LogHelper.i("GetToppingUpService-onResponse", content);

                    GetToppingupResponseJson getToppingUpResponseJson = new Gson().fromJson(content, GetToppingupResponseJson.class);

                    // Only CODE 1 changes local data. Any other code still counts down below.
                    if (getToppingUpResponseJson.getCODE() == 1) {
                        if (getToppingUpResponseJson.getFORDERH().size() > 0) {
                            for (FOrderHModel fOrderHModel : getToppingUpResponseJson.getFORDERH()) {
                                // The server's order number is kept in ORDERNO_TOPUP before
                                // ORDERNO may be replaced by a local document number. Each row is
                                // marked as an unconfirmed topping-up order.
                                fOrderHModel.setORDERNO_TOPUP(fOrderHModel.getORDERNO());
                                fOrderHModel.setFLAGTOPPINGUP("Y");
                                fOrderHModel.setFLAG_ESKASHOP("N");
                                fOrderHModel.setTOPPINGUP_CONFIRM("N");

                                // A header matching this order number and customer is updated in
                                // place. Otherwise a new local document number is drawn from
                                // series "R" when the customer's route flag is "R", and from
                                // series "N" for any other flag.
                                if (new FOrderHDAOImpl(context).existToppingUp(fOrderHModel.getORDERNO(), fOrderHModel.getCUSTNO())) {
                                    new FOrderHDAOImpl(context).update(fOrderHModel);
                                } else {
                                    if (new FRuteDAOImpl(context).read(fOrderHModel.getCUSTNO()).getFLAG().contentEquals("R")) {
                                        fOrderHModel.setORDERNO(ParameterHelper.readDocno(context, "R"));
                                    } else {
                                        fOrderHModel.setORDERNO(ParameterHelper.readDocno(context, "N"));
                                    }

                                    new FOrderHDAOImpl(context).insert(fOrderHModel);
                                }
                            }
                        }
                        for (FOrderD1Model fOrderD1Model : getToppingUpResponseJson.getFORDERD1()) {
                            // The incoming order number is swapped for the local header's number,
                            // looked up by incoming order number and customer. This relies on the
                            // headers from the same response having been saved first.
                            fOrderD1Model.setORDERNO(new FOrderHDAOImpl(context).readToppingUpExist(fOrderD1Model.getORDERNO(), fOrderD1Model.getCUSTNO()).getORDERNO());
                            // Detail lines are matched on local order number and product code: a
                            // match is updated, anything else is inserted.
                            if (new FOrderD1DAOImpl(context).existNotPromo(fOrderD1Model.getORDERNO(), fOrderD1Model.getPCODE())) {
                                new FOrderD1DAOImpl(context).update(fOrderD1Model);
                            } else {
                                new FOrderD1DAOImpl(context).insert(fOrderD1Model);
                            }
                        }

                    }

                    // Listener is notified after the last outstanding response, whatever its code.
                    if (pendingPosts.decrementAndGet() <= 0 && onFinishListener != null) {
                        onFinishListener.onFinish();
                    }
                }
            });
        } catch (Exception e) {
            // An exception while setting up the request is logged here, and no callback runs for
            // that post.
            LogHelper.e("GetToppingUpService-error2", e.toString());
        }
    }
}
