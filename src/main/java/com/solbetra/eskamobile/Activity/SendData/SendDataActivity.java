/*
 * Shows one row per upload category and lets the user push that category's pending local records
 * to the server through a matching service. Each row shows either a tappable send area or a check
 * icon, chosen by querying local DAOs. onFillLayout does this once at start, and a background
 * thread repeats the same checks every second by posting to the main-thread handlerGuard until
 * onDestroy sets destroyed. A tap stores the category in serviceNameEnum and calls sendData. That
 * method checks connectivity, shows a blocking progress dialog, starts the service and, when it
 * finishes, re-queries the DAOs to choose the success or failure dialog.
 */
package com.solbetra.eskamobile.Activity.SendData;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustcardDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPiutangDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FReturHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FVisitDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.TVisitDAOImpl;
import com.solbetra.eskamobile.Enum.ServiceNameEnum;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.R;
import com.solbetra.eskamobile.Service.NOOService;
import com.solbetra.eskamobile.Service.SendArService;
import com.solbetra.eskamobile.Service.SendCanvasService;
import com.solbetra.eskamobile.Service.SendOrderFeedService;
import com.solbetra.eskamobile.Service.SendOrderFoodService;
import com.solbetra.eskamobile.Service.SendOrderService;
import com.solbetra.eskamobile.Service.SendReasonService;
import com.solbetra.eskamobile.Service.SendReturnService;
import com.solbetra.eskamobile.Service.SendVisitAnalystService;
import com.solbetra.eskamobile.Service.SetVisitService;

import me.pete.ocarinalibrary.helper.ConnectionHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * The BaseActivity hooks run in a fixed order from onCreate. The back key is swallowed in
 * onKeyDown, so the app bar's left icon, through onClose, is the screen's exit path.
 */
public class SendDataActivity extends BaseActivity {

    /**
     * A new dialog is created by each sendData call that passes the connection check. The finish
     * callback of the service started in that call dismisses whatever instance this field holds at
     * that moment.
     */
    private ProgressDialog progressDialog;
    /**
     * Each row's click listener sets this immediately before calling sendData, which reads it to
     * pick the service. It is never reset, so it keeps the last tapped category.
     */
    private ServiceNameEnum serviceNameEnum;

    private CardView cardVisit, cardOrder, cardReturn, cardReason, cardSetVisit, cardNOO, cardSendAR;
    /**
     * Both handlers are created in onInstance on the main thread, so their posts run on the main
     * looper. handler delivers result dialogs from service callbacks; handlerGuard carries the
     * periodic refresh passes and is cleared in onDestroy.
     */
    private Handler handler, handlerGuard;
    /**
     * Written on the main thread in onDestroy and read by the refresh thread on every loop pass.
     * Being volatile, the write becomes visible to the worker, so the loop ends.
     */
    private volatile boolean destroyed;

    private SkyTextView txtSendVisitAnalyst, txtSendOrder, txtSendReturn,
            txtSendReasonView, txtSetVisit, txtNOO, txtSendAR, txtSendCanvas;
    private SkyAppBar skyAppBar;
    private ImageView imgCheckVisit, imgCheckOrder, imgCheckReturn, imgCheckReason,
            imgCheckSetVisit, imgCheckNOO, imgCheckSendAR, imgCheckSendCanvas;
    /**
     * These are the clickable send areas, one per row. Each is visible while its category has
     * pending data and is hidden in favour of the matching imgCheck icon otherwise.
     */
    private RelativeLayout sendVisit, sendOrder, sendReturn, sendReason, sendSetVisit, sendNOO, sendAR, sendCanvas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_senddata);
        // onInstance must come before onComponentController, because that method starts the
        // refresh thread, which posts to handlerGuard straight away. onComponent must bind the
        // views before any listener or visibility change touches them.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // Handler() with no arguments binds to the calling thread's looper, which is the main
        // thread here.
        handler = new Handler();
        handlerGuard = new Handler();
    }

    @Override
    public void onComponent() {
        // Each id must exist in new_activity_senddata; findViewById returns null for a missing id,
        // and the first setText or setVisibility on that field would then throw.
        skyAppBar = findViewById(R.id.skyAppBar);
        cardVisit = findViewById(R.id.cardVisit);
        cardOrder = findViewById(R.id.cardOrder);
        cardReturn = findViewById(R.id.cardReturn);
        cardReason = findViewById(R.id.cardReason);
        cardSetVisit = findViewById(R.id.cardSetVisit);
        cardNOO = findViewById(R.id.cardNOO);
        cardSendAR = findViewById(R.id.cardSendAR);
        sendCanvas = findViewById(R.id.sendCanvas);
        sendVisit = findViewById(R.id.sendVisit);
        sendOrder = findViewById(R.id.sendOrder);
        sendReturn = findViewById(R.id.sendReturn);
        sendReason = findViewById(R.id.sendReason);
        sendSetVisit = findViewById(R.id.sendSetVisit);
        sendNOO = findViewById(R.id.sendNOO);
        sendAR = findViewById(R.id.sendAR);
        txtSendVisitAnalyst = findViewById(R.id.txtSendVisitAnalyst);
        txtSendOrder = findViewById(R.id.txtSendOrder);
        txtSendReturn = findViewById(R.id.txtSendReturn);
        txtSendReasonView = findViewById(R.id.txtSendReasonView);
        txtSetVisit = findViewById(R.id.txtSetVisit);
        txtNOO = findViewById(R.id.txtNOO);
        txtSendAR = findViewById(R.id.txtSendAR);
        txtSendCanvas = findViewById(R.id.txtSendCanvas);
        imgCheckVisit = findViewById(R.id.imgCheckVisit);
        imgCheckOrder = findViewById(R.id.imgCheckOrder);
        imgCheckReturn = findViewById(R.id.imgCheckReturn);
        imgCheckReason = findViewById(R.id.imgCheckReason);
        imgCheckSetVisit = findViewById(R.id.imgCheckSetVisit);
        imgCheckNOO = findViewById(R.id.imgCheckNOO);
        imgCheckSendAR = findViewById(R.id.imgCheckSendAR);
        imgCheckSendCanvas = findViewById(R.id.imgCheckSendCanvas);
    }

    @Override
    public void onComponentController() {
        txtSendVisitAnalyst.setText(getTranslation(R.string.send_visit_analyst));
        txtSendOrder.setText(getTranslation(R.string.send_order));
        txtSendReturn.setText(getTranslation(R.string.send_return));
        txtSendReasonView.setText(getTranslation(R.string.send_reason));
        txtSetVisit.setText(getTranslation(R.string.set_visit));
        txtNOO.setText(getTranslation(R.string.noo));
        txtSendAR.setText(getTranslation(R.string.send_ar));
        txtSendCanvas.setText(getTranslation(R.string.send_canvas));

        // This is the only close path on the screen, since onKeyDown consumes the back key.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        // Every row listener follows the same pattern: assign serviceNameEnum, then call sendData.
        // The order matters because sendData reads the field to decide which service to start.
        sendVisit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serviceNameEnum = ServiceNameEnum.SEND_VISIT_ANALYST;
                sendData();
            }
        });

        sendOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Menu codes choose the order variant. M115 is checked first, so when both M115
                // and M114 exist the food service wins; with neither, the plain SEND_ORDER service
                // is used.
                if (new FMenuDAOImpl(getContext()).isExist("M115")) {
                    serviceNameEnum = ServiceNameEnum.SEND_ORDER_FOOD;
                } else if (new FMenuDAOImpl(getContext()).isExist("M114")) {
                    serviceNameEnum = ServiceNameEnum.SEND_ORDER_FEED;
                } else {
                    serviceNameEnum = ServiceNameEnum.SEND_ORDER;
                }
                sendData();
            }
        });

        sendReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serviceNameEnum = ServiceNameEnum.SEND_RETURN;
                sendData();
            }
        });

        sendReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serviceNameEnum = ServiceNameEnum.SEND_REASON;
                sendData();
            }
        });

        sendSetVisit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serviceNameEnum = ServiceNameEnum.SET_VISIT;
                sendData();
            }
        });

        sendNOO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serviceNameEnum = ServiceNameEnum.NOO;
                sendData();
            }
        });

        sendAR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                serviceNameEnum = ServiceNameEnum.SEND_AR;
                sendData();
            }
        });

        sendCanvas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                serviceNameEnum = ServiceNameEnum.SEND_CANVAS;
                sendData();
            }
        });

        // Refreshes the pending/sent state of every section once per second
        new Thread() {
            // The worker thread only posts work. All DAO reads and view changes in the posted
            // Runnable run on the main thread through handlerGuard.
            public void run() {
                // The flag is checked once per pass, so after onDestroy sets destroyed the loop
                // exits within about one sleep period.
                while (!destroyed) {
                    try {
                        handlerGuard.post(new Runnable() {
                            @Override
                            public void run() {
                                // A Runnable posted just after onDestroy cleared handlerGuard's
                                // queue would still run. This early return stops it from touching
                                // the views of a destroyed activity.
                                if (destroyed) {
                                    return;
                                }
                                // These are the same eight checks as in onFillLayout, so a change
                                // to one must be mirrored there. For the visit row, a FLAG_KIRIM
                                // equal to "A" shows the send area and any other value shows the
                                // check icon.
                                if (new TVisitDAOImpl(SendDataActivity.this).read().getFLAG_KIRIM().contentEquals("A")) {
                                    imgCheckVisit.setVisibility(View.GONE);
                                    sendVisit.setVisibility(View.VISIBLE);
                                } else {
                                    sendVisit.setVisibility(View.GONE);
                                    imgCheckVisit.setVisibility(View.VISIBLE);
                                }
                                // The order row shows its send area while readNotSendOrderList has
                                // at least one row. For example, a size of 2 shows the send area
                                // and a size of 0 shows the check icon.
                                if (new FCustcardDAOImpl(SendDataActivity.this).readNotSendOrderList().size() > 0) {
                                    imgCheckOrder.setVisibility(View.GONE);
                                    sendOrder.setVisibility(View.VISIBLE);
                                } else {
                                    sendOrder.setVisibility(View.GONE);
                                    imgCheckOrder.setVisibility(View.VISIBLE);
                                }
                                // Returns are filtered by the transaction date from App's
                                // parameter model, so only unsent returns for that date make the
                                // row show its send area.
                                if (new FReturHDAOImpl(SendDataActivity.this).readNotSendList(App.getfParamModel().getTRANSDATE()).size() > 0) {
                                    imgCheckReturn.setVisibility(View.GONE);
                                    sendReturn.setVisibility(View.VISIBLE);
                                } else {
                                    sendReturn.setVisibility(View.GONE);
                                    imgCheckReturn.setVisibility(View.VISIBLE);
                                }

                                // The reason row uses the readNotECNotSendList query on FCustcard,
                                // which is also one of the two lists its success check reads in
                                // sendData.
                                if (new FCustcardDAOImpl(SendDataActivity.this).readNotECNotSendList().size() > 0) {
                                    imgCheckReason.setVisibility(View.GONE);
                                    sendReason.setVisibility(View.VISIBLE);
                                } else {
                                    sendReason.setVisibility(View.GONE);
                                    imgCheckReason.setVisibility(View.VISIBLE);
                                }

                                // The set-visit row tests FVisit's FLAG_START rather than
                                // FLAG_KIRIM, under the same "A" rule.
                                if (new FVisitDAOImpl(SendDataActivity.this).read().getFLAG_START().contentEquals("A")) {
                                    imgCheckSetVisit.setVisibility(View.GONE);
                                    sendSetVisit.setVisibility(View.VISIBLE);
                                } else {
                                    sendSetVisit.setVisibility(View.GONE);
                                    imgCheckSetVisit.setVisibility(View.VISIBLE);
                                }

                                // The NOO, AR and canvas rows set the check icon before hiding the
                                // send area, the reverse of the rows above; the end state is the
                                // same.
                                if (new FCustmstDAOImpl(SendDataActivity.this).readNewCustomerNotSend().size() > 0) {
                                    imgCheckNOO.setVisibility(View.GONE);
                                    sendNOO.setVisibility(View.VISIBLE);
                                } else {
                                    imgCheckNOO.setVisibility(View.VISIBLE);
                                    sendNOO.setVisibility(View.GONE);
                                }

                                if (new FPiutangDAOImpl(SendDataActivity.this).readARListSend().size() > 0) {
                                    imgCheckSendAR.setVisibility(View.GONE);
                                    sendAR.setVisibility(View.VISIBLE);
                                } else {
                                    imgCheckSendAR.setVisibility(View.VISIBLE);
                                    sendAR.setVisibility(View.GONE);
                                }

                                if (new FCustcardDAOImpl(SendDataActivity.this).readNotSendCanvasList().size() > 0) {
                                    imgCheckSendCanvas.setVisibility(View.GONE);
                                    sendCanvas.setVisibility(View.VISIBLE);
                                } else {
                                    imgCheckSendCanvas.setVisibility(View.VISIBLE);
                                    sendCanvas.setVisibility(View.GONE);
                                }
                            }
                        });

                        // Sleeping after each post spaces passes about one second apart. The catch
                        // covers only exceptions on this worker thread, such as from post or
                        // sleep. An exception inside the posted Runnable happens on the main
                        // thread and is not caught here.
                        Thread.sleep(1000);
                    } catch (Exception ex) {
                    }
                }
            }
        }.start();

    }

    /**
     * Synchronous one-shot version of the refresh Runnable. It runs at start-up and from the OK
     * button of every dialog, so rows update at once instead of waiting for the next timed pass.
     */
    @Override
    public void onFillLayout() {
        if (new TVisitDAOImpl(this).read().getFLAG_KIRIM().contentEquals("A")) {
            imgCheckVisit.setVisibility(View.GONE);
            sendVisit.setVisibility(View.VISIBLE);
        } else {
            sendVisit.setVisibility(View.GONE);
            imgCheckVisit.setVisibility(View.VISIBLE);
        }
        if (new FCustcardDAOImpl(this).readNotSendOrderList().size() > 0) {
            imgCheckOrder.setVisibility(View.GONE);
            sendOrder.setVisibility(View.VISIBLE);
        } else {
            sendOrder.setVisibility(View.GONE);
            imgCheckOrder.setVisibility(View.VISIBLE);
        }
        // This uses the same TRANSDATE filter as the refresh loop, so both agree on when the
        // return row counts as pending.
        if (new FReturHDAOImpl(this).readNotSendList(App.getfParamModel().getTRANSDATE()).size() > 0) {
            imgCheckReturn.setVisibility(View.GONE);
            sendReturn.setVisibility(View.VISIBLE);
        } else {
            sendReturn.setVisibility(View.GONE);
            imgCheckReturn.setVisibility(View.VISIBLE);
        }

        if (new FCustcardDAOImpl(this).readNotECNotSendList().size() > 0) {
            imgCheckReason.setVisibility(View.GONE);
            sendReason.setVisibility(View.VISIBLE);
        } else {
            sendReason.setVisibility(View.GONE);
            imgCheckReason.setVisibility(View.VISIBLE);
        }

        if (new FVisitDAOImpl(this).read().getFLAG_START().contentEquals("A")) {
            imgCheckSetVisit.setVisibility(View.GONE);
            sendSetVisit.setVisibility(View.VISIBLE);
        } else {
            sendSetVisit.setVisibility(View.GONE);
            imgCheckSetVisit.setVisibility(View.VISIBLE);
        }

        if (new FCustmstDAOImpl(this).readNewCustomerNotSend().size() > 0) {
            imgCheckNOO.setVisibility(View.GONE);
            sendNOO.setVisibility(View.VISIBLE);
        } else {
            imgCheckNOO.setVisibility(View.VISIBLE);
            sendNOO.setVisibility(View.GONE);
        }

        if (new FPiutangDAOImpl(this).readARListSend().size() > 0) {
            imgCheckSendAR.setVisibility(View.GONE);
            sendAR.setVisibility(View.VISIBLE);
        } else {
            imgCheckSendAR.setVisibility(View.VISIBLE);
            sendAR.setVisibility(View.GONE);
        }

        if (new FCustcardDAOImpl(this).readNotSendCanvasList().size() > 0) {
            imgCheckSendCanvas.setVisibility(View.GONE);
            sendCanvas.setVisibility(View.VISIBLE);
        } else {
            sendCanvas.setVisibility(View.GONE);
            imgCheckSendCanvas.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Dispatches on serviceNameEnum to exactly one service, and every branch runs the same flow.
     * It starts the service; then, in onFinish, it re-reads the DAOs, dismisses the progress
     * dialog and posts a success or failure dialog. The outcome is judged from local data after
     * the call, not from any value the service returns.
     */
    public void sendData() {
        // Without a connection nothing is sent and no progress dialog appears; only the
        // information dialog is shown.
        if (!ConnectionHelper.isConnected(SendDataActivity.this)) {
            connectionDialog();
        } else {
            progressDialog = new ProgressDialog(SendDataActivity.this);
            progressDialog.setTitle(getTranslation(R.string.please_wait));
            progressDialog.setMessage(getTranslation(R.string.sending_data) + "...");
            progressDialog.show();
            // Once made non-cancelable, the dialog cannot be dismissed by the user while the
            // service runs. It stays until onFinish dismisses it.
            progressDialog.setCancelable(false);
            // Enum constants are singletons, so comparing them with == picks the branch.
            if (serviceNameEnum == ServiceNameEnum.SEND_VISIT_ANALYST) {
                new SendVisitAnalystService().onStart(SendDataActivity.this, new OnFinishListener() {
                    @Override
                    public void onFinish() {
                        // Visit-analyst success needs three conditions at once: TVisit FLAG_KIRIM
                        // equals "K", RptVisitAnH's readNotFinishSendList is empty, and FVisit
                        // FLAG_START equals "K". For example, if FLAG_START is still "A", the
                        // failed dialog appears even when that list is empty.
                        if (new TVisitDAOImpl(SendDataActivity.this).read().getFLAG_KIRIM().contentEquals("K")
                                && new RptVisitAnHDAOImpl(SendDataActivity.this).readNotFinishSendList().size() == 0
                                && new FVisitDAOImpl(SendDataActivity.this).read().getFLAG_START().contentEquals("K")) {
                            progressDialog.dismiss();
                            // Dialogs are posted through handler, so they are built on the main
                            // thread whichever thread calls onFinish.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    successDialog();
                                }
                            });
                        } else {
                            progressDialog.dismiss();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    failedDialog();
                                }
                            });
                        }
                    }
                });

            } else if (serviceNameEnum == ServiceNameEnum.SEND_ORDER) {
                new SendOrderService().onStart(SendDataActivity.this, new OnFinishListener() {
                    @Override
                    public void onFinish() {
                        // Order success requires both readFinishSendOrderList and
                        // readNotSendOrderList to be empty. One leftover row in either list gives
                        // the failed dialog.
                        if (new FCustcardDAOImpl(SendDataActivity.this).readFinishSendOrderList().size() == 0
                                && new FCustcardDAOImpl(SendDataActivity.this).readNotSendOrderList().size() == 0) {
                            progressDialog.dismiss();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    successDialog();
                                }
                            });
                        } else {
                            progressDialog.dismiss();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    failedDialog();
                                }
                            });
                        }
                    }
                });

            } else if (serviceNameEnum == ServiceNameEnum.SEND_ORDER_FOOD) {
                // The food variant uses the same two FCustcard lists as SEND_ORDER for its success
                // rule.
                new SendOrderFoodService().onStart(SendDataActivity.this, new OnFinishListener() {
                    @Override
                    public void onFinish() {
                        if (new FCustcardDAOImpl(SendDataActivity.this).readFinishSendOrderList().size() == 0
                                && new FCustcardDAOImpl(SendDataActivity.this).readNotSendOrderList().size() == 0) {
                            progressDialog.dismiss();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    successDialog();
                                }
                            });
                        } else {
                            progressDialog.dismiss();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    failedDialog();
                                }
                            });
                        }
                    }
                });

            } else if (serviceNameEnum == ServiceNameEnum.SEND_ORDER_FEED) {
                // The feed variant also uses the same two FCustcard order lists to decide success.
                new SendOrderFeedService().onStart(SendDataActivity.this, new OnFinishListener() {
                    @Override
                    public void onFinish() {
                        if (new FCustcardDAOImpl(SendDataActivity.this).readFinishSendOrderList().size() == 0
                                && new FCustcardDAOImpl(SendDataActivity.this).readNotSendOrderList().size() == 0) {
                            progressDialog.dismiss();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    successDialog();
                                }
                            });
                        } else {
                            progressDialog.dismiss();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    failedDialog();
                                }
                            });
                        }
                    }
                });

            } else if (serviceNameEnum == ServiceNameEnum.SEND_RETURN) {
                new SendReturnService().onStart(SendDataActivity.this, new OnFinishListener() {
                    @Override
                    public void onFinish() {
                        // Return success needs readDoneSendList to be empty and no unsent returns
                        // for the current TRANSDATE. Returns on other dates do not affect this
                        // result.
                        if (new FReturHDAOImpl(SendDataActivity.this).readDoneSendList().size() == 0
                                && new FReturHDAOImpl(SendDataActivity.this).readNotSendList(App.getfParamModel().getTRANSDATE()).size() == 0) {
                            progressDialog.dismiss();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    successDialog();
                                }
                            });
                        } else {
                            progressDialog.dismiss();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    failedDialog();
                                }
                            });
                        }
                    }
                });
            } else if (serviceNameEnum == ServiceNameEnum.SEND_REASON) {
                new SendReasonService().onStart(SendDataActivity.this, new OnFinishListener() {
                    @Override
                    public void onFinish() {
                        // Reason success needs readNotECDoneSendList and readNotECNotSendList to
                        // be empty. The second list is the one that drives the reason row's
                        // visibility.
                        if (new FCustcardDAOImpl(SendDataActivity.this).readNotECDoneSendList().size() == 0
                                && new FCustcardDAOImpl(SendDataActivity.this).readNotECNotSendList().size() == 0) {
                            progressDialog.dismiss();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    successDialog();
                                }
                            });
                        } else {
                            progressDialog.dismiss();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    failedDialog();
                                }
                            });
                        }
                    }
                });
            } else if (serviceNameEnum == ServiceNameEnum.SET_VISIT) {
                new SetVisitService().onStart(SendDataActivity.this, new OnFinishListener() {
                    @Override
                    public void onFinish() {
                        // Set-visit success needs FVisit's readDoneSendList to be empty and
                        // FLAG_START to equal "K". That same flag is also part of the
                        // visit-analyst check, so both categories depend on it.
                        if (new FVisitDAOImpl(SendDataActivity.this).readDoneSendList().size() == 0
                                && new FVisitDAOImpl(SendDataActivity.this).read().getFLAG_START().contentEquals("K")) {
                            progressDialog.dismiss();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    successDialog();
                                }
                            });
                        } else {
                            progressDialog.dismiss();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    failedDialog();
                                }
                            });
                        }
                    }
                });
            } else if (serviceNameEnum == ServiceNameEnum.NOO) {
                new NOOService().onStart(SendDataActivity.this, new OnFinishListener() {
                    @Override
                    public void onFinish() {
                        // NOO success needs both readDoneCustomerSend and readNewCustomerNotSend
                        // on FCustmst to be empty; the second list also drives the NOO row.
                        if (new FCustmstDAOImpl(SendDataActivity.this).readDoneCustomerSend().size() == 0
                                && new FCustmstDAOImpl(SendDataActivity.this).readNewCustomerNotSend().size() == 0) {
                            progressDialog.dismiss();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    successDialog();
                                }
                            });
                        } else {
                            progressDialog.dismiss();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    failedDialog();
                                }
                            });
                        }
                    }
                });
            } else if (serviceNameEnum == ServiceNameEnum.SEND_AR) {
                new SendArService().onStart(SendDataActivity.this, new OnFinishListener() {
                    @Override
                    public void onFinish() {
                        // AR success needs readARListSend, the list that drives the AR row, and
                        // readFinishARListSend to both be empty.
                        if (new FPiutangDAOImpl(SendDataActivity.this).readARListSend().size() == 0
                                && new FPiutangDAOImpl(SendDataActivity.this).readFinishARListSend().size() == 0) {
                            progressDialog.dismiss();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    successDialog();
                                }
                            });
                        } else {
                            progressDialog.dismiss();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    failedDialog();
                                }
                            });
                        }
                    }
                });
            } else if (serviceNameEnum == ServiceNameEnum.SEND_CANVAS) {
                new SendCanvasService().onStart(SendDataActivity.this, new OnFinishListener() {
                    @Override
                    public void onFinish() {
                        // Canvas success needs readFinishSendCanvasList and readNotSendCanvasList
                        // to both be empty; the second list drives the canvas row.
                        if (new FCustcardDAOImpl(SendDataActivity.this).readFinishSendCanvasList().size() == 0
                                && new FCustcardDAOImpl(SendDataActivity.this).readNotSendCanvasList().size() == 0) {
                            progressDialog.dismiss();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    successDialog();
                                }
                            });
                        } else {
                            progressDialog.dismiss();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    failedDialog();
                                }
                            });
                        }
                    }
                });
            }
        }
    }

    /**
     * The dialog is not cancelable, so only OK closes it. OK re-runs onFillLayout so the rows
     * reflect the send straight away.
     */
    public void successDialog() {
        new MaterialDialog.Builder(SendDataActivity.this)
                .title(getTranslation(R.string.information))
                .cancelable(false)
                .content(getTranslation(R.string.message_sendsuccess))
                .positiveText(getTranslation(R.string.ok))
                .onPositive(new MaterialDialog.SingleButtonCallback() {

                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        onFillLayout();
                    }
                })
                .show();
    }

    /**
     * Same shape as successDialog but with the failure message. Refreshing on OK shows which rows
     * still have pending data.
     */
    public void failedDialog() {
        new MaterialDialog.Builder(SendDataActivity.this)
                .title(getTranslation(R.string.information))
                .cancelable(false)
                .content(getTranslation(R.string.message_sendfailed))
                .positiveText(getTranslation(R.string.ok))
                .onPositive(new MaterialDialog.SingleButtonCallback() {

                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        onFillLayout();
                    }
                })
                .show();
    }

    /**
     * Shown in place of the progress dialog when ConnectionHelper reports no connection. OK
     * refreshes the rows the same way as the result dialogs do.
     */
    public void connectionDialog() {
        new MaterialDialog.Builder(SendDataActivity.this)
                .title(getTranslation(R.string.information))
                .cancelable(false)
                .content(getTranslation(R.string.message_nointernet))
                .positiveText(getTranslation(R.string.ok))
                .onPositive(new MaterialDialog.SingleButtonCallback() {

                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        onFillLayout();
                    }
                })
                .show();
    }

    /**
     * No refresh runs here; the refresh loop keeps updating the rows every second until onDestroy.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The flag is set before the queue is cleared, so the worker stops posting and any
        // Runnable posted in between returns early.
        destroyed = true;
        // Passing null removes every pending callback and message on handlerGuard, which drops any
        // queued refresh passes.
        handlerGuard.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onClose() {
        // overridePendingTransition is called right after finish, so the slide animation applies
        // to this exit.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The camera, call and back keys are consumed here and do nothing, so back does not close
        // the screen.
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        // For any other key, this returns true only for home and false otherwise; super.onKeyDown
        // is not called on any path.
        return keyCode == KeyEvent.KEYCODE_HOME;
    }

}
