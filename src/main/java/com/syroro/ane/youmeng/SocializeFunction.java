/*
 * Opens a share panel for one entry of MockDataHelper's TV list, chosen by the index in args[0].
 * It gets a UMSocialService for that entry's name. When that service's entity is still
 * uninitialized, it sets the share content, initializes the entity and registers a post listener
 * that sends each share result back to AIR as a status event. Every call starts an image task that
 * sets the entry's bitmap as the share image if none is set, then opens the share panel. The call
 * returns ReturnString.SUCCEED, or "fail-e:" plus the exception message.
 */
package com.syroro.ane.youmeng;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.syroro.ane.ReturnString;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;
import com.umeng.soexample.socialize.dashboard.MockDataHelper;

import java.util.List;

public class SocializeFunction implements FREFunction  {
    private static final String SOCIALIZE_EVENT = "SocializeFunction";
    /**
     * Overwritten on every call, so the image task and the share panel use the latest caller's
     * activity.
     */
    private static Context activity;
    /**
     * The context of the last call. Each controller's post listener is registered once and
     * dispatches here.
     */
    private static FREContext freContext;
    @Override
    public FREObject call(final FREContext context, FREObject[] args) {
        FREObject result = null;
        try
        {
            activity = context.getActivity();
            freContext = context;
            // A non-numeric index or one outside the list throws, and the call returns "fail-e:"
            // with the message.
            int index = Integer.parseInt(args[0].getAsString().trim());
            List<MockDataHelper.TV> tvs =  MockDataHelper.getTVs(activity);
            MockDataHelper.TV tv = tvs.get(index);
            // The entry's name is the descriptor passed to the factory for this service.
            final UMSocialService controller = UMServiceFactory.getUMSocialService(tv.name, RequestType.SOCIAL);


            // Share content and the post listener are set only while the entity is uninitialized.
            // Later calls for the same controller keep the content and the listener they already had.
            boolean isNewController = !controller.getEntity().initialized;
            if (isNewController)
            {
                controller.setShareContent(tv.des);
                controller.initEntity(activity,new SocializeListeners.SocializeClientListener(){
                    @Override
                    public void onStart() {
                        Log.d(SOCIALIZE_EVENT,"start share");
                    }
                    @Override
                    public void onComplete(int status, SocializeEntity entity) {
                        Log.d(SOCIALIZE_EVENT,"end share"+status);
                        Log.d(SOCIALIZE_EVENT,"end share" + entity.getShareContent());
                    }
                });
            }

            // onComplate gets the entry's drawable; null leaves the share image as it was.
            MockDataHelper.BindIMGTAsk  bindIMGTAsk = new MockDataHelper.BindIMGTAsk(activity,tv)
            {
                @Override
                public void onComplate(Drawable drawable) {
                    if(null!=drawable)
                    {
                        BitmapDrawable b = (BitmapDrawable)drawable;
                        Bitmap bitmap =  b.getBitmap();
                        // UMImage面用于分享的图片，下列代码表示如果在调用sdk时没有设置分享的图片，则将此bitmap设为分享图片
                        if(!controller.hasShareImage())
                        {
                            controller.setShareImage(new UMImage(activity, bitmap));
                        }
                    }
                }
            };
            bindIMGTAsk.execute();

            //设置监听器
            if (isNewController)
            controller.registerListener(new SocializeListeners.SnsPostListener(){
                @Override
                public void onStart() {
                }

                @Override
                public void onComplete(SHARE_MEDIA platform, int stCode,SocializeEntity entity) {
                    // For status 200 and content "hi", the event text is
                    // "status:200-shareContent:hi-SHARE_MEDIA:" followed by the platform; it goes
                    // to freContext, the latest caller's context.
                    freContext.dispatchStatusEventAsync(SOCIALIZE_EVENT, "status:"+stCode+"-shareContent:"+entity.getShareContent()+"-SHARE_MEDIA:"+platform);
                    Log.d(SOCIALIZE_EVENT, "status:"+stCode+"-shareContent:"+entity.getShareContent()+"-SHARE_MEDIA:"+platform);
                }

            });

            controller.openShare(activity, false);

            result = FREObject.newObject(ReturnString.SUCCEED);
        }
        catch(Exception e)
        {
            try {
                // A null message gives "fail-e:null"; a FREWrongThreadException here leaves the
                // result null.
                result = FREObject.newObject("fail-e:"+e.getMessage());
            } catch (FREWrongThreadException e1) {
                e1.printStackTrace();
            }
        }
        return result;
    }
}
