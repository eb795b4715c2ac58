/*
 * Lists the current customer's new ship-to branch records in a paged RecyclerView and opens a
 * screen to add one. onCreateView runs the base-fragment hooks in a fixed order. onInstance builds
 * the shared list and adapter, onComponent finds the views, onComponentController wires paging and
 * the add button, and onFillLayout loads the first page. Each page is read through
 * FCustmstNewBranchMaDAOImpl for App.getfCustmstModel().getCUSTNO() and appended to
 * fCustmstNewBranchMaModels. A successful return from CustomerAddShipToActivity reloads from the
 * first page.
 */
package com.solbetra.eskamobile.Fragment.Customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.rensatia.core.system.base.BaseFragment;
import com.solbetra.eskamobile.Activity.Customer.CustomerAddShipToActivity;
import com.solbetra.eskamobile.Adapter.CustomerAddOutletShipToAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustmstNewBranchMaDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FCustmstNewBranchMaModel;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import me.pete.skywardlibrary.palette.SkyButton;

public class CustomerAddOutletShipToFragment extends BaseFragment
{
	private BaseActivity activity;

	private ArrayList<FCustmstNewBranchMaModel> fCustmstNewBranchMaModels;
	/**
	 * Holds only the most recently read page, and its size decides whether paging continues.
	 */
	private ArrayList<FCustmstNewBranchMaModel> fCustmstNewBranchMaSource;

	private CustomerAddOutletShipToAdapter customerAddOutletShipToAdapter;

	private RecyclerView recyclerView;
	private SkyButton btnAdd;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState)
	{
		setContentView(layoutInflater, viewGroup, R.layout.new_fragment_customeraddoutletshipto);
		onInstance();
		onComponent();
		onComponentController();
		onFillLayout();

		return super.onCreateView(layoutInflater, viewGroup, savedInstanceState);
	}

	@Override
	protected void onInstance()
	{
		activity=(BaseActivity)getActivity();

		fCustmstNewBranchMaModels=new ArrayList<>();
		fCustmstNewBranchMaSource=new ArrayList<>();

		// The adapter is built over fCustmstNewBranchMaModels. Every later refresh changes that
		// same list in place, rather than assigning a new one, and then calls notifyDataChanged.
		customerAddOutletShipToAdapter=new CustomerAddOutletShipToAdapter(activity, fCustmstNewBranchMaModels);
	}

	@Override
	protected void onComponent()
	{
		btnAdd=(SkyButton)findViewById(R.id.btnAdd);
		recyclerView=(RecyclerView)findViewById(R.id.recyclerView);
	}

	@Override
	protected void onComponentController()
	{
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.addItemDecoration(new VerticalLineDecorator(2));
		recyclerView.setAdapter(customerAddOutletShipToAdapter);

		customerAddOutletShipToAdapter.setOnLoadMoreListener(new OnLoadMoreListener()
		{
			@Override
			public void onLoadMore()
			{
				// Posting defers the read and the notify until the RecyclerView has finished its
				// current callback, so the data set is not changed mid-scroll.
				recyclerView.post(new Runnable()
				{
					@Override
					public void run()
					{
						// The current row count is the offset of the next page. With 30 rows
						// shown, this reads up to 30 rows from offset 30; a page of 12 brings the
						// list to 42 rows, and a later empty page switches further loading off.
						int start=fCustmstNewBranchMaModels.size();
						int max=30;
						fCustmstNewBranchMaSource=new FCustmstNewBranchMaDAOImpl(getContext()).readAll(App.getfCustmstModel().getCUSTNO(), start, max);

						fCustmstNewBranchMaModels.addAll(fCustmstNewBranchMaSource);

						if (fCustmstNewBranchMaSource.size()>0)
						{
							customerAddOutletShipToAdapter.notifyDataChanged();
						}
						else
						{
							customerAddOutletShipToAdapter.setMoreDataAvailable(false);
						}
					}
				});
			}
		});

		btnAdd.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				startActivityForResult(new Intent(activity.getContext(), CustomerAddShipToActivity.class), new OnActivityResult()
				{
					@Override
					public void onResultOk(Intent data)
					{
						onFillLayout();
					}

					@Override
					public void onResultCancel(Intent data)
					{

					}
				});
			}
		});
	}

	@Override
	protected void onFillLayout()
	{
		// Re-enables paging, since an earlier empty page may have switched it off. Because the
		// list is cleared next, start is always 0 here.
		customerAddOutletShipToAdapter.setMoreDataAvailable(true);

		fCustmstNewBranchMaModels.clear();
		int start=fCustmstNewBranchMaModels.size();
		int max=30;
		fCustmstNewBranchMaSource=new FCustmstNewBranchMaDAOImpl(getContext()).readAll(App.getfCustmstModel().getCUSTNO(), start, max);

		fCustmstNewBranchMaModels.addAll(fCustmstNewBranchMaSource);

		customerAddOutletShipToAdapter.notifyDataChanged();
	}

	@Override
	protected void onClose()
	{

	}
}
