/*
 * Acts as the data-binding mapper for a module that declares no layouts of its own. Its lookup
 * tables are empty apart from the single binding id 0, so both getDataBinder methods return null
 * and getLayoutId returns 0 for every tag. collectDependencies lists four further mappers, each
 * created new on every call.
 */
package com.lannetia.ads;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper
{
/**
 * Built with capacity zero and never filled, so get returns the default 0 for every layoutId and
 * the tag checks below never throw.
 */
private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

	@Override
	public List<DataBinderMapper> collectDependencies()
	{
		ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
		result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		result.add(new drug.vokrug.clean.base.DataBinderMapperImpl());
		result.add(new drug.vokrug.uikit.DataBinderMapperImpl());
		result.add(new drug.vokrug.utils.DataBinderMapperImpl());
		return result;
	}
	
	
	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId)
	{
		// Check for the root layout tag
		if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
			if (view.getTag() == null) {
				throw new RuntimeException("view must have a tag");
			}
		}
		return null;
	}
	
	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId)
	{
		// Check for the root layout tag
		if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
			if (views[0].getTag() == null) {
				throw new RuntimeException("view must have a tag");
			}
		}
		return null;
	}
	
	@Override
	public int getLayoutId(String tag)
	{
		if (tag == null)
		{
			return 0;
		}
		
		// InnerLayoutIdLookup is empty, so this always yields null and the method returns 0.
		final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
		return tmpVal == null ? 0 : tmpVal;
	}
	
	@Override
	public String convertBrIdToString(int id)
	{
		// SparseArray.get yields null for missing keys, so any id other than 0 gives null.
		String tmpVal = InnerBrLookup.sKeys.get(id);
		return tmpVal;
	}
	
	

	private static class InnerBrLookup {
		static final SparseArray<String> sKeys = new SparseArray<String>(1);

		static {
			sKeys.put(0, "_all");
		}
	}

	private static class InnerLayoutIdLookup {
		static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
	}
}
