/*
 * A CookieStore that passes every call to the default in-memory store of a new
 * java.net.CookieManager. Cookies therefore last only as long as this instance, and nothing is
 * written to disk.
 */
package com.selnetor.data.okhttp.cookie;

import android.content.Context;

import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.List;

/**
 * The client's cookie store, kept in memory for the life of the process.
 */
public class PersistentCookieStore implements CookieStore {
    /**
     * Each PersistentCookieStore gets its own store, so two instances do not share cookies.
     */
    private final CookieStore store = new CookieManager().getCookieStore();

    public PersistentCookieStore(Context context) {
    }

    @Override public void add(URI uri, HttpCookie cookie) { store.add(uri, cookie); }
    @Override public List<HttpCookie> get(URI uri) { return store.get(uri); }
    @Override public List<HttpCookie> getCookies() { return store.getCookies(); }
    @Override public List<URI> getURIs() { return store.getURIs(); }
    @Override public boolean remove(URI uri, HttpCookie cookie) { return store.remove(uri, cookie); }
    @Override public boolean removeAll() { return store.removeAll(); }
}
