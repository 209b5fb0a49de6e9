/*
 * Android host for the game: it lays out the libGDX view with a banner ad centred along the
 * bottom, and implements the request interface the game uses to toggle ads, open store or social
 * pages and share scores. Requests that touch views become messages for a Handler, so they run on
 * the thread that created it. Several paths close the progress dialog these requests show:
 * onResume, a failed launch, cancelling the share list, and the share app's result. Score sharing
 * writes the screenshot to the external cache in an AsyncTask, then offers its own list of apps
 * that accept the share.
 */
package com.peltanor.bird;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.peltanor.helpers.IActivityRequestHandler;
import com.peltanor.helpers.MyConstants;
import com.peltanor.helpers.MySharedPreferences;
import com.peltanor.utilities.AndroidUtilities;
import com.peltanor.utilities.ShareAdapter;
import com.peltanor.utilities.gaTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class MainActivity extends AndroidApplication implements IActivityRequestHandler {
    AdView adView;
    
	gaTracker tracker;
	
    private AndroidUtilities oUtilities;
	/**
	 * Message codes for the handler below; each request method maps to one of them.
	 */
	private final int HIDE_ADS 		= 0;
	private final int SHOW_ADS 		= 1;
	private final int SHARE_SCORE 	= 2;
	private final int SHOW_PROGRESS_DIALOG 	= 3;
	
	/**
	 * Records the banner's state so repeated show or hide requests do nothing; it starts true
	 * because the banner is added visible.
	 */
	private boolean AdsVisible=true;

	/**
	 * External cache directory, set in onCreate; the score PNG is written here and then read back
	 * by name when sharing.
	 */
	private String ScreenShotPath="";
	private Dialog progressDialog;

	public String FACEBOOK_PAGE_URL="fb://page/1000000000000000"; 
	public String TWITTER_PAGE_URL="twitter://user?user_id=1000000000"; 
	public String GOOGLE_PLUS_PAGE_URL="https://plus.google.com/100000000000000000000"; 
	public String INSTAGRAM_PAGE_URL="http://instagram.com/example.studio"; 
	    @Override
		public void onCreate(Bundle savedInstanceState) {
		        super.onCreate(savedInstanceState);
		        tracker 	= new gaTracker(this);
				oUtilities 	= new AndroidUtilities(this);    
				ScreenShotPath = this.getExternalCacheDir().getPath();
		        tracker 	= new gaTracker(this);
				// Full screen window without title
				requestWindowFeature(Window.FEATURE_NO_TITLE);
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
		        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
				
		        
		        RelativeLayout layout = new RelativeLayout(this);
		        // The game constructor calls showAds(false) here, before adView exists; that only
		        // queues HIDE_ADS, which the handler processes after onCreate returns, so the
		        // banner is created first and then hidden.
		        View gameView = initializeForView(new BirdGame(this));
		        
		        // ADS
		        adView 	= new AdView(this);
				adView.setAdSize(AdSize.BANNER);
				adView.setAdUnitId(getString(R.string.AdsID));
				AdRequest adRequest = new AdRequest.Builder().build();
				adView.loadAd(adRequest);
		        RelativeLayout.LayoutParams adParams = 
		            new RelativeLayout.LayoutParams
		                (RelativeLayout.LayoutParams.WRAP_CONTENT, 
		                 RelativeLayout.LayoutParams.WRAP_CONTENT);
		        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		        adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		        // The game view is added first, so the ad, added second, is drawn over it at the
		        // bottom.
		        layout.addView(gameView);
		        layout.addView(adView, adParams);
		        setContentView(layout);
				// The progress dialog is built once and reused; because it is cancelable, the back
				// key can also close it.
				LayoutInflater factory = LayoutInflater.from(this);
				View v = factory.inflate(getResources().getLayout(R.layout.progress_dialog), null);
				progressDialog = new Dialog(this);
				progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				progressDialog.setCancelable(true);
				progressDialog.setContentView(v);
	    }
	    
	    @Override
	    protected void onResume() {
	    	super.onResume();
	    	// Returning from a page or share app that LikeItemClicked or a share launched lands
	    	// here, so any progress dialog still showing is closed.
	    	DismissProgressDialog();
	    	tracker.StartScreen(this);
	    }
	  
	    @Override
	    protected void onPause() {
	    	super.onPause();
	    	tracker.StopScreen(this);
	    }
	    
		@Override
		public void showAds(boolean show) {
			 // The change goes through the handler, so the view update runs on the handler's
			 // thread whatever thread calls this.
			 handler.sendEmptyMessage(show ? SHOW_ADS : HIDE_ADS);
		}
		

		@Override
		public void LikeItemClicked(final Long ItemIndex) {
			// The progress dialog stays up until onResume dismisses it, or a failed launch does. In
			// every branch btnName is set even if the launch failed, so the press is tracked either
			// way. An unknown index leaves btnName empty and nothing is tracked.
			handler.sendEmptyMessage(SHOW_PROGRESS_DIALOG);
			String btnName = "";
			String Category = "Like Items";
			if (ItemIndex == MyConstants.RATE_US){
				try{
					 startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=" + getPackageName())));
					 // The rated flag is set as soon as startActivity returns, without knowing
					 // whether the user actually rated.
					 MySharedPreferences.setBoolean(MyConstants.APP_RATED, true);
				}catch(Exception e){
					oUtilities.vShowDialog(getString(R.string.LikeItemFailed_title), getString(R.string.RateItemFailed_Msg)+getString(R.string.tryAgain));
					handler.post(this::DismissProgressDialog);
				}
				btnName = "RATE US";
			}
			if (ItemIndex == MyConstants.FACEBOOK_LIKE){
				try{
					Intent i = new Intent(Intent.ACTION_VIEW); 
					i.setData(Uri.parse(FACEBOOK_PAGE_URL)); 
					startActivity(i); 
				}catch(Exception e){
					oUtilities.vShowDialog(getString(R.string.LikeItemFailed_title), String.format(getString(R.string.LikeItemFailed_Msg),"Facebook"));
					handler.post(this::DismissProgressDialog);
				}
				btnName = "FACEBOOK LIKE";
			}
			if (ItemIndex == MyConstants.TWITTER_FOLLOW){
				try{
					Intent i = new Intent(Intent.ACTION_VIEW); 
					i.setData(Uri.parse(TWITTER_PAGE_URL)); 
					startActivity(i); 
				}catch(Exception e){
					oUtilities.vShowDialog(getString(R.string.LikeItemFailed_title), String.format(getString(R.string.LikeItemFailed_Msg),"Twitter"));
					handler.post(this::DismissProgressDialog);
				}
				btnName = "TWITTER FOLLOW";
			}
			if (ItemIndex == MyConstants.GOOGLE_PLUS){
				try{
					Intent i = new Intent(Intent.ACTION_VIEW); 
					i.setData(Uri.parse(GOOGLE_PLUS_PAGE_URL)); 
					startActivity(i); 
				}catch(Exception e){
					oUtilities.vShowDialog(getString(R.string.LikeItemFailed_title), String.format(getString(R.string.LikeItemFailed_Msg),"Google+"));
					handler.post(this::DismissProgressDialog);
				}
				btnName = "Google Plus";
			
			}
			if (ItemIndex == MyConstants.INSTAGRAM){
				try{
					Intent i = new Intent(Intent.ACTION_VIEW); 
					i.setData(Uri.parse(INSTAGRAM_PAGE_URL)); 
					startActivity(i); 
				}catch(Exception e){
					oUtilities.vShowDialog(getString(R.string.LikeItemFailed_title), String.format(getString(R.string.LikeItemFailed_Msg),"Instagram"));
					handler.post(this::DismissProgressDialog);
				}
				btnName = "INSTAGRAM";
			}
			// Sharing the app text goes through the system chooser, unlike score sharing, which
			// builds its own app list.
			if (ItemIndex == MyConstants.SHARE){
				try{
					Intent sendIntent = new Intent();
					sendIntent.setAction(Intent.ACTION_SEND);
					sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.Share_Msg));
					sendIntent.setType("text/plain");
					startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.ShareDialog_Title)));
				
				}catch(Exception e){
					oUtilities.vShowDialog(getString(R.string.LikeItemFailed_title), getString(R.string.RateItemFailed_Msg)+getString(R.string.tryAgain));
					handler.post(this::DismissProgressDialog);
				}
				btnName = "SHARE";
			}
			if (!oUtilities.isNullOrEmpty(btnName)){
				tracker.ButtonPressed(Category, btnName);
			}
			
		}
		@Override
		public void showProgressDialog() {
			handler.sendEmptyMessage(SHOW_PROGRESS_DIALOG);
		}
			
		@Override
		public void ShareScore(byte[] ScreenShotBytes) {
			// If starting the task throws here, the bytes are posted as SHARE_SCORE so the handler
			// starts the same task from its own thread.
			try{
				handleShareScore asyncHandleScore = new handleShareScore();
				asyncHandleScore.execute(new byte[][]{ScreenShotBytes});
			}catch(Exception e){
				Message msg 		= new Message();
				msg.what 			= SHARE_SCORE;
				msg.obj 			= ScreenShotBytes;
				handler.sendMessage(msg);
			}
		}

		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			// 1015 is the request code used when an app is launched from the score share list, so
			// only that result closes the progress dialog.
			if ((requestCode == 1015)){
				DismissProgressDialog();
			}
		}
		
		private void ShowProgressDialog(){
			progressDialog.show();
			
		}
		
		private void DismissProgressDialog(){
			// Does nothing when the dialog is missing or already closed, so the several paths that
			// close it can overlap.
			if (progressDialog != null &&  progressDialog.isShowing()){
				progressDialog.dismiss();
			}
		}
		private class handleShareScore extends AsyncTask<byte[], Void, Boolean> {
			
			 protected void onPreExecute() {
				   super.onPreExecute();
			 }
			 /**
			  * Decodes the screenshot bytes and writes them as a PNG under a fixed name in the
			  * cache directory, replacing any earlier image; the quality value 85 has no effect
			  * for PNG. Any failure, such as bytes that do not decode into a bitmap, returns
			  * false, so the share falls back to text only.
			  */
			 protected Boolean doInBackground(byte[]... ScreenShotBytes) {
				 try{
					 //Prepare Image
					 Bitmap bitmap = BitmapFactory.decodeByteArray(ScreenShotBytes[0], 0, ScreenShotBytes[0].length);
					 FileOutputStream fOut = new FileOutputStream(ScreenShotPath+"/"+MyConstants.ScoreScreenShootPath);
					 bitmap.compress(Bitmap.CompressFormat.PNG, 85, fOut);
					 fOut.flush();
					 fOut.close(); 
					 return true;
				 }catch(Exception e){
					 return false;
				 }
			 }
		     protected void onPostExecute(final Boolean result) {
		         super.onPostExecute(result);
		         try{
		        	Uri uri=null;
			        // On failure uri stays null and the intent is sent as plain text with no
			        // stream.
			        if (result){
			        	File file 	= new File(ScreenShotPath, MyConstants.ScoreScreenShootPath);
						 uri = Uri.fromFile(file);
			        }
			         //Display to share on Different Channels
					 final Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
					 if (uri!=null){
						 shareIntent.setType("image/*");
						 shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
					 }else{
						 shareIntent.setType("text/plain");
					 }
					 //Get list of applications willing to accept this share intent
					 final List<ResolveInfo> activityList = getPackageManager().queryIntentActivities(shareIntent, 0);
					    
					 final Dialog ShareDialog = new Dialog(MainActivity.this);
					 ShareDialog.setTitle(R.string.ShareScore_Title);
					 //Add ListView
					 ListView lvShareList = new ListView(MainActivity.this);
					 lvShareList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
							 // The list dialog closes on every tap; the progress dialog stays
							 // until the launched app returns with code 1015 or an error closes
							 // it.
							 ShareDialog.dismiss();
							 try{
								  String Category 	= "Share Score";
								  ActivityInfo activity=activityList.get(pos).activityInfo;
								  String Text		= getString(R.string.Share_Msg);
								  String Subject		= getString(R.string.Share_score_Subject);
								  
								  try{
									  //Check if Twitter Package
									  if (activity.packageName.equals("com.twitter.android")){
										  Text = Text.substring(70);
									  }
									  // Example: with a high score of 12, Text becomes the
									  // formatted score line for 12, a comma and space, then the
									  // original text, and Subject becomes the subject, ': ', that
									  // score line and then the second subject part; with 0 only
									  // the second subject part is appended.
									  int Score = MySharedPreferences.getInt(MyConstants.HIGH_SCORE, 0);
									  if (Score > 0){
										  Text = String.format(getString(R.string.Share_score_Text), Score)+ ", " + Text;
										  Subject = Subject + ": " + String.format(getString(R.string.Share_score_Text), Score);
									  }
									  Subject = Subject + getString(R.string.Share_score_Subject2);
									  //Check if Instagram Package
									  if (activity.packageName.equals("com.instagram.android")){
										  // Each line break gets a hashtag placed before it, so
										  // "a\nb" becomes "a #BazookaBird\nb".
										  Text = Text.replace("\n", " #BazookaBird\n");
									  }
									  
								  }catch(Exception e1){
									  Text		= getString(R.string.Share_Msg);
									  Subject		= getString(R.string.Share_score_Subject);
								  }
								  shareIntent.putExtra(Intent.EXTRA_SUBJECT, Subject);
								  shareIntent.putExtra(Intent.EXTRA_TEXT, Text);
								  // Setting the class name sends the intent straight to the chosen
								  // app instead of asking the system to choose again.
								  shareIntent.setClassName(activity.packageName, activity.name);
						          startActivityForResult(shareIntent, 1015);
						          // The tracked button name is the app's visible label, so
						          // analytics records which app was picked.
						          String btnName = activity.loadLabel(getPackageManager()).toString();
						          if (!oUtilities.isNullOrEmpty(btnName)){
						        	  tracker.ButtonPressed(Category, btnName);
						          }
							 }catch(Exception e1){
								 oUtilities.vShowDialog(getString(R.string.LikeItemFailed_title), getString(R.string.RateItemFailed_Msg)+getString(R.string.tryAgain));
								 DismissProgressDialog();
							 } 
						}
					});
					lvShareList.setCacheColorHint(0);
					lvShareList.setAdapter(new ShareAdapter(MainActivity.this, activityList));
					ShareDialog.setContentView(lvShareList);	
					ShareDialog.show();
					// Cancelling the list, for example with back, closes the progress dialog,
					// since no app will return a result.
					ShareDialog.setOnCancelListener(new Dialog.OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							DismissProgressDialog();
						}
					});
			         
		         }catch(Exception e){
					 oUtilities.vShowDialog(getString(R.string.LikeItemFailed_title), getString(R.string.RateItemFailed_Msg)+getString(R.string.tryAgain));
		         }
		     }
		}
	
	@Override
	public String getScreenShotPath() {
		return ScreenShotPath;
	}
	////HANDLER
	  protected Handler handler = new Handler() {
	        @Override
	        public void handleMessage(Message msg) {
	            switch (msg.what) {
	            case HIDE_ADS: {
	            	// Hiding also pauses the ad view, and SHOW_ADS resumes it.
	            	if(AdsVisible)
	            	{
	            		adView.setVisibility(View.GONE);
	            		adView.pause();
	            		AdsVisible=false;
	            	}
	                break;
	            }
	            case SHOW_ADS: {
	            	if(!AdsVisible)
	            	{
	              		adView.setVisibility(View.VISIBLE);
	            		adView.resume();
	            		AdsVisible=true;
	            	}
	                break;
	            }
	            case SHARE_SCORE:{
	            	// Fallback from ShareScore: the task is started here on the handler's thread,
	            	// with the bytes carried in msg.obj.
	            	handleShareScore asyncHandleScore = new handleShareScore();
					asyncHandleScore.execute(new byte[][]{(byte[]) msg.obj});
	            	break;
	            }
	            case SHOW_PROGRESS_DIALOG:{
	            	ShowProgressDialog();
	            	break;
	            }
	            }
	        }
	    };
}
