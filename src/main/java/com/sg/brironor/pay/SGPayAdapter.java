/*
 * Base for payment channel adapters, holding the activity and unity that subclasses share.
 * Channel-specific steps are abstract, while prePay, resetPay and the lifecycle hooks do nothing
 * and getSimId and getPayType return -1 and null unless overridden.
 */
package com.sg.brironor.pay;

import android.app.Activity;

public abstract class SGPayAdapter
{
    protected Activity activity;
    protected Unity unity;

    public SGPayAdapter(Unity u)
    {
        this.unity = u;
        // unity must be non-null with its activity already set, since the activity is copied once
        // here.
        this.activity = unity.activity;
    }

    public abstract void init();

    public abstract void pay(int index, PayCallback callback);

    public abstract void moreGame();

    public abstract void exit(ExitCallback callback);

    public abstract String getConfig(String proKey);

    public void prePay(int index, int[] chargeId) {};

    public void resetPay() {};

    public int getSimId()
    {
        return -1;
    }

    public String getPayType()
    {
        return null;
    }

    public void onResume()
    {
    };

    public void onPause()
    {
    };


}
