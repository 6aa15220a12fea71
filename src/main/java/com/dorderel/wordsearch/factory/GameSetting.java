/*
 * Runs the settings screen. Sound and promo flags are read from the package-named
 * SharedPreferences, and the icons and labels are set to match them. A tap on the sound row flips
 * the icons and stores the new flag under the same key that HomeScreen reads before each click
 * sound. A tap on the share row sends a plain-text invitation. A banner ad sits in the layout's ad
 * container.
 */
package com.dorderel.wordsearch.factory;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adbridge.adsdk.AdStart;
import com.adbridge.adsdk.adaptorImpl.BridgeBannerView;

public class GameSetting extends Activity implements View.OnClickListener {

 /**
  * Set in onCreate before init() runs, because the font setup uses it for the typeface and onClick
  * uses it for the sound manager.
  */
 private RefrenceWrapper refrenceWrapper;
 private String shareUrl="https://play.google.com/store/apps/details?id=com.quiz.wordsearch";
 @Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
    setContentView(R.layout.gamesetting);
    refrenceWrapper=RefrenceWrapper.getRefrenceWrapper(this);
    BridgeBannerView baner=AdStart.getBanner(this);
    RelativeLayout adsLayout=(RelativeLayout)findViewById(R.id.settingAdsLayout);
    // The banner comes from AdStart, which HomeScreen initializes in its onCreate before this
    // screen can be opened.
    adsLayout.addView(baner);
    // Listeners, sound icons, fonts and promo label are all set up after the layout is inflated,
    // because every step looks up views by id.
    init();
}

@Override
protected void onDestroy() {
	super.onDestroy();
}

@Override
protected void onResume() 
 {
	super.onResume();
 }

@Override
protected void onPause() 
 {
	super.onPause();
 }

private void init()
 {
   LinearLayout soundLayout=(LinearLayout)findViewById(R.id.soundLayout);
   soundLayout.setOnClickListener(this);
   LinearLayout shareLayout=(LinearLayout)findViewById(R.id.shareLayout);
   shareLayout.setOnClickListener(this);
   soundCheck();
   setiingtypeFace();
   promoCheck();
 }

private void promoCheck()
{
	TextView promoText=(TextView)findViewById(R.id.promoText);
	SharedPreferences sf=getSharedPreferences(getPackageName(), MODE_PRIVATE);
	// An absent key counts as true, so a fresh install shows the promo_off string and a stored
	// false shows promo_on.
	boolean promoStatus=sf.getBoolean(MyConstants.SF_PROMO_STATUS, true);
	if(promoStatus)
	{
	  promoText.setText(R.string.promo_off);	
	}
	else 
	{
	  promoText.setText(R.string.promo_on);	
	}	
}

private void setiingtypeFace()
 {
   TextView topText=(TextView)findViewById(R.id.topSetting);
   topText.setTypeface(refrenceWrapper.getTypeface(this));
   TextView shareText=(TextView)findViewById(R.id.shareText);
   shareText.setTypeface(refrenceWrapper.getTypeface(this));
   TextView soundText=(TextView)findViewById(R.id.settingSoundText);
   soundText.setTypeface(refrenceWrapper.getTypeface(this));
   TextView promoText=(TextView)findViewById(R.id.promoText);
   promoText.setTypeface(refrenceWrapper.getTypeface(this));
 }

private void soundCheck()
{
	SharedPreferences sf=getSharedPreferences(getPackageName(), MODE_PRIVATE);
	// An absent key defaults to true, so a first launch starts with sound on. That branch also
	// writes true back, so the key exists from then on.
	boolean soundStatus=sf.getBoolean(MyConstants.SF_SOUND_STATUS, true);
	if(soundStatus)
	{
	  SharedPreferences.Editor edit=sf.edit();
	  edit.putBoolean(MyConstants.SF_SOUND_STATUS, true);
	  edit.commit();
	  ImageView soundOff=(ImageView)findViewById(R.id.settingSoundOff);
	  ImageView soundOn=(ImageView)findViewById(R.id.settingSoundOn);
	  TextView soundText=(TextView)findViewById(R.id.settingSoundText);
	  soundOn.setVisibility(View.VISIBLE);
	  soundOff.setVisibility(View.INVISIBLE);
	  soundText.setText(R.string.sound_on);
	}
	else if(!soundStatus)
	{
	  ImageView soundOff=(ImageView)findViewById(R.id.settingSoundOff);
	  ImageView soundOn=(ImageView)findViewById(R.id.settingSoundOn);
	  TextView soundText=(TextView)findViewById(R.id.settingSoundText);
	  soundOn.setVisibility(View.INVISIBLE);
	  soundOff.setVisibility(View.VISIBLE);
	  soundText.setText(R.string.sound_off);
	}
}

@Override
public void onClick(View v)
 {
   // The flag is read before the toggle below runs. A tap that turns sound off still plays its
   // click, and a tap that turns it on plays none.
   boolean soundFlag=getSharedPreferences(getPackageName(), MODE_PRIVATE).getBoolean(MyConstants.SF_SOUND_STATUS, true);
   if(soundFlag)
	 refrenceWrapper.getSoundManager().playSound(MyConstants.SOUND_BUTTON_TOUCH);
	if(v.getId()==R.id.soundLayout)
	  soundFunction();
	else if(v.getId()==R.id.shareLayout)
	  shareApplication();
 }

private void soundFunction()
{
   ImageView soundOn=(ImageView)findViewById(R.id.settingSoundOn);
   ImageView soundOff=(ImageView)findViewById(R.id.settingSoundOff);
   TextView soundText=(TextView)findViewById(R.id.settingSoundText);
   // The current state is read from which icon is visible, not from preferences. This relies on
   // soundCheck having made exactly one icon visible. If neither were visible, the tap would
   // change nothing.
   if(soundOn.getVisibility()==View.VISIBLE)
   {
	soundOn.setVisibility(View.INVISIBLE);
	soundOff.setVisibility(View.VISIBLE);
	soundText.setText(R.string.sound_off);
	soundOff();
   }
   else if(soundOff.getVisibility()==View.VISIBLE)
   {
	soundOn.setVisibility(View.VISIBLE);
	soundOff.setVisibility(View.INVISIBLE);
	soundText.setText(R.string.sound_on);
	soundOn();
   }
}


private void soundOff()
 {
  SharedPreferences sf=getSharedPreferences(getPackageName(), MODE_PRIVATE);
  SharedPreferences.Editor edit=sf.edit();
  edit.putBoolean(MyConstants.SF_SOUND_STATUS, false);
  // commit() writes synchronously, so the new value is already stored when HomeScreen reads it on
  // the next click.
  edit.commit();
 }

private void soundOn()
{
  SharedPreferences sf=getSharedPreferences(getPackageName(), MODE_PRIVATE);
  SharedPreferences.Editor edit=sf.edit();
  edit.putBoolean(MyConstants.SF_SOUND_STATUS, true);
  edit.commit();
}

private void shareApplication()
{
 // ACTION_SEND with a text/plain body is offered to any app that accepts shared text, and the
 // store link is added to the end of the message.
 Intent share= new Intent(Intent.ACTION_SEND);
 share.setType("text/plain");
 share.putExtra(Intent.EXTRA_TEXT, "I am playing an awesome Word Factory game.Download it from "+shareUrl);
 startActivity(share);
}


@Override
  public void onBackPressed() {
	super.onBackPressed();
	// Called after super.onBackPressed() has finished the activity. The right-sliding exit
	// reverses the slide_in_right that HomeScreen uses to open this screen.
	this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
  }
}
