/*
 * Drives every ad format for the game activity from static state: a banner pinned to the top-right
 * corner, one interstitial, and rewarded video from AdMob, Unity Ads and OneWay. init must run
 * first, because it stores the activity that every other method uses and starts each loader. The
 * banner, the interstitial and the AdMob video each keep a loading flag that their listeners clear
 * on load or failure. A closed interstitial or AdMob video triggers its own reload. Video rewards
 * reach the game through the activity's rewardVideoAds, and the lifecycle methods pass pause,
 * resume and destroy on to the SDKs.
 */
package com.dorrovik.motorboat;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.concurrent.CountDownLatch;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;

import mobi.oneway.sdk.OnewaySdk;
import mobi.oneway.sdk.OnewaySdkError;
import mobi.oneway.sdk.OnewaySdkListener;
import mobi.oneway.sdk.OnewayVideoFinishType;

public class Ads {
	/**
	 * Activity saved by init; every UI-thread hop, view and SDK call below goes through it, so it
	 * must be set before any other method runs.
	 */
	private static RiptideRacingActivity mContext;
	
	private static String TAG = "crazyAds";
	private static AdView mBannerAdView;
	/**
	 * True from loadBanner until the banner listener reports load or failure; showing the banner
	 * starts a new request only when this is false.
	 */
	private static boolean isLoadingBanner = false;

	
	
	private static final String ADMOB_APP_ID = "YOUR_ADMOB_APP_ID";
	private static final String BannerPUB = "YOUR_BANNER_AD_UNIT_ID";
	private static final String InterstitialPUB = "YOUR_INTERSTITIAL_AD_UNIT_ID";
	private static final String AdmobVideoAdPUB = "YOUR_REWARDED_VIDEO_AD_UNIT_ID";
	
	public static void init(RiptideRacingActivity mActivity) {
		mContext = mActivity;
		initBannerAd();
		initInterstitial();
		initVideoAds();
	}
	
	private static void initBannerAd() {
		// View creation and layout must happen on the UI thread, so this body runs later, not
		// during init, and until it runs mBannerAdView is null.
		mContext.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				Log.d(TAG, "initAdPopupWindow");

				mBannerAdView = new AdView(mContext);
				mBannerAdView.setAdSize(AdSize.BANNER);
				mBannerAdView.setAdUnitId(BannerPUB); 
				mBannerAdView.setAdListener(mAdListener);
				
				loadBanner();
				// A wrap-content RelativeLayout is layered over the activity's content so the
				// banner can be aligned top-right without touching the game's own layout.
				RelativeLayout bannerShowArea = new RelativeLayout(mContext.getApplicationContext());
				mContext.addContentView(bannerShowArea, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
				lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
				bannerShowArea.addView(mBannerAdView, lp);
				// Starts hidden even though a load is already under way; only
				// setBannerAdsVisible(1) makes it visible.
				mBannerAdView.setVisibility(View.GONE);
			}
		});
		
	}
	
	private static final AdListener mAdListener = new AdListener() {
		@Override
		public void onAdLoaded() {
			Log.d(TAG, "BannerAds::onAdLoaded");
			isLoadingBanner = false;
		}
		@Override
		public void onAdFailedToLoad(int errorCode) {
			Log.d(TAG, "BannerAds::onAdFailedToLoad: " + errorCode);
			isLoadingBanner = false;
		}
		@Override
		public void onAdOpened() {
			Log.d(TAG, "BannerAds::onAdOpened");
		}
		@Override
		public void onAdClosed() {
			Log.d(TAG, "BannerAds::onAdClosed");
		}
		@Override
		public void onAdLeftApplication() {
			Log.d(TAG, "BannerAds::onAdLeftApplication");
		}
	};
	

	
	private static void loadBanner() {
		isLoadingBanner = true;
		mBannerAdView.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * Built with no Looper argument, so messages are handled on the looper of the thread that
	 * first initialises Ads; setBannerAdsVisible posts here so visibility changes from any caller
	 * are applied on that thread.
	 */
	private static Handler adHandler = new Handler() {
		public void handleMessage(Message msg) {
			Log.d(TAG, "setBannerAdsVisible handleMessage");
			
			switch (msg.what) {
			case 0:
				Log.d(TAG, "setBannerAdsVisible false");
				mBannerAdView.setVisibility(View.GONE);
				
				break ;
			// Example: while a request is pending isLoadingBanner is true, so the banner is shown
			// without a second load; once that load has finished or failed, each show fetches a
			// fresh ad.
			case 1:
				Log.d(TAG, "setBannerAdsVisible true");
				mBannerAdView.setVisibility(View.VISIBLE);
				if(!isLoadingBanner)
					loadBanner();
				
				break ;
			default:
				break ;
			}
		}
	};
	
	/**
	 * A flag of 0 hides and 1 shows; any other value is posted but ignored by the handler.
	 */
	public static void setBannerAdsVisible(int flag) {
		Log.d(TAG, "setBannerAdsVisible() " + flag);
		
		Message msg = new Message();
		msg.what = flag;
		adHandler.sendMessage(msg);
	}

	
	
	private static InterstitialAd mInterstitialAd;
	private static boolean isInterstitialAdLoaded = false;
	/**
	 * Starts true so the first successful load is shown at once; failed loads leave it true, so if
	 * the first attempt fails the next successful load is shown instead.
	 */
	private static boolean showInterstitialAd = true;
	private static boolean isLoadingInterstitialAd = false;
	
	private static void initInterstitial() {
		Log.d(TAG, "initInterstitial()");
		
		mInterstitialAd = new InterstitialAd(mContext);
		mInterstitialAd.setAdUnitId(InterstitialPUB);
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				Log.d(TAG, "Interstitial::onAdLoaded");
				isInterstitialAdLoaded = true;
				isLoadingInterstitialAd = false;
				
				// The first interstitial that loads is shown right away.
				if (showInterstitialAd){
					mInterstitialAd.show();
					showInterstitialAd = false;
				}
			}
			@Override
			public void onAdFailedToLoad(int errorCode) {
				Log.d(TAG, "Interstitial::onAdFailedToLoad, " + errorCode);
				isInterstitialAdLoaded = false;
				isLoadingInterstitialAd = false;
			}
			@Override
			public void onAdOpened() {
				Log.d(TAG, "Interstitial::onAdOpened");
			}
			@Override
			public void onAdClosed() {
				Log.d(TAG, "Interstitial::onAdClosed");
				
				// Cleared before reloading so displayInterstitial won't try to show the same ad
				// again and starts a load instead.
				isInterstitialAdLoaded = false;
				loadInterstitial();
			}
			@Override
			public void onAdLeftApplication() {
				Log.d(TAG, "Interstitial::onAdLeftApplication");
			}
			});
		loadInterstitial();
	}


	/**
	 * Skips the request while one is pending; the listener clears the flag on load or failure, and
	 * onAdClosed calls here to fetch the next ad.
	 */
	private static void loadInterstitial() {
		if(!isLoadingInterstitialAd) {
			isLoadingInterstitialAd = true;
			mInterstitialAd.loadAd(new AdRequest.Builder().build());
		}
	}
	
	public static void displayInterstitial() {
		Log.d(TAG, "displayInterstitial()");
		
		mContext.runOnUiThread(new Runnable() {
			public void run() {
				// With no ad ready this only requests one; since showInterstitialAd is false after
				// the first show, that ad waits for a later call rather than appearing when it
				// loads.
				if (isInterstitialAdLoaded) {
					mInterstitialAd.show();
				} else {
					loadInterstitial();
				}
			}
		});
	}
	
	
	/*********************video ads ******************************/
    static final String unityAdsAppid = "YOUR_UNITY_ADS_GAME_ID";
	private static RewardedVideoAd mAdmobVideoAd;
	
	private static void initVideoAds() {
		// The three providers initialise on the UI thread in the order AdMob, Unity, OneWay;
		// canShowVideoAds calls this again after a false result.
		mContext.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				initAdmobVideoAds();
	  			initUnityAds();
	  			initOneWayAds();
			}
		});

	}

	/**
	 * Written on the UI thread inside canShowVideoAds and read back by the caller once the latch
	 * opens.
	 */
	private static boolean mCanShowVideoAds = false;
	// The availability check runs on the UI thread; a call from another thread waits for its result.
	public static boolean canShowVideoAds() {
		final CountDownLatch checked = new CountDownLatch(1);
		mContext.runOnUiThread(new Runnable() {
	  		@Override
	  		public void run() {
	  			// True if any provider has an ad ready; for example, OneWay not playable and AdMob
	  			// loaded gives true without asking Unity.
	  			mCanShowVideoAds = OnewaySdk.isPlacementAdPlayable() || mAdmobVideoAd.isLoaded() || UnityAds.canShow();
	  			checked.countDown();
	  		}
	  		});
  		try {
  			// When called on the UI thread, runOnUiThread runs the body immediately, so the count
  			// is already zero here and this returns at once instead of blocking.
  			checked.await();
  		} catch (InterruptedException e) {
  			// On interrupt the flag is restored and the method goes on with whatever
  			// mCanShowVideoAds held, possibly the previous check's value.
  			Thread.currentThread().interrupt();
  		}
  		
  		// A false result re-runs every provider's init.
  		if(!mCanShowVideoAds){
  			initVideoAds();
  		}
  				
		return mCanShowVideoAds;
	}
	
	/**
	 * Does nothing when no provider has an ad ready.
	 */
	public static void showVideoAds() {
		Log.d(TAG, "showVideoAds");
		showFirstAvailableVideoAds();
	}
	
	
    
    // Shows the first available provider: OneWay, then AdMob, then Unity.
    private static void showFirstAvailableVideoAds()
    {
		if (OnewaySdk.isPlacementAdPlayable()) {
			showOneWayAds();
			
		} else if(mAdmobVideoAd.isLoaded()) {
			showAdmobVideoAds();
		} else if(UnityAds.canShow()) {
			showUnityAds();
		}
    }
	

	
	private static final RewardedVideoAdListener mRewardedVideoAdListener = new RewardedVideoAdListener() {
		  @Override
		  public void onRewarded(RewardItem reward) {
		    // This AdMob callback grants the reward; the currency and amount are logged but not
		    // passed on to the activity.
		    Log.d(TAG, "AdmobVideo: onRewarded, currency: " + reward.getType() + "  amount: " +
		        reward.getAmount());
		    // Reward the user.
			mContext.rewardVideoAds();
		  }

		  @Override
		  public void onRewardedVideoAdLoaded() {
			  Log.d(TAG, "onRewardedVideoAdLoaded");
			  synchronized (mLock) {
				  mIsRewardedVideoLoading = false;
			  }
		  }

		  @Override
		  public void onRewardedVideoAdFailedToLoad(int errorCode) {
		    Log.d(TAG, "AdmobVideo: onRewardedVideoAdFailedToLoad, " + errorCode);
		    synchronized (mLock) {
				  mIsRewardedVideoLoading = false;
			  }
		  }

		  @Override
		  public void onRewardedVideoAdOpened() {
			  Log.d(TAG, "onRewardedVideoAdOpened");
		  }

		  @Override
		  public void onRewardedVideoStarted() {
			  Log.d(TAG, "onRewardedVideoStarted");
		  }

		  @Override
		  public void onRewardedVideoAdClosed() {
			    Log.d(TAG, "AdmobVideo: onRewardedVideoAdClosed");
				// Requests the next AdMob video on every close, whether or not the reward was
				// earned.
				loadRewardedVideoAd();
		  }

		  @Override
		  public void onRewardedVideoAdLeftApplication() {
			  Log.d(TAG, "onRewardedVideoAdLeftApplication");
		  }
	};
	
	/**
	 * Guards mIsRewardedVideoLoading, which loadRewardedVideoAd sets and the load and failure
	 * callbacks clear.
	 */
	private static final Object mLock = new Object();
  	private static boolean mIsRewardedVideoLoading;
  	
  	/**
  	 * Marks a rewarded request in flight and asks AdMob for the unit; runs from initAdmobVideoAds
  	 * and from onRewardedVideoAdClosed.
  	 */
  	private static void loadRewardedVideoAd() {
  		synchronized (mLock) {
  			if (!mIsRewardedVideoLoading) {
  				mIsRewardedVideoLoading = true;
  			}
  			mAdmobVideoAd.loadAd(AdmobVideoAdPUB, new AdRequest.Builder().build());
  		}
  	}
  	
  	private static void initAdmobVideoAds() {
  		// MobileAds is initialised with the app ID before the rewarded instance is fetched, and
  		// the listener is attached before the first load so its callbacks reach it.
  		MobileAds.initialize(mContext, ADMOB_APP_ID);
  		mAdmobVideoAd = MobileAds.getRewardedVideoAdInstance(mContext);
  		mAdmobVideoAd.setRewardedVideoAdListener(mRewardedVideoAdListener);	
  		loadRewardedVideoAd();
  	}
	
  	private static void showAdmobVideoAds() {
		Log.d(TAG, "showAdmobVideoAds");
		mAdmobVideoAd.show();
	}
  	
	private static final IUnityAdsListener mIUnityAdsListener = new IUnityAdsListener() {
		
		@Override
		public void onFetchFailed() {
			Log.d(TAG, "unityads: onFetchFailed");
			
		}
		
		@Override
		public void onFetchCompleted() {
			Log.d(TAG, "unityads: onFetchCompleted");
			
		}
		
		@Override
		public void onVideoStarted() {
			Log.d(TAG, "unityads: onVideoStarted");
			
		}
		
		@Override
		public void onVideoCompleted(String itemKey, boolean skipped) {
			Log.d(TAG, "unityads: onVideoCompleted skipped:" + skipped);
			// The reward is granted whether or not skipped is true.
			mContext.rewardVideoAds();
		}
		
		@Override
		public void onHide() {
			Log.d(TAG, "unityads: onHide");
		}
		
		@Override
		public void onShow() {
			Log.d(TAG, "unityads: onShow");
		}
	};
	
	private static void initUnityAds() {
		UnityAds.init(mContext, unityAdsAppid, mIUnityAdsListener);
	}
	
	private static void showUnityAds() {
		Log.d(TAG, "showUnityAds");
		UnityAds.show();
	}

  	
    static final String OneWayPublishID = "YOUR_ONEWAY_PUBLISH_ID";
	private static OnewaySdkListener mOnewaySdkListener = new OnewaySdkListener() {

		@Override
		public void onAdStart(String placementId) {
			Log.d(TAG, "OneWay video ads: onAdStart, " + placementId);
		}

		@Override
		public void onSdkError(OnewaySdkError error, String message) {
			Log.d(TAG, "OneWay video ads: onSdkError, " + message);
		}

		@Override
		public void onAdReady(String placementId) {
			Log.d(TAG, "OneWay video ads: onAdReady, " + placementId);
		}

		@Override
		public void onAdFinish(String placementId, OnewayVideoFinishType result) {
			Log.d(TAG, "OneWay video ads: onAdFinish, " + placementId + ", " + result);
			// Both SKIPPED and COMPLETED grant the reward; any other finish type grants nothing.
			if(result == OnewayVideoFinishType.SKIPPED) {
				mContext.rewardVideoAds();
			} else if(result == OnewayVideoFinishType.COMPLETED) {
				mContext.rewardVideoAds();
			}
			
		}

	};
	
	private static void initOneWayAds() {
		OnewaySdk.init(mContext, OneWayPublishID, mOnewaySdkListener);
	}
	
	private static void showOneWayAds() {
		Log.d(TAG, "showOneWayAds");
		OnewaySdk.showAdVideo(mContext);
	}
	
	public static void onPause() {
		// Null checks cover calls made before the UI-thread init has created these objects, and
		// the banner after onDestroy.
		if (mBannerAdView != null) {
			mBannerAdView.pause();
		}
		if(mAdmobVideoAd != null) {
			mAdmobVideoAd.pause(mContext);
		}
	}

	public static void onResume() {
		if (mBannerAdView != null) {
			mBannerAdView.resume();
		}
		if (mAdmobVideoAd != null) {
			mAdmobVideoAd.resume(mContext);
		}
			
		// Unity Ads is pointed at the stored activity on every resume.
		UnityAds.changeActivity(mContext);
	}

	public static void onDestroy() {
		if (mBannerAdView != null) {
			// The view is destroyed with its pending visibility messages. Any later call that
			// uses these fields after onDestroy will fail on null.
			adHandler.removeCallbacksAndMessages(null);
			mBannerAdView.destroy();
			mBannerAdView = null;
		}
		if (mInterstitialAd != null) {
			mInterstitialAd = null;
		}
		if (mAdmobVideoAd != null) {
			mAdmobVideoAd.destroy(mContext);
		}
	}
}
