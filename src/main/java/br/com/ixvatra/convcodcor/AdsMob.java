/*
 * Wraps the Google Mobile Ads SDK for one Activity. initApp starts the SDK and can register a test
 * device. initBanner builds a banner and appends it to the Activity's layout. initIntersticial
 * loads a full-screen ad in the background and keeps it in a field, and showIntersticial later
 * reads that field. So an interstitial is shown only after a load callback has succeeded; before
 * that, or after a failed load, the show call just logs to stderr.
 */
package br.com.ixvatra.convcodcor;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Arrays;
import java.util.List;

public class AdsMob {

    private static String adsIdBanner = "ca-app-pub-0000000000000000/0000000000";
    private static String adsIdIntersticial = "";

    private Activity contexto;

    /**
     * Written only by the load callbacks: null until a load succeeds, and null again after a
     * failed one.
     */
    private InterstitialAd mInterstitialAd;

    public AdsMob(Activity _contexto){
        contexto = _contexto;
    }

    public void initApp(){
        initApp("");
    }

    /**
     * idDevice must not be null, since equals is called on it.
     */
    public void initApp(String idDevice){
        MobileAds.initialize(contexto, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // An empty idDevice skips test-device setup. A non-empty one becomes the only entry in the
        // SDK's test device list, so requests from that device get test ads.
        if (!idDevice.equals("")){
            List<String> testDeviceIds = Arrays.asList(idDevice);
            RequestConfiguration configuration = new RequestConfiguration.Builder()
                    .setTestDeviceIds(testDeviceIds)
                    .build();
            MobileAds.setRequestConfiguration(configuration);
        }

    }

    public void initBanner(){
        initBanner(AdSize.BANNER);
    }

    /**
     * The Activity's layout must contain a LinearLayout with id adView. The AdView is created in
     * code and appended to it, so calling this twice adds two banners.
     */
    public void initBanner(AdSize adSize){
        LinearLayout layout = contexto.findViewById(R.id.adView);
        AdView adView = new AdView(contexto);
        adView.setAdSize(adSize);
        adView.setAdUnitId(adsIdBanner);
        layout.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    public void initIntersticial(){
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous: the ad is not ready when this method returns, only once
        // onAdLoaded runs.
        InterstitialAd.load(contexto,adsIdIntersticial, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                System.out.println("Interstitial onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                System.err.println(loadAdError.getMessage());
                mInterstitialAd = null;
            }
        });
    }

    public void showIntersticial(){
        if (mInterstitialAd != null) {
            mInterstitialAd.show(contexto);
        } else {
            System.err.println("The interstitial ad wasn't ready yet.");
        }
    }


}
