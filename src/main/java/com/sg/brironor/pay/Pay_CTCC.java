/*
 * Bridges the game's payment calls to the Egame SDK. Construction reads a comma-separated list of
 * pay point aliases by reflection from a flavour config class. pay(index) sends the alias at that
 * index to the SDK and relays success, failure or cancel to the PayCallback with the same index.
 * init must run first so both SDKs have the activity. exit and exitGame both show the SDK's exit
 * flow and pass the player's choice to the ExitCallback.
 */
package com.sg.brironor.pay;

import android.widget.Toast;

import cn.egame.terminal.paysdk.EgameExitListener;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.lylib.OBilling;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class Pay_CTCC extends SGPayAdapter implements PayInterface
{
    private String[] payPoint;

    public Pay_CTCC(Unity unity)
    {
        super(unity);
        Class<?> cls;
        try {
            // Pay point aliases are read from the CTCC flavour's BuildConfig, comma separated
            cls = Class.forName("com.sg.brironor.pay.ctcc.BuildConfig");
            Field field = cls.getField("ctcc");
            String str = (String) field.get(null);
            // The order of aliases fixes the pay indices, so the config text "a,b" gives payPoint
            // {"a","b"}.
            payPoint = str.split(",");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void init()
    {
        EgamePay.init(activity);
        OBilling.init(activity);
    }

    public void pay(final int index, final PayCallback callback)
    {
        Map<String, String> extParams = new HashMap<String, String>();
        // index must lie in 0 to payPoint.length - 1; with two aliases, pay(1) sends "b" as
        // toolsAlias.
        extParams.put("toolsAlias", payPoint[index]);

        EgamePayListener mPayListener = new EgamePayListener() {

            @Override
            public void paySuccess(Map<String, String> params)
            {
                callback.paySuccess(index);
            }

            @Override
            public void payFailed(Map<String, String> params, int errorInt)
            {
                Toast.makeText(activity, "\u652f\u4ed8\u5931\u8d25=" + errorInt, Toast.LENGTH_LONG).show();
                // The SDK's integer error code is passed on as text, so code 3 becomes the reason
                // "3".
                callback.payFail(index, "" + errorInt);
            }

            @Override
            public void payCancel(Map<String, String> params)
            {
                callback.payCancel(index);
            }
        };

        OBilling.startBilling(activity);
        EgamePay.pay(activity, extParams, mPayListener);
    }

    @Override
    public void moreGame()
    {
        EgamePay.moreGame(activity);
    }

    @Override
    public void exit(ExitCallback callback)
    {
        exitGame(callback);
    }

    /**
     * The flavour config's field named proKey, or null where there is none.
     */
    @Override
    public String getConfig(String proKey)
    {
        try {
            // proKey must name a public static String field; a missing class or field, or a
            // non-String value, lands in the catch and yields null.
            return (String) Class.forName("com.sg.brironor.pay.ctcc.BuildConfig").getField(proKey).get(null);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void exitGame(final ExitCallback callback)
    {
        EgamePay.exit(activity, new EgameExitListener() {

            @Override
            public void exit()
            {
                callback.exit();
            }

            @Override
            public void cancel()
            {
                callback.cancel();
            }
        });
    }
}
