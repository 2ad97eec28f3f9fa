/*
 * Runs Google Mobile Ads as one bidding channel: doInitSDK starts the SDK, loadAd fetches a format
 * for a BiddingItem, and showAd later displays it. Each step reports back through the
 * sendInitResult, sendLoadResult, sendPlayResult and event helpers inherited from BaseBid. Loaded
 * interstitial and rewarded ads are kept in the inherited cache, keyed by the item's appUnit, and
 * cleared by their full-screen callbacks. Banner views live in BannerManager. App-open ads are
 * shown the moment they load, so showAd has no case for them.
 */
package com.games.gp.sdks.ads.newad;

import com.games.gp.sdks.ads.channel.ChannelType;
import com.games.gp.sdks.ads.models.PushType;
import com.games.gp.sdks.utils.GlobalHelper;
import com.games.gp.sdks.utils.Logger;
import com.games.gp.sdks.utils.Sysgetter;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class AdmobController extends BaseBid {
    /**
     * Created once when the class loads and never reassigned, so getInstance never returns null.
     */
    private static AdmobController _instance = new AdmobController();

    public static AdmobController getInstance(){
        return _instance;
    }


    /**
     * Every load builds a fresh request with default settings.
     */
    private AdRequest getRequest(){
        return new AdRequest.Builder().build();
    }

    @Override
    public boolean hasType(PushType type) {
        switch (type){
            case AD:
                return true;
            case Video:
                return true;
            case Banner:
                return true;
            case OpenAD:
                return true;
        }
        return false;
    }

    @Override
    public void doInitSDK(String appId,String appKey,String ext) {
        if ("".equals(appId)){
            sendInitResult(false);
            return;
        }
        ConsentInformation consentInformation = ConsentInformation.getInstance(GlobalHelper.getmCurrentActivity());
        consentInformation.setConsentStatus(ConsentStatus.PERSONALIZED);
        MobileAds.initialize(GlobalHelper.getmCurrentActivity(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                sendInitResult(true);
            };
        });
    }

    @Override
    public void loadAd(final BiddingItem item) {
        switch (item.type){
            case AD:
                createAd(item);
                break;
            case Video:
                createVideo(item);
                break;
            case Banner:
                createBanner(item);
                break;
            case OpenAD:
                loadOpen(item);
                break;
        }
    }

    @Override
    public void showAd(BiddingItem item) {
        switch (item.type){
            case AD:
                showScreenAd(item);
                break;
            case Video:
                showVideo(item);
                break;
            case Banner:
                showBanner(item);
                break;
        }
    }

    /**
     * On success the full-screen listener is attached first, then the ad is cached under appUnit,
     * and then the load is reported with code 1 and an empty message. Because the cache is filled
     * before the report, anything reacting to the load result can already find the ad.
     */
    private void createAd(final BiddingItem item){
        InterstitialAd.load(getActivity(), item.appUnit, getRequest(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                sendLoadResult(false,loadAdError.getCode(),loadAdError.getMessage(),item);
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        sendPlayResult(true,"",item);
                        setCache(item.appUnit,null);
                        sendCloseEvent(item);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        // A show failure is reported as "fail_" plus the SDK code, for example
                        // "fail_3", and the cached ad is dropped.
                        sendPlayResult(false,"fail_"+adError.getCode(),item);
                        setCache(item.appUnit,null);
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        sendDisplayEvent(item);
                        // The cache is cleared as soon as the ad appears. A second showScreenAd
                        // for the same unit then reports "cache error" until a new load finishes.
                        setCache(item.appUnit,null);
                    }
                });
                setCache(item.appUnit,interstitialAd);
                sendLoadResult(true,1,"",item);
                super.onAdLoaded(interstitialAd);
            }
        });
    }

    /**
     * Only caches the ad; its full-screen callbacks are attached in showVideo, right before
     * showing.
     */
    private void createVideo(final BiddingItem item){
        RewardedAd.load(getActivity(), item.appUnit, getRequest(),new RewardedAdLoadCallback(){
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                sendLoadResult(false,loadAdError.getCode(),loadAdError.getMessage(),item);
            }

            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                setCache(item.appUnit,rewardedAd);
                sendLoadResult(true,1,"",item);
                super.onAdLoaded(rewardedAd);
            }
        });
    }

    /**
     * The view is registered in BannerManager right away, before the load finishes.
     * BannerManager's status for the unit then records whether the last load succeeded.
     */
    private void createBanner(final BiddingItem item){
        AdView adView = new AdView(getActivity());
        adView.setAdUnitId(item.appUnit);
        adView.setAdListener(new AdListener() {
            public void onAdLeftApplication() {
            }

            public void onAdOpened() {
            }

            public void onAdClosed() {
            }

            public void onAdClicked() {
            }

            public void onAdImpression() {
            }

            public void onAdLoaded() {
                sendLoadResult(true, 1,"",item);
                BannerManager.setBannerStatus(item.appUnit,true);
            }

            public void onAdFailedToLoad(int errorCode) {
                Logger.i("admob banner load failed error code is "+errorCode);
                sendLoadResult(false, errorCode,"",item);
                BannerManager.setBannerStatus(item.appUnit,false);
            }
        });
        adView.setAdSize(new AdSize(AdSize.FULL_WIDTH, 50));
        adView.loadAd(getRequest());
        BannerManager.setBannerView(item.appUnit,adView);
    }


    /**
     * Orientation follows Sysgetter.isLandScape(). Nothing is cached: a loaded ad is shown
     * immediately. Display and successful play are reported right after the show call, without
     * waiting for any full-screen callback.
     */
    private void loadOpen(final BiddingItem item){
        Logger.i("loadOpen:");
        AppOpenAd.load(getActivity(), item.appUnit,getRequest(),Sysgetter.isLandScape()? AppOpenAd.APP_OPEN_AD_ORIENTATION_LANDSCAPE:AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,new AppOpenAd.AppOpenAdLoadCallback(){
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Failure passes an empty message to sendLoadResult; the SDK message reaches only
                // the log.
                sendLoadResult(false,loadAdError.getCode(),"",item);
                Logger.i("onAdFailedToLoad:"+loadAdError.getCode()+","+loadAdError.getMessage());
            }

            @Override
            public void onAdLoaded(AppOpenAd appOpenAd) {
                Logger.i("onAdLoaded:");
                sendLoadResult(true,1,"",item);
                appOpenAd.show(getActivity());
                sendDisplayEvent(item);
                sendPlayResult(true,"",item);
            }
        });
    }


    /**
     * Reads the ad cached by createAd. A missing entry, for instance after an earlier show cleared
     * it, is reported as "cache error".
     */
    private void showScreenAd(BiddingItem item){
        InterstitialAd ad = (InterstitialAd)getCache(item.appUnit);
        if (ad == null){
            sendPlayResult(false,"cache error",item);
        }else{
            ad.show(getActivity());
        }
    }


    private void showBanner(BiddingItem item){
        Logger.i(" 广告请求播放Admob Banner["+item.appUnit+"] "+item.bottom);
        // Runs the inherited banner reset for the admob channel before this unit's view is looked
        // up.
        resetBanner(ChannelType.admob);
        AdView adView = (AdView)BannerManager.getBannerView(item.appUnit);
        // With no stored view, a new one is created and its load starts, so the view is attached
        // before it has content.
        if (adView == null){
            createBanner(item);
            adView = (AdView)BannerManager.getBannerView(item.appUnit);
        }
        // A view that already has a parent is left in place, so repeated shows don't add it twice.
        if (adView.getParent() == null) {
            BannerManager.addBannerView(adView,item);
            adView.requestFocus();
        }
        // Runs on every show, whether the view was just added or was already attached.
        configBanner(item);
    }


    /**
     * A reward is reported as success when it is earned. The close callback then reports "skip"
     * only if no reward was earned during this show. The flag is reset before the cache check, so
     * a true left over from an earlier show can't suppress the skip.
     */
    private void showVideo(final BiddingItem item){
        // "r_" + unit records whether the reward was earned during this show
        setCache("r_"+item.appUnit,false);
        RewardedAd ad = (RewardedAd) getCache(item.appUnit);
        if (ad == null){
            sendPlayResult(false, "cache error",item);
            return;
        }
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                Logger.i("onRewardedAdClosed");
                // The default of false covers a missing flag entry.
                Boolean isVideoEnd = (Boolean)getCache("r_"+item.appUnit,false);
                if (!isVideoEnd) {
                    sendPlayResult(false, "skip",item);
                }
                sendCloseEvent(item);
                // The rewarded ad stays cached while on screen and is dropped only on dismiss or
                // on show failure.
                setCache(item.appUnit, null);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                Logger.i("onRewardedAdFailedToShow:"+adError.getCode());
                // The failure text is "fail:" plus the SDK code, for example "fail:3".
                sendPlayResult(false, "fail:"+adError.getCode(),item);
                setCache(item.appUnit, null);
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                sendDisplayEvent(item);
            }
        });
        ad.show(getActivity(), new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                Logger.i("onUserEarnedReward:"+rewardItem.getAmount());
                // The flag is set before success is reported, so the later dismiss callback sees
                // true and sends no "skip" result.
                setCache("r_"+item.appUnit,true);
                sendPlayResult(true, "",item);
            }
        });
    }

}
