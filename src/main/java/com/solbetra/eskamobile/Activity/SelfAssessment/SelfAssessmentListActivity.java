/*
 * Shows the saved self-assessment results for menu code "M70" and lets the user start a new
 * survey, delete a saved result, and take or view the menu photo before leaving. onCreate calls
 * onInstance, onComponent, onComponentController and onFillLayout in that order. onInstance must
 * run first because it creates the DAOs, the menu record, the survey header and the photo file
 * name that the click handlers read later. onFillLayout reloads the list from the database on
 * creation, on every resume and after each delete. The left app-bar icon goes through
 * onUpdatePhotoDialog, which may ask for a photo, and then onFinish, which closes the screen only
 * when the menu's mandatory rule is met.
 */
package com.solbetra.eskamobile.Activity.SelfAssessment;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Adapter.SelfAssessmentListAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSurveyPhotosDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptSfaSurveyD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptSfaSurveyHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaSurveyD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaSurveyDeviceMenusDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaSurveyHDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Helper.VisitHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FMenuModel;
import com.solbetra.eskamobile.Model.RptSfaSurveyHModel;
import com.solbetra.eskamobile.Model.SfaSurveyD1Model;
import com.solbetra.eskamobile.Model.SfaSurveyHModel;
import com.solbetra.eskamobile.R;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.dialog.OcarinaDialog;
import me.pete.ocarinalibrary.enumerator.DialogTypeEnum;
import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.ocarinalibrary.listener.OnClickListener;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class SelfAssessmentListActivity extends BaseActivity {

	private SkyAppBar skyAppBar;
	private LinearLayout linearNavigation, linearEmpty;
	private RecyclerView recyclerView;
	private SelfAssessmentListAdapter selfAssessmentListAdapter;
	/**
	 * Elapsed-realtime stamp of the last accepted onPause tap, used to drop taps that arrive
	 * within 2000 ms of it.
	 */
	private long mLastClickTime;

	/**
	 * This instance is the list the adapter was built with, so onFillLayout clears and refills it
	 * in place instead of assigning a new list.
	 */
	private ArrayList<RptSfaSurveyHModel> rptSfaSurveyHModels;
	/**
	 * Replaced by a fresh query result on each onFillLayout and used only to copy rows and to
	 * decide whether the empty view shows.
	 */
	private ArrayList<RptSfaSurveyHModel> rptSfaSurveyHSourceModels;

	private RptSfaSurveyHDAOImpl rptSfaSurveyHDAOImpl;
	private RptSfaSurveyD1DAOImpl rptSfaSurveyD1DAOImpl;
	private SfaSurveyHDAOImpl sfaSurveyHDAOImpl;
	private SfaSurveyD1DAOImpl sfaSurveyD1DAOImpl;

	private SfaSurveyHModel sfaSurveyHModel;
	private FMenuModel fMenuModel;

	/**
	 * Built once in onInstance and shared by the camera, viewer and photo-dialog paths, so they
	 * all read and write the same file.
	 */
	private String photoNameMenu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_listselfassessment);
		onInstance();
		onComponent();
		onComponentController();
		onFillLayout();
	}

	@Override
	public void onInstance() {
		mLastClickTime = 0;
		rptSfaSurveyHModels = new ArrayList<>();
		rptSfaSurveyHSourceModels = new ArrayList<>();
		rptSfaSurveyHDAOImpl = new RptSfaSurveyHDAOImpl(getContext());
		rptSfaSurveyD1DAOImpl = new RptSfaSurveyD1DAOImpl(getContext());
		sfaSurveyHDAOImpl = new SfaSurveyHDAOImpl(getContext());
		sfaSurveyD1DAOImpl = new SfaSurveyD1DAOImpl(getContext());
		// The menu code must be set before the reads below, because they and the photo name all
		// take it from App.getMenuCode().
		App.setMenuCode("M70");
		selfAssessmentListAdapter = new SelfAssessmentListAdapter(getContext(), rptSfaSurveyHModels);
		fMenuModel = new FMenuDAOImpl(getContext()).read(App.getMenuCode());
		// Joins DISTID, SLSNO, the customer with '/' removed, TRANSDATE with '-' removed, and the
		// menu code. For example DISTID "D1", SLSNO "S2", customer "C/3" and TRANSDATE "T-4" give
		// "D1-S2-C3-T4-M70.jpg".
		photoNameMenu = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfParamModel().getCUSTNO_ONE_TIME().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + App.getMenuCode() + ".jpg";
		// Read once here. Both the new-survey handler and the delete handler rely on this header's
		// ID.
		sfaSurveyHModel = sfaSurveyHDAOImpl.readSurveyByMenu(App.getMenuCode());
	}

	@Override
	public void onComponent() {
		linearNavigation = findViewById(R.id.linearNavigation);
		linearEmpty = findViewById(R.id.linearEmpty);
		recyclerView = findViewById(R.id.recyclerView);
		skyAppBar = findViewById(R.id.skyAppBar);
	}

	@Override
	public void onComponentController() {
		skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The back arrow does not close the screen directly. It goes through the photo
				// check, which ends in onFinish.
				onUpdatePhotoDialog();
			}
		});

		skyAppBar.setOnRightIconClick(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// A survey is only started when the device-menus table has an entry for this menu
				// code. Otherwise the user gets an information dialog.
				if (new SfaSurveyDeviceMenusDAOImpl(getContext()).exist(App.getMenuCode())) {
					// Puts the survey header, its detail rows and a starting index of 0 into App's
					// shared state before the choose screen is opened.
					App.setSfaSurveyHModel(sfaSurveyHModel);
					App.setSfaSurveyD1Models(sfaSurveyD1DAOImpl.readAll(sfaSurveyHModel.getID()));
					App.setIndexSurvey(0);
					startActivityWithTransition(new Intent(getContext(), SelfAssessmentChooseActivity.class));
				} else {
					new OcarinaDialog(getAppCompatActivity())
							.setViewType(DialogTypeEnum.BASIC)
							.cancelable(false)
							.setTitle("Information")
							.setMessage("There is no survey data")
							.setDelayPositive(10)
							.setPositiveText("Yes")
							.setOnPositiveClicked(new OnClickListener() {
								// The positive button only dismisses the dialog.
								@Override
								public void onClick() {
								}
							})
							.show();
				}
			}
		});

		// The photo icon is shown only when PHOTO_VISIBLE is exactly "Y". Any other value,
		// including lowercase "y", hides it.
		if (fMenuModel.getPHOTO_VISIBLE().contentEquals("Y")) {
			skyAppBar.setVisibliltyAdditionalIcon(true);
		} else {
			skyAppBar.setVisibliltyAdditionalIcon(false);
		}
		skyAppBar.setOnAdditionalIconClick(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// If the photo already exists, it opens in the viewer with deletion allowed.
				// Otherwise the camera is opened to write that file.
				if (FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
					Intent intent = new Intent();
					intent.putExtra("path", App.getImageFolder());
					intent.putExtra("fileName", photoNameMenu);
					intent.putExtra("canDelete", true);
					intent.setClass(getContext(), PhotoViewerActivity.class);
					startActivityForResult(intent, new OnActivityResult() {
						@Override
						public void onResultOk(Intent intent) {
							// An OK result from the viewer does not say whether the photo was
							// deleted, so the file is checked again. The visit record is removed
							// only when the file is gone.
							if (!FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
								VisitHelper.deleteRptVisitAnA(getContext(), photoNameMenu, App.getMenuCode(), fMenuModel.getKET());
							}
						}

						@Override
						public void onResultCancel(Intent intent) {

						}
					});
				} else {
					// The folder and the file name are simply concatenated, so the image folder
					// string has to end with a path separator for the file to land inside it.
					File file = new File(App.getImageFolder() + photoNameMenu);
					Intent intent = new Intent(getContext(), CameraActivity.class);
					intent.putExtra("file", file);
					intent.putExtra("isAccurateLoc", false);
					intent.putExtra("isCameraFront", false);
					startActivityForResult(intent, new OnActivityResult() {
						@Override
						public void onResultOk(Intent intent) {
							// A photo was taken, so a visit record is created for this menu and
							// file name.
							VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, App.getMenuCode(), fMenuModel.getKET());
						}

						@Override
						public void onResultCancel(Intent intent) {

						}
					});
				}
			}
		});

		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.addItemDecoration(new VerticalLineDecorator(2));
		recyclerView.setAdapter(selfAssessmentListAdapter);
		// Tapping a result only offers to delete it. There is no way to open it for editing from
		// here.
		selfAssessmentListAdapter.setOnItemClickListener(new OnItemClickListener<RptSfaSurveyHModel>() {
			@Override
			public void onItemClick(View view, final RptSfaSurveyHModel model, int pos) {
				new MaterialDialog.Builder(getContext())
						.title("Confirmation")
						.content("Do you want to delete this result ?")
						.positiveText("Yes")
						.negativeText("No")
						.onPositive(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
								// Photo names use the survey IDs from the detail rows of this
								// screen's survey header, combined with the selected result's
								// SLSNO_T customer. For example, survey ID "Q1" gives the prefix
								// "D1-S2-C3-T4-Q1", which is passed with the "_SURVEY.jpg" suffix
								// to FileHelper.deletes.
								ArrayList<SfaSurveyD1Model> sfaSurveyD1Models = sfaSurveyD1DAOImpl.readAll(sfaSurveyHModel.getID());
								for (SfaSurveyD1Model itemx : sfaSurveyD1Models) {
									String photoName = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + model.getSLSNO_T().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + itemx.getSURVEY_ID();
									FileHelper.deletes(App.getImageFolder(), photoName, "_SURVEY.jpg");
								}
								// Removes the photo rows, then the detail rows, then the header,
								// and finally reloads the list so the deleted result disappears.
								new FSurveyPhotosDAOImpl(getContext()).deleteByDocno(model.getDOCNO());
								rptSfaSurveyD1DAOImpl.deleteSurveyOutside(model.getRID(), model.getEID(), model.getBID(), App.getfParamModel().getSLSNO(), model.getSLSNO_T(), model.getTRANSDATE(), model.getSURVEY_ID(), model.getCUSTNO());
								rptSfaSurveyHDAOImpl.deleteOutside(model);
								onFillLayout();
							}
						})
						.onNegative(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

							}
						})
						.show();
			}
		});
	}

	@Override
	public void onFillLayout() {
		// Clears and refills the adapter's own list, then calls notifyDataChanged so the adapter
		// redraws from that same instance.
		selfAssessmentListAdapter.setMoreDataAvailable(true);
		rptSfaSurveyHModels.clear();
		rptSfaSurveyHSourceModels = rptSfaSurveyHDAOImpl.readAnswerList(App.getMenuCode());
		rptSfaSurveyHModels.addAll(rptSfaSurveyHSourceModels);
		selfAssessmentListAdapter.notifyDataChanged();

		// The empty-state view is visible only when the query returns no rows.
		if (rptSfaSurveyHSourceModels.size() > 0) {
			linearEmpty.setVisibility(View.GONE);
		} else {
			linearEmpty.setVisibility(View.VISIBLE);
		}
	}


	/**
	 * When MANDATORY is "Y", the screen closes only if at least one saved result exists for this
	 * menu code. Otherwise a warning is shown and the screen stays open. When MANDATORY is
	 * anything else, it closes at once.
	 */
	private void onFinish() {
		if (fMenuModel.getMANDATORY().contentEquals("Y")) {
			if (rptSfaSurveyHDAOImpl.existByMenu(App.getMenuCode())) {
				onClose();
			} else {
				new MaterialDialog.Builder(getContext())
						.title("Warning")
						.content("Training is mandatory activity. You have to do fill this survey.")
						.positiveText("Ok")
						.onPositive(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

							}
						})
						.show();
			}
		} else {
			onClose();
		}
	}

	/**
	 * Takes a View, so it is an overload used as a click handler and not the lifecycle onPause().
	 * A second tap within 2000 ms of an accepted one is ignored before the pause validation runs.
	 */
	public void onPause(View view) {
		if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
			return;
		}
		mLastClickTime = SystemClock.elapsedRealtime();
		VisitHelper.onValidatePause(getBaseActivity());
	}

	/**
	 * Skips straight to onFinish when photos are hidden or the photo already exists. Otherwise it
	 * asks whether to take one. Yes opens the camera. No, when PHOTO_MANDATORY is "Y", shows a
	 * warning whose only button opens the camera. No, when PHOTO_MANDATORY is anything else, goes
	 * on to onFinish.
	 */
	public void onUpdatePhotoDialog() {
		if (fMenuModel.getPHOTO_VISIBLE().contentEquals("Y")) {
			if (!FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
				new MaterialDialog.Builder(getContext())
						.cancelable(false)
						.title("Confirmation")
						.content("Do you want take photo?")
						.positiveText("Yes")
						.negativeText("No")
						.onPositive(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
								File file = new File(App.getImageFolder() + photoNameMenu);
								Intent intent = new Intent(getContext(), CameraActivity.class);
								intent.putExtra("file", file);
								intent.putExtra("isAccurateLoc", false);
								intent.putExtra("isCameraFront", false);
								startActivityForResult(intent, new OnActivityResult() {
									@Override
									public void onResultOk(Intent intent) {
										// The visit record is created before onFinish, which may
										// still keep the screen open if the survey is mandatory
										// and no result is saved.
										VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, App.getMenuCode(), fMenuModel.getKET());
										onFinish();
									}

									@Override
									public void onResultCancel(Intent intent) {
										// When the photo is mandatory, cancelling the camera asks
										// again, repeating until a photo is taken.
										if (fMenuModel.getPHOTO_MANDATORY().contentEquals("Y")) {
											onUpdatePhotoDialog();
										} else {
											onFinish();
										}
									}
								});
							}
						})
						.onNegative(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
								if (fMenuModel.getPHOTO_MANDATORY().contentEquals("Y")) {
									new MaterialDialog.Builder(getContext())
											.cancelable(false)
											.title("Warning")
											.content("Take picture is required")
											.positiveText("Yes")
											.onPositive(new MaterialDialog.SingleButtonCallback() {
												@Override
												public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
													File file = new File(App.getImageFolder() + photoNameMenu);
													Intent intent = new Intent(getContext(), CameraActivity.class);
													intent.putExtra("file", file);
													intent.putExtra("isAccurateLoc", false);
													intent.putExtra("isCameraFront", false);
													startActivityForResult(intent, new OnActivityResult() {
														@Override
														public void onResultOk(Intent intent) {
															// Only a successful capture continues to onFinish. A
															// cancel from this camera does nothing, which leaves
															// the user on the list.
															VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, App.getMenuCode(), fMenuModel.getKET());
															onFinish();
														}

														@Override
														public void onResultCancel(Intent intent) {

														}
													});
												}
											})
											.show();
								} else {
									onFinish();
								}
							}
						})
						.show();
			} else {
				onFinish();
			}
		} else {
			onFinish();
		}
	}

	/**
	 * Reloads on every resume so results saved on the survey screens appear when the user returns
	 * here.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		onFillLayout();
	}

	@Override
	public void onClose() {
		finish();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {

			case KeyEvent.KEYCODE_HOME:
				return true;
			case KeyEvent.KEYCODE_CALL:
				return true;
			case KeyEvent.KEYCODE_CAMERA:
				return true;
			case KeyEvent.KEYCODE_BACK:
				return true;
		}
		return false;
	}
}
