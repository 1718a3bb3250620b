/*
 * Routes AIR calls to MobclickAgent analytics. args[0] names the action, and the remaining args
 * are its parameters. call compares the name against the constant strings and forwards to the
 * matching MobclickAgent method with the calling context's activity, then returns
 * ReturnString.SUCCEED. An unknown name calls nothing but still succeeds. Any exception, such as a
 * missing argument, yields ReturnString.FAIL, or null if even that object cannot be built.
 */
package com.syroro.ane.youmeng;

import android.content.Context;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.syroro.ane.ReturnString;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class MobclickAgentFunction implements FREFunction {
    /**
     * Replaced with the caller's activity on every call before any MobclickAgent method runs.
     */
    private Context context;
    private final static String M_ONERROR = "onError";
    private final static String M_REPORT_ERROR = "reportError";
    private final static String M_UPDATE_ONLINE_CONFIG  ="updateOnlineConfig";
    private final static String M_ONRESUME = "onResume";
    private final static String M_ONPAUSE = "onPause";
    private final static String M_SET_AUTO_LOCATION = "setAutoLocation";
    private final static String M_ONEVENT = "onEvent";
    private final static String M_ONEVENT_BEGIN = "onEventBegin";
    private final static String M_ONEVENT_END = "onEventEnd";
    private final static String M_ONKVEVENT_BEGIN = "onKVEventBegin";
    private final static String M_ONKVEVENT_END = "onKVEventEnd";


    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        FREObject result = null;
        this.context = context.getActivity();
        try
        {
                // An empty args array throws here, and the call returns FAIL.
                String methodName = args[0].getAsString();
                if (M_ONERROR.equals(methodName))
                {
                    MobclickAgent.onError(this.context);
                }
                else if(M_REPORT_ERROR.equals(methodName))
                {
                    String error = args[1].getAsString();
                    MobclickAgent.reportError(this.context,error);
                }
                else if (M_UPDATE_ONLINE_CONFIG.equals(methodName))
                {
                    MobclickAgent.updateOnlineConfig(this.context);
                }
                else if (M_ONRESUME.equals(methodName))
                {
                    MobclickAgent.onResume(this.context);
                }
                else if(M_ONPAUSE.equals(methodName))
                {
                    MobclickAgent.onPause(this.context);
                } else if (M_SET_AUTO_LOCATION.equals(methodName))
                {
                    // Trimming lets " true " count; parseBoolean gives true only for "true" in any
                    // case, and any other text gives false.
                    boolean autoLocation = Boolean.parseBoolean(args[1].getAsString().trim());
                    MobclickAgent.setAutoLocation(autoLocation);
                } else if (M_ONEVENT.equals(methodName))
                {

                    String eventId = args[1].getAsString();
                    // With three or more args, only args[2] picks the form:
                    // ["onEvent","buy","level:3"] sends the map {level=3}, while ":x" has ':' at
                    // index 0, not above 0, so it is sent as a label.
                    if (args.length==2)
                    {
                        MobclickAgent.onEvent(this.context,eventId);
                    } else if ( args[2].getAsString().indexOf(':') > 0) {
                        //String 后面跟着的是Map
                        Map<String, String> map = new HashMap<String, String>();

                        // Every arg from index 2 on must be a key:value pair once args[2] has
                        // selected the map form.
                        for (int i=2; i<args.length; i++) {
                            // Only the first two pieces are used, so "a:b:c" stores a=b. A pair
                            // with nothing after ':', such as "a:", throws on keyValue[1] and
                            // the call returns "fail". For a repeated key, the last value wins.
                            String[] keyValue = args[i].getAsString().split(":");
                            String key = keyValue[0];
                            String value = keyValue[1];
                            map.put(key, value);
                        }

                        MobclickAgent.onEvent(this.context,eventId, map);
                    } else {
                        //String 后面跟着的是label
                        String label = args[2].getAsString();
                        MobclickAgent.onEvent(this.context,eventId, label);
                    }
                } else if(M_ONEVENT_BEGIN.equals(methodName))
                {
                    String eventId = args[1].getAsString();
                    MobclickAgent.onEventBegin(this.context,eventId);
                } else if(M_ONEVENT_END.equals(methodName))
                {
                    String eventId = args[1].getAsString();
                    MobclickAgent.onEventEnd(this.context,eventId);
                } else if(M_ONKVEVENT_BEGIN.equals(methodName))
                {
                    String eventId = args[1].getAsString();
                    // args[2] is the flag that pairs this begin with its later onKVEventEnd;
                    // key:value pairs start at args[3], and with none the map is empty.
                    String ekvFlag = args[2].getAsString();
                    Map<String, String> map = new HashMap<String, String>();

                    for (int i=3; i<args.length; i++) {
                        // Same split as the onEvent map loop: only the first two pieces are used,
                        // and a pair without a value makes the call return FAIL.
                        String[] keyValue = args[i].getAsString().split(":");
                        String key = keyValue[0];
                        String value = keyValue[1];
                        map.put(key, value);
                    }
                    MobclickAgent.onKVEventBegin(this.context,eventId, map, ekvFlag );
                } else if (M_ONKVEVENT_END.equals(methodName))
                {
                    String eventId = args[1].getAsString();
                    String ekvFlag = args[2].getAsString();
                    MobclickAgent.onKVEventEnd(this.context, eventId, ekvFlag);
                }

                // Also reached when methodName matched none of the constants.
                result = FREObject.newObject(ReturnString.SUCCEED);
        }
        catch(Exception e)
        {
            try {
                // Building the result can itself fail off the AIR thread, and then null is
                // returned.
                result = FREObject.newObject(ReturnString.FAIL);
            } catch (FREWrongThreadException e1) {
                e1.printStackTrace();
            }
        }
        return result;
    }
}
