/*
 * Runs the first-time data setup: the user enters a sales code and a branch code, picks a
 * configured server, and the screen downloads a zipped database as ESKA.zip and unpacks it into
 * the app's database folder. Server choice sets isFtp and either ftpAddress or apiAddress. onSync
 * validates the form and decides whether a key must first be confirmed in KeygenActivity. The FTP
 * route runs through initiateJob, which runs the download on a worker thread and finishes on the
 * UI thread; the API route goes through onAPIInitiate and onDialogSuccess. Both routes replace the
 * database, update registry flags and restart the app.
 */
package com.solbetra.eskamobile.Activity.InitiateData;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Keygen.KeygenActivity;
import com.solbetra.eskamobile.Activity.Setting.SettingServerActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Config.VariableConfig;
import com.solbetra.eskamobile.Connector.FTPConnector;
import com.solbetra.eskamobile.DAOImpl.FTPDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FVisitDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RegistryDAOImpl;
import com.solbetra.eskamobile.Enum.FTPRequestEnum;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.DatabaseHelper;
import com.solbetra.eskamobile.Json.GetDataJson;
import com.solbetra.eskamobile.Model.FTPModel;
import com.solbetra.eskamobile.Model.FVisitModel;
import com.solbetra.eskamobile.Model.RegistryModel;
import com.solbetra.eskamobile.Object.FTPObject;
import com.solbetra.eskamobile.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.enumerator.RequestMethodEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.IntegerHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.helper.ZipHelper;
import me.pete.ocarinalibrary.listener.OnDownloadListener;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyButton;
import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class InitiateDataActivity extends BaseActivity {
	private ProgressDialog progressDialogUpdate;

	private SkyTextView txtChooseServer,
                        txtInitiateNote,
                        txtInitiateServerNote;
	private TextInputEditText txtInputSalesCode,
                              txtInputSalesOffice;

	private SkyAppBar skyAppBar;
	private SkySpinner spinnerServer;
    private SkyButton btnInitiate;
    /**
     * Holds the registry row for the "WEBADD" parameter; a non-empty value is what adds the API
     * entry to the server spinner.
     */
    private RegistryModel registryModel;
    private FTPModel ftpModel;
	private FVisitModel fVisitModel;
	private FVisitDAOImpl fVisitDAOImpl;

	/**
	 * FTP host for the chosen server. The fields from here to isFtp are set by onSync and
	 * onRefreshSetting and read later by the background download runnable.
	 */
	private String ftpAddress;
	private String ftpUsername;
	private String ftpPassword;
	private String apiAddress;
	/**
	 * True when a public or local FTP server is chosen and false for the API server; it picks
	 * between initiateJob and onAPIInitiate.
	 */
	private boolean isFtp;

    /**
     * Shared by every FTP attempt; after the download, initiateJob reads its request state and its
     * reply message to choose which dialog to show.
     */
    private FTPConnector ftpConnector;
    /**
     * Created in onInstance, which onCreate calls on the main thread, so runnables posted to it
     * run on the UI thread and can show dialogs.
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_initiatedata);

        onInstance();
		onComponent();
		onComponentController();
		onFillLayout();
    }


    @Override
    public void onInstance() {
        // Starts with a cancelled result, so a caller sees RESULT_CANCELED unless something
        // changes it later.
        setResult(RESULT_CANCELED);
        ftpAddress = "";
        apiAddress = "";
        // Reads the stored FTP settings, which hold both server IPs and the credentials;
        // onFillLayout reads this before it builds the spinner.
        ftpModel = new FTPDAOImpl(this).read();
        ftpConnector = new FTPConnector();
        handler = new Handler();
		fVisitModel = new FVisitModel();
		fVisitDAOImpl = new FVisitDAOImpl(this);
		fVisitModel = fVisitDAOImpl.read();
		// onFillLayout reads this row's value to decide whether the API server is listed.
		registryModel = new RegistryDAOImpl(this).read("WEBADD");
    }

    @Override
    public void onComponent() {
        skyAppBar = findViewById(R.id.skyAppBar);
        spinnerServer = findViewById(R.id.spinnerServer);
        txtInputSalesCode = findViewById(R.id.txtInputSalesCode);
        txtInputSalesOffice = findViewById(R.id.txtInputSalesOffice);
        txtInitiateNote = findViewById(R.id.txtInitiateNote);
        txtInitiateServerNote = findViewById(R.id.txtInitiateServerNote);
        txtChooseServer = findViewById(R.id.txtChooseServer);
        btnInitiate = findViewById(R.id.btnInitiate);
    }

	@Override
	public void onComponentController() {
        // Hints and labels all come from getTranslation. Server selection is later matched against
        // these same translated strings, so the spinner entries and the comparisons must use
        // identical keys.
        txtInputSalesCode.setHint(getTranslation(R.string.sales_code));
        txtInputSalesOffice.setHint(getTranslation(R.string.branch_code));
		spinnerServer.setHint(getTranslation(R.string.choose_server));

        txtInitiateNote.setText(getTranslation(R.string.message_initiatenote));
        txtInitiateServerNote.setText(getTranslation(R.string.message_servernote));
        txtChooseServer.setText(getTranslation(R.string.choose_server));
        btnInitiate.setText(getTranslation(R.string.initiate));

		skyAppBar.setTitle(getTranslation(R.string.initiate_data));
		skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });
		skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSetting();
            }
        });
	}

    @Override
    public void onFillLayout() {
	    try {
	    	List<String> listSpinnerServer = new ArrayList<String>();
			// Only servers with a non-empty address are offered, in the fixed order public, local,
			// API. For example, with no local IP set, the list holds only the public and API
			// entries.
			if(!ftpModel.getIP_PUBLIC().contentEquals(""))
				listSpinnerServer.add(getTranslation(R.string.public_server));
		    if(!ftpModel.getIP_LOCAL().contentEquals(""))
			    listSpinnerServer.add(getTranslation(R.string.local_server));
		    if(!registryModel.getVALUE().contentEquals(""))
	    		listSpinnerServer.add(getTranslation(R.string.api_server));
		    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_list_item_multiline, listSpinnerServer);
		    spinnerServer.setAdapter(arrayAdapter);

		    // Runs after the adapter is set so that it resolves the address and credentials from
		    // whatever text the spinner currently shows.
		    onRefreshSetting();

		    // Pre-fills the form from the global parameter model when it already has a sales
		    // number or distributor id.
		    if(!App.getfParamModel().getSLSNO().contentEquals(""))
		    	txtInputSalesCode.setText(App.getfParamModel().getSLSNO());
		    if(!App.getfParamModel().getDISTID().contentEquals(""))
		    	txtInputSalesOffice.setText(App.getfParamModel().getDISTID());
	    }
	    catch(Exception ex) { }
    }

    public void onSync(View v) {
		// Checks run in order: sales code, then branch code, then server choice. Only the first
		// failing check shows a toast, and nothing else runs.
		if(txtInputSalesCode.getText().toString().trim().contentEquals("")) {
			SkyToast.info(this, getTranslation(R.string.message_salescodeempty), Toast.LENGTH_LONG).show();
		}
		else if(txtInputSalesOffice.getText().toString().trim().contentEquals("")) {
			SkyToast.info(this, getTranslation(R.string.message_salesofficeempty), Toast.LENGTH_LONG).show();
		}
		else if(spinnerServer.getText().toString().contentEquals("")) {
			SkyToast.info(this, getTranslation(R.string.message_notchosenserver), Toast.LENGTH_LONG).show();
		}
		else {
			// The selected entry is recognised by comparing the spinner text with the translated
			// labels. The matching branch sets isFtp and fills either ftpAddress or apiAddress
			// with the stored value.
			if(spinnerServer.getText().toString().contentEquals(getTranslation(R.string.public_server))) {
				ftpAddress = ftpModel.getIP_PUBLIC();
				isFtp = true;
			}
			else if(spinnerServer.getText().toString().contentEquals(getTranslation(R.string.local_server))) {
				ftpAddress = ftpModel.getIP_LOCAL();
				isFtp = true;
			}
			else if(spinnerServer.getText().toString().contentEquals(getTranslation(R.string.api_server))) {
				isFtp = false;
				apiAddress = new RegistryDAOImpl(this).read("WEBADD").getVALUE();
			}

			// ftpAddress and apiAddress are fields, so this test sees whatever was last assigned
			// to either of them. When both are empty, the dialog sends the user to the server
			// settings instead of starting a download. The connectivity check runs only after this
			// test passes.
			if(ftpAddress.contentEquals("") && apiAddress.contentEquals("")) {
				new MaterialDialog.Builder(this)
					.title(getTranslation(R.string.warning))
					.content(R.string.message_servernotsetting)
					.positiveText(getTranslation(R.string.ok))
					.onPositive(new MaterialDialog.SingleButtonCallback() {
						@Override
						public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
							onSetting();
						}
					})
					.show();
			}
			else if(!ConnectionHelper.isConnected(this)) {
				SkyToast.info(this, getTranslation(R.string.message_nointernet), Toast.LENGTH_LONG).show();
			}
			else {
				// A missing INITIAL_COUNT row lets the download start with no key check (see the
				// outer else below).
				if(new RegistryDAOImpl(this).exists("INITIAL_COUNT")) {
					// Example: a stored "1" with no ESKA.db in the database folder meets the first
					// condition, so the key screen is skipped; a stored "2" needs one of the other
					// two conditions, otherwise KeygenActivity opens.
					int initialCount = IntegerHelper.parseInt(new RegistryDAOImpl(this).read("INITIAL_COUNT").getVALUE());
					// Skip the key check for a first initiation, key-less SC users or when bypass is configured
					if((!FileHelper.exists(App.getRootDbFolder(), "ESKA.db") && initialCount <= 1)
							|| (new MobileConfigDAOImpl(getContext()).isUserNoKey() && App.getfParamModel().getSLSTP().contentEquals("SC"))
							|| new MobileConfigDAOImpl(getContext()).isInitialBypass()) {
						if(isFtp) {
							// The runnable runs on initiateJob's worker thread, so the FTP connect
							// and download block that thread and not the UI.
							initiateJob(new Runnable() {
								@Override
								public void run() {
									FTPObject ftpObject = new FTPObject();
									ftpObject.setHost(ftpAddress);
									ftpObject.setUsername(ftpUsername);
									ftpObject.setPassword(ftpPassword);
									// Logs host and user but passes a fixed mask in place of the
									// password.
									Log.i("OnInitiateTask", getTranslation(R.string.message_initiatetask, ftpAddress, ftpUsername, "******"));
									// Credentials come from onRefreshSetting and may still be null
									// when no username or password was ever stored.
									if (ftpConnector.connect(ftpObject)) {
										Log.i("OnInitiateTask", getTranslation(R.string.message_connectftp));
										// The remote path is the branch code, then "/BackupSDF/",
										// then the trimmed sales code; only the sales code is
										// trimmed. With branch "D01" and sales code " S12 ", the
										// path is "D01/BackupSDF/S12", and the file is saved as
										// ESKA.zip in the root folder.
										ftpConnector.download(txtInputSalesOffice.getText().toString() + "/BackupSDF/" + txtInputSalesCode.getText().toString().trim(), App.getRootFolder(), "ESKA.zip");
									} else {
										// This runs on the worker thread, so the failure dialog is
										// posted to the UI thread. initiateJob's finally block
										// then posts its own result check after this.
										handler.post(new Runnable() {
											@Override
											public void run() {
												new MaterialDialog.Builder(InitiateDataActivity.this)
													.title(getTranslation(R.string.information))
													.content(getTranslation(R.string.message_failedconnect))
													.cancelable(false)
													.positiveText(getTranslation(R.string.ok))
													.neutralText(getTranslation(R.string.show_more))
													.onPositive(new MaterialDialog.SingleButtonCallback() {
														@Override
														public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

														}
													})
													.onNeutral(new MaterialDialog.SingleButtonCallback() {
														@Override
														public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
															// The second dialog shows the connector's last reply
															// text so the user can see why the connection
															// failed.
															new MaterialDialog.Builder(InitiateDataActivity.this)
																.title(getTranslation(R.string.information))
																.content(ftpConnector.getReplyMessage())
																.positiveText(getTranslation(R.string.ok))
																.onPositive(new MaterialDialog.SingleButtonCallback() {
																	@Override
																	public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

																	}
																})
																.show();
														}
													})
													.show();
											}
										});
									}
								}
							});
						}
						else {
							onAPIInitiate();
						}
					}
					else {
						// The download starts only when KeygenActivity returns OK. The runnable in
						// this branch does the same connect and download work as in the branch
						// above.
						startActivityForResult(new Intent(this, KeygenActivity.class), new OnActivityResult() {
							@Override public void onResultOk(Intent data) {
								if(isFtp) {
									initiateJob(new Runnable() {
										@Override
										public void run() {
											FTPObject ftpObject = new FTPObject();
											ftpObject.setHost(ftpAddress);
											ftpObject.setUsername(ftpUsername);
											ftpObject.setPassword(ftpPassword);
											Log.i("OnInitiateTask", getTranslation(R.string.message_initiatetask, ftpAddress, ftpUsername, "******"));
											if (ftpConnector.connect(ftpObject)) {
												Log.i("OnInitiateTask", getTranslation(R.string.message_connectftp));
												ftpConnector.download(txtInputSalesOffice.getText().toString() + "/BackupSDF/" + txtInputSalesCode.getText().toString().trim(), App.getRootFolder(), "ESKA.zip");
											} else {
												handler.post(new Runnable() {
													@Override
													public void run() {
														new MaterialDialog.Builder(InitiateDataActivity.this)
															.title(getTranslation(R.string.information))
															.content(getTranslation(R.string.message_failedconnect))
															.cancelable(false)
															.positiveText(getTranslation(R.string.ok))
															.neutralText(getTranslation(R.string.show_more))
															.onPositive(new MaterialDialog.SingleButtonCallback() {
																@Override
																public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

																}
															})
															.onNeutral(new MaterialDialog.SingleButtonCallback() {
																@Override
																public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
																	new MaterialDialog.Builder(InitiateDataActivity.this)
																		.title(getTranslation(R.string.information))
																		.content(ftpConnector.getReplyMessage())
																		.positiveText(getTranslation(R.string.ok))
																		.onPositive(new MaterialDialog.SingleButtonCallback() {
																			@Override
																			public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
																				
																			}
																		})
																		.show();
																}
															})
															.show();
													}
												});
											}
										}
									});
								}
								else {
									onAPIInitiate();
								}
							}
							// A cancelled key screen leaves the form as it was, and no download
							// starts.
							@Override public void onResultCancel(Intent data) {}
						});
					}
				}
				else {
					// With no INITIAL_COUNT row, the download starts straight away with the same
					// connect and download runnable.
					if(isFtp) {
						initiateJob(new Runnable() {
							@Override
							public void run() {
								FTPObject ftpObject = new FTPObject();
								ftpObject.setHost(ftpAddress);
								ftpObject.setUsername(ftpUsername);
								ftpObject.setPassword(ftpPassword);
								Log.i("OnInitiateTask", getTranslation(R.string.message_initiatetask, ftpAddress, ftpUsername, "******"));
								if (ftpConnector.connect(ftpObject)) {
									Log.i("OnInitiateTask", getTranslation(R.string.message_connectftp));
									ftpConnector.download(txtInputSalesOffice.getText().toString() + "/BackupSDF/" + txtInputSalesCode.getText().toString().trim(), App.getRootFolder(), "ESKA.zip");
								} else {
									handler.post(new Runnable() {
										@Override
										public void run() {
											new MaterialDialog.Builder(InitiateDataActivity.this)
												.title(getTranslation(R.string.information))
												.content(getTranslation(R.string.message_failedconnect))
												.cancelable(false)
												.positiveText(getTranslation(R.string.ok))
												.neutralText(getTranslation(R.string.show_more))
												.onPositive(new MaterialDialog.SingleButtonCallback() {
													@Override
													public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

													}
												})
												.onNeutral(new MaterialDialog.SingleButtonCallback() {
													@Override
													public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
														new MaterialDialog.Builder(InitiateDataActivity.this)
															.title(getTranslation(R.string.information))
															.content(ftpConnector.getReplyMessage())
															.positiveText(getTranslation(R.string.ok))
															.onPositive(new MaterialDialog.SingleButtonCallback() {
																@Override
																public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

																}
															})
															.show();
													}
												})
												.show();
										}
									});
								}
							}
						});
					}
					else {
						onAPIInitiate();
					}
				}
			}
		}
	}

	/**
	 * Opens the server settings screen. On an OK result it reloads the registry and FTP settings,
	 * then rebuilds the spinner and the form through onFillLayout.
	 */
	private void onSetting() {
		Intent openSettingServer = new Intent(getContext(), SettingServerActivity.class);
        // Tells the settings screen it was opened from initial setup or sync.
        openSettingServer.putExtra("condition", SettingServerActivity.Condition.INITIAL_OR_SYNC);
		startActivityWithTransitionForResult(openSettingServer, new BaseActivity.OnActivityResult() {
            @Override
            public void onResultOk(Intent data) {
				registryModel = new RegistryDAOImpl(InitiateDataActivity.this).read("WEBADD");
                ftpModel = new FTPDAOImpl(InitiateDataActivity.this).read();
				// Refreshes apiAddress too, so a later API initiate uses the newly saved address
				// without waiting for a new selection.
				apiAddress = new RegistryDAOImpl(InitiateDataActivity.this).read("WEBADD").getVALUE();

                onFillLayout();
            }
            @Override public void onResultCancel(Intent data) { }
        });
	}

	/**
	 * Re-reads the FTP settings and sets isFtp and the address from the current spinner text,
	 * using the same label matching as onSync.
	 */
	private void onRefreshSetting() {
        ftpModel = new FTPDAOImpl(this).read();
        if(spinnerServer.getText().toString().contentEquals(getTranslation(R.string.public_server))) {
            ftpAddress = ftpModel.getIP_PUBLIC();
            isFtp = true;
        }
        else if(spinnerServer.getText().toString().contentEquals(getTranslation(R.string.local_server))) {
			ftpAddress = ftpModel.getIP_LOCAL();
            isFtp = true;
		}
        else if(spinnerServer.getText().toString().contentEquals(getTranslation(R.string.api_server))) {
        	isFtp = false;
			apiAddress = new RegistryDAOImpl(this).read("WEBADD").getVALUE();
		}

        // Username and password are replaced only by non-empty stored values; an empty value keeps
        // the earlier one, which is null before the first assignment.
        if(!ftpModel.getUSERNAME().contentEquals(""))
            ftpUsername = ftpModel.getUSERNAME();
        if(!ftpModel.getPASSWORD().contentEquals(""))
            ftpPassword = ftpModel.getPASSWORD();
    }

    /**
     * Must be called so that the posted block runs on the UI thread: it shows a progress dialog
     * there, then runs the job on a new thread. In a finally block it posts the result handling
     * back through the handler, so the outcome is checked even if the job throws.
     */
    private void initiateJob(final Runnable runnable) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				String pleaseWait = getTranslation(R.string.please_wait);
				String updating = getTranslation(R.string.sync_data);
				// Shown before the worker thread starts, so the dialog is already up when the
				// download begins.
				final ProgressDialog progressDialog = ProgressDialog.show(InitiateDataActivity.this, pleaseWait, updating);
				new Thread(new Runnable() {
							@Override
							public void run() {
								try {
									runnable.run();
								} finally {
									// Dismissed from the worker thread inside finally, so it
									// closes whether the job succeeds or throws.
									progressDialog.dismiss();
									handler.post(new Runnable() {
										@Override
										public void run() {
											// Success is judged only by the connector's request
											// state. A connector that is not in the
											// DATA_DOWNLOADED state leads to the failure dialog in
											// the else branch.
											if (ftpConnector.getFtpRequestEnum() == FTPRequestEnum.DATA_DOWNLOADED) {
                                                // The old database and its -wal and -shm side files
                                                // are removed before unpacking, so the new ESKA.db
                                                // is not mixed with leftover journal data. The
                                                // database is then locked while its files are
                                                // replaced.
                                                new File(App.getRootDbFolder() + "ESKA.db").delete();
                                                new File(App.getRootDbFolder() + "ESKA.db-wal").delete();
                                                new File(App.getRootDbFolder() + "ESKA.db-shm").delete();
												FileHelper.delete(App.getRootDbFolder(), "ESKA.db");
												DatabaseHelper.lock(InitiateDataActivity.this);

												// Unpacks ESKA.zip from the root folder into the
												// database folder; the boolean result chooses
												// between the success flow and the unzip warning.
												if (ZipHelper.unzipping(new File(App.getRootFolder() + "ESKA.zip"), App.getRootDbFolder())) {
													// A lang.json that arrives in the archive is moved
													// from the database folder into the config folder.
													if (FileHelper.exists(App.getRootDbFolder(), "lang.json"))
														FileHelper.moves(App.getRootDbFolder(), App.getConfigFolder(), "lang");
													// After the backup, the cached database and backup
													// references in VariableConfig are cleared so that
													// later access uses the new files. The system log is
													// also deleted.
													DatabaseHelper.backup();
													VariableConfig.setDatabase(null);
													VariableConfig.setDatabaseBackup(null);
													FileHelper.delete(App.getSystemLogFolder(), "EskaMobile.log");

													// Sets MIGRATION to "N", updating the row if it
													// exists and inserting it otherwise.
													RegistryModel registryModel = new RegistryModel();
													registryModel.setPARAMETER("MIGRATION");
													registryModel.setVALUE("N");
													if (new RegistryDAOImpl(getContext()).exists("MIGRATION"))
														new RegistryDAOImpl(getContext()).update(registryModel);
													else
														new RegistryDAOImpl(getContext()).insert(registryModel);

													// Not cancelable, so the registry updates and the
													// app restart below happen only when the user taps
													// OK.
													new MaterialDialog.Builder(InitiateDataActivity.this)
															.title(getTranslation(R.string.information))
															.cancelable(false)
															.content(getTranslation(R.string.message_downloadsuccess))
															.positiveText(getTranslation(R.string.ok))
															.onPositive(new MaterialDialog.SingleButtonCallback() {
																@Override
																public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
																	// Adds one to INITIAL_COUNT, or creates it as "1".
																	// Integer.parseInt is used here, so the stored value
																	// must be numeric; for example, "2" becomes "3". The
																	// count then feeds the key-skip test in onSync next
																	// time.
																	DatabaseHelper.unlock(InitiateDataActivity.this);
																	RegistryModel registryModel = new RegistryModel();
																	registryModel.setPARAMETER("INITIAL_COUNT");
																	if (new RegistryDAOImpl(InitiateDataActivity.this).exists("INITIAL_COUNT")) {
																		registryModel.setVALUE(Integer.toString(Integer.parseInt(new RegistryDAOImpl(InitiateDataActivity.this).read("INITIAL_COUNT").getVALUE()) + 1));
																		new RegistryDAOImpl(InitiateDataActivity.this).update(registryModel);
																	} else {
																		registryModel.setVALUE("1");
																		new RegistryDAOImpl(InitiateDataActivity.this).insert(registryModel);
																	}

																	// TOKEN_UPDATE is set to "N" with the same
																	// update-or-insert pattern as MIGRATION.
																	RegistryModel registryTokenUpdate = new RegistryModel();
																	registryTokenUpdate.setPARAMETER("TOKEN_UPDATE");
																	registryTokenUpdate.setVALUE("N");

																	if(new RegistryDAOImpl(InitiateDataActivity.this).exists("TOKEN_UPDATE"))
																		new RegistryDAOImpl(InitiateDataActivity.this).update(registryTokenUpdate);
																	else
																		new RegistryDAOImpl(InitiateDataActivity.this).insert(registryTokenUpdate);

																	// Restarts the app so that it starts fresh with the
																	// new database.
																	ApplicationHelper.newRestartApp(getContext());
																}
															})
															.show();
												} else {
													// Unpacking failed: the warning's OK sets a
													// cancelled result and closes the screen.
													new MaterialDialog.Builder(InitiateDataActivity.this)
															.title(getTranslation(R.string.warning))
															.content(getTranslation(R.string.message_errorunzipdata))
															.positiveText(getTranslation(R.string.ok))
															.onPositive(new MaterialDialog.SingleButtonCallback() {
																@Override
																public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
																	setResult(RESULT_CANCELED);
																	onClose();
																}
															})
															.show();
												}
												// Runs as soon as a dialog has been shown, because
												// show does not wait for the user, so the database
												// is unlocked before OK is tapped.
												DatabaseHelper.unlock(InitiateDataActivity.this);
											} else {
												// Download not completed. OK closes the screen, and
												// "show more" shows the connector's reply message.
												new MaterialDialog.Builder(InitiateDataActivity.this)
													.title(getTranslation(R.string.information))
													.content(getTranslation(R.string.message_initiatefailed))
													.cancelable(false)
													.positiveText(getTranslation(R.string.ok))
													.neutralText(getTranslation(R.string.show_more))
													.onPositive(new MaterialDialog.SingleButtonCallback() {
														@Override
														public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
															onClose();
														}
													})
													.onNeutral(new MaterialDialog.SingleButtonCallback() {
														@Override public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
															new MaterialDialog.Builder(InitiateDataActivity.this)
																.title(getTranslation(R.string.information))
																.content(ftpConnector.getReplyMessage())
																.positiveText(getTranslation(R.string.ok))
																.onPositive(new MaterialDialog.SingleButtonCallback() {
																	@Override
																	public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

																	}
																})
																.show();
														}
													}).show();
											}
										}
									});
								}
							}
						}
				).start();
			}
		});
	}

	/**
	 * Sends a JSON body with the device IMEI, app version, branch code, sales code and TIPE "I".
	 * The response is saved as ESKA.zip in the root folder, then unpacked much as on the FTP
	 * route.
	 */
	private void onAPIInitiate() {
    	GetDataJson getDataJson = new GetDataJson();
    	getDataJson.setIMEI(PhoneHelper.getIMEI(this));
    	getDataJson.setVERSION(ApplicationHelper.getVersion(this));
		getDataJson.setDISTID(txtInputSalesOffice.getText().toString());
		getDataJson.setSLSNO(txtInputSalesCode.getText().toString());
		getDataJson.setTIPE("I");

        Gson gsonGetData = new Gson();
        // Gson turns the GetDataJson fields into the request body; the body is logged before it is
        // sent.
        String getDataJSON = gsonGetData.toJson(getDataJson);
        Log.i("json", getDataJSON);

		// The URL is apiAddress with "/api/v1/getData" appended, sent as a POST. The listener
		// below handles the saved file or the failure.
		new HttpHelper.Download(this, apiAddress + "/api/v1/getData", RequestMethodEnum.POST, getDataJSON, App.getRootFolder(), "ESKA.zip", true, 1, new OnDownloadListener() {
			@Override
			public void onSuccess() {
				// As on the FTP path, the old database and its -wal and -shm files are deleted and
				// the database stays locked while the archive is unpacked.
				new File(App.getRootDbFolder() + "ESKA.db-wal").delete();
				new File(App.getRootDbFolder() + "ESKA.db-shm").delete();
				FileHelper.delete(App.getRootDbFolder(), "ESKA.db");
				DatabaseHelper.lock(InitiateDataActivity.this);

				// When unpacking fails, no dialog is shown on this route and only the unlock below
				// runs.
				if(ZipHelper.unzipping(new File(App.getRootFolder() + "ESKA.zip"), App.getRootDbFolder())) {
					if(FileHelper.exists(App.getRootDbFolder(), "lang.json"))
						FileHelper.moves(App.getRootDbFolder(), App.getConfigFolder(), "lang");

					DatabaseHelper.backup();
					VariableConfig.setDatabase(null);
					VariableConfig.setDatabaseBackup(null);

					// The success dialog and the registry updates happen in onDialogSuccess.
					onDialogSuccess();
				}

				// Runs right after the dialog is shown, as in initiateJob, not when the user
				// confirms.
				DatabaseHelper.unlock(InitiateDataActivity.this);
			}

			@Override
			public void onFailed() {
				// The error dialog's OK only dismisses it, so the form stays open for another
				// attempt.
				new MaterialDialog.Builder(InitiateDataActivity.this)
					.title(getTranslation(R.string.error))
					.content(getTranslation(R.string.message_faileddownload))
					.positiveText(getTranslation(R.string.ok))
					.onPositive(new MaterialDialog.SingleButtonCallback() {
						@Override
						public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

						}
					})
					.show();
			}
		});
	}

	/**
	 * Finishes the API route in the same way as the FTP success flow: it clears the cached
	 * database references, deletes the system log and sets MIGRATION to "N". It then shows a
	 * non-cancelable dialog whose OK updates INITIAL_COUNT and TOKEN_UPDATE and restarts the app.
	 */
	private void onDialogSuccess() {
		VariableConfig.setDatabase(null);
		VariableConfig.setDatabaseBackup(null);
		FileHelper.delete(App.getSystemLogFolder(), "EskaMobile.log");

		RegistryModel registryModel = new RegistryModel();
		registryModel.setPARAMETER("MIGRATION");
		registryModel.setVALUE("N");
		if (new RegistryDAOImpl(getContext()).exists("MIGRATION"))
			new RegistryDAOImpl(getContext()).update(registryModel);
		else
			new RegistryDAOImpl(getContext()).insert(registryModel);

		new MaterialDialog.Builder(InitiateDataActivity.this)
				.title(getTranslation(R.string.information))
				.cancelable(false)
				.content(getTranslation(R.string.message_downloadsuccess))
				.positiveText(getTranslation(R.string.ok))
				.onPositive(new MaterialDialog.SingleButtonCallback() {
					@Override
					public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
						DatabaseHelper.unlock(InitiateDataActivity.this);
						RegistryModel registryModel = new RegistryModel();
						registryModel.setPARAMETER("INITIAL_COUNT");
						if (new RegistryDAOImpl(InitiateDataActivity.this).exists("INITIAL_COUNT")) {
							// Same count rule as the FTP route: a stored "1" becomes "2", and a
							// missing row becomes "1".
							registryModel.setVALUE(Integer.toString(Integer.parseInt(new RegistryDAOImpl(InitiateDataActivity.this).read("INITIAL_COUNT").getVALUE()) + 1));
							new RegistryDAOImpl(InitiateDataActivity.this).update(registryModel);
						} else {
							registryModel.setVALUE("1");
							new RegistryDAOImpl(InitiateDataActivity.this).insert(registryModel);
						}

						RegistryModel registryTokenUpdate = new RegistryModel();
						registryTokenUpdate.setPARAMETER("TOKEN_UPDATE");
						registryTokenUpdate.setVALUE("N");

						if(new RegistryDAOImpl(InitiateDataActivity.this).exists("TOKEN_UPDATE"))
							new RegistryDAOImpl(InitiateDataActivity.this).update(registryTokenUpdate);
						else
							new RegistryDAOImpl(InitiateDataActivity.this).insert(registryTokenUpdate);

						// The restart runs only after the registry writes above, so the next
						// launch sees the updated count and flags.
						ApplicationHelper.newRestartApp(getContext());
					}
				})
				.show();
	}

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates this screen's menu, then passes the result back to the superclass.
        getMenuInflater().inflate(R.menu.menu_initiatedata, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override protected void onResume() {
        super.onResume();

    }


	@Override
	public void onClose() {
		// Closes the screen with a slide transition, leaving whatever result was last set, which
		// is RESULT_CANCELED from onInstance unless it was changed later.
		finish();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

    // Swallow camera, call, back and home keys while on this screen
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_CAMERA)
			return true;
		else if(keyCode == KeyEvent.KEYCODE_CALL)
			return true;
        else if(keyCode == KeyEvent.KEYCODE_BACK)
			return true;
        else if(keyCode == KeyEvent.KEYCODE_HOME)
			return true;
        // Any other key returns false without calling super.onKeyDown, so the superclass's key
        // handling never runs on this screen.
        return false;
    }
}
