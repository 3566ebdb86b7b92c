/*
 * Delivers at most one location result: the first InvokeResult call sets invoked and forwards to
 * OnResult, and later calls are ignored.
 */
package bz.techlog.nichino.farmer.manager;

import bz.techlog.nichino.farmer.models.LocationData;

public abstract class GetLocationCallBack {
    public boolean invoked = false;
    public void InvokeResult(LocationData locationData){
        if(!invoked){
            invoked = true;
            OnResult(locationData);
        }
    }
    protected abstract void OnResult(LocationData result);
}
