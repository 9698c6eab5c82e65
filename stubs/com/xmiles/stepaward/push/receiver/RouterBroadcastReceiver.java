package com.xmiles.stepaward.push.receiver;

/** Stand-in for the maker's SDK: the router state that the app reads. */
public class RouterBroadcastReceiver {
    public static int routerState;
}
