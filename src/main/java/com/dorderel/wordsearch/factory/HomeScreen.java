/*
 * Runs the main menu. onCreate starts the ad SDK, resets the game score to 0, and sets fonts. It
 * then wires the exit panel, the sign-in button, the banner and Chartboost, which then shows an
 * interstitial. The four menu buttons start hidden and slide in one after another, driven by
 * aniDone in onAnimationEnd. The exit panel and the sign-in bar are overlays. While either is up,
 * clickDisable makes the menu buttons unclickable, and clickEnable restores them when it closes.
 * The leaderboard submits the stored high score and opens the Google Play Games leaderboard when
 * the user is signed in. Otherwise it shows the sign-in bar.
 */
package com.dorderel.wordsearch.factory;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adbridge.adsdk.AdStart;
import com.adbridge.adsdk.adaptorImpl.BridgeBannerView;
import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.BaseGameActivity;

public class HomeScreen extends BaseGameActivity implements Animation.AnimationListener
{
  RefrenceWrapper refrenceWrapper;
  private LinearLayout playbtnLayout,leaderBntLayout,helpBtnLayout,settingBtnLayout;
  /**
   * Screen size in pixels. The width is the starting x offset of each menu button's slide-in.
   */
  private int widhtScreen,heightScreen;
  /**
   * Step of the slide-in chain. It is 1 after play starts, then 2 for leaderboard, 3 for settings
   * and 4 for help. No case handles 4, so the chain stops there.
   */
  private int aniDone=0;
  private Chartboost chartboost;
  /**
   * True only while the exit panel is showing. onExit flips it, and the No button clears it.
   */
  boolean isExit=false;
  private InterstitialAd interstitial;

  /*Called on activity creation
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) 
  {
	super.onCreate(savedInstanceState);
    setContentView(R.layout.homescreen);
    // Must run before adsLoad() asks AdStart for a banner, and before the exit panel's Yes button
    // shows interstitials.
    AdStart.initialize(this,"WordSearch Factory",AdStart.StoreType.GOOGLE);
    AdStart.setUpInGameInterstitial(this);
    // Read before init(), because the play button's animation is built from widhtScreen as soon as
    // init() runs.
    widhtScreen = getResources().getDisplayMetrics().widthPixels; 
   	heightScreen = getResources().getDisplayMetrics().heightPixels;
   	Log.e("height and widht", "="+widhtScreen+"  "+heightScreen);
   	refrenceWrapper=RefrenceWrapper.getRefrenceWrapper(this);
   	// Each time this activity is created, the shared game score starts again from 0.
   	refrenceWrapper.getGameHandler().setGame_score(0);
   	init();
   	TextView topText=(TextView)findViewById(R.id.topTextView);
   	topText.setTypeface(refrenceWrapper.getTypeface(this));
   	TextView play=(TextView)findViewById(R.id.playTextView);
   	play.setTypeface(refrenceWrapper.getTypeface(this));
   	TextView leaderboard=(TextView)findViewById(R.id.leaderboardtextView);
   	leaderboard.setTypeface(refrenceWrapper.getTypeface(this));
   	TextView setting=(TextView)findViewById(R.id.settingTextVIew);
   	setting.setTypeface(refrenceWrapper.getTypeface(this));
   	TextView help=(TextView)findViewById(R.id.helpTextView);
   	help.setTypeface(refrenceWrapper.getTypeface(this));
	// exit() needs refrenceWrapper for fonts, so it must follow the assignment above.
	exit();
	signInButton();
	adsLoad();
	// chartboost must exist before onStart. Android calls onStart after onCreate, and onStart uses
	// the field without a null check.
	initializeChartBoost();
  }
 
  /*Initialization of views and animation
   * 
   */
  private void init()
  {
	playbtnLayout=(LinearLayout)findViewById(R.id.playLayout);
	playbtnLayout.setOnClickListener(onClickListener);
	// All four buttons start invisible. Only play's slide starts here, and the other three are
	// started one by one from onAnimationEnd.
	playbtnLayout.setVisibility(View.INVISIBLE);
	leaderBntLayout=(LinearLayout)findViewById(R.id.leaderboardLayout);
	leaderBntLayout.setOnClickListener(onClickListener);
	leaderBntLayout.setVisibility(View.INVISIBLE);
	helpBtnLayout=(LinearLayout)findViewById(R.id.helpLayout);
	helpBtnLayout.setOnClickListener(onClickListener);
	helpBtnLayout.setVisibility(View.INVISIBLE);
	settingBtnLayout=(LinearLayout)findViewById(R.id.settingLayout);
	settingBtnLayout.setOnClickListener(onClickListener);
	settingBtnLayout.setVisibility(View.INVISIBLE);
	getAnimationTranslate(playbtnLayout, 700);
    // Set right after play's animation starts, so its end triggers the leaderboard slide.
    aniDone=1;
  }
  
  /*Slide a menu button in from the right
   * 
   */
  private TranslateAnimation getAnimationTranslate(View view,long timeInMilis)
  {
	 // With absolute pixel deltas, a 1080-pixel-wide screen gives a slide from x = 1080 to x =
	 // -8.64, which is 0.8% of the width past the layout position. setFillAfter keeps the button
	 // at that end point. The activity is the listener, so each end moves the chain one step.
	 TranslateAnimation translateAnimation=new TranslateAnimation(widhtScreen,-(widhtScreen*.008f),0,0);
	 translateAnimation.setDuration(timeInMilis);
     translateAnimation.setFillAfter(true);
     translateAnimation.setFillEnabled(true);
     translateAnimation.setAnimationListener(this);
     view.startAnimation(translateAnimation);
	 return translateAnimation;
  }
  
  /*Initialize Chartboost settings
   * 
   */
  private void initializeChartBoost()
  {
   chartboost=Chartboost.sharedChartboost();
   String appId="YOUR_CHARTBOOST_APP_ID";
   String appSignature="YOUR_CHARTBOOST_APP_SIGNATURE";
   // Registers this activity with Chartboost, using no delegate.
   chartboost.onCreate(this, appId, appSignature, null);
   chartboost.showInterstitial();
  }
  
  /*Start the Chartboost session and show an interstitial
   *
   */
  @Override
  protected void onStart() 
  {
    // Chartboost gets its start and session calls before super.onStart(). An interstitial is
    // requested here as well as in initializeChartBoost.
    chartboost.onStart(this);
    // Notify the beginning of a user session.
    chartboost.startSession();
    chartboost.showInterstitial();
    super.onStart();
  }
  
  /*Initialize sign in button 
   * 
   */
  private void signInButton()
  {
	findViewById(R.id.sign_in_button).setOnClickListener(new View.OnClickListener() {
          public void onClick(View view) {
              // start the asynchronous sign in flow
        	  beginUserInitiatedSignIn();
          }
      });	
  }
  
  /*Set up fonts and click handlers of the exit screen.
   * 
   */
  public void exit()
  {
   TextView topText=(TextView)findViewById(R.id.topExitTextView);
   topText.setTypeface(refrenceWrapper.getTypeface(this));
   TextView exitText1=(TextView)findViewById(R.id.exitTextView1);
   exitText1.setTypeface(refrenceWrapper.getTypeface(this));
   TextView exitText2=(TextView)findViewById(R.id.exitTextView2);
   exitText2.setTypeface(refrenceWrapper.getTypeface(this));
   TextView exitText3=(TextView)findViewById(R.id.exitTextView3);
   exitText3.setTypeface(refrenceWrapper.getTypeface(this));
   TextView reviewText=(TextView)findViewById(R.id.reviewTextView);
   reviewText.setTypeface(refrenceWrapper.getTypeface(this));
   TextView yesText=(TextView)findViewById(R.id.yestextView);
   yesText.setTypeface(refrenceWrapper.getTypeface(this));
   TextView noText=(TextView)findViewById(R.id.notextView);
   noText.setTypeface(refrenceWrapper.getTypeface(this));
   LinearLayout reviewLayout=(LinearLayout)findViewById(R.id.reviewLayout);
   reviewLayout.setOnClickListener(exitOnClickListener);
   LinearLayout yesLayout=(LinearLayout)findViewById(R.id.yesLayout);
   yesLayout.setOnClickListener(exitOnClickListener);
   LinearLayout noLayout=(LinearLayout)findViewById(R.id.noLayout);
   noLayout.setOnClickListener(exitOnClickListener);
  }
  
  /*Handle clicks on the exit screen buttons
   * 
   */
  View.OnClickListener exitOnClickListener=new View.OnClickListener() {
	
	  @Override
	  public void onClick(View view) {
		boolean soundFlag=getSharedPreferences(getPackageName(), MODE_PRIVATE).getBoolean(MyConstants.SF_SOUND_STATUS, true);
		if(soundFlag)
		refrenceWrapper.getSoundManager().playSound(MyConstants.SOUND_BUTTON_TOUCH);
		if(view.getId()==R.id.reviewLayout){
          ReviewHandler.startReview(HomeScreen.this);
          
		}
		else if(view.getId()==R.id.yesLayout){
		  // Both AdStart interstitials are requested before finish() closes the menu.
		  AdStart.showInGameInterstitial();
		  AdStart.showInterstitial();
		  finish();
		}
		else if(view.getId()==R.id.noLayout){
	      // Same result as toggling the panel closed with onExit: hidden, isExit cleared, menu
	      // buttons clickable again.
	      RelativeLayout exitLayout=(RelativeLayout)findViewById(R.id.exitLayout);
		  exitLayout.setVisibility(View.GONE);
		  isExit=false;
		  clickEnable();
		}
	  }
	};
  
  /*Disable clicks on all menu buttons
   * 
   */
  private void clickDisable()
  {
	// Looks the four buttons up by id again. They are the same views that init() stored in the
	// fields.
	LinearLayout leaderBoard=(LinearLayout)findViewById(R.id.leaderboardLayout);
	LinearLayout helpLayout=(LinearLayout)findViewById(R.id.helpLayout);
	LinearLayout playlayout=(LinearLayout)findViewById(R.id.playLayout);
	LinearLayout settinglayout=(LinearLayout)findViewById(R.id.settingLayout);
	leaderBoard.setClickable(false);
	helpLayout.setClickable(false);
	playlayout.setClickable(false);
	settinglayout.setClickable(false);
  }
  
  /*Enable clicks on all menu buttons
   * 
   */
  private void clickEnable()
  {
	LinearLayout leaderBoard=(LinearLayout)findViewById(R.id.leaderboardLayout);
	LinearLayout helpLayout=(LinearLayout)findViewById(R.id.helpLayout);
	LinearLayout playlayout=(LinearLayout)findViewById(R.id.playLayout);
	LinearLayout settinglayout=(LinearLayout)findViewById(R.id.settingLayout);
	leaderBoard.setClickable(true);
	helpLayout.setClickable(true);
	playlayout.setClickable(true);
	settinglayout.setClickable(true);
  } 
  
  /*On Click Handle events on button  
   * 
   */
  View.OnClickListener onClickListener=new View.OnClickListener()
  {
	@Override
	public void onClick(View v) 
	{
	   // The preference is read on every click, so a change made in GameSetting takes effect as
	   // soon as the user returns.
	   boolean soundFlag=getSharedPreferences(getPackageName(), MODE_PRIVATE).getBoolean(MyConstants.SF_SOUND_STATUS, true);
	   if(soundFlag)
		 refrenceWrapper.getSoundManager().playSound(MyConstants.SOUND_BUTTON_TOUCH);
	   if(v.getId()==R.id.leaderboardLayout)
	   {
	    userLeaderBoard();
	   }
	   else if(v.getId()==R.id.helpLayout)
	   {
	     Intent intent=new Intent(HomeScreen.this, HelpScreen.class);
		 HomeScreen.this.startActivity(intent);
		 HomeScreen.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	   }
	   else if(v.getId()==R.id.playLayout)
	   {
		 // Each menu target opens with slide_in_right/slide_out_left. GameSetting reverses this on
		 // back.
		 Intent intent=new Intent(HomeScreen.this,TypeSelectionScreen.class);
		 HomeScreen.this.startActivity(intent);
		 HomeScreen.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	   }
	   else if(v.getId()==R.id.settingLayout)
	   {
		 Intent intent=new Intent(HomeScreen.this,GameSetting.class);
		 HomeScreen.this.startActivity(intent);
		 HomeScreen.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	   }
	}  
  };
  
  /*Handle leader board activity 
   * 
   */
  private void userLeaderBoard()
  {
	if(isSignedIn())
	{
		// The high score is kept in ResultScreen's own getPreferences file.
		SharedPreferences sf=getSharedPreferences("ResultScreen", MODE_PRIVATE);
		// 0 is both the default and the "no score yet" value. In that case no score is submitted
		// and no leaderboard opens.
		int val=sf.getInt(MyConstants.SF_HIGH_SCORE_VALUE, 0);
		if(val!=0)
		{
			Games.Leaderboards.submitScore(getApiClient(),MyConstants.LEDERBOARD_ID, val);
		// 9002 is the request code passed with the leaderboard intent.
		startActivityForResult(
                Games.Leaderboards.getLeaderboardIntent(
                        getApiClient(),
                        MyConstants.LEDERBOARD_ID), 9002);
		}
	}
	else
	{
	 signInLayout();	
	}
}
 
  /*Show the sign in bar
   * 
   */
  private void signInLayout()
  {
	RelativeLayout signLayout=(RelativeLayout)findViewById(R.id.sign_in_bar);
    // Shown only when hidden, in either the INVISIBLE or the GONE form. Repeated taps therefore do
    // not disable the buttons again.
    if(signLayout.getVisibility()==View.INVISIBLE || signLayout.getVisibility()==View.GONE)
    {	
	signLayout.setVisibility(View.VISIBLE);
	clickDisable();
    }	   
  }
  
  /*Perform function on key pressed by user.
   * 
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) 
  {
   // The back key is always reported as handled. If the sign-in bar is up it is closed, and
   // otherwise the exit panel is toggled.
   boolean isConsumed=false;
   if(keyCode==KeyEvent.KEYCODE_BACK)
   {
	   RelativeLayout signLayout=(RelativeLayout)findViewById(R.id.sign_in_bar);
	   if(signLayout.getVisibility()==View.VISIBLE){
	    signLayout.setVisibility(View.GONE);
	    clickEnable();
	   }
	   else{
		onExit();
	   }
	   isConsumed=true;
   }
   return isConsumed;
  } 

  /*Toggle the exit screen.
   * 
   */
  private void onExit()
   {
	 RelativeLayout exitLayout=(RelativeLayout)findViewById(R.id.exitLayout);
	   if(isExit){
		isExit=false;
		exitLayout.setVisibility(View.GONE);
		clickEnable();
	   }
	   else{
		isExit=true;
		exitLayout.setVisibility(View.VISIBLE);
		clickDisable();
	   }
   }
  
  /*Load banner ad on application
   * 
   */
  private void adsLoad(){
	  BridgeBannerView baner=AdStart.getBanner(this);
	  RelativeLayout adsLayout=(RelativeLayout)findViewById(R.id.adLayout);
	  adsLayout.addView(baner);
  }
  
  /*Call on activity is destroyed
   * 
   */
 @Override
 protected void onDestroy() 
 {
   chartboost.onDestroy(this);
   super.onDestroy();
 }
 
 /*Called when sign in with Google Play account failed
  */
 @Override
 public void onSignInFailed()
 {
  RelativeLayout signLayout=(RelativeLayout)findViewById(R.id.sign_in_bar);
  if(signLayout.getVisibility()==View.VISIBLE)
  { 
   // INVISIBLE still counts as hidden in signInLayout, so the bar can be shown again after a
   // failed sign-in.
   signLayout.setVisibility(View.INVISIBLE);
   clickEnable();
  }
 }
 
 /*Called when user signs in with Google Play account successfully
  */
 @Override
 public void onSignInSucceeded(){
	 RelativeLayout signLayout=(RelativeLayout)findViewById(R.id.sign_in_bar);
	  if(signLayout.getVisibility()==View.VISIBLE)
	  {
		  signLayout.setVisibility(View.GONE);
		  clickEnable();
	  }	  
 }
 
 /*Call on back Pressed 
  */
  @Override
  public void onBackPressed() 
  { 
   // If chartboost is null, back does nothing here.
   if(chartboost!=null)
   { 
    // If an interstitial is on screen, close it. Otherwise continue as normal.
    if (chartboost.onBackPressed())
      return;
    else
      onExit();
   } 
  }
  
  @Override
  protected void onResume() 
  {
	super.onResume();
  }

  @Override
  protected void onPause() 
  {
	Log.e("OPPause", "Call");	
	super.onPause();
  }
  
  /*Call on animation is ended; start the next button's animation
   */
  @Override
  public void onAnimationEnd(Animation animation) {	
  // Durations are 700 ms for play and 300 ms for each later button, so the buttons appear in the
  // order play, leaderboard, settings, help.
  switch(aniDone)
  {
   case 1:
	   getAnimationTranslate(leaderBntLayout, 300);
       aniDone=2;
   break;
   case 2:
	   getAnimationTranslate(settingBtnLayout, 300);
       aniDone=3;   
   break;
   case 3:
	   getAnimationTranslate(helpBtnLayout,300);
       aniDone=4;	   
   break;
  }
 }
 
 @Override
 public void onAnimationRepeat(Animation animation){} 
 @Override
 public void onAnimationStart(Animation animation){}
}
