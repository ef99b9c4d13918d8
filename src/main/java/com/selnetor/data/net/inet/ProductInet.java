/*
 * Wraps the product list endpoint as a lazy RxJava Observable. On subscription it builds a
 * RequestParams from the caller's map and issues a GET through HttpRequest with the stored
 * Context. It hands over the subscriber and names ProductDataEntity as the JSON class.
 */
package com.selnetor.data.net.inet;

import android.content.Context;

import com.selnetor.data.entity.product.ProductDataEntity;
import com.selnetor.data.okhttp.HttpRequest;
import com.selnetor.data.okhttp.RequestParams;

import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;

/**
 * Cloud
 */
public class ProductInet {
    
    private final Context context;
    
    public ProductInet(Context context){
        this.context = context;
    }
    
    /**
     * 产品列表页
     * @return a {@link Observable} which, productsData
     */
    public Observable<ProductDataEntity>  productsData(final HashMap<String, Object> hashMap){
        // Each subscription runs call again, so re-subscribing fetches the list again rather than
        // replaying a cached result.
        return Observable.create(new Observable.OnSubscribe<ProductDataEntity>(){
            @Override
            public void call(Subscriber<? super ProductDataEntity> subscriber) {
                RequestParams params = new RequestParams();
                params.putAllObj(hashMap);
                HttpRequest.get(context, "/m/products", params)
                        .setSubscriber(subscriber).setJsonClass(ProductDataEntity.class).requestSyncCall();
            }

        });
    }
    
}
