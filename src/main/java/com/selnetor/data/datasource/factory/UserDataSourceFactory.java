/*
 * Builds user data interactors, choosing a cache-backed or network-backed source for each URL.
 * createUser returns a UserDataDiskSource when the shared ObjectCache has the URL. Otherwise it
 * returns what createDataStore builds: a UserDataSource holding a new UserInet on the application
 * context plus the same cache. The one-argument constructor creates its own ObjectCacheImpl and
 * then runs the checking constructor.
 */
package com.selnetor.data.datasource.factory;

import android.content.Context;

import com.selnetor.data.cache.ObjectCache;
import com.selnetor.data.cache.ObjectCacheImpl;
import com.selnetor.data.datasource.UserDataDiskSource;
import com.selnetor.data.datasource.UserDataSource;
import com.selnetor.data.datasource.interactor.UserDataInteractor;
import com.selnetor.data.net.inet.UserInet;

public class UserDataSourceFactory {

    private final Context context;
    private ObjectCache objectCache;

    public UserDataSourceFactory(Context context) {
        this(context, new ObjectCacheImpl(context));
    }

    /**
     * Rejects a null context or cache up front and retains only the application context.
     */
    public UserDataSourceFactory(Context context, ObjectCacheImpl objectCache) {
        if (context == null || objectCache == null) {
            throw new IllegalArgumentException("Constructor parameters cannot be null!!!");
        }
        this.context = context.getApplicationContext();
        this.objectCache = objectCache;
    }

    public UserDataInteractor createUser(String url) {
        UserDataInteractor dataInteractor;
        // The source is fixed when createUser returns; later changes to the cache do not switch
        // the returned object.
        if (!this.objectCache.isCached(url)) {
            //create network.data interactor
            dataInteractor = createDataStore();
        } else {
            //create cache.data interactor
            dataInteractor = new UserDataDiskSource(this.objectCache);
        }
        return dataInteractor;
    }

    /**
     * Also callable directly to bypass the cache check; each call creates a new UserInet.
     */
    public UserDataInteractor createDataStore() {
        final UserInet restApi = new UserInet(context);
        return new UserDataSource(restApi, this.objectCache);
    }
}
