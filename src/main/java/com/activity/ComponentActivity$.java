/*
 * Builds and shows a styled, non-cancelable alert dialog using values from ComponentActivity's
 * static getters, and the activity's onCreate starts this through ComponentActivity.showDialog.
 * buildAndShowDialog reads a show counter from default shared preferences and stops there if the
 * limit is reached. Otherwise it lays out a title and message, adds one button that opens a link
 * and one that dismisses, shows the dialog, and increments the counter. Button styling waits for
 * an OnShowListener, and the window width is set after show.
 */
package com.activity;

import adrt.ADRTLogCatReader;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ComponentActivity$ extends Activity
{
    public static void buildAndShowDialog(Context context)
    {
        SharedPreferences gay=PreferenceManager.getDefaultSharedPreferences(context);
		// Number of times the dialog has already been shown; 0 on first run because no value is
		// stored yet.
		int tag=gay.getInt("dialog_count", 0);
		boolean TimeOut=ComponentActivity.isAlwaysShow();
		int guru=ComponentActivity.getShowTime();
		// With isAlwaysShow false and getShowTime 1, the first call sees 0 < 1, shows the dialog
		// and stores 1, and every later call fails 1 < 1, so nothing appears.
		if(TimeOut || tag<guru){
			// Title, message and button fonts come from the app assets; createFromAsset throws if
			// an asset is absent.
			Typeface text=Typeface.createFromAsset(context.getAssets(),"qq.ttf");
			Typeface mesg=Typeface.createFromAsset(context.getAssets(),"dd.ttf");
			Typeface btn=Typeface.createFromAsset(context.getAssets(),"oo.ttf");
			LinearLayout layout=new LinearLayout(context);
			layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
			layout.setOrientation(LinearLayout.VERTICAL);
			layout.setGravity(Gravity.CENTER);
			layout.setPadding(20, 20, 20, 20);
			layout.setElevation(10);
			TextView tex=new TextView(context);
			tex.setText(ComponentActivity.getTitle());
			tex.setTextColor(ComponentActivity.getTitleColor());
			tex.setTextSize(ComponentActivity.getTitleTextSize());
			tex.setTypeface(text);
			tex.setGravity(Gravity.CENTER);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			params.setMargins(0, 40, 0, 0);
			tex.setLayoutParams(params);
			TextView mes=new TextView(context);
			mes.setText(ComponentActivity.getMesg());
			mes.setTextColor(ComponentActivity.getMesgColor());
			mes.setTypeface(mesg);
			mes.setTextSize(ComponentActivity.getMesgTextSize());
			mes.setGravity(Gravity.CENTER);
			LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			params2.setMargins(10, 30, 10, 0);
			mes.setLayoutParams(params2);
			layout.addView(tex);
			layout.addView(mes);
			GradientDrawable background = new GradientDrawable();
			background.setShape(GradientDrawable.RECTANGLE);
			background.setColor(ComponentActivity.getDialogBackgroundColor());
			background.setCornerRadius(ComponentActivity.getDialogRadius());
			// The positive button opens getLink, and the neutral button, labelled by
			// getNegativeTitle, only dismisses.
			AlertDialog.Builder builder=new AlertDialog.Builder(context);
			builder.setView(layout)
				.setPositiveButton(ComponentActivity.getPositiveBtnTitle(), new LinkClickListener(context))
				.setNeutralButton(ComponentActivity.getNegativeTitle(), new DismissClickListener());
			AlertDialog dialog=builder.create();
			// The rounded, colored rectangle becomes the window background, so getDialogRadius and
			// getDialogBackgroundColor shape the visible frame.
			dialog.getWindow().setBackgroundDrawable(background);
			dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			dialog.setOnShowListener(new ButtonStyleListener(btn));
			// Back presses and outside touches do not close the dialog; it closes through its
			// buttons.
			dialog.setCancelable(false);
			dialog.show();
			// The counter is saved only after show, and apply writes it to disk asynchronously.
			tag++;
			SharedPreferences.Editor editor=gay.edit();
			editor.putInt("dialog_count", tag);
			editor.apply();
			// Attributes are copied and set again after show so the width applies to the shown
			// window; e.g. a 1080 px wide screen gives 1080 * 0.8 = 864, truncated by the int
			// cast.
			WindowManager.LayoutParams gob=new WindowManager.LayoutParams();
			gob.copyFrom(dialog.getWindow().getAttributes());
			DisplayMetrics metrics=context.getResources().getDisplayMetrics();
			int width=(int) (metrics.widthPixels*0.8);
			gob.width=width;
			gob.height=WindowManager.LayoutParams.WRAP_CONTENT;
			dialog.getWindow().setAttributes(gob);
		}
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        ADRTLogCatReader.onContext(this,"com.aide.pro");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity);
		// Runs on every creation of the activity, still subject to the flag check and the
		// show-count limit.
		ComponentActivity.showDialog(this);
    }

	/**
	 * Starts the ACTION_VIEW intent from the context the dialog was built with; startActivity
	 * throws if no installed app handles the parsed URI.
	 */
	static class LinkClickListener implements DialogInterface.OnClickListener{
		private final Context context;
		LinkClickListener(Context context){
			this.context=context;
		}
		@Override
		public void onClick(DialogInterface dialog, int which)
		{
			String link=ComponentActivity.getLink();
			Intent intent=new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(link));
			context.startActivity(intent);
		}
	}
	/**
	 * Neutral-button handler that only closes the dialog.
	 */
	static class DismissClickListener implements DialogInterface.OnClickListener{
		@Override
		public void onClick(DialogInterface dialog, int which)
		{
			dialog.dismiss();
		}
	}
	/**
	 * Styles both buttons once the dialog is shown, because getButton returns them only after the
	 * dialog has been created.
	 */
	static class ButtonStyleListener implements DialogInterface.OnShowListener{
		private final Typeface typeface;
		ButtonStyleListener(Typeface typefac){
			this.typeface=typefac;
		}
		@Override
		public void onShow(DialogInterface dialog)
		{
			// The second button is fetched as BUTTON_NEUTRAL because it was added with
			// setNeutralButton, not setNegativeButton.
			Button positiveButton = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
            Button negativeButton = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEUTRAL);

            //设置确定按钮的大小
			positiveButton.setTextColor(ComponentActivity.getPositiveBtnTextColor());
			positiveButton.setTextSize(ComponentActivity.getPositiveBtnTextSize());
            positiveButton.setAllCaps(false);
            positiveButton.setElevation(10);
			negativeButton.setElevation(10);
			positiveButton.setTypeface(typeface);
			negativeButton.setTypeface(typeface);
			negativeButton.setTextColor(ComponentActivity.getNegativeBtnTextColor());
			negativeButton.setTextSize(ComponentActivity.getNegativeBtnTextSize());
			negativeButton.setAllCaps(false);
		}
	}
}
