/*
 * Loads one express draw-feed ad, renders it and later places its view in the banner container.
 * loadAd builds an AdSlot from the container's current size and asks the ad native for an ad. A
 * load error, an empty result or a render failure all call loadNext. A successful render reports
 * loaded to adListener. The loaded ad is kept in expressAd, which doShow,
 * getAdvertisersInformation and destroy read.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.utils.graphics.PxUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class ExpressDrawFeedAd extends BaseAdWorker {

    /**
     * Set only inside the load callback, and cleared again by destroy.
     */
    public TTNativeExpressAd expressAd;

    public ExpressDrawFeedAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String moduleName) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, moduleName);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Nulling after destroy turns a second destroy or a later doShow into a no-op.
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    public void doShow(Activity activity) {
        // The parent check stops the same view from being attached twice, since Android throws
        // IllegalStateException when a view that already has a parent is added.
        if(expressAd != null && expressAd.getExpressAdView().getParent() == null && params != null && params.getBannerContainer() != null){
            params.getBannerContainer().addView(expressAd.getExpressAdView());
        }
    }

    // Reads the SDK's internal ad info object via reflection.
    @Override
    public Object getAdvertisersInformation() throws Throwable {
        // Goes two levels up the ad's class hierarchy to a declared field, then calls a declared
        // method on that field's value. If that structure is not there, reflection exceptions
        // reach the caller, and a null expressAd gives a NullPointerException.
        Field infoField = expressAd.getClass().getSuperclass().getSuperclass().getDeclaredField(StringHelper.decode(""));
        infoField.setAccessible(true);
        Object infoHolder = infoField.get(expressAd);
        Method infoMethod = infoHolder.getClass().getDeclaredMethod(StringHelper.decode(""));
        return infoMethod.invoke(infoHolder);
    }

    @Override
    public String getBiddingToken2() {
        // Uses the same slot as loading, so the token reflects the current container size and any
        // bid data.
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 9);
    }

    public final AdSlot createAdSlot() {
        // Starts from the full app screen size and switches to the container only if it has been
        // laid out with both sides positive. For example, a 1080x0 container that is not yet
        // measured keeps the screen size.
        int adWidth = ScreenUtils.getAppScreenWidth();
        int adHeight = ScreenUtils.getAppScreenHeight();

        if (params != null) {
            ViewGroup bannerContainer = params.getBannerContainer();
            if (bannerContainer != null) {
                int width = bannerContainer.getWidth();
                int height = bannerContainer.getHeight();
                if (width > 0 && height > 0) {
                    adWidth = width;
                    adHeight = height;
                }
            }
        }

        // The express view size goes through PxUtils.px2dip, while the image size stays in raw
        // pixels.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(PxUtils.px2dip(adWidth), PxUtils.px2dip(adHeight))
                .setImageAcceptedSize(adWidth, adHeight)  //单位px
                .setOrientation(1);
        // Bid data is attached only when present, so without it the slot is a plain request.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // Runs after the defaults above on the same builder, just before build.
        applyAdSlotParams(builder);
        return builder.build();
    }

    @Override
    public void loadAd() {
        AdSlot adSlot = this.createAdSlot();
        getAdNative().loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                // The failure is recorded before moving on to the next source.
                loadFailStat(new StringBuilder().append(i).append(StringHelper.decode("")).append(s).toString());
                loadNext();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // An empty result counts as a failure, but no failure stat is recorded.
                if (list == null || list.size() == 0) {
                    loadNext();
                    return;
                }
                // Only the first ad is kept, in line with setAdCount(1).
                expressAd = list.get(0);

                handleMediaExtraInfo(expressAd.getMediaExtraInfo());
                expressAd.setCanInterruptVideoPlay(true);
                expressAd.setDownloadListener(new AppDownloadListener());
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {
                        loadNext();
                        loadFailStat(new StringBuilder().append(i).append(StringHelper.decode("")).append(s).toString());
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Loaded is reported only after rendering succeeds, not when the data
                        // arrives, so the view exists before doShow attaches it.
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }
                });
                // The outcome arrives later through onRenderSuccess or onRenderFail.
                expressAd.render();
            }
        });
    }

}
