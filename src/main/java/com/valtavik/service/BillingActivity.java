/*
 * Runs one purchase flow. onCreate reads a product ID and a PendingIntent from the launching
 * intent's extras and starts that intent for a result. onActivityResult hands a successful
 * purchase to BillingManager as JSON, and onDestroy reports failure for any finish that lacks that
 * success. The product ID survives recreation through the saved-state bundle.
 */
package com.valtavik.service;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import com.valtavik.utils.Log;

import org.json.JSONObject;

public class BillingActivity extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// A saved state means the flow was already launched before recreation, so returning here
		// avoids starting it twice.
		if (savedInstanceState != null)
			return;	//Already created
		
		Bundle parameters	= getIntent().getExtras();
		m_ProductID			= parameters.getString(PARAM_PRODUCT_ID);
		PendingIntent intent= parameters.getParcelable(PARAM_PENDING_INTENT);
		
		// Finishing with m_Success still false makes onDestroy report the purchase as failed.
		if (intent == null)
		{
			//There has been an error. Cannot buy
			finish();
			return;
		}

		Log.d("Buy product: "+m_ProductID);
		
		try
		{
			startIntentSenderForResult(
										intent.getIntentSender(),
										PURCHASE_REQUEST_ID,
										new Intent(),
										0,
										0,
										0);
		}
		catch (IntentSender.SendIntentException e)
		{
			Log.e("Buy "+e.getMessage());
			finish();
		}
	}//onCreate()
	
	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putString(PARAM_PRODUCT_ID, m_ProductID);
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState)
	{
		super.onRestoreInstanceState(savedInstanceState);
		m_ProductID = savedInstanceState.getString(PARAM_PRODUCT_ID);
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		
		Log.i("Buy onDestroy "+isFinishing()+" with "+m_Success);
		// isFinishing() leaves out destruction for recreation, so only a real exit without success
		// is reported.
		if (isFinishing() && ! m_Success)
		{
			//The purchase has been cancelled. Inform the purchase event exit
			BillingManager.EventSink_purchaseProductFailed(
															m_ProductID,
															"Unable to buy item.");
		}
	}//onDestroy()
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		// All three checks must pass; anything else falls through to finish() and a failure
		// report.
		if (	(requestCode == PURCHASE_REQUEST_ID)
			&&	(resultCode == RESULT_OK)
			&&	(BillingManager.getResponseCode(data) == 0))
		{
			//The request succeeded. Retrieve the data out of the intent
			String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
			// A JSON parse error is swallowed with m_Success still false, so onDestroy still
			// reports failure.
			try
			{
				JSONObject json = new JSONObject(purchaseData);
				json.put("signature", data.getStringExtra("INAPP_DATA_SIGNATURE"));
				json.put("originalJson", purchaseData);
				BillingManager.EventSink_purchaseProductSuccess(json.toString());
				m_Success = true;
			}
			catch (Exception e)
			{
				//Ignore the error
			}
		}

		Log.i("Buy onActivityResult "+requestCode+" with result "+resultCode);
		finish();
	}//onActivityResult()
	
	//region Parameters
	private static final String	PARAM_PRODUCT_ID		= "productID";
	private static final String	PARAM_PENDING_INTENT	= "pendingIntent";
	private static final int	PURCHASE_REQUEST_ID		= 1188679;
	//endregion

	//region Fields
	private String	m_ProductID	= null;
	private boolean	m_Success	= false;
	//endregion
}//class BillingActivity
