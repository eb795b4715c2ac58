/*
 * Builds the main menu as a grid of three cells per row from menu records read through
 * FMenuDAOImpl, and routes a tapped cell's code to the matching screen. onComponentController
 * loads fMenuModels before onFillLayout runs, so the hooks must keep the order set in
 * onCreateView. onFillLayout inflates one row for every three records and fills each cell's icon,
 * mandatory marker and label. It gives the row starting at index 9 a More cell that opens
 * MenuOutsideActivity. onChoiceMenu checks the visit record from FVisitDAOImpl, blocking most
 * codes once TMBCK is set and some codes on TMGO, before starting an activity.
 */
package com.solbetra.eskamobile.Fragment.Main;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rensatia.core.system.base.BaseFragment;
import com.solbetra.eskamobile.Activity.Briefing.BriefingListActivity;
import com.solbetra.eskamobile.Activity.CardVisitSpv.CardVisitSpvActivity;
import com.solbetra.eskamobile.Activity.Cost.CostActivity;
import com.solbetra.eskamobile.Activity.Deposit.DepositActivity;
import com.solbetra.eskamobile.Activity.InvoiceVerification.InvoiceVerificationActivity;
import com.solbetra.eskamobile.Activity.MainActivity;
import com.solbetra.eskamobile.Activity.MenuOutsideActivity;
import com.solbetra.eskamobile.Activity.RequestStockvan.RequestStockvanListActivity;
import com.solbetra.eskamobile.Activity.SelfAssessment.SelfAssessmentListActivity;
import com.solbetra.eskamobile.Activity.SetPlanCalendar.SetPlanCalendarListActivity;
import com.solbetra.eskamobile.Activity.Sidak.SidakListActivity;
import com.solbetra.eskamobile.Activity.SurveyOutside.SurveyOutsideActivity;
import com.solbetra.eskamobile.Activity.ToppingUpSales.ToppingUpSalesActivity;
import com.solbetra.eskamobile.Activity.Training.TrainingListActivity;
import com.solbetra.eskamobile.Activity.Transaction.Survey.SurveyActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FVisitDAOImpl;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FMenuModel;
import com.solbetra.eskamobile.Model.FVisitModel;
import com.solbetra.eskamobile.R;

import java.io.File;
import java.util.ArrayList;

public class MenuFragment extends BaseFragment
{
	private FMenuDAOImpl fMenuDAOImpl;

	/**
	 * Replaced wholesale in onComponentController; the empty list from onInstance only stands
	 * until then.
	 */
	private ArrayList<FMenuModel> fMenuModels;

	/**
	 * Container that receives one inflated row for every three menu records, and is cleared at the
	 * start of each fill.
	 */
	private LinearLayout linearMeet;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState)
	{
		setContentView(layoutInflater, viewGroup, R.layout.new_fragment_yakultmenu);
		onInstance();
		onComponent();
		onComponentController();
		onFillLayout();

		return super.onCreateView(layoutInflater, viewGroup, savedInstanceState);
	}

	@Override
	protected void onInstance()
	{
		fMenuModels=new ArrayList<>();

		fMenuDAOImpl=new FMenuDAOImpl(getContext());
	}

	@Override
	protected void onComponent()
	{
		linearMeet=(LinearLayout)findViewById(R.id.linearMeet);
	}

	@Override
	protected void onComponentController()
	{
		// Reads menu records with the DAO arguments 0 and 11. This must run after onInstance
		// creates the DAO and before onFillLayout walks the list.
		fMenuModels=fMenuDAOImpl.readPositionParentList(0, 11);
	}

	@Override
	protected void onFillLayout()
	{
		// Clearing first keeps a repeated fill from stacking new rows under the old ones.
		linearMeet.removeAllViews();

		// Steps by three, one row per step, with cell k showing record i+k. Eleven records give
		// rows at i = 0, 3, 6 and 9, and the last row holds records 9 and 10 plus the More cell.
		for (int i=0; i<fMenuModels.size(); i+=3)
		{
			// A fresh row view is inflated on each step, so each cell's views and listeners belong
			// to that row alone.
			View view=getLayoutInflater().inflate(R.layout.row_new_fragment_yakultmenu, null);

			ImageView imgViewMeet1=(ImageView)view.findViewById(R.id.imgViewMeet1);
			ImageView imgViewMeet2=(ImageView)view.findViewById(R.id.imgViewMeet2);
			ImageView imgViewMeet3=(ImageView)view.findViewById(R.id.imgViewMeet3);

			ImageView imgMandatory1=(ImageView)view.findViewById(R.id.imgMandatory1);
			ImageView imgMandatory2=(ImageView)view.findViewById(R.id.imgMandatory2);
			ImageView imgMandatory3=(ImageView)view.findViewById(R.id.imgMandatory3);

			LinearLayout linearMeet1=(LinearLayout)view.findViewById(R.id.linearMeet1);
			LinearLayout linearMeet2=(LinearLayout)view.findViewById(R.id.linearMeet2);
			LinearLayout linearMeet3=(LinearLayout)view.findViewById(R.id.linearMeet3);

			RelativeLayout relativeMeet1=(RelativeLayout)view.findViewById(R.id.relativeMeet1);
			RelativeLayout relativeMeet2=(RelativeLayout)view.findViewById(R.id.relativeMeet2);
			RelativeLayout relativeMeet3=(RelativeLayout)view.findViewById(R.id.relativeMeet3);

			TextView txtViewMeet1=(TextView)view.findViewById(R.id.txtMeet1);
			TextView txtViewMeet2=(TextView)view.findViewById(R.id.txtMeet2);
			TextView txtViewMeet3=(TextView)view.findViewById(R.id.txtMeet3);

			// A cell shows only when its index exists and its KODE is non-empty. Otherwise it
			// becomes INVISIBLE, which keeps its space so the remaining cells stay in their
			// columns.
			if (i<fMenuModels.size() && !fMenuModels.get(i).getKODE().contentEquals(""))
			{
				linearMeet1.setVisibility(View.VISIBLE);

				// Icon source, in order: the default clipboard icon when IMAGE is empty; else the
				// file of that name under the image folder's extra directory; else a download from
				// the WEBADD prefix joined with IMAGE.
				if (fMenuModels.get(i).getIMAGE().contentEquals(""))
				{
					imgViewMeet1.setImageResource(R.drawable.ic_pastel_clipboard_64px);
				}
				else
				{
					if (new File(App.getImageFolder()+"/extra/"+fMenuModels.get(i).getIMAGE()).exists())
					{
						imgViewMeet1.setImageBitmap(BitmapFactory.decodeFile(App.getImageFolder()+"/extra/"+fMenuModels.get(i).getIMAGE()));
					}
					else
					{
						// While Glide fetches, the default clipboard icon shows as a placeholder,
						// and the loaded image is scaled with fitCenter.
						RequestOptions requestOptions=new RequestOptions();
						requestOptions=requestOptions.placeholder(R.drawable.ic_pastel_clipboard_64px);
						requestOptions=requestOptions.fitCenter();

						Glide.with(this)
								.load(App.getfParamModel().getWEBADD()+fMenuModels.get(i).getIMAGE())
								.apply(requestOptions)
								.into(imgViewMeet1);
					}
				}

				// Only the exact value Y shows the mandatory marker. The marker is never hidden
				// here, so its default visibility comes from the row layout.
				if (fMenuModels.get(i).getMANDATORY().contentEquals("Y"))
				{
					imgMandatory1.setVisibility(View.VISIBLE);
				}

				linearMeet1.setClickable(true);
				// Copies the loop counter into a final local, because the click listener runs
				// later and cannot capture the changing i.
				final int index=i;
				linearMeet1.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						onChoiceMenu(fMenuModels.get(index).getKODE());
					}
				});

				txtViewMeet1.setText(fMenuModels.get(i).getKET());
				txtViewMeet1.setSelected(true);
			}
			else
			{
				linearMeet1.setVisibility(View.INVISIBLE);
				linearMeet1.setClickable(false);
			}

			// Second cell, record i+1, filled by the same rules as the first.
			if (i+1<fMenuModels.size() && !fMenuModels.get(i+1).getKODE().contentEquals(""))
			{
				linearMeet2.setVisibility(View.VISIBLE);

				if (fMenuModels.get(i+1).getIMAGE().contentEquals(""))
				{
					imgViewMeet2.setImageResource(R.drawable.ic_pastel_clipboard_64px);
				}
				else
				{
					if (new File(App.getImageFolder()+"/extra/"+fMenuModels.get(i+1).getIMAGE()).exists())
					{
						imgViewMeet2.setImageBitmap(BitmapFactory.decodeFile(App.getImageFolder()+"/extra/"+fMenuModels.get(i+1).getIMAGE()));
					}
					else
					{
						RequestOptions requestOptions=new RequestOptions();
						requestOptions=requestOptions.placeholder(R.drawable.ic_pastel_clipboard_64px);
						requestOptions=requestOptions.fitCenter();

						Glide.with(this)
								.load(App.getfParamModel().getWEBADD()+fMenuModels.get(i+1).getIMAGE())
								.apply(requestOptions)
								.into(imgViewMeet2);
					}
				}

				if (fMenuModels.get(i+1).getMANDATORY().contentEquals("Y"))
				{
					imgMandatory2.setVisibility(View.VISIBLE);
				}

				linearMeet2.setClickable(true);
				// The captured index is the row start, so the listener adds 1 to reach this cell's
				// record.
				final int index=i;
				linearMeet2.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						onChoiceMenu(fMenuModels.get(index+1).getKODE());
					}
				});

				txtViewMeet2.setText(fMenuModels.get(i+1).getKET());
				txtViewMeet2.setSelected(true);
			}
			else
			{
				linearMeet2.setVisibility(View.INVISIBLE);
				linearMeet2.setClickable(false);
				txtViewMeet3.setSelected(true);
			}

			// The tenth slot always opens the full menu list
			if (i==9)
			{
				// Only the row starting at index 9 gets this cell. Record 11, if present, is not
				// shown in it; the cell takes the More label, the more icon and a grey circle
				// background instead.
				linearMeet3.setVisibility(View.VISIBLE);
				linearMeet3.setClickable(true);
				linearMeet3.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						// Waits for MenuOutsideActivity to finish. On an OK result, the code held
						// in App.getMenuCode decides whether the main page changes.
						startActivityForResult(new Intent(getContext(), MenuOutsideActivity.class), new OnActivityResult()
						{
							@Override
							public void onResultOk(Intent data)
							{
								// Only menu code M72 switches MainActivity to page 1, and the host
								// activity must be a MainActivity for the cast to hold.
								if (App.getMenuCode().contentEquals("M72"))
								{
									((MainActivity)getActivity()).onChangePage(1);
								}
							}

							@Override
							public void onResultCancel(Intent data)
							{

							}
						});
					}
				});

				txtViewMeet3.setText("More");
				imgViewMeet3.setImageResource(R.drawable.ic_more_horiz_black_24dp);
				relativeMeet3.setBackgroundResource(R.drawable.shape_circle_grey);
			}
			else
			{
				// Every row other than the one at index 9 fills its third cell from record i+2,
				// using the same rules as the first cell.
				if (i+2<fMenuModels.size() && !fMenuModels.get(i+2).getKODE().contentEquals(""))
				{
					linearMeet3.setVisibility(View.VISIBLE);

					if (fMenuModels.get(i+2).getIMAGE().contentEquals(""))
					{
						imgViewMeet3.setImageResource(R.drawable.ic_pastel_clipboard_64px);
					}
					else
					{
						if (new File(App.getImageFolder()+"/extra/"+fMenuModels.get(i+2).getIMAGE()).exists())
						{
							imgViewMeet3.setImageBitmap(BitmapFactory.decodeFile(App.getImageFolder()+"/extra/"+fMenuModels.get(i+2).getIMAGE()));
						}
						else
						{
							RequestOptions requestOptions=new RequestOptions();
							requestOptions=requestOptions.placeholder(R.drawable.ic_pastel_clipboard_64px);
							requestOptions=requestOptions.fitCenter();

							Glide.with(this)
									.load(App.getfParamModel().getWEBADD()+fMenuModels.get(i+2).getIMAGE())
									.apply(requestOptions)
									.into(imgViewMeet3);
						}
					}

					if (fMenuModels.get(i+2).getMANDATORY().contentEquals("Y"))
					{
						imgMandatory3.setVisibility(View.VISIBLE);
					}

					linearMeet3.setClickable(true);
					// As with the second cell, the listener adds 2 to the captured row start.
					final int index=i;
					linearMeet3.setOnClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							onChoiceMenu(fMenuModels.get(index+2).getKODE());
						}
					});

					txtViewMeet3.setText(fMenuModels.get(i+2).getKET());
					txtViewMeet3.setSelected(true);
				}
				else
				{
					linearMeet3.setVisibility(View.INVISIBLE);
					linearMeet3.setClickable(false);
				}
			}

			// Rows are appended in loop order, so the grid follows record order.
			linearMeet.addView(view);
		}
	}

	/**
	 * Routes a menu code to its screen, consulting the visit record read once at entry. A code
	 * that matches no branch does nothing.
	 */
	private void onChoiceMenu(String code)
	{
		FVisitModel fVisitModel=new FVisitDAOImpl(getContext()).read();

		// M1 is tested before the end-of-day check, so it opens even after TMBCK has been set.
		// Every other code is refused once TMBCK is non-empty.
		if (code.contentEquals("M1"))
		{
			startActivityWithTransition(new Intent(getContext(), RequestStockvanListActivity.class));
		}
		else if (!fVisitModel.getTMBCK().contentEquals(""))
		{
			// cancelable(false) means the dialog closes only through its Ok button, whose callback
			// does nothing further.
			new MaterialDialog.Builder(getContext())
					.title("Warning")
					.cancelable(false)
					.content("You already end of day")
					.positiveText("Ok")
					.onPositive(new MaterialDialog.SingleButtonCallback()
					{
						@Override
						public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
						{

						}
					})
					.show();
		}
		else if (code.contentEquals("M10"))
		{
			// Resets the app-wide current customer, read elsewhere through App.getfCustmstModel,
			// to an empty model before the survey starts.
			App.setfCustmstModel(new FCustmstModel());
			startActivityWithTransition(new Intent(getContext(), SurveyActivity.class));
		}
		else if (code.contentEquals("M27"))
		{
			// Reads the visit record again rather than reusing fVisitModel. Invoice verification
			// opens only while TMGO is empty, that is before a visit starts; otherwise a warning
			// shows.
			FVisitModel model=new FVisitDAOImpl(getContext()).read();

			if (model.getTMGO().contentEquals(""))
			{
				startActivityWithTransition(new Intent(getContext(), InvoiceVerificationActivity.class));
			}
			else
			{
				new MaterialDialog.Builder(getContext())
						.title(R.string.warning)
						.content("You already start visit")
						.positiveText(R.string.ok)
						.onPositive(new MaterialDialog.SingleButtonCallback()
						{
							@Override
							public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
							{

							}
						})
						.show();
			}
		}
		else if (code.contentEquals("M34"))
		{
			startActivityWithTransition(new Intent(getContext(), CostActivity.class));
		}
		else if (code.contentEquals("M65"))
		{
			// Shows the start-time warning when TMGO is empty, meaning the start time has not yet
			// been recorded.
			FVisitModel model=new FVisitDAOImpl(getContext()).read();

			if (model.getTMGO().equals(""))
			{
				new MaterialDialog.Builder(getContext())
						.cancelable(false)
						.title("Warning")
						.content("Your start time not yet activated. Please start time first.")
						.positiveText("Ok")
						.onPositive(new MaterialDialog.SingleButtonCallback()
						{
							@Override
							public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
							{

							}
						})
						.show();
			}
		}
		else if (code.contentEquals("M66"))
		{
			startActivityWithTransition(new Intent(getContext(), BriefingListActivity.class));
		}
		else if (code.contentEquals("M67"))
		{
			startActivityWithTransition(new Intent(getContext(), TrainingListActivity.class));
		}
		else if (code.contentEquals("M69"))
		{
			startActivityWithTransition(new Intent(getContext(), SidakListActivity.class));
		}
		else if (code.contentEquals("M70"))
		{
			startActivityWithTransition(new Intent(getContext(), SelfAssessmentListActivity.class));
		}
		else if (code.contentEquals("M75"))
		{
			startActivityWithTransition(new Intent(getContext(), DepositActivity.class));
		}
		else if (code.contentEquals("M88"))
		{
			startActivityWithTransition(new Intent(getContext(), SetPlanCalendarListActivity.class));
		}
		else if (code.contentEquals("M118"))
		{
			startActivityWithTransition(new Intent(getContext(), CardVisitSpvActivity.class));
		}
		else if (code.contentEquals("M112"))
		{
			startActivityWithTransition(new Intent(getContext(), ToppingUpSalesActivity.class));
		}
		else if (code.contentEquals("M120"))
		{
			// M120 requires a start time (non-empty TMGO) and no end of day (empty TMBCK) before
			// SurveyOutsideActivity opens.
			if (fVisitModel.getTMGO().equals(""))
			{
				new MaterialDialog.Builder(getContext())
						.cancelable(false)
						.title("Warning")
						.content("Your start time not yet activated. Please start time first.")
						.positiveText("Ok")
						.onPositive(new MaterialDialog.SingleButtonCallback()
						{
							@Override
							public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
							{

							}
						})
						.show();
			}
			else if (!fVisitModel.getTMBCK().contentEquals(""))
			{
				new MaterialDialog.Builder(getContext())
						.title("Warning")
						.cancelable(false)
						.content("You already end of day")
						.positiveText("Ok")
						.onPositive(new MaterialDialog.SingleButtonCallback()
						{
							@Override
							public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
							{

							}
						})
						.show();
			}
			else
			{
				startActivityWithTransition(new Intent(getContext(), SurveyOutsideActivity.class));
			}
		}
	}

	@Override
	protected void onClose()
	{

	}
}
