/*
 * Connects the TorchAd SDK to BaseADAgent. init asks for any missing phone-state or location
 * permissions, and loadAdSource starts the SDK with the app id. Interstitial loaders are kept per
 * ADParam id and only fetch when opened. A banner container is added to the activity once, and an
 * open banner rebuilds itself every 30 seconds through a Handler until closeBanner stops it. A
 * single rewarded-video loader is consumed by openVideo. Each SDK listener reports its events back
 * through the ADParam it was created for.
 */
package com.norneVio.ADAgents;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ak.torch.game.common.listeners.BannerAdListener;
import com.ak.torch.game.common.listeners.InterstitialAdListener;
import com.ak.torch.game.common.listeners.RwdVdAdListener;
import com.ak.torch.shell.TorchAd;
import com.ak.torch.shell.loader.banner.BannerAdLoader;
import com.ak.torch.shell.loader.interstital.InterstitialAdLoader;
import com.ak.torch.shell.loader.rewardvideo.RwdVdAdLoader;
import com.norneVio.ADParam;
import com.norneVio.ADSourceParam;
import com.norneVio.BaseADAgent;

import java.util.HashMap;

public class Ad360Agent extends BaseADAgent implements Runnable{
	
	static final String TAG = "Ad360Agent";
	public static final String AGENTNAME = "Ad360";
	/**
	 * Set by loadAdSource and passed to TorchAd.initSdk.
	 */
	String mAppid = "";
	
	private BannerAdLoader mBanner;
	private FrameLayout mBannerAdContainer = null;
	/**
	 * The banner param that run() reopens; it is non-null only while a refresh is scheduled, and
	 * cancleReloadBanner clears it.
	 */
	private ADParam mReloadParam;
	private InterstitialAdLoader mInterstialAd; 
	/**
	 * Keyed by ADParam id; loading the same id again replaces the earlier loader.
	 */
	private HashMap<Integer,InterstitialAdLoader> mInterstitialAdMap = new HashMap<Integer,InterstitialAdLoader>();
	/**
	 * Only one video loader is held, so a second loadVideo replaces the first before it is shown.
	 */
	private RwdVdAdLoader mVideo;
	/**
	 * A no-argument Handler binds to the Looper of the thread that creates the agent, so run()
	 * executes on that thread.
	 */
	private Handler mHandler = new Handler();
	
	public static final int REQUEST_PERMISSION_CODE = 1;
	
	@Override
	public String getAgentName(){
		return AGENTNAME;
	}
	
	@Override
	public boolean init(Activity activity){
		
		super.init(activity);
		
		//请求权限
		requestPermissionIfNeed();
		//init进行完成
		onInitFinish();
		
		Log.d(TAG, "init end");
		return true;
	}
	
	
	@Override
	public void loadAdSource(ADSourceParam adInfo) {  
		Log.d(TAG, "loadAdSource");
		
		 mAppid = adInfo.getAppId();
		TorchAd.initSdk(mActivity.getApplicationContext(), mAppid, false, false);
	}
	
	
    /**
     * 动态申请权限
     */
    private void requestPermissionIfNeed(){
         // Missing permissions are joined with commas and split back into an array. If only
         // READ_PHONE_STATE is missing, the text ends in a comma, and split drops the trailing
         // empty string, giving a one-element array.
         String[] permissions={Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                 Manifest.permission.ACCESS_COARSE_LOCATION};
        StringBuilder requestPermission=new StringBuilder();
        for(int i=0;i<permissions.length;i++){
            String permission=permissions[i];
            if(!hasPermissions(permission)){
                requestPermission.append(permission+",");
            }
        }
        // An empty builder means every permission is already granted, so no request dialog is
        // shown.
        if(requestPermission.length()>0){
            ActivityCompat.requestPermissions(mActivity,requestPermission.toString().split(","),REQUEST_PERMISSION_CODE);
        }
    }
 
 
    private boolean hasPermissions(String permission) {
        int currentVersionCode=Build.VERSION.SDK_INT;
        // Below API 23 runtime permission checks do not exist, so every permission counts as held.
        if(currentVersionCode<Build.VERSION_CODES.M){
            return true;
        }else{
            int result= ContextCompat.checkSelfPermission(mActivity.getApplicationContext(),permission);
            return result!=PackageManager.PERMISSION_DENIED;
        }
    }

	 @Override
    public void loadSplash(ADParam adParam){
    	Log.i(TAG,"loadSplash, adParam.getId" + adParam.getId());
    }
   
    @Override
    public void openSplash(ADParam adParam){
    	Log.d(TAG,"openSplash  adParam.getId:" + adParam.getId());
    }
    
    @Override
    public void loadIntersitial(final ADParam param) {
    	Log.d(TAG, "loadIntersitial  adParam.getId:" + param.getId());
    	String adCode = param.getCode();
    	
    	// Creating the loader does not fetch an ad; loadAds runs later in openIntersitial. The
    	// listener captures this param, so all later callbacks update it.
    	mInterstialAd = TorchAd.getInterstitialAdLoader(mActivity,adCode,new InterstitialAdListener() {
		    @Override
		    public void onAdShow() {
		        // 插屏广告展示
		    	Log.i(TAG, "mInterstialAd:onAdShow");
		    	param.openSuccess();
		    }

		    @Override
		    public void onAdLoadFailed(int errorCode, String errorMsg) {
		        // 插屏广告加载失败，errorMsg里面有错误信息
		    	Log.i(TAG, "mInterstialAd:onAdFailed:---" + errorMsg);
		    	param.setStatusLoadFail();
		    }

		    @Override
		    public void onAdLoadSuccess() {
		        // 插屏广告数据加载完成
		    	Log.i(TAG, "mInterstialAd:onAdReady");
		    }
		    @Override
		    public void onAdClick() {
		        // 插屏广告被用户点击
		    	Log.i(TAG, "mInterstialAd:onAdClick");
		    	param.onClicked();
		    }

		    @Override
		    public void onAdClose() {
		    	Log.i(TAG, "mInterstialAd:onAdClosed");
		    	param.setStatusClosed();
		    }
		});
    	// Load success is reported as soon as the loader exists. A real load failure arrives later
    	// through onAdLoadFailed as setStatusLoadFail.
    	param.setStatusLoadSuccess();
    	mInterstitialAdMap.put(param.getId(),mInterstialAd);
    	Log.d(TAG, "loadIntersitial end");
    }
    
    @Override
    public void openIntersitial(ADParam param) {
    	Log.d(TAG, "openIntersitial");
    	
    	InterstitialAdLoader loader = mInterstitialAdMap.get(param.getId());
    	// The loader stays in the map after opening, so reopening the same id calls loadAds on the
    	// same loader again.
    	if(loader != null){
    		loader.loadAds();
    	}else{
    		// No load has been done for this id, so the open fails immediately.
    		param.openFail();
    	}
    }
    
    @Override
    public void closeIntersitial(ADParam param) {
    	Log.d(TAG, "closeIntersitial");
    }
    
    @Override
    public void loadBanner(ADParam adParam){
    	Log.d(TAG, "loadBanner  adParam.getId:" + adParam.getId());
    	// The container is built only on the first call. A full-screen RelativeLayout is overlaid
    	// on the activity content, with the container at bottom centre, full width and
    	// wrap-content height.
    	if(mBannerAdContainer == null){
			RelativeLayout bannerParentLayout = new RelativeLayout(mActivity);
    		RelativeLayout.LayoutParams bannerParentLayoutParam = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);

                mBannerAdContainer = new FrameLayout(mActivity);
                RelativeLayout.LayoutParams mBannerLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                                                  ViewGroup.LayoutParams.WRAP_CONTENT);
                mBannerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                mBannerLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                bannerParentLayout.addView(mBannerAdContainer, mBannerLayoutParams);
                mActivity.addContentView(bannerParentLayout, bannerParentLayoutParam);
    	}
    	// Reported as loaded without fetching anything; the ad itself is requested in openBanner.
    	adParam.setStatusLoadSuccess();
    }  
    
    @Override
    public void openBanner(final ADParam adParam){
    	Log.d(TAG, "openBanner"); 
    	// Schedules run() 30000 ms ahead. run() calls openBanner again, which schedules the next
    	// refresh, so this repeats until closeBanner.
    	reloadBannerDelay(adParam,30 * 1000);
    	// The banner renders into mBannerAdContainer, so loadBanner must have run first.
    	mBanner = TorchAd.getBannerAdLoader(mActivity,adParam.getCode(),mBannerAdContainer,new BannerAdListener() {
		    @Override
		    public void onAdShow() {
		        // 横幅广告展示
		    	Log.i(TAG, "BannerAd:onAdShow");
		    	adParam.openSuccess();
		    }
		    @Override
		    public void onAdLoadFailed(int errorCode, String errorMsg) {
		        // 横幅广告加载失败，errorMsg里面有错误信息
		    	Log.i(TAG, "BannerAd:onAdFailed: " + errorMsg);
		    	adParam.openFail();
		    }
		    @Override
		    public void onAdLoadSuccess() {
		        // 横幅广告数据加载完成
		    	Log.i(TAG, "BannerAd:onAdReady");
		    	// This check only logs; a banner that loads after close is not hidden here.
		    	if(adParam.getStatus() == ADParam.ADItemStaus_Closed){
		    		Log.d(TAG, "loadBannerAd onBannerAdLoad :ADParam.ADItemStaus_Closed ,return");
                }
		    }
		    @Override
		    public void onAdClick() {
		        // 横幅广告被用户点击
		    	Log.i(TAG, "BannerAd:onAdClick");
		    	adParam.onClicked();
		    }
		    @Override
		    public void onAdClose() {
		        // 横幅广告被关闭后执行
		    	Log.i(TAG, "BannerAd:onAdClosed");
		    	adParam.setStatusClosed();
		    }
		});
    	mBanner.loadAds();
    }
    
    @Override
    public void closeBanner(ADParam adParam){
    	cancleReloadBanner();
    	if(mBanner != null){
			mBanner.destroy();
    		mBanner = null;
    	}
		// mBannerAdContainer is dereferenced unconditionally, so loadBanner must precede
		// closeBanner.
		mBannerAdContainer.removeAllViews();
    }
    
    ///////////////////////banner广告刷新timer
    @Override
	public void run() {
		// mReloadParam is set only by openBanner, which also assigns mBanner, and closeBanner
		// clears both, so mBanner is non-null here.
		if(mReloadParam != null){
			// The old banner is destroyed before openBanner builds a new loader into the same
			// container.
			mBanner.destroy();
			//如果mReloadParam如果不为空，再重新打开广告
			openBanner(mReloadParam);
		}
	}
    
    private void reloadBannerDelay(ADParam adParam,long delay){
    	mReloadParam = adParam;
    	mHandler.postDelayed(this, delay);
    }
    
    private void cancleReloadBanner(){
    	// removeCallbacks drops every pending post of this Runnable, including any left by
    	// repeated openBanner calls.
    	mHandler.removeCallbacks(this);
    	mReloadParam = null;
    }
     
    @Override
    public void loadVideo(final ADParam adParam){
    	RwdVdAdListener listener = new RwdVdAdListener() {

			@Override
			public void onAdVideoPlay() {

			}

			@Override
			public void onAdVideoStop() {
				Log.e(TAG, "onAdVideoStop");
				// 这里为激励成功回调
				adParam.openSuccess();
			}

			@Override
			public void onAdClick() {
				Log.i(TAG, "onAdClick");
				adParam.onClicked();
			}

			@Override
			public void onAdClose() {
				Log.e(TAG, "onVideoAdClose ");
				adParam.setStatusClosed();
			}

			@Override
			public void onAdLoadSuccess() {
				Log.e(TAG, "loadVideo : onIsReady");
				// Unlike interstitials, video load success waits for the SDK callback.
				adParam.setStatusLoadSuccess();
			}

			@Override
            public void onAdLoadFailed(int errorCode, String errorMsg) {
                Log.e(TAG, "loadVideo : onNotReady : errorCode:" + errorCode + " errorMsg:" + errorMsg);
                 adParam.setStatusLoadFail();
            }

		};
		mVideo = TorchAd.getRwdVdAdLoader(mActivity,adParam.getCode(), listener,true);
		mVideo.loadAds();
    }
    
    @Override
    public void openVideo(ADParam adParam){
    	if(mVideo != null){
			Log.d(TAG, "openVideo : mVideo.show");
			// A loader that has not finished loading fails the open instead of waiting.
			if (mVideo.isReady()) {
				mVideo.show();
			} else {
				Log.d(TAG, "openVideo :  mVideo.isReady :false");
				adParam.openFail();
			}
			// Cleared whether or not it was shown, so each load allows at most one open, and a new
			// loadVideo is needed afterwards.
			mVideo = null;
		} else {
			Log.d(TAG, "openVideo : mVideo == null  请先加载广告");
			adParam.openFail();
		}
    }
    
    @Override
    public void closeVideo(ADParam adParam){
    }
    
    @Override
    public void loadOfferWall(ADParam adParam){
    	
    }
    @Override
    public void openOfferWall(ADParam adParam){
    	
    }
    
	/**将dp转化为像素单位*/
	public static int dpToPx(float dp){
		// Uses the system display density, so 16 dp at density 3.0 gives Math.round(48.0) = 48 px.
		float density = Resources.getSystem().getDisplayMetrics().density;
		return Math.round(dp * density);
	}
	
	/**根据手机的分辨率从 sp 的单位 转成为 px(像素)*/
	public static int sp2px( float spValue){  
	     // Adding 0.5 before the int cast rounds non-negative values. For example, 14 sp at
	     // scaledDensity 2.75 gives 38.5 + 0.5 = 39.
	     final float scale = Resources.getSystem().getDisplayMetrics().scaledDensity;  
	     return (int) (spValue * scale + 0.5f);  
	}
	
	public static int getScreenHeight(Context context)
	{
		// Reads the metrics of the default display for its current rotation; getScreenWidth
		// repeats this lookup and returns the width field instead.
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	    DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		return dm.heightPixels;
	}
	public static int getScreenWidth(Context context)
	{
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	    DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
	    return dm.widthPixels;
	}
}
