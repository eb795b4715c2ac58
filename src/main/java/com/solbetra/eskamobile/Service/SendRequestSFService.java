/*
 * Collects the current customer's unsent request rows and posts them, with their image files, to
 * the sendRequestSF endpoint, then records the outcome in each row's send flag. onStart reads the
 * rows, encodes each existing PHOTO, SIG and SIG_SALES image as Base64, sets every row's flag to P
 * and hands the serialized payload to onPost. onPost sends it as a raw body. Its callbacks parse
 * that same payload back to learn which rows were in the request, then set those rows to K on a
 * server code of 1 or to A otherwise. When a listener was given through the two-argument onStart,
 * each callback and the error path call it once the flags are written.
 */
package com.solbetra.eskamobile.Service;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FSfRequestDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Json.FileJson;
import com.solbetra.eskamobile.Json.ResponseJson;
import com.solbetra.eskamobile.Json.SendRequestSFJson;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.FSfRequestModel;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;

public class SendRequestSFService implements BaseService{

    /**
     * Kept so the HTTP callbacks can open their DAOs with it.
     */
    private Context context;

    private String json;

    /**
     * Set only by the two-argument onStart. The one-argument overload leaves any earlier value in
     * place, so a reused instance keeps notifying it.
     */
    private OnFinishListener onFinishListener;

    @Override
    public void onStart(Context context) {
        this.context=context;
        try{
            // With no connection nothing is read, posted or flagged, and the listener is not
            // called.
            if(ConnectionHelper.isConnected(context)) {
                LogHelper.i("SendRequestSFService-onStart","Start Service SendRequestSF");

                FSfRequestDAOImpl fSfRequestDAO=new FSfRequestDAOImpl(context);
                // Only rows of the customer currently held by App are read. If none come back, the
                // payload is still built and posted with empty lists.
                ArrayList<FSfRequestModel> fSfRequests=fSfRequestDAO.readNotSend(App.getfCustmstModel().getCUSTNO());

                SendRequestSFJson sendRequestSFJson=new SendRequestSFJson();
                sendRequestSFJson.setIMEI(PhoneHelper.getIMEI(context));
                sendRequestSFJson.setVERSION(ApplicationHelper.getVersion(context));
                sendRequestSFJson.setSLSNO(App.getfParamModel().getSLSNO());
                sendRequestSFJson.setDISTID(App.getfParamModel().getDISTID());
                sendRequestSFJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                sendRequestSFJson.setCLIENT_ID(new MobileConfigDAOImpl(context).getClientId());

                sendRequestSFJson.setFSFREQUEST(fSfRequests);
                ArrayList<FileJson> fileJsons=new ArrayList<>();
                for(FSfRequestModel fSfRequest:fSfRequests){
                    // An image is attached only when its name is non-empty and the file exists
                    // under the image folder. For example, PHOTO a.jpg present, SIG empty and
                    // SIG_SALES b.jpg present gives two entries for that row.
                    if(!fSfRequest.getPHOTO().contentEquals("")&&new File(App.getImageFolder()+fSfRequest.getPHOTO()).exists()){
                        FileJson fileJson=new FileJson();
                        fileJson.setFILE(ImageHelper.onChangeToBase64(new File(App.getImageFolder()+fSfRequest.getPHOTO())));
                        fileJson.setFILENAME(fSfRequest.getPHOTO());
                        fileJsons.add(fileJson);
                    }
                    if(!fSfRequest.getSIG().contentEquals("")&&new File(App.getImageFolder()+fSfRequest.getSIG()).exists()){
                        FileJson fileJson=new FileJson();
                        fileJson.setFILE(ImageHelper.onChangeToBase64(new File(App.getImageFolder()+fSfRequest.getSIG())));
                        fileJson.setFILENAME(fSfRequest.getSIG());
                        fileJsons.add(fileJson);
                    }
                    if(!fSfRequest.getSIG_SALES().contentEquals("")&&new File(App.getImageFolder()+fSfRequest.getSIG_SALES()).exists()){
                        FileJson fileJson=new FileJson();
                        fileJson.setFILE(ImageHelper.onChangeToBase64(new File(App.getImageFolder()+fSfRequest.getSIG_SALES())));
                        fileJson.setFILENAME(fSfRequest.getSIG_SALES());
                        fileJsons.add(fileJson);
                    }
                    // Each row's flag is set to P before anything is posted. Rows already handled
                    // stay at P if a later row throws and onPost is never reached.
                    fSfRequestDAO=new FSfRequestDAOImpl(context);
                    fSfRequestDAO.updateFlagSend(fSfRequest.getCUSTNO(),fSfRequest.getDOCNO(),"P");
                }

                sendRequestSFJson.setLISTPHOTO(fileJsons);

                // The payload is serialized here with the Base64 data still in it, and this string
                // is what reaches the server.
                this.onPost(new Gson().toJson(sendRequestSFJson));

                // Blanking FILE afterwards only shortens the log line below, because the posted
                // string was already built.
                if(sendRequestSFJson.getLISTPHOTO().size()>0){
                    for(int i=0;i<sendRequestSFJson.getLISTPHOTO().size();i++){
                        sendRequestSFJson.getLISTPHOTO().get(i).setFILE("");
                    }
                }
                LogHelper.i("SendRequestSFService-json",new Gson().toJson(sendRequestSFJson));
            }
        }catch (Exception e){
            // An exception here is only logged. Flags already set to P are not changed back, and
            // the listener is not called.
            LogHelper.e("SendRequestSFService-error1",e.toString());
        }
    }

    @Override
    public void onStart(Context context, OnFinishListener onFinishListener) {
        this.onFinishListener=onFinishListener;
        this.onStart(context);
    }

    @Override
    public void onPost(String json) {
        LogHelper.i("SendRequestSFService-onPost","onPost");
        try{
            // The request goes to the web address from App's parameters plus a fixed path, with
            // the json as a raw body.
            HttpHelper httpHelper=new HttpHelper(App.getfParamModel().getWEBADD()+"/api/v1/sendRequestSF");
            httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
            httpHelper.setHttpRawBody(json);
            httpHelper.connect(new OnCallbackListener() {
                @Override
                public void onFailure(String message) {
                    // The callbacks read the rows back from the json parameter rather than from a
                    // field, so they act on exactly the rows that were posted.
                    SendRequestSFJson sendRequestSFJson=new Gson().fromJson(json,SendRequestSFJson.class);
                    ArrayList<FSfRequestModel> fSfRequestModels=new ArrayList<>();

                    for(FSfRequestModel fSfRequest:sendRequestSFJson.getFSFREQUEST()){
                        FSfRequestDAOImpl fSfRequestDAO=new FSfRequestDAOImpl(context);
                        // After a transport failure, each posted row is set back to A by customer
                        // and document number.
                        fSfRequestDAO.updateFlagSend(fSfRequest.getCUSTNO(),fSfRequest.getDOCNO(),"A");
                    }

                    if(onFinishListener!=null){
                        onFinishListener.onFinish();
                    }
                }

                @Override
                public void onResponse(int status, String response) {
                    LogHelper.i("SendRequestSFService-Response",response);
                    ResponseJson responseJson = ApplicationHelper.fromJsonOrNull(response, ResponseJson.class, "SendRequestSFService-error3");
                    SendRequestSFJson sendRequestSFJson=new Gson().fromJson(json,SendRequestSFJson.class);
                    ArrayList<FSfRequestModel> fSfRequestModels=new ArrayList<>();
                    fSfRequestModels=sendRequestSFJson.getFSFREQUEST();

                    // Only a parsed response with code 1 counts as success. A null result from
                    // fromJsonOrNull falls to the else branch.
                    if(responseJson!=null && responseJson.getCODE()==1){
                        for(FSfRequestModel fSfRequest:fSfRequestModels){
                            FSfRequestDAOImpl fSfRequestDAO=new FSfRequestDAOImpl(context);
                            // Each row becomes K. Each of its images that still exists on disk is
                            // recorded through ImageHelper.insertFFotoSent, using the same name
                            // and existence checks as when attaching.
                            fSfRequestDAO.updateFlagSend(fSfRequest.getCUSTNO(),fSfRequest.getDOCNO(),"K");
                            if(!fSfRequest.getPHOTO().contentEquals("")&&new File(App.getImageFolder()+fSfRequest.getPHOTO()).exists()){
                                ImageHelper.insertFFotoSent(context,fSfRequest.getPHOTO());
                            }
                            if(!fSfRequest.getSIG().contentEquals("")&&new File(App.getImageFolder()+fSfRequest.getSIG()).exists()){
                                ImageHelper.insertFFotoSent(context,fSfRequest.getSIG());
                            }
                            if(!fSfRequest.getSIG_SALES().contentEquals("")&&new File(App.getImageFolder()+fSfRequest.getSIG_SALES()).exists()){
                                ImageHelper.insertFFotoSent(context,fSfRequest.getSIG_SALES());
                            }
                        }
                    }else{
                        // Any other code, or an unreadable response, resets through the
                        // two-argument overload. That overload is keyed only by the current
                        // customer number, not by document.
                        FSfRequestDAOImpl fSfRequestDAO=new FSfRequestDAOImpl(context);
                        fSfRequestDAO.updateFlagSend(App.getfCustmstModel().getCUSTNO(),"A");
                    }

                    // The listener is called after either branch, once the flags have been
                    // written.
                    if(onFinishListener!=null){
                        onFinishListener.onFinish();
                    }
                }
            });
        }catch (Exception e){
            LogHelper.e("SendRequestSFService-error2",e.toString());
            // If building or starting the request throws, documents are reset both through the
            // customer-wide call and one by one, and the listener is then told the run finished.
            SendRequestSFJson sendRequestSFJson=new Gson().fromJson(json,SendRequestSFJson.class);
            FSfRequestDAOImpl fSfRequestDAO=new FSfRequestDAOImpl(context);
            fSfRequestDAO.updateFlagSend(App.getfCustmstModel().getCUSTNO(),"A");

            ArrayList<FSfRequestModel> fSfRequestModels=new ArrayList<>();

            for(FSfRequestModel fSfRequest:sendRequestSFJson.getFSFREQUEST()){
                fSfRequestDAO=new FSfRequestDAOImpl(context);
                fSfRequestDAO.updateFlagSend(fSfRequest.getCUSTNO(),fSfRequest.getDOCNO(),"A");
            }

            if(onFinishListener!=null){
                onFinishListener.onFinish();
            }
        }
    }
}
