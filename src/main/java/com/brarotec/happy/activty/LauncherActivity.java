/*
 * Shows a full-screen splash screen that fetches remote ad settings into the static AdConfig
 * fields, then either shows a splash ad or opens MainActivity. init picks one of two config
 * requests. Each request calls showMain on success or after its final failure. After a one-second
 * delay showMain starts analytics and the ad SDK and calls loadSplashAd, or it goes straight to
 * MainActivity when ads are disabled. Ad errors, timeouts, skips, the end of the ad's display time
 * and a failed SDK init all end in goToMainActivity, and loadCount caps the request retries.
 */
package com.brarotec.happy.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.brarotec.happy.MainActivity;
import com.brarotec.happy.R;
import com.brarotec.happy.ad.AdConfig;
import com.brarotec.happy.ad.TTAdManagerHolder;
import com.brarotec.happy.ad.UIUtils;
import com.brarotec.happy.base.BaseActivity;
import com.brarotec.happy.entity.AdConfigModel;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.ResourceObserver;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class LauncherActivity extends BaseActivity {
    //开屏广告加载超时时间
    private static final int AD_TIME_OUT = 3000;
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    private TTAdNative mTTAdNative;
    /**
     * Count of config request attempts so far. It starts at 1, the first two failures raise it to
     * 2 and 3 and retry, and the failure seen at 3 calls showMain, so at most three requests are
     * sent.
     */
    private int loadCount = 1;
    /**
     * When true, loadSplashAd asks for an ad four fifths of the screen height instead of the full
     * height.
     */
    private boolean mIsHalfSize = false;//开屏广告尺寸默认全屏

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature and full-screen flag come before super.onCreate, since
        // requestWindowFeature has to be called before any content view is attached.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void init() {
        // When the launch intent only brings an existing task to the front, this instance closes
        // at once so the running app resumes without repeating the splash and config requests.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // The per-launch ad counters in AdConfig restart from zero each time the splash runs.
        AdConfig.showVideoCount = 0;
        AdConfig.showDialogAdCount = 0;
        // With an app id of "1" or no splash code id yet, the config is fetched under a fixed key
        // and also supplies the ad slot ids; otherwise the known app id is the key and the ids
        // already held are kept.
        if ("1".equals(AdConfig.getAdAppId()) || TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            queryAdMethod();
        } else {
            initAdConfig();
        }

    }

    private void initUmeng() {
        // Analytics are set up only on the ads-enabled path of showMain, with the channel string
        // resource as the channel.
        UMConfigure.init(this, AdConfig.UmengId, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    @Override
    public void finish() {
        // Passing 0 and 0 to overridePendingTransition drops the exit animation on every finish,
        // including the one in goToMainActivity.
        super.finish();
        overridePendingTransition(0, 0);
    }

    private void showMain() {
        // A missing splash code id disables ads whatever the server answered, because loadSplashAd
        // would have no slot id to request.
        if (TextUtils.isEmpty(AdConfig.getSplashCodeId())) AdConfig.adDisable = true;
        // The one-second delay holds the splash screen before the ad or main screen; the
        // no-argument Handler binds to the calling thread's looper, which is the main thread
        // because the config observers deliver there.
        new Handler().postDelayed(() -> {
            if (!AdConfig.adDisable) {
                initUmeng();
                Log.i("广告TAG", "开始初始化");
                // An SDK that is already initialized goes straight to the ad; otherwise
                // initialization runs first, and a failure disables ads and opens the main screen.
                if (TTAdSdk.isInitSuccess()) {
                    Log.i("广告TAG", "初始化成功1");
                    loadSplashAd();
                } else {
                    TTAdManagerHolder.init(new TTAdSdk.InitCallback() {
                        @Override
                        public void success() {
                            Log.i("广告TAG", "初始化成功");
                            loadSplashAd();
                        }

                        @Override
                        public void fail(int code, String msg) {
                            Log.i("广告TAG", "初始化失败");
                            AdConfig.adDisable = true;
                            goToMainActivity();
                        }
                    });
                }

            } else {
                goToMainActivity();
            }
        }, 1000);
    }

    private void queryAdMethod() {
        // RxLife.toMain delivers the result on the main thread and ties the subscription to this
        // activity's lifecycle.
        RxHttp.postForm("api/queryConfigByKey").add("key", "com.brarotec.happy")
                .asClass(AdConfigModel.class).to(RxLife.toMain(this)).subscribe(new ResourceObserver<AdConfigModel>() {
            @Override
            public void onNext(AdConfigModel adConfigModel) {
                // Only a 200 code with a non-null obj map updates the ad ids and amounts; any
                // other reply sets adDisable from closeAd alone and leaves the ids as they were.
                if (adConfigModel.getCode() == 200) {
                    Map<String, String> map = adConfigModel.getObj();
                    if (map != null) {
                        // Each ad slot id is read from its own fixed map key; a missing key passes
                        // null to the setter.
                        AdConfig.setAdAppId(map.get("appName"));
                        AdConfig.setSplashCodeId(map.get("huawei"));
                        AdConfig.setVideoCodeId(map.get("vivo"));
                        AdConfig.setDialogCodeId(map.get("xiaomi"));
                        AdConfig.setBannerCodeId(map.get("oppo"));
                        AdConfig.setBannerCodeId_600x150(map.get("three"));

                        String channel = getString(R.string.channel);
                        // A closeAd of -1 lets the map entry named after the build's channel
                        // decide, and ads are disabled when it equals "1.1", ignoring case. Any
                        // other closeAd value is applied directly only for two named channels, and
                        // all other channels fall back to the same map check.
                        if (adConfigModel.getCloseAd() == -1) {
                            AdConfig.adDisable = "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)));
                        } else {
                            if ("huawei".equals(channel) || "vivo".equals(channel)) {
                                AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                            } else {
                                AdConfig.adDisable = "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)));
                            }
                        }

                        AdConfig.vacation = adConfigModel.getVacation();

                        // A status of "0" forces vacation to 0 with amounts 10 and 8. Otherwise
                        // vacation 0, 1 and 2 give 10/8, 4/3 and 1/1, and any other vacation value
                        // leaves the previous amounts.
                        if ("0".equals(map.get("status"))) {
                            AdConfig.vacation = 0;
                            AdConfig.rewardAmount = 10;
                            AdConfig.dialogAdAmount = 8;
                        } else {
                            if (AdConfig.vacation == 0) {
                                AdConfig.rewardAmount = 10;
                                AdConfig.dialogAdAmount = 8;
                            } else if (AdConfig.vacation == 1) {
                                AdConfig.rewardAmount = 4;
                                AdConfig.dialogAdAmount = 3;
                            } else if (AdConfig.vacation == 2) {
                                AdConfig.rewardAmount = 1;
                                AdConfig.dialogAdAmount = 1;
                            }
                        }

                        // A numeric "meizu" entry overrides rewardAmount; a value that does not
                        // parse only prints the stack trace and keeps the amount chosen above.
                        String meizuType = map.get("meizu");
                        if (!TextUtils.isEmpty(meizuType)) {
                            try {
                                AdConfig.rewardAmount = Integer.parseInt(meizuType);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }

                        String baiduType = map.get("baidu");
                        if (!TextUtils.isEmpty(baiduType)) {
                            try {
                                AdConfig.dialogAdAmount = Integer.parseInt(baiduType);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }

                        // The "wandoujia" entry is applied last, so it beats everything above. For
                        // example, vacation 0 with "meizu" of "7" first gives rewardAmount 7, and
                        // a "wandoujia" of "2" then sets vacation 2 and both amounts to 1.
                        String wandoujiaType = map.get("wandoujia");
                        if ("1".equals(wandoujiaType)) {
                            AdConfig.vacation = 1;
                            AdConfig.rewardAmount = 3;
                            AdConfig.dialogAdAmount = 3;
                        }else if ("2".equals(wandoujiaType)){
                            AdConfig.vacation = 2;
                            AdConfig.rewardAmount = 1;
                            AdConfig.dialogAdAmount = 1;
                        }
                    } else
                        AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                } else
                    AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                // showMain runs after every reply, whether or not the code was 200.
                showMain();
            }

            @Override
            public void onError(Throwable e) {
                // Network or parse errors leave AdConfig untouched; the request is retried until
                // loadCount passes 2, and then showMain carries on with whatever config is already
                // held.
                if (loadCount > 2) {
                    showMain();
                } else {
                    loadCount += 1;
                    queryAdMethod();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fetches the config by the known app id; unlike queryAdMethod it never sets the ad slot ids,
     * only adDisable, vacation and the two amounts.
     */
    private void initAdConfig() {
        RxHttp.postForm("api/queryConfigByKey").add("key", AdConfig.getAdAppId())
                .asClass(AdConfigModel.class).to(RxLife.toMain(this)).subscribe(new ResourceObserver<AdConfigModel>() {
            @Override
            public void onNext(AdConfigModel adConfigModel) {
                if (adConfigModel.getCode() == 200) {
                    Map<String, String> map = adConfigModel.getObj();
                    if (map != null) {
                        String status = map.get("status");
                        // A status of "0" together with a "1.1" channel entry disables ads
                        // outright; otherwise the same closeAd and channel rules as in
                        // queryAdMethod apply.
                        if ("0".equals(status) && "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)))) {
                            AdConfig.adDisable = true;
                        } else {
                            String channel = getString(R.string.channel);
                            if (adConfigModel.getCloseAd() == -1) {
                                AdConfig.adDisable = "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)));
                            } else {
                                if ("huawei".equals(channel) || "vivo".equals(channel)) {
                                    AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                                } else {
                                    AdConfig.adDisable = "1.1".equalsIgnoreCase(map.get(getString(R.string.channel)));
                                }
                            }
                        }
                        AdConfig.vacation = adConfigModel.getVacation();

                        // Same amount table as queryAdMethod, except that vacation 1 gives 3 and 3
                        // here.
                        if ("0".equals(status)) {
                            AdConfig.vacation = 0;
                            AdConfig.rewardAmount = 10;
                            AdConfig.dialogAdAmount = 8;
                        } else {
                            if (AdConfig.vacation == 0) {
                                AdConfig.rewardAmount = 10;
                                AdConfig.dialogAdAmount = 8;
                            } else if (AdConfig.vacation == 1) {
                                AdConfig.rewardAmount = 3;
                                AdConfig.dialogAdAmount = 3;
                            } else if (AdConfig.vacation == 2) {
                                AdConfig.rewardAmount = 1;
                                AdConfig.dialogAdAmount = 1;
                            }
                        }
                        // The "meizu", "baidu" and "wandoujia" overrides follow the same order as
                        // in queryAdMethod, with "wandoujia" winning last.
                        String meizuType = map.get("meizu");
                        if (!TextUtils.isEmpty(meizuType)) {
                            try {
                                AdConfig.rewardAmount = Integer.parseInt(meizuType);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }

                        String baiduType = map.get("baidu");
                        if (!TextUtils.isEmpty(baiduType)) {
                            try {
                                AdConfig.dialogAdAmount = Integer.parseInt(baiduType);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        String wandoujiaType = map.get("wandoujia");
                        if ("1".equals(wandoujiaType)) {
                            AdConfig.vacation = 1;
                            AdConfig.rewardAmount = 3;
                            AdConfig.dialogAdAmount = 3;
                        }else if ("2".equals(wandoujiaType)){
                            AdConfig.vacation = 2;
                            AdConfig.rewardAmount = 1;
                            AdConfig.dialogAdAmount = 1;
                        }
                    } else
                        AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                } else
                    AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                showMain();
            }

            @Override
            public void onError(Throwable e) {

                // Same retry cap as queryAdMethod: three attempts in all, then showMain.
                if (loadCount > 2) {
                    showMain();
                } else {
                    loadCount += 1;
                    initAdConfig();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 加载开屏广告
     */
    final void loadSplashAd() {
        //获取屏幕高宽
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        //获取开屏广告实例,设置广告参数
        float expressViewWidth = UIUtils.getScreenWidthDp(this);
        int imageAcceptedWidth = UIUtils.getScreenWidthInPx(this);
        int imageAcceptedHeight = UIUtils.getScreenHeight(this);

        // The express size is given in dp and the image size in pixels, so the pixel screen height
        // is converted for the express size. With mIsHalfSize, a 2000 px screen gives a 1600 px
        // image height, and the dp height shrinks by the same four fifths.
        float expressViewHeight = UIUtils.px2dip(this, imageAcceptedHeight);
        if (mIsHalfSize) {
            expressViewHeight = expressViewHeight * 4.0f / 5.0f;
            imageAcceptedHeight = (int) (imageAcceptedHeight * 4 / 5.0f);
        }

        // A new ad loader is created on each call from the manager returned by
        // TTAdManagerHolder.get().
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        // The download type asks for a confirmation popup only when vacation is 0, and for none
        // otherwise.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getSplashCodeId())
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(imageAcceptedWidth, imageAcceptedHeight)
                .setDownloadType(AdConfig.vacation == 0 ? TTAdConstant.DOWNLOAD_TYPE_POPUP : TTAdConstant.DOWNLOAD_TYPE_NO_POPUP)
                .build();

        // Load errors and the AD_TIME_OUT timeout both skip the ad and open the main screen.
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", String.valueOf(message));
                goToMainActivity();
            }

            @Override
            public void onTimeout() {
                goToMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d("广告TAG", "开屏广告请求成功");
                if (ad == null) {
                    return;
                }
//获取SplashView
                View view = ad.getSplashView();
                // The ad view is attached only while the container is bound and the activity is
                // not finishing; otherwise the main screen opens at once, though the listeners
                // below are still set on the ad.
                if (view != null && mSplashContainer != null && !LauncherActivity.this.isFinishing()) {
                    // Clearing first keeps a single splash view in the container.
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);
                    mSplashContainer.setVisibility(View.VISIBLE);
                    // When adDisable is set, the ad is still shown but neither its view nor the
                    // container accepts clicks.
                    if (AdConfig.adDisable) {
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        view.setClickable(false);
                        view.setEnabled(false);
                    }
                } else {
                    goToMainActivity();
                }
                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    // Skipping the ad or letting its display time run out both lead to the main
                    // screen; clicks and shows are only logged.
                    @Override
                    public void onAdSkip() {
                        Log.d("广告TAG", "onAdSkip");
                        goToMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("广告TAG", "onAdTimeOver");
                        goToMainActivity();
                    }
                });
                // The download listener is attached only to ads whose interaction type is an app
                // download; its only effect is to set hasShow on the first progress report.
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }
                    });
                }
            }
        }, AD_TIME_OUT);
    }

    final void goToMainActivity() {
        // Opens MainActivity and finishes the splash, so back navigation from the main screen does
        // not return here.
        startActivity(new Intent(mContext, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Removing the ad view on destroy detaches it from this window; the null check covers a
        // destroy that happens before the view was bound.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        super.onDestroy();
    }
}
