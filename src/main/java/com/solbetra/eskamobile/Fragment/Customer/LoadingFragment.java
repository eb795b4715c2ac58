/*
 * Shows the loading layout and nothing more: every base-fragment hook is empty, so it reads no
 * data and wires no views.
 */
package com.solbetra.eskamobile.Fragment.Customer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.rensatia.core.system.base.BaseFragment;
import com.solbetra.eskamobile.R;

public class LoadingFragment extends BaseFragment
{
	@Nullable
	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState)
	{
		// Uses the same hook order as the other fragments, but with empty hooks only the inflated
		// layout takes effect.
		setContentView(layoutInflater, viewGroup, R.layout.new_fragment_loading);
		onInstance();
		onComponent();
		onComponentController();
		onFillLayout();

		return super.onCreateView(layoutInflater, viewGroup, savedInstanceState);
	}

	@Override
	protected void onInstance()
	{

	}

	@Override
	protected void onComponent()
	{

	}

	@Override
	protected void onComponentController()
	{

	}

	@Override
	protected void onFillLayout()
	{

	}

	@Override
	protected void onClose()
	{

	}
}
